/*
 * Wraps a single metadata object whose nested type declares no fields.
 */
package com.quatelin.leapsdk.authentication.syvalor.response;

public class UserMetadataResponse {
    public static class UserMetadata {

    }
    UserMetadata metadata;

    public UserMetadata getMetadata() {
        return metadata;
    }
}
