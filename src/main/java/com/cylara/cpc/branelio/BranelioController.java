/*
 * Drives companion ads through the a_2.m() core and relays its callbacks. The constructor hands
 * this object to the core. startBranelioAd must run first to store the Activity that hideAd later
 * needs, and both post their core calls onto that Activity's UI thread. The overridden callbacks
 * update isBLCoreReady or forward microsite open and close events to the listener.
 */
package com.cylara.cpc.branelio;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branelio.blsdk.BLCore.a_2;
import com.branelio.blsdk.BLCore.b_2;
import com.cylara.cpc.core.config.Branelio;
import com.cylara.cpc.player.adsModel.Companion;

import org.json.JSONException;
import org.json.JSONObject;

public class BranelioController implements b_2 {

    boolean isBLCoreReady = false;
    private Context activityContext;

    public BranelioController(Context context, Branelio branelio, String publickey, BranelioListner listner) {
        branelioListner = listner;
        // The public key is appended to the framework URL with no separator, and this controller
        // is passed along with the tracking URL and the context.
        a_2.m().j(branelio.getFrameworkURL() + publickey, branelio.getTrackingURL(), this, context);
    }

    /**
     * Builds, for example,
     * {"apiFramework":"branelio","companion":{"url":…,"tracking":…,"type":…,"width":…,"height":…}}
     * from the companion's fields. If a put throws, the error is logged and the partly filled
     * object is still returned.
     */
    private String getCompanionJSON(Companion companion) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject.put("apiFramework", "branelio");
            jsonObject2.put("url", companion.getData());
            jsonObject2.put("tracking", companion.getTracking());
            jsonObject2.put("type", companion.getType());
            jsonObject2.put("width", companion.getWidth());
            jsonObject2.put("height", companion.getHeight());
            jsonObject.put("companion", jsonObject2);
        } catch (JSONException e) {
            Log.e("CPC", String.valueOf(e));
        }
        return jsonObject.toString();
    }

    private final BranelioListner branelioListner;

    public void startBranelioAd(Context context, ViewGroup viewGroup, Companion companion) {
        String companionJSON = getCompanionJSON(companion);
        // Kept so hideAd can reach the same Activity. The context must be an Activity, or the
        // casts here and in hideAd throw ClassCastException.
        activityContext = context;

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                a_2.m().n((Activity) context, companionJSON);
                // The frame takes the view group's current size, so it is zero by zero if the
                // group has not been laid out yet.
                setViewFrame(viewGroup);
            }
        });
    }

    public void hideAd() {

        // Does nothing until startBranelioAd has stored a context.
        if (activityContext != null) {
            ((Activity) activityContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    a_2.m().i();
                }
            });
        }
    }

    private void setViewFrame(ViewGroup viewGroup) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewGroup.getWidth(), viewGroup.getHeight());
        layoutParams.setMargins(0, 0, 0, 0);
        a_2.m().o(layoutParams);
    }

    @Override
    public void BLInitialize(String info) {
        Log.d("BLCore", "BLInitialize invoked=" + info);
        this.isBLCoreReady = true;
    }

    @Override
    public void BLInitializeFailed(String error, String details) {
        this.isBLCoreReady = false;
    }


    @Override
    public void BLAdRequested() {
    }

    @Override
    public void BLAdLoaded() {

    }

    @Override
    public void BLAdDestroyed() {
    }

    @Override
    public void BLAdUnavailable() {
    }

    @Override
    public void BLManfiestRequested() {
    }

    @Override
    public void BLManifestLoaded() {
    }

    @Override
    public void BLManifestUnavailable() {
    }

    @Override
    public void BLMicrositeDidOpen() {

        // The listener is final and set in the constructor, so this check only matters when null
        // was passed in.
        if (branelioListner != null) {
            branelioListner.onBLMicrositeDidOpen();
        }
    }

    @Override
    public void BLMicrositeDidClose() {

        if (branelioListner != null) {
            branelioListner.onBLMicrositeClosed();
        }
    }

    @Override
    public void BLOverlayDidOpen() {
    }

    @Override
    public void BLOverlayDidClose() {
    }

    @Override
    public void BLPlayerSpotFirstQuartile() {
    }

    @Override
    public void BLPlayerSpotMidPointQuartile() {
    }

    @Override
    public void BLPlayerSpotThirdQuartile() {
    }

    @Override
    public void BLPlayerSpotCompleteQuartile() {
    }

    /**
     * Builds the same layout params as setViewFrame but from an explicit size. It runs on the
     * caller's thread instead of being posted to the UI thread.
     */
    public void updateAdFrame(int width, int height) {

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.setMargins(0, 0, 0, 0);
        a_2.m().o(layoutParams);
    }

    public interface BranelioListner {
        void onBLMicrositeDidOpen();

        void onBLMicrositeClosed();
    }
}
