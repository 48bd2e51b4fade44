package com.cylara.authentication.managers;

/**
 * Reads the user's identity for an email and IDM id; {@link #count()} gives the user id it holds
 * after the last read (the id the sign-out and profile callbacks pass on).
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
