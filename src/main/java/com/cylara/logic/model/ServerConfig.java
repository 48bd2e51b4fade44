/*
 * Holds a server-delivered configuration record whose fields are filled from JSON, with each Gson
 * @SerializedName value naming the key read into the field below it. Callers only read values,
 * through getters, and most getters return the stored field unchanged. Two methods do more:
 * getParkApiUrl trims a trailing slash and writes the trimmed value back into the field, and
 * isLiveVideoEnabled turns a string flag into a boolean. Other string flags, such as
 * nielsenEnabled and liveDenialPromptEnabled, are handed out raw for callers to interpret.
 */
package com.cylara.logic.model;

import com.google.gson.annotations.SerializedName;
import com.cylara.logic.jsonapi.Resource;
import org.apache.commons.lang.StringUtils;

/**
 * There are no setters, so every value comes from the parsed payload or from a field default. A
 * key missing from the JSON leaves its field at the Java default (null, 0 or false) unless the
 * field declares an initializer. When the object is built through its constructor, two fields keep
 * initializer values instead: the notification importance, which keeps -1, and the recommendation
 * shelf flag, which keeps true.
 */
public class ServerConfig extends Resource {

    /**
     * Gson matches the JSON key given in the annotation, not the Java field name. Renaming a field
     * is therefore harmless to parsing. Editing an annotation string changes which key is read,
     * and if the payload has no such key the field silently stays at its default.
     */
    @SerializedName("facebook_id")
    String facebookId;
    @SerializedName("mixpanel_token")
    String mixpanelToken;
    @SerializedName("mixpanel_google_project_number")
    String mixpanelGoogleProjectNumber;
    @SerializedName("about")
    String about;
    @SerializedName("privacy_policy")
    String privacyPolicy;
    @SerializedName("terms_conditions")
    String termsConditions;
    @SerializedName("faq")
    String faq;
    @SerializedName("privacy_policy_es")
    String privacyPolicyEs;
    @SerializedName("terms_conditions_es")
    String termsConditionsEs;
    @SerializedName("faq_es")
    String faqEs;
    @SerializedName("nbc_contact_us")
    String contactUs;
    @SerializedName("activation_page_text")
    String activationPageText;
    @SerializedName("activation_page_text_es")
    String activationPageTextEs;
    @SerializedName("activation_url")
    String activationUrl;
    @SerializedName("activation_url_es")
    String activationUrlEs;
    @SerializedName("mparticle_key")
    String mparticleKey;
    @SerializedName("min_version_number")
    String minVersionNumber;
    @SerializedName("forced_update_header")
    String forcedUpdateHeader;
    @SerializedName("forced_update_description")
    String forcedUpdateDescription;
    @SerializedName("forced_update_button_text")
    String forcedUpdateButtonText;
    @SerializedName("forced_update_button_destination")
    String forcedUpdateButtonDestination;
    @SerializedName("nbc_auth_reset_password_url")
    String nbcAuthResetPasswordUrl;
    @SerializedName("mvpd_service_domain")
    String mvpdServiceDomain;
    /**
     * Fields marked private, like this one, can only be read through their getters. The unmarked
     * fields are package-private, so other classes in com.cylara.logic.model can read them
     * directly and bypass any logic in an accessor.
     */
    @SerializedName("terms_of_use_title")
    private String termsOfUseTitle;
    @SerializedName("accessability_url")
    private String accessabilityUrl;
    @SerializedName("accessability_url_es")
    private String accessabilityUrlEs;
    /**
     * Package code that reads this field directly sees the untrimmed URL until getParkApiUrl has
     * run at least once, because that getter is what rewrites the field.
     */
    @SerializedName("park_api_url")
    String parkApiUrl;
    @SerializedName("image_base_url")
    String imageBaseUrl;
    /**
     * This is parsed as a whole number, and a missing key yields 0. Nothing in this class rejects
     * zero or negative values.
     */
    @SerializedName("video_progress_save_interval")
    int videoProgressSaveInterval;
    @SerializedName("image_policy")
    String imgPolicy;
    @SerializedName("gardatix")
    private String gardatixKey;
    @SerializedName("bff_base_url")
    private String bffBaseUrl;
    @SerializedName("smart_tile_bff_enabled")
    boolean smartTileBFFEnabled;
    @SerializedName("nbc_android_homepage_collection")
    String nbcAndroidHomepageCollection;
    @SerializedName("nbc_android_tv_homepage_collection")
    String nbcAndroidTVCollection;
    @SerializedName("do_not_sell_my_personal_info")
    String doNotSellMyPersonalInfo;
    @SerializedName("do_not_sell_my_personal_info_es")
    String doNotSellMyPersonalInfo_es;
    @SerializedName("leanplum_notification_channel_id")
    String leanplumNotificationChannelId;
    @SerializedName("leanplum_notification_channel_name")
    String leanplumNotificationChannelName;
    /**
     * -1 is what remains when the key is absent, which keeps "not sent" apart from the 0 an int
     * field would otherwise default to.
     */
    @SerializedName("leanplum_notification_channel_importance")
    int leanplumNotificationChannelImportance = -1;
    @SerializedName("ads_metadata_service_base_url")
    String adsMetadaServiceBaseUrl;
    @SerializedName("idm_host")
    String idmBaseUrl;
    @SerializedName("idm_bouncer")
    String idmBouncer;
    @SerializedName("idm_timeout")
    int idmTimeout;
    @SerializedName("idm_polling")
    int idmPolling;
    @SerializedName("idm_realm")
    String idmRealm;
    @SerializedName("identity_success_line1")
    String firstSuccessLine;
    @SerializedName("identity_success_line2")
    String secondSuccessLine;
    @SerializedName("identity_success_line3")
    String thirdSuccessLine;
    @SerializedName("idm_disabled")
    boolean idmDisabled;
    @SerializedName("idm_secret")
    String idmSecret;
    @SerializedName("vsk_id")
    String vskId;
    @SerializedName("feedback_email_address_android")
    String feedbackEmailAddressAndroid;
    @SerializedName("feedback_email_address_androidtv")
    String feedbackEmailAddressAndroidtv;
    @SerializedName("feedback_email_address_firetv")
    String feedbackEmailAddressFiretv;
    @SerializedName("feedback_email_address_firetablet")
    String feedbackEmailAddressFiretablet;
    @SerializedName("idm_service")
    String idmService;
    @SerializedName("idm_selfservice")
    String idmSelfService;
    @SerializedName("identity_enabled")
    boolean nbcIdentityEnabled;
    @SerializedName("park_api_base_url")
    private String parkApiBaseUrl;
    @SerializedName("is_launchdarkly_enabled")
    private boolean isLaunchDarklyEnabled;
    @SerializedName("launchdarkly_key")
    private String launchDarklyKey;
    @SerializedName("launchdarkly_user_key")
    private String launchDarklyUserKey;
    @SerializedName("launchdarkly_wait_seconds")
    private int launchDarklyWaitSeconds;
    @SerializedName("endcard_countdown_timer")
    int endcardCountdownTimer;
    /**
     * This is kept as a String and returned unchanged by getLiveDenialPromptEnabled, with no
     * boolean conversion in this class.
     */
    @SerializedName("live_access_denial_prompt")
    String liveDenialPromptEnabled;
    /**
     * Stored as a String rather than a boolean; within this class it is interpreted only by
     * isLiveVideoEnabled, which treats an absent or empty value as enabled.
     */
    @SerializedName("LS")
    String liveVideoEnabled;
    @SerializedName("nbc_app_collection_of_end_card_recommendations")
    String nbcAndroidEndCardRecommendationCollection;
    @SerializedName("nr")
    boolean isProfilerEnabled;
    @SerializedName("manage_my_account_url")
    String manageMyAccountUrl;
    @SerializedName("algolia_search_index")
    String algolia_search_index;
    /**
     * Initialized to true, so a payload without this key leaves the shelf flag on, unlike the
     * other boolean flags here, which fall back to false.
     */
    @SerializedName("recommendation_shelf_enabled")
    boolean isRecommendationShelfEnabled = true;
    @SerializedName("recommendation_shelf_url")
    String recommendationShelfUrl;
    @SerializedName("cpc_prod_release_key")
    String cpcProdReleaseKey;
    @SerializedName("cpc_prod_release_environment")
    String cpcProdReleaseEviroment;
    /**
     * Returned as-is by getNielsenEnabled; unlike liveVideoEnabled, no string-to-boolean rule is
     * applied to it here.
     */
    @SerializedName("nielsen_enabled")
    String nielsenEnabled;
    @SerializedName("schedule_url")
    private String scheduleUrl;
    /**
     * This key is camel-case, unlike most of the snake_case keys around it, so the payload must
     * spell it exactly this way for the field to be filled.
     */
    @SerializedName("idmVersion")
    int idmVersion;
    @SerializedName("is_google_auth_enabled")
    private boolean isGoogleAuthEnabled;
    @SerializedName("video_viewing_policy_url")
    private String videoViewingPolicyUrl;
    @SerializedName("video_viewing_policy_url_es")
    private String videoViewingPolicyUrlEs;
    @SerializedName("email_preferences_url")
    private String emailPreferences;
    @SerializedName("smart_tile_url")
    String smartTitleUrl;
    @SerializedName("oneApp")
    private boolean isOneApp;

    public String getAbout() {
        return about;
    }

    public String getAccessabilityUrl() {
        return accessabilityUrl;
    }

    public String getAccessabilityUrlEs() {
        return accessabilityUrlEs;
    }

    public String getActivationPageText() {
        return activationPageText;
    }

    public String getActivationPageTextEs() {
        return activationPageTextEs;
    }

    public String getActivationUrl() {
        return activationUrl;
    }

    public String getActivationUrlEs() {
        return activationUrlEs;
    }

    public String getAdsMetadaServiceBaseUrl() {
        return adsMetadaServiceBaseUrl;
    }

    public String getAlgoliaSearchIndex() {
        return algolia_search_index;
    }

    public String getBffBaseUrl() {
        return bffBaseUrl;
    }

    public String getContactUs() {
        return contactUs;
    }

    public String getCpcProdReleaseEviroment() {
        return cpcProdReleaseEviroment;
    }

    public String getCpcProdReleaseKey() {
        return cpcProdReleaseKey;
    }

    public String getDoNotSellMyPersonalInfo() {
        return doNotSellMyPersonalInfo;
    }

    public String getDoNotSellMyPersonalInfoEs() {
        return doNotSellMyPersonalInfo_es;
    }

    public String getEmailPreferences() {
        return emailPreferences;
    }

    public int getEndcardCountdownTimer() {
        return endcardCountdownTimer;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFaq() {
        return faq;
    }

    public String getFaqEs() {
        return faqEs;
    }

    public String getFeedbackEmailAddressAndroid() {
        return feedbackEmailAddressAndroid;
    }

    public String getFeedbackEmailAddressAndroidtv() {
        return feedbackEmailAddressAndroidtv;
    }

    public String getFeedbackEmailAddressFiretablet() {
        return feedbackEmailAddressFiretablet;
    }

    public String getFeedbackEmailAddressFiretv() {
        return feedbackEmailAddressFiretv;
    }

    public String getFirstSuccessLine() {
        return firstSuccessLine;
    }

    /**
     * This getter is package-private, so only classes in com.cylara.logic.model can read the
     * forced-update destination.
     */
    String getForcedUpdateButtonDestination() {
        // Returned without validation or normalization; null means the payload did not include the
        // key.
        return forcedUpdateButtonDestination;
    }

    public String getForcedUpdateButtonText() {
        return forcedUpdateButtonText;
    }

    public String getForcedUpdateDescription() {
        return forcedUpdateDescription;
    }

    public String getForcedUpdateHeader() {
        return forcedUpdateHeader;
    }

    public String getIdmBaseUrl() {
        return idmBaseUrl;
    }

    public String getIdmBouncer() {
        return idmBouncer;
    }

    public int getIdmPolling() {
        return idmPolling;
    }

    public String getIdmRealm() {
        return idmRealm;
    }

    public String getIdmSecret() {
        return idmSecret;
    }

    public String getIdmSelfService() {
        return idmSelfService;
    }

    public String getIdmService() {
        return idmService;
    }

    public int getIdmTimeout() {
        return idmTimeout;
    }

    public int getIdmVersion() {
        return idmVersion;
    }

    public String getImageBaseUrl() {
        return imageBaseUrl;
    }

    /**
     * Reads the field mapped from the image_policy key; the field is named imgPolicy, so search
     * for that name when tracing uses.
     */
    public String getImagePolicy() { return imgPolicy; }

    public String getLaunchDarklyKey() {
        return launchDarklyKey;
    }

    public String getLaunchDarklyUserKey() {
        return launchDarklyUserKey;
    }

    public int getLaunchDarklyWaitSeconds() {
        return launchDarklyWaitSeconds;
    }

    public String getLeanplumNotificationChannelId() {
        return leanplumNotificationChannelId;
    }

    /**
     * A result of -1 comes from the field initializer and shows that the payload did not supply
     * this key.
     */
    public int getLeanplumNotificationChannelImportance() {
        return leanplumNotificationChannelImportance;
    }

    public String getLeanplumNotificationChannelName() {
        return leanplumNotificationChannelName;
    }

    public String getLiveDenialPromptEnabled() {
        return liveDenialPromptEnabled;
    }

    public String getManageMyAccountUrl() {
        return manageMyAccountUrl;
    }

    /**
     * Package-private and returned as the raw String; this class does no version parsing or
     * comparison.
     */
    String getMinVersionNumber() {
        return minVersionNumber;
    }

    public String getMixpanelGoogleProjectNumber() {
        return mixpanelGoogleProjectNumber;
    }

    public String getMixpanelToken() {
        return mixpanelToken;
    }

    public String getMparticleKey() {
        return mparticleKey;
    }

    public String getMvpdServiceDomain() {
        return mvpdServiceDomain;
    }

    public String getNBCAuthResetPasswordUrl() {
        return nbcAuthResetPasswordUrl;
    }

    public String getNbcAndroidEndCardRecommendationCollection() {
        return nbcAndroidEndCardRecommendationCollection;
    }

    public String getNbcAndroidHomepageCollection() {
        return nbcAndroidHomepageCollection;
    }

    public String getNielsenEnabled() {
        return nielsenEnabled;
    }

    public String getParkApiBaseUrl() {
        return parkApiBaseUrl;
    }

    /**
     * Unlike the other getters, this one changes state: the trimmed string replaces the stored
     * field. Later direct reads within the package therefore see the trimmed form, and a null
     * field is returned as null.
     */
    public String getParkApiUrl() {
        // Strip a trailing slash from the configured URL
        if (parkApiUrl != null && parkApiUrl.endsWith("/")) {
            // Only one slash is removed per call, but the result is stored, so repeated calls keep
            // trimming. For example, "x//" becomes "x/" on the first call and "x" on the second,
            // and "/" alone becomes the empty string.
            parkApiUrl = parkApiUrl.substring(0, parkApiUrl.length() - 1);
        }
        return parkApiUrl;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getPrivacyPolicyEs() {
        return privacyPolicyEs;
    }

    public String getRecommendationShelfUrl() {
        return recommendationShelfUrl;
    }

    public String getScheduleUrl() {
        return scheduleUrl;
    }

    public String getSecondSuccessLine() {
        return secondSuccessLine;
    }

    public String getSmartTitleUrl() {
        return smartTitleUrl;
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public String getTermsConditionsEs() {
        return termsConditionsEs;
    }

    public String getTermsOfUseTitle() {
        return termsOfUseTitle;
    }

    public String getThirdSuccessLine() {
        return thirdSuccessLine;
    }

    public int getVideoProgressSaveInterval() {
        return videoProgressSaveInterval;
    }

    public String getVideoViewingPolicyUrl() {
        return videoViewingPolicyUrl;
    }

    public String getVideoViewingPolicyUrlEs() {
        return videoViewingPolicyUrlEs;
    }

    public String getGardatixKey() {
        return gardatixKey;
    }

    public String getVskId() {
        return vskId;
    }

    public boolean isGoogleAuthEnabled() {
        return isGoogleAuthEnabled;
    }

    /**
     * Returns the field read from identity_enabled. It is independent of idmDisabled; this class
     * does not combine the two flags.
     */
    public boolean isIdentityEnabled() {
        return nbcIdentityEnabled;
    }

    public boolean isLaunchDarklyEnabled() {
        return isLaunchDarklyEnabled;
    }

    /**
     * This returns true when liveVideoEnabled is empty. When it is not, it returns
     * true only if the value is exactly "true", compared case-sensitively, so "TRUE" or "1" yield
     * false. The left operand calls equals only when the value is not empty.
     */
    public boolean isLiveVideoEnabled() {
        // StringUtils.isEmpty counts both null and "" as empty, so a payload without the key
        // reports live video as enabled. Tracing "false": the left side gives true && false, which
        // is false, and the right side is false, so the method returns false. For null, the left
        // side short-circuits to false and the right side returns true.
        return (!StringUtils.isEmpty(liveVideoEnabled) && liveVideoEnabled.equals("true")) || StringUtils.isEmpty(liveVideoEnabled);
    }

    public boolean isOneApp() {
        return isOneApp;
    }

    public boolean isProfilerEnabled() {
        return isProfilerEnabled;
    }

    /**
     * Reports true when the key was absent, because of the field's initializer, while the other
     * boolean getters report false in that case.
     */
    public boolean isRecommendationShelfEnabled() {
        return isRecommendationShelfEnabled;
    }

    public boolean isSmartTileBFFEnabled() {
        return smartTileBFFEnabled;
    }
}
