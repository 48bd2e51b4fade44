package com.cylara.commonui.components.ui.smartlock

import android.os.Bundle
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.common.api.Status

/**
 * Receives the results of credential retrieval and saving, plus connection state changes.
 */
interface SmartlockCallback{
    fun onCredentialRetrieved(credential: Credential)
    fun onCredentialFailed(status: Status?)
    fun onCredentialsSaved(userName:String,password:String)
    fun onCancelled()
    fun onConnected(connectionHint: Bundle?)
    fun onConnectionSuspended(cause: Int)
}
