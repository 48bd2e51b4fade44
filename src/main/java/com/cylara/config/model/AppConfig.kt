/*
 * Holds the app's remote configuration as one immutable-by-default value: service base URLs,
 * feature switches, timers, legal and help page links in English and Spanish, identity service
 * settings, and sign-up and update modal text. A JSON object is turned into this class by Gson,
 * which matches each @SerializedName key to its property, so a key such as "LS" fills
 * liveVideoEnabled and "nr" fills isProfilerEnabled. The two whyWeAskInformation properties carry
 * no annotation, so Gson matches them by their Kotlin property names. Because the class implements
 * Serializable, a parsed instance can be written out with Java serialization or passed where a
 * Serializable is required, such as an Android Bundle.
 */
package com.cylara.config.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AppConfig(
    @SerializedName("min_version_number")
    val minVersionNumber: String? = null,
    @SerializedName("park_api_url")
    val parkApiUrl: String? = null,
    @SerializedName("park_api_base_url")
    val parkApiBaseUrl: String? = null,
    @SerializedName("live_watched_countdown_timer")
    val liveWatchedCountDownTimer: Int = 0,
    @SerializedName("live_still_watching_time")
    val liveStillWatchingTime: Int = 14400,
    @SerializedName("image_base_url")
    val imageBaseUrl: String? = null,
    @SerializedName("mixpanel_token")
    val mixpanelToken: String? = null,
    @SerializedName("mixpanel_google_project_number")
    val mixpanelGoogleProjectNumber: String? = null,
    @SerializedName("mvpd_service_domain")
    val mvpdServiceDomain: String? = null,
    @SerializedName("LS")
    val liveVideoEnabled: Boolean = true,
    @SerializedName("nbc_android_homepage_collection")
    val nbcAndroidHomepageCollection: String? = null,
    @SerializedName("cpc_prod_release_key")
    val cpcProdReleaseKey: String? = null,
    @SerializedName("cpc_prod_release_environment")
    val cpcProdReleaseEviroment: String? = null,
    @SerializedName("nielsen_enabled")
    val nielsenEnabled: String? = null,
    @SerializedName("about")
    val about: String? = null,
    @SerializedName("terms_conditions")
    val termsConditions: String? = null,
    @SerializedName("terms_conditions_es")
    val termsConditionsEs: String? = null,
    val whyWeAskInformation: String? = null,
    val whyWeAskInformationEs: String? = null,
    @SerializedName("faq")
    val faq: String? = null,
    @SerializedName("faq_es")
    val faqEs: String? = null,
    @SerializedName("privacy_policy")
    val privacyPolicy: String? = null,
    @SerializedName("privacy_policy_es")
    val privacyPolicyEs: String? = null,
    @SerializedName("do_not_sell_my_personal_info")
    val doNotSellMyPersonalInfo: String? = null,
    @SerializedName("do_not_sell_my_personal_info_es")
    val doNotSellMyPersonalInfo_es: String? = null,
    @SerializedName("nbc_contact_us")
    val contactUs: String? = null,
    @SerializedName("manage_my_account_url")
    val manageMyAccountUrl: String? = null,
    @SerializedName("nbc_auth_reset_password_url")
    val nbcAuthResetPasswordUrl: String? = null,
    @SerializedName("feedback_email_address_android")
    val feedbackEmailAddressAndroid: String? = null,
    @SerializedName("feedback_email_address_firetablet")
    val feedbackEmailAddressFiretablet: String? = null,
    @SerializedName("feedback_email_address_androidtv")
    val feedbackEmailAddressAndroidtv: String? = null,
    @SerializedName("feedback_email_address_firetv")
    val feedbackEmailAddressFiretv: String? = null,
    @SerializedName("forced_update_header")
    val forcedUpdateHeader: String? = null,
    @SerializedName("forced_update_description")
    val forcedUpdateDescription: String? = null,
    @SerializedName("forced_update_button_text")
    val forcedUpdateButtonText: String? = null,
    @SerializedName("forced_update_button_destination")
    val forcedUpdateButtonDestination: String? = null,
    @SerializedName("nr")
    val isProfilerEnabled: Boolean = false,
    @SerializedName("nbc_android_tv_homepage_collection")
    val nbcAndroidTVCollection: String? = null,
    @SerializedName("nbc_app_collection_of_end_card_recommendations")
    val nbcAndroidEndCardRecommendationCollection: String? = null,
    @SerializedName("endcard_countdown_timer")
    val endcardCountdownTimer: Int = 0,
    @SerializedName("identity_enabled")
    val nbcIdentityEnabled: Boolean = false,
    @SerializedName("idm_host")
    val idmBaseUrl: String? = null,
    @SerializedName("idm_service")
    val idmService: String? = null,
    @SerializedName("idm_selfservice")
    val idmSelfService: String? = null,
    @SerializedName("idm_bouncer")
    val idmBouncer: String? = null,
    @SerializedName("idm_realm")
    val idmRealm: String? = null,
    @SerializedName("idm_polling")
    val idmPolling: Int = 0,
    @SerializedName("idm_timeout")
    val idmTimeout: Int = 0,
    @SerializedName("idm_disabled")
    val idmDisabled: Boolean = false,
    @SerializedName("idm_secret")
    val idmSecret: String? = null,
    @SerializedName("identity_success_line1")
    val firstSuccessLine: String? = null,
    @SerializedName("identity_success_line2")
    val secondSuccessLine: String? = null,
    @SerializedName("identity_success_line3")
    val thirdSuccessLine: String? = null,
    @SerializedName("facebook_id")
    val facebookId: String? = null,
    @SerializedName("facebook_client_token")
    val facebookClientToken: String? = null,
    @SerializedName("idmVersion")
    val idmVersion: Int = 0,
    @SerializedName("activation_page_text")
    val activationPageText: String? = null,
    @SerializedName("activation_page_text_es")
    val activationPageTextEs: String? = null,
    @SerializedName("activation_url")
    val activationUrl: String? = null,
    @SerializedName("activation_url_es")
    val activationUrlEs: String? = null,
    @SerializedName("image_policy")
    val imagePolicy: String? = null,
    @SerializedName("live_access_denial_prompt")
    val liveDenialPromptEnabled: String? = null,
    @SerializedName("vsk_id") val vskId: String? = null,
    @SerializedName("algolia_search_index") val algolia_search_index: String? = null,
    @SerializedName("recommendation_shelf_url") val recommendationShelfUrl: String? = null,
    @SerializedName("recommendation_shelf_enabled") val isRecommendationShelfEnabled: Boolean = true,
    @SerializedName("smart_tile_url") val smartTitleUrl: String? = null,
    @SerializedName("smart_tile_bff_enabled") val smartTileBFFEnabled: Boolean = false,
    @SerializedName("video_progress_save_interval") val videoProgressSaveInterval: Int = 0,
    @SerializedName("ads_metadata_service_base_url") val adsMetadaServiceBaseUrl: String? = null,
    @SerializedName("bff_base_url") val bffBaseUrl: String? = null,
    @SerializedName("conveyor_env") val conveyorEnv: String? = null,
    @SerializedName("is_google_auth_enabled") val isGoogleAuthEnabled: Boolean = false,
    @SerializedName("launchdarkly_key") val launchDarklyKey: String? = null,
    @SerializedName("launchdarkly_user_key") val launchDarklyUserKey: String? = null,
    @SerializedName("launchdarkly_wait_seconds") val launchDarklyWaitSeconds: Int = 0,
    @SerializedName("is_launchdarkly_enabled") val isLaunchDarklyEnabled: Boolean = false,
    @SerializedName("oneApp") val isOneApp: Boolean = false,
    @SerializedName("gardatix") val gardatixKey: String? = null,
    @SerializedName("schedule_url") val scheduleUrl: String? = null,
    @SerializedName("terms_of_use_title") val termsOfUseTitle: String? = null,

    @SerializedName("email_preferences_url")
    val emailPreferences: String? = null,
    @SerializedName("video_viewing_policy_url")
    val videoViewingPolicyUrl: String? = null,
    @SerializedName("video_viewing_policy_url_es")
    val videoViewingPolicyUrlEs: String? = null,
    @SerializedName("accessability_url")
    val accessabilityUrl: String? = null,
    @SerializedName("accessability_url_es")
    val accessabilityUrlEs: String? = null,

    @SerializedName("timestamp") var timestamp: Long = 0,

    @SerializedName("apple_sso_client_id") val appleSSOClientId: String? = null,
    @SerializedName("apple_sso_redirect_uri") val appleSSORedirectUri: String? = null,

    @SerializedName("zero_bounce_base_url") val zeroBounceBaseUrl: String? = null,
    @SerializedName("zero_bounce_enabled") val isZeroBounceEnabled: Boolean?,

    @SerializedName("peacock_app_destination") val peacockAppDestination: String?,
    @SerializedName("gardatix_public_url") val gardatixPublicUrl: String?,
    @SerializedName("gardatix_get_hashes_url") val gardatixGetHashesUrl: String?,
    @SerializedName("gardatix_direct_url") val gardatixDirectUrl: String?,
    @SerializedName("gardatix_dagda_url") val gardatixDagdaUrl: String?,

    @SerializedName("device_update_modal_header") val deviceUpdateModalHeader: String?,
    @SerializedName("device_update_modal_sub_header") val deviceUpdateModalSubHeader: String?,
    @SerializedName("device_update_modal_body_header_1") val  deviceUpdateModalBodyHeaderOne: String?,
    @SerializedName("device_update_modal_body_copy_line_1") val deviceUpdateModalBodyCopyOne: String?,
    @SerializedName("device_update_modal_body_header_2") val  deviceUpdateModalBodyHeaderTwo: String?,
    @SerializedName("device_update_modal_body_copy_line_2") val deviceUpdateModalBodyCopyTwo: String?,
    @SerializedName("amazon_sso_companion_app_minversion") val amazonSSOCompanionMinVer: Int =0,
    @SerializedName("peacock_package_destination") val peacockPackageDestination: String?,

    @SerializedName("peacock_account_url") var peacockAccountUrl: String?,
    @SerializedName("peacock_account_api_key") var peacockAccountApiKey: String?,
    @SerializedName("peacock_sign_up_header") var peacockSignUpHeader: String?,
    @SerializedName("peacock_sign_up_body") var peacockSignUpBody: String?,
    @SerializedName("peacock_sign_up_header_with_password") var peacockSignUpHeaderWithPassword: String?,
    @SerializedName("peacock_sign_up_body_with_password") var peacockSignUpBodyWithPassword: String?,
    @SerializedName("peacock_sign_up_header_es") var peacockSignUpHeaderEs: String?,
    @SerializedName("peacock_sign_up_body_es") var peacockSignUpBodyEs: String?,
    @SerializedName("peacock_sign_up_header_with_password_es") var peacockSignUpHeaderWithPasswordEs: String?,
    @SerializedName("peacock_sign_up_body_with_password_es") var peacockSignUpBodyWithPasswordEs: String?,
    @SerializedName("ca_notice") var caNotice: String? = null,
    @SerializedName("ca_notice_es") var caNoticeEs: String? = null,

    @SerializedName("iterable_brand_enabled") var iterableBrandEnabled: Boolean = false,

    @SerializedName("ad_choices") val adChoices: String? = null,
    @SerializedName("ad_choices_es") val adChoicesEs: String? = null,
    @SerializedName("geo_url") val GeoUrl: String? = null,
    @SerializedName("token_verifier_url") val tokenVerifierUrl: String? = null,
    @SerializedName("mvpd_base_url") val mvpdBaseUrl: String? = null,

    @SerializedName("iterable_prefers_user_id") val iterablePrefersUserId: Boolean = false,
    @SerializedName("idmServiceUser") val idmServiceUser: String? = null,
    @SerializedName("idmKey") val idmKey: String? = null,

    @SerializedName("sleBingeJitterMin") val sleBingeJitterMin: Int? = null,
    @SerializedName("sleBingeJitterMax") val sleBingeJitterMax: Int? = null,
) : Serializable
