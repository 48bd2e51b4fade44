/*
 * Suspend lambda object that delivers a fixed zip string to a callback when run in a coroutine
 * scope.
 */
package com.cylara.clientless_auth

import kotlinx.coroutines.CoroutineScope

class ServiceZipCoroutine(
    private val callback: (String) -> Unit,
    private val value: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        callback.invoke(value)
    }
}
