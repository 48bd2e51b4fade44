package com.solroria.adinsertion.exoplayer.error

import com.google.android.exoplayer2.upstream.HttpDataSource
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketException
import java.net.SocketTimeoutException
import kotlin.math.min

/** Implements the LoadErrorPolicy interface */
class CustomLoadErrorPolicy : LoadErrorPolicy {

    /**
     * Only HTTP response-code failures can be blacklisted here. Any other IOException returns null
     * so the caller's default applies.
     */
    override fun getBlacklistDurationMsFor(exception: IOException): Long? {

        return when {
            exception is HttpDataSource.InvalidResponseCodeException -> {
                val errorResponseCode = exception.responseCode
                // blacklist when http error is 4XX or above
                if (errorResponseCode >= HttpURLConnection.HTTP_BAD_REQUEST) return 60000L else null
            }
            else -> null
        }
    }

    /**
     * Socket failures back off exponentially with a cap: errorCount 1, 2, 3, 4 and above give
     * 1000, 2000, 4000 and 8000 ms. Other exceptions return null.
     */
    override fun getRetryDelayMsFor(exception: IOException, errorCount: Int): Long? {

        // If the exception was caused by a network timeout
        return when (exception) {
            is SocketTimeoutException, is SocketException -> {

                // Return back off
                ((1 shl min(errorCount - 1, 3)) * 1000).toLong()
            }
            else -> null
        }
    }
}
