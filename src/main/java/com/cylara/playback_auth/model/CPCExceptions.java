/*
 * Checked exception carrying only a message, which toString prints after an "ERROR : " prefix.
 */
package com.cylara.playback_auth.model;

public class CPCExceptions extends Exception {

    public CPCExceptions(String message) {
        super(message);
    }

    @Override
    public String toString() {
        return "ERROR : " + getMessage();
    }
}
