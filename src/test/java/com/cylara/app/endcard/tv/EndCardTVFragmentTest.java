package com.cylara.app.endcard.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cylara.app.feature.vodplayer.tv.VodPlayerTVFeatureActivity;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.cpc.core.PlayerController;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import launcher.AppRun;
import standin.server.StandInServer;

/**
 * The end card from the app's start: the show home's call to action plays an episode; when the stream
 * reaches its end (the player's progress reaches its duration) the player's navigator shows the end card with
 * the BFF's tiles (queries/endCard.query, stand-in bff/endCard), and when its countdown runs out the player
 * plays the next episode.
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
    public void theStreamsEndShowsTheEndCardAndItsCountdownPlaysTheNextEpisode() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        Activity player = run.startEpisode();
        assertTrue("current: " + player, player instanceof VodPlayerTVFeatureActivity);

        // The stand-in's stream is 60 s long; at its end the player shows the end card over the video.
        Fragment endCard = null;
        for (int i = 0; i < 90 && endCard == null; i++) {
            run.settle(1000);
            endCard = ((FragmentActivity) player).getSupportFragmentManager().findFragmentById(R.id.endCardContainer);
        }
        assertTrue("end card: " + endCard, endCard instanceof EndCardTVFragment);
        // the card shows itself after a fade-out delay timed off the main thread
        run.settleUntil(() -> run.viewTree().contains("\"Next Episode\"") && run.viewTree().contains("\"The Return\"")
                && run.viewTree().contains("\"Harbor Lights\""));
        String tree = run.viewTree();
        assertTrue(tree, tree.contains("\"Next Episode\"") && tree.contains("\"The Return\"") && tree.contains("\"Harbor Lights\""));

        // Its countdown runs out: the card closes and the player plays the next episode.
        PlayerController controller = CloudPathManager.getInstance().getPlayerController();
        run.settleUntil(() -> "9000207".equals(videoId(controller)) && controller.isPlayerPlaying());
        assertEquals("9000207", videoId(controller));
        assertTrue(controller.isPlayerPlaying());
        assertEquals(null, ((FragmentActivity) player).getSupportFragmentManager().findFragmentById(R.id.endCardContainer));
    }


    private static String videoId(PlayerController controller) {
        try {
            return controller.getCurrentVideoId();
        } catch (NullPointerException noVideo) {
            return null;
        }
    }
}
