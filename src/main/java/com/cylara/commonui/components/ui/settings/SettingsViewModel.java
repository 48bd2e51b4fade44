/*
 * Builds the ordered rows of the settings screen from sign-in state, feature flags and environment
 * config. refreshSettings replaces the whole list and notifies the binding, so a change in any
 * condition shows only after the next refresh. The do-not-sell row's label and icon depend on
 * doNotSellText, which the fragment assigns before refreshing.
 */
package com.cylara.commonui.components.ui.settings;

import app.resources3.BR;
import app.resources3.DrawableIds;
import app.resources3.StringResources;

import android.content.res.Resources;

import androidx.databinding.Bindable;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.components.ui.settings.analytics.SettingsAnalytics;
import com.cylara.commonui.components.ui.settings.interactor.SettingsInteractor;
import com.cylara.logic.model.AppVersionRow;
import com.cylara.logic.model.DividerSetting;
import com.cylara.logic.model.HeaderSetting;
import com.cylara.logic.model.ListItem;
import com.cylara.logic.model.ProfileSetting;
import com.cylara.logic.model.ProviderLinkSetting;
import com.cylara.logic.model.ProviderUnLinkSetting;
import com.cylara.logic.model.SettingsItem;

import app.config2.EnvConfig;

import analytics3.AppPrefs;

import app.core.manager.LaunchDarklyManager2;

import app.device3.AuthenticationUtils;

import navigation2.Navigator;
import viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class SettingsViewModel extends BaseViewModel<Navigator, SettingsInteractor, SettingsAnalytics> {

    /**
     * Null until the first refreshSettings call.
     */
    protected List<ListItem> settingsItems;
    private Resources resources;

    /**
     * Written by SettingsFragment, either from the privacy page callback or from the default
     * string.
     */
    public String doNotSellText;

    /**
     * Rows appear in the order they are added. Two separate checks decide the first rows:
     * NBCAuthManager login picks the profile row over the header, and AuthenticationUtils picks
     * the TV-provider unlink row over the link row. Two dividers split the list into three groups,
     * and the app version row always comes last.
     */
    private List<ListItem> buildSettingsItems() {
        List<ListItem> settingItems = new ArrayList<>();

        if (isSignedIn()) {
            settingItems.add(new ProfileSetting("sign_out_nbc"));
        } else {
            settingItems.add(new HeaderSetting("header"));
        }

        if (!AuthenticationUtils.isSignedIn()) {
            settingItems.add(new ProviderLinkSetting("sign_in_tv_provider"));
        } else {
            settingItems.add(new ProviderUnLinkSetting("sign_out_tv_provider"));
        }

        if (LaunchDarklyManager2.isSettingsLanToggleEnabled()) {
            settingItems.add(new SettingsItem("language_toggle", resources.getString(StringResources.settings_item_app_language)));
        }

        settingItems.add(new SettingsItem("playback", resources.getString(app.resources3.StringResources.settings_playback)));

        settingItems.add(new DividerSetting("divider"));

        if (LaunchDarklyManager2.isPeacockSettingsLinkEnabled()) {
            SettingsItem peacockItem = new SettingsItem("peacock", resources.getString(StringResources.settings_peacock));
            settingItems.add(peacockItem);
        }

        if (LaunchDarklyManager2.isPeacockPreviewEnabled()) {
            SettingsItem faqItem = new SettingsItem("peacock_preview", resources.getString(StringResources.settings_peacock), DrawableIds.peacock_preview_unselected);
            settingItems.add(faqItem);
        }

        SettingsItem networkItem = new SettingsItem("networks", resources.getString(StringResources.settings_networks));
        settingItems.add(networkItem);

        if (isNbcBrand()) {
            SettingsItem scheduleItem = new SettingsItem("local schedule", resources.getString(StringResources.settings_schedule));
            settingItems.add(scheduleItem);
        }

        SettingsItem contactUsItem = new SettingsItem("faq", resources.getString(StringResources.settings_faq));
        settingItems.add(contactUsItem);

        SettingsItem faqItem = new SettingsItem("contact_us", resources.getString(StringResources.settings_contact_us_title));
        settingItems.add(faqItem);

        settingItems.add(new DividerSetting("divider"));

        SettingsItem accessibilityItem = new SettingsItem("accessibility", resources.getString(StringResources.settings_accessibility));
        settingItems.add(accessibilityItem);

        SettingsItem adChoicesItem = new SettingsItem("ad_choices", resources.getString(StringResources.settings_ad_choices));
        settingItems.add(adChoicesItem);

        SettingsItem privacyItem = new SettingsItem("privacy", resources.getString(StringResources.settings_privacy));
        settingItems.add(privacyItem);

        settingItems.add(new SettingsItem("ca notice", resources.getString(StringResources.settings_ca_notice)));

        // Both the label and the content come from getDoNotSellText, and the icon follows the
        // label.
        SettingsItem doNotSellItem = new SettingsItem("dns", getDoNotSellText(),
                getDoNotSellText(), getPrivacyIconRes(), null, null);
        settingItems.add(doNotSellItem);

        // This row carries the terms-of-service URL from EnvConfig instead of a localized title.
        SettingsItem termsItem = new SettingsItem("terms", EnvConfig.getInstance().getTermsOfServiceUrl());
        settingItems.add(termsItem);

        // Video Viewing Policy
        if (isSignedIn()) {
            SettingsItem videoViewingItem = new SettingsItem("video_viewing_policy", resources.getString(StringResources.settings_video_viewing_policy));
            settingItems.add(videoViewingItem);
        }

        if (EnvConfig.getInstance().getNielsenEnabled()) {
            SettingsItem privacyNielsenItem = new SettingsItem("nielsen", resources.getString(StringResources.settings_nielsen));
            settingItems.add(privacyNielsenItem);
        }

        // Developer settings appear only in stage environments.
        if (EnvConfig.getInstance().isStage()) {
            SettingsItem devSettingsItem = new SettingsItem("dev_settings", resources.getString(StringResources.menu_item_title_dev_settings));
            settingItems.add(devSettingsItem);
        }

        AppVersionRow appVersionRow = new AppVersionRow();
        settingItems.add(appVersionRow);

        return settingItems;
    }

    private String getDoNotSellText() {
        if (LaunchDarklyManager2.isSettingsLanToggleEnabled()) {
            // doNotSellText is set by the fragment, from OneTrust or from the default string
            return doNotSellText;
        } else {
            // Use the default string resource
            return resources.getString(StringResources.settings_do_not_sell_my_personal_info);
        }
    }

    /**
     * Matches the two labels ignoring case, so "your privacy choices" also gets the privacy
     * options icon. Any other text, including null, yields -1.
     */
    private int getPrivacyIconRes() {
        if ("Your Privacy Choices".equalsIgnoreCase(doNotSellText) || "Sus Opciones de Privacidad".equalsIgnoreCase(doNotSellText)) {
            return DrawableIds.privacyoptions;
        } else {
            return -1;
        }
    }

    /**
     * Reads the "video_playback" preference, which is false when it was never written.
     */
    public static boolean isVideoPlaybackEnabled() {
        return AppPrefs.getPreferences().getBoolean("video_playback", false);
    }

    /**
     * The comparison ignores case, so "NBC" and "nbc" both add the local schedule row.
     */
    private boolean isNbcBrand() {
        return EnvConfig.getInstance().getBffAppName().equalsIgnoreCase("nbc");
    }

    private boolean isSignedIn() {
        return NBCAuthManager.getInstance().isLoggedIn();
    }

    @Override
    public void initialize() {

    }

    @Override
    protected void reload() {

    }

    /**
     * Passes a null router, interactor and analytics to the base class.
     */
    protected SettingsViewModel() {
        super(null, null, null);
    }

    @Bindable
    public List<ListItem> getSettingsItems() {
        return settingsItems;
    }


    /**
     * Builds a fresh list on every call and notifies settingsItems so the bound adapter receives
     * it.
     */
    public void refreshSettings() {
        settingsItems = buildSettingsItems();
        notifyPropertyChanged(BR.settingsItems);
    }
}
