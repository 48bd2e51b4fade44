package com.cylara.nbctvapp.ui.myprofile.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import launcher.AppRun;
import standin.server.StandInServer;

/** MORE's first entry opens the NBC profile page, which the main screen titles as the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MyProfileFragmentTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void theProfileEntryOfMoreOpensTheProfilePage() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();

        Activity main = run.current();
        main.findViewById(R.id.more).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settle(3000);
        // The profile is the list's first entry, which holds the focus.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);

        Fragment content = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue("content: " + content, content instanceof MyProfileFragment);
        assertEquals(run.viewTree(), main.getString(R.string.settings_my_profile),
                String.valueOf(((TextView) main.findViewById(R.id.settings_title)).getText()));
        // Signed out, the page shows two buttons only: the NBC sign-in and the provider link.
        assertEquals(run.viewTree(), 2, run.viewTree().split("AppCompatButton").length - 1);
    }

    @Test
    public void theTvDialogShowsItsWordsAndItsButtonsCallBack() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();
        final boolean[] confirmed = {false};
        com.cylara.logic.model.DialogModel model = new com.cylara.logic.model.DialogModel("Sign out?", "Message",
                "Cancel", "Log out", new com.cylara.logic.model.DialogModel.DialogCallback() {
                    @Override public void nbcDialogCancelCallback() { }
                    @Override public void nbcDialogConfirmCallback() { confirmed[0] = true; }
                });
        com.cylara.nbctvapp.ui.dialog.NBCDialogTv dialog = new com.cylara.nbctvapp.ui.dialog.NBCDialogTv(model);
        dialog.show(((FragmentActivity) run.current()).getSupportFragmentManager(), "SIGN_OUT_TAG");
        run.settleUntil(() -> dialog.getView() != null && AppRun.withText(dialog.getView(), "Log out") != null);

        android.view.View root = dialog.getView();
        assertTrue(AppRun.withText(root, "Sign out?") != null && AppRun.withText(root, "Cancel") != null);
        root.findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(confirmed[0]);
    }
}
