package app.bellabex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.cylara.app.feature.vodplayer.tv.VodPlayerTVFeatureActivity;
import com.cylara.logic.model.Video;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.core.manager.NavigationManager;
import app.vod.input.VodInputAnalyticsEmpty;
import app.vod.input.VodInputDetailsDefault;
import launcher.AppRun;
import standin.server.StandInServer;
import standin.signin.SignInStandIn;

/**
 * Playback gating: on an Android TV device a signed-out user's locked video passes the VOD validator
 * (on a TV the fork and picker rules leave it to the player), the player's sign-in check answers "not signed
 * in" (the sign-in stand-in's 404) and the navigator opens the TV provider sign-in for the video.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PlayerNavigatorTest {

    private SignInStandIn signIn;

    @After
    public void stopServers() {
        StandInServer.stopDefault();
        if (signIn != null) {
            signIn.stop();
        }
    }

    @Test
    public void aSignedOutLockedVideoOpensTheProviderSignIn() throws Exception {
        StandInServer.startDefault();
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo").start(8766);
        SignInStandIn.trustOnThisDevice();
        AppRun run = new AppRun();
        run.startApp();
        Activity main = run.current();

        // A locked episode (stand-in page bff/page/9000206.json), asked for as a video CTA asks for it.
        main.startActivity(VodPlayerTVFeatureActivity.Companion.newIntent(main,
                new VodInputDetailsDefault("9000206", VodInputAnalyticsEmpty.INSTANCE)));
        run.settleUntil(() -> run.current().getClass() == NavigationManager.getInstance().getClassProvider().getMvpdAuthActivityClass());

        // The player's sign-in check (CloudPath's playback authorization over the clientless module) answers not
        // signed in; the player routes it to the navigator, which opens the TV provider sign-in for the video.
        Activity signInScreen = run.current();
        assertEquals(NavigationManager.getInstance().getClassProvider().getMvpdAuthActivityClass(), signInScreen.getClass());
        assertEquals("videoAuthentication", signInScreen.getIntent().getStringExtra("coming_from"));
        Video video = Parcels.unwrap(signInScreen.getIntent().getParcelableExtra("video"));
        assertEquals("9000206", video.getGuid());
    }
}
