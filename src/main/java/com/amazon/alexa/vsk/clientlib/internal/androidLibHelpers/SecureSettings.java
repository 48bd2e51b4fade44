/*
 * Reads values from Android's secure system settings through the content resolver of the shared
 * AlexaClientManager application context.
 */
package com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers;

import android.provider.Settings;

import com.amazon.alexa.vsk.clientlib.AlexaClientManager;

public class SecureSettings {

    public SecureSettings(){

    }

    public String getAndroidId(){
        return Settings.Secure.getString(
                AlexaClientManager.getSharedInstance().getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Returns defaultValue when the named setting is missing or is not an integer.
     */
    public int getInt(String settingsId, int defaultValue) {
        return Settings.Secure.getInt(AlexaClientManager.getSharedInstance().getApplicationContext().getContentResolver(), settingsId, defaultValue);
    }

}
