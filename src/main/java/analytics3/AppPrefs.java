/*
 * A static store for app settings, kept in one private SharedPreferences file that init opens and
 * every accessor then reads and writes. Most keys are booleans or strings behind small getter and
 * setter pairs, each write committed at once through its own editor. Closed caption settings are
 * kept as Gson JSON, with a parsed copy cached in a static field. incrementCounter keeps an int
 * count under any key the caller chooses. Because the same file holds every type, a key read as a
 * type other than the one stored fails at read time, which is why the comment below asks for
 * unique keys.
 */
package analytics3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.cylara.logic.model.CaptionSettings;

@SuppressLint("CommitPrefEdits")
/*
 * If adding new values, be careful to keep them unique, as two different types cannot have 
 * the same key in the app.
 */
public class AppPrefs {

    /**
     * Stays null until init runs, so any accessor called earlier throws a NullPointerException
     * when it dereferences it.
     */
    private static SharedPreferences sPrefs;
    public static final String PREF_IS_USER_AUTHENTICATED = "preferences_user_is_authenticated";
    public static final String PREF_USER_PREFERRED_LANGUAGE = "user_preferred_language";
    public static final String PREF_CLOSED_CAPTIONS_SETTINGS = "preferences_settings_closed_captions";
    static final String PREF_USED_SEARCH_QUERY = "preferences_used_search_query";
    private static final String PREF_HAS_USER_DATA_TRANSFERRED = "preferences_has_user_data_transferred";
    static final String PREF_MARKETING_SCREEN_SHOWN_FIRST_TIME = "marketing_screen_shown_first_time";
    private static final String PREF_FIRST_LAUNCH_COMPLETE = "first_launch_complete";
    private static final String PREF_ZERO_BOUNCE_VERIFY = "zero_bounce_verify";
    private static final String PREF_ZERO_BOUNCE_VERIFY_OVERRIDE = "zero_bounce_verify_override";
    protected static final String PREF_AMAZONSSO_PROVIDER_LINKED_SUCCESS_SCREEN_SHOWN_FIRST_TIME = "amazonsso_provider_linked_success_screen_shown_first_time";
    private static final String PREF_FORK_SCREEN_SHOWN_LIVE = "fork_screen_shown_first_time_live";
    private static final String PREF_FORK_SCREEN_SHOWN_VOD = "fork_screen_shown_first_time_vod";
    private static final String PREF_ONBOARDING_MVPD_CONFIRMED = "onboarding_mvpd_confirmed"; //true if user no provider vs provider selection is confirmed
    private static final String PREF_FORK_SCREEN_OPTION = "fork_screen_option_selected";
    private static final String PREF_BROADCAST_COAST_TYPE = "broadcastCoastType";
    private static final String YES_TV_PROVIDER_SELECTED_FOR_LIVE = "yes_tv_provider_selected_for_live";
    private static final String NO_TV_PROVIDER_SELECTED_FOR_LIVE = "no_tv_provider_selected_for_live";
    private static final String YES_TV_PROVIDER_SELECTED_FOR_VOD = "yes_tv_provider_selected_for_vod";
    private static final String NO_TV_PROVIDER_SELECTED_FOR_VOD = "no_tv_provider_selected_for_vod";
    private static final String LAST_SELECTED_MVPD = "last_selected_mvpd";
    private static final String IS_DAYZERO = "isDayZero";
    private static final String PREF_TV_PROVIDER_LINKED = "tv_provider_linked";
    private static final String PREF_SSO_SIGNED_IN_SUCCESS_SCREEN_SHOWN_FIRST_TIME = "sso_signed_in_success_screen_shown_first_time";
    private static final String SERVICE_ZIP = "serviceZip";
    private static final String RECENT_WATCHED_VOD_TITLE = "recent_watched_video_title";
    /**
     * One shared Gson instance, used to write and read the caption settings as JSON.
     */
    private static Gson gson = new Gson();
    /**
     * Cached caption settings. setClosedCaptionSettings fills it, and so does the first successful
     * JSON read; after that, reads skip parsing.
     */
    private static CaptionSettings closedCaptionSettings;

    /**
     * Must be called once, for example at application start, before any other method here; calling
     * it again swaps in the file object returned for the same name.
     */
    public static void init(Context context) {
        sPrefs = context.getSharedPreferences("dev_setting_pref", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences() {
        return sPrefs;
    }

    /**
     * A missing key reads as false, so a flag that was never set and a flag set to false look the
     * same.
     */
    public static boolean getBoolean2(String key) {
        return getBooleanWithDefault(key, Boolean.FALSE);
    }

    /**
     * The Boolean default is unboxed for SharedPreferences.getBoolean, so passing null throws a
     * NullPointerException.
     */
    public static boolean getBooleanWithDefault(String key, Boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    /**
     * commit writes synchronously, so the new value is visible to the next read as soon as this
     * returns; a null Boolean throws when it is unboxed.
     */
    public static void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor prefsEditor = getPreferences().edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    /**
     * Returns null when the key is absent.
     */
    public static String getString2(String key) {
        return getPreferences().getString(key, null);
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor prefsEditor = getPreferences().edit();
        prefsEditor.putString(key, value);
        prefsEditor.commit();
    }


    /**
     * The cache holds the caller's own object reference, not a copy, and is set before the write.
     * Passing null stores the JSON text "null", so a later load with an empty cache parses it back
     * to null.
     */
    public static void setClosedCaptionSettings(CaptionSettings closedCaptionSettings) {
        AppPrefs.closedCaptionSettings = closedCaptionSettings;

        SharedPreferences.Editor prefsEditor = getPreferences().edit();
        prefsEditor.putString(AppPrefs.PREF_CLOSED_CAPTIONS_SETTINGS, gson.toJson(closedCaptionSettings));
        prefsEditor.commit();
    }

    public static void setUserAuthenticated(boolean value) {
        putBoolean(AppPrefs.PREF_IS_USER_AUTHENTICATED, value);
    }

    public static boolean isUserAuthenticated() {
        return getBoolean2(PREF_IS_USER_AUTHENTICATED);
    }

    public static void setUserPreferredLanguage(String language) {
        putString(AppPrefs.PREF_USER_PREFERRED_LANGUAGE, language);
    }

    /**
     * Returns "en" when nothing is stored; use isUserPreferredLanguageUnset to tell that default
     * apart from a stored "en".
     */
    public static String getUserPreferredLanguage() {
        return getPreferences().getString(AppPrefs.PREF_USER_PREFERRED_LANGUAGE, "en");
    }

    /**
     * Checks whether the key is present, not what its value is, so a stored "en" counts as set.
     */
    public static boolean isUserPreferredLanguageUnset() {
        return !sPrefs.contains(AppPrefs.PREF_USER_PREFERRED_LANGUAGE);
    }

    public static CaptionSettings getClosedCaptionSettings() {
        // Every read returns a copy so callers can't change the cached settings.
        if (closedCaptionSettings != null)
            return new CaptionSettings(closedCaptionSettings);

        // Reached only while the cache is empty, which means on the first read or after null was
        // stored.
        String settingsString = getPreferences().getString(PREF_CLOSED_CAPTIONS_SETTINGS, null);
        if (settingsString != null) {
            try {
                closedCaptionSettings = gson.fromJson(settingsString, CaptionSettings.class);
                // The JSON text "null" parses to null, so the cache stays empty, null is returned,
                // and the next call parses the stored text again.
                return closedCaptionSettings != null ? new CaptionSettings(closedCaptionSettings) : null;
            } catch (Exception ex) {
                // Any failure while parsing, such as text that does not match CaptionSettings, is
                // reported as this exception naming the key.
                throw new IllegalArgumentException("Object storaged with key " + PREF_CLOSED_CAPTIONS_SETTINGS + " is instanceof other class");
            }
        }
        return null;
    }

    public static void setUsedSearchQuery(String query) {
        putString(PREF_USED_SEARCH_QUERY, query);
    }

    public static String getUsedSearchQuery() {
        return getString2(PREF_USED_SEARCH_QUERY);
    }

    public static void setHasUserDataTransferred(Boolean transferred) {
        putBoolean(PREF_HAS_USER_DATA_TRANSFERRED, transferred);
    }

    public static void setMarketingScreenShown(boolean shown) {
        putBoolean(PREF_MARKETING_SCREEN_SHOWN_FIRST_TIME, shown);
    }

    public static void setFirstLaunchComplete(boolean complete) {
        putBoolean(PREF_FIRST_LAUNCH_COMPLETE, complete);
    }

    public static void setZeroBounceVerify(Boolean verify) {
        putBoolean(PREF_ZERO_BOUNCE_VERIFY, verify);
    }

    /**
     * Returns the stored flag, or the given default when the key is missing; the default must not
     * be null.
     */
    public static Boolean getZeroBounceVerify(Boolean defaultValue) {
        return getBooleanWithDefault(PREF_ZERO_BOUNCE_VERIFY, defaultValue);
    }

    public static void setZeroBounceVerifyOverride(Boolean verify) {
        putBoolean(PREF_ZERO_BOUNCE_VERIFY_OVERRIDE, verify);
    }

    public static Boolean getZeroBounceVerifyOverride(Boolean defaultValue) {
        return getBooleanWithDefault(PREF_ZERO_BOUNCE_VERIFY_OVERRIDE, defaultValue);
    }

    public static void setAmazonSsoSuccessScreenShown(boolean shown) {
        putBoolean(PREF_AMAZONSSO_PROVIDER_LINKED_SUCCESS_SCREEN_SHOWN_FIRST_TIME, shown);
    }

    public static boolean isAmazonSsoSuccessScreenShown() {
        return getBoolean2(PREF_AMAZONSSO_PROVIDER_LINKED_SUCCESS_SCREEN_SHOWN_FIRST_TIME);
    }

    public static void setForkScreenShownLive(boolean shown) {
        putBoolean(PREF_FORK_SCREEN_SHOWN_LIVE, shown);
    }

    public static boolean isForkScreenShownLive() {
        return getBoolean2(PREF_FORK_SCREEN_SHOWN_LIVE);
    }

    public static void setForkScreenShownVod(boolean shown) {
        putBoolean(PREF_FORK_SCREEN_SHOWN_VOD, shown);
    }

    public static boolean isForkScreenShownVod() {
        return getBoolean2(PREF_FORK_SCREEN_SHOWN_VOD);
    }

    public static boolean isFirstLaunchComplete() {
        return getBoolean2(PREF_FIRST_LAUNCH_COMPLETE);
    }

    public static boolean isOnboardingMvpdConfirmed() {
        return getBoolean2(PREF_ONBOARDING_MVPD_CONFIRMED);
    }

    public static void setForkScreenOption(String forkScreenOption) {
        putString(PREF_FORK_SCREEN_OPTION, forkScreenOption);
    }

    public static String getForkScreenOption() {
        return getString2(PREF_FORK_SCREEN_OPTION);
    }

    public static void setBroadcastCoastType(String coastType) {
        putString(PREF_BROADCAST_COAST_TYPE, coastType);
    }

    public static String getBroadcastCoastType() {
        return getString2(PREF_BROADCAST_COAST_TYPE);
    }

    public static void setYesTvProviderSelectedLive(boolean yesTvProviderSelectedForLive) {
        putBoolean(YES_TV_PROVIDER_SELECTED_FOR_LIVE, yesTvProviderSelectedForLive);
    }

    public static void setNoTvProviderSelectedLive(boolean noTvProviderSelectedForLive) {
        putBoolean(NO_TV_PROVIDER_SELECTED_FOR_LIVE, noTvProviderSelectedForLive);
    }

    public static void setYesTvProviderSelectedVod(boolean yesTvProviderSelectedForVod) {
        putBoolean(YES_TV_PROVIDER_SELECTED_FOR_VOD, yesTvProviderSelectedForVod);
    }

    /**
     * Reads only the "yes" flag for VOD; the "no" flag is stored under a separate key, so both can
     * be true or both false.
     */
    public static boolean isVodTvProviderSelected() {
        return getBoolean2(YES_TV_PROVIDER_SELECTED_FOR_VOD);
    }

    public static boolean isTvProviderLinked() {
        return getBoolean2(PREF_TV_PROVIDER_LINKED);
    }

    public static void setTvProviderLinked(boolean flag) {
        putBoolean(PREF_TV_PROVIDER_LINKED, flag);
    }

    public static boolean isSsoSignedInSuccessScreenShown() {
        return getBoolean2(PREF_SSO_SIGNED_IN_SUCCESS_SCREEN_SHOWN_FIRST_TIME);
    }

    public static void setSsoSignedInSuccessScreenShown(boolean shownFirstTime) {
        putBoolean(PREF_SSO_SIGNED_IN_SUCCESS_SCREEN_SHOWN_FIRST_TIME, shownFirstTime);
    }

    public static void setNoTvProviderSelectedVod(boolean noTvProviderSelectedForVod) {
        putBoolean(NO_TV_PROVIDER_SELECTED_FOR_VOD, noTvProviderSelectedForVod);
    }

    public static boolean isNoTvProviderSelectedVod() {
        return getBoolean2(NO_TV_PROVIDER_SELECTED_FOR_VOD);
    }

    public static void setLastSelectedMvpd(String selectedMvpd) {
        putString(LAST_SELECTED_MVPD, selectedMvpd);
    }

    public static String getLastSelectedMvpd() {
        return getString2(LAST_SELECTED_MVPD);
    }

    public static void setDayZero(boolean isDayZero) {
        putBoolean(IS_DAYZERO, isDayZero);
    }

    /**
     * Defaults to true, so the app counts as on day zero until setDayZero(false) is called, for
     * example after a show is added to the watchlist.
     */
    public static boolean isDayZero() {
        return getPreferences().getBoolean(IS_DAYZERO, true);
    }

    public static void setServiceZip(String serviceZip) {
        putString(SERVICE_ZIP, serviceZip);
    }

    public static String getServiceZip() {
        return getString2(SERVICE_ZIP);
    }

    public static void setRecentWatchedVideoTitle(String videoTitle) {
        putString(RECENT_WATCHED_VOD_TITLE, videoTitle);
    }

    public static String getRecentWatchedVideoTitle() {
        // Defaults to an empty string, unlike the getString2-based getters, which return null.
        return getPreferences().getString(RECENT_WATCHED_VOD_TITLE, "");
    }

    /**
     * Adds one to the int stored under key, treating an absent key as 0: a stored 4 becomes 5, and
     * a new key becomes 1. A key that holds a non-int value makes getInt throw a
     * ClassCastException, and Integer.MAX_VALUE wraps around to Integer.MIN_VALUE.
     */
    public static void incrementCounter(String key) {
        int currentValue = getPreferences().contains(key) ?
                getPreferences().getInt(key, 0) : 0;

        SharedPreferences.Editor prefsEditor = getPreferences().edit();
        prefsEditor.putInt(key, ++currentValue);
        prefsEditor.commit();
    }
}
