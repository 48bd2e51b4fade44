/*
 * Reports a DAI session error, and names its failover reason under the Gson key "failover_reason".
 * The reason defaults to FAILOVER_REASON_UNSPECIFIED.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

import com.google.gson.annotations.SerializedName

class DAISessionError(
    @SerializedName("failover_reason") var failoverReason: FailoverReason = FailoverReason.FAILOVER_REASON_UNSPECIFIED
) {
    enum class FailoverReason {
        FAILOVER_REASON_UNSPECIFIED,
        FAILOVER_REASON_UNKNOWN,
        FAILOVER_REASON_VAM,
        FAILOVER_REASON_MEDIATAILOR
    }
}
