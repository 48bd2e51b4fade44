package com.cylara.showhome.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.core.manager.NavigationManager;
import app.retry.ErrorState;
import app.torvalor.ShowHomeViewModel;
import app.torvalor.TorvaLorViewModel;
import com.cylara.app.feature.vodplayer.tv.VodPlayerTVFeatureActivity;
import app.databinding2.GradientDescriptionBinding;
import com.cylara.nbctvapp.activity.AboutActivity;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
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
 * Show home: from the main screen, a show's URL alias (the intent a show tile's call to action builds through the
 * navigation manager) opens the show home screen, whose graph loads the show's page from the stand-in BFF; an episode
 * tile opens the player, and an alias the BFF doesn't know shows the show home's error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ShowHomeTVFeatureActivityTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void aShowAliasOpensTheShowHomeWithItsPage() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();
        Activity main = run.current();
        assertTrue("current: " + main, main instanceof MainActivity);

        main.startActivity(NavigationManager.getInstance().getFeatureIntentBuilder().createUrlIntent("river-house"));
        // the show's page loads off the main thread
        run.settleUntil(() -> run.current() instanceof ShowHomeTVFeatureActivity && run.viewTree().contains("\"The Storm\""));

        Activity activity = run.current();
        assertTrue("current: " + activity, activity instanceof ShowHomeTVFeatureActivity);
        Fragment fragment = ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.show_home_content);
        assertTrue("fragment: " + fragment, fragment instanceof ShowHomeTVFragment);
        // The loaded page's title image (its metadata's short title) reaches the screen's view model.
        assertEquals("images/river-house-title.png",
                new ViewModelProvider(fragment).get(TorvaLorViewModel.class).getTitleLive().getValue());
        // The page's hero: its call-to-action buttons show the primary and secondary CTA texts.
        String tree = run.viewTree();
        assertTrue(tree, tree.contains("\"Watch S2 E5\"") && tree.contains("\"Trailer\""));
        // The page's row: its title and its episode tiles.
        assertTrue(tree, tree.contains("\"Season 2\"") && tree.contains("\"The Storm\""));

        // The About button opens the show's About screen: its title, and its synopsis under it.
        new ViewModelProvider(fragment).get(TorvaLorViewModel.class).onAboutClick();
        run.settleUntil(() -> run.current() instanceof AboutActivity);
        GradientDescriptionBinding about = DataBindingUtil.getBinding(
                ((ViewGroup) run.current().findViewById(android.R.id.content)).getChildAt(0));
        TextView synopsis = (TextView) about.scrollView.getChildAt(0);
        assertEquals("River House", about.titleView.getText().toString());
        assertEquals("Six friends share a house on the river for one summer.", synopsis.getText().toString());
        int[] title = new int[2];
        int[] under = new int[2];
        about.titleView.getLocationInWindow(title);
        synopsis.getLocationInWindow(under);
        assertTrue(under[1] >= title[1] + about.titleView.getHeight());
        // BACK returns to the show home
        run.press(KeyEvent.KEYCODE_BACK);
        assertSame(activity, run.current());

        // Down to the row's first episode; its click opens the episode in the player.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> run.current() instanceof VodPlayerTVFeatureActivity);
        assertTrue("current: " + run.current(), run.current() instanceof VodPlayerTVFeatureActivity);
    }

    @Test
    public void anUnknownShowShowsTheShowHomesError() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();
        run.current().startActivity(NavigationManager.getInstance().getFeatureIntentBuilder().createUrlIntent("no-such-show"));
        run.settleUntil(() -> run.current() instanceof ShowHomeTVFeatureActivity && errorOf(run) != null);

        // The stand-in BFF has no page of that alias: the page's error reaches the screen's error state and view.
        ErrorState error = errorOf(run);
        assertTrue("error: " + error, error != null && "no-such-show".equals(error.getSource()));
        assertTrue(run.viewTree(), run.viewTree().contains("\"Error\""));
    }

    private static ErrorState errorOf(AppRun run) {
        if (!(run.current() instanceof ShowHomeTVFeatureActivity)) {
            return null;
        }
        return new ViewModelProvider((FragmentActivity) run.current()).get(ShowHomeViewModel.class).getErrorState().getValue();
    }
}
