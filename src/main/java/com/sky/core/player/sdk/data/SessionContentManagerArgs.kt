/*
 * Groups a session's options, item and metadata with a callback that is handed each OvpException,
 * as one argument object.
 */
package com.sky.core.player.sdk.data

import com.sky.core.player.sdk.exception.OvpException

data class SessionContentManagerArgs(val sessionOptions: SessionOptions,
                                     val sessionItem: SessionItem,
                                     val sessionMetadata: SessionMetadata,
                                     val onOvpError: (OvpException) -> Unit
                                     )
