/*
 * Builds analytics events and user attributes for the mParticle SDK from app, auth, device and
 * playback state. Each event method starts from buildBaseMap, which fills the shared platform,
 * page, profile, ad and campaign keys, then adds its own keys and passes the map to logEvent2.
 * Navigation state is held in static fields: a page load records the page name, type, brand and
 * show that later events copy, and lastModalOrPageName stops a repeat load of the same page or
 * modal from being logged twice. Two one-shot hand-offs tie calls together: a live content click
 * leaves lastContentClick for the next live start of the same brand, and setAdditionalInfoValue
 * leaves shelf context that the next video start, live load or linear start uses and then clears.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import app.device3.AppLaunchPrefs;
import app.device3.TrialUtils;
import app.config2.EnvConfig;
import base.BaseShelf;
import logging.ErrorLogger;
import analytics.format.ItemMetadata;
import app.core.manager.LaunchDarklyManager2;
import app.logging.Log2;
import app.player3.PlayerData2;
import analytics3.AppPrefs;
import auth.AuthSessionCache;
import analytics.model.AdditionalInfo;
import analytics.model.AdditionalInfoSmartTile;
import analytics.model.AdditionalInfoVideo;
import analytics.model.ContentClick;
import analytics.model.ContentClickLive;
import analytics.model.EventState;
import analytics.model.ShelfLoadData;
import app.config5.DeviceType;
import app.config5.ScreenUtils;
import app.config5.StringUtils;
import app.config5.TimeUtils;

import com.mparticle.MPEvent;
import com.mparticle.MParticle;
import com.mparticle.identity.MParticleUser;
import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.dataaccess.model.UserInfo;
import com.cylara.authentication.managers.AuthConfigManager;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cloudpathwrapper.VideoPlayer;
import com.cylara.data.model.api.bff.AnalyticsData;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.CtaLinkAnalytics;
import com.cylara.data.model.api.bff.ShowSection;
import com.cylara.data.model.api.bff.GuideProgramVideoAnalytics;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.PageAnalytics;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.ShelfData;
import com.cylara.data.model.api.bff.ShelfSection;
import com.cylara.data.model.api.bff.StackData;
import com.cylara.data.model.api.bff.StackSection;
import com.cylara.logic.analytics.AnalyticsVendorError;
import com.cylara.logic.analytics.ErrorForAnalytics;
import com.cylara.logic.model.Video;

import java.util.Objects;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * All state here is static, so every caller in the process shares it and it persists between
 * events. It changes only through the setters and through the event methods that read and then
 * clear it (additionalInfo, lastContentClick, actualStreamType, ccLanguage, lastModalOrPageName).
 * Most event methods return without logging when getCurrentUser2 finds no mParticle user.
 */
public class AnalyticsTracker {
    /**
     * Receives the previous pageName each time setReferringPageAndPageName runs. getReferringPage
     * reports "None" while it is still null or empty.
     */
    private static String referringPage;
    /**
     * Kept raw. getRegistrationReferrer substitutes "None" when it is empty,
     * getFunnelRegistrationReferrer reports it only while the current pageType is an auth funnel
     * page, and isTempPassUser compares it with "TempPass".
     */
    private static String registrationReferrer;
    private static String referringSource;
    /**
     * The four page fields start as "None" rather than null, so the base map has a value for them
     * even before the first page load.
     */
    private static String pageName = "None";
    private static String pageType = "None";
    private static String pageBrand = "None";
    private static String pageShow = "None";
    /**
     * One-shot shelf context. It is set by setAdditionalInfoValue and cleared by
     * applyAdditionalInfo or applyAdditionalShelfInfo as soon as one event has used it.
     */
    private static AdditionalInfo additionalInfo;
    private static String emailStatus;
    private static String firstName;
    private static String lastName;
    private static String userLocale;
    private static String gender;
    private static String zipCode;
    /**
     * May stay null. ensureUserAttributes passes it through valueOrNone, so an unset provider is
     * reported as "None".
     */
    private static String tvProvider;
    /**
     * Both brand lists are sent to the current mParticle user as soon as their setters run, and
     * ensureUserAttributes sends them again.
     */
    private static String allowedBrands;
    private static String notAllowedBrands;
    /**
     * Lazy cache of the configured app name, filled on first use by either getProduct or
     * getVppaOptInProduct.
     */
    private static String product;
    /**
     * Set only by a content click whose item type is "Live". It is used by logLinearStart and
     * logLiveLoadDuration when the brand matches, and dropped by any other click type or by a
     * linear end or program end of the same brand.
     */
    private static ContentClick lastContentClick;
    /**
     * Caption language chosen by the user. While it is null, getCcLanguageOrDefault derives a
     * language from the brand. logLinearEnd resets it to null.
     */
    private static String ccLanguage;
    /**
     * Stream type override, always stored in upper case. When set, it replaces the casting-derived
     * value in live events. logLinearEnd clears it.
     */
    private static String actualStreamType;
    /**
     * Starts as an empty string, so the first page or modal load is rejected only if its name is
     * empty. Page and modal loads compare their name with this value to drop repeats.
     */
    private static String lastModalOrPageName = "";
    /**
     * Campaign fields read by putBranchFields on every event. setBranchData replaces the whole
     * map, and getBranchData returns this same instance, so a caller's edits to it appear in later
     * events.
     */
    private static HashMap<String, String> branchData = new HashMap<>();

    @Nullable
    public static String getCallsign() {
        // Reads the stored "callsign" preference and returns null when it is absent.
        // putLiveCommonFields and putSleCommonFields upper-case it for "Geo Station" and report
        // "None" when it is null.
        return AppPrefs.getPreferences().getString("callsign", null);
    }

    /**
     * Treats null, the empty string and the literal text "null" as missing. For example, a stored
     * zip of "null" gives "None" and "10001" is returned as is. Only the "Geo Zip" field of
     * logAuthSuccess uses this.
     */
    private static String orDefaultNone(String value) {
        if (value != null && !value.isEmpty() && !value.equals("null")) {
            return value;
        }
        return "None";
    }

    /**
     * Delegates with every item-clicked argument null, so Show, Season, positions and the other
     * item fields all become "None", and Lockup becomes "None" through formatBoolean. Only the
     * three search values carry data.
     */
    public static void logSearch(Context context, String searchTerm, String searchOutcome, String resultCount) {
        logSearchResult(context, null, null, null, null, null, null, null, null, null, null, searchTerm, searchOutcome,
                resultCount, null, null);
    }

    public static void setFirstName(String firstName) {
        AnalyticsTracker.firstName = firstName;
    }

    @Nullable
    public static String getHomeCallsign() {
        // Stored under "callsignhome". Its null case becomes "None" in the "Home Station" field.
        return AppPrefs.getPreferences().getString("callsignhome", null);
    }

    /**
     * Counts "0" and "Not Set" as empty as well as null or "". This lets formatSeasonString turn a
     * season number of 0, passed as the text "0", into "None".
     */
    private static boolean isEmptyValue(String value) {
        return TextUtils.isEmpty(value) || "0".equals(value) || "Not Set".equals(value);
    }

    public static void logSearchResult(Context context, String itemClickedShow, String itemClickedSeason,
            @Nullable String itemClickedVideoID, String itemClickedBrand, String itemClickedContentPosition,
            String itemClickedCustomShelfPosition, String itemClickedCustomShelfTitle,
            @Nullable Boolean itemClickedLockup, String itemClickedLockupContentPosition, String selectionType,
            String searchTerm, String searchOutcome, String resultCount, String itemClickedSport,
            String itemClickedLeague) {
        // Item values go through valueOrNone. Search Term, Search Outcome and Result Count are
        // stored exactly as given, so a null there stays null in the map.
        Map<String, String> info = buildBaseMap(context);
        info.put("Show", valueOrNone(itemClickedShow));
        info.put("Season", valueOrNone(itemClickedSeason));
        info.put("Video ID", valueOrNone(itemClickedVideoID));
        info.put("Brand", valueOrNone(itemClickedBrand));
        info.put("Content Position", valueOrNone(itemClickedContentPosition));
        info.put("Custom Shelf Position", valueOrNone(itemClickedCustomShelfPosition));
        info.put("Custom Shelf Title", valueOrNone(itemClickedCustomShelfTitle));
        // A null lockup flag is reported as "None", not "FALSE".
        info.put("Lockup", formatBoolean(itemClickedLockup));
        info.put("Lockup Content Position", valueOrNone(itemClickedLockupContentPosition));
        info.put("Selection Type", valueOrNone(selectionType));
        info.put("Search Term", searchTerm);
        info.put("Search Outcome", searchOutcome);
        info.put("Result Count", resultCount);
        info.put("Sport", valueOrNone(itemClickedSport));
        info.put("League", valueOrNone(itemClickedLeague));
        // Logged with the UserPreference event type, unlike the click and exit events, which use
        // Navigation.
        logEvent2("Search Result", MParticle.EventType.UserPreference, info);
    }

    public static void setGender(String gender) {
        AnalyticsTracker.gender = gender;
    }

    public static String getLanguage(String brand) {
        // Maps the brand to a two-letter code and then to a display name. For example, a null
        // brand gives "en" and then "English".
        return getLanguageName(getLanguageCode(brand));
    }

    /**
     * Returns the zero-based position of the first item treated as "current", counted across all
     * sections in order. For example, if the first section has 3 items and the second section's
     * second item is current, the result is 4. It returns -1 when data is null or no item matches.
     */
    private static int findCurrentItemIndex(PageData data) {
        int position = 0;
        // A null page is iterated as an empty list, so the method falls through to -1 without a
        // null check inside the loop.
        for (Iterator<?> iterator = (data != null ? data.getSections() : Collections.emptyList()).iterator();
                iterator.hasNext();) {
            BffSection component = (BffSection) iterator.next();
            // Null sections are skipped and add nothing to the position count.
            if (component == null) {
                continue;
            }
            // getItemsFromComponent returns an empty list for component types other than grid,
            // shelf and stack, so those sections add nothing to the count.
            for (Item item : getItemsFromComponent(component)) {
                if (item.hasTreatment("current")) {
                    return position;
                }
                position++;
            }
        }
        return -1;
    }

    /**
     * Exit events not tied to content. The shelf and content keys are forced to "None" after the
     * base map is built.
     */
    public static void logExit(@NonNull Context context, String destinationURL, String destinationType,
            String notificationTitle) {
        // With no mParticle user nothing is logged. Most event methods use this same guard.
        if (getCurrentUser2() == null) {
            return;
        }
        // If AuthSessionCache is not ready, it is initialized with the application context before
        // any field is gathered.
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        info.put("Destination URL", valueOrNone(destinationURL));
        info.put("Destination Type", valueOrNone(destinationType));
        info.put("Notification Title", valueOrNone(notificationTitle));
        info.put("Brand", "None");
        info.put("Show", "None");
        info.put("Season", "None");
        info.put("Content Position", "None");
        info.put("Custom Shelf Position", "None");
        info.put("Custom Shelf Title", "None");
        logEvent2("Exit", MParticle.EventType.Navigation, info);
    }

    /**
     * Sends both brand lists to the current user. When there is no user, the values stay in the
     * static fields until ensureUserAttributes sends them.
     */
    private static void updateBrands() {
        MParticleUser mParticleCurrentUser = getCurrentUser2();
        if (mParticleCurrentUser != null) {
            mParticleCurrentUser.setUserAttribute("User Allowed Brands", valueOrNone(getAllowedBrands()));
            mParticleCurrentUser.setUserAttribute("User Not Allowed Brands", valueOrNone(getNotAllowedBrands()));
        }
    }

    public static String getLastName() {
        // An empty or null last name is reported as "None".
        return !TextUtils.isEmpty(lastName) ? lastName : "None";
    }

    /**
     * A null context skips initialization. Otherwise the cache receives the application context,
     * not the context given, and init runs only while isReady is false.
     */
    private static void ensureInitialized(Context context) {
        if (context != null && !AuthSessionCache.getInstance().isReady()) {
            AuthSessionCache.getInstance().init(context.getApplicationContext());
        }
    }

    /**
     * Positions go through formatLongOrNone after widening to long, so 0 and -1 both become "None"
     * and 3 stays "3". This event has no current-user guard.
     */
    public static void logShelfImpression(Context context, int contentPosition, int customShelfPosition,
            String customShelfTitle, String sponsor) {
        Map<String, String> info = buildBaseMap(context);
        info.put("Brand", "None");
        info.put("Show", "None");
        info.put("Content Position", formatLongOrNone(contentPosition));
        info.put("Custom Shelf Position", formatLongOrNone(customShelfPosition));
        info.put("Custom Shelf Title", valueOrNone(customShelfTitle));
        info.put("Sponsor", valueOrNone(sponsor));
        logEvent2("Shelf Impression", MParticle.EventType.Navigation, info);
    }

    public static void setLastName(String lastName) {
        AnalyticsTracker.lastName = lastName;
    }

    private static String formatBoolean(@Nullable Boolean itemClickedLockup) {
        // Upper-cases the boolean text: TRUE gives "TRUE", FALSE gives "FALSE", and null gives
        // "None".
        return itemClickedLockup != null ? String.valueOf(itemClickedLockup).toUpperCase() : "None";
    }

    /**
     * True only when the auth manager has a user and that user has trial info. getCreditsLeft,
     * getRegistrationDate and getSignInType check this before reading trial data.
     */
    private static boolean hasTrialInfo() {
        return NBCAuthManager.getInstance().getUser() != null
                && NBCAuthManager.getInstance().getUser().getUserTrialInfo() != null;
    }

    /**
     * Adds one numbered pair of keys per shelf, starting at 1. For example, the shelf at index 0
     * gives "Custom Shelf Title 1" and "Custom Shelf Items 1". An empty list logs only the base
     * fields.
     */
    public static void logShelvesLoad(@NonNull Context context, List<ShelfLoadData> shelves) {
        Map<String, String> info = buildBaseMap(context);
        int number;
        // The counter moves forward through number, which holds index + 1 and is also the key
        // suffix for the current shelf.
        for (int index = 0; index < shelves.size(); index = number) {
            number = index + 1;
            info.put("Custom Shelf Title " + number,
                    formatShelfTitle(shelves.get(index).getTitle(), shelves.get(index).getSubtitle()));
            // The item collection goes through stringOrNone, so its toString text is logged, or
            // "None" when it is null.
            info.put("Custom Shelf Items " + number, stringOrNone(shelves.get(index).getItems()));
        }
        logEvent2("Shelves Load", MParticle.EventType.Navigation, info);
    }

    /**
     * First refreshes the full attribute set through ensureUserAttributes and gets the user back,
     * then sets the provider-specific attributes on it.
     */
    private static void setAuthUserAttributes(Context context, String registrationReferrer, String upstreamId,
            String hbaStatus, String maximumRating, String languagePreference, String autoSignCheck) {
        // ensureUserAttributes returns null when there is no user. logAuthSuccess, the caller
        // here, checks for a user before it reaches this call.
        MParticleUser mParticleCurrentUser = ensureUserAttributes(context);
        mParticleCurrentUser.setUserAttribute("User MVPD", getMvpdName());
        mParticleCurrentUser.setUserAttribute("User MVPD Referrer", registrationReferrer);
        // The four optional attributes are set only when non-empty, so a blank value leaves the
        // previously stored attribute unchanged on the user.
        if (upstreamId != null && !upstreamId.isEmpty()) {
            mParticleCurrentUser.setUserAttribute("Adobe Upstream ID", upstreamId);
        }
        if (hbaStatus != null && !hbaStatus.isEmpty()) {
            mParticleCurrentUser.setUserAttribute("Adobe HBA Status", hbaStatus);
        }
        if (maximumRating != null && !maximumRating.isEmpty()) {
            mParticleCurrentUser.setUserAttribute("Adobe Max Rating", maximumRating);
        }
        if (languagePreference != null && !languagePreference.isEmpty()) {
            mParticleCurrentUser.setUserAttribute("Adobe Language Preference", languagePreference);
        }
        // The SSO value is already formatted by formatSsoValue. A null value is stored as "None".
        mParticleCurrentUser.setUserAttribute("User Auth SSO", valueOrNone(autoSignCheck));
    }

    /**
     * Returns null when the SDK instance does not exist yet. Otherwise it asks the Identity API
     * for the current user and times the call.
     */
    private static MParticleUser getCurrentUser2() {
        if (MParticle.getInstance() == null) {
            return null;
        }
        long startTime = System.currentTimeMillis();
        MParticleUser currentUser = MParticle.getInstance().Identity().getCurrentUser();
        long duration = System.currentTimeMillis() - startTime;
        // A lookup slower than 500 ms is written to the error log with its duration, for example
        // "Took712ms on main thread for getCurrentUser".
        if (duration > 500L) {
            ErrorLogger.log("!!!!!!!!!!!!!!!!! Mparticle !!!!!!!!!!!!!!!!!");
            ErrorLogger.log("Took" + duration + "ms on main thread for getCurrentUser");
        }
        // A null user is only logged here. Callers decide whether to skip their event.
        if (currentUser == null) {
            Log.e("MParticleAnalytics", "Current User is NULL");
        }
        return currentUser;
    }

    /**
     * Signed in with an NBC profile while no TV provider (MVPD) is signed in.
     */
    public static boolean isSignedInWithoutMvpd() {
        return NBCAuthManager.getInstance().isAuthenticated()
                && !CloudPathManager.getInstance().getAuthManager().isMvpdAuthenticated();
    }

    /**
     * True only when a last-selected provider is stored and no provider is currently
     * authenticated, for example when the provider session has ended but the stored choice
     * remains.
     */
    public static boolean isStoredMvpdUnauthenticated() {
        boolean hasStoredMvpd = !TextUtils.isEmpty(AppPrefs.getLastSelectedMvpd());
        boolean isMvpdAuthenticated = CloudPathManager.getInstance().getAuthManager().isMvpdAuthenticated();
        return hasStoredMvpd && !isMvpdAuthenticated;
    }

    /**
     * The isManual flag selects the sign-out label: true gives "Manual" and false gives "Expired
     * Session".
     */
    public static void logSignOut(Context context, boolean isManual) {
        Map<String, String> info = buildBaseMap(context);
        info.put("Sign Out Type", getSignOutType(isManual));
        logEvent2("NBC Sign Out", MParticle.EventType.UserPreference, info);
    }

    public static void setZipCode(String zipCode) {
        AnalyticsTracker.zipCode = zipCode;
    }

    /**
     * Falls back to "Unauthenticated" when the auth manager has no status. Several events
     * overwrite the base map's "MVPD" key, which holds the provider name, with this status.
     */
    private static String getAuthStatus() {
        String authStatus = CloudPathManager.getInstance().getAuthManager().getAuthStatus();
        return TextUtils.isEmpty(authStatus) ? "Unauthenticated" : authStatus;
    }

    /**
     * An empty first-launch date counts as today. Otherwise the stored text must contain today's
     * yyyy-MM-dd date in the default time zone.
     */
    public static boolean isFirstLaunchToday() {
        String firstLaunchDate = AppLaunchPrefs.getFirstLaunchDate();
        return firstLaunchDate.isEmpty() || containsToday(firstLaunchDate);
    }

    /**
     * Refreshes all user attributes before the event, so the user profile reflects the conversion
     * state. Season goes through formatSeasonNumber2, so null, 0 or a negative value gives "None".
     */
    public static void logConversion(@NonNull Context context, @NonNull NBCAuthData data) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureUserAttributes(context);
        Map<String, String> info = buildBaseMap(context);
        info.put("Show", formatShow(data.getShow()));
        info.put("Season", formatSeasonNumber2(data.getSeason()));
        // TextUtils.isEmpty accepts null, so a missing video ID or brand becomes "None" here, as
        // does the literal "Not Set".
        info.put("Video ID", formatNotSet(data.getVideoId()));
        info.put("Brand", formatNotSet(data.getPageBrand()));
        info.put("Sign In Type", data.getSignInType());
        logEvent2("Conversion", MParticle.EventType.UserPreference, info);
    }

    public static String getNotAllowedBrands() {
        return notAllowedBrands;
    }

    /**
     * Reports "True" only when the first-launch flag is set and the stored first-launch date is
     * today. Otherwise it reports "False".
     */
    private static String getFirstVisit() {
        return AppLaunchPrefs.isFirstAppLaunch() && isFirstLaunchToday() ? "True" : "False";
    }

    /**
     * The label is passed on as the cookie category ID, and status must be numeric text for
     * logCookieToggle.
     */
    public static void logSettingToggle(@NonNull Context context, String label, String status) {
        logCookieToggle(context, label, status);
    }

    /**
     * Maps a consent category ID to its display name. Unknown IDs give an empty string, which is
     * logged as is. A null ID throws NullPointerException, because a Java switch on a null String
     * does so.
     */
    private static String getCookieCategoryName(String categoryId) {
        switch (categoryId) {
            case "SPD_BG":
                return "Allow Sale of My Personal Information";
            case "1":
                return "Strictly Necessary Cookies";
            case "2":
                return "Analytics and Performance Cookies";
            case "4":
                return "Targeted Advertising Cookies";
            case "5":
                return "Functional Cookies";
            case "6":
                return "Information Storage Cookies";
            case "7":
                return "Content Selection Cookies";
            case "8":
                return "Social Media Cookies";
            case "9":
                return "Personalization Cookies";
            case "10":
                return "Social Media Cookies Non-CCPA Sale";
            case "11":
                return "Social Media Cookies CCPA Sale";
            case "12":
                return "Strictly Necessary and Site Functionality";
            case "13":
                return "Advertising and Measurement";
            case "14":
                return "Advertising";
            default:
                return "";
        }
    }

    /**
     * A plain substring test, so a stored value that contains the date anywhere, such as one with
     * a time appended, still matches.
     */
    private static boolean containsToday(String date) {
        return date.contains(getCurrentDate());
    }

    /**
     * The language code is turned into a name by getLanguageName, so any code other than "en" is
     * logged as "Spanish".
     */
    public static void logLanguageToggle(@NonNull Context context, String language) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        info.put("Selected Language", getLanguageName(language));
        logEvent2("Language Toggle", MParticle.EventType.UserPreference, info);
    }

    /**
     * Reports "Free" when the auth manager counts the user as that account type or the trial info
     * says an account exists. Otherwise it reports "None".
     */
    private static String getPeacockTier(Context context) {
        UserInfo userInfo = NBCAuthManager.getInstance().getUser().getUserTrialInfo();
        return !NBCAuthManager.getInstance().isPeacockUser(context)
                && (userInfo == null || !userInfo.getHasPeacockAccount()) ? "None" : "Free";
    }

    /**
     * A null page type is never a funnel. The check matches exactly two page type names,
     * case-sensitively.
     */
    private static boolean isAuthFunnel(@Nullable String pageType) {
        if (pageType == null) {
            return false;
        }
        return pageType.equals("Auth Funnel") || pageType.equals("Peacock Auth Funnel");
    }

    /**
     * Content click without playlist, scenario, logic or item state: those arguments go to
     * applyContentClickFields as null and are logged as "None".
     */
    public static void logContentClick(@NonNull Context context, String show, int itemClickedContentPosition,
            int itemClickedCustomShelfPosition, @NonNull String itemClickedCustomShelfTitle,
            @NonNull String itemClickedCustomShelfType, @NonNull String itemClickedName,
            @NonNull String itemClickedType, @NonNull String itemClickedShow, String itemClickedSeason,
            String itemClickedVideoID, String itemClickedEntitlement, String brand, String itemClickedBrand,
            String smartTileTitle, String smartTileEpisodeTitle, String smartTileVideoID, String sponsor,
            @NonNull String playlistShelfMachineName, @NonNull String sport, @NonNull String league) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        applyContentClickFields(info, show, itemClickedContentPosition, itemClickedCustomShelfPosition,
                itemClickedCustomShelfTitle, itemClickedCustomShelfType, itemClickedName, itemClickedType,
                itemClickedShow, itemClickedSeason, itemClickedVideoID, itemClickedEntitlement, null, brand,
                itemClickedBrand, smartTileTitle, null, null, smartTileEpisodeTitle, smartTileVideoID, sponsor,
                playlistShelfMachineName, league, sport, null, null);
        // The event is logged before lastContentClick changes, so the click's own event never
        // depends on it.
        logEvent2("Content Click", MParticle.EventType.UserContent, info);
        // A live click saves its brand, shelf title and positions for the next logLinearStart or
        // logLiveLoadDuration of the same brand. Any other type clears the saved click, so an
        // older live click is not attached to later playback.
        if ("Live".equalsIgnoreCase(itemClickedType)) {
            Log2.verbose("MParticleAnalytics", "[logContentClick] new lastContentClick: %s",
                    lastContentClick = new ContentClickLive(itemClickedBrand, itemClickedCustomShelfTitle,
                            itemClickedCustomShelfPosition, itemClickedContentPosition));
        } else {
            ContentClick contentClick = lastContentClick;
            if (contentClick != null) {
                Log2.verbose("MParticleAnalytics", "[logContentClick] drop lastContentClick: %s", contentClick);
                lastContentClick = null;
            }
        }
    }

    /**
     * Adds item state to the basic click and routes through logContentClickFull, keeping the
     * custom shelf type given.
     */
    public static void logContentClick(@NonNull Context context, String show, int itemClickedContentPosition,
            int itemClickedCustomShelfPosition, @NonNull String itemClickedCustomShelfTitle,
            @NonNull String itemClickedCustomShelfType, @NonNull String itemClickedName,
            @NonNull String itemClickedType, @NonNull String itemClickedShow, String itemClickedSeason,
            String itemClickedVideoID, String itemClickedEntitlement, String brand, String itemClickedBrand,
            String smartTileTitle, String smartTileEpisodeTitle, String smartTileVideoID, String sponsor,
            @NonNull String playlistShelfMachineName, @NonNull String sport, @NonNull String league,
            String itemState) {
        logContentClickFull(context, show, itemClickedContentPosition, itemClickedCustomShelfPosition,
                itemClickedCustomShelfTitle, itemClickedCustomShelfType, itemClickedName, itemClickedType,
                itemClickedShow, itemClickedSeason, itemClickedVideoID, itemClickedEntitlement, null, brand,
                itemClickedBrand, smartTileTitle, null, null, smartTileEpisodeTitle, smartTileVideoID, sponsor,
                playlistShelfMachineName, league, sport, itemState, null);
    }

    /**
     * A content click on a single live event tile (replay shelves): no show, season or smart tile.
     */
    public static void logContentClickSle(@NonNull Context context, int itemClickedContentPosition,
            int itemClickedCustomShelfPosition, String itemClickedCustomShelfTitle,
            String itemClickedCustomShelfType, String playlistShelfMachineName, String itemClickedName,
            String itemClickedType, String sponsor, String sport, String league, String itemClickedBrand,
            String itemClickedEntitlement, String itemClickedVideoID) {
        // Single-event tiles have no show, season, page brand or smart tile, so those are passed
        // as null and logged as "None".
        logContentClickFull(context, null, itemClickedContentPosition, itemClickedCustomShelfPosition,
                itemClickedCustomShelfTitle, itemClickedCustomShelfType, itemClickedName, itemClickedType, null,
                null, itemClickedVideoID, itemClickedEntitlement, null, null, itemClickedBrand, null, null, null,
                null, null, sponsor, playlistShelfMachineName, league, sport, null, null);
    }

    /**
     * The checks run in order and the first match wins, so a device that matches two types is
     * named by the earlier check. A device that matches none is "Android".
     */
    private static String getPlatform() {
        if (DeviceType.getInstance().isFireTv()) {
            return "FireTV";
        }
        if (DeviceType.getInstance().isAndroidTvType()) {
            return "Android TV";
        }
        if (DeviceType.getInstance().isFireTablet()) {
            return "Fire Tablet";
        }
        if (DeviceType.getInstance().isPortalTabletType()) {
            return "Portal Tablet";
        }
        if (DeviceType.getInstance().isPortalTvType()) {
            return "Portal TV";
        }
        return "Android";
    }

    /**
     * Compares the resolved referrer, so a null referrer is compared as "None" and never matches.
     */
    public static boolean isTempPassUser() {
        return Objects.equals(getRegistrationReferrer(), "TempPass");
    }

    /**
     * Show and Season are fixed to "None" because this click is not tied to a title.
     */
    public static void logClickAction(@NonNull Context context, String itemClickedName, String brand,
            String customShelfTitle) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        info.put("Item Clicked Name", valueOrNone(itemClickedName));
        info.put("Show", "None");
        info.put("Season", "None");
        info.put("Brand", valueOrNone(brand));
        info.put("Custom Shelf Title", valueOrNone(customShelfTitle));
        logEvent2("Click Action", MParticle.EventType.Navigation, info);
    }

    /**
     * Converts a position for logging through StringUtils.intOrNullLabel. The boxed Integer
     * callers are unboxed on the way in.
     */
    private static String formatPosition(int position) {
        return StringUtils.intOrNullLabel(position);
    }

    /**
     * Smart lock is reported only on devices that are neither portal type nor fire tablet.
     * Elsewhere getSmartLockStatus returns "None".
     */
    private static boolean isSmartLockSupported() {
        return !DeviceType.getInstance().isPortalType() && !DeviceType.getInstance().isFireTablet();
    }

    /**
     * Stores the end time first, then builds the event from the Video object. "Previous Video" is
     * read before setPreviousVideoInfo overwrites it, so the event names the video played before
     * this one.
     */
    public static void logVideoEnd(@NonNull Context context, @NonNull Video videoObject,
            @NonNull String videoEndType, @NonNull Boolean chromecastTrue, String closedCaptionLanguage,
            String itemLeague, String itemSport, String itemState) {
        if (getCurrentUser2() == null) {
            return;
        }
        savePreference("Video End", TimeUtils.getIsoTimestampMillis());
        Map<String, String> info = buildBaseMap(context);
        // Movies report their title as the show, because they have no separate show title.
        info.put("Show", valueOrNone(videoObject.isMovie() ? videoObject.getAnalyticTitle()
                : videoObject.getAnalyticShowTitle()));
        info.put("Season", valueOrNone(videoObject.getSeasonNumber()));
        info.put("Episode Title", valueOrNone(videoObject.getAnalyticTitle()));
        info.put("Episode Number", valueOrNone(videoObject.getEpisodeNumber()));
        info.put("Video ID", videoObject.getGuid());
        info.put("Video Type", videoObject.getAnalyticEntityType());
        info.put("Video Duration", getVideoDurationMinutes(videoObject));
        // An unlocked video is "Free" and a locked one is "Entitled". getTokenType receives the
        // same unlocked flag.
        info.put("Entitlement", getEntitlementLabel(!videoObject.isLocked()));
        // An empty genre or "None" in any letter case is logged as "Not Set".
        info.put("Genre", !TextUtils.isEmpty(videoObject.getAnalyticGenre())
                && !videoObject.getAnalyticGenre().equalsIgnoreCase("None")
                ? videoObject.getAnalyticGenre() : "Not Set");
        info.put("Token Type", getTokenType(!videoObject.isLocked()));
        info.put("Video End Type", videoEndType);
        // Progress in seconds is turned into rounded minutes. For example, 89 gives 1.48, which
        // rounds to 1.
        info.put("Duration Watched", String.valueOf(Math.round(videoObject.getProgress() / 60.0F)));
        // The progress fraction is scaled to a whole percent. For example, 0.456 gives 45.6, which
        // rounds to 46.
        info.put("% Complete", String.valueOf(Math.round(videoObject.getProgressPercent() * 100.0)));
        info.put("Previous Video", getPreviousVideo());
        info.put("Previous Video Type", getPreviousVideoType());
        info.put("Resume", getResumeFlag(videoObject.getProgress()));
        info.put("Resume Time", formatResumeTime(videoObject.getProgress()));
        info.put("Casting", chromecastTrue.booleanValue() ? "Chromecast" : "None");
        info.put("Brand", valueOrNone(videoObject.getAnalyticBrand()));
        info.put("Sponsor", valueOrNone(videoObject.getSponsorName()));
        info.put("CC Language", valueOrNone(closedCaptionLanguage));
        info.put("Item Clicked League", valueOrNone(itemLeague));
        info.put("Item Clicked Sport", valueOrNone(itemSport));
        info.put("Item Clicked State", valueOrNone(itemState));
        // Saves this video as the previous one for the next start or end event. It runs after the
        // map is filled, so this event still carries the older value.
        setPreviousVideoInfo(videoObject.getGuid(), videoObject.getAnalyticEntityType());
        logEvent2("Video End", MParticle.EventType.UserContent, info);
    }

    /**
     * The two listed brand names, compared case-insensitively, map to "es". A null brand or any
     * other brand maps to "en".
     */
    private static String getLanguageCode(String brand) {
        if (brand != null && (brand.equalsIgnoreCase("telemundo") || brand.equalsIgnoreCase("universo"))) {
            return "es";
        }
        return "en";
    }

    /**
     * The null check repeats what TextUtils.isEmpty already covers, so the result is true for any
     * non-null, non-empty text.
     */
    private static boolean isNonEmpty(String str) {
        return str != null && !TextUtils.isEmpty(str);
    }

    /**
     * Same event as logVideoEnd, built from explicit values instead of a Video object, with "MVPD"
     * replaced by the auth status.
     */
    public static void logVideoEndSimple(@NonNull Context context, @NonNull String showTitle,
            @NonNull String seasonNumber, @NonNull String episodeTitle, @NonNull String episodeNumber,
            @NonNull String videoID, @NonNull String videoType, @NonNull String duration, boolean isEntitled,
            @NonNull Integer durationWatched, @NonNull Float currentPercent, @Nullable Integer currentPosition,
            @NonNull String genre, String brand, String sponsor, String ccLanguage, @NonNull String videoEndType,
            @NonNull Boolean chromecastTrue, String league, String sport, String language) {
        if (getCurrentUser2() == null) {
            return;
        }
        savePreference("Video End", TimeUtils.getIsoTimestampMillis());
        Map<String, String> info = buildBaseMap(context);
        info.put("Show", valueOrNone(showTitle));
        info.put("Season", valueOrNone(seasonNumber));
        info.put("Episode Title", valueOrNone(episodeTitle));
        info.put("Episode Number", valueOrNone(episodeNumber));
        info.put("Video ID", videoID);
        info.put("Video Type", videoType);
        info.put("Video Duration", duration);
        info.put("Entitlement", getEntitlementLabel(isEntitled));
        info.put("Genre", TextUtils.isEmpty(genre) || genre.equalsIgnoreCase("None") ? "Not Set" : genre);
        info.put("Token Type", getTokenType(isEntitled));
        info.put("Video End Type", videoEndType);
        // Watched seconds are converted to rounded minutes: 150 becomes 3.
        info.put("Duration Watched", formatMinutes(durationWatched.intValue()));
        // The fraction becomes a whole percent. For example, 0.5 gives 50.
        info.put("% Complete", String.valueOf(Math.round(currentPercent.floatValue() * 100.0F)));
        info.put("Previous Video", getPreviousVideo());
        info.put("Previous Video Type", getPreviousVideoType());
        // Resume is "True" for any non-zero position. A null position or 0 gives "False" and a
        // resume time of "None".
        info.put("Resume", getResumeFlag(currentPosition));
        info.put("Resume Time", formatResumeTime(currentPosition));
        info.put("Casting", chromecastTrue.booleanValue() ? "Chromecast" : "None");
        info.put("Brand", valueOrNone(brand));
        info.put("Sponsor", valueOrNone(sponsor));
        info.put("CC Language", valueOrNone(ccLanguage));
        info.put("League", valueOrNone(league));
        info.put("Sport", valueOrNone(sport));
        info.put("Language", valueOrNone(language));
        info.put("MVPD", getAuthStatus());
        // Full event replays are always attributed to the player page, whatever page name is
        // currently stored.
        if (videoType.equals("Full Event Replay")) {
            info.put("Page Name", "Video Player");
            info.put("Page Type", "Video Player");
        }
        // Saves the explicit ID and type as the previous video after this event's map has been
        // filled.
        setPreviousVideoInfo(videoID, videoType);
        logEvent2("Video End", MParticle.EventType.UserContent, info);
    }

    /**
     * Only "en" gives "English". Every other code gives "Spanish". A null code throws, because
     * equals is called on it.
     */
    private static String getLanguageName(String code) {
        return code.equals("en") ? "English" : "Spanish";
    }

    /**
     * Formats the SSO value once and uses it for both the user attribute and the event, so the two
     * always agree.
     */
    public static void logAuthSuccess(Context context, String show, Integer season, String videoId, String brand,
            String upstreamId, String hbaStatus, String maximumRating, String languagePreference,
            String expirationDate, String autoSignCheck) {
        if (getCurrentUser2() == null) {
            return;
        }
        String ssoValue = formatSsoValue(autoSignCheck);
        setAuthUserAttributes(context, getRegistrationReferrer(), upstreamId, hbaStatus, maximumRating,
                languagePreference, ssoValue);
        Map<String, String> info = buildBaseMap(context);
        info.put("Show", formatShow(show));
        info.put("Season", formatSeasonNumber2(season));
        // The placeholder ID "Live", or an empty ID, is logged as "None".
        info.put("Video ID", formatLiveId(videoId));
        info.put("Brand", valueOrNone(brand));
        info.put("Registration Referrer", getRegistrationReferrer());
        info.put("MVPD Expiration Date", valueOrNone(expirationDate));
        info.put("MVPD", getMvpdName());
        // The service zip goes through orDefaultNone, so a stored "null" text is reported as
        // "None".
        info.put("Geo Zip", orDefaultNone(AppPrefs.getServiceZip()));
        // On portal devices the referring page is forced to "Activation", replacing the stored
        // referring page.
        if (DeviceType.getInstance().isPortalType()) {
            info.put("Referring Page", "Activation");
        }
        info.put("Auth SSO", valueOrNone(ssoValue));
        Log.i("MParticleAnalytics", "Authentication Success");
        logEvent2("Authentication Success", MParticle.EventType.UserPreference, info);
    }

    /**
     * Adds video fields to error events. Live videos report their TMS ID instead of the GUID.
     * Duration is turned from milliseconds into minutes by getDurationMinutes, and progress from
     * seconds into minutes by formatMinutes. Season, episode title and episode number are stored
     * unfiltered, so null stays null.
     */
    private static void putVideoInfo(Video video, Map<String, String> info) {
        info.put("Show", valueOrNone(video.getAnalyticShowTitle()));
        info.put("Season", video.getSeasonNumber());
        info.put("Episode Title", video.getAnalyticEpisodeTitle());
        info.put("Episode Number", video.getEpisodeNumber());
        info.put("Video ID", video.isLive() ? video.getTmsId() : video.getGuid());
        info.put("Video Type", video.getEntityType());
        info.put("Video Duration", String.valueOf(getDurationMinutes(video.getDurationInMilliseconds())));
        info.put("Duration Watched", formatMinutes(video.getProgress()));
        info.put("Entitlement", getEntitlementLabel(!video.isLocked()));
        info.put("Brand", valueOrNone(video.getAnalyticBrand()));
    }

    @NonNull
    public static String getPreviousVideo() {
        // Falls back to "None" until a start or end event has saved a previous video.
        return AppPrefs.getPreferences().getString("Previous Video", "None");
    }

    /**
     * Replaces the plain description and code with the vendor error's details. The error context
     * is a fixed label, and the stack field is the error's toString text.
     */
    private static void putErrorInfo(Context context, AnalyticsVendorError vendorError, Map<String, String> info) {
        info.put("Error Description", valueOrNone(vendorError.getErrorDescription()));
        info.put("Error Code", valueOrNone(vendorError.getErrorCode()));
        info.put("Error Context", "CPCController");
        info.put("Error Stack", valueOrNone(vendorError.toString()));
        // The feature and subtype fields become "None" when null or when
        // StringUtils.isEmptyOrNullLiteral accepts the text. Otherwise the value is logged.
        if (vendorError.getErrorFeature() != null && !StringUtils.isEmptyOrNullLiteral(vendorError.getErrorFeature())) {
            info.put("Error Feature Type", valueOrNone(vendorError.getErrorFeature()));
        } else {
            info.put("Error Feature Type", "None");
        }
        if (vendorError.getErrorSubType() != null && !StringUtils.isEmptyOrNullLiteral(vendorError.getErrorSubType())) {
            info.put("Error Sub Type", valueOrNone(vendorError.getErrorSubType()));
        } else {
            info.put("Error Sub Type", "None");
        }
        info.put("Error Expected", valueOrNone(vendorError.getErrorIsExpected()));
        info.put("Error Fatal", valueOrNone(vendorError.getErrorIsFatal()));
    }

    /**
     * Player load event for on-demand video. Credits text comes from TrialUtils for this video.
     * loadDuration is logged as a raw number in the caller's units.
     */
    public static void logPlayerLoadTime(@NonNull Context context, @NonNull String showName,
            @NonNull String seasonNumber, @NonNull String episodeName, @NonNull String episodeNumber,
            @NonNull String videoId, @NonNull String videoType, @NonNull String duration, boolean isEntitled,
            @Nullable Integer resumeTime, boolean isCreditsAvailable, @NonNull String genre, Boolean chromecastTrue,
            String brand, String smartTileTitle, String smartTileEpisodeTitle, String smartTileVideoID,
            String sponsor, long loadDuration, @Nullable String playlistName, int playlistPosition,
            int contentPosition, int customShelfPosition, @Nullable String customShelfTitle) {
        if (getCurrentUser2() == null) {
            return;
        }
        String creditsText = TrialUtils.getCreditsText(videoId, isCreditsAvailable);
        Map<String, String> info = buildBaseMap(context);
        info.put("Show", valueOrNone(showName));
        info.put("Season", valueOrNone(seasonNumber));
        info.put("Episode Title", valueOrNone(episodeName));
        info.put("Episode Number", valueOrNone(episodeNumber));
        info.put("Video ID", videoId);
        info.put("Video Type", videoType);
        info.put("Video Duration", duration);
        info.put("Entitlement", getEntitlementLabel(isEntitled));
        info.put("Genre", TextUtils.isEmpty(genre) || genre.equalsIgnoreCase("None") ? "Not Set" : genre);
        // The resume flag and resume time both come from resumeTime, so null or 0 gives "False"
        // and "None".
        info.put("Resume", getResumeFlag(resumeTime));
        info.put("Resume Time", formatResumeTime(resumeTime));
        info.put("Token Type", getTokenType(isEntitled));
        info.put("Previous Video", getPreviousVideo());
        info.put("Previous Video Type", getPreviousVideoType());
        info.put("Episode Credits Left", creditsText);
        info.put("Casting", chromecastTrue.booleanValue() ? "Chromecast" : "None");
        info.put("Brand", valueOrNone(brand));
        info.put("Smart Tile Title", valueOrNone(smartTileTitle));
        info.put("Smart Tile Scenario", valueOrNone(smartTileTitle));
        info.put("Smart Tile Episode Title", valueOrNone(smartTileEpisodeTitle));
        info.put("Smart Tile Video ID", valueOrNone(smartTileVideoID));
        info.put("Sponsor", valueOrNone(sponsor));
        // Unlike "Video Duration", this key holds the load time exactly as passed, without
        // conversion.
        info.put("Duration", String.valueOf(loadDuration));
        info.put("Playlist Name", valueOrNone(playlistName));
        info.put("Playlist Position", formatPosition(playlistPosition));
        info.put("Content Position", formatPosition(contentPosition));
        info.put("Custom Shelf Position", formatPosition(customShelfPosition));
        info.put("Custom Shelf Title", valueOrNone(customShelfTitle));
        // Replaces the base provider name with the auth status, as the start and end events do.
        info.put("MVPD", getAuthStatus());
        logEvent2("Player Load Time", MParticle.EventType.UserContent, info);
    }

    @NonNull
    public static String getPreviousVideoType() {
        // Falls back to "None" until a previous video type has been saved.
        return AppPrefs.getPreferences().getString("Previous Video Type", "None");
    }

    /**
     * The name is stored without valueOrNone, so a null name stays null in the map.
     */
    public static void logItemClick(@NonNull Context context, String itemClickedName) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        info.put("Item Clicked Name", itemClickedName);
        logEvent2("Click Action", MParticle.EventType.Navigation, info);
    }

    /**
     * Page load for a video page. The page name and type in the event come from the stored state
     * that buildBaseMap reads. There is no lastModalOrPageName check, so repeated calls each log
     * an event.
     */
    public static void logVideoPageLoad(@NonNull Context context, @NonNull String pageName,
            @NonNull String pageType, String pageShow, int season, String pageBrand, String category,
            String videoID, String entitlement, String videoType, String episodeTitle, String episodeNumber,
            String videoDuration, String genre, String secondaryGenre, String league, String sport) {
        Log2.verbose("MParticleAnalytics",
                "[logVideoPageLoad] #nav; pageName: %s(%s), pageBrand: %s, showName: %s, season: %s, category: %s, videoId: %s, entitlement: %s, videoType: %s, episodeTitle: %s, episodeNumber: %s, videoDuration: %s, genre: %s, secondaryGenre: %s",
                pageName, pageType, pageBrand, pageShow, season, category, videoID, entitlement, videoType,
                episodeTitle, episodeNumber, videoDuration, genre, secondaryGenre);
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        // Shared page fields: show, season as text, funnel referrer and brand. A season of 0
        // becomes "None".
        putPageInfo(pageShow, season, pageBrand, category, info);
        info.put("Video ID", valueOrNone(videoID));
        info.put("Entitlement", valueOrNone(entitlement));
        info.put("Video Type", valueOrNone(videoType));
        info.put("Episode Title", valueOrNone(episodeTitle));
        info.put("Episode Number", valueOrNone(episodeNumber));
        info.put("Video Duration", valueOrNone(videoDuration));
        info.put("MVPD", getAuthStatus());
        // The optional fields are added only when non-null, so a missing genre, league or sport
        // leaves its key out instead of logging "None".
        if (genre != null) {
            info.put("Genre", genre);
        }
        if (secondaryGenre != null) {
            info.put("Secondary Genre", secondaryGenre);
        }
        if (league != null) {
            info.put("League", league);
        }
        if (sport != null) {
            info.put("Sport", sport);
        }
        logEvent2("Page Load", MParticle.EventType.Navigation, info);
    }

    /**
     * Reads the configured app name on first use and returns the cached value after that.
     */
    public static String getProduct() {
        if (product == null) {
            product = EnvConfig.getInstance().getMparticleAppName();
        }
        return product;
    }

    /**
     * Status must be numeric text: "1" gives "On" and any other number gives "Off". Non-numeric
     * text throws NumberFormatException before anything is logged.
     */
    public static void logCookieToggle(@NonNull Context context, String categoryId, String status) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        info.put("Item Clicked Name", getCookieCategoryName(categoryId));
        info.put("Toggle", Integer.parseInt(status) == 1 ? "On" : "Off");
        logEvent2("Click Action", MParticle.EventType.Navigation, info);
    }

    /**
     * Video start. It computes credits, writes them to the trial info and the user attribute, and
     * builds the map from the arguments. Pending shelf context from setAdditionalInfoValue is
     * applied last and then cleared.
     */
    public static void logVideoStartEvent(@NonNull Context context, @NonNull String showTitle,
            @NonNull String seasonNumber, @NonNull String smartTileTitle, @NonNull String episodeTitle,
            @NonNull String episodeNumber, @NonNull String videoID, @NonNull String videoType,
            @NonNull String duration, boolean isEntitled, @Nullable Integer resumeTime, boolean isCreditsAvailable,
            @NonNull String genre, Boolean chromecastTrue, String brand, String smartTileTitle2,
            String smartTileEpisodTitle, String actualVideoID, String sponsor, String ccLanguage,
            @Nullable String playListTitle, int playlistPosition, String shelfMachineName, String secondaryGenre,
            String customShelfTitle, Integer customShelfPosition, String customShelfType, Integer contentPosition,
            String smartTileLogic, String smartTileScenario, String itemLeague, String itemSport,
            String itemLanguage, String intent, Boolean inputSource) {
        if (getCurrentUser2() == null) {
            return;
        }
        String credits = TrialUtils.getCreditsText(videoID, isCreditsAvailable);
        Log2.verbose("MParticleAnalytics", "[logVideoStartEvent] #userInfo; creditsLeft: %s", credits);
        // Runs after the current-user check above, because it sets the credits attribute on the
        // current user.
        setUserCredits(credits);
        Map<String, String> info = buildBaseMap(context);
        info.put("Show", valueOrNone(showTitle));
        info.put("Season", valueOrNone(seasonNumber));
        info.put("Episode Title", valueOrNone(episodeTitle));
        info.put("Episode Number", valueOrNone(episodeNumber));
        info.put("Video ID", videoID);
        info.put("Video Type", videoType);
        info.put("Video Duration", duration);
        info.put("Entitlement", getEntitlementLabel(isEntitled));
        info.put("Genre", TextUtils.isEmpty(genre) || genre.equalsIgnoreCase("None") ? "Not Set" : genre);
        info.put("Resume", getResumeFlag(resumeTime));
        info.put("Resume Time", formatResumeTime(resumeTime));
        info.put("Token Type", getTokenType(isEntitled));
        info.put("Previous Video", getPreviousVideo());
        info.put("Previous Video Type", getPreviousVideoType());
        info.put("Episode Credits Left", credits);
        info.put("Casting", chromecastTrue.booleanValue() ? "Chromecast" : "None");
        info.put("Brand", valueOrNone(brand));
        info.put("Smart Tile Title", valueOrNone(smartTileTitle2));
        info.put("Smart Tile Scenario", valueOrNone(smartTileScenario));
        info.put("Smart Tile Episode Title", valueOrNone(smartTileEpisodTitle));
        info.put("Smart Tile Video ID", valueOrNone(actualVideoID));
        info.put("Sponsor", valueOrNone(sponsor));
        info.put("Playlist Name", valueOrNone(playListTitle));
        // Positions are formatted through StringUtils.intOrNullLabel. The boxed shelf and content
        // positions are unboxed on the way.
        info.put("Playlist Position", formatPosition(playlistPosition));
        info.put("Shelf Machine Name", valueOrNone(shelfMachineName));
        info.put("Secondary Genre", valueOrNone(secondaryGenre));
        info.put("Custom Shelf Title", valueOrNone(customShelfTitle));
        info.put("Custom Shelf Position", formatPosition(customShelfPosition));
        // A null or empty shelf type is reported as "Regular".
        info.put("Custom Shelf Type", orDefault(customShelfType, "Regular"));
        info.put("Content Position", formatPosition(contentPosition));
        info.put("Smart Tile Logic", valueOrNone(smartTileLogic));
        info.put("CC Language", valueOrNone(ccLanguage));
        info.put("League", valueOrNone(itemLeague));
        info.put("Sport", valueOrNone(itemSport));
        info.put("Language", valueOrNone(itemLanguage));
        info.put("MVPD", getAuthStatus());
        info.put("Intent", valueOrNone(intent));
        // True gives the smart-speaker label. False gives an empty string, which valueOrNone turns
        // into "None". A null flag throws when it is unboxed.
        info.put("Smart Speaker", valueOrNone(inputSource.booleanValue() ? "Amazon Alexa" : ""));
        // Runs after every other key, so pending shelf titles, positions, shelf type, sponsor and
        // smart tile values replace the ones passed in. The pending context is then cleared.
        applyAdditionalInfo(info);
        logEvent2("Video Start", MParticle.EventType.UserContent, info);
    }

    /**
     * Null or empty gives "None", so the first page load after launch has "None" as its referring
     * page.
     */
    private static String getReferringPage() {
        return TextUtils.isEmpty(referringPage) ? "None" : referringPage;
    }

    /**
     * "Sign Up With Email" forces the page fields to the registration funnel page, whatever page
     * is stored. itemClickedName must be non-null, because equals is called on it.
     */
    public static void logSignUpClick(@NonNull Context context, String itemClickedName, String show, String season,
            String brand, String itemAddRemove) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        if (itemClickedName.equals("Sign Up With Email")) {
            info.put("Page Name", "Registration");
            info.put("Page Type", "Auth Funnel");
        }
        info.put("Item Clicked Name", valueOrNone(itemClickedName));
        info.put("Show", valueOrNone(show));
        info.put("Season", valueOrNone(season));
        info.put("Brand", valueOrNone(brand));
        info.put("Item Add Remove", valueOrNone(itemAddRemove));
        info.put("Custom Shelf Title", "None");
        logEvent2("Click Action", MParticle.EventType.Navigation, info);
    }

    /**
     * Supplies Sport and League as "None" through the extra-metadata map, so sports pages always
     * carry both keys.
     */
    public static void logPageLoadWithSportsDefaults(@NonNull Context context, @NonNull String pageName,
            @NonNull String pageType) {
        // The anonymous HashMap subclass fills its entries in an instance initializer when it is
        // created.
        logPageLoadFull(context, pageName, pageType, "None", 0, null, null, null, null, false, null,
                new HashMap<String, String>() {
                    {
                        put("Sport", "None");
                        put("League", "None");
                    }
                });
    }

    /**
     * Null or empty gives "None".
     */
    public static String getRegistrationReferrer() {
        return !TextUtils.isEmpty(registrationReferrer) ? registrationReferrer : "None";
    }

    /**
     * mvpdBypass becomes the text "True" or "False". The other values go through valueOrNone.
     */
    public static void logItemClickDetails(@NonNull Context context, String itemClickedName, String brand,
            String show, String season, String customShelfTitle, boolean mvpdBypass, String itemAddRemove) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        info.put("Item Clicked Name", valueOrNone(itemClickedName));
        info.put("Brand", valueOrNone(brand));
        info.put("Show", valueOrNone(show));
        info.put("Season", valueOrNone(season));
        info.put("Custom Shelf Title", valueOrNone(customShelfTitle));
        info.put("MVPD Bypass", mvpdBypass ? "True" : "False");
        info.put("Item Add Remove", valueOrNone(itemAddRemove));
        logEvent2("Click Action", MParticle.EventType.Navigation, info);
    }

    /**
     * Video preview. Duration and position arrive in milliseconds and are cut to whole seconds,
     * not rounded. For example, 90,500 gives 90. currentPercent is logged as given.
     */
    public static void logVideoPreview(@NonNull Context context, String show, String season, String episodeTitle,
            String episodeNumber, String videoID, String previewType, long videoDuration, String entitlement,
            long currentPosition, int currentPercent, int contentPosition, int customShelfPosition,
            String customShelfTitle, String brand, String sponsor) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        info.put("Show", valueOrNone(show));
        info.put("Season", valueOrNone(season));
        info.put("Episode Title", valueOrNone(episodeTitle));
        info.put("Episode Number", valueOrNone(episodeNumber));
        info.put("Video ID", valueOrNone(videoID));
        info.put("Preview Type", valueOrNone(previewType));
        info.put("Video Duration", String.valueOf((int) (videoDuration / 1000L)));
        info.put("Entitlement", valueOrNone(entitlement));
        info.put("Duration Watched", String.valueOf((int) (currentPosition / 1000L)));
        info.put("% Complete", String.valueOf(currentPercent));
        info.put("Content Position", formatPosition(contentPosition));
        info.put("Custom Shelf Position", formatPosition(customShelfPosition));
        info.put("Custom Shelf Title", valueOrNone(customShelfTitle));
        info.put("Brand", valueOrNone(brand));
        info.put("Sponsor", valueOrNone(sponsor));
        logEvent2("Video Preview", MParticle.EventType.UserContent, info);
    }

    /**
     * Reports the referrer only while the stored pageType is an auth funnel page and the referrer
     * is non-empty. Otherwise it reports "None".
     */
    private static String getFunnelRegistrationReferrer() {
        return isAuthFunnel(pageType) && !TextUtils.isEmpty(registrationReferrer) ? registrationReferrer : "None";
    }

    /**
     * Passes the smart tile title as both title and scenario. Smart tile logic and the lead logic
     * are null, so they are logged as "None".
     */
    public static void logContentClickNoLogic(@NonNull Context context, String show, int itemClickedContentPosition,
            int itemClickedCustomShelfPosition, @NonNull String itemClickedCustomShelfTitle,
            @NonNull String itemClickedName, @NonNull String itemClickedType, @NonNull String itemClickedShow,
            String itemClickedSeason, String itemClickedVideoID, String itemClickedEntitlement, String brand,
            String itemClickedBrand, String smartTileTitle, String smartTileEpisodeTitle, String smartTileVideoID,
            String sponsor, String playlistShelfMachineName, String league, String sport, String itemState) {
        logContentClickNoPlaylist(context, show, itemClickedContentPosition, itemClickedCustomShelfPosition,
                itemClickedCustomShelfTitle, itemClickedName, itemClickedType, itemClickedShow, itemClickedSeason,
                itemClickedVideoID, itemClickedEntitlement, brand, itemClickedBrand, smartTileTitle, smartTileTitle,
                null, smartTileEpisodeTitle, smartTileVideoID, sponsor, playlistShelfMachineName, league, sport,
                itemState, null);
    }

    /**
     * Fills every content click key. Null or empty values become "None", the shelf type falls back
     * to "Regular", and entitlement is normalized by getEntitlement. Callers build the base map
     * first and may overwrite keys afterwards.
     */
    private static void applyContentClickFields(Map<String, String> info, String show,
            int itemClickedContentPosition, int itemClickedCustomShelfPosition, String itemClickedCustomShelfTitle,
            String itemClickedCustomShelfType, String itemClickedName, String itemClickedType,
            String itemClickedShow, String itemClickedSeason, String itemClickedVideoID,
            String itemClickedEntitlement, String itemClickedPlaylistName, String brand, String itemClickedBrand,
            String smartTileTitle, String smartTileScenario, String smartTileLogic, String smartTileEpisodeTitle,
            String smartTileVideoID, String sponsor, String playlistShelfMachineName, String league, String sport,
            String itemState, String sydaRoLogic) {
        info.put("Show", valueOrNone(pageShow));
        info.put("Content Position", formatPosition(itemClickedContentPosition));
        info.put("Custom Shelf Position", formatPosition(itemClickedCustomShelfPosition));
        info.put("Custom Shelf Title", valueOrNone(itemClickedCustomShelfTitle));
        info.put("Custom Shelf Type", orDefault(itemClickedCustomShelfType, "Regular"));
        info.put("Item Clicked Name", valueOrNone(itemClickedName));
        info.put("Item Clicked Type", valueOrNone(itemClickedType));
        info.put("Item Clicked Show", valueOrNone(itemClickedShow));
        info.put("Item Clicked Season", valueOrNone(itemClickedSeason));
        info.put("Item Clicked Video ID", valueOrNone(itemClickedVideoID));
        // Normalizes entitlement: "auth" in any case gives "Entitled", other values are
        // capitalized, and null gives "None".
        info.put("Item Clicked Entitlement", getEntitlement(itemClickedEntitlement));
        info.put("Item Clicked Playlist Name", valueOrNone(itemClickedPlaylistName));
        info.put("Brand", valueOrNone(brand));
        info.put("Item Clicked Brand", valueOrNone(itemClickedBrand));
        info.put("Smart Tile Title", valueOrNone(smartTileTitle));
        info.put("Smart Tile Scenario", valueOrNone(smartTileScenario));
        info.put("Smart Tile Logic", valueOrNone(smartTileLogic));
        info.put("Smart Tile Episode Title", valueOrNone(smartTileEpisodeTitle));
        info.put("Smart Tile Video ID", valueOrNone(smartTileVideoID));
        info.put("Shelf Machine Name", valueOrNone(playlistShelfMachineName));
        info.put("Sponsor", valueOrNone(sponsor));
        info.put("Item Clicked Sport", valueOrNone(sport));
        info.put("Item Clicked League", valueOrNone(league));
        info.put("Item Clicked State", valueOrNone(itemState));
        info.put("Dynamic Lead Logic", valueOrNone(sydaRoLogic));
    }

    /**
     * Null or 0 gives "None". Any other value is logged as its number text.
     */
    private static String formatResumeTime(@Nullable Integer resumeTime) {
        return resumeTime != null && resumeTime.intValue() != 0 ? String.valueOf(resumeTime) : "None";
    }

    /**
     * Adds no playlist name, then passes everything on to logContentClickDefaultShelf.
     */
    public static void logContentClickNoPlaylist(@NonNull Context context, String show,
            int itemClickedContentPosition, int itemClickedCustomShelfPosition, String itemClickedCustomShelfTitle,
            String itemClickedName, String itemClickedType, String itemClickedShow, String itemClickedSeason,
            String itemClickedVideoID, String itemClickedEntitlement, String brand, String itemClickedBrand,
            String smartTileTitle, String smartTileScenario, String smartTileLogic, String smartTileEpisodeTitle,
            String smartTileVideoID, String sponsor, String playlistShelfMachineName, String league, String sport,
            String itemState, String sydaRoLogic) {
        logContentClickDefaultShelf(context, show, itemClickedContentPosition, itemClickedCustomShelfPosition,
                itemClickedCustomShelfTitle, itemClickedName, itemClickedType, itemClickedShow, itemClickedSeason,
                itemClickedVideoID, itemClickedEntitlement, null, brand, itemClickedBrand, smartTileTitle,
                smartTileScenario, smartTileLogic, smartTileEpisodeTitle, smartTileVideoID, sponsor,
                playlistShelfMachineName, league, sport, itemState, sydaRoLogic);
    }

    /**
     * Writes both keys with synchronous commits, so the next event's getPreviousVideo and
     * getPreviousVideoType read the new values.
     */
    private static void setPreviousVideoInfo(String videoId, String videoType) {
        Log2.verbose("MParticleAnalytics", "[previousVideoInfoSet] videoId: %s, videoType: %s", videoId, videoType);
        savePreference("Previous Video", videoId);
        savePreference("Previous Video Type", videoType);
    }

    /**
     * Any non-zero progress counts as a resume. A null or 0 value gives "False".
     */
    private static String getResumeFlag(@Nullable Integer progress) {
        if (progress != null && progress.intValue() != 0) {
            return "True";
        }
        return "False";
    }

    /**
     * Passes a null custom shelf type, which applyContentClickFields reports as "Regular".
     */
    public static void logContentClickDefaultShelf(@NonNull Context context, String show,
            int itemClickedContentPosition, int itemClickedCustomShelfPosition, String itemClickedCustomShelfTitle,
            String itemClickedName, String itemClickedType, String itemClickedShow, String itemClickedSeason,
            String itemClickedVideoID, String itemClickedEntitlement, String itemClickedPlaylistName, String brand,
            String itemClickedBrand, String smartTileTitle, String smartTileScenario, String smartTileLogic,
            String smartTileEpisodeTitle, String smartTileVideoID, String sponsor, String playlistShelfMachineName,
            String league, String sport, String itemState, String sydaRoLogic) {
        logContentClickFull(context, show, itemClickedContentPosition, itemClickedCustomShelfPosition,
                itemClickedCustomShelfTitle, null, itemClickedName, itemClickedType, itemClickedShow,
                itemClickedSeason, itemClickedVideoID, itemClickedEntitlement, itemClickedPlaylistName, brand,
                itemClickedBrand, smartTileTitle, smartTileScenario, smartTileLogic, smartTileEpisodeTitle,
                smartTileVideoID, sponsor, playlistShelfMachineName, league, sport, itemState, sydaRoLogic);
    }

    /**
     * The season int is converted to text and passes through formatSeasonString, so 0 becomes
     * "None" and 3 stays "3". Sweepstakes name and registration source are fixed to "None".
     */
    private static void putPageInfo(String showName, int season, String pageBrand, String category,
            Map<String, String> info) {
        info.put("Show", formatNotSet(showName));
        info.put("Season", formatSeasonString(String.valueOf(season)));
        info.put("Sweepstakes Name", "None");
        // The referrer appears only while the stored page type is an auth funnel, as judged before
        // the caller updates the page state.
        info.put("Registration Referrer", getFunnelRegistrationReferrer());
        info.put("Registration Source", "None");
        info.put("Brand", valueOrNone(pageBrand));
        info.put("Category", valueOrNone(category));
    }

    /**
     * 0 and -1 are returned unchanged as markers. Other values are cut to whole seconds and then
     * rounded to minutes. For example, 90,000 ms gives 90 s, which is 1.5 minutes and rounds to 2.
     */
    private static int getDurationMinutes(long durationMillis) {
        if (durationMillis != 0L && durationMillis != -1L) {
            return Math.round((int) (durationMillis / 1000L) / 60.0F);
        }
        return (int) durationMillis;
    }

    /**
     * The full content click that the shorter overloads feed into. It builds the map, logs the
     * event, and then updates lastContentClick.
     */
    public static void logContentClickFull(@NonNull Context context, String show, int itemClickedContentPosition,
            int itemClickedCustomShelfPosition, String itemClickedCustomShelfTitle,
            String itemClickedCustomShelfType, String itemClickedName, String itemClickedType,
            String itemClickedShow, String itemClickedSeason, String itemClickedVideoID,
            String itemClickedEntitlement, String itemClickedPlaylistName, String brand, String itemClickedBrand,
            String smartTileTitle, String smartTileScenario, String smartTileLogic, String smartTileEpisodeTitle,
            String smartTileVideoID, String sponsor, String playlistShelfMachineName, String league, String sport,
            String itemState, String sydaRoLogic) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        applyContentClickFields(info, show, itemClickedContentPosition, itemClickedCustomShelfPosition,
                itemClickedCustomShelfTitle, itemClickedCustomShelfType, itemClickedName, itemClickedType,
                itemClickedShow, itemClickedSeason, itemClickedVideoID, itemClickedEntitlement,
                itemClickedPlaylistName, brand, itemClickedBrand, smartTileTitle, smartTileScenario, smartTileLogic,
                smartTileEpisodeTitle, smartTileVideoID, sponsor, playlistShelfMachineName, league, sport, itemState,
                sydaRoLogic);
        logEvent2("Content Click", MParticle.EventType.UserContent, info);
        // Only live clicks are kept for the next linear start or live load. Any other click clears
        // the saved one, so it does not reach later live events.
        if ("Live".equalsIgnoreCase(itemClickedType)) {
            Log2.verbose("MParticleAnalytics", "[logContentClick] new lastContentClick: %s",
                    lastContentClick = new ContentClickLive(itemClickedBrand, itemClickedCustomShelfTitle,
                            itemClickedCustomShelfPosition, itemClickedContentPosition));
        } else {
            ContentClick contentClick = lastContentClick;
            if (contentClick != null) {
                Log2.verbose("MParticleAnalytics", "[logContentClick] drop lastContentClick: %s", contentClick);
                lastContentClick = null;
            }
        }
    }

    /**
     * Adds the shared live program keys to a linear event. With a null program the method adds
     * nothing, and the event carries only the base map and its caller's keys.
     */
    private static void putLiveCommonFields(String eventName, Map<String, String> info,
            GuideProgramVideoAnalytics programVideoAnalytics, @Nullable Boolean chromecastTrue, Boolean entitled,
            String videoId, String brand, boolean outsideMVPD) {
        if (programVideoAnalytics == null) {
            return;
        }
        String geoStation = getCallsign();
        String homeStation = getHomeCallsign();
        String callSign = formatCallSign(programVideoAnalytics.getCallSign());
        boolean isLocked = Boolean.TRUE.equals(programVideoAnalytics.isLiveLocked());
        String streamType;
        // Casting flag mapping: null gives "None", true gives "Y" and false gives "X".
        if (chromecastTrue == null) {
            streamType = "None";
        } else if (chromecastTrue) {
            streamType = "Y";
        } else {
            streamType = "X";
        }
        String overrideStreamType = actualStreamType;
        // A stored actualStreamType, already upper-cased, always takes precedence over the
        // casting-derived value.
        String resolvedStreamType = overrideStreamType != null ? overrideStreamType : streamType;
        Log2.verbose("MParticleAnalytics",
                "[%s.registerCommonLive] #callSign; geoStation: %s, homeStation: %s, callSign: %s, streamType: %s, actualStreamType: %s",
                eventName, geoStation, homeStation, callSign, streamType, overrideStreamType);
        info.put("Show", valueOrNone(programVideoAnalytics.getProgramTitle()));
        info.put("Season", valueOrNone(programVideoAnalytics.getSeasonNumber()));
        info.put("Episode Title", valueOrNone(programVideoAnalytics.getVideoTitle()));
        info.put("Episode Number", valueOrNone(programVideoAnalytics.getEpisodeNumber()));
        info.put("Video ID", valueOrNone(videoId));
        info.put("Video Type", "Live");
        info.put("Entitlement", valueOrNone(programVideoAnalytics.getLiveEntitlement()));
        // The genre list is logged as its toString text through stringOrNone, or "None" when it is
        // null.
        info.put("Genre", stringOrNone(programVideoAnalytics.getListOfGenres()));
        info.put("Token Type", getTokenType(!isLocked));
        // Station callsigns are upper-cased. A missing preference gives "None".
        info.put("Geo Station", geoStation != null ? geoStation.toUpperCase() : "None");
        info.put("Home Station", homeStation != null ? homeStation.toUpperCase() : "None");
        info.put("Casting", entitled.booleanValue() ? "Chromecast" : "None");
        info.put("Callsign", callSign);
        // Caption language is reported only when outsideMVPD is true. It is then the stored
        // caption language or the brand's language name. Otherwise it is "None".
        info.put("CC Language", valueOrNone(outsideMVPD ? getCcLanguageOrDefault(brand) : null));
        info.put("Language", getLanguage(brand));
        info.put("Stream Type", resolvedStreamType);
        info.put("Sport", valueOrNone(programVideoAnalytics.getSport()));
        info.put("League", valueOrNone(programVideoAnalytics.getLeague()));
    }

    /**
     * Turns seconds into rounded minutes. For example, 89 gives 1.48, which rounds to 1.
     */
    private static String formatMinutes(int duration) {
        return String.valueOf(Math.round(duration / 60.0F));
    }

    /**
     * Nothing is logged when there is no user or when either analytics argument is null.
     */
    public static void logCtaExit(@NonNull Context context, CtaLinkAnalytics ctaLinkAnalytics,
            AnalyticsData analyticsData, String customShelfTitle, String brand) {
        if (getCurrentUser2() != null && ctaLinkAnalytics != null && analyticsData != null) {
            String destination = valueOrNone(ctaLinkAnalytics.getDestination());
            CtaLink.DestinationType destinationType = ctaLinkAnalytics.getDestinationType();
            String destinationTypeName = destinationType == null ? "None" : destinationType.toString();
            String notificationTitle = valueOrNone(ctaLinkAnalytics.getCtaTitle());
            AnalyticsData parentAnalyticsData = analyticsData.getParentAnalyticsData();
            // The shelf position comes from the parent analytics data, and is 0 when there is no
            // parent.
            int shelfPosition = parentAnalyticsData != null ? parentAnalyticsData.getPosition() : 0;
            int position = analyticsData.getPosition();
            String series = ctaLinkAnalytics.getSeries();
            String seasonNumber = ctaLinkAnalytics.getSeasonNumber();
            String ctaTitle = ctaLinkAnalytics.getCtaTitle();
            ensureInitialized(context);
            Map<String, String> info = buildBaseMap(context);
            info.put("Destination URL", valueOrNone(destination));
            info.put("Destination Type", valueOrNone(destinationTypeName));
            info.put("Notification Title", valueOrNone(notificationTitle));
            info.put("Custom Shelf Title", valueOrNone(customShelfTitle));
            info.put("Custom Shelf Position", formatPosition(shelfPosition));
            info.put("Content Position", formatPosition(position));
            info.put("Show", formatShow(series));
            info.put("Season", formatSeason(seasonNumber));
            info.put("Brand", valueOrNone(brand));
            info.put("Item Clicked Name", valueOrNone(ctaTitle));
            logEvent2("Exit", MParticle.EventType.Navigation, info);
        }
    }

    /**
     * Shared keys for single live events. Season, episode number and callsign are fixed to "None",
     * and the page fields always name the video player page.
     */
    private static void putSleCommonFields(String eventName, Map<String, String> info, Boolean chromecastTrue,
            String videoId, String brand, String ccLanguage, boolean isLocked, String episodeTitle,
            String entitlement, String genre, String sport, String league, String show) {
        String geoStation = getCallsign();
        String homeStation = getHomeCallsign();
        String overrideStreamType = actualStreamType;
        // No casting fallback applies here: without a stored override the stream type is "None".
        String streamType = overrideStreamType != null ? overrideStreamType : "None";
        Log2.verbose("MParticleAnalytics",
                "[%s.registerCommonLive] #callSign; geoStation: %s, homeStation: %s, streamType: %s, actualStreamType: %s",
                eventName, geoStation, homeStation, "None", overrideStreamType);
        info.put("Show", valueOrNone(show));
        info.put("Season", "None");
        info.put("Episode Title", valueOrNone(episodeTitle));
        info.put("Episode Number", "None");
        info.put("Video ID", valueOrNone(videoId));
        info.put("Video Type", "Single Live Event");
        info.put("Entitlement", valueOrNone(entitlement));
        info.put("Genre", valueOrNone(genre));
        info.put("Token Type", getTokenType(!isLocked));
        info.put("Geo Station", geoStation != null ? geoStation.toUpperCase() : "None");
        info.put("Home Station", homeStation != null ? homeStation.toUpperCase() : "None");
        // chromecastTrue is unboxed, so the caller must pass a non-null flag.
        info.put("Casting", chromecastTrue.booleanValue() ? "Chromecast" : "None");
        info.put("Callsign", "None");
        info.put("CC Language", valueOrNone(ccLanguage));
        info.put("Language", getLanguage(brand));
        info.put("Stream Type", streamType);
        info.put("Sport", valueOrNone(sport));
        info.put("League", valueOrNone(league));
        info.put("Page Name", "Video Player");
        info.put("Page Type", "Video Player");
    }

    /**
     * Turns the video duration in seconds into rounded minutes. For example, 1,290 gives 21.5,
     * which rounds to 22.
     */
    private static String getVideoDurationMinutes(Video video) {
        return String.valueOf(Math.round(video.getDuration() / 60.0F));
    }

    /**
     * Impression for the lead module. The shelf position is always 1 and the shelf title is fixed
     * to "Dynamic Lead". A missing item type becomes "Other". No current-user check is made.
     */
    public static void logSydaRoImpression(Context context, String itemContentPosition, String itemName,
            String itemType, String itemBrand, String itemShow, String itemSeason, String itemId,
            String itemEntitlement, String itemSponsor, String destinationUrl, String destinationType,
            String notificationTitle, String itemState, String itemLeague, String itemSport,
            String sydaRoLogic) {
        Map<String, String> info = buildBaseMap(context);
        info.put("Brand", "None");
        info.put("Show", "None");
        info.put("Content Position", valueOrNone(itemContentPosition));
        info.put("Custom Shelf Position", formatPosition(1));
        info.put("Custom Shelf Title", valueOrNone("Dynamic Lead"));
        info.put("Item Clicked Name", valueOrNone(itemName));
        info.put("Item Clicked Type", orDefault(itemType, "Other"));
        info.put("Item Clicked Brand", valueOrNone(itemBrand));
        info.put("Item Clicked Show", valueOrNone(itemShow));
        info.put("Item Clicked Season", valueOrNone(itemSeason));
        info.put("Item Clicked Video ID", valueOrNone(itemId));
        info.put("Item Clicked Entitlement", valueOrNone(itemEntitlement));
        info.put("Sponsor", valueOrNone(itemSponsor));
        info.put("Destination URL", valueOrNone(destinationUrl));
        info.put("Destination Type", valueOrNone(destinationType));
        info.put("Notification Title", valueOrNone(notificationTitle));
        info.put("Item Clicked State", valueOrNone(itemState));
        info.put("Item Clicked League", valueOrNone(itemLeague));
        info.put("Item Clicked Sport", valueOrNone(itemSport));
        info.put("Item Clicked Sport", valueOrNone(itemSport));
        info.put("Dynamic Lead Logic", valueOrNone(sydaRoLogic));
        logEvent2("Dynamic Lead Impression", MParticle.EventType.UserContent, info);
    }

    /**
     * Stores the override in upper case. Passing null clears it, so live events return to the
     * casting-derived value.
     */
    public static void setActualStreamType(@Nullable String streamType) {
        Log2.verbose("MParticleAnalytics", "[setActualStreamType] actualStreamType: %s", streamType);
        actualStreamType = streamType != null ? streamType.toUpperCase() : null;
    }

    /**
     * The series title takes precedence over the movie title. With neither, or with no analytics,
     * the show is "None".
     */
    private static String getShowName(PageAnalytics pageAnalytics) {
        if (pageAnalytics == null) {
            return "None";
        }
        if (pageAnalytics.getSeries() != null) {
            return pageAnalytics.getSeries();
        }
        if (pageAnalytics.getMovie() != null) {
            return pageAnalytics.getMovie();
        }
        return "None";
    }

    /**
     * End card outcome event. Its values come from the page analytics and player data of the video
     * that just played, followed by the recommended, alternate and chosen destinations.
     */
    public static void logEndCard(Context context, PageAnalytics pageAnalytics, PlayerData2 playerData,
            Boolean chromecastTrue, PageData pageData, String recommendationShow, String recommendationVideoID,
            String recommendationType, String recommendationEpisodeTitle, String recommendedBrand,
            String endCardRecommendationType, String recommendationEntitlement, String recommendationSport,
            String recommendationLeague, String destinationVideoID, String destinationType,
            String destinationEpisodeTitle, String destinationBrand, String destinationShow,
            String destinationEntitlement, String endCardOutcome, String endCardTime, String endCardDuration,
            String alt1RecommendationShow, String alt1RecommendationVideoID, String alt1RecommendationType,
            String alt1RecommendationEpisodeTitle, String alt1RecommendationBrand,
            String alt1RecommendationEndCardType, String alt1RecommendationEntitlement,
            String alt1RecommendationSport, String alt1RecommendationLeague, String endCardSelected,
            String playlistMachineName) {
        Map<String, String> info = buildBaseMap(context);
        String brand = pageAnalytics != null && pageAnalytics.getBrand() != null
                ? pageAnalytics.getBrand().getTitle() : null;
        // "Free" only when the player data reports locked as exactly FALSE. Missing data or an
        // unknown lock state gives "auth", which getEntitlement turns into "Entitled".
        String entitlement = playerData != null && playerData.getLocked() != null
                && !playerData.getLocked().booleanValue() ? "Free" : "auth";
        info.put("Show", getShowName(pageAnalytics));
        info.put("Season", valueOrNone(pageAnalytics != null ? pageAnalytics.getSeasonNumber() : ""));
        info.put("Episode Title", valueOrNone(pageAnalytics != null ? pageAnalytics.getTitle() : ""));
        info.put("Episode Number", valueOrNone(pageAnalytics != null ? pageAnalytics.getEpisodeNumber() : ""));
        // The GUID goes through stringOrNone, so a missing value is "None" rather than null.
        info.put("Video ID", stringOrNone(pageAnalytics != null ? pageAnalytics.getMpxGuid() : null));
        info.put("Video Type", valueOrNone(pageAnalytics != null ? pageAnalytics.getProgrammingType() : ""));
        // The duration is turned from seconds into rounded minutes. Missing analytics give 0,
        // which is logged as "0", not "None".
        info.put("Video Duration", formatMinutes(pageAnalytics != null && pageAnalytics.getDuration() != null
                ? pageAnalytics.getDuration().intValue() : 0));
        info.put("Entitlement", getEntitlement(entitlement));
        info.put("Genre", pageAnalytics != null ? pageAnalytics.getGenre() : "");
        info.put("Brand", valueOrNone(brand));
        info.put("Recommendation Brand", valueOrNone(recommendedBrand));
        info.put("Destination Brand", valueOrNone(destinationBrand));
        // When the lock state is unknown the token type is "None" without asking the auth manager.
        info.put("Token Type", pageAnalytics != null && pageAnalytics.getLocked() != null
                ? getTokenType(!pageAnalytics.getLocked().booleanValue()) : "None");
        info.put("End Card Outcome", endCardOutcome);
        info.put("End Card Recommendation Type", valueOrNone(endCardRecommendationType));
        info.put("End Card Time", endCardTime);
        info.put("Duration", endCardDuration);
        info.put("Destination Show", valueOrNone(destinationShow));
        info.put("Destination Video ID", valueOrNone(destinationVideoID));
        info.put("Destination Video Type", valueOrNone(destinationType));
        info.put("Destination Episode Title", valueOrNone(destinationEpisodeTitle));
        info.put("Destination Entitlement", valueOrNone(destinationEntitlement));
        info.put("Recommendation Show", valueOrNone(recommendationShow));
        info.put("Recommendation Video ID", valueOrNone(recommendationVideoID));
        info.put("Recommendation Video Type", valueOrNone(recommendationType));
        info.put("Recommendation Episode Title", valueOrNone(recommendationEpisodeTitle));
        info.put("Recommendation Entitlement", valueOrNone(recommendationEntitlement));
        info.put("Recommendation Sport", valueOrNone(recommendationSport));
        info.put("Recommendation League", valueOrNone(recommendationLeague));
        info.put("Alt 1 Recommendation Show", valueOrNone(alt1RecommendationShow));
        info.put("Alt 1 Recommendation Video ID", valueOrNone(alt1RecommendationVideoID));
        info.put("Alt 1 Recommendation Video Type", valueOrNone(alt1RecommendationType));
        info.put("Alt 1 Recommendation Episode Title", valueOrNone(alt1RecommendationEpisodeTitle));
        info.put("Alt 1 Recommendation Entitlement", valueOrNone(alt1RecommendationEntitlement));
        info.put("Alt 1 End Card Recommendation Type", valueOrNone(alt1RecommendationEndCardType));
        info.put("Alt 1 Recommendation Brand", valueOrNone(alt1RecommendationBrand));
        info.put("Alt1 Recommendation Sport", valueOrNone(alt1RecommendationSport));
        info.put("Alt1 Recommendation League", valueOrNone(alt1RecommendationLeague));
        info.put("End Card Selected", valueOrNone(endCardSelected));
        info.put("Shelf Machine Name", valueOrNone(playlistMachineName));
        // With the casting flag set, the playlist position is made one-based. For example, index 2
        // gives 3. When no item is current, -1 is passed to formatPosition.
        if (chromecastTrue) {
            info.put("Playlist Name", valueOrNone(pageAnalytics != null ? pageAnalytics.getPlaylistTitle() : ""));
            int currentPosition = findCurrentItemIndex(pageData);
            info.put("Playlist Position", formatPosition(currentPosition != -1 ? currentPosition + 1 : -1));
        }
        logEvent2("End Card", MParticle.EventType.UserContent, info);
    }

    /**
     * The value is held until the next video start, live load or linear start uses it.
     */
    public static void setAdditionalInfoValue(AdditionalInfo additionalInfo) {
        Log2.verbose("MParticleAnalytics", "[setAdditionalInfo] additionalInfo: %s", additionalInfo);
        AnalyticsTracker.additionalInfo = additionalInfo;
    }

    /**
     * Writes the pending shelf context over the given map, adding video and smart tile fields by
     * subtype, and then clears it so it affects only one event.
     */
    private static void applyAdditionalInfo(Map<String, String> info) {
        Log2.verbose("MParticleAnalytics", "[applyAdditionalInfo] additionalInfo: %s", additionalInfo);
        AdditionalInfo currentInfo = additionalInfo;
        if (currentInfo != null) {
            info.put("Custom Shelf Title", valueOrNone(currentInfo.getShelfTitle()));
            info.put("Custom Shelf Position", formatPosition(additionalInfo.getShelfPosition()));
            info.put("Content Position", formatPosition(additionalInfo.getContentPosition()));
            AdditionalInfo videoInfo = additionalInfo;
            if (videoInfo instanceof AdditionalInfoVideo) {
                AdditionalInfoVideo additionalInfoVideo = (AdditionalInfoVideo) videoInfo;
                info.put("Custom Shelf Type", valueOrNone(additionalInfoVideo.getShelfType()));
                // The sponsor is written only when non-empty, so a sponsor already in the map
                // stays when the pending context has none.
                if (!additionalInfoVideo.getSponsor().isEmpty()) {
                    info.put("Sponsor", valueOrNone(additionalInfoVideo.getSponsor()));
                }
            }
            AdditionalInfo smartTileInfo = additionalInfo;
            if (smartTileInfo instanceof AdditionalInfoSmartTile) {
                AdditionalInfoSmartTile additionalInfoSmartTile = (AdditionalInfoSmartTile) smartTileInfo;
                info.put("Smart Tile Title", valueOrNone(additionalInfoSmartTile.getSmartTileTitle()));
                info.put("Smart Tile Scenario", valueOrNone(additionalInfoSmartTile.getSmartTileScenario()));
                info.put("Smart Tile Episode Title", valueOrNone(additionalInfoSmartTile.getSmartTileEpisodeTitle()));
                info.put("Smart Tile Video ID", valueOrNone(additionalInfoSmartTile.getSmartTileVideoId()));
            }
            // Cleared only when something was pending. A null context leaves the map unchanged.
            additionalInfo = null;
        }
    }

    /**
     * Any sign-out that was not manual is reported as an expired session.
     */
    private static String getSignOutType(boolean isManual) {
        return isManual ? "Manual" : "Expired Session";
    }

    /**
     * End card impression. It has the same shape as logEndCard without outcome and destination
     * fields. Video ID comes from the argument, but only when page analytics exist. Genre comes
     * from the player data.
     */
    public static void logEndCardImpression(Context context, String videoId, PageAnalytics pageAnalytics,
            PlayerData2 playerData, Boolean chromecastTrue, PageData pageData, String recommendationShow,
            String recommendationVideoID, String recommendationType, String recommendationEpisodeTitle,
            String recommendedBrand, String endCardRecommendationType, String recommendationEntitlement,
            String recommendationSport, String recommendationLeague, String cellTime, String alt1RecommendationShow,
            String alt1RecommendationVideoID, String alt1RecommendationType, String alt1RecommendationEpisodeTitle,
            String alt1RecommendationBrand, String alt1RecommendationEndCardType,
            String alt1RecommendationEntitlement, String alt1RecommendationSport,
            String alt1RecommendationLeague) {
        Map<String, String> info = buildBaseMap(context);
        String brand = pageAnalytics != null && pageAnalytics.getBrand() != null
                ? pageAnalytics.getBrand().getTitle() : null;
        String entitlement = playerData != null && playerData.getLocked() != null
                && !playerData.getLocked().booleanValue() ? "Free" : "auth";
        info.put("Brand", valueOrNone(brand));
        info.put("Show", getShowName(pageAnalytics));
        info.put("Season", valueOrNone(pageAnalytics != null ? pageAnalytics.getSeasonNumber() : ""));
        info.put("Episode Title", valueOrNone(pageAnalytics != null ? pageAnalytics.getTitle() : ""));
        info.put("Episode Number", valueOrNone(pageAnalytics != null ? pageAnalytics.getEpisodeNumber() : ""));
        info.put("Video ID", valueOrNone(pageAnalytics != null ? videoId : ""));
        info.put("Video Type", valueOrNone(pageAnalytics != null ? pageAnalytics.getProgrammingType() : ""));
        info.put("Video Duration", formatMinutes(pageAnalytics != null && pageAnalytics.getDuration() != null
                ? pageAnalytics.getDuration().intValue() : 0));
        info.put("Entitlement", getEntitlement(entitlement));
        info.put("Genre", playerData != null ? playerData.getGenre() : "");
        info.put("Token Type", pageAnalytics != null && pageAnalytics.getLocked() != null
                ? getTokenType(!pageAnalytics.getLocked().booleanValue()) : "None");
        info.put("Recommendation Show", valueOrNone(recommendationShow));
        info.put("Recommendation Video ID", valueOrNone(recommendationVideoID));
        info.put("Recommendation Video Type", valueOrNone(recommendationType));
        info.put("Recommendation Episode Title", valueOrNone(recommendationEpisodeTitle));
        info.put("Recommendation Entitlement", valueOrNone(recommendationEntitlement));
        info.put("Recommendation Brand", valueOrNone(recommendedBrand));
        info.put("End Card Recommendation Type", valueOrNone(endCardRecommendationType));
        info.put("Recommendation Sport", valueOrNone(recommendationSport));
        info.put("Recommendation League", valueOrNone(recommendationLeague));
        info.put("End Card Time", cellTime);
        info.put("Alt 1 Recommendation Show", valueOrNone(alt1RecommendationShow));
        info.put("Alt 1 Recommendation Video ID", valueOrNone(alt1RecommendationVideoID));
        info.put("Alt 1 Recommendation Video Type", valueOrNone(alt1RecommendationType));
        info.put("Alt 1 Recommendation Episode Title", valueOrNone(alt1RecommendationEpisodeTitle));
        info.put("Alt 1 Recommendation Entitlement", valueOrNone(alt1RecommendationEntitlement));
        info.put("Alt 1 End Card Recommendation Type", valueOrNone(alt1RecommendationEndCardType));
        info.put("Alt 1 Recommendation Brand", valueOrNone(alt1RecommendationBrand));
        info.put("Alt1 Recommendation Sport", valueOrNone(alt1RecommendationSport));
        info.put("Alt1 Recommendation League", valueOrNone(alt1RecommendationLeague));
        if (chromecastTrue) {
            info.put("Playlist Name", valueOrNone(pageAnalytics != null ? pageAnalytics.getPlaylistTitle() : ""));
            int currentPosition = findCurrentItemIndex(pageData);
            info.put("Playlist Position", formatPosition(currentPosition != -1 ? currentPosition + 1 : -1));
        }
        logEvent2("End Card Impression", MParticle.EventType.UserContent, info);
    }

    /**
     * Stored under "open_app_type", which buildBaseMap reads for "Open Type" with a default label.
     */
    public static void setOpenAppType(String openAppType) {
        AppPrefs.putString("open_app_type", openAppType);
    }

    /**
     * The same one-shot consumption as applyAdditionalInfo, without the smart tile fields. The
     * context is cleared after use.
     */
    private static void applyAdditionalShelfInfo(Map<String, String> info) {
        Log2.verbose("MParticleAnalytics", "[applyAdditionalInfo] additionalInfo: %s", additionalInfo);
        AdditionalInfo currentInfo = additionalInfo;
        if (currentInfo != null) {
            info.put("Custom Shelf Title", valueOrNone(currentInfo.getShelfTitle()));
            info.put("Custom Shelf Position", formatPosition(additionalInfo.getShelfPosition()));
            info.put("Content Position", formatPosition(additionalInfo.getContentPosition()));
            AdditionalInfo videoInfo = additionalInfo;
            if (videoInfo instanceof AdditionalInfoVideo) {
                AdditionalInfoVideo additionalInfoVideo = (AdditionalInfoVideo) videoInfo;
                info.put("Custom Shelf Type", valueOrNone(additionalInfoVideo.getShelfType()));
                if (!additionalInfoVideo.getSponsor().isEmpty()) {
                    info.put("Sponsor", valueOrNone(additionalInfoVideo.getSponsor()));
                }
            }
            additionalInfo = null;
        }
    }

    /**
     * The device's default zone ID, used by getCurrentDate so "today" follows local time.
     */
    private static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * Single exit point for events. It builds the event, writes it to the debug log, and hands it
     * to the SDK. When the SDK instance does not exist the event is dropped silently.
     */
    private static void logEvent2(@NonNull String eventName, @NonNull MParticle.EventType eventType,
            @Nullable Map<String, String> info) {
        MPEvent mPEvent = new MPEvent.Builder(eventName, eventType).info(info).build();
        // The result is not used. The call only runs the lookup's timing check and null-user log.
        getCurrentUser2();
        // The map is printed as JSON for debugging. A null map is printed as null.
        Log2.debug("MParticleAnalytics", "#logEvent(\"%s\"): %s", eventName, info != null ? new JSONObject(info) : null);
        MParticle instance = MParticle.getInstance();
        if (instance == null) {
            return;
        }
        try {
            instance.logEvent(mPEvent);
        } catch (NullPointerException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Pushes both brand lists to the current user as soon as this list changes.
     */
    public static void setAllowedBrands(String allowedBrands) {
        AnalyticsTracker.allowedBrands = allowedBrands;
        updateBrands();
    }

    /**
     * Reports "True" when system notifications are disabled for the app. Portal devices and a null
     * context give "None".
     */
    private static String getPushOptOut(Context context) {
        if (!DeviceType.getInstance().isPortalType() && context != null) {
            return NotificationManagerCompat.from(context).areNotificationsEnabled() ? "False" : "True";
        }
        return "None";
    }

    /**
     * The first matching rule decides the token type: TempPass first, then killed auth without a
     * provider, then a signed-in profile without a provider on locked content ("NBC Credit"), then
     * a provider on locked content ("MVPD"). For example, a provider sign-in with isEntitled true
     * falls through to "None".
     */
    private static String getTokenType(boolean isEntitled) {
        if (CloudPathManager.getInstance().getAuthManager().isTempPass()) {
            return "TempPass";
        }
        if (CloudPathManager.getInstance().getAuthManager().isAuthKilled()
                && !CloudPathManager.getInstance().getAuthManager().isMvpdAuthenticated()) {
            return "Auth Kill";
        }
        if (!CloudPathManager.getInstance().getAuthManager().isMvpdAuthenticated()
                && NBCAuthManager.getInstance().isAuthenticated() && !isEntitled) {
            return "NBC Credit";
        }
        if (CloudPathManager.getInstance().getAuthManager().isMvpdAuthenticated() && !isEntitled) {
            return "MVPD";
        }
        return "None";
    }

    /**
     * Exit event with the shelf title, content position and clicked item set. Shelf position, show
     * and season are fixed to "None".
     */
    public static void logExitWithTitle(Context context, @Nullable String destinationURL,
            @Nullable String destinationType, @Nullable String notificationTitle, @Nullable String customShelfTitle,
            @Nullable String brand, @Nullable String contentPosition, @Nullable String itemClickedName) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        info.put("Destination URL", valueOrNone(destinationURL));
        info.put("Destination Type", valueOrNone(destinationType));
        info.put("Notification Title", valueOrNone(notificationTitle));
        info.put("Custom Shelf Title", valueOrNone(customShelfTitle));
        info.put("Custom Shelf Position", "None");
        info.put("Content Position", valueOrNone(contentPosition));
        info.put("Show", "None");
        info.put("Season", "None");
        info.put("Brand", valueOrNone(brand));
        info.put("Item Clicked Name", valueOrNone(itemClickedName));
        logEvent2("Exit", MParticle.EventType.Navigation, info);
    }

    /**
     * Keeps the given map itself, so later changes made by the caller appear in events.
     */
    public static void setBranchData(HashMap<String, String> branchData) {
        AnalyticsTracker.branchData = branchData;
    }

    /**
     * Null means no choice, and the brand's language is used instead. logLinearEnd resets it.
     */
    public static void setClosedCaptionSettings(@Nullable String ccLanguage) {
        Log2.verbose("MParticleAnalytics", "[ccLanguage] ccLanguage: %s", ccLanguage);
        AnalyticsTracker.ccLanguage = ccLanguage;
    }

    /**
     * Public entry point to the private token type rules.
     */
    public static String getTokenTypePublic(boolean isEntitled) {
        return getTokenType(isEntitled);
    }

    /**
     * Exit event for a known title. Shelf and content positions are fixed to "None".
     */
    public static void logExitDetails(@NonNull Context context, String destinationURL, String destinationType,
            String notificationTitle, String brand, String show, String season) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        info.put("Destination URL", valueOrNone(destinationURL));
        info.put("Destination Type", valueOrNone(destinationType));
        info.put("Notification Title", valueOrNone(notificationTitle));
        info.put("Brand", valueOrNone(brand));
        info.put("Show", valueOrNone(show));
        info.put("Season", valueOrNone(season));
        info.put("Content Position", "None");
        info.put("Custom Shelf Position", "None");
        info.put("Custom Shelf Title", "None");
        logEvent2("Exit", MParticle.EventType.Navigation, info);
    }

    /**
     * Reads the campaign keys from branchData. Any missing key becomes "None", so the ten fields
     * are always present.
     */
    private static void putBranchFields(Map<String, String> info) {
        info.put("Branch Feature", valueOrNone(branchData.get("feature")));
        info.put("Branch Campaign", valueOrNone(branchData.get("campaign")));
        info.put("Branch Channel", valueOrNone(branchData.get("channel")));
        info.put("Branch Tags", valueOrNone(branchData.get("tags")));
        info.put("Branch mParticle ID", valueOrNone(branchData.get("id")));
        info.put("UTM Campaign", valueOrNone(branchData.get("utm_campaign")));
        info.put("UTM Source", valueOrNone(branchData.get("utm_source")));
        info.put("UTM Medium", valueOrNone(branchData.get("utm_medium")));
        info.put("UTM Term", valueOrNone(branchData.get("utm_term")));
        info.put("UTM Content", valueOrNone(branchData.get("utm_content")));
    }

    /**
     * Builds the keys shared by every event. Page name and type come from the last
     * setReferringPageAndPageName, and ad fields come from the active player. Callers overwrite
     * keys afterwards as needed.
     */
    private static Map<String, String> buildBaseMap(Context context) {
        Map<String, String> info = new HashMap<>();
        info.put("Platform", getPlatform());
        info.put("Product", getProduct());
        info.put("MVPD", getMvpdName());
        info.put("Profile", getProfile());
        info.put("Referring Page", getReferringPage());
        info.put("Page Name", pageName);
        info.put("Page Type", pageType);
        // Falls back to AppLaunchPrefs.OPEN_LABEL until setOpenAppType has stored a value.
        info.put("Open Type", AppPrefs.getPreferences().getString("open_app_type", AppLaunchPrefs.OPEN_LABEL));
        info.put("Orientation", ScreenUtils.getOrientationName());
        // Always "False".
        info.put("Ad Blocker", "False");
        // The opt-out flag is the inverse of the ad tracking state that AdvertIdHelper reports.
        info.put("Ad Tracking Opt-Out",
                !AdvertIdHelper.isAdTrackingEnabled(context).booleanValue() ? "True" : "False");
        info.put("Push Opt-Out", getPushOptOut(context));
        info.put("Ad Audience", getAdAudience());
        info.put("Ad Experiment", getAdExperiment());
        info.put("Ad Variant", getAdVariant());
        info.put("Peacock Account Tier", getPeacockTier(context));
        info.put("First Visit", getFirstVisit());
        info.put("mParticleSessionId", AuthConfigManager.getInstance().getSessionId());
        // The device model is added only on portal devices.
        if (DeviceType.getInstance().isPortalType()) {
            info.put("Device Model", DeviceType.getInstance().getModel());
        }
        // Campaign fields are added last, so they cannot be overwritten by the earlier base keys.
        putBranchFields(info);
        return info;
    }

    /**
     * Credits are read only for a signed-in user who has trial info. Otherwise the value is
     * "None".
     */
    private static String getCreditsLeft() {
        return NBCAuthManager.getInstance().isAuthenticated() && hasTrialInfo()
                ? NBCAuthManager.getInstance().getUser().getUserTrialInfo().getCreditsAvailable() : "None";
    }

    /**
     * The show is stored raw in both show keys. Genre becomes "Not Set" when it is empty or
     * "None".
     */
    public static void logItemFavorited(Context context, String show, String genre, String brand,
            String favoriteType, String categorySelected) {
        if (getCurrentUser2() == null) {
            return;
        }
        Map<String, String> info = buildBaseMap(context);
        info.put("Show Favorited", show);
        info.put("Show", show);
        info.put("Genre", TextUtils.isEmpty(genre) || genre.equalsIgnoreCase("None") ? "Not Set" : genre);
        info.put("Favorite Type", favoriteType);
        info.put("Brand", valueOrNone(brand));
        info.put("Brand Favorited", valueOrNone(brand));
        info.put("Category Selected", valueOrNone(categorySelected));
        logEvent2("Item Favorited", MParticle.EventType.UserPreference, info);
    }

    /**
     * Pushes the not-allowed list to the current user immediately, like setAllowedBrands.
     */
    public static void setNotAllowedBrands(String notAllowedBrands) {
        AnalyticsTracker.notAllowedBrands = notAllowedBrands;
        updateBrands();
    }

    /**
     * Initializes the session cache, then refreshes every user attribute on the current mParticle
     * user. Returns that user, or null when there is none, in which case nothing is set.
     */
    public static MParticleUser ensureUserAttributes(Context context) {
        ensureInitialized(context);
        MParticleUser mParticleCurrentUser = getCurrentUser2();
        if (mParticleCurrentUser != null) {
            mParticleCurrentUser.setUserAttribute("User Converted", getUserConverted());
            mParticleCurrentUser.setUserAttribute("User Episode Credits Left", getCreditsLeft());
            mParticleCurrentUser.setUserAttribute("User MVPD", getMvpdName());
            mParticleCurrentUser.setUserAttribute("User Profile", getProfile());
            mParticleCurrentUser.setUserAttribute("User Sign In Type", getSignInType());
            mParticleCurrentUser.setUserAttribute("User Platform", getPlatform());
            mParticleCurrentUser.setUserAttribute("User Product", getProduct());
            mParticleCurrentUser.setUserAttribute("User VPPA Opt In", getVppaOptIn());
            mParticleCurrentUser.setUserAttribute("User Allowed Brands", valueOrNone(getAllowedBrands()));
            mParticleCurrentUser.setUserAttribute("User Not Allowed Brands", valueOrNone(getNotAllowedBrands()));
            mParticleCurrentUser.setUserAttribute("User Language",
                    getLanguageName(AppPrefs.getUserPreferredLanguage()));
            mParticleCurrentUser.setUserAttribute("User TV Provider", valueOrNone(getTvProvider()));
            // not set unless signed in:
            if (!NBCAuthManager.getInstance().isAuthenticated()) {
                mParticleCurrentUser.setUserAttribute("User Peacock Account Tier", "None");
                // The registration date is set to null rather than "None".
                mParticleCurrentUser.setUserAttribute("User Peacock Registration Date", null);
                mParticleCurrentUser.setUserAttribute("User Peacock Sign In Type", "None");
                mParticleCurrentUser.setUserAttribute("User Peacock Registration Referrer", "None");
            }
            // Portal devices skip the registration and profile block entirely, so those attributes
            // keep whatever values they had.
            if (!DeviceType.getInstance().isPortalType()) {
                if (NBCAuthManager.getInstance().isAuthenticated()) {
                    mParticleCurrentUser.setUserAttribute("User Registration Date", getRegistrationDate(context));
                    mParticleCurrentUser.setUserAttribute("User VPPA Opt In Platform", getVppaOptInPlatform());
                    mParticleCurrentUser.setUserAttribute("User VPPA Opt In Product", getVppaOptInProduct());
                    mParticleCurrentUser.setUserAttribute("User Registration Source", "None");
                    mParticleCurrentUser.setUserAttribute("User Registration Referrer", getRegistrationReferrer());
                    mParticleCurrentUser.setUserAttribute("User Email Status", getEmailStatus());
                    mParticleCurrentUser.setUserAttribute("User First Name", getFirstName());
                    mParticleCurrentUser.setUserAttribute("User Last Name", getLastName());
                    mParticleCurrentUser.setUserAttribute("User Gender", getGender());
                    mParticleCurrentUser.setUserAttribute("User Zip Code", getZipCode());
                    mParticleCurrentUser.setUserAttribute("User VPPA Opt In Date", getVppaOptInDate());
                } else {
                    // A signed-out user gets "None" for every profile attribute, so values from an
                    // earlier signed-in session are overwritten.
                    mParticleCurrentUser.setUserAttribute("User Registration Date", "None");
                    mParticleCurrentUser.setUserAttribute("User VPPA Opt In Platform", "None");
                    mParticleCurrentUser.setUserAttribute("User VPPA Opt In Product", "None");
                    mParticleCurrentUser.setUserAttribute("User Registration Source", "None");
                    mParticleCurrentUser.setUserAttribute("User Registration Referrer", "None");
                    mParticleCurrentUser.setUserAttribute("User Email Status", "None");
                    mParticleCurrentUser.setUserAttribute("User First Name", "None");
                    mParticleCurrentUser.setUserAttribute("User Last Name", "None");
                    mParticleCurrentUser.setUserAttribute("User Gender", "None");
                    mParticleCurrentUser.setUserAttribute("User Zip Code", "None");
                    mParticleCurrentUser.setUserAttribute("User VPPA Opt In Date", "None");
                    // The first visit date is recorded only for signed-out users on non-portal
                    // devices.
                    mParticleCurrentUser.setUserAttribute("User First Visit Date",
                            AppLaunchPrefs.getFirstLaunchDate());
                }
            }
        }
        return mParticleCurrentUser;
    }

    /**
     * Any signed-in profile is "Free". Otherwise it is "Unauthenticated".
     */
    private static String getProfile() {
        return NBCAuthManager.getInstance().isAuthenticated() ? "Free" : "Unauthenticated";
    }

    /**
     * Player load time for live streams. Shelf keys start as "None" and may be filled from the
     * saved live click or from pending shelf context, which is applied last.
     */
    public static void logLiveLoadDuration(@NonNull Context context,
            GuideProgramVideoAnalytics programVideoAnalytics, @Nullable Boolean chromecastTrue, Boolean entitled,
            String brand, String actualStreamId, long loadDuration) {
        // A null lock flag counts as unlocked, so credits are treated as available.
        boolean isCreditsAvailable = !Boolean.TRUE.equals(programVideoAnalytics.isLiveLocked());
        String credits = TrialUtils.getCreditsText(programVideoAnalytics.getMpxGuid(), isCreditsAvailable);
        // The duration is narrowed to int and turned into minutes. For example, 1,800,000 ms gives
        // 30. A missing duration gives 0, which becomes "None".
        long videoDuration = programVideoAnalytics.getDurationInMilliseconds() != null
                ? programVideoAnalytics.getDurationInMilliseconds().intValue() : 0L;
        Map<String, String> info = buildBaseMap(context);
        info.put("Brand", valueOrNone(brand));
        info.put("Duration", String.valueOf(loadDuration));
        info.put("Video Duration", formatLongOrNone(getDurationMinutes(videoDuration)));
        info.put("Previous Video", getPreviousVideo());
        info.put("Previous Video Type", getPreviousVideoType());
        info.put("Resume", "False");
        info.put("Resume Time", "None");
        info.put("Episode Credits Left", credits);
        info.put("Smart Tile Title", "None");
        info.put("Smart Tile Scenario", "None");
        info.put("Smart Tile Video ID", "None");
        info.put("Smart Tile Episode Title", "None");
        info.put("Content Position", "None");
        info.put("Custom Shelf Position", "None");
        info.put("Custom Shelf Title", "None");
        // use lastContentClick if it exists
        ContentClick contentClick = lastContentClick;
        // The saved click is used only when it came from a live tile of the same brand. It stays
        // saved for later events.
        if (contentClick instanceof ContentClickLive && contentClick.matchesBrand(brand)) {
            Log2.verbose("MParticleAnalytics", "[logLiveLoadDuration] use lastContentClick: %s", lastContentClick);
            ContentClickLive contentClickLive = (ContentClickLive) lastContentClick;
            info.put("Custom Shelf Title", valueOrNone(contentClickLive.getShelfTitle()));
            info.put("Custom Shelf Position", formatLongOrNone(contentClickLive.getShelfPosition()));
            info.put("Content Position", formatLongOrNone(contentClickLive.getContentPosition()));
        }
        // The sponsor is "None" here, but pending video context can still replace it in
        // applyAdditionalInfo.
        info.put("Sponsor", "None");
        boolean isLocked = Boolean.TRUE.equals(programVideoAnalytics.isLiveLocked());
        // Same mapping as putLiveCommonFields: null gives "None", true gives "Y" and false gives
        // "X". A stored override replaces it.
        String streamType = chromecastTrue == null ? "None" : chromecastTrue.booleanValue() ? "Y" : "X";
        String overrideStreamType = actualStreamType;
        String resolvedStreamType = overrideStreamType != null ? overrideStreamType : streamType;
        info.put("Show", valueOrNone(programVideoAnalytics.getProgramTitle()));
        info.put("Season", valueOrNone(programVideoAnalytics.getSeasonNumber()));
        info.put("Episode Title", valueOrNone(programVideoAnalytics.getVideoTitle()));
        info.put("Episode Number", valueOrNone(programVideoAnalytics.getEpisodeNumber()));
        info.put("Video ID", valueOrNone(actualStreamId));
        info.put("Video Type", "Live");
        info.put("Entitlement", valueOrNone(programVideoAnalytics.getLiveEntitlement()));
        info.put("Genre", stringOrNone(programVideoAnalytics.getListOfGenres()));
        info.put("Token Type", getTokenType(!isLocked));
        info.put("Casting", entitled.booleanValue() ? "Chromecast" : "None");
        info.put("Stream Type", resolvedStreamType);
        applyAdditionalInfo(info);
        logEvent2("Player Load Time", MParticle.EventType.UserContent, info);
    }

    public static void setReferringSource(String referringSrc) {
        referringSource = referringSrc;
    }

    /**
     * Joins a label with two values, with missing values as "None". For example, ("Sort", "A",
     * null) gives "Sort: A: None".
     */
    public static String formatLabel(String label, @Nullable String first, @Nullable String second) {
        return label + ": " + valueOrNone(first) + ": " + valueOrNone(second);
    }

    /**
     * The registration date is read only for a signed-in user who has trial info. Otherwise it is
     * "None".
     */
    private static String getRegistrationDate(Context context) {
        return NBCAuthManager.getInstance().isAuthenticated() && hasTrialInfo()
                ? NBCAuthManager.getInstance().getRegistrationDate(context) : "None";
    }

    /**
     * The registration referrer is reported whatever the current page type is, unlike the page
     * load events.
     */
    public static void logMvpdPageAbandoned(@NonNull Context context, String show, String season, String videoId,
            String brand) {
        if (getCurrentUser2() == null) {
            return;
        }
        Map<String, String> info = buildBaseMap(context);
        info.put("Show", valueOrNone(show));
        // formatSeason turns an empty season or "0" into "None".
        info.put("Season", formatSeason(season));
        info.put("Video ID", valueOrNone(videoId));
        info.put("Brand", valueOrNone(brand));
        info.put("Registration Referrer", TextUtils.isEmpty(registrationReferrer) ? "None" : registrationReferrer);
        logEvent2("MVPD Page Abandoned", MParticle.EventType.UserPreference, info);
    }

    /**
     * Records the new page. The assignment inside the log arguments runs first and copies the old
     * pageName into referringPage. For example, going from "Home" to "Show" leaves referringPage
     * as "Home".
     */
    public static void setReferringPageAndPageName(String pageName, String pageType, String pageBrand,
            String pageShow) {
        Log2.verbose("MParticleAnalytics",
                "[setReferringPageAndPageNameAndType] #nav; pageName: %s(%s), pageBrand: %s, pageShow: %s, referringPage: %s",
                pageName, pageType, pageBrand, pageShow, referringPage = AnalyticsTracker.pageName);
        AnalyticsTracker.pageName = pageName;
        AnalyticsTracker.pageType = pageType;
        AnalyticsTracker.pageBrand = pageBrand;
        AnalyticsTracker.pageShow = pageShow;
        // Marks this page as the last one shown, so an immediate repeat load of the same page or a
        // modal with this name is rejected.
        lastModalOrPageName = pageName;
    }

    /**
     * Casts the section to its concrete type according to its component kind. A missing data
     * object or item list gives an empty list instead of null.
     */
    private static List<Item> getItemsFromComponent(@NonNull BffSection component) {
        if (component.equalsComponent(BffSection.SectionComponent.GRID)) {
            ShowSection.GridData grid = ((ShowSection) component).getGridData();
            if (grid != null && grid.getItems() != null) {
                return grid.getItems();
            }
        } else if (component.equalsComponent(BffSection.SectionComponent.SHELF)) {
            ShelfData shelf = ((ShelfSection) component).getData();
            if (shelf != null && shelf.getItems() != null) {
                return shelf.getItems();
            }
        } else if (component.equalsComponent(BffSection.SectionComponent.STACK)) {
            StackData stack = ((StackSection) component).getData();
            if (stack != null && stack.getItems() != null) {
                return stack.getItems();
            }
        }
        return Collections.emptyList();
    }

    /**
     * The sign-in type is read only for a signed-in user who has trial info. Otherwise it is
     * "None".
     */
    private static String getSignInType() {
        return NBCAuthManager.getInstance().isAuthenticated() && hasTrialInfo()
                ? NBCAuthManager.getInstance().getUser().getSignInType() : "None";
    }

    /**
     * Impression for the marketing module. Content position is always 1 and the shelf title is
     * fixed. No current-user check is made.
     */
    public static void logMarketingModuleImpression(Context context, String brand, String show,
            int itemCustomShelfPosition, String itemName, String itemType, String itemBrand, String itemShow,
            String itemSeason, String itemId, String itemEntitlement, String itemSponsor, String destinationUrl,
            String destinationType, String notificationTitle) {
        Map<String, String> info = buildBaseMap(context);
        info.put("Brand", valueOrNone(brand));
        info.put("Show", valueOrNone(show));
        info.put("Content Position", formatPosition(1));
        info.put("Custom Shelf Position", formatPosition(itemCustomShelfPosition));
        info.put("Custom Shelf Title", valueOrNone("Marketing Module"));
        info.put("Item Clicked Name", valueOrNone(itemName));
        info.put("Item Clicked Type", valueOrNone(itemType));
        info.put("Item Clicked Brand", valueOrNone(itemBrand));
        info.put("Item Clicked Show", valueOrNone(itemShow));
        info.put("Item Clicked Season", valueOrNone(itemSeason));
        info.put("Item Clicked Video ID", valueOrNone(itemId));
        info.put("Item Clicked Entitlement", valueOrNone(itemEntitlement));
        info.put("Sponsor", valueOrNone(itemSponsor));
        info.put("Destination URL", valueOrNone(destinationUrl));
        info.put("Destination Type", valueOrNone(destinationType));
        info.put("Notification Title", valueOrNone(notificationTitle));
        logEvent2("Marketing Module Impression", MParticle.EventType.UserContent, info);
    }

    /**
     * Replaces only pageName. Page type, brand, show, referringPage and lastModalOrPageName are
     * unchanged, so this does not take part in duplicate detection.
     */
    public static void setReferringPageInAppMessages(String referringPage) {
        AnalyticsTracker.pageName = referringPage;
        Log2.verbose("MParticleAnalytics",
                "[setReferringPageInAppMessages] #nav; pageName: %s(%s), pageBrand: %s, pageShow: %s, referringPage: %s",
                referringPage, pageType, pageBrand, pageShow, referringPage);
    }

    /**
     * Logs an event described by ItemMetadata. Its attributes are merged over the base map and the
     * auth status.
     */
    public static void fireEvent(Context context, @NonNull ItemMetadata event) {
        if (getCurrentUser2() == null) {
            Log2.trace("MParticleAnalytics", "[fireEvent] rejected (mParticleCurrentUser is null)");
            return;
        }
        ensureInitialized(context);
        // Only shelf items are accepted. Anything else throws before a map is built or an event is
        // logged.
        MParticle.EventType eventType = getEventType(event);
        Map<String, String> info = buildBaseMap(context);
        info.put("MVPD", getAuthStatus());
        // The item's attributes are added last, so they overwrite any base key with the same name.
        info.putAll(event.getAttributes());
        logEvent2(event.getName(), eventType, info);
    }

    private static String getTvProvider() {
        return tvProvider;
    }

    /**
     * Modal load. It is skipped when the modal name equals the last recorded page or modal name.
     */
    public static void logModalLoad(@NonNull Context context, @NonNull String modalName,
            @NonNull String modalType) {
        Log2.verbose("MParticleAnalytics", "[logModalLoad] #nav; modalName: %s(%s)", modalName, modalType);
        System.currentTimeMillis();
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        // Equal names are treated as a repeat of the same screen and are not logged.
        if (lastModalOrPageName.equals(modalName)) {
            Log2.trace("MParticleAnalytics", "[logModalLoad] #nav; rejected (same modalName); modalName: %s(%s)",
                    modalName, modalType);
            return;
        }
        Map<String, String> info = buildBaseMap(context);
        info.put("Modal Name", modalName);
        info.put("Modal Type", modalType);
        logEvent2("Modal Load", MParticle.EventType.Navigation, info);
        lastModalOrPageName = pageName;
    }

    public static void setRegistrationReferrer(String referrer) {
        registrationReferrer = referrer;
    }

    /**
     * The signed-in provider's user key (BaseActivity passes each change the auth manager
     * reports), kept on the mParticle user; without a current user nothing is kept.
     */
    public static void setUserKey(String userKey) {
        MParticleUser mParticleCurrentUser = getCurrentUser2();
        if (mParticleCurrentUser != null) {
            mParticleCurrentUser.setUserAttribute("User Key", userKey);
        }
    }

    /**
     * The provider account id, kept on the mParticle user like the user key.
     */
    public static void setAccountId(String accountId) {
        MParticleUser mParticleCurrentUser = getCurrentUser2();
        if (mParticleCurrentUser != null) {
            mParticleCurrentUser.setUserAttribute("User Account ID", accountId);
        }
    }

    /**
     * Reported only while a player exists and is not idle. A missing or empty audience ID gives
     * "None".
     */
    private static String getAdAudience() {
        CloudPathManager manager = CloudPathManager.getInstance();
        if (manager.isVideoPlayerIdle()) {
            return "None";
        }
        VideoPlayer player = manager.getVideoPlayer();
        if (player == null) {
            return "None";
        }
        String id = player.getAudienceId();
        return isNonEmpty(id) ? id : "None";
    }

    /**
     * valueOrNone runs before the comparison, so a missing season is already "None" and a season
     * of "0" also becomes "None".
     */
    private static String formatSeason(String season) {
        if (valueOrNone(season).equals("0")) {
            return "None";
        }
        return valueOrNone(season);
    }

    /**
     * Click on the provider choice. Show, season and shelf title are fixed to "None". mvpdBypass
     * becomes "True" or "False".
     */
    public static void logClickActionMvpd(@NonNull Context context, String itemClickedName, boolean mvpdBypass) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        info.put("Item Clicked Name", valueOrNone(itemClickedName));
        info.put("Show", "None");
        info.put("Season", "None");
        info.put("Custom Shelf Title", "None");
        info.put("MVPD Bypass", mvpdBypass ? "True" : "False");
        logEvent2("Click Action", MParticle.EventType.Navigation, info);
    }

    /**
     * Updates the trial info's credits when present, then sets the user attribute.
     * logVideoStartEvent calls this after its current-user check.
     */
    private static void setUserCredits(String credits) {
        UserInfo userInfo = NBCAuthManager.getInstance().getUser().getUserTrialInfo();
        if (userInfo != null) {
            Log2.verbose("MParticleAnalytics", "[setUserCredits] #userInfo; creditsLeft: %s", credits);
            userInfo.modifyCreditsAvailable(credits);
        }
        getCurrentUser2().setUserAttribute("User Episode Credits Left", credits);
    }

    public static String getAllowedBrands() {
        return allowedBrands;
    }

    /**
     * An empty provider name is reported as "Unauthenticated".
     */
    private static String getMvpdName() {
        String mvpdName = CloudPathManager.getInstance().getAuthManager().getMvpdName();
        return TextUtils.isEmpty(mvpdName) ? "Unauthenticated" : mvpdName;
    }

    /**
     * The video's fields are read before the current-user check. A null video gives "None" for
     * show, season and brand.
     */
    public static void logMvpdForkClick(@NonNull Context context, String itemClickedName, @Nullable Video video) {
        String brand = null;
        String show = video != null ? video.getShowTitleNullSafe() : null;
        String season = video != null ? video.getSeasonNumber() : null;
        if (video != null) {
            brand = video.getBrand();
        }
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        info.put("Item Clicked Name", valueOrNone(itemClickedName));
        info.put("Show", valueOrNone(show));
        // formatSeasonString treats null, empty, "0" and "Not Set" as "None".
        info.put("Season", formatSeasonString(season));
        info.put("Brand", valueOrNone(brand));
        info.put("Custom Shelf Title", "MVPD First VOD Fork");
        logEvent2("Click Action", MParticle.EventType.Navigation, info);
    }

    /**
     * Stored until ensureUserAttributes next refreshes the user.
     */
    public static void setTvProvider(String tvProvider) {
        AnalyticsTracker.tvProvider = tvProvider;
    }

    /**
     * A non-empty value gets the suffix " SSO". For example, "Auto" gives "Auto SSO". An empty
     * value gives null, which the callers turn into "None".
     */
    private static String formatSsoValue(String autoSignCheck) {
        if (TextUtils.isEmpty(autoSignCheck)) {
            return null;
        }
        return autoSignCheck + " SSO";
    }

    /**
     * The fallback is chosen through StringUtils.defaultIfEmpty.
     */
    private static String orDefault(String value, String defaultValue) {
        return StringUtils.defaultIfEmpty(value, defaultValue);
    }

    /**
     * Profile sign-in success. Attributes are refreshed first. The brand comes from the stored
     * pageBrand rather than from the auth data.
     */
    public static void logAuthenticationSuccess(@NonNull Context context, @NonNull NBCAuthData data) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureUserAttributes(context);
        Map<String, String> info = buildBaseMap(context);
        info.put("Show", formatNotSet(data.getShow()));
        // The season is turned into text and passed through formatSeasonString, so 0 becomes
        // "None".
        info.put("Season", formatSeasonString(String.valueOf(data.getSeason())));
        info.put("Video ID", formatNotSet(data.getVideoId()));
        info.put("Brand", valueOrNone(pageBrand));
        info.put("Registration Referrer", getRegistrationReferrer());
        info.put("Sign In Type", data.getSignInType());
        info.put("Registration Source", "None");
        // Smart lock is "TRUE" or "FALSE" where supported, and "None" elsewhere.
        info.put("Smart Lock", getSmartLockStatus());
        info.put("Cross App", data.isCrossApp() ? "True" : "False");
        if (DeviceType.getInstance().isPortalType()) {
            info.put("Referring Page", "Activation");
        }
        logEvent2("NBC Authentication Success", MParticle.EventType.UserPreference, info);
    }

    /**
     * commit writes synchronously, so the value is stored before the caller goes on to log its
     * event.
     */
    private static void savePreference(String key, String value) {
        SharedPreferences.Editor editor = AppPrefs.getPreferences().edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * The stored flag defaults to false, so a supported device that never set it reports "FALSE".
     */
    private static String getSmartLockStatus() {
        boolean isSmartLockOn = AppPrefs.getPreferences().getBoolean("smart_lock", false);
        return isSmartLockSupported() ? String.valueOf(isSmartLockOn).toUpperCase() : "None";
    }

    /**
     * 0 and -1 both mean no value and give "None". Any other number, including other negatives, is
     * logged as its text.
     */
    private static String formatLongOrNone(long value) {
        if (value == 0L || value == -1L) {
            return "None";
        }
        return String.valueOf(value);
    }

    /**
     * Page load with no show, season, brand or extras. Season 0 becomes "None".
     */
    public static void logPageLoadSimple(@NonNull Context context, @NonNull String pageName,
            @NonNull String pageType) {
        logPageLoadFull(context, pageName, pageType, "None", 0, null, null, null, null, false, null);
    }

    /**
     * Error event with video fields supplied as text. A vendor error replaces the plain
     * description and code. The video fields are stored exactly as passed.
     */
    public static void logErrorFromBundle(Context context, ErrorForAnalytics errorData, String show, String season,
            String episodeTitle, String episodeNumber, String videoId, String videoType, String videoDuration,
            String entitlement, String brand, String durationWatched) {
        Map<String, String> info = buildBaseMap(context);
        info.put("Error Type", valueOrNone(errorData.getErrorType()));
        info.put("Error System", valueOrNone(errorData.getErrorSystem()));
        if (errorData.getAnalyticsVendorError() != null) {
            putErrorInfo(context, errorData.getAnalyticsVendorError(), info);
        } else {
            info.put("Error Description", valueOrNone(errorData.getErrorDescription()));
            info.put("Error Code", valueOrNone(errorData.getErrorCode()));
        }
        info.put("Show", show);
        info.put("Season", season);
        info.put("Episode Title", episodeTitle);
        info.put("Episode Number", episodeNumber);
        info.put("Video ID", videoId);
        info.put("Video Type", videoType);
        info.put("Video Duration", videoDuration);
        info.put("Entitlement", entitlement);
        info.put("Brand", brand);
        info.put("Duration Watched", durationWatched);
        logEvent2("Error", MParticle.EventType.Navigation, info);
    }

    /**
     * Returns the live map, not a copy.
     */
    public static HashMap<String, String> getBranchData() {
        return branchData;
    }

    /**
     * Any object is logged by its toString text, with empty text as "None". A null object gives
     * "None".
     */
    private static String stringOrNone(@Nullable Object object) {
        if (object != null) {
            return valueOrNone(object.toString());
        }
        return "None";
    }

    /**
     * Page load with show, season and brand, without genre or extra metadata.
     */
    public static void logPageLoadWithValue(@NonNull Context context, @NonNull String pageName,
            @NonNull String pageType, String showName, int seasonNumber, String pageBrand) {
        logPageLoadFull(context, pageName, pageType, showName, seasonNumber, pageBrand, null, null, null, false,
                null);
    }

    /**
     * Error event without video fields.
     */
    public static void logError(Context context, ErrorForAnalytics errorData) {
        logErrorWithVideo(context, errorData, null);
    }

    /**
     * The stored caption language wins. Without it, the brand decides between "English" and
     * "Spanish".
     */
    public static String getCcLanguageOrDefault(String brand) {
        String language = ccLanguage;
        if (language == null) {
            return getLanguageName(getLanguageCode(brand));
        }
        return language;
    }

    /**
     * The common fallback for nearly every field, with "None" as the default.
     */
    private static String valueOrNone(String value) {
        return orDefault(value, "None");
    }

    /**
     * Main page load. It skips a repeat of the last page name, updates the stored page state, and
     * logs the page and optional program fields. Of the varargs maps, only the first is read.
     */
    @SafeVarargs
    private static void logPageLoadFull(@NonNull Context context, @NonNull String pageName,
            @NonNull String pageType, String showName, int season, String pageBrand, String category, String genre,
            String secondaryGenre, boolean hasTrailer, GuideProgramVideoAnalytics programVideoAnalytics,
            HashMap<String, String>... shelfMetaData) {
        Log2.verbose("MParticleAnalytics",
                "[logPageLoad] #nav; pageName: %s(%s), pageBrand: %s, showName: %s, season: %s, category: %s, genre: %s, secondaryGenre: %s, hasTrailer: %s",
                pageName, pageType, pageBrand, showName, season, category, genre, secondaryGenre, hasTrailer);
        System.currentTimeMillis();
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        // A page load with the same name as the last page or modal is rejected before any state
        // changes.
        if (lastModalOrPageName.equals(pageName)) {
            Log2.trace("MParticleAnalytics",
                    "[logPageLoad] #nav; rejected (same pageName); pageName: %s(%s), pageBrand: %s, showName: %s, season: %s, category: %s",
                    pageName, pageType, pageBrand, showName, season, category);
            return;
        }
        // The page state is updated before buildBaseMap, so the event carries the new page name
        // and type, with the previous page as the referring page.
        setReferringPageAndPageName(pageName, pageType, pageBrand, showName);
        Map<String, String> info = buildBaseMap(context);
        putPageInfo(showName, season, pageBrand, category, info);
        info.put("Genre", valueOrNone(genre));
        info.put("Secondary Genre", valueOrNone(secondaryGenre));
        info.put("Has Trailer", hasTrailer ? "True" : "False");
        // Metadata entries are added after genre and can overwrite any key. Each value passes
        // through valueOrNone.
        if (shelfMetaData != null && shelfMetaData.length > 0) {
            for (Map.Entry<String, String> metaData : shelfMetaData[0].entrySet()) {
                info.put(metaData.getKey(), valueOrNone(metaData.getValue()));
            }
        }
        // With a program the video keys come from it. Without one they are all "None", so every
        // page load carries the same keys.
        if (programVideoAnalytics != null) {
            info.put("Video ID", valueOrNone(programVideoAnalytics.getTmsId()));
            info.put("Entitlement", valueOrNone(programVideoAnalytics.getLiveEntitlement()));
            info.put("Video Type", valueOrNone(programVideoAnalytics.getVideoType()));
            info.put("Episode Title", valueOrNone(programVideoAnalytics.getVideoTitle()));
            info.put("Episode Number", valueOrNone(programVideoAnalytics.getEpisodeNumber()));
            info.put("Video Duration", stringOrNone(programVideoAnalytics.getDuration()));
        } else {
            info.put("Video ID", "None");
            info.put("Entitlement", "None");
            info.put("Video Type", "None");
            info.put("Episode Title", "None");
            info.put("Episode Number", "None");
            info.put("Video Duration", "None");
        }
        logEvent2("Page Load", MParticle.EventType.Navigation, info);
    }

    /**
     * Error event. A vendor error adds the detailed error keys, and a non-null video adds its
     * playback fields.
     */
    public static void logErrorWithVideo(Context context, ErrorForAnalytics errorData, Video video) {
        Map<String, String> info = buildBaseMap(context);
        info.put("Error Type", valueOrNone(errorData.getErrorType()));
        info.put("Error System", valueOrNone(errorData.getErrorSystem()));
        if (errorData.getAnalyticsVendorError() != null) {
            putErrorInfo(context, errorData.getAnalyticsVendorError(), info);
        } else {
            info.put("Error Description", valueOrNone(errorData.getErrorDescription()));
            info.put("Error Code", valueOrNone(errorData.getErrorCode()));
        }
        if (video != null) {
            putVideoInfo(video, info);
        }
        logEvent2("Error", MParticle.EventType.Navigation, info);
    }

    /**
     * Formats today as yyyy-MM-dd in the default zone, with a new formatter on each call.
     */
    private static String getCurrentDate() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        df.setTimeZone(TimeZone.getTimeZone(getTimeZoneId()));
        return df.format(new Date());
    }

    /**
     * Empty or "Not Set" gives "None". Any other show is returned as is.
     */
    private static String formatShow(String show) {
        return TextUtils.isEmpty(show) || show.equals("Not Set") ? "None" : show;
    }

    /**
     * The sport and league arrive through the metadata map, so null values become "None".
     */
    public static void logPageLoadWithSports(@NonNull Context context, @NonNull String pageName,
            @NonNull String pageType, String showName, int seasonNumber, String pageBrand, String genre,
            String secondaryGenre, boolean hasTrailer, String itemSport, String itemLeague) {
        logPageLoadFull(context, pageName, pageType, showName, seasonNumber, pageBrand, null, genre, secondaryGenre,
                hasTrailer, null, new HashMap<String, String>() {
                    {
                        put("Sport", itemSport);
                        put("League", itemLeague);
                    }
                });
    }

    /**
     * The error type and system are fixed to the page and show-page values. The given page name
     * and type replace the stored ones in this event only.
     */
    public static void logPageError(Context context, String errorDescription, String pageName, String pageType) {
        Map<String, String> info = buildBaseMap(context);
        info.put("Error Type", valueOrNone(ErrorForAnalytics.ErrorType.PAGE.toString()));
        info.put("Error System", valueOrNone(ErrorForAnalytics.ErrorSystem.SHOWPAGE_BFF.toString()));
        info.put("Error Description", valueOrNone(errorDescription));
        info.put("Page Name", valueOrNone(pageName));
        info.put("Page Type", valueOrNone(pageType));
        logEvent2("Error", MParticle.EventType.Navigation, info);
    }

    /**
     * Both null gives "None". Otherwise both parts are joined, for example ("Top", null) gives
     * "Top, None".
     */
    private static String formatShelfTitle(String title, String subtitle) {
        if (title == null && subtitle == null) {
            return "None";
        }
        return valueOrNone(title) + ", " + valueOrNone(subtitle);
    }

    /**
     * Only positive seasons are kept. For example, 3 gives "3", while 0, negatives and null give
     * "None".
     */
    private static String formatSeasonNumber2(Integer seasonNumber) {
        return seasonNumber != null && seasonNumber.intValue() > 0 ? Integer.toString(seasonNumber.intValue())
                : "None";
    }

    /**
     * Page load with only a brand. The season is 0 and is reported as "None".
     */
    public static void logPageLoadWithBrand(Context context, String pageName, String pageType, String pageBrand) {
        logPageLoadFull(context, pageName, pageType, "None", 0, pageBrand, null, null, null, false, null);
    }

    /**
     * End of a live session. After the event it records the stream as the previous "Live" video
     * and clears the same-brand live click, the stream type override and the caption language.
     */
    public static void logLinearEnd(@NonNull Context context, @NonNull GuideProgramVideoAnalytics programVideoAnalytics,
            @Nullable Boolean chromecastTrue, @NonNull Boolean entitled, String brand, String actualStreamID,
            boolean outsideMVPD) {
        Map<String, String> info = buildBaseMap(context);
        putLiveCommonFields("trackLinearEnd", info, programVideoAnalytics, chromecastTrue, entitled, actualStreamID,
                brand, outsideMVPD);
        // The value is taken from the manager's retry count.
        info.put("Program Order", String.valueOf(CloudPathManager.getInstance().getRetryCount()));
        info.put("Linear Duration", CloudPathManager.getInstance().getSessionMinutes());
        info.put("Brand", valueOrNone(brand));
        logEvent2("Linear End", MParticle.EventType.UserContent, info);
        // A null stream ID is stored as "None".
        setPreviousVideoInfo(actualStreamID != null ? valueOrNone(actualStreamID) : "None", "Live");
        // drop lastContentClick
        ContentClick contentClick = lastContentClick;
        if (contentClick != null && contentClick.matchesBrand(brand)) {
            Log2.verbose("MParticleAnalytics", "[trackLinearEnd] drop lastContentClick: %s", lastContentClick);
            lastContentClick = null;
        }
        String streamType = actualStreamType;
        if (streamType != null) {
            Log2.verbose("MParticleAnalytics", "[trackLinearEnd] drop actualStreamType: %s", streamType);
            actualStreamType = null;
        }
        // The caption language is cleared whatever the brand, so the next live session starts from
        // the brand default.
        ccLanguage = null;
    }

    /**
     * An empty or null status is reported as "None".
     */
    public static String getEmailStatus() {
        return !TextUtils.isEmpty(emailStatus) ? emailStatus : "None";
    }

    /**
     * defaultIfBlank also treats whitespace-only callsigns as "None".
     */
    private static String formatCallSign(String callSign) {
        return org.apache.commons.lang3.StringUtils.defaultIfBlank(callSign, "None");
    }

    /**
     * Page load built from a program. A season that is null or not a number is treated as 0, and
     * the program's category and genres are passed along.
     */
    public static void logPageLoadFromProgram(Context context, String pageName, String pageType, String pageBrand,
            GuideProgramVideoAnalytics programVideoAnalytics) {
        String seasonNumber = programVideoAnalytics.getSeasonNumber();
        int parsedSeason;
        if (seasonNumber != null) {
            try {
                parsedSeason = Integer.parseInt(seasonNumber);
            } catch (NumberFormatException e) {
                parsedSeason = 0;
            }
        } else {
            parsedSeason = 0;
        }
        // A program without a title is logged with the show "None".
        logPageLoadFull(context, pageName, pageType,
                programVideoAnalytics.getProgramTitle() == null ? "None" : programVideoAnalytics.getProgramTitle(),
                parsedSeason, pageBrand, programVideoAnalytics.getClipCategory(), programVideoAnalytics.getGenre(),
                programVideoAnalytics.getSecondaryGenre(), false, programVideoAnalytics);
    }

    /**
     * End of one program within a live session. It clears a saved live click of the same brand,
     * but keeps the stream type and caption language.
     */
    public static void logLinearProgramEnd(Context context, @NonNull GuideProgramVideoAnalytics programVideoAnalytics,
            @Nullable Boolean chromecastTrue, @NonNull Boolean isEntitled, String brand, String actualStreamId,
            boolean outsideMVPD) {
        Map<String, String> info = buildBaseMap(context);
        putLiveCommonFields("trackLinearProgramEnd", info, programVideoAnalytics, chromecastTrue, isEntitled,
                actualStreamId, brand, outsideMVPD);
        info.put("Program Order", String.valueOf(CloudPathManager.getInstance().getRetryCount()));
        info.put("Brand", valueOrNone(brand));
        logEvent2("Linear Program End", MParticle.EventType.UserContent, info);
        // drop lastContentClick
        ContentClick contentClick = lastContentClick;
        if (contentClick != null && contentClick.matchesBrand(brand)) {
            Log2.verbose("MParticleAnalytics", "[trackLinearProgramEnd] drop lastContentClick: %s", lastContentClick);
            lastContentClick = null;
        }
    }

    /**
     * Free content is labeled "Free". Anything else is labeled "Entitled".
     */
    private static String getEntitlementLabel(boolean isFree) {
        return isFree ? "Free" : "Entitled";
    }

    /**
     * Treats the placeholder "Live" like a missing ID.
     */
    private static String formatLiveId(String videoId) {
        return TextUtils.isEmpty(videoId) || videoId.equals("Live") ? "None" : videoId;
    }

    /**
     * Page load with brand and category only.
     */
    public static void logPageLoadWithCategory(Context context, String pageName, String pageType, String pageBrand,
            String category) {
        logPageLoadFull(context, pageName, pageType, "None", 0, pageBrand, category, null, null, false, null);
    }

    /**
     * Start of a program within a live session. It adds the program duration as text.
     */
    public static void logLinearProgramStart(@NonNull Context context,
            @NonNull GuideProgramVideoAnalytics programVideoAnalytics, @Nullable Boolean chromecastTrue,
            @NonNull Boolean isEntitled, String brand, String actualStreamID, boolean outsideMVPD) {
        Map<String, String> info = buildBaseMap(context);
        putLiveCommonFields("trackLinearProgramStart", info, programVideoAnalytics, chromecastTrue, isEntitled,
                actualStreamID, brand, outsideMVPD);
        info.put("Program Order", String.valueOf(CloudPathManager.getInstance().getRetryCount()));
        info.put("Brand", valueOrNone(brand));
        info.put("Video Duration", stringOrNone(programVideoAnalytics.getDuration()));
        logEvent2("Linear Program Start", MParticle.EventType.UserContent, info);
    }

    /**
     * For example, "AUTH" gives "Entitled", "free" gives "Free", and null gives "None".
     */
    private static String getEntitlement(String entitlement) {
        if (entitlement != null) {
            return entitlement.equalsIgnoreCase("auth") ? "Entitled" : org.apache.commons.lang3.StringUtils.capitalize(entitlement);
        }
        return "None";
    }

    /**
     * Signed-in users report "None". Others report the stored conversion flag as "True" or
     * "False".
     */
    private static String getUserConverted() {
        if (NBCAuthManager.getInstance().isAuthenticated()) {
            return "None";
        }
        if (AppPrefs.getBoolean2("User Converted")) {
            return "True";
        }
        return "False";
    }

    /**
     * Page load with show and brand. The season is fixed at 0 and is logged as "None".
     */
    public static void logPageLoadWithShow(Context context, String pageName, String pageType, String showName,
            String pageBrand) {
        logPageLoadFull(context, pageName, pageType, showName, 0, pageBrand, null, null, null, false, null);
    }

    /**
     * The sign-in flow's page load, named by the video it leads to ("None" for live), with the
     * show and its season as text.
     */
    public static void logPageLoadSeason(Context context, String showName, String season, String videoTitle,
            String pageBrand) {
        // Integer.parseInt throws for a null or non-numeric season, so the caller must pass digits
        // such as "2".
        int seasonNumber = Integer.parseInt(season);
        logPageLoadFull(context, valueOrNone(videoTitle), "Auth Funnel", showName, seasonNumber, pageBrand, null,
                null, null, false, null);
    }

    /**
     * Start of a live session. A same-brand live click supplies the shelf keys, and pending shelf
     * context is applied after it and wins.
     */
    public static void logLinearStart(Context context, GuideProgramVideoAnalytics programVideoAnalytics,
            @Nullable Boolean chromecastTrue, Boolean entitled, String brand, String actualContentID,
            String shelfMachineName, boolean outsideMVPD) {
        Map<String, String> info = buildBaseMap(context);
        info.put("Brand", valueOrNone(brand));
        putLiveCommonFields("trackLinearStart", info, programVideoAnalytics, chromecastTrue, entitled,
                actualContentID, brand, outsideMVPD);
        info.put("Shelf Machine Name", valueOrNone(shelfMachineName));
        info.put("Video Duration", stringOrNone(programVideoAnalytics.getDuration()));
        // use lastContentClick if it exists
        ContentClick contentClick = lastContentClick;
        if (contentClick instanceof ContentClickLive && contentClick.matchesBrand(brand)) {
            Log2.verbose("MParticleAnalytics", "[trackLinearStart] use lastContentClick: %s", lastContentClick);
            ContentClickLive contentClickLive = (ContentClickLive) lastContentClick;
            info.put("Custom Shelf Title", valueOrNone(contentClickLive.getShelfTitle()));
            info.put("Custom Shelf Position", formatLongOrNone(contentClickLive.getShelfPosition()));
            info.put("Content Position", formatLongOrNone(contentClickLive.getContentPosition()));
        }
        // The shelf-only variant runs here, so pending smart tile values are cleared without being
        // logged.
        applyAdditionalShelfInfo(info);
        logEvent2("Linear Start", MParticle.EventType.UserContent, info);
    }

    /**
     * Returns the event type for an ItemMetadata. Only shelf items are supported, and they are
     * logged as user content.
     */
    @NonNull
    private static MParticle.EventType getEventType(@NonNull ItemMetadata item) {
        if (!(item instanceof BaseShelf)) {
            throw new IllegalArgumentException("unexpected event: " + item);
        }
        return MParticle.EventType.UserContent;
    }

    /**
     * The variant ID is reported only from an active, non-idle player. Otherwise it is "None".
     */
    private static String getAdVariant() {
        CloudPathManager manager = CloudPathManager.getInstance();
        if (manager.isVideoPlayerIdle()) {
            return "None";
        }
        VideoPlayer player = manager.getVideoPlayer();
        if (player == null) {
            return "None";
        }
        String id = player.getVariantId();
        return isNonEmpty(id) ? id : "None";
    }

    /**
     * Show page load. Unlike logPageLoadFull it neither checks for repeats nor updates the stored
     * page state. The video keys are fixed to "None".
     */
    public static void logShowPageLoad(@NonNull Context context, String show, int season, String brand) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        info.put("Show", formatNotSet(show));
        info.put("Season", formatSeasonString(String.valueOf(season)));
        info.put("Sweepstakes Name", "None");
        info.put("Registration Referrer", getFunnelRegistrationReferrer());
        info.put("Registration Source", "None");
        info.put("Brand", valueOrNone(brand));
        info.put("Video ID", "None");
        info.put("Entitlement", "None");
        info.put("Video Type", "None");
        info.put("Episode Title", "None");
        info.put("Episode Number", "None");
        info.put("Video Duration", "None");
        logEvent2("Page Load", MParticle.EventType.Navigation, info);
    }

    /**
     * Launch event, logged without a current-user check. The page fields are blank because no page
     * has been shown yet.
     */
    public static void logLaunch(Context context) {
        Map<String, String> info = buildBaseMap(context);
        info.put("First Visit Date", AppLaunchPrefs.getFirstLaunchDate());
        info.put("Page Name", "None");
        info.put("Page Type", "None");
        logEvent2("Launch", MParticle.EventType.UserPreference, info);
    }

    /**
     * The experiment template ID is reported only from an active player. A missing or empty ID
     * gives "None".
     */
    private static String getAdExperiment() {
        CloudPathManager manager = CloudPathManager.getInstance();
        if (manager.isVideoPlayerIdle()) {
            return "None";
        }
        VideoPlayer player = manager.getVideoPlayer();
        if (player == null) {
            return "None";
        }
        String id = player.getExperimentTemplateId();
        return isNonEmpty(id) ? id : "None";
    }

    /**
     * While the opt-in is hidden by the flag the value is "None". Otherwise signed-in users report
     * "True".
     */
    private static String getVppaOptIn() {
        if (LaunchDarklyManager2.isVppaOptinHidden()) {
            return "None";
        }
        if (NBCAuthManager.getInstance().isAuthenticated()) {
            return "True";
        }
        return "None";
    }

    /**
     * Push notification impression. The notification title, type and subtitle go into the
     * destination and notification keys exactly as passed.
     */
    public static void logNotificationImpression(@NonNull Context context, String title, String type,
            String subTitle, String brand, String show, String season, String episodeTitle, String episodeNumber,
            String videoID, String videoType, int videoDuration, String genre, boolean signedOut) {
        if (getCurrentUser2() == null) {
            return;
        }
        Map<String, String> info = buildBaseMap(context);
        info.put("Destination URL", title);
        info.put("Destination Type", type);
        info.put("Notification Title", subTitle);
        info.put("Brand", brand);
        info.put("Show", valueOrNone(show));
        info.put("Season", valueOrNone(season));
        info.put("Episode Title", valueOrNone(episodeTitle));
        info.put("Episode Number", valueOrNone(episodeNumber));
        info.put("Video ID", valueOrNone(videoID));
        info.put("Video Type", valueOrNone(videoType));
        // The duration is turned from seconds into rounded minutes.
        info.put("Video Duration", formatMinutes(videoDuration));
        // A signed-out recipient is labeled "Entitled" and treated as not entitled in the token
        // type rules.
        info.put("Entitlement", getEntitlementLabel(!signedOut));
        info.put("Token Type", getTokenType(!signedOut));
        info.put("Genre", valueOrNone(genre));
        logEvent2("Notification Impression", MParticle.EventType.UserContent, info);
    }

    /**
     * End of a single live event. It refreshes the provider attribute, adds the common
     * single-event keys and records the end type.
     */
    public static void logSleLinearEnd(@NonNull Context context, @NonNull Boolean chromecastTrue, String brand,
            String videoId, String ccLanguage, boolean isLocked, String episodeTitle, String entitlement,
            String genre, String sport, String league, String videoEndType, String show) {
        Map<String, String> info = buildBaseMap(context);
        MParticleUser mParticleCurrentUser = getCurrentUser2();
        if (mParticleCurrentUser != null) {
            mParticleCurrentUser.setUserAttribute("User MVPD", getMvpdName());
        }
        putSleCommonFields("trackSleLinearEnd", info, chromecastTrue, videoId, brand, ccLanguage, isLocked,
                episodeTitle, entitlement, genre, sport, league, show);
        info.put("Program Order", String.valueOf(CloudPathManager.getInstance().getRetryCount()));
        info.put("Linear Duration", CloudPathManager.getInstance().getSessionMinutes());
        info.put("Brand", valueOrNone(brand));
        info.put("Video End Type", videoEndType);
        logEvent2("Linear End", MParticle.EventType.UserContent, info);
    }

    /**
     * TextUtils.isEmpty tolerates null, so a null value still gives "None" despite the annotation.
     */
    @NonNull
    private static String formatNotSet(@NonNull String value) {
        return TextUtils.isEmpty(value) || value.equals("Not Set") ? "None" : value;
    }

    /**
     * Reports the current timestamp for signed-in users on each call, not a stored opt-in time.
     */
    private static String getVppaOptInDate() {
        if (LaunchDarklyManager2.isVppaOptinHidden()) {
            return "None";
        }
        if (NBCAuthManager.getInstance().isAuthenticated()) {
            return TimeUtils.getIsoTimestampMillis();
        }
        return "None";
    }

    /**
     * Marks the user as deleted before the event. Without a user, only the event is sent.
     */
    public static void logProfileDeleted(Context context, String profileDeletedType, String date) {
        MParticleUser user = getCurrentUser2();
        if (user != null) {
            user.setUserAttribute("User Deleted", Boolean.TRUE);
        }
        Map<String, String> info = buildBaseMap(context);
        info.put("Deletion Type", profileDeletedType);
        info.put("Deletion Date", date);
        logEvent2("Profile Deleted", MParticle.EventType.UserContent, info);
    }

    /**
     * End of one program within a single live event.
     */
    public static void logSleLinearProgramEnd(Context context, @NonNull Boolean chromecastTrue, String brand,
            String videoId, String ccLanguage, boolean isLocked, String episodeTitle, String entitlement,
            String genre, String sport, String league, String show) {
        Map<String, String> info = buildBaseMap(context);
        MParticleUser mParticleCurrentUser = getCurrentUser2();
        if (mParticleCurrentUser != null) {
            mParticleCurrentUser.setUserAttribute("User MVPD", getMvpdName());
        }
        putSleCommonFields("trackSleLinearProgramEnd", info, chromecastTrue, videoId, brand, ccLanguage, isLocked,
                episodeTitle, entitlement, genre, sport, league, show);
        info.put("Program Order", String.valueOf(CloudPathManager.getInstance().getRetryCount()));
        info.put("Brand", valueOrNone(brand));
        logEvent2("Linear Program End", MParticle.EventType.UserContent, info);
    }

    /**
     * Null, empty, "0" and "Not Set" all give "None".
     */
    @NonNull
    private static String formatSeasonString(String season) {
        return isEmptyValue(season) ? "None" : season;
    }

    /**
     * The platform type name is reported unless the opt-in flag hides it.
     */
    private static String getVppaOptInPlatform() {
        if (LaunchDarklyManager2.isVppaOptinHidden()) {
            return "None";
        }
        return DeviceType.getInstance().getTypeName();
    }

    /**
     * Replay tile click. The brand fills both the page brand and the item brand, and the item
     * state is always the replay state.
     */
    public static void logReplayContentClick(@NonNull Context context, int itemClickedContentPosition,
            int itemClickedCustomShelfPosition, @NonNull String itemClickedCustomShelfTitle,
            @NonNull String itemClickedCustomShelfType, @NonNull String playlistShelfMachineName,
            @NonNull String itemClickedName, @NonNull String itemClickedType, String sponsor, @NonNull String sport,
            @NonNull String league, String brand, String itemClickedEntitlement,
            @NonNull String itemClickedVideoID) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        applyContentClickFields(info, "", itemClickedContentPosition, itemClickedCustomShelfPosition,
                itemClickedCustomShelfTitle, itemClickedCustomShelfType, itemClickedName, itemClickedType, null,
                null, itemClickedVideoID, itemClickedEntitlement, null, brand, brand, null, null, null, null, null,
                sponsor, playlistShelfMachineName, league, sport, EventState.Replay.getState(), null);
        logEvent2("Content Click", MParticle.EventType.UserContent, info);
        if ("Live".equalsIgnoreCase(itemClickedType)) {
            Log2.verbose("MParticleAnalytics", "[logContentClick] new lastContentClick: %s",
                    lastContentClick = new ContentClickLive(brand, itemClickedCustomShelfTitle,
                            itemClickedCustomShelfPosition, itemClickedContentPosition));
        } else {
            ContentClick contentClick = lastContentClick;
            if (contentClick != null) {
                Log2.verbose("MParticleAnalytics", "[logContentClick] drop lastContentClick: %s", contentClick);
                lastContentClick = null;
            }
        }
    }

    /**
     * Start of one program within a single live event. A duration of 0 or -1 becomes "None".
     */
    public static void logSleLinearProgramStart(@NonNull Context context, @NonNull Boolean chromecastTrue,
            String brand, String videoId, String ccLanguage, boolean isLocked, String episodeTitle,
            String entitlement, String genre, String sport, String league, int videoDuration, String show) {
        MParticleUser mParticleCurrentUser = getCurrentUser2();
        if (mParticleCurrentUser != null) {
            mParticleCurrentUser.setUserAttribute("User MVPD", getMvpdName());
        }
        Map<String, String> info = buildBaseMap(context);
        putSleCommonFields("trackSleLinearProgramStart", info, chromecastTrue, videoId, brand, ccLanguage, isLocked,
                episodeTitle, entitlement, genre, sport, league, show);
        info.put("Program Order", String.valueOf(CloudPathManager.getInstance().getRetryCount()));
        info.put("Brand", valueOrNone(brand));
        info.put("Video Duration", formatLongOrNone(videoDuration));
        logEvent2("Linear Program Start", MParticle.EventType.UserContent, info);
    }

    /**
     * An empty or null first name is reported as "None".
     */
    public static String getFirstName() {
        return !TextUtils.isEmpty(firstName) ? firstName : "None";
    }

    /**
     * Shares the product cache with getProduct, but returns "None" while the opt-in flag hides it.
     */
    private static String getVppaOptInProduct() {
        if (LaunchDarklyManager2.isVppaOptinHidden()) {
            return "None";
        }
        if (product == null) {
            product = EnvConfig.getInstance().getMparticleAppName();
        }
        return product;
    }

    /**
     * Content click for a given page. The page keys are set after the shared fields, so the event
     * names the given page instead of the stored one.
     */
    public static void logContentClickWithPage(@NonNull Context context, String show, int itemClickedContentPosition,
            int itemClickedCustomShelfPosition, @NonNull String itemClickedCustomShelfTitle,
            @NonNull String itemClickedCustomShelfType, @NonNull String itemClickedName,
            @NonNull String itemClickedType, @NonNull String itemClickedShow, String itemClickedSeason,
            String itemClickedVideoID, String itemClickedEntitlement, String brand, String itemClickedBrand,
            String smartTileTitle, String smartTileEpisodeTitle, String smartTileVideoID, String sponsor,
            @NonNull String playlistShelfMachineName, @NonNull String sport, @NonNull String league,
            String itemState, String pageName, String pageType) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        Map<String, String> info = buildBaseMap(context);
        applyContentClickFields(info, show, itemClickedContentPosition, itemClickedCustomShelfPosition,
                itemClickedCustomShelfTitle, itemClickedCustomShelfType, itemClickedName, itemClickedType,
                itemClickedShow, itemClickedSeason, itemClickedVideoID, itemClickedEntitlement, null, brand,
                itemClickedBrand, smartTileTitle, null, null, smartTileEpisodeTitle, smartTileVideoID, sponsor,
                playlistShelfMachineName, league, sport, itemState, null);
        info.put("Page Name", pageName);
        info.put("Page Type", pageType);
        logEvent2("Content Click", MParticle.EventType.UserContent, info);
        if ("Live".equalsIgnoreCase(itemClickedType)) {
            Log2.verbose("MParticleAnalytics", "[logContentClick] new lastContentClick: %s",
                    lastContentClick = new ContentClickLive(itemClickedBrand, itemClickedCustomShelfTitle,
                            itemClickedCustomShelfPosition, itemClickedContentPosition));
        } else {
            ContentClick contentClick = lastContentClick;
            if (contentClick != null) {
                Log2.verbose("MParticleAnalytics", "[logContentClick] drop lastContentClick: %s", contentClick);
                lastContentClick = null;
            }
        }
    }

    /**
     * Start of a single live event. The brand is set before the common keys, and the duration goes
     * through formatLongOrNone.
     */
    public static void logSleLinearStart(Context context, Boolean chromecastTrue, String brand, String videoId,
            String shelfMachineName, String ccLanguage, boolean isLocked, String episodeTitle, String entitlement,
            String genre, String sport, String league, int videoDuration, String show) {
        MParticleUser mParticleCurrentUser = getCurrentUser2();
        if (mParticleCurrentUser != null) {
            mParticleCurrentUser.setUserAttribute("User MVPD", getMvpdName());
        }
        Map<String, String> info = buildBaseMap(context);
        info.put("Brand", valueOrNone(brand));
        putSleCommonFields("trackSleLinearStart", info, chromecastTrue, videoId, brand, ccLanguage, isLocked,
                episodeTitle, entitlement, genre, sport, league, show);
        info.put("Shelf Machine Name", valueOrNone(shelfMachineName));
        info.put("Video Duration", formatLongOrNone(videoDuration));
        logEvent2("Linear Start", MParticle.EventType.UserContent, info);
    }

    /**
     * An empty or null gender is reported as "None".
     */
    public static String getGender() {
        return !TextUtils.isEmpty(gender) ? gender : "None";
    }

    /**
     * An empty or null zip code is reported as "None".
     */
    public static String getZipCode() {
        return !TextUtils.isEmpty(zipCode) ? zipCode : "None";
    }

    /**
     * Modal load on a single live event, with explicit page keys. It is skipped when the modal
     * name equals the last recorded name.
     */
    public static void logSleLoadModal(@NonNull Context context, @NonNull String modalName,
            @NonNull String modalType, String pageName, String pageType) {
        if (getCurrentUser2() == null) {
            return;
        }
        ensureInitialized(context);
        if (lastModalOrPageName.equals(modalName)) {
            Log2.trace("MParticleAnalytics", "[logSLELoadModal] ; rejected (same modalName); modalName: %s(%s)",
                    modalName, modalType);
            return;
        }
        Map<String, String> info = buildBaseMap(context);
        info.put("Modal Name", modalName);
        info.put("Modal Type", modalType);
        info.put("Page Name", pageName);
        info.put("Page Type", pageType);
        logEvent2("Modal Load", MParticle.EventType.Navigation, info);
        // Afterwards the given page name becomes the last recorded name, so a following page load
        // with that name is rejected.
        lastModalOrPageName = pageName;
    }

    /**
     * Stored only in this field.
     */
    public static void setUserLocale(String userLocale) {
        AnalyticsTracker.userLocale = userLocale;
    }
}
