/*
 * The private constructor leaves createAuthErrorEvent as the only way to build an instance. The
 * message is read from the public final field.
 */
package com.solroria.main.events;

/**
 * Carries an authentication error message.
 */
public class AuthErrorEvent {
    public final String error;

    private AuthErrorEvent(String error) {
        this.error = error;
    }

    public static AuthErrorEvent createAuthErrorEvent(String error) {
        return new AuthErrorEvent(error);
    }
}
