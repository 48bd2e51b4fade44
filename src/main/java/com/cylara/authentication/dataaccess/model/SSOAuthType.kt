/*
 * Maps each single sign-on provider to its auth-type label from NBCAuthData, and UNKNOWN takes the
 * OTT device label.
 */
package com.cylara.authentication.dataaccess.model

enum class SSOAuthType(val providerName: String) {
    FACEBOOK(NBCAuthData.FACEBOOK_AUTH_TYPE),
    GOOGLE(NBCAuthData.GOOGLE_AUTH_TYPE),
    APPLE(NBCAuthData.APPLE_AUTH_TYPE),
    UNKNOWN(NBCAuthData.OTT_SIGN_IN_TYPE)

}
