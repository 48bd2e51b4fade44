/*
 * Copies a provider record from the authentication side into the model used by the cpc core, field
 * by field, through one static method that keeps no state between calls.
 */
package com.cylara.cloudpathwrapper;

import com.cylara.cpc.core.model.CpcMVPD;
import logging.Logger;
import com.cylara.playback_auth_base.model.AuthMVPD;

/**
 * Maps AuthMVPD into CpcMVPD
 */

public class CpcMvpdMapper {

    /**
     * Logs the input first, so a null argument is still recorded before the early return. Each
     * getter's value goes unchanged to the matching setter, with no checks or conversion.
     */
    public static CpcMVPD mapCpcMvpd(AuthMVPD authMVPD) {
        Logger.debug("Player-Mapper","[mapCpcMvpd] #ccr; authMVPD: %s", authMVPD);
        // A null input returns null, not an empty CpcMVPD, so callers must null-check the result.
        if (authMVPD == null)
            return null;

        CpcMVPD cpcMvpd = new CpcMVPD();
        cpcMvpd.setId(authMVPD.getMvpdId());
        cpcMvpd.setName(authMVPD.getMvpdDisplayName());
        cpcMvpd.setMvpd_url(authMVPD.getMvpdUrl());
        cpcMvpd.setUserId(authMVPD.getUserId());
        cpcMvpd.setMaxRating(authMVPD.getMaxRating());
        cpcMvpd.setHba_status(authMVPD.getHbaStatus());
        cpcMvpd.setActivationpickerImage(authMVPD.getActivationPickerImage());
        cpcMvpd.setActivationpickerImage_2x(authMVPD.getActivationPickerImage2x());
        cpcMvpd.setActivationloggedInImage(authMVPD.getActivationLoggedInImage());
        cpcMvpd.setActivationloggedInImage_2x(authMVPD.getActivationLoggedInImage2x());
        cpcMvpd.setApppickerImage(authMVPD.getAppPickerImage());
        cpcMvpd.setApppickerImage_2x(authMVPD.getAppPickerImage2x());
        cpcMvpd.setApploggedInImage(authMVPD.getAppLoggedInImage());
        cpcMvpd.setApploggedInImage_2x(authMVPD.getAppLoggedInImage2x());
        cpcMvpd.setTtl(authMVPD.getTtl());
        cpcMvpd.setAdvertisingKey(authMVPD.getAdvertisingKey());
        cpcMvpd.setUpStreamUserId(authMVPD.getUpStreamUserId());
        // A field added to both models needs its own line here, or it keeps the CpcMVPD default.
        cpcMvpd.setConcurrencyFlow(authMVPD.getConcurrencyFlow());

        return  cpcMvpd;
    }

}
