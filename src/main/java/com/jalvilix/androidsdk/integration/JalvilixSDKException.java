/*
 * Unchecked exception the SDK throws, for example from getInstance without config.
 */
package com.jalvilix.androidsdk.integration;

public class JalvilixSDKException extends RuntimeException {
    private static final long serialVersionUID = -8345317688065610442L;
    public JalvilixSDKException(String msg) {
        super(msg);
    }
}
