/*
 * Builds a new CpcMVPD from an AuthMVPD receiver by copying each field to its counterpart, after
 * logging the receiver at debug level; the receiver itself is only read.
 */
package com.cylara.cloudpathwrapper

import com.cylara.cpc.core.model.CpcMVPD
import com.cylara.playback_auth_base.model.AuthMVPD
import app.logging.Log2

fun AuthMVPD.toCpcMvpd(): CpcMVPD {
    Log2.debug("Player-Mapper", "[mapCpcMvpd] #ccr; authMVPD: %s", this)

    val cpcMVPD = CpcMVPD()
    cpcMVPD.id = this.mvpdId
    cpcMVPD.name = this.mvpdDisplayName
    cpcMVPD.mvpd_url = this.mvpdUrl
    cpcMVPD.userId = this.userId
    cpcMVPD.maxRating = this.maxRating
    cpcMVPD.hba_status = this.hbaStatus
    // Names differ only in case and underscores, e.g. activationPickerImage2x maps to
    // activationpickerImage_2x.
    cpcMVPD.activationpickerImage = this.activationPickerImage
    cpcMVPD.activationpickerImage_2x = this.activationPickerImage2x
    cpcMVPD.activationloggedInImage = this.activationLoggedInImage
    cpcMVPD.activationloggedInImage_2x = this.activationLoggedInImage2x
    cpcMVPD.apppickerImage = this.appPickerImage
    cpcMVPD.apppickerImage_2x = this.appPickerImage2x
    cpcMVPD.apploggedInImage = this.appLoggedInImage
    cpcMVPD.apploggedInImage_2x = this.appLoggedInImage2x
    cpcMVPD.ttl = this.ttl
    cpcMVPD.advertisingKey = this.advertisingKey
    cpcMVPD.upStreamUserId = this.upStreamUserId
    // concurrencyFlow is set through a setter call, unlike the plain property assignments above.
    cpcMVPD.setConcurrencyFlow(this.concurrencyFlow)
    return cpcMVPD
}
