/*
 * Exception that carries an AccessFailed value in its message text.
 */
package com.cylara.cpc.player.bionic

import com.cylara.cpc.player.AccessFailed

class AccessServiceFailedException(accessFailed: AccessFailed)
    : Exception("AccessServiceFailedException: $accessFailed")
