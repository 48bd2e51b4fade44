package app.di2;

import app.vod.player.ActionsHolder;
import app.vod.player.PlayerController2;
import app.vod.player.TimeFormatter;
import app.vod.player.VodPlayer;

import com.cylara.cloudpathwrapper.AnalyticsEventSource;

import factory.Factory2;

import threading.Schedulers;

import provider.Provider2;

/**
 * Builds VodTvControlsViewModel from six providers. The field names do not match the types they
 * hold, so the constructor order is what decides which argument goes where.
 */
public final class SixDependencyFactory implements Factory2<VodTvControlsViewModel> {
    private final Provider2<PlayerController2> contextProvider;
    private final Provider2<ActionsHolder> configProvider;
    private final Provider2<VodPlayer> sessionProvider;
    private final Provider2<TimeFormatter> settingsProvider;
    private final Provider2<Schedulers> repositoryProvider;
    private final Provider2<AnalyticsEventSource> cloudProvider;

    public SixDependencyFactory(Provider2<PlayerController2> contextProvider, Provider2<ActionsHolder> configProvider, Provider2<VodPlayer> sessionProvider, Provider2<TimeFormatter> settingsProvider, Provider2<Schedulers> repositoryProvider, Provider2<AnalyticsEventSource> cloudProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.cloudProvider = cloudProvider;
    }

    @Override
    public VodTvControlsViewModel get() {
        // Each provider is called again on every get(). Whether a new dependency is made each time
        // depends on the provider. The arguments must stay in the same order as the newInstance
        // parameters.
        return newInstance(contextProvider.get(), configProvider.get(), sessionProvider.get(), settingsProvider.get(), repositoryProvider.get(), cloudProvider.get());
    }

    public static SixDependencyFactory create(Provider2<PlayerController2> contextProvider, Provider2<ActionsHolder> configProvider, Provider2<VodPlayer> sessionProvider, Provider2<TimeFormatter> settingsProvider, Provider2<Schedulers> repositoryProvider, Provider2<AnalyticsEventSource> cloudProvider) {
        return new SixDependencyFactory(contextProvider, configProvider, sessionProvider, settingsProvider, repositoryProvider, cloudProvider);
    }

    /**
     * Builds the view model directly from dependencies that are already resolved, without going
     * through providers.
     */
    public static VodTvControlsViewModel newInstance(PlayerController2 playerController, ActionsHolder actionsHolder, VodPlayer vodPlayer, TimeFormatter timeFormatter, Schedulers schedulers, AnalyticsEventSource analyticsEventSource) {
        return new VodTvControlsViewModel(playerController, actionsHolder, vodPlayer, timeFormatter, schedulers, analyticsEventSource);
    }
}
