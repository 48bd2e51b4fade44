package com.cylara.nbctvapp.ui.player.live.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.cylara.data.model.api.bff.GuideProgramItem;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import launcher.AppRun;
import livetv.TvLivePlayerViewModel;
import standin.server.StandInServer;

/**
 * Live: from the start, the menu's Live item opens the live player, whose guide shows the time slots, the channels
 * and their programs from the live schedule of the stand-in BFF (stubs/standin/data/bff/page/default.json);
 * choosing a program selects its channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LivePlayerFragmentTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void theMenuLiveItemShowsTheGuideAndAProgramSelectsItsChannel() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        AppRun run = new AppRun();
        run.start(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        run.settle(10000);
        Activity activity = run.current();
        assertTrue("current: " + activity, activity instanceof MainActivity);

        activity.findViewById(R.id.live).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settle(5000);

        String tree = run.viewTree();
        Object fragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue(tree, fragment instanceof LivePlayerFragment);
        for (String text : new String[] {"8:00 PM", "9:30 PM", "River House", "Kitchen Nights", "Cold Files"}) {
            assertTrue(tree, tree.contains("\"" + text + "\""));
        }

        // the second channel's program
        View cell = withText(activity.getWindow().getDecorView(), "Cold Files");
        while (cell != null && !cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        assertNotNull(tree, cell);
        cell.requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);

        // the fragment's own view model (the provider hands back the one the fragment made)
        TvLivePlayerViewModel viewModel = new ViewModelProvider((LivePlayerFragment) fragment).get(TvLivePlayerViewModel.class);
        GuideProgramItem selected = viewModel.getGuideEvents().getGuideData().getValue();
        assertEquals("Cold Files", selected.getData().getProgramTitle());
        assertEquals("oxygen", viewModel.getPlayerData().getChannelId());
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
