package app.analytics;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

import analytics3.AppPrefs;
import app.config5.DeviceType;

/**
 * Utility class for abstracting the obtaining of the device's Advertising Identifier. The value obtained from Google (GAID) for phone and tablets, FireTV for amazon tvs and a random UUID
 * for the facebook portal.
 */
public class AdvertIdHelper {
    /**
     * Private constructor; instances are obtained through {@link #create()}.
     */
    private AdvertIdHelper() {
    }

    /**
     * Utility method to determine if the user has the advertising tracking preference enabled. A value of {@code TRUE} represents the enabled state (default value) and a value of FALSE represents
     * the disabled state.
     *
     * @param context {@link Context}, unused.
     * @return Boolean.TRUE if advertising tracking is enabled; otherwise false.
     */
    public static Boolean isAdTrackingEnabled(Context context) {
        // The default of true means a device with no stored flag reports tracking as enabled until
        // a refresh writes one.
        Boolean adTrackingEnabled = false;
        String settingKey = "";


        // TV devices read the flag written by the FireTV path; all others read the one written by
        // the Google path, so a portal that is also a TV reads the Amazon key.
        settingKey = DeviceType.getInstance().isTvDevice() ? "amazon_advert_tracking_enabled" : "google_advert_tracking_enabled";


        adTrackingEnabled = AppPrefs.getPreferences().getBoolean(settingKey, true);

        return adTrackingEnabled;
    }

    /**
     * Utility method to obtain the Advertising Identified for the device.
     *
     * @param context {@link Context}, unused.
     * @return return a String of the Advertising Id
     */
    public static String getAdvertId(Context context) {
        String advertId = "";
        String settingKey = "";

        // The portal check below overrides either branch, so a portal device always reads the
        // generated UUID key.
        if (DeviceType.getInstance().isTvDevice() && !DeviceType.getInstance().isPortalType()) {
            settingKey = "firetv_advert_id";
        } else if (!DeviceType.getInstance().isTvDevice() && !DeviceType.getInstance().isPortalType()) {
            settingKey = "google_advert_id";
        }

        if (DeviceType.getInstance().isPortalType()) {
            settingKey = "facebook_advert_id";
        }

        // Returns an empty string when nothing has been stored yet, for example before the first
        // refresh or after a failed Google lookup.
        advertId = AppPrefs.getPreferences().getString(settingKey, "");

        return advertId;
    }

    /**
     * Static constructor method for the Advertising Identifier Helper.
     *
     * @return Returns a new instance of the Advertising Identifier Helper.
     */
    public static AdvertIdHelper create() {
        return new AdvertIdHelper();
    }

    /**
     * Utility method to obtain the FireTV specific Advertising Identifier and storing the ad tracking setting for the device.
     *
     * @param context {@link Context} used to read the secure settings.
     */
    private void storeFireTvAdvertId(Context context) {
        // Runs synchronously on the calling thread and commits before returning, unlike the Google
        // path.
        ContentResolver contentResolver = context.getContentResolver();
        SharedPreferences.Editor editor = AppPrefs.getPreferences().edit();

        /**
         * Obtain the advertising identifier
         */
        String advertId = Settings.Secure.getString(contentResolver, "advertising_id");


        /**
         * Store whether the limit_ad_tracking setting is zero. If the setting is missing, the stored value is left unchanged.
         */
        try {
            // The stored value is true when limit_ad_tracking is zero, the sense in which
            // isAdTrackingEnabled reads it back.
            editor.putBoolean("amazon_advert_tracking_enabled", (Settings.Secure.getInt(contentResolver, "limit_ad_tracking") == 0));
        } catch (Settings.SettingNotFoundException e) {
        }

        /**
         * Store the preference keys for the obtained data
         */
        editor.putString("firetv_advert_id", advertId);

        /**
         * Commit the new values to the preferences.
         */
        editor.commit();
    }

    /**
     * Private method to obtain Google's Advertising Identifier and storing the ad tracking setting for the device.
     * <p><strong>Important:</strong>
     * It is important to note the getAdvertisingIdInfo(...) is synchronous and must be ran on a background thread. Running on the Main Thread will cause severe issues.
     * </p>
     *
     * @param context {@link Context} used to query the advertising identifier.
     */
    private void fetchGoogleAdvertId(Context context) {

        // Invoke the AsyncTask to obtain the Google Advertising Identifier
        new AsyncTask<Void, Void, AdvertisingIdClient.Info>() {

            @Override
            protected AdvertisingIdClient.Info doInBackground(Void... params) {
                // Each caught failure falls through to return null, which onPostExecute must
                // tolerate.
                try {

                    // Return the results from the obtaining of the Google's Advertising Identifier.
                    return AdvertisingIdClient.getAdvertisingIdInfo(context);
                } catch (GooglePlayServicesNotAvailableException e) {
                    // Google Play services is not available entirely.
                    e.printStackTrace();
                } catch (GooglePlayServicesRepairableException e) {
                    // A repairable Play Services failure is only logged; nothing prompts the user
                    // to repair.
                    e.printStackTrace();
                } catch (IOException e) {
                    /**
                     * Non-recoverable exception for the Google IO process has occurred.
                     */
                    e.printStackTrace();
                }
                return null;
            }

            // Runs on the main thread after the background lookup, so the preference write happens
            // there.
            @Override
            protected void onPostExecute(AdvertisingIdClient.Info info) {

                // Invoke an instance of the SharedPreferences Editor
                SharedPreferences.Editor editor = AppPrefs.getPreferences().edit();

                /**
                 * Store the advertisement identifier value; a null info object is caught.
                 */
                try {
                    // When info is null both puts are skipped and the previously stored values
                    // remain in place.
                    editor.putString("google_advert_id", info.getId());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                /**
                 * Store the ad tracking enabled flag; a null info object is caught.
                 */
                try {
                    // Stores the negated limit flag, so a true here means tracking is enabled.
                    editor.putBoolean("google_advert_tracking_enabled", !info.isLimitAdTrackingEnabled());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                /**
                 * Commit the new values to the preferences.
                 */
                editor.commit();
            }
        }.execute();
    }

    /**
     * Generates a random UUID once; an existing non-empty value is kept so the identifier stays
     * stable across refreshes.
     */
    private void ensureFacebookAdvertId() {
        SharedPreferences.Editor editor = AppPrefs.getPreferences().edit();
        String settingKey = "facebook_advert_id";
        String settingValue = AppPrefs.getPreferences().getString(settingKey, "");
        // An empty regex matches only the empty string, so this is true only when no identifier
        // has been stored.
        if (settingValue.matches("")) {
            //create a UUID
            editor.putString(settingKey, UUID.randomUUID().toString());
            //commit
            editor.commit();
        }
    }

    /**
     * Utility method that checks whether the device is a FireTV, Facebook Portal, or Google Play Services device and executes the corresponding method that obtains the Advertising Identifier and
     * tracking settings for the device.
     *
     * @param context {@link Context} passed to the device specific method.
     */
    public void refreshAdvertIds(@NonNull Context context) {
        // Exactly one path runs: TV without portal, non-TV without portal, or any portal device.
        if (DeviceType.getInstance().isTvDevice() && !DeviceType.getInstance().isPortalType()) {
            storeFireTvAdvertId(context);
        } else if (!DeviceType.getInstance().isTvDevice() && !DeviceType.getInstance().isPortalType()) {
            fetchGoogleAdvertId(context);
        } else if (DeviceType.getInstance().isPortalType()) {
            ensureFacebookAdvertId();
        }
    }
}
