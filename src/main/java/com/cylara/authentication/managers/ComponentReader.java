package com.cylara.authentication.managers;

/**
 * Reads the user's app state (the episode count) for an email and IDM id; {@link #count()} gives
 * the value of the last read.
 */
public interface ComponentReader {

    void read(String email, String idmId, ReadCallback callback);

    long count();

    /**
     * Forgets the user read last (on sign-out); {@link #count()} then gives the anonymous value.
     */
    void clear(ClearCallback callback);

    interface ReadCallback {
        void onRead();
    }

    interface ClearCallback {
        void onCleared();
    }
}
