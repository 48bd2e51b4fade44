package com.sky.core.player.sdk.exception

import com.sky.core.player.addon.common.error.CommonPlayerWarning

/**
 * This warning object is raised by player when warnings are triggered.
 *
 * @property message the warning message.
 * @property cause Exception experienced during generation of the warning
 */
public class PlayerWarning
    constructor(
        override val message: String,
        override val cause: Throwable? = null,
    ) : Exception(message, cause) {
        // Wraps a common warning so both warning types can be converted in either direction.
        internal constructor(
            commonPlayerWarning: CommonPlayerWarning,
        ) : this(
            message = commonPlayerWarning.message,
            cause = commonPlayerWarning.cause,
        )

        // Carries the same message and cause back into the common warning type.
        fun toCommon() =
            CommonPlayerWarning(
                message = message,
                cause = cause,
            )
    }
