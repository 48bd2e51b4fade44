/*
 * Encrypts and decrypts single stored string values with a 256-bit AES-GCM key. That key is kept
 * in storage, wrapped by an RSA key pair held in the Android keystore. The constructor makes sure
 * the RSA pair exists, and blanks any stored wrapped AES key whenever it has to create a new pair.
 * getAESKey then unwraps the stored key, or creates, wraps and stores a fresh one on first use.
 * encryptEntry and decryptEntry share one entry format, and checkForUpgrade moves version-0 data
 * into that scheme.
 */
package com.amazon.alexa.vsk.clientlib.internal.util;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

public class EncryptionHelper {

    private static final String TAG = "AlexaClient" + EncryptionHelper.class.getSimpleName();

    /**
     * Format version written as the prefix of every encrypted entry, and stored as the storage
     * version once checkForUpgrade has run.
     */
    private static final int VERSION = 1;

    private static final String SEPARATOR = "|";

    private static final String SP_KEY_VERSION_ALIAS = "DataStorageEncryptionVersion";
    /**
     * Storage key under which the RSA-wrapped, Base64 AES key is kept unencrypted; an empty or
     * missing value makes getAESKey create a new key.
     */
    private static final String SP_KEY_ENCRYPTION_ALIAS = "AESEncryptionKeY";

    /**
     * Keys whose version-0 plaintext values checkForUpgrade saves again through putString.
     */
    public static final List<String> SECURE_KEYS_V0 = Arrays.asList("LastApplicationInstanceId");
    /**
     * Keys whose version-0 values checkForUpgrade overwrites with an empty string.
     */
    public static final List<String> INSECURE_KEYS_V0 = Arrays.asList("AlexaApiEndpointUrl");

    private static EncryptionHelper instance;
    private KeyStore keyStore;
    private DataStorageHelper dataStorageHelper;

    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";
    private static final String ALIAS = "AlexaVideoVSK";
    private static final String RSA = "RSA";
    private static final String AES = "AES";
    private static final String AES_GCM_NOPADDING = "AES/GCM/NoPadding";
    private static final String RSA_ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";

    private static final int RSA_KEY_LENGTH = 2048;
    private static final int AES_KEY_LENGTH = 256;
    /**
     * Number of random IV bytes placed in front of each encrypted entry.
     */
    private static final int IV_LENGTH = 16;

    /**
     * Loads the Android keystore and, if no RSA pair exists under ALIAS, blanks the stored wrapped
     * AES key before generating a new pair. That key was wrapped for a pair that no longer exists
     * and could not be unwrapped, so getAESKey will create a new one. Any failure is rethrown as
     * IllegalStateException carrying only the message.
     */
    public EncryptionHelper(Context context, DataStorageHelper helper) {
        dataStorageHelper = helper;
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
            keyStore.load(null);
            if (keyStore == null) {
                throw new IllegalArgumentException("Keystore is null!");
            }
            boolean aliasMissing = !keyStore.containsAlias(ALIAS);
            if (aliasMissing) {
                dataStorageHelper.putStringUnencrypted(SP_KEY_ENCRYPTION_ALIAS, "");
                generateNewAsymmetricKeys(context);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /**
     * Unwraps the Base64 text stored by encryptAESKey with the keystore private key, giving the
     * raw AES key bytes.
     */
    private byte[] decryptAESKey(String encryptedKey) throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PrivateKey key = (PrivateKey) keyStore.getKey(ALIAS, null);
        Cipher cipher = Cipher.getInstance(RSA_ECB_PKCS1_PADDING);
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] data = encryptedKey != null ? Base64.decode(encryptedKey, Base64.NO_WRAP) : null;
        return cipher.doFinal(data);
    }

    /**
     * Wraps raw AES key bytes with the certificate's RSA public key and Base64-encodes the result
     * without line breaks. A 32-byte AES key fits well within the 245-byte limit of PKCS#1 padding
     * for a 2048-bit key.
     */
    private String encryptAESKey(byte[] aesKey) throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        PublicKey publicKey = keyStore.getCertificate(ALIAS).getPublicKey();
        Cipher cipher = Cipher.getInstance(RSA_ECB_PKCS1_PADDING);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] aesKeyEncrypted = cipher.doFinal(aesKey);
        return aesKeyEncrypted == null ? null : Base64.encodeToString(aesKeyEncrypted, Base64.NO_WRAP);
    }

    /**
     * Returns a fresh random IV on each call, because GCM must not reuse an IV with the same key.
     */
    private static byte[] generateIV() {
        byte[] iv = new byte[IV_LENGTH];
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);
        return iv;
    }

    /**
     * Builds the AES key spec used by both encryptEntry and decryptEntry from getAESKey, which may
     * create and store the key on first use.
     */
    private SecretKeySpec generateKeySpec() throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] aesKey = getAESKey();
        if (getAESKey() == null) {
            throw new IllegalArgumentException("Encryption key is null!");
        }
        return new SecretKeySpec(aesKey, AES);
    }

    /**
     * Creates a 2048-bit RSA pair inside the Android keystore under ALIAS, with a self-signed
     * certificate valid from now for 30 years. The pair is not returned; later code reads it back
     * from the keystore by alias.
     */
    private void generateNewAsymmetricKeys(Context context) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        final Calendar start = Calendar.getInstance();
        final Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 30);
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(ALIAS)
                .setSubject(new X500Principal("CN=" + ALIAS))
                .setSerialNumber(BigInteger.TEN)
                .setKeySize(RSA_KEY_LENGTH)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(RSA, ANDROID_KEYSTORE);
        keyPairGenerator.initialize(spec);
        keyPairGenerator.generateKeyPair();
    }

    /**
     * Returns the AES key: a non-empty stored wrapped key is unwrapped, otherwise a new 256-bit
     * key is generated, wrapped and stored, so later calls return the same bytes.
     */
    private byte[] getAESKey() throws InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String encryptedAesKey = dataStorageHelper.getStringUnencrypted(SP_KEY_ENCRYPTION_ALIAS, null);
        if (encryptedAesKey != null && !encryptedAesKey.isEmpty()) {
            return decryptAESKey(encryptedAesKey);
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(AES);
        keyGenerator.init(AES_KEY_LENGTH);
        byte[] aesKey = keyGenerator.generateKey().getEncoded();
        String encryptedKey = encryptAESKey(aesKey);
        dataStorageHelper.putStringUnencrypted(SP_KEY_ENCRYPTION_ALIAS, encryptedKey);
        return aesKey;
    }

    /**
     * Runs the move from storage version 0, which is also the default when no version is stored.
     * It saves non-empty SECURE_KEYS_V0 values again through putString, blanks INSECURE_KEYS_V0
     * values, then sets the version to VERSION so later calls skip the block.
     */
    protected void checkForUpgrade() {
        Long dataStorageVersion = dataStorageHelper.getLong(SP_KEY_VERSION_ALIAS, 0L);
        Log.i(TAG, "Checking DataStore encryption version: " + dataStorageVersion);
        if (dataStorageVersion.longValue() == 0L) {
            Log.i(TAG, "Upgrading data storage security");
            for (String key : SECURE_KEYS_V0) {
                String value = dataStorageHelper.getStringUnencrypted(key, "");
                if (!"".equals(value)) {
                    dataStorageHelper.putString(key, value);
                }
            }
            for (String key : INSECURE_KEYS_V0) {
                dataStorageHelper.putStringUnencrypted(key, "");
            }
            dataStorageHelper.putLong(SP_KEY_VERSION_ALIAS, (long) VERSION);
        }
    }

    /**
     * Joins the two arrays in order and prefixes VERSION and SEPARATOR. encryptEntry passes the IV
     * first and the ciphertext second, so a 16-byte IV with 20 ciphertext bytes gives "1|" plus
     * Base64 of 36 bytes.
     */
    public String concatKeyAndIV(byte[] key, byte[] iv){
        byte[] keyAndIV = new byte[key.length + iv.length];
        System.arraycopy(key, 0, keyAndIV, 0, key.length);
        System.arraycopy(iv, 0, keyAndIV, key.length, iv.length);
        return VERSION + SEPARATOR + Base64.encodeToString(keyAndIV, Base64.NO_WRAP);
    }

    protected String decryptEntry(String data) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Drops the two-character "1|" prefix written by concatKeyAndIV; the decoded bytes are the
        // IV followed by the ciphertext.
        String encodedValue =  data.substring(2);
        byte[] keyAndIV = encodedValue == null ? null : Base64.decode(encodedValue, Base64.NO_WRAP);
        byte[]  entry = null;
        Cipher cipher = Cipher.getInstance(AES_GCM_NOPADDING);
        if (cipher == null) {
            return "";
        }
        // The first IV_LENGTH bytes are the IV and the rest is decrypted and authenticated, so a
        // changed entry or a different AES key makes doFinal throw.
        cipher.init(Cipher.DECRYPT_MODE, generateKeySpec(),
                new IvParameterSpec(keyAndIV, 0, IV_LENGTH));
        entry = cipher.doFinal(keyAndIV, IV_LENGTH, keyAndIV.length - IV_LENGTH);
        String decrypted = null;
        if (entry == null) {
            decrypted = "";
        } else {
            try {
                decrypted = new String(entry, "utf-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        return decrypted;
    }

    /**
     * Encrypts the UTF-8 bytes of data under a new random IV and returns the versioned Base64 form
     * that decryptEntry reads back.
     */
    protected String encryptEntry(String data) throws InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] iv = generateIV();
        byte[] entryBytes = null;
        if (data != null) {
            try {
                entryBytes = data.getBytes("utf-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        Cipher cipher = Cipher.getInstance(AES_GCM_NOPADDING);
        cipher.init(Cipher.ENCRYPT_MODE, generateKeySpec(), new IvParameterSpec(iv));
        byte[] encrypted =  cipher.doFinal(entryBytes,0, entryBytes.length);
        return concatKeyAndIV(iv,encrypted);
    }
}
