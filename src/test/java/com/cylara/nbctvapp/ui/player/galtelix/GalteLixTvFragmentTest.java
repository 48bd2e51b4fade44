package com.cylara.nbctvapp.ui.player.galtelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.app.feature.vodplayer.tv.VodPlayerTVFeatureActivity;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cpc.core.PlayerController;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ui.PlayerView;
import com.nbcu.tve.bravotv.androidtv.R;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.factory3.TrackListAdapter;
import launcher.AppRun;
import player.track.PlayerTrackModel;
import standin.server.StandInServer;

/**
 * The captions and audio tracks screen from the app's start: over the playing episode the player's
 * captions button, reached with the D-pad, opens it; it lists "Off" and the stream's subtitle rendition, and the
 * stream's audio renditions; the first row has the focus, the D-pad moves it, and a chosen captions or audio track
 * reaches the player.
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
        Activity activity = run.startEpisode();
        assertTrue("current: " + activity, activity instanceof VodPlayerTVFeatureActivity);
        PlayerController controller = CloudPathManager.getInstance().getPlayerController();
        run.settleUntil(controller::isPlayerPlaying);
        Player player = ((PlayerView) activity.findViewById(R.id.player_view)).getPlayer();
        // The episode resumes at the viewer's saved progress, past the end of the stand-in's short stream: the end
        // card comes, then the next episode plays, and the controls take keys while a stream plays.
        run.settleUntil(() -> player.isPlaying() && player.getCurrentPosition() + 10000 < player.getDuration());

        // The first key shows the controls with the focus on play/pause; the captions button is to its right, and
        // it opens the screen over the player: both lists hold the stream's renditions, and the first row ("Off")
        // has the focus.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(activity.findViewById(R.id.togglePlay), run.focused());
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(activity.findViewById(R.id.toggleCaption), run.focused());
        Fragment screen = openTrackScreen(run);
        assertTrue("fragment: " + screen, screen instanceof GalteLixTvFragment);
        assertEquals(Arrays.asList("Off", "English"), names(activity, R.id.ccTracksView));
        assertEquals(Arrays.asList("English", "French"), names(activity, R.id.audioTracksView));
        assertEquals("en", selectedLanguage(player, C.TRACK_TYPE_AUDIO));
        assertEquals(row(activity, R.id.ccTracksView, 0), run.focused());

        // "Off" turns the captions off, and the screen closes.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> selectedLanguage(player, C.TRACK_TYPE_TEXT) == null);
        assertEquals(null, selectedLanguage(player, C.TRACK_TYPE_TEXT));
        assertEquals(null, trackScreen(run));

        // The subtitle track, one row down, reaches the player.
        openTrackScreen(run);
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(row(activity, R.id.ccTracksView, 1), run.focused());
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // the player applies a new selection on its own thread (a loaded machine may take longer than a press)
        run.settleUntil(() -> "en".equals(selectedLanguage(player, C.TRACK_TYPE_TEXT)));
        assertEquals("en", selectedLanguage(player, C.TRACK_TYPE_TEXT));

        // A chosen audio track, in the list to the right, reaches the player, and the screen closes.
        openTrackScreen(run);
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(row(activity, R.id.audioTracksView, 1), run.focused());
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> "fr".equals(selectedLanguage(player, C.TRACK_TYPE_AUDIO)));
        assertEquals("fr", selectedLanguage(player, C.TRACK_TYPE_AUDIO));
        assertEquals(null, trackScreen(run));
    }


    @Test
    public void aChosenTrackStaysTheOnlySelectedRowWhenTheRowsScrollBack() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        Activity activity = run.startApp();
        List<PlayerTrackModel> tracks = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            tracks.add(new PlayerTrackModel(0, i, 0, C.TRACK_TYPE_AUDIO, "Track " + i, "en"));
        }
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TrackListAdapter(tracks, "Track 0", false, track -> Unit.INSTANCE));
        activity.addContentView(list, new ViewGroup.LayoutParams(400, 300));
        run.settle(1000);

        // The second row is chosen, then the list scrolls so the first row is recycled and bound again.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.scrollToPosition(29);
        run.settle(1000);
        list.scrollToPosition(0);
        run.settle(1000);

        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).isSelected()) {
                selected.add(list.getChildAdapterPosition(list.getChildAt(i)));
            }
        }
        assertEquals(Arrays.asList(1), selected);
    }

    private static Fragment openTrackScreen(AppRun run) throws Exception {
        run.current().findViewById(R.id.toggleCaption).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // a loaded machine may end the press's settling before the rows show their names (30 s at most)
        long end = System.currentTimeMillis() + 30000;
        while (trackScreen(run) != null && !(named(run.current(), R.id.ccTracksView) && named(run.current(), R.id.audioTracksView))
                && System.currentTimeMillis() < end) {
            run.settle(2000);
        }
        return trackScreen(run);
    }

    private static boolean named(Activity activity, int listId) {
        ViewGroup list = activity.findViewById(listId);
        return list != null && list.getChildCount() > 0 && !names(activity, listId).contains("");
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

    private static View row(Activity activity, int listId, int row) {
        return ((ViewGroup) activity.findViewById(listId)).getChildAt(row);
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
