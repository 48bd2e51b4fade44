package com.cylara.nbctvapp.ui.shows.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.cylara.showhome.tv.ShowHomeTVFeatureActivity;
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
 * Shows: from the start, the menu's Shows item opens the shows grid, which shows the networks, the categories and
 * the shows of the first category from the shows page of the stand-in BFF (stubs/standin/data/bff/page); choosing the
 * second network shows that network's categories and shows (stubs/standin/data/bff/brandTitleCategories), and choosing
 * the first again shows the app's own brand's (the same file for the brand bff_app_name names); the D-pad reaches the
 * shows, and a show opens its show home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ShowsFragmentTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void theMenuShowsItemOpensTheShowsGridFromTheBff() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();
        Activity activity = run.current();
        assertTrue("current: " + activity, activity instanceof MainActivity);

        activity.findViewById(R.id.shows).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // the page and the first category's shows load off the main thread
        run.settleUntil(() -> run.viewTree().contains("\"Harbor Lights\""));

        String tree = run.viewTree();
        assertTrue(tree, ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame) instanceof ShowsFragment);
        // the selected network, the other network tile's name, the categories of the page's links group and the shows
        // of the first one
        for (String text : new String[] {"Bravo", "Oxygen", "Drama", "Reality", "River House", "Harbor Lights"}) {
            assertTrue(tree, tree.contains("\"" + text + "\""));
        }

        // the second network (a lazy categories group of the page) loads its own categories and shows
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> run.viewTree().contains("\"Night Ledger\""));
        tree = run.viewTree();
        for (String text : new String[] {"Crime", "Mystery", "Night Ledger", "Lakeside Verdict"}) {
            assertTrue(tree, tree.contains("\"" + text + "\""));
        }

        // choosing the first network again loads the app's own brand's categories and shows (bff_app_name)
        run.press(KeyEvent.KEYCODE_DPAD_LEFT);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> run.viewTree().contains("\"Harbor Lights\""));
        tree = run.viewTree();
        for (String text : new String[] {"Drama", "Reality", "River House", "Harbor Lights"}) {
            assertTrue(tree, tree.contains("\"" + text + "\""));
        }

        // down to the categories, down to the shows: the first show has the focus, and it opens its show home
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(run.viewTree(), AppRun.withText(run.focused(), "River House") != null);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> run.current() instanceof ShowHomeTVFeatureActivity && run.viewTree().contains("\"Watch S2 E5\""));
        assertTrue(run.viewTree(), run.current() instanceof ShowHomeTVFeatureActivity);
    }
}
