/*
 * Bridges a callback-style provider list into a suspended coroutine by resuming its continuation.
 */
package com.cylara.clientless_auth

import com.cylara.playback_auth_base.model.AuthMVPD
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MvpdListResumer(private val continuation: Continuation<List<AuthMVPD>>) : (List<AuthMVPD>?) -> Unit {
    override fun invoke(mvpdList: List<AuthMVPD>?) {
        // A null list resumes with an empty list, so the awaiting code never sees null. Invoke
        // only once, because a continuation can be resumed just once.
        mvpdList?.let {
            continuation.resume(it)
        } ?: run {
            continuation.resume(emptyList())
        }
    }
}
