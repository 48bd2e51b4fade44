/*
 * Shows an NBCDialog built from a DialogModel in a resumed FragmentActivity, then recreates the
 * activity as a configuration change would. The fragment manager restores saved fragments without
 * their constructor arguments, so the restored dialog has no model. The test expects no fragments
 * at all afterwards: the dialog must go away rather than appear empty.
 */
package com.cylara.commonui.dialog;

import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.cylara.logic.model.DialogModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NBCDialogTest {

    @Test
    public void aDialogRebuiltWithoutItsModelIsNotShownBlank() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        new NBCDialog(new DialogModel("Exit", "Leave the app?", "No", "Yes", null))
                .show(controller.get().getSupportFragmentManager(), "dialog");
        // show() commits asynchronously, and idling the main looper runs that transaction so the
        // dialog is really added before recreation.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys and rebuilds the activity, and the new fragment manager brings back
        // the saved fragments.
        controller.recreate();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // An empty fragment list means the restored dialog removed itself, and that nothing else
        // was left behind.
        assertTrue(controller.get().getSupportFragmentManager().getFragments().isEmpty());
    }
}
