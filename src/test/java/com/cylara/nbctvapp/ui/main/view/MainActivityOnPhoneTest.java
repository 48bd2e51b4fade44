package com.cylara.nbctvapp.ui.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.nbctvapp.ui.regcode.view.RegCodeActivity;
import com.cylara.showhome.tv.ShowHomeTVFeatureActivity;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import launcher.AppRun;
import standin.server.StandInServer;

/**
 * The app on a phone of 360 by 740 dp, walked by touch from its first screen: the lead's Watch Now, each menu page,
 * the More page's profile card with its sign-in and its language card with its dialog, and the last shelf's tile.
 * Each control touched has a size and lies on the screen (a row or list that runs past the edge is swiped first), and
 * its touch opens what its code says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-port-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MainActivityOnPhoneTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void eachWayInFromTheFirstScreenIsOnTheScreenAndOpensByTouch() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        AppRun run = new AppRun().onPhone();
        run.start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        run.settleUntil(() -> shown(run, "Watch Now") != null);

        touch(run, shown(run, "Watch Now"));
        run.settleUntil(() -> run.current() instanceof ShowHomeTVFeatureActivity);
        assertTrue(run.current().toString(), run.current() instanceof ShowHomeTVFeatureActivity);
        run.press(KeyEvent.KEYCODE_BACK);

        // each page of the menu; the search page hides the menu, and BACK leaves it for the home, menu and all
        int[] menu = {R.id.shows, R.id.live, R.id.networks, R.id.more, R.id.peacock, R.id.search, R.id.home};
        String[] pages = {"ShowsFragment", "LivePlayerFragment", "NetworksFragment", "SettingsFragment",
            "BriveTecTvFragment", "TVSearchFragment", "HomeFragment"};
        for (int i = 0; i < menu.length; i++) {
            if (menu[i] == R.id.home) {
                run.press(KeyEvent.KEYCODE_BACK);
            }
            touch(run, run.current().findViewById(menu[i]));
            assertEquals(pages[i], page(run));
            if (menu[i] == R.id.more) {
                // the profile card, and its sign-in: the code screen
                touch(run, (View) shown(run, "My profile").getParent());
                touch(run, shown(run, "Sign in"));
                assertTrue(run.current().toString(), run.current() instanceof RegCodeActivity);
                run.press(KeyEvent.KEYCODE_BACK);
                run.press(KeyEvent.KEYCODE_BACK);
                // the language card, and the dialog that asks before the language changes
                touch(run, (View) shown(run, "App language").getParent());
                touch(run, shown(run, "Spanish"));
                assertTrue(run.viewTree(), run.dialog() != null);
                touch(run, AppRun.withText(run.dialog().getWindow().getDecorView(), "Cancel"));
                assertTrue(run.viewTree(), run.dialog() == null);
                run.press(KeyEvent.KEYCODE_BACK);
            }
        }

        // the first tile of the last shelf, which a swipe up the shelves' list brings: a show's tile opens its show
        View shelves = shown(run, "Latest Episodes");
        while (!(shelves instanceof RecyclerView)) {
            shelves = (View) shelves.getParent();
        }
        if (shown(run, "Popular Shows") == null) {
            run.swipe(shelves, 0, -120);
        }
        View lastShelf = (View) shown(run, "Popular Shows").getParent();
        touch(run, ((ViewGroup) lastShelf.findViewById(R.id.categoryItemListRecyclerView)).getChildAt(0));
        run.settleUntil(() -> run.current() instanceof ShowHomeTVFeatureActivity);
        assertTrue(run.current().toString(), run.current() instanceof ShowHomeTVFeatureActivity);
    }

    private static View shown(AppRun run, String text) {
        return AppRun.withText(run.current().getWindow().getDecorView(), text);
    }

    private static String page(AppRun run) {
        return ((FragmentActivity) run.current()).getSupportFragmentManager().findFragmentById(R.id.contentFrame)
                .getClass().getSimpleName();
    }

    /**
     * Touches the control once it is on the screen: where it lies past the side or the bottom of a row or list that
     * scrolls, the row or list (where it shows) is swiped that way first, as a thumb does. Fails when the control has
     * no size or its middle stays off the screen.
     */
    private static void touch(AppRun run, View control) throws ClassNotFoundException {
        View screen = control.getRootView();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        for (int swipe = 0; swipe < 3; swipe++) {
            int dx = offBy(at[0], control.getWidth(), screen.getWidth());
            int dy = offBy(at[1], control.getHeight(), screen.getHeight());
            if (dx == 0 && dy == 0) {
                break;
            }
            View row = (View) control.getParent();
            while (!row.getGlobalVisibleRect(new Rect())) {
                row = (View) row.getParent();
            }
            run.swipe(row, dx, dy);
            control.getLocationInWindow(at);
        }
        String where = control + " at " + at[0] + "," + at[1] + " of " + screen.getWidth() + "x" + screen.getHeight();
        assertTrue(where + " has no size", control.getWidth() > 0 && control.getHeight() > 0);
        // a touch goes to its middle, which lies on the screen (its list may cut a few pixels off its edge)
        int middleX = at[0] + control.getWidth() / 2;
        int middleY = at[1] + control.getHeight() / 2;
        assertTrue(where + " is off the screen",
                middleX >= 0 && middleY >= 0 && middleX < screen.getWidth() && middleY < screen.getHeight());
        run.tap(control);
    }

    /** How far a swipe moves a view that starts at start and runs for size to come within the screen's length, or 0. */
    private static int offBy(int start, int size, int length) {
        return start < 0 ? 16 - start : start + size > length ? length - start - size - 16 : 0;
    }
}
