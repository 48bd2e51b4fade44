package com.cylara.nbctvapp.ui.peacock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cylara.app.feature.vodplayer.tv.VodPlayerTVFeatureActivity;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.vod.input.VodInputAnalyticsEmpty;
import app.vod.input.VodInputDetailsDefault;
import launcher.AppRun;
import standin.server.StandInServer;

/**
 * The Peacock upsell where the VOD player opens it: at the end of a video whose end card the BFF gives with a
 * notification (stand-in bff/endCard/9000207.json, fetched with the variables of the video page's lazy end card),
 * the end card hands the notification to the player's navigation view model, the player's navigator shows the upsell
 * over the player (its feature component on the root graph's PeacockFeatureDependencies) with the focus on its call
 * to action, the D-pad stays on it, and "no thanks" (back) closes it and lets the end card go on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PeacockFragmentTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void theEndCardsNotificationShowsTheUpsellAndBackClosesIt() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();
        Activity main = run.current();
        main.startActivity(VodPlayerTVFeatureActivity.Companion.newIntent(main,
                new VodInputDetailsDefault("9000207", VodInputAnalyticsEmpty.INSTANCE)));
        run.settleUntil(() -> run.current() instanceof VodPlayerTVFeatureActivity);
        Activity player = run.current();
        assertTrue("current: " + player, player instanceof VodPlayerTVFeatureActivity);

        // The stand-in's stream is 60 s long; at its end the end card loads and the navigator adds the upsell half a
        // second after the end card hands it the notification.
        Fragment upsell = null;
        for (int i = 0; i < 90 && upsell == null; i++) {
            run.settle(1000);
            upsell = ((FragmentActivity) player).getSupportFragmentManager().findFragmentById(R.id.peacock_container);
        }
        assertTrue("fragment: " + upsell, upsell instanceof PeacockFragment);
        run.settleUntil(() -> run.focused() != null && run.focused().getId() == R.id.peacock_cta_container);
        String tree = run.viewTree();
        assertTrue(tree, tree.contains("\"Keep watching River House on Peacock\"")
                && tree.contains("\"Every season of River House streams on Peacock.\""));
        assertEquals(tree, R.id.peacock_cta_container, run.focused().getId());
        assertTrue(tree, AppRun.withText(run.focused(), "Get Peacock") != null);

        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(R.id.peacock_cta_container, run.focused().getId());

        run.press(KeyEvent.KEYCODE_BACK);
        run.settleUntil(() -> ((FragmentActivity) player).getSupportFragmentManager().findFragmentById(R.id.peacock_container) == null);
        assertEquals(null, ((FragmentActivity) player).getSupportFragmentManager().findFragmentById(R.id.peacock_container));
        assertTrue(run.viewTree(), run.viewTree().contains("\"Harbor Lights\""));
    }
}
