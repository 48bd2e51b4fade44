package com.cylara.smartlock.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.cylara.smartlock.activity.SmartLockActivity;

/**
 * SmartLock Credential manager that handles all the authentication process using Google smart Lock.
 * The Library app needs to invoke {@link CredentialManager#getInstance()} instance and call the
 * following methods that are common and needed to bind the Listeners and Callback.
 *
 * <ol>
 *     <li>{@link CredentialManager#buildClient(SmartLockActivity)}</li>
 *     <li>{@link CredentialManager#requestCredentials(SmartLockActivity)}</li>
 *     <li>{@link CredentialManager#saveCredentials(SmartLockActivity, String, String)}</li>
 * </ol>
 */
public class CredentialManager {

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private static final String SHARED_PREF_NAME = "dev_setting_pref";
    private static final String SMART_LOCK_SHOWN = "smart_lock_shown";

    /**
     * Lazy singleton with no locking; the client and callback it holds are replaced each time
     * buildClient runs.
     */
    private static CredentialManager instance;
    private SharedPreferences prefs;
    private GoogleApiClient apiClient;
    private SmartLockActivity.CredentialCallback callback;

    public static CredentialManager getInstance() {
        if (instance == null) {
            instance = new CredentialManager();
        }
        return instance;
    }

    /**
     * apply() writes the value to disk in the background and does not block.
     */
    private void putBoolean(@NonNull String key, @Nullable boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Loads prefs each time, so putBoolean only works after this has been called at least once.
     */
    private void setSmartLockShown(Context context, boolean isShown) {
        prefs = context.getSharedPreferences(SHARED_PREF_NAME, 0);
        putBoolean(SMART_LOCK_SHOWN, isShown);
    }

    /**
     * Needs buildClient to have run first, or apiClient is null.
     */
    public void connect() {
        apiClient.connect();
    }

    public void disconnect() {
        apiClient.disconnect();
    }

    public SmartLockActivity.CredentialCallback getCallback() {
        return callback;
    }

    /**
     * The request is over: its callback is dropped.
     */
    public void reset() {
        callback = null;
    }

    /**
     * The client is auto-managed: Play services connects and disconnects it with the activity, so
     * pausing and resuming leave it alone.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void buildClient(SmartLockActivity activity) {
        // reset the shown flag before building the client
        setSmartLockShown(activity.getApplicationContext(), false);
        // forceEnableSaveDialog is set only on API 26 (O) and above.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            apiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(activity)
                    .enableAutoManage(activity, activity)
                    .addApi(Auth.CREDENTIALS_API)
                    .build();
        } else {
            final CredentialsOptions options = new CredentialsOptions.Builder().forceEnableSaveDialog().build();

            apiClient = new GoogleApiClient.Builder(activity)
                    .addConnectionCallbacks(activity)
                    .enableAutoManage(activity, activity)
                    .addApi(Auth.CREDENTIALS_API, options)
                    .build();
        }
    }

    /**
     Request credentials to be retrieved and passed to the provided SmartLockActivity for callbacks.
      * @param activity The provided SmartLockActivity to access its useCredential and handleRequestStatus methods.
     */
    public void requestCredentials(@NonNull SmartLockActivity activity) {
        CredentialRequest cRequest = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build();

        Auth.CredentialsApi.request(apiClient, cRequest).setResultCallback(
                new ResultCallback<CredentialRequestResult>() {
                    @Override
                    public void onResult(@NonNull CredentialRequestResult credentialRequestResult) {
                        Status status = credentialRequestResult.getStatus();
                        if (status.isSuccess()) {
                            activity.onCredentialRetrieved(credentialRequestResult.getCredential());
                        } else {
                            activity.onCredentialRequestResult(status);
                        }
                    }
                });
    }

    /**
     Save credentials to be accessed by the provided SmartLockActivity for callbacks.
      * @param activity The provided SmartLockActivity to access its finish and handleSaveStatus methods.
     * @param email The selected email
     * @param password The filled in password
     */
    public void saveCredentials(@NonNull SmartLockActivity activity, @NonNull String email , @NonNull String password) {
        Credential credential = new Credential.Builder(email)
                .setPassword(password)
                .build();

        Auth.CredentialsApi.save(apiClient, credential).setResultCallback(
                new ResultCallback() {
                    @Override
                    public void onResult(Result result) {
                        Status status = result.getStatus();
                        if (status.isSuccess()) {
                            Toast.makeText(activity.getApplicationContext(), "Credentials saved", Toast.LENGTH_SHORT).show();
                            activity.finish();
                        } else {
                            activity.onSaveResult(status);
                        }
                        // Marked as shown whatever the outcome, even after the activity has begun
                        // to finish.
                        CredentialManager.this.setSmartLockShown(activity.getApplicationContext(), true);
                    }
                });
    }
}
