package com.cylara.authentication.managers;

import android.content.Context;

/**
 * Starts mParticle with a first identity for the user; the callback tells whether mParticle accepted it.
 */
public interface MParticleIdentity {

    void initIdentity(Context context, String userId, String email, String key, String secret, SecretCallback callback);

    interface SecretCallback {
        void onResult(boolean success);
    }
}
