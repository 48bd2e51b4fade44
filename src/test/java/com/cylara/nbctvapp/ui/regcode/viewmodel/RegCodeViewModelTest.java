package com.cylara.nbctvapp.ui.regcode.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.nbctvapp.ui.regcode.view.RegCodeActivity;
import com.google.gson.JsonObject;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;


import launcher.AppRun;
import standin.mparticle.MParticleStandIn;
import standin.server.IdmStandIn;
import standin.server.StandInServer;
import standin.signin.SignInStandIn;

/**
 * The profile page's NBC sign-in opens the registration code screen with the NBC profile code (the IDM's), which it
 * registers at the activation service; once the code is entered on the profile site, the screen's poll signs the
 * profile in and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RegCodeViewModelTest {

    private SignInStandIn signIn;

    @After
    public void stopServers() {
        StandInServer.stopDefault();
        MParticleStandIn.stopDefault();
        if (signIn != null) {
            signIn.stop();
        }
    }

    @Test
    public void theNbcSignInShowsTheProfileCodeAndSignsTheProfileInOnceItIsEntered() throws Exception {
        IdmStandIn idm = IdmStandIn.install(StandInServer.startDefault());
        MParticleStandIn.startDefault();
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo").start(8766);
        SignInStandIn.trustOnThisDevice();

        AppRun run = new AppRun();
        run.startApp();
        Activity main = run.current();
        main.findViewById(R.id.more).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settle(3000);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // signed out, the profile page's focus is on its NBC sign-in
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);

        Activity regCode = run.current();
        assertTrue("current: " + regCode, regCode instanceof RegCodeActivity);
        assertEquals("nbcFirst", regCode.getIntent().getStringExtra("coming_from"));
        RegCodeViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) regCode).get(RegCodeViewModel.class);
        // the codes are paired at the IDM, and its answer reaches the screen, off the main thread
        run.settleUntil(() -> idm.pairing() != null && idm.pairing().has("acode") && viewModel.getRegCode() != null
                && run.viewTree().contains("\"" + viewModel.getRegCode() + "\""));
        JsonObject pairing = idm.pairing();
        assertNotNull("the codes were paired", pairing);
        String code = pairing.get("idmcode").getAsString();
        assertEquals(code, viewModel.getRegCode());
        assertTrue(run.viewTree(), run.viewTree().contains("\"" + code + "\""));

        enterOnProfileSite(code);
        // the screen polls the IDM every idm_polling seconds (10 by default)
        run.settleUntil(regCode::isFinishing);
        assertTrue(NBCAuthManager.getInstance().isSignedIn());
        assertTrue(regCode.isFinishing());
        // the window goes back to where the sign-in started
        assertSame(main, run.current());
    }

    private static void enterOnProfileSite(String code) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + StandInServer.PORT + "/idm/activate").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("code=" + code + "&mail=viewer@example.com").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }
}
