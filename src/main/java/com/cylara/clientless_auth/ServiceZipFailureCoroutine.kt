/*
 * Suspend lambda object that signals a failed zip lookup by calling the callback with null.
 */
package com.cylara.clientless_auth

import kotlinx.coroutines.CoroutineScope

class ServiceZipFailureCoroutine(
    val callback: (String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        callback(null)
    }
}
