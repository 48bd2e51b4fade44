/*
 * Wraps a GoogleApiClient for the Smart Lock credentials API and relays its events to a
 * SmartlockCallback. The constructor clears a stored "shown" flag and builds the client bound to
 * the activity; callers then use connect, requestCredentials and disconnect. A credential request
 * completes asynchronously through handleCredentialResult, which hands the callback either the
 * credential or the failing status.
 */
package com.cylara.commonui.components.ui.smartlock;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResult;
import com.google.android.gms.auth.api.credentials.CredentialsOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public class SmartLockManager {
    private final SharedPreferences preferences;
    /**
     * Reads callback only when an event fires, so it works even though this initializer runs
     * before the constructor assigns callback.
     */
    private GoogleApiClient.ConnectionCallbacks connectionCallbacks = new GoogleApiClient.ConnectionCallbacks() {
        @Override
        public void onConnected(@Nullable Bundle bundle) {
            SmartLockManager.this.callback.onConnected(bundle);
        }

        @Override
        public void onConnectionSuspended(int cause) {
            SmartLockManager.this.callback.onConnectionSuspended(cause);
        }
    };

    private GoogleApiClient.OnConnectionFailedListener connectionFailedListener = new GoogleApiClient.OnConnectionFailedListener() {
        @Override
        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        }
    };

    private GoogleApiClient googleApiClient;
    private final SmartlockCallback callback;

    /**
     * Preferences must be assigned before setSmartLockShown, which uses them; each new manager
     * resets the flag to false.
     */
    public SmartLockManager(FragmentActivity activity, SmartlockCallback callback, SharedPreferences preferences) {
        this.callback = callback;
        this.preferences = preferences;
        setSmartLockShown(false);
        buildClient(activity);
    }

    /**
     * enableAutoManage ties the client to the activity, so connection failures go to
     * connectionFailedListener.
     */
    private void buildClient(FragmentActivity activity) {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity)
                .addConnectionCallbacks(connectionCallbacks)
                .enableAutoManage(activity, connectionFailedListener)
                .addApi(Auth.CREDENTIALS_API);

        // Below API 26 the API is added without options; from API 26 on, options force the save
        // dialog.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.addApi(Auth.CREDENTIALS_API);
        } else {
            builder.addApi(Auth.CREDENTIALS_API, new CredentialsOptions.Builder()
                    .forceEnableSaveDialog()
                    .build());
        }

        googleApiClient = builder.build();
    }

    /**
     * Success passes the credential on; any other status goes to the callback, which decides
     * whether to start a resolution.
     */
    private void handleCredentialResult(CredentialRequestResult result) {
        Status status = result.getStatus();

        if (status.isSuccess()) {
            callback.onCredentialReceived(result.getCredential());
        } else {
            callback.checkForRequestingResolution(status);
        }
    }

    private void setSmartLockShown(boolean smartLockShown) {
        // apply writes the flag asynchronously, so the call returns before the value is stored.
        preferences.edit().putBoolean("smart_lock_shown", smartLockShown).apply();
    }

    public void connect() {
        googleApiClient.connect();
    }

    public void disconnect() {
        googleApiClient.disconnect();
    }

    public void requestCredentials() {
        CredentialRequest credentialRequest = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .build();

        // The request asks only for password credentials, and the result arrives later on
        // handleCredentialResult.
        Auth.CredentialsApi.request(googleApiClient, credentialRequest).setResultCallback(this::handleCredentialResult);
    }
}
