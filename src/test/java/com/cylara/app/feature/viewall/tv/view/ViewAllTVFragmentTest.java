package com.cylara.app.feature.viewall.tv.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cpc.core.PlayerController;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;


import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragmentTest;
import launcher.AppRun;
import standin.server.StandInServer;
import standin.signin.SignInStandIn;

/**
 * View all: the app started with a replays link (as from the launcher with a deep link) opens the home, whose page
 * hands the link's page to the view-all screen; it asks the replays indexes (on the PARK base URL's host) for its
 * date filters and its tiles and shows them. A replay there, for a viewer signed in with a provider of its channel,
 * is authorized as the channel is and played by the channel's live module (stubs/com/cylara/cpc/player/cvsdk).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ViewAllTVFragmentTest {

    private SignInStandIn signIn;

    @After
    public void stopServer() {
        StandInServer.stopDefault();
        if (signIn != null) signIn.stop();
    }

    @Test
    public void theReplaysLinkOpensTheViewAllScreenWithItsFiltersAndTiles() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("bravotv://replays"));
        AppRun run = new AppRun();
        // the replays' day is yesterday (UTC) of when they were asked
        SimpleDateFormat day = new SimpleDateFormat("EEE, MMM d", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        String yesterday = day.format(System.currentTimeMillis() - 86400_000L);
        run.start(intent);
        run.settleUntil(() -> run.viewTree().contains("\"Autumn Regatta\""));

        assertTrue(((FragmentActivity) run.current()).getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame) instanceof ViewAllTVFragment);
        String tree = run.viewTree();
        for (String text : new String[] {yesterday, "Premier Rowing", "River Cup Final", "Harbor Sailing", "Autumn Regatta"}) {
            assertTrue(tree, tree.contains("\"" + text + "\""));
        }
        // Tiles came: the empty-state message and the loading dots are hidden.
        assertFalse(tree, tree.contains("View all error message format"));
        assertFalse(tree, tree.contains("ThreeDotLoadingView"));
    }

    @Test
    public void theLiveUpcomingLinkShowsItsDatesAndEventsAndAnEventOpensItsModal() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("bravotv://live-upcoming"));
        AppRun run = new AppRun();
        // the upcoming events' days are tomorrow and the day after (UTC) of when they were asked
        SimpleDateFormat day = new SimpleDateFormat("EEE, MMM d", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        String tomorrow = day.format(System.currentTimeMillis() + 86400_000L);
        run.start(intent);
        run.settleUntil(() -> run.viewTree().contains("\"Winter Sprint Final\""));
        String tree = run.viewTree();
        for (String text : new String[] {tomorrow, "Winter Sprint Heats", "Harbor Cup Race 1", "Winter Sprint Final"}) {
            assertTrue(tree, tree.contains("\"" + text + "\""));
        }

        // The second filter, tomorrow, keeps tomorrow's two events.
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> !run.viewTree().contains("\"Winter Sprint Final\""));
        tree = run.viewTree();
        assertTrue(tree, tree.contains("\"Winter Sprint Heats\"") && tree.contains("\"Harbor Cup Race 1\""));
        assertFalse(tree, tree.contains("\"Winter Sprint Final\""));

        // An upcoming event opens its modal (its countdown to the event's start).
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> run.dialog() != null);
        assertTrue(run.viewTree(), ((FragmentActivity) run.current()).getSupportFragmentManager()
                .findFragmentByTag("UpcomingLiveModalDialogKey") instanceof DialogFragment);
    }

    @Test
    public void aReplayPlaysForAViewerSignedInWithAProviderOfItsChannel() throws Exception {
        StandInServer.startDefault();
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo").start(8766);
        SignInStandIn.trustOnThisDevice();
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("bravotv://replays"));
        AppRun run = new AppRun();
        run.start(intent);
        run.settleUntil(() -> run.viewTree().contains("\"River Cup Final\""));
        // the device signs in with a registration code entered on the provider's site
        LivePlayerFragmentTest.signIn(run, signIn);

        // the first replay (a full event replay) is authorized like its channel and played by the channel's module
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        PlayerController controller = CloudPathManager.getInstance().getPlayerController();
        run.settleUntil(controller::isPlayerPlaying);
        assertTrue(run.viewTree(), controller.isPlayerPlaying());
        assertFalse(run.viewTree(), run.viewTree().contains("Video error"));
    }
}
