/*
 * Dagger provision methods for the all-shows screen; each method builds one collaborator, and the
 * factories in this package call them. Deep-link data comes from the fragment's arguments, and the
 * interactor is built from playback controls and schedulers. The AllShowsViewModel is put together
 * from all the other collaborators, and analytics reaches the progress tracker lazily.
 */
package app.shows.di;

import android.app.Application;

import com.cylara.nbctvapp.ui.shows.view.ShowsFragment;

import app.allshows.AllShowsViewModel;

import app.dralerel.MenuEventSource;

import app.playback.PlaybackProgressTracker;

import app.playback3.PlaybackControls;

import app.showhome.analytics.ShowAnalytics;
import app.showhome.analytics.ShowAnalyticsImpl;

import app.deeplink.DeepLinkData;

import com.cylara.commonui.components.ui.allshows.router.ShowsRouterImpl;
import com.cylara.commonui.components.ui.allshows.router.ShowsRouter;

import dagger.Lazy;

import shows.ShowsInteractor2;
import shows.ShowsInteractorImpl;

import scheduling.Schedulers;

import gardatix.coordinator.Coordinator;

public class ShowsModule {

    ShowAnalytics provideAppDataSource(Application app) {
        return new ShowAnalyticsImpl(app);
    }

    DeepLinkData provideDeepLinkArgs(ShowsFragment fragment) {
        // Missing arguments give an empty DeepLinkData. A missing key in existing arguments falls
        // back to an empty string, so neither part is null.
        if (fragment.getArguments() != null) {
            String part2 = fragment.getArguments().getString("deep_link_part_2", "");
            String part3 = fragment.getArguments().getString("deep_link_part_3", "");
            return new DeepLinkData(part2, part3);
        }
        return new DeepLinkData();
    }

    ShowsInteractor2 provideShowsRepository(
            PlaybackControls playbackControls,
            Schedulers provider) {
        return new ShowsInteractorImpl(
                playbackControls,
                provider);
    }

    /**
     * Takes a Lazy, so ShowAnalytics is built only when the tracker first asks for it.
     */
    PlaybackProgressTracker provideViewModelFactory(
            Lazy<ShowAnalytics> showAnalytics) {
        return new PlaybackProgressTracker(showAnalytics);
    }

    ShowsRouter provideShowsTracker() {
        return new ShowsRouterImpl();
    }

    /**
     * Every argument is passed on unchanged, in the order it is declared.
     */
    AllShowsViewModel provideShowsPresenter(
            ShowsInteractor2 interactor,
            ShowsRouter showsTracker,
            ShowAnalytics analytics,
            Coordinator gardatixCoordinator,
            Schedulers ui,
            MenuEventSource analyticsTracker,
            PlaybackProgressTracker liveVideoPreviewViewModelFactory,
            DeepLinkData deepLinkData
    ) {
        return new AllShowsViewModel(
                interactor,
                showsTracker,
                analytics,
                gardatixCoordinator,
                ui,
                analyticsTracker,
                liveVideoPreviewViewModelFactory,
                deepLinkData);
    }
}
