package com.cylara.app.feature.viewall.tv.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import launcher.AppRun;
import standin.server.StandInServer;

/**
 * View all: the app started with a replays link (as from the launcher with a deep link) opens the home, whose page
 * hands the link's page to the view-all screen; it asks the replays indexes (on the PARK base URL's host) for its
 * date filters and its tiles and shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ViewAllTVFragmentTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void theReplaysLinkOpensTheViewAllScreenWithItsFiltersAndTiles() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("bravotv://replays"));
        AppRun run = new AppRun();
        // the replays' day is yesterday (UTC) of when they were asked
        SimpleDateFormat day = new SimpleDateFormat("EEE, MMM d", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        String yesterday = day.format(System.currentTimeMillis() - 86400_000L);
        run.start(intent);
        run.settleUntil(() -> run.viewTree().contains("\"Autumn Regatta\""));

        assertTrue(((FragmentActivity) run.current()).getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame) instanceof ViewAllTVFragment);
        String tree = run.viewTree();
        for (String text : new String[] {yesterday, "Premier Rowing", "River Cup Final", "Harbor Sailing", "Autumn Regatta"}) {
            assertTrue(tree, tree.contains("\"" + text + "\""));
        }
        // Tiles came: the empty-state message and the loading dots are hidden.
        assertFalse(tree, tree.contains("View all error message format"));
        assertFalse(tree, tree.contains("ThreeDotLoadingView"));
    }
}
