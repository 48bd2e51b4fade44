/*
 * Launches the app from its package launch intent and shows UpcomingLiveModalDialog over the
 * current activity. The event starts three hours and thirty seconds from now. Once the dialog's
 * view exists, the test reads its data binding. It checks that the TV layout has no close button,
 * and checks the description, the hours field and the visible call-to-action.
 */
package com.cylara.upcoming_live_modal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.cylara.upcoming_live_modal.databinding.UpcomingLiveModalBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.resources19.UpcomingModalInput;
import launcher.AppRun;
import standin.server.StandInServer;

/**
 * The upcoming-live modal over the main screen, opened as the live, home and search routers open it: on a TV it
 * inflates the TV variant (no close button) and shows the event and its countdown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class UpcomingLiveModalDialogTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void theModalShowsTheEventAndItsCountdownOnTheTv() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        AppRun run = new AppRun();
        run.start(intent);
        run.awaitHandOn(intent);

        // Start time is now plus 10,800,000 ms plus 30,000 ms, 3 h 0 min 30 s ahead. The extra 30
        // s keeps the hours at 3 despite the time that passes before the countdown is drawn, and
        // the field shows "03".
        UpcomingModalInput input = new UpcomingModalInput("Days", "Hours", "Minutes", "The Final", "Live at eight",
                "Watch", "Dismiss", System.currentTimeMillis() + 3 * 3600_000L + 30_000L, 5, "images/final.jpg",
                false, null);
        UpcomingLiveModalDialog dialog = UpcomingLiveModalDialog.Companion.newInstance(input);
        // The listener's callbacks are left empty, because the test only reads the dialog's views.
        dialog.showDialog(((FragmentActivity) run.current()).getSupportFragmentManager(), new UpcomingLiveModalListener() {
            @Override public void onCountdownComplete() { }
            @Override public void onPrimaryAction() { }
            @Override public void dismiss() { }
            @Override public void onDialogShown() { }
        });
        // Waits for the dialog's view, which exists only after the fragment manager has run the
        // show.
        run.settleUntil(() -> dialog.getView() != null);

        UpcomingLiveModalBinding binding = DataBindingUtil.getBinding(dialog.requireView());
        // The binding's closeButton is null because the TV variant of the layout has no such view.
        assertNull(binding.closeButton);
        assertEquals("Live at eight", binding.eventDescription.getText().toString());
        assertEquals("03", binding.hoursValue.getText().toString());
        assertEquals(View.VISIBLE, binding.ctaButton.getVisibility());
    }
}
