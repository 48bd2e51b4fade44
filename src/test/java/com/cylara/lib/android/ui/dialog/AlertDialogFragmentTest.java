/*
 * Shows an AlertDialogFragment on a Robolectric FragmentActivity, recreates the activity, and then
 * clicks the positive button of the restored dialog. This checks that the positive callback given
 * to show still runs, and that it runs with the dialog's code 1.
 */
package com.cylara.lib.android.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.DialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlertDialogFragmentTest {

    @Test
    public void activityCallbacksStillRunAfterRecreation() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // A one-element array lets the lambda record the code it gets, because a captured local
        // must be effectively final; 0 means the callback never ran.
        int[] positiveCode = {0};
        new AlertDialogFragment.Builder(controller.get())
                .setTitle(android.R.string.dialog_alert_title)
                .setTextPositive(android.R.string.ok)
                .show(1, controller.get(),
                        (code, payload) -> { positiveCode[0] = code; return Unit.INSTANCE; },
                        (code, payload) -> Unit.INSTANCE);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Recreation destroys and rebuilds the activity, so the dialog comes back through the
        // fragment manager; the idle after it lets that restore finish before the view is looked
        // up.
        controller.recreate();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The restored dialog is taken as the first fragment, and the data binding of its view
        // gives the positive button.
        Fragment dialog = controller.get().getSupportFragmentManager().getFragments().get(0);
        DialogBinding binding = DataBindingUtil.getBinding(dialog.requireView());
        binding.positiveButton.performClick();

        assertEquals(1, positiveCode[0]);
    }
}
