/*
 * Supplies the items of an About settings list and reacts to item selections posted on the
 * EventManager bus. The context constructor builds the items and registers on the bus. The
 * no-argument constructor, used when rebuilding from a parcel, leaves context null, so
 * createSettingsItems would throw NullPointerException on such an instance. A selection is matched
 * by item id, tracked with OmnitureManager for all but the viewing policy item, passed to loadUrl
 * with a URL from EnvConfig, and its position is kept.
 */
package com.cylara.nbctvapp.viewmodel;

import android.content.Context;
import android.content.res.Resources;

import androidx.databinding.Bindable;

import app.analytics.OmnitureManager;
import app.config2.EnvConfig;
import app.core.manager.EventManager;
import com.squareup.otto.Subscribe;
import app.settings2.SettingsEntry;
import app.delayed.DelayedActionManager;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.viewmodel.BaseViewModel;
import com.cylara.logic.model.SettingsItem;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SettingsAboutViewModel extends BaseViewModel {
    /**
     * These ids are matched against the switch labels in handleSettingsItemSelectedMessage; the
     * labels shown to the user come from string resources.
     */
    private static final String SETTINGS_ITEM_ID_TERMS = "terms";
    private static final String SETTINGS_ITEM_ID_PRIVACY = "privacy";
    private static final String SETTINGS_ITEM_ID_CA_NOTICE = "ca notice";
    private static final String SETTINGS_ITEM_ID_DNS = "dns";
    private static final String SETTINGS_ITEM_ID_VIDEO_VIEWING_POLICY = "viewing_policy";

    private Context context;
    private DelayedActionManager timer;

    public SettingsAboutViewModel() {}

    /**
     * Always adds the terms, privacy and do-not-sell entries in that order, and adds the viewing
     * policy entry only for an authenticated user, so the list has three or four items. Needs a
     * non-null context.
     */
    public List<SettingsItem> createSettingsItems() {
        List<SettingsItem> settings = new ArrayList<>();
        Resources res = context.getResources();

        // The terms entry shows a readable title as its label, while selecting it loads
        // the terms-of-use URL.
        settings.add(new SettingsItem(SETTINGS_ITEM_ID_TERMS, res.getString(R.string.terms_of_service), null, 0, null, null));
        settings.add(new SettingsItem(SETTINGS_ITEM_ID_PRIVACY, res.getString(R.string.settings_privacy), null, 0, null, null));
        settings.add(new SettingsItem(SETTINGS_ITEM_ID_DNS, res.getString(R.string.settings_do_not_sell_my_personal_info), null, 0, null, null));

        if (NBCAuthManager.getInstance().isAuthenticated()) {
            settings.add(new SettingsItem(SETTINGS_ITEM_ID_VIDEO_VIEWING_POLICY, res.getString(R.string.video_viewing_policy), null, 0, null, null));
        }

        return settings;
    }

    /**
     * Index of the last handled selection, starting at 0.
     */
    private int selectedPosition = 0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Subscribe
    public void handleSettingsItemSelectedMessage(SettingsEntry settingsEntry) {
        // Events with a null item are ignored and leave selectedPosition unchanged. An
        // unrecognised id matches no case but still updates the position.
        if (settingsEntry.getItem() != null) {
            switch (settingsEntry.getItem().getId()) {
                case SETTINGS_ITEM_ID_TERMS:
                    OmnitureManager.INSTANCE.trackSettings("Terms of Service");
                    loadUrl(EnvConfig.getInstance().getTermsOfUseUrl());

                    break;
                case SETTINGS_ITEM_ID_PRIVACY:
                    OmnitureManager.INSTANCE.trackSettings("PRIVACY POLICY");
                    // The privacy, notice and do-not-sell cases pass true for displayPrivacyIcon;
                    // terms and viewing policy use the one-argument form, which passes false.
                    loadUrl(EnvConfig.getInstance().getPrivacyPolicyUrl(), true);
                    break;
                case SETTINGS_ITEM_ID_CA_NOTICE:
                    OmnitureManager.INSTANCE.trackSettings("CA NOTICE");
                    loadUrl(EnvConfig.getInstance().getCaNoticeUrl(), true);
                    break;
                case SETTINGS_ITEM_ID_DNS:
                    OmnitureManager.INSTANCE.trackSettings("DO NOT SELL MY PERSONAL INFO");
                    loadUrl(EnvConfig.getInstance().getDoNotSellUrl(), true);
                    break;
                case SETTINGS_ITEM_ID_VIDEO_VIEWING_POLICY:
                    loadUrl(EnvConfig.getInstance().getVideoViewingPolicyUrl());
                    break;
            }

            selectedPosition = settingsEntry.getPosition();
        }
    }

    /**
     * Protected so the parcel class in this package can read and assign it directly.
     */
    protected List<SettingsItem> settingsItemList;

    @Bindable
    public List<SettingsItem> getSettingsItemList() {
        return settingsItemList;
    }

    /**
     * Replaces the list and notifies its bound property so bound views refresh.
     */
    public void setSettingsItemList(List<SettingsItem> settingsItemList) {
        this.settingsItemList = settingsItemList;
        notifyPropertyChanged(272);
    }


    /**
     * Stores the context, builds the item list from it, then registers this instance on the bus to
     * receive SettingsEntry events.
     */
    public SettingsAboutViewModel(final Context context) {
        super();

        this.context = context;
        settingsItemList = createSettingsItems();
        EventManager.getBus().register(this);
    }

    /**
     * Shorthand for loadUrl with displayPrivacyIcon set to false.
     */
    private void loadUrl(String tag) {
        loadUrl(tag, false);
    }

    private void loadUrl(String tag, boolean displayPrivacyIcon) {
    }

}
