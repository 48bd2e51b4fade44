/*
 * Reads this app's manifest meta-data and display label through the application context held by
 * the AlexaClientManager shared instance, so both methods need that context to be set first.
 */
package com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.amazon.alexa.vsk.clientlib.AlexaClientManager;
import com.amazon.alexa.vsk.clientlib.internal.util.Log;

/**
 * Reads application meta-data and label from the shared application context.
 */
public class ApplicationInfoUtils {

    private static final String TAG = ApplicationInfoUtils.class.getSimpleName();

    /**
     * Meta-data key looked up in the application's manifest to find the client library version.
     */
    private static final String CLIENT_VERSION_METADATA_NAME = "com.amazon.alexa.vsk.clientlib.version";

    /**
     * Returns the raw meta-data value, so its type depends on how the manifest declares it; the
     * result is null when there is no meta-data, no such key, or the package lookup fails.
     */
    public Object getCLVersion(){
        Object version = null;
        Context context = AlexaClientManager.getSharedInstance().getApplicationContext();
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            BaseBundle metaData = applicationInfo.metaData;
            // metaData is null when the manifest declares no meta-data at all.
            if (metaData != null) {
                version = metaData.get(CLIENT_VERSION_METADATA_NAME);
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG, "Exception while getting meta-data for VSK client library");
        }

        return version;
    }

    public String loadApplicationLabel(){
        final Context context = AlexaClientManager.getSharedInstance().getApplicationContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
