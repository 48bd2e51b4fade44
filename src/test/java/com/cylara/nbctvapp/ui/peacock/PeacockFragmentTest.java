package com.cylara.nbctvapp.ui.peacock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.cylara.app.feature.vodplayer.tv.VodPlayerTVFeatureActivity;
import com.cylara.data.model.api.bff.PeacockNotification;
import com.cylara.data.model.api.bff.PeacockNotificationData;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.concurrent.atomic.AtomicBoolean;

import app.viewmodel.ViewModelFactoryProvider;
import app.vod.input.VodInputAnalyticsEmpty;
import app.vod.input.VodInputDetailsDefault;
import app.vod2.NavViewModel;
import kotlin.Unit;
import launcher.AppRun;
import standin.server.StandInServer;

/**
 * The Peacock upsell (job 23) where the VOD player opens it: the end card hands the BFF's Peacock notification
 * to the player's navigation view model, the player's navigator shows the upsell over the player (its feature
 * component on the root graph's PeacockFeatureDependencies), and "no thanks" (back) closes it and lets the end
 * card go on.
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
    public void thePlayersUpsellShowsTheNotificationAndBackClosesIt() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();
        Activity main = run.current();
        main.startActivity(VodPlayerTVFeatureActivity.Companion.newIntent(main,
                new VodInputDetailsDefault("9000205", VodInputAnalyticsEmpty.INSTANCE)));
        run.settleUntil(() -> run.current() instanceof VodPlayerTVFeatureActivity);
        Activity player = run.current();
        assertTrue("current: " + player, player instanceof VodPlayerTVFeatureActivity);

        PeacockNotificationData data = new PeacockNotificationData(null, "peacock-upsell", "Keep watching on Peacock",
                null, "Every season streams on Peacock.", null, null, null, null, null, null, null, null, "No Thanks");
        AtomicBoolean completed = new AtomicBoolean();
        NavViewModel navigation = new ViewModelProvider((FragmentActivity) player,
                ((ViewModelFactoryProvider) player).getViewModelFactory()).get(NavViewModel.class);
        navigation.showNotification(new PeacockNotification(data), null, () -> {
            completed.set(true);
            return Unit.INSTANCE;
        });
        // the navigator adds the screen half a second later
        run.settleUntil(() -> ((FragmentActivity) player).getSupportFragmentManager().findFragmentById(R.id.peacock_container) != null);

        Fragment upsell = ((FragmentActivity) player).getSupportFragmentManager().findFragmentById(R.id.peacock_container);
        assertTrue("fragment: " + upsell, upsell instanceof PeacockFragment);
        String tree = run.viewTree();
        assertTrue(tree, tree.contains("Keep watching on Peacock"));
        assertFalse(completed.get());

        player.onBackPressed();
        run.settleUntil(completed::get);
        assertTrue(completed.get());
        assertEquals(null, ((FragmentActivity) player).getSupportFragmentManager().findFragmentById(R.id.peacock_container));
    }
}
