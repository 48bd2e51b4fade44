/*
 * Runs profile deletion through the auth manager singleton on an IO coroutine and passes the
 * callback's success or error on to the caller's lambdas.
 */
package com.cylara.commonui.components.ui.deleteprofile.viewmodal

import com.cylara.authentication.dataaccess.model.AuthError
import com.cylara.authentication.managers.NBCAuthManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeleteProfileViewModel {

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    fun deleteProfile(onSuccess: () -> Unit, onError: (AuthError) -> Unit) {
        // Launching on the IO dispatcher means deleteProfile returns without waiting for either
        // callback.
        coroutineScope.launch {
            NBCAuthManager.getInstance().deleteProfile(object : NBCAuthManager.AuthCallback {
                override fun onSuccess() {
                    onSuccess()
                }

                override fun onError(e: AuthError) {
                    onError(e)
                }
            })
        }
    }
}
