package com.cylara.authentication.managers;

/**
 * The signed-in NBC profile as the rest of the app reads it: its user id, set when a profile signs
 * in and cleared when it signs out. "Logged in" means a user id is held.
 */
public final class AuthConfigManager {

    private static final AuthConfigManager INSTANCE = new AuthConfigManager();

    private volatile Long userId;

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

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
