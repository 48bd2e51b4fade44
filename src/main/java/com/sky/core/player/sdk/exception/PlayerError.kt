/*
 * Represents a player failure as an Exception that also serves as a SessionError, and converts to
 * and from CommonPlayerError. When the cause is a MediaCodec.CodecException, the codec's transient
 * and recoverable flags and its diagnostic info are captured once, at construction. The equals and
 * hashCode methods compare the same seven values, so errors with the same contents are
 * interchangeable in sets and maps.
 */
package com.sky.core.player.sdk.exception

import android.media.MediaCodec
import com.sky.core.player.addon.common.error.CommonPlayerError

/**
 * This error object is raised by player in case of errors.
 *
 * @property code the [SessionError] object error code.
 * @property message the [SessionError] object error message.
 * @property isFatal true if [SessionError] object is fatal, otherwise false.
 * @property extendedStatus the extended status.
 * @property lastKnownPosition the last known position, null otherwise.
 * @property cause Exception experienced during generation of the error
 */
public class PlayerError
    constructor(
        val code: String,
        override val message: String? = null,
        val isFatal: Boolean = true,
        val extendedStatus: String = "",
        val lastKnownPosition: Long? = null,
        override val cause: Throwable? = null,
    ) : Exception(message, cause), SessionError {
        // Leaves lastKnownPosition null. Diagnostics are not read from the common error; they are
        // rebuilt from its cause, so they are set only when that cause is a CodecException.
        internal constructor(
            commonPlayerError: CommonPlayerError,
        ) : this(
            code = commonPlayerError.code,
            message = commonPlayerError.message,
            isFatal = commonPlayerError.isFatal,
            extendedStatus = commonPlayerError.extendedStatus,
            cause = commonPlayerError.cause,
        )

        override val errorCode: String
            get() = code

        override val errorLastKnownPosition: Long?
            get() = lastKnownPosition

        // Computed once from cause. The smart cast is allowed because cause is an immutable
        // property declared in this class.
        internal val diagnostics: Diagnostics? =
            if (cause is MediaCodec.CodecException) {
                Diagnostics(
                    isTransient = cause.isTransient,
                    isRecoverable = cause.isRecoverable,
                    info = cause.diagnosticInfo,
                )
            } else {
                null
            }

        internal data class Diagnostics(
            val isTransient: Boolean,
            val isRecoverable: Boolean,
            val info: String,
        )

        // lastKnownPosition is not passed to the common error, so a round trip through
        // CommonPlayerError loses it.
        fun toCommon() =
            CommonPlayerError(
                code = code,
                message = message,
                isFatal = isFatal,
                extendedStatus = extendedStatus,
                diagnostics =
                    diagnostics?.let {
                        CommonPlayerError.Diagnostics(
                            isTransient = it.isTransient,
                            isRecoverable = it.isRecoverable,
                            info = it.info,
                        )
                    },
                cause = cause,
            )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A null other fails here, because null?.javaClass is null and never equals this
            // class.
            if (javaClass != other?.javaClass) return false

            other as PlayerError

            if (code != other.code) return false
            if (message != other.message) return false
            if (isFatal != other.isFatal) return false
            if (extendedStatus != other.extendedStatus) return false
            if (lastKnownPosition != other.lastKnownPosition) return false
            if (diagnostics != other.diagnostics) return false
            if (cause != other.cause) return false

            return true
        }

        // Hashes the same fields that equals compares, so equal errors give equal hashes. Each
        // null field contributes 0; for example, a null message adds nothing beyond multiplying by
        // 31.
        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + isFatal.hashCode()
            result = 31 * result + extendedStatus.hashCode()
            result = 31 * result + (lastKnownPosition?.hashCode() ?: 0)
            result = 31 * result + (cause?.hashCode() ?: 0)
            result = 31 * result + (diagnostics?.hashCode() ?: 0)
            return result
        }
    }
