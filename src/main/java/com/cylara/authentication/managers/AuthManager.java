package com.cylara.authentication.managers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The social (Facebook) sign-in of the main screen, created by the auth manager outside
 * second-screen mode and driven by the sign-in screen's lifecycle. No Facebook login is on this
 * device, so a sign-in reports a failed connection and the screen shows its error scene.
 */
public class AuthManager {

    /**
     * The permissions a sign-in asks for.
     */
    public enum Scope {
        ANY
    }

    /**
     * The outcomes of a social sign-in the sign-in screen handles.
     */
    public interface Callback {
        void onAccountUnavailable(String s);

        void onAccountMismatch(String s);

        void onCancel();

        void onNoEmail();

        void onConnectionFailed(String reason, String detail);

        void onAuthCleared();
    }

    private boolean started;
    private boolean released;

    public static AuthManager create() {
        return new AuthManager();
    }

    public void initialize(Context context, boolean secondScreen, String facebookId, String partnerUrl) {
        this.started = !secondScreen;
        this.released = false;
    }

    public void signIn(Activity activity, Callback callback, String email, Scope scope) {
        if (callback != null) {
            callback.onConnectionFailed("unavailable", started ? "no Facebook login on this device" : "stopped");
        }
    }

    /**
     * No sign-in is ever pending, so a result handed back by the activity is ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void stop() {
        started = false;
    }

    public void resume() {
        started = !released;
    }

    public void release() {
        released = true;
        started = false;
    }

    public void dismiss() {
        release();
    }
}
