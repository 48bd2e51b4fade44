package settings;

import android.os.Handler;

import com.cylara.commonui.components.base.interactor.Interactor;

import app.analytics.OmnitureManager;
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

    public void onStarted() {
        OmnitureManager.INSTANCE.trackSettings("ABOUT");
    }
}
