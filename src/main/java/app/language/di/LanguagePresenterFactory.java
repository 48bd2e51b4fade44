/*
 * Dagger factory that assembles a LanguagePresenter from five dependencies, each held as a
 * Provider and read only when get() runs. Each get() pulls the interactor, restart handler,
 * analytics, PlaybackControls and MenuEventSource in that order and hands them to LanguageModule,
 * so providers that return new objects give every presenter its own set. The static
 * providePresenter path serves callers that already hold the instances.
 */
package app.language.di;

import javax.inject.Provider;
import com.cylara.commonui.components.ui.language.analytics.LanguageAnalytics;
import com.cylara.commonui.components.ui.language.interactor.LanguageInteractor;

import app.language.LanguagePresenter;
import app.dralerel.MenuEventSource;
import app.playback3.PlaybackControls;
import app.restart.RestartHandler;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LanguagePresenterFactory implements Factory<LanguagePresenter> {
    private final LanguageModule module;
    /**
     * Field names differ from the types they carry: navigatorProvider gives the RestartHandler,
     * settingsProvider the PlaybackControls and selectionProvider the MenuEventSource.
     */
    private final Provider<LanguageInteractor> interactorProvider;
    private final Provider<RestartHandler> navigatorProvider;
    private final Provider<LanguageAnalytics> analyticsProvider;
    private final Provider<PlaybackControls> settingsProvider;
    private final Provider<MenuEventSource> selectionProvider;

    /**
     * Providers are only stored here, so building the factory resolves none of the dependencies.
     */
    public LanguagePresenterFactory(LanguageModule module,
                                    Provider<LanguageInteractor> interactorProvider,
                                    Provider<RestartHandler> navigatorProvider,
                                    Provider<LanguageAnalytics> analyticsProvider,
                                    Provider<PlaybackControls> settingsProvider,
                                    Provider<MenuEventSource> selectionSubjectProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.selectionProvider = selectionSubjectProvider;
    }

    public static LanguagePresenterFactory create(LanguageModule module,
                                                  Provider<LanguageInteractor> interactorProvider,
                                                  Provider<RestartHandler> navigatorProvider,
                                                  Provider<LanguageAnalytics> analyticsProvider,
                                                  Provider<PlaybackControls> settingsProvider,
                                                  Provider<MenuEventSource> selectionSubjectProvider) {
        return new LanguagePresenterFactory(module, interactorProvider, navigatorProvider,
                analyticsProvider, settingsProvider, selectionSubjectProvider);
    }

    public static LanguagePresenter providePresenter(LanguageModule module, LanguageInteractor interactor,
                                                     RestartHandler navigator, LanguageAnalytics languageAnalytics,
                                                     PlaybackControls playbackControls, MenuEventSource selectionSubject) {
        // The module result passes through checkNotNull, so a null presenter fails here with
        // NullPointerException rather than later.
        return Preconditions.checkNotNull(module.provideLanguagePresenter(interactor, navigator, languageAnalytics, playbackControls, selectionSubject));
    }

    @Override
    public LanguagePresenter get() {
        // Providers are called once per get() in parameter order; if any throws, no presenter is
        // built.
        return providePresenter(module, interactorProvider.get(), navigatorProvider.get(), analyticsProvider.get(),
                settingsProvider.get(), selectionProvider.get());
    }
}
