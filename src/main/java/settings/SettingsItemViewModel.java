package settings;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.function.Consumer;

import com.cylara.commonui.components.base.interactor.Interactor;

import app.analytics.OmnitureManager;
import app.cta.SettingsActions;
import app.dralerel.MenuEvent;
import app.dralerel.MenuEventSource;
import app.injection.AnalyticsBase;
import navigation2.Navigator;
import viewmodel.BaseViewModel;

/**
 * View model of a settings detail page (About): while the page holds focus the side menu stays
 * collapsed and shows the page's title; when focus leaves the page or it pauses, the menu comes
 * back.
 */
public class SettingsItemViewModel extends BaseViewModel<Navigator, Interactor, AnalyticsBase> {

    private final MenuEventSource menuEvents;

    private final MutableLiveData<Consumer<Context>> openLink = new MutableLiveData<>();

    public SettingsItemViewModel(MenuEventSource menuEvents) {
        super(null, null, null);
        this.menuEvents = menuEvents;
    }

    /**
     * The page shows fixed content, so there is nothing to load or reload.
     */
    @Override
    public void initialize() {
    }

    @Override
    protected void reload() {
    }

    public void onFocusGained() {
        menuEvents.collapseMenuShowMvpdLogo();
    }

    /**
     * The menu expands at once and takes focus 400 ms later, as the profile page does.
     */
    public void onFocusLost() {
        menuEvents.expandMenu();
        new Handler().postDelayed(menuEvents::focusMenu, 400);
    }

    public void setPageTitle(MenuEvent title) {
        menuEvents.postEvent(title);
    }

    public void onPaused() {
        menuEvents.clearSecondaryTitle();
    }

    /**
     * The page's link that was clicked last; the fragment opens it.
     */
    public LiveData<Consumer<Context>> getOpenLink() {
        return openLink;
    }

    public void onTermsClick() {
        openLink.setValue(SettingsActions::openTermsOfServiceDetail);
    }

    public void onRowClick() {
        openLink.setValue(SettingsActions::openPrivacyPolicy);
    }

    public void onIconClick() {
        openLink.setValue(SettingsActions::openVideoViewingPolicy);
    }

    public void onUpdateClick() {
        openLink.setValue(SettingsActions::openCaNotice);
    }

    public void onTitleClick() {
        openLink.setValue(SettingsActions::openAdChoices);
    }

    public void onArrowClick() {
        openLink.setValue(SettingsActions::openAccessibilityLink);
    }

    public void onStarted() {
        OmnitureManager.INSTANCE.trackSettings("ABOUT");
    }
}
