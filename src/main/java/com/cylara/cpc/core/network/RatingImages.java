package com.cylara.cpc.core.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import com.cylara.cpc.cloudpathshared.CloudpathError;
import com.cylara.cpc.cloudpathshared.CloudpathShared;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorObserver;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPEventType;

/**
 *
 * A Class extending AsyncTask that downloads the big and small rating images. The external calling class is the
 * listener and will get the updated response.
 *
 */
public class RatingImages extends AsyncTask<Void, Void, Bitmap[]> {
    private String bigImage;
    private String smallImage;
    private HttpUtil utilsToReturnBigImage = new HttpUtil();
    private HttpUtil utilsToReturnSmallImage = new HttpUtil();
    private final CompletionListener taskListener;
    private Context context;

    /**
     * Constructor to initialize variables.
     *
     * @param context The Context used to send error broadcasts
     * @param bigImage The URL for the Big Image
     * @param smallImage The URL for the Small Image
     * @param listener Listener that gets updated when the The CPC Rating Images call is compete. Gets either the images or a failure message
     */
    public RatingImages(Context context, String bigImage, String smallImage, final CompletionListener listener) {
        this.bigImage = bigImage;
        this.smallImage = smallImage;
        this.taskListener = listener;
        this.context = context;
    }

    @Override
    protected Bitmap[] doInBackground(Void... voids) {
        Bitmap[] response = null;
        Bitmap bigImageToResponse = null;
        Bitmap smallImageToResponse = null;
        // Both downloads share one try, so if the big image throws, the small one is never fetched
        // and stays null.
        try {
            bigImageToResponse = utilsToReturnBigImage.getBitmap(bigImage);
            smallImageToResponse = utilsToReturnSmallImage.getBitmap(smallImage);
        } catch (Exception e) {
            Log.e("CPC", String.valueOf(e));
        }
        // The array always has two slots, big first and small second, and either may be null.
        response = new Bitmap[]{
                bigImageToResponse, smallImageToResponse
        };
        return response;
    }

    @Override
    protected void onPostExecute(Bitmap[] responseImages) {
        // With no listener, neither the callback nor the error broadcast happens.
        if (taskListener != null) {
            // Success depends on the last response code from each HttpUtil, not on the bitmaps
            // being non-null. Both must be 2xx.
            if (isResponseHttpSuccess(utilsToReturnBigImage.getLastResponseCode()) && isResponseHttpSuccess(utilsToReturnSmallImage.getLastResponseCode())) {
                taskListener.onSuccess(responseImages);
            } else {
                final StringBuilder stringBuilder = new StringBuilder()
                        .append(Thread.currentThread().getStackTrace()[2].getClassName())
                        .append("|")
                        .append(Thread.currentThread().getStackTrace()[2].getLineNumber());
                // Only the big image's code is reported, even when the small image is the one that
                // failed.
                final CloudpathError error = new CloudpathError(CPErrorObserver.CloudpathErrorContextRatingsImageDownload,
                        "No Rating Image Found", stringBuilder.toString(), String.valueOf(utilsToReturnBigImage.getLastResponseCode()), "", "", null);
                CloudpathShared.sendBroadcastWithEvent(context, CPEventType.CPErrorObserver, CPErrorObserver.CloudpathErrorContextRatingsImageDownload, error);
                taskListener.onFailure("No Rating Image Found");
            }
        }
    }

    private boolean isResponseHttpSuccess (final int responseCode){
        return responseCode >= 200 && responseCode < 300;
    }

    public interface CompletionListener {
        void onSuccess(Bitmap[] response);
        void onFailure(String response);
    }

}
