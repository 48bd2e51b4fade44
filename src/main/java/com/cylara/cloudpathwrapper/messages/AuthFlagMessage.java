/*
 * Wraps one authentication flag that the constructor sets and that no accessor here exposes.
 */
package com.cylara.cloudpathwrapper.messages;

public class AuthFlagMessage {

    private boolean authenticated;


    public AuthFlagMessage(boolean authenticated) {
        this.authenticated = authenticated;
    }
}
