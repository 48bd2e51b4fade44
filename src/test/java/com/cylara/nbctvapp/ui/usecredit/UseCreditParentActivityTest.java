/*
 * Drives the app under Robolectric to open the credit screen with a Parceler-wrapped Video extra,
 * and waits until its content frame holds the credit fragment. It then checks the signed-out
 * credit count in the rendered view tree and clicks the play button. Last, it checks that the fork
 * screen replaces the credit screen and carries the same guid. The default StandInServer is
 * started inside the test body and stopped after it.
 */
package com.cylara.nbctvapp.ui.usecredit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cylara.logic.model.Video;
import com.cylara.nbctvapp.ui.identity.fork.view.ForkParentActivity;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.databinding2.VideoActionsBinding;
import launcher.AppRun;
import standin.server.StandInServer;

/**
 * The credit screen, opened as the VOD player's gating opens it (the video under "video"): it shows the
 * credit confirmation with the profile's credits, and linking a TV provider instead opens the fork for the
 * same video and closes the credit screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UseCreditParentActivityTest {

    /**
     * JUnit runs this even when an assertion fails, so the server started in the test body never
     * outlives its test.
     */
    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void linkingAProviderOpensTheForkForTheSameVideo() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();

        Video video = new Video();
        video.setGuid("9000205");
        video.setTitle("Credit-gated episode");
        Activity main = run.current();
        // The extra goes under the key "video", the same key the fork's intent is read by at the
        // end of the test.
        main.startActivity(new Intent(main, UseCreditParentActivity.class).putExtra("video", Parcels.wrap(video)));
        // Waits for the fragment too, since the activity can already be current while its content
        // frame is still empty.
        run.settleUntil(() -> run.current() instanceof UseCreditParentActivity && ((FragmentActivity) run.current())
                .getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof UseCreditFragment);

        Activity credit = run.current();
        assertTrue("current: " + credit, credit instanceof UseCreditParentActivity);
        Fragment fragment = ((FragmentActivity) credit).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue("fragment: " + fragment, fragment instanceof UseCreditFragment);
        // A signed-out profile has no trial info: its credits show as 0.
        String tree = run.viewTree();
        // The number is matched with its quotes, so a text such as "10" or "2017" that merely
        // contains a 0 does not count.
        assertTrue(tree, tree.contains("\"0\""));

        // The fragment's root view carries the VideoActionsBinding, so the play button is reached
        // through it rather than by id.
        VideoActionsBinding binding = DataBindingUtil.getBinding(fragment.getView());
        binding.playButton.performClick();
        run.settleUntil(() -> run.current() instanceof ForkParentActivity);

        // Checked on the kept reference, because run.current() now returns the fork screen.
        assertTrue("credit screen finishing: " + credit.isFinishing(), credit.isFinishing());
        Activity fork = run.current();
        assertTrue("current: " + fork, fork instanceof ForkParentActivity);
        Video forwarded = Parcels.unwrap(fork.getIntent().getParcelableExtra("video"));
        assertEquals("9000205", forwarded.getGuid());
    }
}
