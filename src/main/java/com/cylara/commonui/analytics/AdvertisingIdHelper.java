/*
 * Stores an advertising identifier and a tracking-allowed flag in shared preferences, taking them
 * from a source that depends on the device kind. Amazon devices that are not Portal devices read
 * system secure settings. Other non-Portal devices ask Google Play services on a background task.
 * Portal devices get a random UUID created once. refreshAdvertId writes the values, while the
 * static getters only read what is stored, so they return their defaults until a refresh has
 * stored something; for Google this means until the background task finishes.
 */
package com.cylara.commonui.analytics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.cylara.logic.dataaccess.preferences.PreferencesStore;
import app.config5.DeviceType;

import java.io.IOException;
import java.util.UUID;

/**
 *
 * Manage tracking enabled and advertising ID's for various devices (Amazon, Google, Facebook)
 *
 */

public class AdvertisingIdHelper {

    /**
     * The constructor is private so that instances come from create().
     */
    private AdvertisingIdHelper() {

    }
    /**
     * Indicates whether the ad tracking is enabled for this device
     */
    public static Boolean isAdTrackingEnabled(Context context) {
        // Only the Amazon check picks the key, so Portal devices that are not Amazon use the
        // Google flag; with nothing stored, tracking counts as enabled.
        String prefKey = DeviceType.getInstance().isAmazonDevice()
                ? "amazon_advert_tracking_enabled" : "google_advert_tracking_enabled";
        return PreferencesStore.getSharedPreferences().getBoolean(prefKey, true);
    }

    /**
     * get ad id from preferences orelse empty string
     */
    public static String getAdvertisingId(Context context) {
        // Every combination of the two device checks reaches one branch, and any Portal device
        // takes the third; refreshAdvertId uses the same branching, so reader and writer use the
        // same key.
        String idKey = "";
        if (DeviceType.getInstance().isAmazonDevice() && !DeviceType.getInstance().isPortalDevice()) {
            idKey = "firetv_advert_id";
        } else if (!DeviceType.getInstance().isAmazonDevice() && !DeviceType.getInstance().isPortalDevice()) {
            idKey = "google_advert_id";
        } else if (DeviceType.getInstance().isPortalDevice()) {
            idKey = "facebook_advert_id";
        }
        return PreferencesStore.getSharedPreferences().getString(idKey, "");
    }

    public static AdvertisingIdHelper create() {
        return new AdvertisingIdHelper();
    }

    /**
     * store ad id in preferences
     */
    private void storeFireTvAdvertId(Context context) {
        ContentResolver cr = context.getContentResolver();
        SharedPreferences.Editor editor = PreferencesStore.getSharedPreferences().edit();
        String advertisingId = Settings.Secure.getString(cr, "advertising_id");
        try {
            // The stored flag is true when limit_ad_tracking is zero.
            editor.putBoolean("amazon_advert_tracking_enabled", Settings.Secure.getInt(cr, "limit_ad_tracking") == 0);
        } catch (Settings.SettingNotFoundException err) {
        }

        editor.putString("firetv_advert_id", advertisingId);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * fetch ad id from google and store in preferences
     */
    private void fetchGoogleAdvertId(final Context context) {
        // The Play services lookup blocks, so it runs in doInBackground; onPostExecute then stores
        // the result on the main thread.
        AsyncTask<Void, Void, AdvertisingIdClient.Info> adInfoTask = new AsyncTask<Void, Void, AdvertisingIdClient.Info>() {
            @Override
            protected AdvertisingIdClient.Info doInBackground(Void... params) {
                AdvertisingIdClient.Info adInfo = null;
                try {
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (GooglePlayServicesNotAvailableException e) {
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Any of the three caught failures returns null to onPostExecute.
                return adInfo;
            }

            @Override
            protected void onPostExecute(AdvertisingIdClient.Info adInfo) {
                SharedPreferences.Editor editor = PreferencesStore.getSharedPreferences().edit();

                // A null adInfo makes each put throw. Each one is caught on its own, so both keys
                // keep their earlier values and commit still runs.
                try {
                    editor.putString("google_advert_id", adInfo.getId());
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                try {
                    // The flag stored is the negated isLimitAdTrackingEnabled, under the key read
                    // back by isAdTrackingEnabled.
                    editor.putBoolean("google_advert_tracking_enabled", !adInfo.isLimitAdTrackingEnabled());
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                }

                editor.commit();
            }
        };
        adInfoTask.execute();
    }

    /**
     * Create and store a random ID for Portal devices if none is stored yet.
     */
    private void ensureFacebookAdvertId() {
        SharedPreferences.Editor editor = PreferencesStore.getSharedPreferences().edit();
        String advertIdFacebook = PreferencesStore.getSharedPreferences().getString("facebook_advert_id", "");
        // A new UUID is written only when nothing is stored, so once created the Portal identifier
        // stays the same across refreshes.
        if (advertIdFacebook.matches("")) {
            editor.putString("facebook_advert_id",
                    UUID.randomUUID().toString());
            editor.commit();
        }
    }

    /**
     * fetch ad id from source and store in preferences
     */
    public void refreshAdvertId(@NonNull Context context) {
        // The branching matches getAdvertisingId, so each device kind refreshes the key it later
        // reads.
        if (DeviceType.getInstance().isAmazonDevice() && !DeviceType.getInstance().isPortalDevice()) {
            storeFireTvAdvertId(context);
        } else if (!DeviceType.getInstance().isAmazonDevice() && !DeviceType.getInstance().isPortalDevice()) {
            fetchGoogleAdvertId(context);
        } else if (DeviceType.getInstance().isPortalDevice()) {
            ensureFacebookAdvertId();
        }
    }
}
