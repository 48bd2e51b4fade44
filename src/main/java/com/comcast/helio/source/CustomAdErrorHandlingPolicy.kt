/*
 * A load error policy that never retries. It reports zero minimum retries for every data type and
 * returns C.TIME_UNSET as the delay, so load errors surface at once.
 */
package com.comcast.helio.source

import androidx.media3.common.C
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

class CustomAdErrorHandlingPolicy : CustomBaseErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy()) {

    private companion object {
        const val MAX_RETRIES = 0
    }

    override fun getMinimumLoadableRetryCount(dataType: Int) = 0

    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo) = C.TIME_UNSET
}
