package com.cylara.app.feature.vodplayer.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.manager.NavigationManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorObserver;
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPEventType;
import com.cylara.cpc.core.PlayerController;
import app.viewmodel.ViewModelFactoryProvider;
import app.vod.VodPlayableDetailsDefault;
import app.vod2.VodPlayerViewModel;
import app.vod.input.VodInputDetails;
import app.vod.input.VodInputDetailsDefault;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.cylara.showhome.tv.ShowHomeTVFeatureActivity;


import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragmentTest;
import launcher.AppRun;
import standin.server.BffGraphql;
import standin.server.StandInServer;
import standin.server.VodStreamStandIn;
import standin.signin.SignInStandIn;

/**
 * VOD playback: from the app's start, the show home's call to action opens the VOD player screen with the CTA's
 * video, which loads the video's page and hands it to CloudPath's player, whose VOD module plays it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class VodPlayerTVFeatureActivityTest {

    private SignInStandIn signIn;

    /**
     * The device trusts the sign-in stand-in's certificate from the start, as in the launcher's run: the app's sign-in
     * module makes its HTTPS client once for the process, with the trust the device has then.
     */
    @Before
    public void trustTheSignInStandIn() throws Exception {
        SignInStandIn.trustOnThisDevice();
    }

    @After
    public void stopServer() {
        StandInServer.stopDefault();
        if (signIn != null) {
            signIn.stop();
        }
    }

    /** Starts the app with a video link, as the README's start command gives it. */
    private static AppRun startWithLink(String link) throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        AppRun run = new AppRun();
        run.start(intent);
        return run;
    }

    @Test
    public void theShowHomeCtaAsksForThePlayerWithItsVideo() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();
        Activity main = run.current();
        assertTrue("current: " + main, main instanceof MainActivity);
        main.startActivity(NavigationManager.getInstance().getFeatureIntentBuilder().createUrlIntent("river-house"));
        run.settleUntil(() -> run.current() instanceof ShowHomeTVFeatureActivity);
        Activity showHome = run.current();
        assertTrue("current: " + showHome, showHome instanceof ShowHomeTVFeatureActivity);

        // The hero's focused call to action ("Watch S2 E5", a video CTA) is clicked, as the D-pad centre key does,
        // once the show's page has loaded and the hero has the focus.
        View cta = run.awaitFocus("Watch S2 E5");
        assertEquals("Watch S2 E5", ((TextView) cta).getText().toString());
        cta.performClick();

        Intent intent = shadowOf(showHome).peekNextStartedActivity();
        assertEquals(VodPlayerTVFeatureActivity.class.getName(), intent.getComponent().getClassName());
        VodInputDetails input = intent.getParcelableExtra("com.cylara.app.feature.vodplayer.tv.extra.INPUT");
        assertTrue("input: " + input, input instanceof VodInputDetailsDefault);
        assertEquals("9000205", ((VodInputDetailsDefault) input).getVideoId());

        // The player screen opens and loads the video's page from the stand-in BFF (stubs/standin/data/bff/page/
        // 9000205.json); the video passes the gating and goes to CloudPath's player, whose authorization checks the
        // VOD geo service (stand-in geo/geolocation/vod/bravo.json).
        run.settleUntil(() -> run.current() instanceof VodPlayerTVFeatureActivity);
        Activity player = run.current();
        assertTrue("current: " + player, player instanceof VodPlayerTVFeatureActivity);
        VodPlayerViewModel viewModel = new ViewModelProvider((FragmentActivity) player,
                ((ViewModelFactoryProvider) player).getViewModelFactory()).get(VodPlayerViewModel.class);
        run.settleUntil(() -> viewModel.getPlayable().getValue() != null);
        assertEquals("9000205", ((VodPlayableDetailsDefault) viewModel.getPlayable().getValue()).getVideoId());
        assertEquals(Boolean.FALSE, viewModel.getCanceled().getValue());

        // The unlocked video is authorized after the geo check; the player config's VOD module (CloudpathPlayer)
        // plays the stand-in's stream (stubs/standin/server/VodStreamStandIn).
        PlayerController controller = CloudPathManager.getInstance().getPlayerController();
        run.settleUntil(controller::isPlayerPlaying);
        assertTrue(controller.isPlayerPlaying());
    }

    @Test
    public void aLockedVideoLinkSignedOutOpensTheGating() throws Exception {
        StandInServer.startDefault();
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo").start(8766);
        // Opening Night (stand-in page bff/page/9000301.json) is locked; signed out, the gating opens the sign-in.
        AppRun run = startWithLink("bravotv://video/9000301");
        Class<?> signInClass = NavigationManager.getInstance().getClassProvider().getMvpdAuthActivityClass();
        run.settleUntil(() -> run.current().getClass() == signInClass);
        assertEquals(signInClass, run.current().getClass());
    }

    @Test
    public void aLockedVideoPlaysSignedInWithItsProvider() throws Exception {
        StandInServer.startDefault();
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo").start(8766);
        AppRun run = new AppRun();
        run.startApp();
        // the device signs in with a registration code entered on the provider's site
        LivePlayerFragmentTest.signIn(run, signIn);

        // the home's second tile of "Latest Episodes", the locked Opening Night: its resource authorization's media
        // token is verified and the player plays it with that token
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        PlayerController controller = CloudPathManager.getInstance().getPlayerController();
        run.settleUntil(() -> controller.isPlayerPlaying() && controller.getPlayerData().getJwtToken() != null);
        String tree = run.viewTree();
        assertTrue(tree, run.current() instanceof VodPlayerTVFeatureActivity);
        assertTrue(tree, controller.getPlayerData().getJwtToken().startsWith("bravo|StandInCable|"));
        assertTrue(tree, tree.contains("#player_view"));
        // the other tests start signed out
        CloudPathManager.getInstance().getAuthManager().unlinkMvpd();
        run.settle(3000);
    }

    @Test
    public void aVideoWhoseCuePointsAreWrittenWithCommasReportsThemInvalid() throws Exception {
        // The VOD access service answers the video's stream with its title cue points written with a decimal comma.
        StandInServer.startDefault().route(VodStreamStandIn.ACCESS_PATH, exchange -> {
            exchange.getRequestBody().readAllBytes();
            String eventId = exchange.getRequestURI().getPath().substring(VodStreamStandIn.ACCESS_PATH.length());
            StandInServer.sendText(exchange, 200, "application/json", "{\"videoURL\":\"http://127.0.0.1:"
                    + exchange.getLocalAddress().getPort() + VodStreamStandIn.STREAM_PATH + eventId + "/master.m3u8\","
                    + "\"vodDuration\":60,\"adsBeacons\":[],\"siteSectionID\":\"standin_vod\","
                    + "\"cuePoints\":{\"startTitleSequence\":\"12,5\",\"endTitleSequence\":\"42,5\"}}");
        });
        List<Object> errors = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                errors.add(intent.getExtras().get(CPEventType.CPErrorObserver.toString()));
            }
        }, new IntentFilter(CPEventType.CPErrorObserver.toString()));
        AppRun run = startWithLink("bravotv://video/9000205");

        // The player reads the manifest and reports the title cue points as invalid.
        run.settleUntil(() -> errors.contains(CPErrorObserver.CloudpathErrorInvalidCuePoint));
        assertTrue(errors.toString(), errors.contains(CPErrorObserver.CloudpathErrorInvalidCuePoint));
    }

    @Test
    public void anUnknownVideoLinkShowsThePlayersError() throws Exception {
        StandInServer.startDefault();
        // The stand-in BFF has no page 1234567: it answers null with a GraphQL error, the player's load fails.
        AppRun run = startWithLink("bravotv://video/1234567");
        run.settleUntil(() -> AppRun.withText(run.current().getWindow().getDecorView(),
                "Video error title not available") != null);
        String tree = run.viewTree();
        assertTrue(tree, run.current() instanceof VodPlayerTVFeatureActivity);
        assertTrue(tree, tree.contains("\"Video error metadata not available\""));
    }

    @Test
    public void theErrorsRetryAsksForTheVideoAgain() throws Exception {
        StandInServer server = StandInServer.startDefault();
        // Counts the BFF requests that name the video (a GET's variables or a POST's body), then answers them.
        BffGraphql bff = new BffGraphql(StandInServer.defaultDataDir());
        AtomicInteger pageRequests = new AtomicInteger();
        server.route(BffGraphql.PATH, exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            if ((exchange.getRequestURI() + new String(body, StandardCharsets.UTF_8)).contains("1234567")) {
                pageRequests.incrementAndGet();
            }
            exchange.setStreams(new ByteArrayInputStream(body), null);
            bff.handle(exchange);
        });
        AppRun run = startWithLink("bravotv://video/1234567");
        run.settleUntil(() -> AppRun.withText(run.current().getWindow().getDecorView(), "Retry") != null);
        int asked = pageRequests.get();
        assertTrue("page requests: " + asked, asked > 0);

        // CENTER on the focused retry button loads the video again.
        assertEquals("Retry", ((TextView) run.focused()).getText().toString());
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> pageRequests.get() > asked);
        assertTrue("page requests: " + pageRequests.get(), pageRequests.get() > asked);

        // The error comes back; its retry asks again.
        int retried = pageRequests.get();
        run.settleUntil(() -> AppRun.withText(run.current().getWindow().getDecorView(), "Retry") != null);
        View retry = AppRun.withText(run.current().getWindow().getDecorView(), "Retry");
        retry.requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> pageRequests.get() > retried);
        assertTrue("page requests: " + pageRequests.get(), pageRequests.get() > retried);
    }
}
