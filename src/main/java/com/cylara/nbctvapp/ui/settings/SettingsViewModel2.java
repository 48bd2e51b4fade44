/*
 * Backs the settings screen. It builds the list of SettingsItem rows from resources, remote flags
 * and environment config. It also turns selections received on the event bus into page navigation,
 * activity launches, sign-in and analytics calls. The fragment calls requestInitialFocus,
 * onResume, which rebuilds the bindable items, and onSignOutResult, which completes sign-out after
 * SignOutActivity returns. onSignOutResult unlinks the provider, logs the event, updates the
 * stored user id, clears the session and shows a toast one second later on the UI scheduler.
 */
package com.cylara.nbctvapp.ui.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.accessibility.CaptioningManager;

import androidx.databinding.Bindable;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.devsettings.DevSettings;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.settings.analytics.SettingsAnalytics;
import com.cylara.commonui.components.ui.settings.interactor.SettingsInteractor;
import com.cylara.logic.model.SettingsItem;
import com.cylara.nbctvapp.activity.SettingsClosedCaptionsActivity;
import com.nbcu.tve.bravotv.androidtv.R;

import app.analytics.AnalyticsTracker;
import app.analytics.OmnitureManager;

import app.config2.EnvConfig;
import app.config5.ViewUtils;
import app.core.manager.LaunchDarklyManager2;
import app.core.manager.NavigationManager;
import app.dralerel.MenuEventSource;
import app.navigation3.MoreScreenNavigator;
import app.settings2.SettingsEntry;

import auth.AuthSessionCache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import session.SessionEvent;

import com.squareup.otto.Subscribe;

import io.reactivex.Single;
import io.reactivex.functions.BiConsumer;

import scheduling.Schedulers;

public class SettingsViewModel2 extends BffViewModel<MoreScreenNavigator, SettingsInteractor, SettingsAnalytics> {
    /**
     * Null-checked before each use; while it is null, selecting sign_out or closed captions with
     * system captioning on does nothing.
     */
    protected SettingsNavigator navigator;
    /**
     * Used for resources, system services and starting activities. signIn and the sign-out toast
     * cast it to Activity, so those paths throw ClassCastException unless it is one.
     */
    private Context context;
    private final Schedulers scheduler;
    public final MenuEventSource listController;

    /**
     * Stays -1 until an entry with a non-null item is handled.
     */
    private int lastSelectedPosition = -1;

    protected List<SettingsItem> items;

    public SettingsViewModel2(SettingsInteractor interactor, MoreScreenNavigator navigator,
                              SettingsAnalytics analytics, Context context,
                              Schedulers scheduler, MenuEventSource listController, GradientBackgroundEvent gradientBackgroundEvent) {
        super(interactor, navigator, analytics, gradientBackgroundEvent);
        this.context = context;
        this.scheduler = scheduler;
        this.listController = listController;
        // Built in the constructor so getItems is non-null before the first onResume.
        items = buildSettingsItems();
    }

    private void openAboutPage() {
        getRouter().showAbout();
    }

    private void openAppLanguage() {
        getRouter().showLanguage();
    }

    /**
     * When system captioning is already on, the navigator shows a warning dialog instead of
     * opening the captions activity. NEW_TASK is required because Android rejects startActivity
     * from a non-Activity context without it.
     */
    private void openClosedCaptions() {
        CaptioningManager captioningManager =
                (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        if (captioningManager != null && captioningManager.isEnabled()) {
            if (navigator != null) {
                navigator.showClosedCaptionsDialog();
            }
        } else {
            Intent intent = new Intent(context, SettingsClosedCaptionsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void openContactUs() {
        // The receiving screen reads these values by key, so the spellings must match exactly,
        // including the upper-case END in the gradient end key.
        Bundle bundle = new Bundle();
        bundle.putString("url", "");
        bundle.putString("settings_title", context.getResources().getString(R.string.settings_contact_us));
        bundle.putSerializable("settings_icon", R.drawable.ic_contact_us);
        bundle.putSerializable("settings_gradient_start", context.getResources().getColor(R.color.contactus_gradient_start));
        bundle.putSerializable("settings_gradient_END", context.getResources().getColor(R.color.contactus_gradient_end));
        getRouter().showContactUs(bundle);
    }

    @Deprecated
    private void openDevSettings() {
        Intent intent = new Intent(context, DevSettings.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void openFaq() {
        Bundle bundle = new Bundle();
        // For FAQ, the description string is passed under the url key.
        bundle.putString("url", context.getResources().getString(R.string.settings_faq_description));
        bundle.putString("settings_title", context.getResources().getString(R.string.settings_faq));
        bundle.putSerializable("settings_icon", R.drawable.ic_faq);
        bundle.putSerializable("settings_gradient_start", context.getResources().getColor(R.color.faq_gradient_start));
        bundle.putSerializable("settings_gradient_END", context.getResources().getColor(R.color.faq_gradient_end));
        getRouter().showFaq(bundle);
    }

    private void openMyProfile() {
        getRouter().showMyProfile();
    }

    private void openUrl(String url) {
        openLegalPage(url, false);
    }

    private void openLegalPage(String url, boolean willOpenAuthentication) {
    }

    /**
     * Delivered by the bus only while registered. An entry with a null item is ignored entirely,
     * including its position. Unknown ids hit default but still record the position. Example: id
     * faq at position 2 tracks FAQ, opens the FAQ page and sets lastSelectedPosition to 2.
     */
    @Subscribe
    public void handleSettingsItemSelectedMessage(final SettingsEntry entry) {
        if (entry.getItem() != null) {
            switch (entry.getItem().getId()) {
                case "contact_us":
                    OmnitureManager.INSTANCE.trackSettings("CONTACT US ");
                    openContactUs();
                    break;
                case "faq":
                    OmnitureManager.INSTANCE.trackSettings("FAQ");
                    openFaq();
                    break;
                case "terms":
                    OmnitureManager.INSTANCE.trackSettings("Terms of Service");
                    openUrl(EnvConfig.getInstance().getTermsOfUseUrl());
                    break;
                case "privacy":
                    OmnitureManager.INSTANCE.trackSettings("PRIVACY POLICY");
                    openLegalPage(EnvConfig.getInstance().getPrivacyPolicyUrl(), true);
                    break;
                case "ca notice":
                    OmnitureManager.INSTANCE.trackSettings("CA NOTICE");
                    openLegalPage(EnvConfig.getInstance().getCaNoticeUrl(), true);
                    break;
                case "sign_in":
                    signIn();
                    break;
                case "sign_out":
                    if (navigator != null) {
                        navigator.signOut();
                    }
                    break;
                case "about":
                    openAboutPage();
                    break;
                case "my_profile":
                    openMyProfile();
                    break;
                case "dev_settings":
                    openDevSettings();
                    break;
                case "closed_captions":
                    openClosedCaptions();
                    break;
                case "dns":
                    OmnitureManager.INSTANCE.trackSettings("DO NOT SELL MY PERSONAL INFO");
                    openLegalPage(EnvConfig.getInstance().getDoNotSellUrl(), true);
                    break;
                case "app_language":
                    openAppLanguage();
                    break;
                default:
                    break;
            }
            // Recorded after the action, whichever case ran.
            lastSelectedPosition = entry.getPosition();
        }
    }

    /**
     * Implemented by the fragment so the view model can reach UI it cannot create itself.
     */
    public interface SettingsNavigator {
        void signOut();

        void showClosedCaptionsDialog();
    }

    /**
     * Row order is fixed: my_profile always first in one of two variants, then app_language if
     * flagged, then faq, contact_us and about, then dev_settings on stage only. With both flags
     * off outside stage, this gives four rows. String.format fills the brand name into three
     * descriptions.
     */
    public List<SettingsItem> buildSettingsItems() {
        List<SettingsItem> items = new ArrayList<>();
        final Resources resources = context.getResources();
        String brand = EnvConfig.getInstance().getLabelingBrandName();


        if (LaunchDarklyManager2.isProfileIconTestEnabled()) {
            items.add(new SettingsItem("my_profile", resources.getString(R.string.settings_my_profile), resources.getString(R.string.settings_my_profile_description_profile_icon), R.drawable.ic_profile_key, "#4078D0", "#2D094C"));
        } else {
            items.add(new SettingsItem("my_profile", resources.getString(R.string.settings_my_profile), resources.getString(R.string.settings_my_profile_description), R.drawable.ico_sign_in_focus, "#4078D0", "#2D094C"));
        }

        if (LaunchDarklyManager2.isSettingsLanToggleEnabled()) {
            items.add(new SettingsItem("app_language", resources.getString(R.string.settings_item_app_language), resources.getString(R.string.settings_app_language_description), R.drawable.app_language, "#965172", "#150017"));
        }

        items.add(new SettingsItem("faq", resources.getString(R.string.settings_faq),
                String.format(resources.getString(R.string.settings_faq_description_tv), brand), R.drawable.ico_faq, "#5DA552", "#0A2400"));

        items.add(new SettingsItem("contact_us", resources.getString(R.string.settings_contact_us),
                String.format(resources.getString(R.string.settings_contact_us_description_3), brand), R.drawable.ico_contact, "#00856C", "#12085A"));

        items.add(new SettingsItem("about", resources.getString(R.string.settings_about),
                String.format(resources.getString(R.string.settings_about_description_tv), brand), R.drawable.ico_info, "#6B7992", "#1F1A27"));

        if (EnvConfig.getInstance().isStage()) {
            // The dev row has no description and no gradient colors.
            items.add(new SettingsItem("dev_settings", resources.getString(R.string.settings_dev_settings),
                    null, R.drawable.ico_dev, null, null));
        }

        return items;
    }

    @Deprecated
    private void signIn() {
        AnalyticsTracker.setRegistrationReferrer(null);
        // Casts context to Activity for the sign-in flow and passes the navigation target class
        // with a fixed source tag.
        CloudPathManager.getInstance().getAuthManager().startSignIn((Activity) context,
                NavigationManager.getInstance().getClassProvider().getTargetClass(), "settingsAuthentication");
    }

    private void markSignedOut() {
        AnalyticsTracker.logSignOut(context, true);
    }

    public void requestInitialFocus() {
        // Only expands the menu; the fragment moves focus to the list itself afterwards.
        listController.expandMenu();
    }

    @Override
    public void reload() {

    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    @Bindable
    public List<SettingsItem> getItems() {
        return items;
    }

    /**
     * Builds a fresh list on each resume, so flag and config changes appear without recreating the
     * view model.
     */
    public void onResume() {
        setItems(buildSettingsItems());
    }

    @SuppressLint("CheckResult")
    public void onSignOutResult(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            CloudPathManager.getInstance().getAuthManager().unlinkMvpd();
            markSignedOut();


            // The id is read after unlinking, and the same number is then written to three stores,
            // twice as a string and once as a long.
            long userId = NBCAuthManager.getInstance().getMParticleUserId();
            AuthSessionCache.getInstance().setUserId(String.valueOf(userId));

            CloudPathManager.getInstance().setMParticleId(userId);

            SessionEvent.getInstance().setUserId(Long.toString(userId));
            // Runs after the id writes, clearing the cached session with a null argument.
            AuthSessionCache.getInstance().clearSession(null);
            // The BiConsumer runs on success or error and ignores the throwable, so the toast
            // shows either way. The Disposable is not kept, which is why CheckResult is
            // suppressed. The offset is half the closed drawer width, for example 60 for a 120 px
            // dimension.
            Single.timer(1L, TimeUnit.SECONDS, scheduler.ui())
                    .subscribe(new BiConsumer<Long, Throwable>() {

                        @Override
                        public void accept(Long unused, Throwable throwable) {
                            // notify/toast
                            float drawerWidth = context.getResources().getDimension(R.dimen.navigation_drawer_width_closed);
                            ViewUtils.showToast((Activity) context,
                                    R.id.custom_toast_container,
                                    R.layout.custom_toast,
                                    context.getResources().getString(R.string.sign_out_success_message),
                                    (int) (drawerWidth / 2));

                        }
                    });
        }
    }

    public void setItems(List<SettingsItem> items) {
        this.items = items;
        // Raises a data-binding property change so bound views can read the new list through
        // getItems.
        notifyPropertyChanged(272);
    }
}
