package com.cylara.authentication.managers;

import android.content.Context;

import com.mparticle.AttributionListener;
import com.mparticle.MParticle;
import com.mparticle.MParticleOptions;
import com.mparticle.Session;
import com.mparticle.identity.BaseIdentityTask;
import com.mparticle.identity.IdentityApiRequest;
import com.mparticle.identity.MParticleUser;
import com.mparticle.networking.DomainMapping;
import com.mparticle.networking.NetworkOptions;

/**
 * The signed-in NBC profile as the rest of the app reads it: its user id, set when a profile signs
 * in and cleared when it signs out. "Logged in" means a user id is held.
 * As the auth manager's {@link IdentityManager} it signs the profile in and out of the mParticle
 * identity; {@link #count()} is the current mParticle user id. It also starts mParticle for the app.
 */
public final class AuthConfigManager implements IdentityManager, MParticleIdentity {

    private static final AuthConfigManager INSTANCE = new AuthConfigManager();

    private volatile Long userId;

    /** How many entries the remote log sinks keep; they are trimmed to it whenever an activity resumes. */
    private volatile long trimSize = 1000;

    /** mParticle's upload interval in seconds and its attribution listener, applied when it starts. */
    private int uploadInterval;
    private AttributionListener attributionListener;
    /** mParticle's services host (host[:port]) and the certificate pinned for it, applied when it starts. */
    private String host;
    private String certificate;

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

    /**
     * Logs the profile (email and IDM id) in to the mParticle identity; the user id is then the
     * mParticle user's. Without a started mParticle the callback comes at once.
     */
    @Override
    public void read(String email, String idmId, final ReadCallback callback) {
        MParticle mParticle = MParticle.getInstance();
        if (mParticle == null) {
            callback.onRead();
            return;
        }
        IdentityApiRequest request = IdentityApiRequest.withEmptyUser().email(email).customerId(idmId).build();
        mParticle.Identity().login(request)
            .addSuccessListener(result -> {
                userId = result.getUser().getId();
                callback.onRead();
            })
            .addFailureListener(response -> callback.onRead());
    }

    /**
     * @return the current mParticle user id, -1 while mParticle is not started
     */
    @Override
    public long count() {
        MParticle mParticle = MParticle.getInstance();
        MParticleUser user = mParticle != null ? mParticle.Identity().getCurrentUser() : null;
        return user != null ? user.getId() : -1L;
    }

    /**
     * Logs the profile out of the mParticle identity; {@link #count()} then gives the anonymous user.
     */
    @Override
    public void clear(final ClearCallback callback) {
        userId = null;
        MParticle mParticle = MParticle.getInstance();
        if (mParticle == null) {
            callback.onCleared();
            return;
        }
        mParticle.Identity().logout()
            .addSuccessListener(result -> callback.onCleared())
            .addFailureListener(response -> callback.onCleared());
    }

    /** The current mParticle user id; -1 marks one not assigned yet (the startup initializers check it). */
    public Long getMParticleId() {
        return count();
    }

    /**
     * @return the mParticle device id (its device application stamp), or null while mParticle is
     * not started
     */
    public static String getDeviceId() {
        MParticle mParticle = MParticle.getInstance();
        return mParticle != null ? mParticle.Identity().getDeviceApplicationStamp() : null;
    }

    /**
     * @return the current mParticle session's id, or null without a session
     */
    public String getSessionId() {
        MParticle mParticle = MParticle.getInstance();
        Session session = mParticle != null ? mParticle.getCurrentSession() : null;
        return session != null ? session.getSessionUUID() : null;
    }

    /**
     * @return the name the app sends as its device ("x-nbc-sessid"): the current mParticle session's
     * id, as the startup sets it
     */
    public String getDeviceName() {
        return getSessionId();
    }

    public void setUploadInterval(int uploadInterval) {
        this.uploadInterval = uploadInterval;
    }

    public void setBranchDeepLinkListener(AttributionListener attributionListener) {
        this.attributionListener = attributionListener;
    }

    public void setHost(String host, String certificate) {
        this.host = host;
        this.certificate = certificate;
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
        if (host != null) {
            options.networkOptions(NetworkOptions.builder()
                    .addDomainMapping(DomainMapping.identityMapping(host).addCertificate("host", certificate).build())
                    .addDomainMapping(DomainMapping.configMapping(host).addCertificate("host", certificate).build())
                    .addDomainMapping(DomainMapping.eventsMapping(host).addCertificate("host", certificate).build())
                    .build());
        }
        MParticle.start(options.build());
    }
}
