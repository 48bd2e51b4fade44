package app.playback3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.core.manager.NavigationManager;
import app.retry.ErrorState;
import app.torvalor.ShowHomeViewModel;
import com.cylara.showhome.tv.ShowHomeTVFragment;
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
 * The app's BFF data manager as the screens use it from the start: a grid's next page comes from the paginated
 * component its moreItems names (parsed into the grid's section type), and a page the BFF answers with an error
 * reaches the screen's view model as the page's error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DataManagerImplTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    private static AppRun startApp() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();
        assertTrue("current: " + run.current(), run.current() instanceof MainActivity);
        return run;
    }

    @Test
    public void theShowsGridLoadsItsNextPageFromThePaginatedComponent() throws Exception {
        AppRun run = startApp();
        Activity activity = run.current();
        activity.findViewById(R.id.shows).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // the pages load off the main thread
        run.settleUntil(() -> run.viewTree().contains("\"Night Shift Diaries\""));

        String tree = run.viewTree();
        // the first page of the Drama grid, then the page its moreItems names (stand-in bff/paginatedComponent)
        for (String text : new String[] {"River House", "Harbor Lights", "Silver Coast", "Night Shift Diaries"}) {
            assertTrue(tree, tree.contains("\"" + text + "\""));
        }
    }

    @Test
    public void aShowTheBffAnswersWithAnErrorFailsItsPage() throws Exception {
        AppRun run = startApp();
        run.current().startActivity(NavigationManager.getInstance().getFeatureIntentBuilder().createUrlIntent("no-such-show"));
        // the page's answer comes off the main thread
        run.settleUntil(() -> {
            Fragment shown = ((FragmentActivity) run.current()).getSupportFragmentManager().findFragmentById(R.id.show_home_content);
            return shown instanceof ShowHomeTVFragment && shown.isResumed()
                    && new ViewModelProvider(shown).get(ShowHomeViewModel.class).getErrorState().getValue() != null;
        });

        String tree = run.viewTree();
        Fragment fragment = ((FragmentActivity) run.current()).getSupportFragmentManager()
                .findFragmentById(R.id.show_home_content);
        assertTrue(tree, fragment instanceof ShowHomeTVFragment);
        // The BFF's answer (no page, a GraphQL error) fails the page's load: the screen's error names the page.
        ErrorState error = new ViewModelProvider(fragment).get(ShowHomeViewModel.class).getErrorState().getValue();
        assertNotNull(tree, error);
        assertEquals("no-such-show", error.getSource());
    }
}
