/*
 * Suspend lambda object that, once launched in a scope, runs the preflight check on the held
 * Clientless with the given JSON.
 */
package com.cylara.clientless_auth

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class PreFlightCheckCoroutine(
    val clientless: Clientless,
    val json: JSONObject
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope){
        clientless.preFlightCheck(json)
    }
}
