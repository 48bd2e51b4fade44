/*
 * Merges authorization requests for the same resource so that only one call to getAuthorization is
 * made per resource. Requests share a GetAuthorizationDelegate keyed by the resourceId's hashCode.
 * The first request for a key triggers getAuthorization, and later ones only add their callbacks.
 * Results come back through onTokenReceived or onTokenRequestFailed. These look up the delegate by
 * the same hash and forward a success or a denial. The delegate's completion callback removes its
 * entry, so the next request starts a fresh call.
 */
package com.cylara.playback_auth_base.flow

import androidx.collection.SparseArrayCompat
import app.logging.Log2
import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.model.MockAdobeError
import com.cylara.playback_auth_base.module.ModuleManagerException
import io.reactivex.Scheduler

class GetAuthorizationFlow(
        private val uiScheduler: Scheduler,
        private val getAuthorization: (resourceId: String) -> Unit,
        private val getMockError: () -> MockAdobeError?
)
{
    companion object
    {
        const val TAG: String = "GetAuthorizationFlow"
    }

    /**
     * Keys are resourceId.hashCode(), so two ids with equal hashes share one entry. A null id
     * hashes to 0.
     */
    private val deliveries = SparseArrayCompat<GetAuthorizationDelegate>()

    private fun notifyFailure(resourceId: String?, errorCode: String?, errorDescription: String?)
    {
        val resourceHash = resourceId.hashCode()
        val callback = deliveries.get(resourceHash)

        // A result for a key with no open round is only logged. This covers a round that already
        // completed or timed out, and an id that was never requested.
        if (callback == null)
        {
            Log2.warn(TAG, "[onResourceAuthorizationFailure] #mvpd; #callSign; rejected (no callback found); resHash: '%s', resourceId: '%s'", resourceHash, resourceId)
        }
        else
        {
            Log2.error(TAG, "[onResourceAuthorizationFailure] #mvpd; #callSign; resHash: '%s', resourceId: '%s', errorCode: '%s', errorDescription: '%s'", resourceHash, resourceId, errorCode, errorDescription)

            callback.onDenied(errorCode, errorDescription)
        }
    }

    @Throws(ModuleManagerException::class)
    private fun notifySuccess(resourceId: String?, token: String?)
    {
        val resourceHash = resourceId.hashCode()
        val callback = deliveries.get(resourceHash)

        if (callback == null)
        {
            Log2.warn(TAG, "[onResourceAuthorizationSuccess] #mvpd; #callSign; rejected (no callback found); resHash: '%s', resourceId: '%s'", resourceHash, resourceId)
        }
        else
        {
            Log2.debug(TAG, "[onResourceAuthorizationSuccess] #mvpd; #callSign; resHash: '%s', resourceId: '%s', token: '%s'", resourceHash, resourceId, token)
            callback.onAuthorized(token, resourceId)
        }
    }

    fun onTokenReceived(resourceId: String?, token: String?)
    {
        val resourceHash = resourceId.hashCode()

        try
        {
            // A non-null mock error turns a received token into a denial that carries the mock
            // error's code and description.
            val mockAdobeError = getMockError()

            if (mockAdobeError == null)
            {
                Log2.verbose(TAG, "[onTokenReceived] #callSign; succeed; resHash: '%s', resourceId: %s", resourceHash, resourceId)

                notifySuccess(resourceId, token)
            }
            else
            {
                Log2.error(TAG, "[onTokenReceived] #callSign; failed; resHash: '%s', mockAdobeError: %s", resourceHash, mockAdobeError)

                notifyFailure(resourceId, mockAdobeError.errorCode, mockAdobeError.errorDescription)
            }
        }
        catch (e: Throwable)
        {
            // Any throwable is logged here and not rethrown. This includes errors from
            // getMockError, a ModuleManagerException, or an exception raised by a notified
            // callback.
            Log2.error(TAG, "[onTokenReceived] #callSign; resHash: '%s'; failed: %s", resourceHash, e)
        }
    }

    fun onTokenRequestFailed(resourceId: String?, errorCode: String?, errorDescription: String?)
    {
        Log2.error(TAG, "[tokenRequestFailed] #callSign; resHash: '%s', errorCode: %s, errorDescription: %s, resourceId: %s", resourceId.hashCode(), errorCode, errorDescription, resourceId)

        notifyFailure(resourceId, errorCode, errorDescription)
    }

    fun requestAuthorization(resourceId: String, callback: AuthenticationService.ResourceAuthCallback?)
    {
        val resourceHash = resourceId.hashCode()
        // This is read before a delegate is created or stored, so it shows whether a round was
        // already open for this key.
        val isRunning = deliveries.containsKey(resourceHash)
        Log2.debug(TAG, "[requestAuthorization] resHash: '%s', running: %s, callback: %s, resourceId: %s", resourceHash, isRunning, callback, resourceId)

        // The completion lambda removes the entry on success, denial or timeout alike.
        val existing = deliveries.get(resourceHash) ?: GetAuthorizationDelegate(resourceHash, uiScheduler) { reason ->
            Log2.info(TAG, "[requestAuthorization] completed; resHash: '%s', reason: %s", resourceHash, reason)
            deliveries.remove(resourceHash)
            Log2.verbose(TAG, "[requestAuthorization] completed; resHash: '%s', deliveries.size: %s", resourceHash, deliveries.size())
        }

        existing.append(callback)
        // SparseArrayCompat.append inserts the key, or overwrites it if the key is present.
        // Storing the same delegate again leaves the entry unchanged.
        deliveries.append(resourceHash, existing)
        Log2.verbose(TAG, "[requestAuthorization] appended; resHash: '%s', deliveries.size: %s", resourceHash, deliveries.size())

        // Example: two calls arrive with "abc". The first call finds no entry, so it creates a
        // delegate, schedules the timeout and calls getAuthorization. The second call finds the
        // entry, so it adds its callback and returns here.
        if (isRunning)
        {
            Log2.warn(TAG, "[requestAuthorization] skip adobe call (already running); resHash: '%s', callback: %s", resourceHash, callback)
            return
        }

        getAuthorization(resourceId)

        Log2.verbose(TAG, "[requestAuthorization] triggered; resHash: '%s', callback: %s", resourceHash, callback)
    }
}
