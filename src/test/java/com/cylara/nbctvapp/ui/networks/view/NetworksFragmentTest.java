package com.cylara.nbctvapp.ui.networks.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.leanback.widget.VerticalGridView;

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

/** Networks: from the start, the menu's Networks item opens the networks grid with the brands of the stand-in BFF's networks page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NetworksFragmentTest {

    @After
    public void stopServer() {
        // Runs after every test, even one that failed, so the server started in the test does not
        // outlive it.
        StandInServer.stopDefault();
    }

    @Test
    public void theMenuNetworksItemOpensTheNetworksGridFromTheBff() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();
        Activity activity = run.current();
        assertTrue("current: " + activity, activity instanceof MainActivity);

        // The key press acts on whichever view has the focus, so the focus must be on the networks
        // item before pressing center.
        activity.findViewById(R.id.networks).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // the page loads off the main thread
        run.settleUntil(() -> {
            // The grid may not exist yet, may have no adapter yet, or may have an empty adapter,
            // so all three are checked before the wait ends.
            VerticalGridView grid = findGrid(activity.findViewById(R.id.contentFrame));
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0;
        });

        // The view tree is captured once and used as the message of each assertion, so a failure
        // shows the screen as it was.
        String tree = run.viewTree();
        assertTrue(tree, ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame) instanceof NetworksFragment);
        // the networks page's grid holds its three brands
        VerticalGridView grid = findGrid(activity.findViewById(R.id.contentFrame));
        assertEquals(tree, 3, grid.getAdapter().getItemCount());
    }

    /**
     * Depth-first search in child order: a grid is returned without searching its children, the
     * first match wins, and null means no grid was found.
     */
    private static VerticalGridView findGrid(View view) {
        if (view instanceof VerticalGridView) {
            return (VerticalGridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VerticalGridView grid = findGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }
}
