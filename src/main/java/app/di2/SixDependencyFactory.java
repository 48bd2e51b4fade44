/*
 * Dagger factory that builds a VodTvControlsViewModel from six providers. get resolves each
 * provider once per call and hands the values to newInstance, so each call produces a new view
 * model.
 */
package app.di2;

import app.vod.player.ActionsHolder;
import app.vod.player.VodPlayerInteractor;
import app.vod.player.TimeFormatter;
import app.vod.player.VodPlayer;

import com.cylara.cloudpathwrapper.AnalyticsEventSource;

import dagger.internal.Factory;

import scheduling.Schedulers;

import javax.inject.Provider;

public final class SixDependencyFactory implements Factory<VodTvControlsViewModel> {
    /**
     * contextProvider supplies the VodPlayerInteractor, configProvider the ActionsHolder,
     * sessionProvider the VodPlayer, settingsProvider the TimeFormatter, repositoryProvider the
     * Schedulers and cloudProvider the AnalyticsEventSource.
     */
    private final Provider<VodPlayerInteractor> contextProvider;
    private final Provider<ActionsHolder> configProvider;
    private final Provider<VodPlayer> sessionProvider;
    private final Provider<TimeFormatter> settingsProvider;
    private final Provider<Schedulers> repositoryProvider;
    private final Provider<AnalyticsEventSource> cloudProvider;

    public SixDependencyFactory(Provider<VodPlayerInteractor> contextProvider, Provider<ActionsHolder> configProvider, Provider<VodPlayer> sessionProvider, Provider<TimeFormatter> settingsProvider, Provider<Schedulers> repositoryProvider, Provider<AnalyticsEventSource> cloudProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.cloudProvider = cloudProvider;
    }

    @Override
    public VodTvControlsViewModel get() {
        // Providers are resolved left to right in constructor order, and only when get is called,
        // not when the factory is created.
        return newInstance(contextProvider.get(), configProvider.get(), sessionProvider.get(), settingsProvider.get(), repositoryProvider.get(), cloudProvider.get());
    }

    /**
     * Static entry point that only wraps the providers; nothing is resolved until get runs.
     */
    public static SixDependencyFactory create(Provider<VodPlayerInteractor> contextProvider, Provider<ActionsHolder> configProvider, Provider<VodPlayer> sessionProvider, Provider<TimeFormatter> settingsProvider, Provider<Schedulers> repositoryProvider, Provider<AnalyticsEventSource> cloudProvider) {
        return new SixDependencyFactory(contextProvider, configProvider, sessionProvider, settingsProvider, repositoryProvider, cloudProvider);
    }

    /**
     * Constructs the view model directly, for callers that already hold resolved dependencies.
     */
    public static VodTvControlsViewModel newInstance(VodPlayerInteractor playerController, ActionsHolder actionsHolder, VodPlayer vodPlayer, TimeFormatter timeFormatter, Schedulers schedulers, AnalyticsEventSource analyticsEventSource) {
        return new VodTvControlsViewModel(playerController, actionsHolder, vodPlayer, timeFormatter, schedulers, analyticsEventSource);
    }
}
