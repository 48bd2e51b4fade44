/*
 * Decrypts a Base64 AES-CBC payload with a key derived from a token, and reads one claim from a
 * JWT body. decodeResponse stores the key-derivation algorithm name in a field, converts the hex
 * IV to bytes, derives an AES key from the token and a fixed salt, then decrypts.
 * generateKeyFromPassword reads that field, so it only works after decodeResponse has set it.
 * getValueFromJwtToken is independent of the decryption path.
 */
package com.cylara.cpc.core.utils;

import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class IDMResponseDecrypter {

    /**
     * Algorithm name handed to SecretKeyFactory; overwritten on every decodeResponse call before
     * key derivation.
     */
    private String algorithm;

    private String decrypt(String encrypted, SecretKeySpec key, IvParameterSpec iv)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {

        // With CBC, the key and IV must both match the encryption side, or doFinal usually fails
        // with BadPaddingException after removing PKCS5 padding.
        Cipher cllpathper = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cllpathper.init(Cipher.DECRYPT_MODE, key, iv);
        // NO_WRAP decoding expects the ciphertext as one Base64 line; the resulting plaintext
        // bytes become a String in the platform default charset.
        byte[] original = cllpathper.doFinal(Base64.decode(encrypted, Base64.NO_WRAP));
        return new String(original);
    }

    private SecretKey generateKeyFromPassword(String password, byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Uses 100 iterations and a 192-bit length, so the derived key is 24 bytes, a valid
        // AES-192 key size.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 100, 192);
        SecretKey admisecsecret = SecretKeyFactory.getInstance(algorithm).generateSecret(spec);
        // Re-wraps the raw derived bytes with algorithm "AES" so the Cipher in decrypt accepts the
        // key for AES.
        return new SecretKeySpec(admisecsecret.getEncoded(), "AES");
    }

    /**
     * Reads two hex characters per byte, e.g. "1f" gives (1 << 4) + 15 = 31. An odd-length string
     * makes the last charAt(i+1) throw StringIndexOutOfBoundsException.
     */
    private byte[] hexStringToByteArray(String s) {
        int len = s.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i+1), 16));
        }
        return data;
    }

    public String decodeResponse(String token, String payload, String iv, String algorithm)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        this.algorithm = algorithm;
        byte[] salt = "salt".getBytes();
        // AES-CBC needs a 16-byte IV, i.e. 32 hex characters; any other length makes cipher init
        // throw InvalidAlgorithmParameterException.
        byte[] the_iv = hexStringToByteArray(iv);
        IvParameterSpec ivspec = new IvParameterSpec(the_iv);
        SecretKeySpec key = (SecretKeySpec) generateKeyFromPassword(token, salt);
        return decrypt(payload, key, ivspec);
    }

    /**
     * Takes the second dot-separated JWT segment, URL-safe Base64-decodes it, and returns the
     * named claim as a string. Only the encoding exception is caught: a token without a dot throws
     * ArrayIndexOutOfBoundsException, and a missing claim makes get(key) return null and throw
     * NullPointerException.
     */
    public String getValueFromJwtToken(String jwt, String key) {
        String value = null;
        try {
            String[] split_string = jwt.split("\\.");
            String base64EncodedBody = split_string[1];
            byte[] data = Base64.decode(base64EncodedBody, Base64.URL_SAFE);
            String body = new String(data, "UTF-8");
            JsonObject jsonObject = new JsonParser().parse(body).getAsJsonObject();
            value = jsonObject.get(key).getAsString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }
}
