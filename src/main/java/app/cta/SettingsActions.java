/*
 * Handles taps on the settings list and opens the screens they lead to. onItemClicked reads the
 * tapped row's id from the list given to the constructor. For most ids it highlights that row and
 * notifies a ValueListener host. It then switches on the id to swap in a fragment, start a web
 * view or detail activity, or run a sign-in or sign-out flow, and finally disables the tapped view
 * for one second. The sign-out path keeps a shared-preferences flag true while its confirmation
 * dialog is open. Several openers are public static and need only a Context.
 */
package app.cta;

import app.resources3.DimenIds;
import app.resources3.DrawableIds;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import app.resources3.StringResources;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mparticle.MParticle;
import com.cylara.authentication.dataaccess.model.NBCAuthData;
import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.activity.SettingsDetailActivity;
import com.cylara.commonui.activity.WebViewActivity;
import com.cylara.commonui.activity.WebViewNielsenActivity;
import com.cylara.commonui.components.ui.authentication.helper.AuthActivityIntentHelper;
import com.cylara.commonui.components.ui.deleteprofile.view.DeleteProfileFragment;
import com.cylara.commonui.components.ui.devsettings.DevSettings;
import com.cylara.commonui.components.ui.language.view.LanguageFragment;
import com.cylara.commonui.components.ui.networks.view.NetworksFragment;
import com.cylara.commonui.components.ui.settings.SettingsFragment;
import com.cylara.commonui.components.ui.settings.SettingsHost;
import com.cylara.cpc.core.launchdarkly.LaunchDarklyManager;
import com.cylara.logic.model.ListItem;
import com.cylara.logic.network.NetworkManager;

import app.analytics.AnalyticsTracker;
import app.analytics.OmnitureManager;

import app.config2.EnvConfig;
import app.config5.DeviceInfo;
import app.config5.FallbackRecordAnalytics;
import app.config5.EventLog;
import app.core.manager.LaunchDarklyManager2;
import app.core.manager.NavigationManager;
import app.device3.AuthenticationUtils;
import app.device3.TokenUtils;
import analytics3.AppPrefs;
import app.toolbar.ValueListener;
import settings.ui.BindingViewHolder;
import settings.ui.SettingsViewHolders;
import auth.AuthSessionCache;
import privacy.PrivacyCenterLauncher;
import session.SessionEvent;

import java.util.Objects;

import java.util.List;

import kotlin.Unit;

public class SettingsActions {
    /**
     * Rows of the settings list. onItemClicked indexes this list by adapter position, so its order
     * must match the adapter's.
     */
    protected List<ListItem> items;

    public SettingsActions(List<ListItem> items) {
        this.items = items;
    }

    /**
     * Replaces whatever is in contentFrame with the language screen and records the change on the
     * back stack under "more", so Back returns to the previous screen. It needs the fragment to be
     * attached to a FragmentActivity.
     */
    private void showLanguageScreen(final Fragment fragment) {
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("more");
        transaction.replace(ResourceIds.contentFrame, new LanguageFragment());
        transaction.commit();
    }

    /**
     * Starts SettingsDetailActivity with the given string in the "url" extra. Unlike
     * openDetailFromFragment, it adds no FLAG_ACTIVITY_NEW_TASK, and Android needs that flag when
     * the context is not an Activity.
     */
    private static void openDetailUrl(final String detailUrl, Context context) {
        Intent intent = new Intent(context, SettingsDetailActivity.class);
        intent.putExtra("url", detailUrl);
        context.startActivity(intent);
    }

    /**
     * The "url" extra carries whatever string the caller passes: closed_captions and playback pass
     * a plain key, while about passes a configured URL.
     */
    private void openDetailFromFragment(final String detailUrl, Fragment fragment) {
        Intent intent = new Intent(fragment.getContext(), SettingsDetailActivity.class);
        intent.putExtra("url", detailUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.getContext().startActivity(intent);
    }

    private void openDevSettings(Context context) {
        Intent intent = new Intent(context, DevSettings.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The toolbar title is set before NetworksFragment replaces contentFrame; the back stack entry
     * is named "networks".
     */
    private void showNetworks(final Fragment fragment) {
        ((TextView) fragment.getActivity().findViewById(ResourceIds.toolbar_title))
                .setText(fragment.getString(StringResources.top_navigation_networks));
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("networks");
        transaction.replace(ResourceIds.contentFrame, new NetworksFragment());
        transaction.commit();
    }

    /**
     * Opens the configured app link with ACTION_VIEW and lets the system choose the handler. The
     * two analytics events and the launch run only while the fragment still has an activity.
     */
    private void openPeacockApp(@NonNull Fragment fragment) {
        String peacockUrl;
        Intent launchPeacockApp = new Intent(Intent.ACTION_VIEW);
        peacockUrl = fragment.getResources().getString(StringResources.peacock_app_url);
        launchPeacockApp.setData(Uri.parse(peacockUrl));
        Context context = fragment.getActivity();
        if (context != null) {
            AnalyticsTracker.logSignUpClick(context, "Peacock", null, null, null, null);
            AnalyticsTracker.logExit(context, peacockUrl, "Peacock", "Peacock");
            context.startActivity(launchPeacockApp);
        }
    }

    /**
     * The -1 arguments are passed unchanged to brandFragment. The title is blanked before the
     * page fragment takes over.
     */
    private void showPeacockPreview(@NonNull Fragment fragment) {
        ((TextView) fragment.getActivity().findViewById(ResourceIds.toolbar_title)).setText("");
        Fragment peacockFragment = NavigationManager.getInstance().getFragmentBuilder().brandFragment("peacock", "Peacock", -1, -1, true);
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack("peacock");
        transaction.replace(ResourceIds.contentFrame, peacockFragment);
        transaction.commit();
    }

    /**
     * Opens the brand privacy policy in WebViewActivity. openPrivacyPolicyPage below differs only
     * in reading the DNS privacy URL; both are tracked as "PRIVACY POLICY".
     */
    public static void openPrivacyPolicy(Context context) {
        OmnitureManager.INSTANCE.trackSettings("PRIVACY POLICY");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", EnvConfig.getInstance().getPeacockPrivacyPolicyUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Tracked as "Terms of Service" and opened in SettingsDetailActivity, not in a web view,
     * through openDetailUrl.
     */
    public static void openTermsOfServiceDetail(Context context) {
        OmnitureManager.INSTANCE.trackSettings("Terms of Service");
        final String detailUrl = EnvConfig.getInstance().getPeacockTermsOfUseUrl();
        openDetailUrl(detailUrl, context);
    }

    public static void openPrivacyPolicyPage(Context context) {
        OmnitureManager.INSTANCE.trackSettings("PRIVACY POLICY");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", EnvConfig.getInstance().getDnsPrivacyPolicyUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The loop starts at index 1, so adapter position 0 is never reset. With 5 items and position
     * 3, positions 1, 2 and 4 are cleared. Rows that are not laid out return a null holder, which
     * fails both instanceof checks and is skipped.
     */
    private void clearOtherPeacockSelections(int position, Fragment fragment) {
        final int itemCount = ((SettingsFragment) fragment).getRecyclerView().getAdapter().getItemCount();
        for (int i = 1; i < itemCount; i++) {
            if (i != position) {
                RecyclerView.ViewHolder holder = ((SettingsFragment) fragment).getRecyclerView().findViewHolderForAdapterPosition(i);
                if (holder instanceof BindingViewHolder) {
                    TextView textView = ((BindingViewHolder) holder).getTextView();
                    if (textView != null) {
                        textView.setSelected(false);
                    }
                }
                if (holder instanceof SettingsViewHolders.PeacockPreviewHolder) {
                    ImageView imageView = ((SettingsViewHolders.PeacockPreviewHolder) holder).getImageView();
                    if (imageView != null) {
                        imageView.setImageResource(DrawableIds.peacock_preview_unselected);
                    }
                }
            }
        }
    }

    /**
     * Uses commit(), which writes synchronously, so the flag is stored before the caller's next
     * step runs.
     */
    private void setSignOutDialogShown(boolean isShown) {
        SharedPreferences userPrefs = AppPrefs.getPreferences();
        SharedPreferences.Editor editor = userPrefs.edit();
        editor.putBoolean("signOutDialog", isShown);
        editor.commit();
    }

    /**
     * Returns early when the fragment is detached. Otherwise it logs three analytics events and
     * opens the privacy preference center, whose two callbacks record which button the user chose.
     */
    private static void showOneTrustModal(final Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        AnalyticsTracker.logSignUpClick(activity, "OneTrust Modal", null, null, null, null);
        AnalyticsTracker.logPageLoadSimple(fragment.getActivity(), "OneTrust Modal", "OneTrust Modal");
        OmnitureManager.INSTANCE.trackSettings("ONETRUST MODAL");

        // The launcher takes Kotlin function types, which is why trackAllowAll and
        // trackConfirmChoices return Unit.INSTANCE.
        PrivacyCenterLauncher.showPreferenceCenter(fragment.getActivity(),
                () -> trackAllowAll(fragment),
                () -> trackConfirmChoices(fragment)
        );

    }

    /**
     * Marks the flag as shown first, then builds a dialog without a title bar whose title formats
     * the upper-cased labeling brand name into a string resource. Each exit clears the flag: Yes
     * through performSignOut, No directly, and a cancel through the cancel listener.
     */
    private void showSignOutDialog(final Activity activity) {
        setSignOutDialogShown(true);

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialog_nbc_sign_out_popup);
        TextView title = dialog.findViewById(ResourceIds.popup_title);
        final Resources res = activity.getResources();
        title.setText(res.getString(StringResources.dialog_nbc_sign_out_title_text, EnvConfig.getInstance().getLabelingBrandName().toUpperCase()));
        AnalyticsTracker.logModalLoad(activity.getApplicationContext(), "Sign out", "Identity Profile");

        Button positiveButton = dialog.findViewById(ResourceIds.dialog_yes_button);
        positiveButton.setOnClickListener(v -> {
            onSignOutConfirmed(activity, dialog, v);
        });

        Button negativeButton = dialog.findViewById(ResourceIds.dialog_no_button);
        negativeButton.setOnClickListener(v -> {
            onSignOutCancelled(dialog, activity, v);
        });

        // Cancelling the dialog also clears the shown flag
        dialog.setOnCancelListener(dialogInterface -> {
            onSignOutDismissed(dialogInterface);
        });

        dialog.show();
    }

    /**
     * When signed in, it shows the confirmation dialog and logs "Log Out". When signed out, it
     * clears the pending show-video data, sets the registration referrer and opens the auth
     * screen.
     */
    private void handleSignInOut(final Activity activity) {
        NBCAuthManager manager = NBCAuthManager.getInstance();

        if (manager.isSignedIn()) {
            showSignOutDialog(activity);
            AnalyticsTracker.logItemClick(activity, "Log Out");
        } else {
            NBCAuthManager.getInstance().getAuthData().clearShowVideoData();

            Intent authIntent = AuthActivityIntentHelper.createAuthIntent(activity);
            AnalyticsTracker.setRegistrationReferrer("NBC Login");
            activity.startActivity(authIntent);
        }
    }

    /**
     * The callback stores the user id received on sign-out in the session cache, the cloud path
     * manager and the session event. It then clears the session, refreshes the feature-flag
     * audience and tracks the confirmation. The dialog flag is cleared right after signOut is
     * called, without waiting for the callback.
     */
    private void performSignOut(final Activity activity) {
        NBCAuthManager manager = NBCAuthManager.getInstance();
        AnalyticsTracker.logSignOut(activity.getBaseContext(), true);
        manager.signOut(new NBCAuthManager.SessionCallback() {
            @Override
            public void onUserIdReceived(long userId) {
                String userIdStr = String.valueOf(userId);
                AuthSessionCache.getInstance().setUserId(userIdStr);
                CloudPathManager.getInstance().setMParticleId(userId);
                SessionEvent.getInstance().setUserId(Long.toString(userId));
                AuthSessionCache.getInstance().clearSession(null);
                LaunchDarklyManager2.refreshWithAudience(String.valueOf(userId));
                OmnitureManager.INSTANCE.trackSignOutConfirmation(userIdStr);
            }

            @Override
            public void onCleared() {
            }
        });
        setSignOutDialogShown(false);

        // Only activities that implement SettingsHost receive onSignedOut.
        if (activity instanceof SettingsHost) {
            ((SettingsHost) activity).onSignedOut();
        }
    }

    /**
     * A disabled view receives no clicks, so repeated taps on the row are ignored until the posted
     * task re-enables it.
     */
    private void disableViewBriefly(View view) {
        view.setEnabled(false);
        // re-enable after 1 second.
        view.postDelayed(() -> enableView(view), 1000);
    }


    /**
     * Tracked as "Terms of Service" like the detail variants, but it reads getTermsOfUseUrl and
     * opens it in WebViewActivity.
     */
    public static void openTermsOfServiceWeb(Context context) {
        OmnitureManager.INSTANCE.trackSettings("Terms of Service");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", EnvConfig.getInstance().getTermsOfUseUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openVideoViewingPolicy(Context context) {
        OmnitureManager.INSTANCE.trackSettings("VIDEO VIEWING POLICY");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", EnvConfig.getInstance().getVideoViewingPolicyUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Collects the app version, device, OS version, brand, stored callsign, connection type,
     * provider name, truncated user id and recent video title into DeviceInfo. Each requireNonNull
     * throws NullPointerException when its value is null, and then neither help URL can be built.
     */
    private static String buildUserInfoJson(Context context) {
        String appVersion = FallbackRecordAnalytics.getAppVersion(context);
        String device = FallbackRecordAnalytics.getDeviceName();
        String osVersion = FallbackRecordAnalytics.getAndroidVersion();
        String brand = EnvConfig.getInstance().getMparticleAppName();
        String locale = AppPrefs.getPreferences().getString("callsign", "");
        Objects.requireNonNull(locale);
        String connection = NetworkManager.getConnectionType(context);
        String service_provider = CloudPathManager.getInstance().getAuthManager().getProviderName();
        String support_id = getTruncatedUserId();
        String video_name = AppPrefs.getRecentWatchedVideoTitle();
        Objects.requireNonNull(video_name);
        String technical_support_info = "";
        DeviceInfo deviceInfo = new DeviceInfo(appVersion, device, osVersion, brand, locale, connection, service_provider, support_id, technical_support_info, video_name);
        // The JSON layout follows DeviceInfo as Gson serializes it.
        return new Gson().toJson(deviceInfo);
    }

    /**
     * Tracked as "Terms of Service", yet it opens the why-we-ask URL in SettingsDetailActivity.
     */
    public static void openTermsOfServiceSettings(Context context) {
        OmnitureManager.INSTANCE.trackSettings("Terms of Service");
        final String detailUrl = EnvConfig.getInstance().getWhyWeAskUrl();
        openDetailUrl(detailUrl, context);
    }

    /**
     * Ad choices are tracked under the "PRIVACY POLICY" label, the same label the privacy pages
     * use.
     */
    public static void openAdChoices(Context context) {
        OmnitureManager.INSTANCE.trackSettings("PRIVACY POLICY");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", EnvConfig.getInstance().getAdChoicesUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openCaNotice(Context context) {
        OmnitureManager.INSTANCE.trackSettings("CA NOTICE");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", EnvConfig.getInstance().getCaNoticeUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * When the feature flag turns on the preference center, that modal is shown instead and
     * nothing else runs. Otherwise the do-not-sell page opens in WebViewActivity after three
     * analytics events.
     */
    public static void openPrivacyChoices(Fragment fragment) {
        if (LaunchDarklyManager.isOneTrustEnabled()) {
            showOneTrustModal(fragment);
            return;
        }
        AnalyticsTracker.logSignUpClick(fragment.getActivity(), "Your Privacy Choices", null, null, null, null);
        AnalyticsTracker.logPageLoadSimple(fragment.getActivity(), "Your Privacy Choices", "Settings");
        OmnitureManager.INSTANCE.trackSettings("DO NOT SELL MY PERSONAL INFO");

        Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);

        intent.putExtra("url", EnvConfig.getInstance().getDnsDoNotSellUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.getContext().startActivity(intent);
    }

    /**
     * Opens the help request form with the encoded device info attached to the URL.
     */
    public static void openContactUs(Context context) {
        OmnitureManager.INSTANCE.trackContactUs();
        AnalyticsTracker.logPageLoadSimple(context, "Contact Us", "Settings");

        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", buildHelpRequestUrl(context));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openFaq(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", buildHelpCenterUrl(context));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds the new-request URL from the locale path, a fixed form id and the user info.
     * Uri.encode escapes the '+', '/' and '=' characters that Base64 can produce.
     */
    private static String buildHelpRequestUrl(Context context) {
        // The Base64 value is kept on one line and URL encoded before it is appended to the query.
        String URI = "https://support.example/hc/" + getHelpLocale()
                + "/requests/new?ticket_form_id=360001366074"
                + "&app=true&_q="
                + Uri.encode(Base64.encodeToString(buildUserInfoJson(context).getBytes(), Base64.NO_WRAP));

        return URI;
    }

    /**
     * Carries the same encoded payload as the request form, but in the q parameter instead of _q.
     */
    private static String buildHelpCenterUrl(Context context) {
        String URI = "https://support.example/hc/" + getHelpLocale()
                + "?app=true&q="
                + Uri.encode(Base64.encodeToString(buildUserInfoJson(context).getBytes(), Base64.NO_WRAP));
        return URI;
    }

    /**
     * Only the exact value "en" maps to "en-us". Every other locale, such as "es" or "fr", maps to
     * "es".
     */
    private static String getHelpLocale() {
        String locale = EnvConfig.getInstance().getLocale();
        String help_locale = "en";
        if(locale.equals("en")){
            help_locale="en-us";
        } else {
            help_locale = "es";
        }
        return help_locale;
    }

    /**
     * Appends brand as the first query parameter, so the configured base URL must not already
     * contain a query string.
     */
    private String buildEmailPreferencesUrl() {
        return EnvConfig.getInstance().getEmailPreferencesUrl() + "?brand=" + EnvConfig.getInstance().getBffAppName();
    }

    /**
     * Signs the current auth token together with the current time in milliseconds, using the key
     * from EnvConfig. Each call gives a new timestamp, so every profile or email launch carries a
     * freshly signed value.
     */
    private String buildAuthCookie(){
        String authCookie = TokenUtils.createSignedToken(NBCAuthManager.getInstance().getAuthToken(), String.valueOf(System.currentTimeMillis()), EnvConfig.getInstance().getHmacSecret());
        return authCookie;
    }

    /**
     * Get the first 10 digits of user id
     */
    private static String getTruncatedUserId() {
        // For example, id -1234567890123 gives "-1234567890" (the sign plus ten digits), and id
        // 1234567890123 gives "1234567890".
        String userId = String.valueOf(MParticle.getInstance().Identity().getCurrentUser().getId());
        if (userId.charAt(0) == '-') {
            return userId.substring(0, 11);
        }
        return userId.substring(0, 10);
    }

    /**
     * Same pattern as buildEmailPreferencesUrl: the configured account URL followed by "?brand="
     * and the app name.
     */
    private String buildManageProfileUrl() {
        return EnvConfig.getInstance().getManageMyAccountUrl() + "?brand=" + EnvConfig.getInstance().getBffAppName();
    }

    private static void enableView(View view) {
        view.setEnabled(true);
    }

    /**
     * Handles a tap on a settings row. position indexes items, and the fragment must be a
     * SettingsFragment, because row selection casts it.
     */
    public void onItemClicked(final View view, final int position, final Fragment fragment) {
        EventLog.getInstance().logTap("settings_selected",(items != null && items.size() > position && items.get(position) != null) ? items.get(position).getId() : "null");
        String action = items.get(position).getId();
        // These eight ids skip highlighting and the ValueListener call. Every other id, including
        // ids that match no case below, highlights its row and notifies the host first.
        if( !"privacy".equals(action)
                && !"dns".equals(action)
                && !"contact_us".equals(action)
                && !"video_viewing_policy".equals(action)
                && !"sign_in_nbc".equals(action)
                && !"sign_out_nbc".equals(action)
                && !"sign_in_tv_provider".equals(action)
                && !"sign_out_tv_provider".equals(action)){
            selectPeacockPreview(position, fragment);
            if (fragment.getActivity() instanceof ValueListener ) {
                ((ValueListener) fragment.getActivity()).onValueChanged(position);
            }
        }
        // context is null when the fragment is detached; only the dev_settings case checks it.
        final Context context = fragment.getContext();
        final NBCAuthData authData = NBCAuthManager.getInstance().getAuthData();
        switch (action) {
            case "peacock":
                openPeacockApp(fragment);
                break;
            case "peacock_preview":
                AnalyticsTracker.logSignUpClick(fragment.getActivity(), "Peacock Preview", null, null, null, null);
                showPeacockPreview(fragment);
                break;
            case "language_toggle":
                showLanguageScreen(fragment);
                break;
            case "networks":
                showNetworks(fragment);
                break;
            case "local schedule":
                openLocalSchedule(fragment.getContext());
                break;
            case "accessibility":
                openAccessibility(fragment);
                break;
            case "contact_us":
                openContactUs(fragment.getContext());
                break;
            case "faq":
                OmnitureManager.INSTANCE.trackSettings("FAQ");
                AnalyticsTracker.logPageLoadSimple(fragment.getActivity(), "FAQ", "Settings");

                openFaq(fragment.getContext());
                break;
            case "closed_captions":
                openDetailFromFragment("closed_captions", fragment);
                break;
            case "playback":
                OmnitureManager.INSTANCE.trackSettings("Playback");
                AnalyticsTracker.logPageLoadSimple(fragment.getActivity(), "Playback", "Settings");
                openDetailFromFragment("playback", fragment);
                break;
            // The profile and email pages receive the signed token in a "cookie" extra next to the
            // URL. They are started from the fragment's context without FLAG_ACTIVITY_NEW_TASK.
            case "manage_my_profile":
                AnalyticsTracker.logSignUpClick(fragment.getActivity(), "Manage My Profile", null, null, EnvConfig.getInstance().getBffAppName(), null);

                OmnitureManager.INSTANCE.trackSettings("MANAGE MY ACCOUNT ");
                Intent intent = new Intent(fragment.getContext(), WebViewActivity.class);
                intent.putExtra("url", buildManageProfileUrl());
                intent.putExtra("cookie", buildAuthCookie());
                fragment.getContext().startActivity(intent);
                break;
            case "email_preferences":
                AnalyticsTracker.logSignUpClick(fragment.getActivity(), "Email Preferences", null, null, EnvConfig.getInstance().getBffAppName(), null);

                OmnitureManager.INSTANCE.trackSettings("EMAIL PREFERENCES ");
                Intent emailIntent = new Intent(fragment.getContext(), WebViewActivity.class);
                emailIntent.putExtra("url", buildEmailPreferencesUrl());
                emailIntent.putExtra("cookie", buildAuthCookie());
                fragment.getContext().startActivity(emailIntent);
                break;
            case "terms":
                AnalyticsTracker.logPageLoadSimple(fragment.getActivity(), "Terms of Use", "Settings");

                openTermsOfServiceWeb(fragment.getContext());
                break;
            case "dns":
                openPrivacyChoices(fragment);
                break;
            case "video_viewing_policy":
                AnalyticsTracker.logPageLoadSimple(fragment.getActivity(), "Video Viewing Policy", "Settings");

                openVideoViewingPolicy(fragment.getContext());
                break;
            case "ad_choices":
                AnalyticsTracker.logPageLoadSimple(fragment.getActivity(), "Ad Choices", "Settings");

                openAdChoices(fragment.getContext());
                break;
            case "ca notice":
                AnalyticsTracker.logPageLoadSimple(fragment.getActivity(), "CA Notice", "Settings");

                openCaNotice(fragment.getContext());
                break;
            case "privacy":
                AnalyticsTracker.logPageLoadSimple(fragment.getActivity(), "Privacy Policy", "Settings");

                openPrivacyPolicyPage(fragment.getContext());
                break;
            case "about":
                OmnitureManager.INSTANCE.trackSettings("ABOUT");
                openDetailFromFragment(EnvConfig.getInstance().getAboutUrl(), fragment);
                break;
            // Opens the opt-out URL from CloudPathManager in WebViewNielsenActivity instead of the
            // generic WebViewActivity.
            case "nielsen":
                OmnitureManager.INSTANCE.trackSettings("PRIVACY POLICY");
                final String url = CloudPathManager.getInstance().getNielsenOptOutUrl();
                Intent i = new Intent(fragment.getContext(), WebViewNielsenActivity.class);
                i.putExtra("url", url);
                fragment.getContext().startActivity(i);
                break;
            case "dev_settings":
                if (context != null) {
                    openDevSettings(context);
                }
                break;
            // Both TV provider ids record the provider auth type, then leave AuthenticationUtils
            // to choose between sign-in and sign-out.
            case "sign_in_tv_provider":
            case "sign_out_tv_provider":
                authData.setAuthType("MVPD Login");
                AuthenticationUtils.toggleSignInOut(fragment.getActivity());
                break;
            // Both NBC ids share one handler. handleSignInOut itself chooses
            // between sign out and the sign-in screen.
            case "sign_in_nbc":
            case "sign_out_nbc":
                authData.setAuthType("NBC Login");
                handleSignInOut(fragment.getActivity());
                break;
        }

        // Runs after every case, and for ids with no case, so any tap disables the row for one
        // second.
        disableViewBriefly(view);
    }

    /**
     * An instance method, unlike most web page openers here; it only reads the schedule URL from
     * EnvConfig.
     */
    public void openLocalSchedule(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", EnvConfig.getInstance().getScheduleUrl());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The accessibility page in the browser, for screens that have only a context.
     */
    public static void openAccessibilityLink(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EnvConfig.getInstance().getAccessibilityUrl()));
        context.startActivity(intent);
    }

    /**
     * Does the same as openAccessibilityLink but starts from the fragment's context.
     */
    public void openAccessibility(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EnvConfig.getInstance().getAccessibilityUrl()));
        fragment.getContext().startActivity(intent);
    }

    /**
     * The dialog fragment is shown first and then switched to its confirm-delete state; analytics
     * logs "Delete Profile" afterwards.
     */
    public void confirmDeleteProfile(final Fragment fragment) {
        DeleteProfileFragment deleteProfileFrag = DeleteProfileFragment.Companion.newInstance();
        deleteProfileFrag.show(fragment.getFragmentManager(), "confirmDelete");
        deleteProfileFrag.showDialog(com.cylara.commonui.components.ui.deleteprofile.view.DialogState.CONFIRM_DELETE);
        AnalyticsTracker.logItemClick(fragment.getActivity().getApplicationContext(),"Delete Profile");
    }

    /**
     * Selects the tapped row's text, then resets the other visible rows from position 1 on.
     */
    private void selectPeacockPreview(int position, Fragment fragment) {
        final RecyclerView.ViewHolder viewHolder =
                ((SettingsFragment) fragment).getRecyclerView().findViewHolderForAdapterPosition(position);
        if (viewHolder instanceof BindingViewHolder) {
            ((BindingViewHolder) viewHolder).getTextView().setSelected(true);
        }
        clearOtherPeacockSelections(position, fragment);
    }

    /**
     * Logs "Allow All" and returns Unit.INSTANCE to fit the Kotlin callback type.
     */
    private static Unit trackAllowAll(Fragment fragment) {
        AnalyticsTracker.logSignUpClick(fragment.getActivity(), "Allow All", null, null, EnvConfig.getInstance().getBffAppName(), null);
        return Unit.INSTANCE;
    }

    private static Unit trackConfirmChoices(Fragment fragment) {
        AnalyticsTracker.logSignUpClick(fragment.getActivity(), "Confirm My Choices", null, null, EnvConfig.getInstance().getBffAppName(), null);
        return Unit.INSTANCE;
    }

    // Event listener callbacks for dialog button clicks
    private void onSignOutConfirmed(final Activity activity, Dialog dialog, View v) {
        performSignOut(activity);
        dialog.dismiss();
        AnalyticsTracker.logItemClick(activity, "Yes");
    }

    private void onSignOutCancelled(Dialog dialog, final Activity activity, View v) {
        setSignOutDialogShown(false);
        dialog.dismiss();
        AnalyticsTracker.logItemClick(activity, "No");
    }

    /**
     * A back press or an outside tap runs this listener, but dismiss() does not trigger it, which
     * is why both buttons clear the flag themselves.
     */
    private void onSignOutDismissed(DialogInterface dialogInterface) {
        setSignOutDialogShown(false);
    }
}
