package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.databinding3.ShowHomeTvBindingBase;
import app.torvalor.TorvaLorViewModel;
import com.cylara.showhome.tv.ShowHomeTVFeatureActivity;
import com.nbcu.tve.bravotv.androidtv.R;

import favorites.FavoriteLookup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import launcher.AppRun;
import standin.server.StandInServer;

/**
 * Continue watching / favorites: on a first start the home page asks the BFF for the user's interactions
 * (queries/userInteractions.query) and the tiles read their watch progress from the answer; on a show home, the
 * favorite button adds the show through the PARK user API (the page's favorite link) and a second click removes it
 * (the page's undo link).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FavoritesTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void theHomeReadsTheUserInteractionsAndTheShowHomeTogglesTheFavorite() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        AppRun run = new AppRun();
        run.start(launcher);
        run.settleUntil(() -> run.viewTree().contains("\"Latest Episodes\""));

        // the user's interactions: the progress of a watched episode, a favorite show
        assertNotNull(FavoriteLookup.getUserWatch("video-river-house-s2e5"));
        assertEquals(0.4f, FavoriteLookup.getUserWatch("video-river-house-s2e5").getPercentViewed(), 0.001f);
        assertEquals("kitchen-nights", FavoriteLookup.find("series-kitchen-nights").getUrlAlias());

        // the first tile opens its show's home
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // the show's page (its favorite state and the favorite request's links) loads off the main thread
        run.settleUntil(() -> run.current() instanceof ShowHomeTVFeatureActivity && ((FragmentActivity) run.current())
                .getSupportFragmentManager().findFragmentById(R.id.show_home_content) != null
                && run.viewTree().contains("\"Watch S2 E5\""));
        assertTrue(run.viewTree(), run.current() instanceof ShowHomeTVFeatureActivity);
        Fragment fragment = ((FragmentActivity) run.current()).getSupportFragmentManager()
                .findFragmentById(R.id.show_home_content);
        TorvaLorViewModel favorite = new ViewModelProvider(fragment).get(TorvaLorViewModel.class);
        assertFalse(favorite.isFavoriteLive().getValue());

        View button = ((ShowHomeTvBindingBase) DataBindingUtil.getBinding(fragment.requireView())).favoriteButton;
        button.performClick();
        // the user service answers off the main thread
        run.settleUntil(() -> Boolean.TRUE.equals(favorite.isFavoriteLive().getValue()));
        assertTrue(favorite.isFavoriteLive().getValue());

        button.performClick();
        run.settleUntil(() -> Boolean.FALSE.equals(favorite.isFavoriteLive().getValue()));
        assertFalse(favorite.isFavoriteLive().getValue());
    }
}
