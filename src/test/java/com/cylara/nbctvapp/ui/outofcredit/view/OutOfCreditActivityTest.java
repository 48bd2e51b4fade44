package com.cylara.nbctvapp.ui.outofcredit.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.cylara.logic.model.Show;
import com.cylara.logic.model.Video;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.databinding2.ItemBindingBase;
import launcher.AppRun;
import standin.server.StandInServer;

/**
 * The out-of-credit screen, opened as the playback gating opens it (the video under "video"): its episode card
 * (the TV card of view_credit_episode_item) shows the gated video, and its close button (the primary one) closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OutOfCreditActivityTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void showsTheGatedVideoAndClosesOnItsCloseButton() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();

        // The video carries only a guid and a show with a short title, and that title is the text
        // the test waits for.
        Video video = new Video();
        video.setGuid("9000205");
        Show show = new Show();
        show.setShortTitle("Cold Files");
        video.setShow(show);
        Activity main = run.current();
        // Parcels.wrap makes the model Parcelable so it can go in the Intent's extras.
        main.startActivity(new Intent(main, OutOfCreditActivity.class).putExtra("video", Parcels.wrap(video)));
        // Both conditions are needed, because the activity can be current before the card shows
        // the title.
        run.settleUntil(() -> run.current() instanceof OutOfCreditActivity && run.viewTree().contains("\"Cold Files\""));

        Activity screen = run.current();
        assertTrue("current: " + screen, screen instanceof OutOfCreditActivity);
        String tree = run.viewTree();
        assertTrue(tree, tree.contains("\"Cold Files\""));

        // The binding is found through one of the views it owns, not held by the test.
        ItemBindingBase binding = DataBindingUtil.findBinding(screen.findViewById(R.id.linkProviderTextView));
        binding.primaryButton.performClick();
        // isFinishing turns true as soon as finish is called, so no settling is needed after the
        // click.
        assertTrue("finishing: " + screen.isFinishing(), screen.isFinishing());
    }

    @Test
    public void opensWithoutAVideoAndClosesOnItsCloseButton() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();

        // no "video" extra: the screen still starts and shows its buttons
        Activity main = run.current();
        main.startActivity(new Intent(main, OutOfCreditActivity.class));
        // With nothing to wait for on screen, it is enough for the activity to be current.
        run.settleUntil(() -> run.current() instanceof OutOfCreditActivity);

        Activity screen = run.current();
        assertTrue("current: " + screen, screen instanceof OutOfCreditActivity);
        ItemBindingBase binding = DataBindingUtil.findBinding(screen.findViewById(R.id.linkProviderTextView));
        binding.primaryButton.performClick();
        assertTrue("finishing: " + screen.isFinishing(), screen.isFinishing());
    }
}
