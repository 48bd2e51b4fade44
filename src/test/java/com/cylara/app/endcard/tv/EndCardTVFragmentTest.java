package com.cylara.app.endcard.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import activity.DependencyProvider;
import app.config2.EnvConfig;
import app.config5.DeviceType;
import app.core.manager.StringResolver;
import app.di5.ViewModelComponent;
import app.player3.PlayerData2;
import app.provider.TvEndCardViewModel;
import app.resources15.EndCardByGuid;
import app.resources15.ShowNavigator;
import com.cylara.data.model.api.bff.EndCardBff;
import com.cylara.data.model.api.bff.PageAnalytics;
import com.cylara.data.model.api.bff.PeacockNotification;
import com.cylara.data.model.api.bff.SeriesTile;
import com.cylara.data.model.api.bff.VideoTile;
import com.cylara.data.model.api.bff.items.UpcomingLiveItem;
import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import data.api.ApiHelperImpl;
import data.api.BffGraphqlService;
import data.api.FavoriteApi;
import data.api.IdmApi;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;
import replay.ReplayItem;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import tv.host.ShelfHost;
import ui.ReplayScreen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import launcher.AppRun;
import standin.server.StandInServer;

/**
 * The end card (job 14) through the view model that EndCardTVFragment creates (its component on the app's
 * ShelfHost): the BFF's end card (queries/endCard.query, stand-in bff/endCard) fills its two tiles, and when
 * its countdown runs out the first tile's video is played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class EndCardTVFragmentTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void theEndCardShowsItsTilesAndPlaysTheNextEpisodeWhenItsCountdownEnds() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        AppRun run = new AppRun();
        run.start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        run.settle(10000);
        assertTrue("current: " + run.current(), run.current() instanceof MainActivity);

        // The end card's answer, as the app's BFF client asks for it after a video's page.
        EnvConfig env = EnvConfig.getInstance();
        Retrofit retrofit = new Retrofit.Builder().baseUrl(env.getBffBaseUrl()).client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(new app.config.ConfigModule().provideGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        ApiHelperImpl api = new ApiHelperImpl(retrofit.create(BffGraphqlService.class), retrofit.create(FavoriteApi.class),
                retrofit.create(IdmApi.class), DeviceType.getInstance(), new app.config.ConfigModule().provideGson(),
                new StringResolver(application), env.getBffAppName(), env.getLocale());
        EndCardBff endCard = api.getVideoQuery("standin-user", "endCard",
                Collections.singletonMap("mpxGuid", "9000205"), false).blockingFirst();

        // The view model as the fragment makes it: its component on the ShelfHost the app gives.
        ShelfHost host = ((DependencyProvider) application).getDependencies(ShelfHost.class);
        TvEndCardViewModel viewModel = new ViewModelProvider(new ViewModelStore(),
                ViewModelComponent.builder().withDependencies(host).build().getEndCard()).get(TvEndCardViewModel.class);
        PlayerScreen screen = new PlayerScreen(endCard);
        viewModel.bindEndCard(screen, new EndCardByGuid(null, null, "9000205", new PlayerData2()), screen,
                new ObservableBoolean(false));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Up Next", viewModel.getEndCardData().getValue().getGroupTagLine());
        assertEquals("The Flood", ((VideoTile) viewModel.getAlternateOneTile()).getTitle());
        assertEquals("Harbor Lights", ((SeriesTile) viewModel.getAlternateTwoTile()).getTitle());
        assertEquals(Boolean.TRUE, viewModel.getCountdownRunning().getValue());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(viewModel.getDurationMillis() + 2000L));
        assertEquals(1, screen.played.size());
        assertEquals("9000206", screen.played.get(0).getGuid());
        assertEquals("Auto-Play", screen.played.get(0).getReferrer());
    }

    /** The player screen under the end card: it holds the loaded end card and records what it is asked to play. */
    private static final class PlayerScreen implements ReplayScreen, ShowNavigator {
        final EndCardBff endCard;
        final List<Video> played = new ArrayList<>();

        PlayerScreen(EndCardBff endCard) {
            this.endCard = endCard;
        }

        @Override public EndCardBff getPlaybackState() { return endCard; }
        @Override public void playVideo(Video video) { played.add(video); }
        @Override public boolean isPlaybackAllowed() { return true; }
        @Override public void showItem(UpcomingLiveItem item) { }
        @Override public void clearPlayer() { }
        @Override public void resume() { }
        @Override public void pause() { }
        @Override public boolean isReplayAvailable() { return false; }
        @Override public void loadReplay(PeacockNotification pn, PageAnalytics analytics, Function0<Unit> callback) { }
        @Override public void showReplayItem(ReplayItem item) { }
        @Override public void release() { }
        @Override public void reset() { }
        @Override public void hide() { }
        @Override public void showControls() { }
        @Override public void showPeacockNotification(PeacockNotification notification) { }
        @Override public void showItem(String urlAlias) { }
    }
}
