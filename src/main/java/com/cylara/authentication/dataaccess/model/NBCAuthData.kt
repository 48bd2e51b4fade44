/*
 * Parceler-annotated holder of sign-in context: auth and sign-in type labels, a profile tier,
 * several flags, and show, season, video and brand fields. nbcProfile can only be changed through
 * refreshNBCProfile, which the Boolean constructor calls, so the no-arg constructor leaves it
 * null. updateDataFromItemClicked and clearShowVideoData are the two writers of the show fields,
 * and both put VALUE_NONE in place of missing show or video text.
 */
package com.cylara.authentication.dataaccess.model

import android.text.TextUtils
import logging.Log
import org.parceler.Parcel

@Parcel
class NBCAuthData {

    var authType: String? = null
    var signInType: String? = null
    var nbcProfile: String? = null
        private set

    var isShowSuccess = false
    var isSignInAction = false
    var isTokenUsed = false

    var isCrossApp = false

    var show: String? = null
    var season: Int = 0
    var videoId: String? = null
    var pageBrand: String? = null

    var userTrialInfo: UserInfo? = null
        set(value) {
            Log.verbose(TAG, "[setUserTrialInfo] #userInfo; userTrialInfo: %s", value)
            field = value
        }

    constructor()

    constructor(isSignedIn: Boolean) {
        refreshNBCProfile(isSignedIn)
    }

    companion object {
        private const val TAG = "NBCAuthData"

        const val VALUE_NONE = "None"
        const val VALUE_NOT_SET = "Not Set"

        const val NBC_AUTH_TYPE = "NBC Login"
        const val APPLE_AUTH_TYPE = "Apple"
        const val FACEBOOK_AUTH_TYPE = "Facebook"
        const val GOOGLE_AUTH_TYPE = "Google"
        const val MVPD_AUTH_TYPE = "MVPD Login"
        const val LIVE_AUTH_TYPE = "Live Stream"
        const val VOD_AUTH_TYPE = "VOD Asset"
        const val EMAIL_AUTH_TYPE = "Email"
        const val MARKETING_AUTH_TYPE = "Marketing"
        const val OTT_SIGN_IN_TYPE = "OTT Device"

        const val UNAUTH_PROFILE_TYPE = "Unauthenticated"
        const val FREE_PROFILE_TYPE = "Free"

        const val FAILURE_SIGN_IN = "Invalid Email, Invalid Password"

        private const val NBC_USER_TOKEN_ID = "NBC_USER_TOKEN_ID"

        private const val IS_CROSS_APP = "True"
        private const val IS_NOT_CROSS_APP = "False"
    }

    fun clearShowVideoData() {
        // season resets to 0 and pageBrand to null, while show and videoId get VALUE_NONE rather
        // than null.
        show = VALUE_NONE
        season = 0
        videoId = VALUE_NONE
        pageBrand = null
    }

    fun refreshNBCProfile(isSignedIn: Boolean) {
        // A signed-out user gets the Unauthenticated tier, and any signed-in user gets Free.
        nbcProfile = if (!isSignedIn) {
            UNAUTH_PROFILE_TYPE
        } else FREE_PROFILE_TYPE
    }

    fun setIsCrossApp(isCrossApp: Boolean) {
        this.isCrossApp = isCrossApp
    }

    fun updateDataFromItemClicked(show: String?, season: Int, videoId: String?, pageBrand: String?) {
        // TextUtils.isEmpty treats both null and "" as empty, so either becomes VALUE_NONE. season
        // and pageBrand are stored as given.
        this.show = if (TextUtils.isEmpty(show)) VALUE_NONE else show
        this.season = season
        this.videoId = if (TextUtils.isEmpty(videoId)) VALUE_NONE else videoId
        this.pageBrand = pageBrand
    }
}
