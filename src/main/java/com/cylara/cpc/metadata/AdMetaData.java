package com.cylara.cpc.metadata;

import android.content.Context;
import android.util.Log;

import com.cylara.cpc.core.network.getAdMetaData;
import com.cylara.cpc.player.adsModel.AdBreak;
import com.cylara.cpc.player.adsModel.AdBreakInstance;
import app.logging.Log2;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdMetaData {

    private static final String TAG = "Ad-MetaData";
    private Context context;
    private String url;
    private HashMap<String, Map<String, String>> metadataFromQueue = new HashMap<>();
    private Queue<AdBreakInstance> prerolladqueue = new LinkedList<>();
    private Queue<AdBreakInstance> firstAdsadqueue = new LinkedList<>();
    private Queue<AdBreakInstance> instancesInPodadqueue = new LinkedList<>();
    ExecutorService executorService = Executors.newFixedThreadPool(10);

    public AdMetaData(Context context, String url) {
        Log2.debug(TAG, "<init> url: %s", url);
        this.context = context;
        this.url = url;
    }


    private void startCallForQueue(final AdBreakInstance adBreakInstance, final String siteSectionId, final Queue<AdBreakInstance> adqueue) {

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!adqueue.isEmpty()) {
                        new getAdMetaData(context, url, adBreakInstance, siteSectionId, adqueue, new getAdMetaData.MetadataUpdateListener() {
                            @Override
                            public void onFinished(String adID, Map<String, String> metadataForAd) {
                                synchronized (metadataFromQueue) {
                                    metadataFromQueue.put(adID, metadataForAd);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    Log.e("CPC", String.valueOf(e));
                }
            }
        });
    }


        /**
         * returns the Metadata for the given AD-ID
         *
         * @param adId AdID
         * @return Map<String, String>
         */
    public Map<String, String> getMetaDataforAdId(String adId) {
        synchronized (metadataFromQueue) {
            return metadataFromQueue.get(adId);
        }
    }

    /**
     * Request Metadata using SDK function call for first Ad in all the AdBreaks
     *
     * @param adBreakInstance Ad at first position
     * @param siteSectionId site section id used to create custom params for request
     */
    public void startCallForFirstAds(AdBreakInstance adBreakInstance, String siteSectionId) {
        firstAdsadqueue.add(adBreakInstance);
        startCallForQueue(adBreakInstance, siteSectionId, firstAdsadqueue);
    }

    /**
     * Request Metadata using SDK function call for AD's at position greter than 0
     *
     * @param adBreak         AdBreak
     * @param siteSectionId site section id used to create custom params for request
     */
    public void startCallForInstancesInPod(AdBreak adBreak, String siteSectionId) {
        int i = 0;
        for (AdBreakInstance adBreakInstance : adBreak.getAds()) {
            if (i > 0) {
                instancesInPodadqueue.add(adBreakInstance);
                startCallForQueue(adBreakInstance, siteSectionId, instancesInPodadqueue);
            }
            i++;
        }
    }

    /**
     * Requests Metadata for the first Ad of the preroll and waits for the request thread to finish
     *
     * @param adBreakInstance Ad at first position and first adbreak
     * @param siteSectionId site section id used to create custom params for request
     */
    public void startCallForPrerollFirstAd(final AdBreakInstance adBreakInstance, final String siteSectionId) {
        Log2.debug(TAG, "[startCallForPrerollFirstAd] #start; siteSectionId: %s, adBreakInstance: %s", siteSectionId, adBreakInstance);
        prerolladqueue.add(adBreakInstance);
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                        new getAdMetaData(context, url, adBreakInstance, siteSectionId, prerolladqueue, new getAdMetaData.MetadataUpdateListener() {
                            @Override
                            public void onFinished(String adID, Map<String, String> metadataForAd) {
                                Log2.verbose(TAG, "[startCallForPrerollFirstAd] #onFinished; siteSectionId: %s, adId: %s, metadataForAd: %s", siteSectionId, adID, metadataForAd);
                                synchronized (metadataFromQueue) {
                                    metadataFromQueue.put(adID, metadataForAd);
                                }
                            }
                        });
                    }
            });
            t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Log.e("CPC", String.valueOf(e));
            t.interrupt();
        }
    }
}
