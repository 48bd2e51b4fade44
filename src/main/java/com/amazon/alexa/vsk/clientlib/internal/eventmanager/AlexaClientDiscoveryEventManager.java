package com.amazon.alexa.vsk.clientlib.internal.eventmanager;

import com.amazon.alexa.vsk.clientlib.AlexaClientManager;
import com.amazon.alexa.vsk.clientlib.internal.util.DataStorageHelper;
import com.amazon.alexa.vsk.clientlib.internal.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/** Tracks state regarding whether the Alexa client discovery message has been sent to Alexa. */
public class AlexaClientDiscoveryEventManager {
    private static final DataStorageHelper sharedPrefs = DataStorageHelper.getInstance();
    private static final String TAG = AlexaClientDiscoveryEventManager.class.getSimpleName();
    private static final String DISCOVERY_EVENT_POST_TIME = "DiscoveryEventPostTime";
    private static final String DISCOVERY_EVENT_CAPABILITIES_HASH =
            "DiscoveryEventCapabilitiesHash";
    private static final String LAST_APPLICATION_INSTANCE_ID = "LastApplicationInstanceId";
    /**
     * Static, so the in-memory flag is shared by every instance of this manager and lasts for the
     * process lifetime, unlike the persisted values.
     */
    private static AtomicBoolean sIsDiscoverySendToAlexa = new AtomicBoolean(false);

    // This method is used to clear the flag sIsDiscoverySendToAlexa
    // and reset all data in sharedPreference.
    void clearDiscoveryEventSendToAlexa() {
        sIsDiscoverySendToAlexa.set(false);
        // Writing 0 rather than removing the key makes the status check treat the cache as empty,
        // since 0 is its "not posted" marker.
        sharedPrefs.putLong(DISCOVERY_EVENT_POST_TIME, 0L);
        sharedPrefs.putStringUnencrypted(DISCOVERY_EVENT_CAPABILITIES_HASH, "");
        sharedPrefs.putString(LAST_APPLICATION_INSTANCE_ID, "");
    }

    // Checks the discovery event status from sharedPreference: a discovery was posted before,
    // and the cached capabilities hash and application instance id still match the current ones.
    boolean getDiscoveryEventStatusFromSharedPreference() {
        long currentTimeMillis = System.currentTimeMillis();
        long cachedLastDiscoveryPostedTime = sharedPrefs.getLong(DISCOVERY_EVENT_POST_TIME, 0L);
        Log.i(
                TAG,
                "CachedLastDiscoveryPostedTime:"
                        + cachedLastDiscoveryPostedTime
                        + " diff: "
                        + (currentTimeMillis - cachedLastDiscoveryPostedTime));
        // A post time of 0 means "never posted or cleared", so it never counts as sent. A stored
        // time later than now (clock moved back) is also treated as not sent, forcing a resend.
        if (cachedLastDiscoveryPostedTime != 0L
                && currentTimeMillis >= cachedLastDiscoveryPostedTime) {
            String cachedLastDiscoveryCapabilitiesHash =
                    sharedPrefs.getStringUnencrypted(DISCOVERY_EVENT_CAPABILITIES_HASH, "");
            Log.i(
                    TAG,
                    "CachedLastDiscoveryCapabilitiesHash:"
                            + cachedLastDiscoveryCapabilitiesHash
                            + " vs "
                            + AlexaClientManager.getCapabilitiesHashValue());
            // A changed capabilities hash means the last discovery described different
            // capabilities, so it must be sent again.
            if (!cachedLastDiscoveryCapabilitiesHash.equals(
                    AlexaClientManager.getCapabilitiesHashValue())) {
                return false;
            }
            String cachedLastDiscoveryAppInstanceId =
                    sharedPrefs.getString(LAST_APPLICATION_INSTANCE_ID, "");
            // The cached status only holds for the same application instance; a new instance id
            // invalidates it even when the hashes match.
            return AlexaClientManager.getSharedInstance()
                    .getApplicationInstanceId()
                    .equals(cachedLastDiscoveryAppInstanceId);
        }
        return false;
    }

    /**
     * checks if Discovery event has been sent to alexa.
     *
     * @return true if Discovery event has been sent to alexa, false otherwise.
     */
    boolean isDiscoveryEventSentToAlexa() {
        return sIsDiscoverySendToAlexa.get();
    }

    /**
     * Checks if the preference is set indicating the caller wanting to skip the discovery
     * event sending for testing. If so, the discovery event is marked as sent.
     *
     * @return true if the discovery event should be skipped for testing, false otherwise.
     */
    public boolean isSkipDiscoveryEventForTesting() {
        if (AlexaClientManager.isPreferenceSet("skipDiscoveryEventForTesting")) {
            Log.i(TAG, "Skipping Discovery event for testing.");
            // Marks the event as sent in memory only; nothing is persisted, so the cached status
            // check still returns false afterwards.
            sIsDiscoverySendToAlexa.set(true);
            return true;
        }

        return false;
    }

    /**
     * Marks the discovery event as sent to Alexa and stores the post time, the capabilities hash
     * and the application instance id in sharedPreference.
     */
    public void setDiscoveryEventSentToAlexa() {
        sIsDiscoverySendToAlexa.set(true);
        sharedPrefs.putLong(DISCOVERY_EVENT_POST_TIME, System.currentTimeMillis());
        // The hash is stored unencrypted and must be read back with getStringUnencrypted, or the
        // comparison in the status check will not match.
        sharedPrefs.putStringUnencrypted(
                DISCOVERY_EVENT_CAPABILITIES_HASH, AlexaClientManager.getCapabilitiesHashValue());
        sharedPrefs.putString(
                LAST_APPLICATION_INSTANCE_ID,
                AlexaClientManager.getSharedInstance().getApplicationInstanceId());
    }
}
