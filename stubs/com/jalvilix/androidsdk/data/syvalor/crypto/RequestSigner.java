// Stand-in for a part of the Jalvilix player SDK's core (vendored; not in the tree, and no registry serves it): the
// Adobe Pass plug-in's request signer. It signs the requestor id with the credential's key (SHA256withRSA, Base64)
// and decrypts the encrypted user metadata the Access Enabler returns (RSA, Base64).
package com.jalvilix.androidsdk.data.syvalor.crypto;

import com.adobe.adobepass.accessenabler.api.AccessEnablerException;

import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.util.Base64;

import javax.crypto.Cipher;

public class RequestSigner {
    private final SigningCredential credential;

    public RequestSigner(SigningCredential credential) {
        this.credential = credential;
    }

    public String sign(String data) throws AccessEnablerException {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(credential.getPrivateKey());
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            throw new AccessEnablerException("Unable to sign: " + e.getMessage());
        }
    }

    public String decrypt(String data) throws AccessEnablerException {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, credential.getPrivateKey());
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new AccessEnablerException("Unable to decrypt: " + e.getMessage());
        }
    }
}
