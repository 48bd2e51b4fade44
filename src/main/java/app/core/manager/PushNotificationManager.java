/*
 * Hands a push token to mParticle messaging and has mParticle show incoming push notifications by
 * default.
 */
package app.core.manager;

import com.mparticle.MParticle;

public class PushNotificationManager {

    private static PushNotificationManager instance;


    public static synchronized PushNotificationManager getInstance() {
        if (instance == null) {
            instance = new PushNotificationManager();
        }
        return instance;
    }

    /**
     * Call this method to register the device for push notification offerings
     */
    public void registerPushToken(String instanceId) {
        // mParticle must already be started, since the result of getInstance is used directly.
        MParticle.getInstance().Messaging().enablePushNotifications(instanceId);
        MParticle.getInstance().Messaging().displayPushNotificationByDefault(true);
    }
}
