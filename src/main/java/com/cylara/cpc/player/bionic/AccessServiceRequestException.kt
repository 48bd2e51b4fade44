package com.cylara.cpc.player.bionic

import com.cylara.cpc.player.AccessFailed

/**
 * Wraps an access request that failed (no answer from the access service) so it can travel as an
 * exception; the message embeds the failure's string form.
 */
class AccessServiceRequestException(accessFailed: AccessFailed)
    : Exception("AccessServiceRequestException: $accessFailed")
