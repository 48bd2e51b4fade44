// Stand-in for the centre of Amazon's Alexa video skill client library (not served by any registry). Called
// members only: it holds what the client's managers read (the application context, the skill, the application
// instance id, the usage-data switch, the auth and event managers, the endpoint provider). Nothing in the app
// starts the client, so none of these is ever set: there is no context, no signed-in user and no endpoint.
package com.amazon.alexa.vsk.clientlib;

import android.content.Context;

import com.amazon.alexa.vsk.clientlib.internal.androidLibHelpers.SecureSettings;
import com.amazon.alexa.vsk.clientlib.internal.auth.AuthManager;
import com.amazon.alexa.vsk.clientlib.internal.endpoint.AlexaApiEndpointProvider;
import com.amazon.alexa.vsk.clientlib.internal.eventmanager.EventManager;
import com.amazon.alexa.vsk.clientlib.internal.util.CryptoUtils;
import com.amazon.alexa.vsk.clientlib.internal.util.DataStorageHelper;

import java.util.ArrayList;
import java.util.List;

public final class AlexaClientManager {
    private static final AlexaClientManager sharedInstance = new AlexaClientManager();

    private Context applicationContext;
    private String skillId = "";
    private String skillStage = "";
    private String applicationInstanceId = "";
    private boolean collectAppUsageDataEnabled;
    private AuthManager authManager;
    private EventManager eventManager;
    private final AlexaApiEndpointProvider alexaApiEndpointProvider = new AlexaApiEndpointProvider();
    private final List<String> capabilities = new ArrayList<>();

    public static AlexaClientManager getSharedInstance() {
        return sharedInstance;
    }

    /** The device serial number. */
    public static String getDsn() {
        return android.os.Build.SERIAL;
    }

    /** The MD5 of the capabilities the client reports (their interface names, in order). */
    public static String getCapabilitiesHashValue() {
        return CryptoUtils.md5(String.join(",", sharedInstance.capabilities));
    }

    /** A test hook: whether the client's preferences hold "true" under the given name. */
    public static boolean isPreferenceSet(String name) {
        if (sharedInstance.applicationContext == null) {
            return false;
        }
        return "true".equals(DataStorageHelper.getInstance().getStringUnencrypted(name, "false"));
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public AuthManager getAuthManager() {
        return authManager;
    }

    public EventManager getEventManager() {
        return eventManager;
    }

    public AlexaApiEndpointProvider getAlexaApiEndpointProvider() {
        return alexaApiEndpointProvider;
    }

    public String getApplicationInstanceId() {
        return applicationInstanceId;
    }

    public String getAndroidId() {
        return applicationContext == null ? "" : new SecureSettings().getAndroidId();
    }

    public String getSkillId() {
        return skillId;
    }

    public String getSkillStage() {
        return skillStage;
    }

    public boolean isCollectAppUsageDataEnabled() {
        return collectAppUsageDataEnabled;
    }
}
