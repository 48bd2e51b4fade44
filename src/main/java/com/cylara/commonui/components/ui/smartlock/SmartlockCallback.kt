package com.cylara.commonui.components.ui.smartlock

import android.os.Bundle
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.Status

/**
 * Receives the results of credential retrieval (the credential, or the status of a failed request),
 * plus connection state changes.
 */
interface SmartlockCallback{
    fun onCredentialReceived(credential: Credential?)
    fun checkForRequestingResolution(status: Status?)
    fun onCredentialsRetrieved(userName:String?,password:String?)
    fun onCancelCredentialRequest()
    fun onConnected(connectionHint: Bundle?)
    fun onConnectionSuspended(cause: Int)
}
