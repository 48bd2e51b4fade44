package com.cylara.nbctvapp.ui.player.galtelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core.manager.NavigationManager;
import com.cylara.app.feature.vodplayer.tv.VodPlayerTVFeatureActivity;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cpc.core.PlayerController;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ui.PlayerView;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import launcher.AppRun;
import standin.server.StandInServer;

/**
 * The captions and audio tracks screen (job 15) from the app's start: over the playing episode the player's
 * captions button opens it; it lists "Off" (the stand-in stream has no subtitle renditions) and the stream's audio
 * renditions, and a chosen audio track reaches the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class GalteLixTvFragmentTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void thePlayersCaptionsButtonListsTheStreamsTracksAndAChosenTrackReachesThePlayer() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();
        run.current().startActivity(NavigationManager.getInstance().getFeatureIntentBuilder().createUrlIntent("river-house"));
        // The show home's focused call to action, "Watch S2 E5", is clicked once its page has loaded.
        run.awaitFocus("Watch S2 E5").performClick();
        for (int i = 0; i < 30 && !(run.current() instanceof VodPlayerTVFeatureActivity); i++) run.settle(1000);
        Activity activity = run.current();
        assertTrue("current: " + activity, activity instanceof VodPlayerTVFeatureActivity);
        PlayerController controller = CloudPathManager.getInstance().getPlayerController();
        for (int i = 0; i < 30 && !controller.isPlayerPlaying(); i++) run.settle(1000);
        Player player = ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();

        // The captions button opens the screen over the player: both lists hold the stream's renditions.
        Fragment screen = openTrackScreen(run);
        assertTrue("fragment: " + screen, screen instanceof GalteLixTvFragment);
        assertEquals(Arrays.asList("Off"), names(activity, R.id.ccTracksView));
        assertEquals(Arrays.asList("English", "French"), names(activity, R.id.audioTracksView));
        assertEquals("en", selectedLanguage(player, C.TRACK_TYPE_AUDIO));

        // A chosen audio track reaches the player, and the screen closes.
        choose(run, R.id.audioTracksView, 1);
        assertEquals("fr", selectedLanguage(player, C.TRACK_TYPE_AUDIO));
        assertEquals(null, trackScreen(run));
    }


    private static Fragment openTrackScreen(AppRun run) throws Exception {
        run.current().findViewById(R.id.toggleCaption).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        return trackScreen(run);
    }

    private static Fragment trackScreen(AppRun run) {
        return ((FragmentActivity) run.current()).getSupportFragmentManager().findFragmentById(R.id.track_change_container);
    }

    private static List<String> names(Activity activity, int listId) {
        ViewGroup list = activity.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.trackName)).getText().toString());
        }
        return names;
    }

    /** A row is chosen, as the D-pad centre key on it does. */
    private static void choose(AppRun run, int listId, int row) throws Exception {
        ((ViewGroup) run.current().findViewById(listId)).getChildAt(row).performClick();
        run.settle(2000);
    }

    private static String selectedLanguage(Player player, int trackType) {
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            if (group.getType() == trackType && group.isSelected()) {
                return group.getTrackFormat(0).language;
            }
        }
        return null;
    }
}
