/*
 * Wraps a provider-list consumer so that each list's size is logged before the list, null
 * included, is passed on unchanged.
 */
package com.cylara.clientless_auth

import app.logging.Log2
import com.cylara.playback_auth_base.model.AuthMVPD

class MvpdListCallback(
    private val callback: (List<AuthMVPD>?) -> Unit
) : (List<AuthMVPD>?) -> Unit
{
    override fun invoke(mvpdList: List<AuthMVPD>?) {
        Log2.verbose("Clientless", "[getMvpdList] #mvpd; mvpdList.size: %s", mvpdList?.size)
        callback(mvpdList)
    }
}
