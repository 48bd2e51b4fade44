package com.cylara.authentication.managers;

import android.content.Context;

import com.mparticle.AttributionListener;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.mparticle.Session;
import com.mparticle.identity.BaseIdentityTask;
import com.mparticle.identity.IdentityApiRequest;
import com.mparticle.identity.MParticleUser;

/**
 * The signed-in NBC profile as the rest of the app reads it: its user id, set when a profile signs
 * in and cleared when it signs out. "Logged in" means a user id is held. It also starts mParticle for the
 * app and reads its user and session ids.
 */
public final class AuthConfigManager implements MParticleIdentity {

    private static final AuthConfigManager INSTANCE = new AuthConfigManager();

    private volatile Long userId;

    /** How many entries the remote log sinks keep; they are trimmed to it whenever an activity resumes. */
    private volatile long trimSize = 1000;

    /** mParticle's upload interval in seconds and its attribution listener, applied when it starts. */
    private int uploadInterval;
    private AttributionListener attributionListener;

    private AuthConfigManager() {
    }

    public static AuthConfigManager getInstance() {
        return INSTANCE;
    }

    /** The same single manager; callers read the profile values from it. */
    public static AuthConfigManager getConfig() {
        return INSTANCE;
    }

    public static boolean isLoggedIn() {
        return INSTANCE.userId != null;
    }

    public Long getUserId() {
        return userId;
    }

    public long getTrimSize() {
        return trimSize;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setUploadInterval(int uploadInterval) {
        this.uploadInterval = uploadInterval;
    }

    public void setBranchDeepLinkListener(AttributionListener attributionListener) {
        this.attributionListener = attributionListener;
    }

    /** The current mParticle user's id, or -1 while mParticle has no user. */
    public Long getMParticleId() {
        MParticle mParticle = MParticle.getInstance();
        MParticleUser user = mParticle != null ? mParticle.Identity().getCurrentUser() : null;
        return user != null ? user.getId() : -1L;
    }

    /** The current mParticle session's UUID, or "" while there is none. */
    public String getSessionId() {
        MParticle mParticle = MParticle.getInstance();
        Session session = mParticle != null ? mParticle.getCurrentSession() : null;
        return session != null ? session.getSessionUUID() : "";
    }

    @Override
    public void initIdentity(Context context, String userId, String email, String key, String secret, SecretCallback callback) {
        IdentityApiRequest request = IdentityApiRequest.withEmptyUser().customerId(userId).email(email).build();
        MParticleOptions.Builder options = MParticleOptions.builder(context)
                .credentials(key, secret)
                .identify(request)
                .identifyTask(new BaseIdentityTask()
                        .addSuccessListener(result -> callback.onResult(true))
                        .addFailureListener(result -> callback.onResult(false)));
        if (uploadInterval > 0) options.uploadInterval(uploadInterval);
        if (attributionListener != null) options.attributionListener(attributionListener);
        MParticle.start(options.build());
    }
}
