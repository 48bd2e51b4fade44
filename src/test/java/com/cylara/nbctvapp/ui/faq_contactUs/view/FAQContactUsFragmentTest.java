/*
 * Walks the app on a TV-shaped Robolectric screen from the MORE menu to its FAQ entry by D-pad
 * presses. It then checks that the content frame holds FAQContactUsFragment and that the view tree
 * shows a support id cut from the current mParticle user id. StandInServer and MParticleStandIn
 * must be running, and the default HTTPS socket factory set, before startApp, so the app's first
 * requests reach them; stopServers undoes both after each test.
 */
package com.cylara.nbctvapp.ui.faq_contactUs.view;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.mparticle.MParticle;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import javax.net.ssl.HttpsURLConnection;

import launcher.AppRun;
import standin.mparticle.MParticleStandIn;
import standin.server.StandInServer;
import standin.signin.SignInStandIn;

/** MORE's FAQ entry opens the FAQ page, which shows the device's support id (the start of its mParticle user id). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class FAQContactUsFragmentTest {

    @After
    public void stopServers() {
        StandInServer.stopDefault();
        MParticleStandIn.stopDefault();
    }

    @Test
    public void theFaqEntryOfMoreShowsTheSupportId() throws Exception {
        StandInServer.startDefault();
        MParticleStandIn.startDefault();
        // the device trusts the stand-ins' certificate
        HttpsURLConnection.setDefaultSSLSocketFactory(SignInStandIn.trustingContext().getSocketFactory());
        AppRun run = new AppRun();
        run.startApp();

        Activity main = run.current();
        main.findViewById(R.id.more).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // Lets the MORE page settle, so the two RIGHT presses below count from its first entry.
        run.settle(3000);
        // profile, language, FAQ
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);

        String tree = run.viewTree();
        Object content = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // The view tree is the failure message, so a wrong page prints what was on screen.
        assertTrue(tree, content instanceof FAQContactUsFragment);
        String userId = String.valueOf(MParticle.getInstance().Identity().getCurrentUser().getId());
        // Negative ids keep one more character for the minus sign, so "-1234567890123" gives
        // "-1234567890" and "9876543210987" gives "9876543210".
        String supportId = userId.substring(0, userId.startsWith("-") ? 11 : 10);
        // The quotes require the id as a whole quoted text in the dump, not inside a longer one.
        assertTrue(tree, tree.contains("\"" + supportId + "\""));
    }
}
