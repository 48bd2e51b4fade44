/*
 * Throwable that carries the CloudpathShared error observer together with an optional cause, which
 * is passed on to the superclass.
 */
package com.cylara.cpc.player.cvsdk

import com.cylara.cpc.cloudpathshared.CloudpathShared

internal data class CPObserverException(
    val errorObserver: CloudpathShared.CPErrorObserver,
    override val cause: Throwable? = null
) : Throwable(cause = cause)
