/*
 * Three TV-screen tests of the NBC profile page. The first walks from MORE to the profile and
 * checks its title and that, signed out, it has two buttons. The second shows an NBCDialogTv
 * directly and checks its texts and that its confirm button reaches the confirm callback. The
 * third signs in by posting the IDM pairing code to /idm/activate, checks the page's mail, and
 * signs out through its dialog. Each test starts StandInServer itself; stopServer stops it,
 * MParticleStandIn and any SignInStandIn, so no server outlives its test.
 */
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
import standin.mparticle.MParticleStandIn;
import standin.server.IdmStandIn;
import standin.server.StandInServer;
import standin.signin.SignInStandIn;

/** MORE's first entry opens the NBC profile page, which the main screen titles as the profile. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MyProfileFragmentTest {

    /**
     * Set only by the signed-in test; it stays null in the others, which is why stopServer checks
     * it before stopping.
     */
    private SignInStandIn signIn;

    @After
    public void stopServer() {
        StandInServer.stopDefault();
        MParticleStandIn.stopDefault();
        if (signIn != null) {
            signIn.stop();
        }
    }

    @Test
    public void theProfileEntryOfMoreOpensTheProfilePage() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();

        Activity main = run.current();
        main.findViewById(R.id.more).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // Gives the MORE list time to load before the press lands on its focused first entry.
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
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals but must still record the press.
        final boolean[] confirmed = {false};
        com.cylara.logic.model.DialogModel model = new com.cylara.logic.model.DialogModel("Sign out?", "Message",
                "Cancel", "Log out", new com.cylara.logic.model.DialogModel.DialogCallback() {
                    @Override public void nbcDialogCancelCallback() { }
                    @Override public void nbcDialogConfirmCallback() { confirmed[0] = true; }
                });
        com.cylara.nbctvapp.ui.dialog.NBCDialogTv dialog = new com.cylara.nbctvapp.ui.dialog.NBCDialogTv(model);
        dialog.show(((FragmentActivity) run.current()).getSupportFragmentManager(), "SIGN_OUT_TAG");
        // show commits the fragment transaction asynchronously, so the dialog's view exists only
        // after the looper has run.
        run.settleUntil(() -> dialog.getView() != null && AppRun.withText(dialog.getView(), "Log out") != null);

        android.view.View root = dialog.getView();
        assertTrue(AppRun.withText(root, "Sign out?") != null && AppRun.withText(root, "Cancel") != null);
        // performClick calls the button's listener directly, with no focus or key event;
        // confirmed[0] is set by the time it returns.
        root.findViewById(R.id.dialog_confirm_button).performClick();
        assertTrue(confirmed[0]);
    }

    @Test
    public void signedInTheProfileShowsItsMailAndSignsOutFromItsDialog() throws Exception {
        IdmStandIn idm = IdmStandIn.install(StandInServer.startDefault());
        MParticleStandIn.startDefault();
        // The provider is registered for "bravo" only; the sign-in below names no provider.
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo").start(8766);
        SignInStandIn.trustOnThisDevice();
        AppRun run = new AppRun();
        run.startApp();
        Activity main = run.current();
        main.findViewById(R.id.more).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settle(3000);
        // The first press opens the profile page. The second presses its focused button, whose
        // code request to IdmStandIn is what makes pairing() non-null.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> idm.pairing() != null);
        // Posts the form a user would send from the profile site, with the pairing's idmcode, so
        // the app's poll sees the code activated.
        java.net.HttpURLConnection site = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:" + StandInServer.PORT + "/idm/activate").openConnection();
        site.setRequestMethod("POST");
        site.setDoOutput(true);
        site.getOutputStream().write(("code=" + idm.pairing().get("idmcode").getAsString()
                + "&mail=viewer@example.com").getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Asking for the response code sends the request; any answer but 200 means IdmStandIn
        // rejected the code.
        assertEquals(200, site.getResponseCode());

        // the code screen closes back to the profile, which shows the profile's mail and its sign-out
        String signOut = main.getString(R.string.sign_out);
        // Waits until the code screen has closed back to main and the page has redrawn with its
        // sign-out button.
        run.settleUntil(() -> run.current() == main && AppRun.withText(main.getWindow().getDecorView(), signOut) != null);
        android.view.View page = main.findViewById(R.id.contentFrame);
        assertTrue(run.viewTree(), AppRun.withText(page, "viewer@example.com") != null);
        // Signed in, the page no longer offers "Sign in".
        assertTrue(run.viewTree(), AppRun.withText(page, "Sign in") == null);

        AppRun.withText(page, signOut).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(run.viewTree(), run.dialog() != null
                && AppRun.withText(run.dialog().getWindow().getDecorView(), main.getString(R.string.sign_out_dialogue)) != null);
        // the dialog's first button, which has the focus, signs out
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // Signing out is seen when the dialog has gone and "Sign in" is back on the page.
        run.settleUntil(() -> run.dialog() == null && AppRun.withText(page, "Sign in") != null);
        // NBCAuthManager holds the sign-in state, so this checks the sign-out itself and not just
        // the page.
        assertTrue(!com.cylara.authentication.managers.NBCAuthManager.getInstance().isSignedIn());
        assertTrue(run.viewTree(), AppRun.withText(page, signOut) == null);
    }
}
