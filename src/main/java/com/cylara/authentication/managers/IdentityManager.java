package com.cylara.authentication.managers;

/**
 * The identity manager given in the auth config; the auth manager reads the user's app state
 * through it.
 */
public interface IdentityManager extends ComponentReader {
}
