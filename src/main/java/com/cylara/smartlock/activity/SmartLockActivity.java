/*
 * Runs a Smart Lock credential flow: it either saves an email and password passed as intent extras
 * or asks for stored credentials. onCreate reads the extras and hands the activity to the
 * CredentialManager singleton to build its Google API client. onConnected then starts the save or
 * the request, and the outcome arrives through onSaveResult or onCredentialRequestResult. When a
 * status needs a user resolution, the activity launches it and handles the reply in
 * onActivityResult. isResolving and isRequesting survive recreation through the saved instance
 * state, and pause and resume are forwarded to the manager.
 */
package com.cylara.smartlock.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.resources14.LayoutResources;
import app.resources14.ResourceIds;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import com.cylara.smartlock.manager.CredentialManager;

/**
 * Saves the credentials passed in the intent, or requests stored ones, through CredentialManager
 * once the Google API client connects. Request code 1 marks a save resolution and 3 marks a
 * credential request resolution. onActivityResult must use the same numbers.
 */
public class SmartLockActivity extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "SmartLockActivity";
    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; if the two disagree, both flags come
     * back false after recreation.
     */
    private static final String KEY_IS_RESOLVING = "is_resolving";
    private static final String KEY_IS_REQUESTING = "is_requesting";

    /**
     * True selects save mode; false, the default when the extra is missing, selects request mode.
     */
    private boolean storeCredentials;
    private String email;
    private String password;

    /**
     * Set only once a save resolution has been launched; onSaveResult uses it to avoid launching a
     * second one.
     */
    private boolean isResolving;
    /**
     * Keeps onConnected from issuing a second credential request, including after the activity is
     * recreated.
     */
    private boolean isRequesting;

    private ProgressBar spinner;

    private void finishActivity() {
        this.finish();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // Without extras the mode stays false, and email and password stay null.
        if (extras != null) {
            storeCredentials = getIntent().getBooleanExtra("isStoreCredentials", false);
            // Email and password are read only in save mode; in request mode they remain null.
            if (storeCredentials) {
                this.email = getIntent().getStringExtra("email");
                this.password = getIntent().getStringExtra("password");
            }
        }
    }

    private void findViews() {
        spinner = findViewById(ResourceIds.loadingSpinner);
    }

    private void initialize() {
        // Views and extras are set up before the client is built, so spinner and storeCredentials
        // hold their values for the connection callbacks.
        findViews();
        readIntentExtras();
        CredentialManager.getInstance().buildClient(this);
    }

    public void onCredentialRequestResult(Status status) {
        // Only RESOLUTION_REQUIRED leads to a resolution; every other status code is handled as a
        // failed request.
        if (status.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
            try {
                status.startResolutionForResult(this, 3);
            } catch (IntentSender.SendIntentException e) {
                Log.e(TAG, "STATUS: Failed to send resolution.", e);
                onCredentialRequestFailed();
            }
        } else {
            Log.e(TAG, "STATUS: Unsuccessful credential request.");
            onCredentialRequestFailed();
        }
    }

    public void onSaveResult(Status status) {
        // The spinner is shown first; the early return below leaves it visible, and only the two
        // branches after it reach the hide at the end.
        spinner.setVisibility(View.VISIBLE);
        if (isResolving) {
            Log.w(TAG, "resolveResult: already resolving.");
            return;
        }
        if (status.hasResolution()) {
            try {
                status.startResolutionForResult(this, 1);
                // The flag is set only after the launch succeeds, so a failed send leaves it
                // false.
                this.isResolving = true;
            } catch (IntentSender.SendIntentException e) {
                Log.e(TAG, "STATUS: Failed to send resolution.", e);
                Toast.makeText(this, "Save failed. " + e.getMessage(), Toast.LENGTH_SHORT).show();
                finishActivity();
            }
        } else {
            // A null status message skips the log and the toast but still finishes.
            if (status.getStatusMessage() != null) {
                Log.e(TAG, "STATUS: " + status.getStatusMessage());
                Toast.makeText(this, status.getStatusMessage(), Toast.LENGTH_LONG).show();
            }
            finishActivity();
        }

        // Also runs after finishActivity(), which only asks for the activity to close, so the
        // spinner view is still there.
        spinner.setVisibility(View.GONE);
    }

    public void onCredentialRequestFailed() {
        CredentialManager.getInstance().reset();
        // No handling follows in this build; the call always ends in a NullPointerException.
        throw null;
    }

    public void onCredentialRetrieved(Credential credential) {
        CredentialManager.getInstance().reset();
        credential.getId();
        credential.getPassword();
        // No handling follows in this build; the call always ends in a NullPointerException.
        throw null;
    }

    public void onConnectionError(String result) {
        Log.d(TAG, "onConnectionFailed: " + result);
        Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show();
        finishActivity();
        spinner.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A save result finishes the activity whether the user accepted or cancelled.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Log.d(TAG, "SAVE: OK");
                Toast.makeText(this, "Credentials saved", Toast.LENGTH_SHORT).show();
            } else {
                Log.e(TAG, "SAVE: Canceled by user");
            }
            finish();
        } else if (requestCode == 3) {
            if (resultCode == Activity.RESULT_OK) {
                // Credential.EXTRA_KEY is the extra in which the Credentials API returns the
                // chosen credential.
                Credential credential = data.getParcelableExtra(Credential.EXTRA_KEY);
                onCredentialRetrieved(credential);
            } else {
                onCredentialRequestFailed();
            }
        }
        // Cleared after any request code, including codes this method does not handle.
        this.isResolving = false;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Log.d(TAG, "onConnected");
        // Save mode starts a save on every connection, while request mode asks only until
        // isRequesting is set.
        if (storeCredentials) {
            spinner.setVisibility(View.VISIBLE);
            CredentialManager.getInstance().saveCredentials(this, email, password);
        } else if (!isRequesting) {
            isRequesting = true;
            CredentialManager.getInstance().requestCredentials(this);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        // String concatenation renders a null error message as "null".
        onConnectionError("Error code: " + result.getErrorCode() + ", message: " + result.getErrorMessage());
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Only logged; nothing here reconnects or changes state.
        Log.d(TAG, "onConnectionSuspended: " + cause);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutResources.activity_smart_lock);
        initialize();

        // Restored after initialize(), so a saved true isRequesting keeps onConnected from asking
        // again.
        if (bundle != null) {
            isResolving = bundle.getBoolean(KEY_IS_RESOLVING);
            isRequesting = bundle.getBoolean(KEY_IS_REQUESTING);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CredentialManager.getInstance().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        CredentialManager.getInstance().resume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Both flags are stored so that a recreated activity neither starts a second save
        // resolution nor repeats the request.
        bundle.putBoolean(KEY_IS_RESOLVING, isResolving);
        bundle.putBoolean(KEY_IS_REQUESTING, isRequesting);
        super.onSaveInstanceState(bundle);
    }

    public interface SmartLockMarker {

    }

    /**
     * Told the outcome of a credential request: the stored user and password, or that none was
     * picked.
     */
    public interface CredentialCallback {
        void onCancelCredentialRequest();

        void onCredentialsRequested(String user, String password);
    }
}
