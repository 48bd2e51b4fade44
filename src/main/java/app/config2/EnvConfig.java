/*
 * Holds process-wide app settings in one lazily created singleton. Each value comes from a loaded
 * AppConfig when one is set, and otherwise from bundled Android resources or fixed literals.
 * setContext must run before any resource-backed getter. setConfig or onRestoreInstanceState
 * switches getters from defaults to config values, and destroy drops the config again.
 * Locale-dependent getters read the preferred language from AppPrefs on every call and choose the
 * Spanish variant for "es". A stage flag picks staging or production keys and endpoints, while
 * device details, version and client id are plain values that other code sets.
 */
package app.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.config.model.AppConfig;
import com.cylara.logic.model.ForceUpdateModel;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.config5.DeviceType;
import app.logging.Log2;
import analytics3.AppPrefs;
import app.resources10.R;

/**
 * Almost every getter follows one rule: use the config field when appConfig is non-null and that
 * field is non-null, else the bundled resource or literal. Some getters instead treat zero,
 * negative or empty values as unset.
 */
public class EnvConfig {

    private static final String TAG = "EnvConfig";
    /**
     * Dereferenced by nearly every getter, so a call before setContext throws
     * NullPointerException; callers can check isContextMissing first.
     */
    private Context context;
    /**
     * getVersionCode expects dot-separated numeric parts, optionally followed by a dash suffix,
     * and getUserAgent appends it as is.
     */
    private String version;
    private String deviceModel;
    private String deviceId;
    private String deviceName;
    /**
     * Defaults to false, so staging search, analytics keys and index names are used only after
     * setStage(true).
     */
    private boolean stage;
    // the auth session's id, which the splash sets once the auth config is loaded
    private String clientId;
    private static final String CHROMECAST_RECEIVER_PREF = "chromecast_receiver_id";
    /**
     * Null until setConfig or a restore supplies one, and destroy sets it back to null; while
     * null, getters fall back to resources or literals.
     */
    private AppConfig appConfig;
    private static EnvConfig instance;
    private boolean debugMode = false;
    // whether the current screen was opened from a deep link; search clears it before it opens
    // the player or a show
    private boolean openedFromDeepLink;

    /**
     * Synchronized so that concurrent first calls create only one instance; the setters and fields
     * below are not synchronized.
     */
    public static synchronized EnvConfig getInstance() {
        if (instance == null) {
            instance = new EnvConfig();
        }
        return instance;
    }

    /**
     * Reads shared preferences directly, so it returns null until setChromecastReceiverId has
     * stored a value.
     */
    public String getChromecastReceiverId() {
        return AppPrefs.getPreferences().getString(CHROMECAST_RECEIVER_PREF, null);
    }

    @Nullable
    public String getPeacockSignUpHeader() {
        if (appConfig == null) {
            return context.getResources().getString(R.string.default_peacock_sign_up_header);
        } else {
            return "es".equals(getLocale()) ? appConfig.getPeacockSignUpHeaderEs() : appConfig.getPeacockSignUpHeader();
        }
    }

    @Nullable
    public String getPeacockSignUpBody() {
        if (appConfig == null) {
            return context.getResources().getString(R.string.default_peacock_sign_up_body);
        } else {
            return "es".equals(getLocale()) ? appConfig.getPeacockSignUpBodyEs() : appConfig.getPeacockSignUpBody();
        }
    }

    /**
     * The resource is read before the config check, so a missing context fails even when the
     * config supplies the key.
     */
    public String getCpcAppKey() {
        String cpcAppKey = context.getResources().getString(R.string.cpc_app_key);
        return appConfig != null && appConfig.getCpcProdReleaseKey() != null ? appConfig.getCpcProdReleaseKey() : cpcAppKey;
    }

    public String getContactUsUrl() {
        String signUpPasswordFormat = context.getResources().getString(R.string.contact_us_link);
        return appConfig != null &&  appConfig.getContactUs() != null ? appConfig.getContactUs() : signUpPasswordFormat;
    }

    @Nullable
    public String getPeacockSignUpHeaderWithPassword() {
        if (appConfig == null) {
            return context.getResources().getString(R.string.default_peacock_sign_up_header_with_password);
        } else {
            return "es".equals(getLocale()) ? appConfig.getPeacockSignUpHeaderWithPasswordEs() : appConfig.getPeacockSignUpHeaderWithPassword();
        }
    }

    @Nullable
    public String getPeacockSignUpBodyWithPassword() {
        if (appConfig == null) {
            return context.getResources().getString(R.string.default_peacock_sign_up_body_with_password);
        } else {
            return "es".equals(getLocale()) ? appConfig.getPeacockSignUpBodyWithPasswordEs() : appConfig.getPeacockSignUpBodyWithPassword();
        }
    }

    /**
     * Falls back to the literal "PROD" whatever the stage flag says.
     */
    public String getCpcEnvironment() {
        return appConfig != null && appConfig.getCpcProdReleaseEviroment() != null ? appConfig.getCpcProdReleaseEviroment() : "PROD";
    }

    public String getCpcAppSecret() {
        return context.getResources().getString(R.string.cpc_app_secret);
    }

    public String getPeacockAppDestination() {
        return appConfig != null && appConfig.getPeacockAppDestination() != null ? appConfig.getPeacockAppDestination() : "https://smart.link/tlykyp5179e1o";
    }

    public String getPeacockPackageDestination() {
        return appConfig != null && appConfig.getPeacockPackageDestination() != null ? appConfig.getPeacockPackageDestination() : "com.peacocktv.peacockandroid";
    }

    public String getPeacockPrivacyPolicyUrl() {
        return context.getResources().getString(R.string.peacock_privacy_policy_url);
    }

    public String getPeacockTermsOfUseUrl() {
        return context.getResources().getString(R.string.peacock_terms_of_use_url);
    }

    /**
     * Chooses the endpoint only from the stage flag; config is not consulted.
     */
    public String getSearchUrl() {
        return stage ? "https://search-stage.example/search" : "https://search.example/search";
    }

    public String getBrandName() {
        return context.getResources().getString(R.string.cpc_config_brand_name);
    }

    /**
     * DeviceType codes 2, 3 and 4 each map to their own platform string. Any other code keeps
     * "android", and that string also becomes part of the Algolia index names built below.
     */
    public String getPlatformName() {
        String platformName = "android";
        switch (DeviceType.getInstance().getType()) {
            case 2:
                platformName = "fireTablet";
                break;
            case 3:
                platformName = "androidTV";
                break;
            case 4:
                platformName = "fireTV";
                break;
        }

        return platformName;
    }

    public String getDeepLinkingBrandUrl() {
        return context.getString(R.string.deep_linking_brand_url);
    }

    /**
     * The dns_format_url format gets two positional arguments: first the locale-resolved privacy
     * policy URL, then the intake endpoint. Changing their order changes which value lands in
     * which placeholder.
     */
    public String getDnsPrivacyPolicyUrl() {
        String privacyEndpoint = context.getResources().getString(R.string.privacy_policy_intake);
        String privacyPolicyFormat = context.getResources().getString(R.string.dns_format_url);

        return String.format(privacyPolicyFormat, getPrivacyPolicyUrl(), privacyEndpoint);
    }

    @NonNull
    public String getDeviceUpdateModalBodyCopyOne() {
        return appConfig != null && appConfig.getDeviceUpdateModalBodyCopyOne() != null ? appConfig.getDeviceUpdateModalBodyCopyOne() : context.getResources().getString(R.string.dialog_device_update_sub_header_1_copy);
    }

    /**
     * Switching on a String requires getLocale to return non-null, unlike the "es".equals checks
     * elsewhere. In the "es" branch a missing Spanish config field falls back to the bundled
     * resource, not to the English config value.
     */
    public String getPrivacyPolicyUrl() {
        String privacyPolicyUrlFormat = context.getResources().getString(R.string.privacy_policy_url);
        String locale = getLocale();
        switch (locale) {
            case "es":
                return appConfig != null && appConfig.getPrivacyPolicyEs() != null ? appConfig.getPrivacyPolicyEs() : privacyPolicyUrlFormat;
            default:
                return appConfig != null && appConfig.getPrivacyPolicy() != null ? appConfig.getPrivacyPolicy() : privacyPolicyUrlFormat;
        }
    }

    @NonNull
    public String getDeviceUpdateModalBodyCopyTwo() {
        return appConfig != null && appConfig.getDeviceUpdateModalBodyCopyTwo() != null ? appConfig.getDeviceUpdateModalBodyCopyTwo() : context.getResources().getString(R.string.dialog_device_update_sub_header_2_copy);
    }

    public String getMvpdServiceDomain() {
        return appConfig != null && appConfig.getMvpdServiceDomain() != null ? appConfig.getMvpdServiceDomain() : context.getResources().getString(R.string.provider_image_base_url);
    }

    @NonNull
    public String getDeviceUpdateModalBodyHeaderOne() {
        return appConfig != null && appConfig.getDeviceUpdateModalBodyHeaderOne() != null ? appConfig.getDeviceUpdateModalBodyHeaderOne() : context.getResources().getString(R.string.dialog_device_update_header_1);
    }

    public String getScheduleUrl() {
        String scheduleUrlFormat = context.getResources().getString(R.string.schedule_url);
        return appConfig != null && appConfig.getScheduleUrl() != null ? appConfig.getScheduleUrl() : scheduleUrlFormat;
    }

    @NonNull
    public String getDeviceUpdateModalBodyHeaderTwo() {
        return appConfig != null && appConfig.getDeviceUpdateModalBodyHeaderTwo() != null ? appConfig.getDeviceUpdateModalBodyHeaderTwo() : context.getResources().getString(R.string.dialog_device_update_header_2);
    }

    public String getDeviceName() {
        return deviceName;
    }

    @NonNull
    public String getDeviceUpdateModalHeader() {
        return appConfig != null && appConfig.getDeviceUpdateModalHeader() != null ? appConfig.getDeviceUpdateModalHeader() : context.getResources().getString(R.string.dialog_device_update_header);
    }

    /**
     * Drops any dash suffix, then pads every part after the first to three digits. For example,
     * "4.12.3-beta" becomes "4" + "012" + "003" = 4012003. A non-numeric part, or a result beyond
     * int range, throws NumberFormatException, and a null version throws NullPointerException.
     */
    public int getVersionCode() {
        StringBuilder sb = new StringBuilder();
        String[] versionParts = version.split("-")[0].split("\\.");
        sb.append(versionParts[0]);
        for (int i = 1; i < versionParts.length; i++) {
            sb.append(String.format(Locale.getDefault(), "%03d", Integer.parseInt(versionParts[i])));
        }
        return Integer.valueOf(sb.toString());
    }

    @NonNull
    public String getDeviceUpdateModalSubHeader() {
        return appConfig != null && appConfig.getDeviceUpdateModalSubHeader() != null ? appConfig.getDeviceUpdateModalSubHeader() : context.getResources().getString(R.string.dialog_device_update_sub_header_copy);
    }

    /**
     * The config value is a nullable Integer that is unboxed after the null check; 0 is used when
     * it is absent.
     */
    public int getSleBingeJitterMax() {
        return appConfig != null && appConfig.getSleBingeJitterMax() != null ? appConfig.getSleBingeJitterMax() : 0;
    }

    /**
     * Same two-argument format as getDnsPrivacyPolicyUrl, with the locale-resolved do-not-sell URL
     * as the first argument.
     */
    public String getDnsDoNotSellUrl() {
        String privacyEndpoint = context.getResources().getString(R.string.privacy_policy_intake);
        String privacyPolicyFormat = context.getResources().getString(R.string.dns_format_url);

        return String.format(privacyPolicyFormat, getDoNotSellUrl(), privacyEndpoint);
    }

    public int getSleBingeJitterMin() {
        return appConfig != null && appConfig.getSleBingeJitterMin() != null ? appConfig.getSleBingeJitterMin() : 0;
    }

    /**
     * Same locale rule as getPrivacyPolicyUrl: "es" uses the _es config field, every other
     * language uses the plain one, and both fall back to the same bundled resource.
     */
    public String getDoNotSellUrl() {
        String privacyPolicyUrlFormat = context.getResources().getString(R.string.do_not_sell_my_personal_info_url);
        String locale = getLocale();
        switch (locale) {
            case "es":
                return appConfig != null && appConfig.getDoNotSellMyPersonalInfo_es() != null ? appConfig.getDoNotSellMyPersonalInfo_es() : privacyPolicyUrlFormat;
            default:
                return appConfig != null && appConfig.getDoNotSellMyPersonalInfo() != null ? appConfig.getDoNotSellMyPersonalInfo() : privacyPolicyUrlFormat;
        }
    }

    public String getTermsOfServiceUrl() {
        return context.getResources().getString(R.string.terms_of_service);
    }

    public String getEmailPreferencesUrl() {
        String emailPreferenceFormat = context.getResources().getString(R.string.email_preferences_url);
        return appConfig != null && appConfig.getEmailPreferences() != null ? appConfig.getEmailPreferences() : emailPreferenceFormat;
    }

    /**
     * Same locale split and shared fallback resource as getPrivacyPolicyUrl.
     */
    public String getTermsOfUseUrl() {
        String urlFormat = context.getResources().getString(R.string.terms_of_use_url);
        String locale = getLocale();
        switch (locale) {
            case "es":
                return appConfig != null && appConfig.getTermsConditionsEs() != null ? appConfig.getTermsConditionsEs() : urlFormat;
            default:
                return appConfig != null && appConfig.getTermsConditions() != null ? appConfig.getTermsConditions() : urlFormat;
        }
    }

    public String getFacebookClientToken() {
        String token = context.getString(R.string.facebook_client_token);
        return appConfig != null && appConfig.getFacebookClientToken() != null ? appConfig.getFacebookClientToken() : token;
    }

    @NonNull
    public String getTokenVerifierUrl() {
        return appConfig != null && appConfig.getTokenVerifierUrl() != null ? appConfig.getTokenVerifierUrl() : "https://tokenverifier.example/";
    }

    public String getFacebookAppId() {
        String id = context.getString(R.string.facebook_app_id);
        return appConfig != null && appConfig.getFacebookId() != null ? appConfig.getFacebookId() : id;
    }

    public String getUserAgent() {
        return buildUserAgent();
    }

    /**
     * Returns null whenever no config is loaded; otherwise each call builds a new ForceUpdateModel
     * from the current config.
     */
    public ForceUpdateModel getSessionConfig() {
        return isConfigMissing() ? null : new ForceUpdateModel(appConfig);
    }

    /**
     * The upper-cased bundled app name picks one of two bundled vsk_id resources. A config vskId,
     * when present, overrides both.
     */
    public String getVskId() {
        String vskId = getInstance().getBffAppName().toUpperCase().equals("NBC") ?
                context.getString(R.string.vsk_id_nbc) : context.getString(R.string.vsk_id_bravo);
        return appConfig != null && appConfig.getVskId() != null ? appConfig.getVskId() : vskId;
    }

    /**
     * Plain concatenation, so a version that was never set appends the text "null".
     */
    private String buildUserAgent() {
        return context.getResources().getString(R.string.request_header_user_agent) + getVersion();
    }

    /** The base URL of the localized provider list (entitlements); null when the config names none. */
    public String getMvpdBaseUrl() {
        return appConfig != null ? appConfig.getMvpdBaseUrl() : null;
    }

    @NonNull
    public String getGeoUrl() {
        return appConfig != null && appConfig.getGeoUrl() != null ? appConfig.getGeoUrl() : "https://geolocation.example/";
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getHmacSecret() {
        return context.getResources().getString(R.string.hmac_secret);
    }

    public String getVersion() {
        return version;
    }

    public boolean getIterablePrefersUserId() {
        // Defaults to false without a config; with a config the config flag alone decides.
        return appConfig != null && appConfig.getIterablePrefersUserId();
    }

    public String getIdmBaseUrl() {
        String idmCoreUrl = context.getResources().getString(R.string.nbc_auth_base_url);
        return appConfig != null && appConfig.getIdmBaseUrl() != null ? appConfig.getIdmBaseUrl() : idmCoreUrl;
    }

    /**
     * The format must hold one %s, which receives "version (model)". For example, "App/%s" with
     * version 7.1.0 and model ModelX gives "App/7.1.0 (ModelX)".
     */
    public String formatUserAgent(@NonNull String useAgentFormat) {
        return String.format(useAgentFormat, getVersion() + " (" + getDeviceModel() + ")");
    }

    /**
     * A zero or negative config value counts as unset and yields 10.
     */
    public int getIdmPolling() {
        return appConfig != null && appConfig.getIdmPolling() > 0 ? appConfig.getIdmPolling() : 10;
    }

    /**
     * The config value is in seconds and is converted to milliseconds. For example, 30 gives
     * 30000, and a missing or non-positive value gives 120000.
     */
    public int getVideoProgressSaveIntervalMs() {
        return appConfig != null && appConfig.getVideoProgressSaveInterval() > 0 ? appConfig.getVideoProgressSaveInterval() * 1000 : 120 * 1000;
    }

    public String getIdmRealm() {
        String idmAuthRealm = context.getResources().getString(R.string.idm_realm);
        return appConfig != null && appConfig.getIdmRealm() != null ? appConfig.getIdmRealm() : idmAuthRealm;
    }

    /**
     * Same locale split and shared fallback resource as getPrivacyPolicyUrl.
     */
    public String getVideoViewingPolicyUrl() {
        String videoViewingPolicy = context.getResources().getString(R.string.video_viewing_policy_url);
        String locale = getLocale();
        switch (locale) {
            case "es":
                return appConfig != null && appConfig.getVideoViewingPolicyUrlEs() != null ? appConfig.getVideoViewingPolicyUrlEs() : videoViewingPolicy;
            default:
                return appConfig != null && appConfig.getVideoViewingPolicyUrl() != null ? appConfig.getVideoViewingPolicyUrl() : videoViewingPolicy;
        }
    }

    public String getIdmSelfServiceUrl() {
        String idmOpenUrl = context.getResources().getString(R.string.nbc_auth_open_idm_url);
        return appConfig != null && appConfig.getIdmSelfService() != null ? appConfig.getIdmSelfService() : idmOpenUrl;
    }

    /**
     * The zone offset is formatted from the current time on every call, so the index name follows
     * device time-zone and daylight-saving changes. The format takes the environment ("stage" or
     * "prod") first and the offset second.
     */
    public String getAlgoliaAllDatesLiveIndex() {
        String gmtTimeZone = new SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(System.currentTimeMillis());
        String viewAllDatesLiveIndexFormat = context.getResources().getString(R.string.algolia_view_all_dates_live_index);
        return String.format(viewAllDatesLiveIndexFormat, stage ? "stage" : "prod", gmtTimeZone);
    }

    public String getIdmServiceUrl() {
        String idmOpenUrl = context.getResources().getString(R.string.nbc_auth_open_am_url);
        return appConfig != null && appConfig.getIdmService() != null ? appConfig.getIdmService() : idmOpenUrl;
    }

    /**
     * Same construction as getAlgoliaAllDatesLiveIndex, but with the replay index format.
     */
    public String getAlgoliaAllDatesReplayIndex() {
        String gmtTimeZone = new SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(System.currentTimeMillis());
        String viewAllDatesReplaysIndexFormat = context.getResources().getString(R.string.algolia_view_all_dates_replay_index);
        return String.format(viewAllDatesReplaysIndexFormat, stage ? "stage" : "prod", gmtTimeZone);
    }

    /**
     * A zero or negative config value counts as unset and yields 600.
     */
    public int getIdmTimeout() {
        return appConfig != null && appConfig.getIdmTimeout() > 0 ? appConfig.getIdmTimeout() : 600;
    }

    /**
     * The format receives the environment first and the platform name from getPlatformName second,
     * so device type changes the index.
     */
    public String getAlgoliaAllLiveIndex() {
        String viewAllLiveIndexFormat = context.getResources().getString(R.string.algolia_view_all_live_index);
        return String.format(viewAllLiveIndexFormat, stage ? "stage" : "prod", getPlatformName());
    }

    /**
     * A zero or negative config value counts as unset and yields 2.
     */
    public int getIdmVersion() {
        return appConfig != null && appConfig.getIdmVersion() > 0 ? appConfig.getIdmVersion() : 2;
    }

    public String getAlgoliaAllReplaysIndex() {
        String viewAllLiveIndexFormat = context.getResources().getString(R.string.algolia_view_all_replays_index);
        return String.format(viewAllLiveIndexFormat, stage ? "stage" : "prod", getPlatformName());
    }

    public String getIdmKey() {
        return appConfig != null && appConfig.getIdmKey() != null ? appConfig.getIdmKey() : "IDM_KEY_PLACEHOLDER";
    }

    @NonNull
    public String getGardatixGetHashesUrl() {
        return appConfig != null && appConfig.getGardatixGetHashesUrl() != null ? appConfig.getGardatixGetHashesUrl() : "https://www.gardatix.com/get_hashes.php/";
    }

    /**
     * Once cleared, every getter falls back to defaults until setConfig or a restore sets a config
     * again, and isConfigMissing turns true.
     */
    public void destroy() {
        Log2.warn(TAG, "[destroy] #appConfig;");
        this.appConfig = null;
    }

    public String getIdmSecret() {
        String idmAuthSecret = context.getResources().getString(R.string.idm_secret);
        return appConfig != null && appConfig.getIdmSecret() != null ? appConfig.getIdmSecret() : idmAuthSecret;
    }

    /**
     * Unlike most getters, an empty config key also counts as unset and falls back to the bundled
     * resource.
     */
    public String getGardatixKey() {
        return appConfig != null && appConfig.getGardatixKey() != null && !appConfig.getGardatixKey().isEmpty() ? appConfig.getGardatixKey() :
                context.getResources().getString(R.string.gardatixKey);
    }

    public void release() {
    }

    public String getIdmServiceUser() {
        return appConfig != null && appConfig.getIdmServiceUser() != null ? appConfig.getIdmServiceUser() : "example-service-user";
    }

    @NonNull
    public String getGardatixPublicUrl() {
        return appConfig != null && appConfig.getGardatixPublicUrl() != null ? appConfig.getGardatixPublicUrl() : "https://public.gardatix.com/";
    }

    public String getAboutUrl() {
        String aboutUrlFormat = context.getResources().getString(R.string.about_url);
        return appConfig != null && appConfig.getAbout() != null ? appConfig.getAbout() : aboutUrlFormat;
    }

    public String getImageBaseUrl() {
        return appConfig != null && appConfig.getImageBaseUrl() != null ? appConfig.getImageBaseUrl() : context.getResources().getString(R.string.image_base_url);
    }

    /**
     * Uses "es".equals, so a null locale takes the non-Spanish branch instead of throwing.
     */
    public String getWhyWeAskUrl() {
        String modalIconUrlFormat = context.getResources().getString(R.string.why_we_ask_information_url);
        if ("es".equals(getLocale())) {
            return appConfig != null && appConfig.getWhyWeAskInformationEs() != null ? appConfig.getWhyWeAskInformationEs() : modalIconUrlFormat;
        } else {
            return appConfig != null && appConfig.getWhyWeAskInformation() != null ? appConfig.getWhyWeAskInformation() : modalIconUrlFormat;
        }
    }

    /**
     * Same locale split and shared fallback resource as getPrivacyPolicyUrl.
     */
    public String getAccessibilityUrl() {
        String accessibilityEndpointFormat = context.getResources().getString(R.string.accessibility_url);
        String locale = getLocale();
        switch (locale) {
            case "es":
                return appConfig != null && appConfig.getAccessabilityUrlEs() != null ? appConfig.getAccessabilityUrlEs() : accessibilityEndpointFormat;
            default:
                return appConfig != null && appConfig.getAccessabilityUrl() != null ? appConfig.getAccessabilityUrl() : accessibilityEndpointFormat;
        }
    }

    public String getImagePolicyUrl() {
        return appConfig != null && appConfig.getImagePolicy() != null ? appConfig.getImagePolicy() : context.getResources().getString(R.string.image_policy);
    }

    /**
     * Picks between the QA and live resources from the stage flag only.
     */
    public String getMparticleSecret() {
        return isStage() ? context.getResources().getString(R.string.mparticle_qa_secret) : context.getResources().getString(R.string.mparticle_live_secret);
    }

    /**
     * The fallback URL is built on every call from the bundled prefix, the bundled app name,
     * "&lang=" and the current locale. A config URL for the matching language replaces it
     * entirely.
     */
    public String getActivationUrl() {
        String url = context.getString(R.string.sign_in_tv_provider_url) + this.getBffAppName() + "&lang=" + this.getLocale();
        String locale = getLocale();
        switch (locale) {
            case "es":
                return appConfig != null && appConfig.getActivationUrlEs() != null ? appConfig.getActivationUrlEs() : url;
            default:
                return appConfig != null && appConfig.getActivationUrl() != null ? appConfig.getActivationUrl() : url;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String getAdsMetadataBaseUrl() {
        String adsMetadataBaseUrl = context.getResources().getString(R.string.nbc_ads_metadata_base_url);
        return appConfig != null && appConfig.getAdsMetadaServiceBaseUrl() != null ? appConfig.getAdsMetadaServiceBaseUrl() : adsMetadataBaseUrl;
    }

    /**
     * Returns the value stored by setClientId; both methods use the clientId field.
     */
    public String getSessionId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * The lowest version code of the Amazon sign-in companion app that the config accepts; 0 when
     * there is no config.
     */
    public int getSupportedVersionCode() {
        return appConfig != null ? appConfig.getAmazonSSOCompanionMinVer() : 0;
    }

    /**
     * Boxed return, but never null: it is false without a config, otherwise the config flag.
     */
    public Boolean getIterableBrandEnabled() {
        return appConfig != null && appConfig.getIterableBrandEnabled();
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Same locale split and shared fallback resource as getPrivacyPolicyUrl.
     */
    public String getAdChoicesUrl() {
        String privacyPolicyUrlFormat = context.getResources().getString(R.string.ad_choices_url);

        switch (getLocale()) {
            case "es":
                return appConfig != null && appConfig.getAdChoicesEs() != null ? appConfig.getAdChoicesEs() : privacyPolicyUrlFormat;
            default:
                return appConfig != null && appConfig.getAdChoices() != null ? appConfig.getAdChoices() : privacyPolicyUrlFormat;
        }
    }

    public boolean isConfigMissing() {
        if (appConfig == null) {
            return true;
        }
        return false;
    }

    public String getAppConfigBrand() {
        // Lower-cased on each read, so callers always get the bundled brand in lower case.
        return context.getResources().getString(R.string.app_config_brand).toLowerCase();
    }

    public String getLabelingBrandName() {
        return context.getResources().getString(R.string.labeling_brand_name);
    }

    public boolean isStage() {
        return stage;
    }

    public String getAlgoliaAppId() {
        return context.getResources().getString(R.string.algolia_app_id);
    }

    public String getLaunchDarklyKey() {
        return appConfig != null && appConfig.getLaunchDarklyKey() != null ? appConfig.getLaunchDarklyKey() : "LAUNCHDARKLY_MOBILE_KEY_PLACEHOLDER";
    }

    /**
     * With a config present, the config flag wholly decides and the bundled boolean is ignored.
     */
    public boolean isGoogleAuthEnabled() {
        return appConfig == null ? context.getResources().getBoolean(R.bool.is_google_auth_enabled) : appConfig.isGoogleAuthEnabled();
    }

    public String getAlgoliaApiKey() {
        return context.getResources().getString(R.string.algolia_api_key);
    }

    /** The Algolia hosts the search asks (the setting algolia_hosts: host[:port], comma-separated). */
    public String[] getAlgoliaHosts() {
        // Splits on commas only, so spaces around entries stay in the host strings, and a value
        // without commas gives a one-element array.
        return context.getResources().getString(R.string.algolia_hosts).split(",");
    }

    public boolean isLiveDenialPromptEnabled() {
        // A present config string is parsed with Boolean.parseBoolean, so any case of "true"
        // enables it and anything else disables it. A missing config or field leaves the prompt
        // enabled.
        return appConfig != null &&appConfig.getLiveDenialPromptEnabled() != null ? Boolean.parseBoolean(appConfig.getLiveDenialPromptEnabled()) : true;
    }

    /**
     * With a config present, the config flag wholly decides and the bundled boolean is ignored.
     */
    public boolean isLaunchDarklyEnabled() {
        return appConfig == null ? context.getResources().getBoolean(R.bool.is_launchdarkly_enabled) : appConfig.isLaunchDarklyEnabled();
    }

    public String getAlgoliaSearchIndex() {
        String defaultIndex = context.getResources().getString(R.string.algolia_search_index);
        return appConfig != null && appConfig.getAlgolia_search_index() != null ? appConfig.getAlgolia_search_index() : defaultIndex;
    }

    /**
     * A positive config value in seconds wins over the bundled integer, and the result is
     * converted to milliseconds. For example, 3600 gives 3600000.
     */
    public int getLiveStillWatchingTimeMs() {
        int timer = appConfig != null && appConfig.getLiveStillWatchingTime() > 0 ? appConfig.getLiveStillWatchingTime() :
                context.getResources().getInteger(R.integer.live_still_watching_time);
        return timer * 1000;
    }

    /**
     * With a config present, the config flag wholly decides and the bundled boolean is ignored.
     */
    public boolean isOneApp() {
        return appConfig == null ? context.getResources().getBoolean(R.bool.oneApp) : appConfig.isOneApp();
    }

    /**
     * Base URL of the audience (Conveyor) service that the feature-flag helper asks for the
     * user's audiences; null when the config names none.
     */
    public String getConveyorEnv() {
        return appConfig != null ? appConfig.getConveyorEnv() : null;
    }

    /**
     * Picks between the dev and prod resources from the stage flag only.
     */
    public String getAmplitudeApiKey() {
        return stage ? context.getResources().getString(R.string.amplitude_dev_api_key) : context.getResources().getString(R.string.amplitude_prod_api_key);
    }

    /**
     * Same seconds-to-milliseconds rule as getLiveStillWatchingTimeMs, with its own config field
     * and resource.
     */
    public int getLiveWatchedCountdownTimerMs() {
        int timer = appConfig != null && appConfig.getLiveWatchedCountDownTimer() > 0 ? appConfig.getLiveWatchedCountDownTimer() :
                context.getResources().getInteger(R.integer.live_watched_countdown_timer);
        return timer * 1000;
    }

    /**
     * Seconds the end card counts down before it plays the next item: the config's
     * endcard_countdown_timer when set, else the bundled default.
     */
    public int getEndcardCountdownTimer() {
        // Returned without conversion, unlike the neighbouring Ms getters that multiply by 1000.
        return appConfig != null && appConfig.getEndcardCountdownTimer() > 0 ? appConfig.getEndcardCountdownTimer() :
                context.getResources().getInteger(R.integer.endcard_countdown_timer);
    }

    public boolean isContextMissing() {
        return context == null;
    }

    /**
     * Package-private; it uses the same config-or-resource rule as its public neighbours.
     */
    String getParkApiUrl() {
        return (appConfig != null && appConfig.getParkApiUrl() != null) ? appConfig.getParkApiUrl() : context.getResources().getString(R.string.api_main_url);
    }

    public int getMparticleUploadInterval() {
        return context.getResources().getInteger(R.integer.mparticle_upload_interval);
    }

    /**
     * Reads the "config" key that onSaveInstanceState writes, so the two keys must stay equal.
     * Nothing changes for a null bundle or an absent key.
     */
    public void onRestoreInstanceState(@Nullable Bundle savedInstance) {
        if (savedInstance == null) {
            return;
        }
        if (savedInstance.getSerializable("config") != null) {
            AppConfig restoredAppConfig = (AppConfig) savedInstance.getSerializable("config");
            Log2.warn(TAG, "[onRestoreInstanceState] #appConfig; restoredAppConfig: %s", restoredAppConfig);
            // A config that setConfig loaded before the restore ran takes precedence over the
            // saved copy.
            if (this.appConfig != null) {
                // An app config that is already set is not overridden by the restored one
                Log2.trace(TAG, "[onRestoreInstanceState] #appConfig; rejected (appConfig is not Null): %s", this.appConfig);
                return;
            } else {
                this.appConfig = restoredAppConfig;
            }

        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getManageMyAccountUrl() {
        String manageMyAccountEndpoint = context.getResources().getString(R.string.manage_my_account_url);
        return appConfig != null && appConfig.getManageMyAccountUrl() != null ? appConfig.getManageMyAccountUrl() : manageMyAccountEndpoint;
    }

    /**
     * Writes nothing without a config, so a later restore leaves appConfig untouched.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (appConfig != null) {
            Log2.debug(TAG, "[onSaveInstanceState] #appConfig; appConfig: %s", appConfig);
            outState.putSerializable("config", appConfig);
        }
    }

    /**
     * Read from preferences on every call, so a language change takes effect on the next getter
     * call without resetting this object.
     */
    public String getLocale() {
        return AppPrefs.getUserPreferredLanguage();
    }

    public String getMixpanelGoogleProjectNumber() {
        return appConfig != null && appConfig.getMixpanelGoogleProjectNumber() != null ? appConfig.getMixpanelGoogleProjectNumber() : context.getResources().getString(R.string.mixpanel_google_project_number);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * getChromecastReceiverId sees the new value immediately.
     */
    public void setChromecastReceiverId(String receiverId) {
        SharedPreferences.Editor editor = AppPrefs.getPreferences().edit();
        editor.putString(CHROMECAST_RECEIVER_PREF, receiverId);
        editor.apply();
    }

    public String getAppleSsoRedirectUri() {
        return appConfig != null && appConfig.getAppleSSORedirectUri() != null ? appConfig.getAppleSSORedirectUri() : context.getResources().getString(R.string.apple_sso_redirect_uri);
    }

    /** Where mParticle's services are (the setting mparticle_host: host[:port]). */
    public String getMparticleHost() {
        return context.getResources().getString(R.string.mparticle_host);
    }

    /** The certificate (PEM) mParticle pins for its host (the setting mparticle_certificate). */
    public String getMparticleCertificate() {
        return context.getResources().getString(R.string.mparticle_certificate);
    }

    /**
     * Picks between the QA and live keys from the stage flag only.
     */
    public String getMparticleKey() {
        if (isStage()) {
            return context.getResources().getString(R.string.mparticle_qa_key);
        }
        return context.getResources().getString(R.string.mparticle_live_key);
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setOpenedFromDeepLink(boolean openedFromDeepLink) {
        this.openedFromDeepLink = openedFromDeepLink;
    }

    /**
     * Logs at trace level whenever the bundled fallback is used, including while no config is
     * loaded.
     */
    public String getBffBaseUrl() {
        if (appConfig != null && appConfig.getBffBaseUrl() != null) {
            return appConfig.getBffBaseUrl();
        } else {
            String fallbackBffBaseUrl = context.getResources().getString(R.string.bff_base_url);
            Log2.trace(TAG, "[getBffBaseUrl] #appConfig; use fallbackBffBaseUrl: %s; appConfig has NO bffBaseUrl: %s", fallbackBffBaseUrl, appConfig);
            return fallbackBffBaseUrl;
        }

    }

    /**
     * Only the exact lowercase string "true" enables it. Unlike isLiveDenialPromptEnabled, "TRUE"
     * gives false, and a missing config or field also gives false.
     */
    public Boolean getNielsenEnabled() {
        return appConfig != null && appConfig.getNielsenEnabled() != null && appConfig.getNielsenEnabled().equals("true");
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBouncerBaseUrl() {
        String bouncerUrl = context.getResources().getString(R.string.bouncer_base_url);
        return appConfig != null && appConfig.getIdmBouncer() != null ? appConfig.getIdmBouncer().replaceAll("/$", "") : bouncerUrl;
    }

    /**
     * Picks between the test and production ids from the stage flag only.
     */
    public String getOnetrustAppId() {
        return stage ? context.getResources().getString(R.string.onetrust_app_id_test) : context.getResources().getString(R.string.onetrust_app_id);
    }

    /**
     * Replaces any current config without checks, so a config restored earlier is overwritten.
     */
    public void setConfig(AppConfig appConfig) {
        Log2.warn(TAG, "[setConfig] #appConfig; appConfig: %s", appConfig);
        this.appConfig = appConfig;
    }

    public String getMparticleAppName() {
        return context.getResources().getString(R.string.mparticle_app_name);
    }

    public String getParkApiBaseUrl() {
        return appConfig != null && appConfig.getParkApiBaseUrl() != null ? appConfig.getParkApiBaseUrl() : context.getResources().getString(R.string.park_api_base_url);
    }

    /**
     * Affects only getters that read the flag on each call. Index names and keys fetched earlier
     * keep their old environment.
     */
    public void setStage(boolean stage) {
        this.stage = stage;
    }

    public String getBffAppName() {
        return context.getResources().getString(R.string.bff_app_name);
    }

    public String getXParkRequestor() {
        return context.getResources().getString(R.string.x_park_requestor);
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Same two-argument format as getDnsPrivacyPolicyUrl, with the locale-resolved California
     * notice URL as the first argument.
     */
    public String getDnsCaNoticeUrl() {
        String privacyEndpoint = context.getResources().getString(R.string.privacy_policy_intake);
        String privacyPolicyFormat = context.getResources().getString(R.string.dns_format_url);

        return String.format(privacyPolicyFormat, getCaNoticeUrl(), privacyEndpoint);
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    /**
     * Same locale split and shared fallback resource as getPrivacyPolicyUrl.
     */
    public String getCaNoticeUrl() {
        String privacyPolicyUrlFormat = context.getResources().getString(R.string.ca_notice_url);
        String locale = getLocale();
        switch (locale) {
            case "es":
                return appConfig != null && appConfig.getCaNoticeEs() != null ? appConfig.getCaNoticeEs() : privacyPolicyUrlFormat;
            default:
                return appConfig != null && appConfig.getCaNotice() != null ? appConfig.getCaNotice() : privacyPolicyUrlFormat;
        }
    }

    /**
     * Must follow the numeric dotted format before getVersionCode is called. getUserAgent and
     * formatUserAgent use it verbatim.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
