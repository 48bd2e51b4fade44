// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// Adobe Pass plug-in's signing credential, a PKCS#12 keystore opened with its password; valid when it holds a
// private key.
package com.jalvilix.androidsdk.data.syvalor.crypto;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.Enumeration;

public class SigningCredential {
    private PrivateKey privateKey;

    public SigningCredential(InputStream keystore, String password) {
        try {
            KeyStore store = KeyStore.getInstance("PKCS12");
            char[] pass = password.toCharArray();
            store.load(keystore, pass);
            for (Enumeration<String> aliases = store.aliases(); aliases.hasMoreElements(); ) {
                String alias = aliases.nextElement();
                if (store.isKeyEntry(alias)) {
                    privateKey = (PrivateKey) store.getKey(alias, pass);
                    break;
                }
            }
        } catch (Exception e) {
            privateKey = null;
        }
    }

    public boolean isValid() {
        return privateKey != null;
    }

    PrivateKey getPrivateKey() {
        return privateKey;
    }
}
