package com.amazon.alexa.vsk.clientlib.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class DataStorageHelper {

    private static final String TAG = "AlexaClient" + DataStorageHelper.class.getSimpleName();
    private static final String SHARED_PREFERENCE_NAME = "com.amazon.alexa.vskclient.sharedpreference";

    private EncryptionHelper encryptionHelper;
    private SharedPreferences sharedPreferences;

    private static DataStorageHelper instance;

    /**
     * Constructor
     *
     * @param context The application context
     */
    public DataStorageHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
        // This is passed before construction finishes, so EncryptionHelper must not call back into
        // storage from its constructor.
        encryptionHelper = new EncryptionHelper(context, this);

        // Only the first instance constructed becomes the global one; later constructions do not
        // replace it, and getInstance returns null until one exists.
        if (instance == null) {
            instance = this;
        }
    }

    /**
     * Get the instance of the DataStorageHelper
     *
     * @return an instance of the DataStorageHelper for global access.
     */
    public static DataStorageHelper getInstance() {
        return instance;
    }

    /**
     * Check for a required upgrade of the DataStore.
     */
    public void checkForDataStoreUpgrade() {
        encryptionHelper.checkForUpgrade();
    }

    /**
     * Checks if the value is saved with the given key in DataStore or not
     *
     * @param key used to get the value from DataStore
     * @return status of to indicate if the value is saved in the store for the given key or not.
     */
    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    /**
     * Get a long value from the Datastore for the given key. Return given defaultValue if no value was found
     * in the store with the provided key.
     *
     * @param key used to get the value from DataStore
     * @param defaultValue to return if no value was found in the store for the given key
     * @return value from the DataStore or the defaultValue if no value was found for the specified key.
     */
    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * Get a set of string values from DataStore corresponding to the given key.
     *
     * @param key used to get the values from DataStore
     * @param defaultValue to return if no value was found in the store for the given key
     * @return values from DataStore, or the defaultValue if no values were found.
     */
    public Set<String> getSet(String key, Set<String> defaultValue) {
        Set<String> returnValue = new HashSet<>();
        // An empty stored set is treated like a missing one, so the caller's default is returned.
        Set<String> encryptedValue = sharedPreferences.getStringSet(key, defaultValue);

        if(encryptedValue == null || encryptedValue.size() == 0) {
            return defaultValue;
        } else {
            try {
                // If any single entry fails to decrypt, the whole set falls back to the default;
                // partial results are never returned.
                for(String s : encryptedValue) {
                    returnValue.add(encryptionHelper.decryptEntry(s));
                }
            } catch (Exception e) {
                Log.e(TAG, "Decryption failed: " + key);
                return defaultValue;
            }
        }
        return returnValue;
    }

    /**
     * Get a string value from the DataStore. Return given defaultValue if the value was not found in the store
     * with the given key.
     *
     * @param key used to get the value from DataStore
     * @param defaultValue to return if no value was found in the store for the given key
     * @return value from the DataStore or the defaultValue if no value was found for the given key.
     */
    public String getString(String key, String defaultValue) {
        String returnValue;
        // The default is also fed to the decryption branch when the key is missing and the default
        // is non-empty, so a plain default passes through decryptEntry.
        String encryptedValue = sharedPreferences.getString(key, defaultValue);

        // == compares references, so only the literal empty string constant matches; an empty
        // string read back from storage goes on to decryption and, if that fails, to the default.
        if(encryptedValue == null || encryptedValue == "")
        {
            returnValue = defaultValue;
        } else {
            try {
                returnValue = encryptionHelper.decryptEntry(encryptedValue);
            } catch (Exception e) {
                Log.e(TAG, "Decryption failed: " + key);
                returnValue = defaultValue;
            }
        }
        return returnValue;
    }

    /**
     * Get a string value from the DataStore. This method is used to retrieve non-encrypted values.
     * Return given defaultValue if the value was not found in the store with the given key.
     *
     * @param key used to get the value from DataStore
     * @param defaultValue to return if no value was found in the store for the given key
     * @return value from the DataStore or the defaultValue if no value was found for the given key.
     */
    public String getStringUnencrypted(String key, String defaultValue) {
        // Only values written with putStringUnencrypted should be read here; encrypted entries
        // come back as ciphertext.
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Store a long in the DataStore with the given key
     *
     * @param key used to get the value from DataStore
     * @param value to be stored in the DataStore for a particular key
     */
    public void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    /**
     * Store a set of strings in the DataStore with the given key
     *
     * @param key used to get the value from DataStore
     * @param value to be stored in DataStore for a particular key
     */
    public void putSet(final String key, final Set<String> value) {

        Set<String> encryptedValue = new HashSet<>();
        try {
            // Every element is encrypted before anything is written, so an encryption failure
            // leaves the previously stored set unchanged.
            for(String s : value) {
                encryptedValue.add(encryptionHelper.encryptEntry(s));
            }
        } catch (Exception e) {
            Log.e(TAG, "Encryption failed: " + key);
            return;
        }
        //Async save of the encrypted value in store
        sharedPreferences.edit().putStringSet(key, encryptedValue).apply();
    }

    /**
     * Store a string in the DataStore with the given key.
     *
     * @param key used to get the value from DataStore
     * @param value to be stored in DataStore for a particular key
     */
    public void putString(String key, String value) {

        // A null or literal-empty value is ignored rather than stored, so the old value stays in
        // place.
        if(value == null || value == "") {
            return;
        }

        String encryptedValue = null;

        try {
            encryptedValue = encryptionHelper.encryptEntry(value);
        } catch (Exception e) {
            Log.e(TAG, "Encryption failed: " + key);
            return;
        }
        //Async save of the encrypted value in store
        sharedPreferences.edit().putString(key, encryptedValue).apply();
    }

    /**
     * Store a non-encrypted string in the DataStore with the given key. This method is used to save non-encrypted values
     * in the DataStore.
     *
     * @param key used to get the value from DataStore
     * @param value to be stored in DataStore for a particular key
     */
    public void putStringUnencrypted(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Removes all entries for the given keys
     *
     * @param keys to be deleted from the Datastore
     */
    public void remove(String... keys) {
        // All keys are removed in one editor commit, so readers see either none or all of them
        // gone.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for(String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
