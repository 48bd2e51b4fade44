/*
 * Builds the language screen's objects: an interactor over PlaybackControls, a RestartHandler,
 * analytics over the Application, and a presenter that takes all of these plus a MenuEventSource.
 * Every method constructs a new object, and the presenter needs the others built first, which the
 * factories in this package supply through providers.
 */
package app.language.di;

import android.app.Application;

import app.language.LanguagePresenter;
import app.dralerel.MenuEventSource;
import app.playback3.PlaybackControls;
import app.restart.RestartHandler;
import app.restart.RestartHandlerImpl;

import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;
import com.cylara.commonui.components.ui.language.analytics.LanguageAnalyticsImpl;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractorImpl;

public class LanguageModule {

    /**
     * Methods are package-private, so only code in this package, such as these factories, can call
     * them.
     */
    LanguageInteractor provideLanguageInteractor(PlaybackControls playbackControls) {
        return new LanguageInteractorImpl(playbackControls);
    }

    RestartHandler provideLanguageNavigator() {
        return new RestartHandlerImpl();
    }

    /**
     * Arguments go to the presenter constructor in the same order, with nothing cached or checked
     * here.
     */
    LanguagePresenter provideLanguagePresenter(LanguageInteractor interactor, RestartHandler navigator,
                                               LanguageAnalytics languageAnalytics, PlaybackControls playbackControls, MenuEventSource selectionSubject) {
        return new LanguagePresenter(interactor, navigator, languageAnalytics, playbackControls, selectionSubject);
    }

    LanguageAnalytics provideLanguageAnalytics(Application application) {
        return new LanguageAnalyticsImpl(application);
    }
}
