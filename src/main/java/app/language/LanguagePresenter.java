/*
 * Drives the language screen. It forwards menu actions to the MenuEventSource, passes language
 * changes to the interactor, asks the router to restart the app and reports whether the current
 * locale is English.
 */
package app.language;

import android.os.Handler;

import app.dralerel.MenuEvent;
import app.dralerel.MenuEventSource;
import app.playback3.PlaybackControls;
import app.restart.RestartHandler;
import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;
import viewmodel.BaseViewModel;

public class LanguagePresenter extends BaseViewModel<RestartHandler, LanguageInteractor, LanguageAnalytics> {
    private final PlaybackControls localeStore;
    public final MenuEventSource navigator;

    public LanguagePresenter(final LanguageInteractor interactor,
                             final RestartHandler router,
                             final LanguageAnalytics analytics,
                             final PlaybackControls localeStore,
                             final MenuEventSource navigator) {
        super(interactor, router, analytics);
        this.localeStore = localeStore;
        this.navigator = navigator;
    }

    @Override
    protected void reload() {
    }

    @Override
    public void initialize() {
    }

    public void showLanguageList() {
        navigator.clearSecondaryTitle();
    }

    public void onFocusGained() {
        navigator.collapseMenuShowMvpdLogo();
    }

    public void applyLanguage() {
        navigator.expandMenu();
        // The menu takes focus 400 ms after it expands. new Handler() binds to the calling
        // thread's Looper, so this must be called on a thread that has one. The callback is not
        // cancelled if the screen closes first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                navigator.focusMenu();
            }
        }, 400L);
    }

    public boolean isEnglish() {
        // An exact match on "en", so a value such as "en-US" counts as not English, and a null
        // locale throws a NullPointerException.
        return localeStore.getLocale().equals("en");
    }

    public void closeScreen() {
        // Closing the screen restarts the whole app through the router.
        getRouter().restartApp();
    }

    public void changeLanguage(final String language) {
        // Passes the language string to the interactor unchanged; nothing here validates it or
        // restarts the app.
        getInteractor().setLanguage(language);
    }

    public void selectItem(MenuEvent item) {
        navigator.postEvent(item);
    }

    public void updateTitle(final String title) {
        // Sets the title on the params object that getParams returns.
        getParams().setTitle(title);
    }
}
