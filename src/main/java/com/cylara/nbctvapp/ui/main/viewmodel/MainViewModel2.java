package com.cylara.nbctvapp.ui.main.viewmodel;

import com.cylara.commonui.components.base.interactor.Interactor;
import android.os.Bundle;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.components.ui.main.analytics.MainAnalytics;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.router.MainRouter;
import com.cylara.nbctvapp.ui.main.helper.MenuItem2;

import app.dralerel.MenuEvent;
import app.dralerel.MenuEventSource;
import app.dralerel.MenuNavigationState;
import app.logging.Log2;

import viewmodel.BaseViewModel;

/**
 * View model of the TV main screen: the selected side-menu item, the menu's visibility and its
 * expand/collapse events. The MVPD logo and the in-app messages are handled by the shared main-menu
 * model.
 */
public class MainViewModel2 extends BaseViewModel<MainRouter, Interactor, MainAnalytics> {
    private static final String TAG = "MainViewModel2";

    private final MenuEventSource menuEvents;
    private final app.mainmenu.MainViewModel2 mainMenu;
    private final MutableLiveData<MenuItem2> selectedMenuItemLiveData = new MutableLiveData<>();
    private final MutableLiveData<MenuItem2> menuItemKeyLiveData = new MutableLiveData<>();
    private final ObservableBoolean navigationVisible = new ObservableBoolean(false);
    private final SelectedMenuItem selectedMenuItem = new SelectedMenuItem();
    private boolean inAppBlastShown;

    public MainViewModel2(MainRouter router, MainAnalytics analytics, GradientBackgroundEvent gradientBackgroundEvent,
                          MenuEventSource menuEvents) {
        super(null, router, analytics);
        this.menuEvents = menuEvents;
        this.mainMenu = new app.mainmenu.MainViewModel2(router, analytics, gradientBackgroundEvent, menuEvents,
                new MenuNavigationState());
    }

    @Override
    public void initialize() {
    }

    @Override
    protected void reload() {
    }

    /**
     * Selecting the same item again still notifies the observers, so the screen is opened anew.
     */
    public void selectMenuItem(MenuItem2 menuItem, boolean fromClick) {
        Log2.debug(TAG, "[selectMenuItem] menuItem: %s, fromClick: %s", menuItem, fromClick);
        if (menuItem == null) {
            return;
        }
        if (fromClick && getParams() != null) {
            getParams().trackItemClick(menuItem.name().toLowerCase());
        }
        selectedMenuItemLiveData.setValue(menuItem);
    }

    public MenuItem2 getSelectedKey() {
        return selectedMenuItemLiveData.getValue();
    }

    public LiveData<MenuItem2> getSelectedMenuItemLiveData() {
        return selectedMenuItemLiveData;
    }

    /**
     * The item whose view should take focus.
     */
    public LiveData<MenuItem2> getMenuItemKeyLiveData() {
        return menuItemKeyLiveData;
    }

    public MenuEventSource getMenuEvents() {
        return menuEvents;
    }

    public boolean isMenuOpened() {
        return menuEvents.getCurrentEvent() == MenuEvent.EXPAND_MENU;
    }

    public ObservableBoolean getNavigationVisible() {
        return navigationVisible;
    }

    public void setNavigationVisible(boolean visible) {
        navigationVisible.set(visible);
    }

    public void setInAppBlastShown(boolean shown) {
        this.inAppBlastShown = shown;
    }

    public SelectedMenuItem getSelectedMenuItem() {
        return selectedMenuItem;
    }

    /**
     * Shows the MVPD logo in the menu when signed in and showMvpdLogo is true.
     */
    public void updateImage(boolean showMvpdLogo) {
        mainMenu.updateAuthBanner(showMvpdLogo);
    }

    /**
     * Shows one in-app blast message once the NETWORKS screen is not the one asking for it.
     */
    public boolean handleInAppBlastMessages() {
        if (inAppBlastShown) {
            return false;
        }
        return mainMenu.handleInAppBlastMessages();
    }

    /**
     * A one-shot bundle for the screen of the selected item; clear() drops it once used.
     */
    public static class SelectedMenuItem {
        private Bundle bundle;

        public boolean hasBundle() {
            return bundle != null;
        }

        public Bundle getBundle() {
            return bundle;
        }

        public void clear() {
            bundle = null;
        }
    }
}
