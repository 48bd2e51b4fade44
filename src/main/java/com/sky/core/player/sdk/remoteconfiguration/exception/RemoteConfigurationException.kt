package com.sky.core.player.sdk.remoteconfiguration.exception

import com.sky.core.player.sdk.remoteconfiguration.RemoteConfiguration

/**
 * RemoteConfigurationException represents the errors related to loading the remote
 * configuration (both remote and local).
 *
 * These exceptions are also used to build the CFG error code using the base [PREFIX] as well
 * as each exception's [getFailoverReasonCode].
 */
sealed class RemoteConfigurationException(
    val source: RemoteConfiguration.Source,
    val httpStatusCode: Int? = null,
    cause: Throwable? = null,
    val path: String? = null
) : Throwable(cause = cause) {
    /**
     * Both constants still build every code below, so removing them changes every failover reason
     * code.
     */
    companion object {
        @Deprecated(
            message = "No longer supported"
        ) const val PREFIX = "CFG"
        @Deprecated(
            message = "No longer supported"
        ) const val NO_STATUS_SUFFIX = "000"
    }

    /**
     * Returns the error code for this failure; each subclass fixes its own two-digit reason
     * between PREFIX and the status part.
     */
    public abstract fun getFailoverReasonCode(): String

    /**
     * Thrown when the loaded configuration is empty.
     *
     * This exception can be thrown both with or without an [httpStatusCode].
     */
    open class Empty(
        source: RemoteConfiguration.Source,
        httpStatusCode: Int? = null,
        cause: Throwable? = null,
        path: String? = null
    ) : RemoteConfigurationException(source, httpStatusCode, cause, path) {
        /**
         * Codes are "CFG" + a two-digit reason + the HTTP status or "000", e.g. an empty body with
         * status 204 gives "CFG04204", without a status "CFG04000".
         */
        override fun getFailoverReasonCode(): String
            = "${PREFIX}04${httpStatusCode ?: NO_STATUS_SUFFIX}"
    }

    /**
     * Thrown when the loaded configuration is invalid.
     *
     * This exception can be thrown both with or without an [httpStatusCode].
     */
    class Invalid(
        source: RemoteConfiguration.Source,
        httpStatusCode: Int? = null,
        cause: Throwable?,
        path: String?
    ) : RemoteConfigurationException(source, httpStatusCode, cause, path) {
        override fun getFailoverReasonCode(): String
            = "${PREFIX}03${httpStatusCode ?: NO_STATUS_SUFFIX}"
    }

    /**
     * Thrown when the loaded configuration is malformed.
     *
     * This exception never carries an [httpStatusCode].
     */
    class Malformed(
        source: RemoteConfiguration.Source,
        cause: Throwable?,
        path: String?
    ) : RemoteConfigurationException(source = source, cause = cause, path = path) {
        /**
         * Always "CFG01000", since a malformed configuration never carries a status.
         */
        override fun getFailoverReasonCode(): String
            = "${PREFIX}01${NO_STATUS_SUFFIX}"
    }

    /**
     * Thrown when the remote configuration request returned an unexpected HTTP status.
     *
     * This exception always has an [httpStatusCode] to help diagnose the reason
     * for the failure.
     *
     * The [source] is always [RemoteConfiguration.Source.REMOTE]
     */
    class UnexpectedResponse(
        httpStatusCode: Int,
        path: String?
    ) : RemoteConfigurationException(
        source = RemoteConfiguration.Source.REMOTE,
        httpStatusCode = httpStatusCode,
        path = path
    ) {
        /**
         * The constructor requires a status, so the "000" fallback is not reached here; status 503
         * gives "CFG02503".
         */
        override fun getFailoverReasonCode(): String
            = "${PREFIX}02${httpStatusCode ?: NO_STATUS_SUFFIX}"
    }

    /**
     * Thrown when loading the remote configuration timed out.
     *
     * The [source] is always [RemoteConfiguration.Source.REMOTE]
     */
    class Timeout(
        cause: Throwable?,
        path: String?
    ) : RemoteConfigurationException(
        source = RemoteConfiguration.Source.REMOTE,
        cause = cause,
        path = path
    ) {
        /**
         * Always "CFG05000"; a timeout has no response status.
         */
        override fun getFailoverReasonCode(): String = "${PREFIX}05$NO_STATUS_SUFFIX"
    }

    /**
     * Thrown when a configuration load operation is already in flight.
     */
    class InFlight(
        source: RemoteConfiguration.Source
    ) : RemoteConfigurationException(
        source = source
    ) {
        /**
         * Always "CFG06000", whatever the source.
         */
        override fun getFailoverReasonCode(): String = "${PREFIX}06${NO_STATUS_SUFFIX}"
    }

    /**
     * Thrown when the cause of the failure is currently unknown.
     *
     * This exception can be thrown both with or without an [httpStatusCode]
     */
    class Unknown(
        source: RemoteConfiguration.Source,
        httpStatusCode: Int? = null,
        cause: Throwable?,
        path: String?
    ) : RemoteConfigurationException(source, httpStatusCode, cause, path) {
        /**
         * Reason 99 is the catch-all; with status 500 this gives "CFG99500".
         */
        override fun getFailoverReasonCode(): String
            = "${PREFIX}99${httpStatusCode ?: NO_STATUS_SUFFIX}"
    }
}
