package com.cylara.admwrapper;

import android.content.Context;

import app.logging.Log2;

/**
 * Keeps the state of the Alexa video skill on Fire TV: the application context it was set up with
 * and the ADM registration id that Alexa directives are addressed to.
 */
public class AlexaManager {

    private static final String TAG = "AlexaManager";
    private static final AlexaManager INSTANCE = new AlexaManager();

    private Context context;
    private String applicationId;

    public static AlexaManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialiseAlexa(Context context) {
        this.context = context.getApplicationContext();
        Log2.debug(TAG, "[initialiseAlexa] #alexa; applicationId set: %s", applicationId != null);
    }

    /**
     * A null id (registration lost) clears the one kept before.
     */
    public synchronized void updateAlexaApplicationId(String applicationId) {
        this.applicationId = applicationId;
        Log2.debug(TAG, "[updateAlexaApplicationId] #alexa; initialised: %s", context != null);
    }
}
