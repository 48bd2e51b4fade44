package com.cylara.nbctvapp.ui.regcode.view;

import static launcher.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import launcher.AppRun;
import standin.server.StandInServer;
import standin.signin.SignInStandIn;

/**
 * The profile page's TV provider link opens the registration code screen with the code of the
 * pay-TV sign-in service; once the code is entered on the provider's site (the second screen), the
 * device is signed in and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RegCodeActivityTest {

    private SignInStandIn signIn;

    @After
    public void stopServers() {
        StandInServer.stopDefault();
        if (signIn != null) {
            signIn.stop();
        }
    }

    @Test
    public void theProviderLinkShowsTheServiceCodeAndSignsInOnceItIsEntered() throws Exception {
        StandInServer.startDefault();
        // The bundled player config's sign-in module is on 127.0.0.1:8766; the device trusts its certificate.
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo").start(8766);
        SignInStandIn.trustOnThisDevice();

        AppRun run = new AppRun();
        run.startApp();
        Activity main = run.current();
        main.findViewById(R.id.more).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settle(3000);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        withText(main.getWindow().getDecorView(), main.getString(R.string.link)).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);

        Activity regCode = run.current();
        assertTrue("current: " + regCode, regCode instanceof RegCodeActivity);
        RegCodeViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) regCode).get(RegCodeViewModel.class);
        // the code comes from the sign-in service and reaches the screen off the main thread
        run.settleUntil(() -> viewModel.getRegCode() != null && run.viewTree().contains("\"" + viewModel.getRegCode() + "\""));
        String code = viewModel.getRegCode();
        assertTrue(run.viewTree(), code != null && code.length() == 6 && run.viewTree().contains("\"" + code + "\""));

        activate(code);
        // The screen's poll (the module's poll interval, 5 s) sees the sign-in.
        run.settleUntil(regCode::isFinishing);
        assertTrue(CloudPathManager.getInstance().getAuthManager().isAuthenticated());
        assertTrue(regCode.isFinishing());
    }

    /** The user enters the code on the provider's site (the stand-in's second-screen step). */
    private void activate(String code) throws Exception {
        HttpsURLConnection connection = (HttpsURLConnection) new URL("https://" + signIn.hostAndPort() + "/api/v1/activate").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("code=" + code + "&mvpd=StandInCable&ttlSeconds=3600").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

}
