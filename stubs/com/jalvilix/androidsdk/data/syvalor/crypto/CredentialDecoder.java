// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// Adobe Pass plug-in's credential reader. The plug-in config carries the signing keystore as Base64 text.
package com.jalvilix.androidsdk.data.syvalor.crypto;

import java.util.Base64;

public final class CredentialDecoder {
    private CredentialDecoder() {
    }

    public static byte[] decode(String credential) {
        try {
            return Base64.getMimeDecoder().decode(credential);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
