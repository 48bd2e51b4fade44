package com.cylara.nbctvapp.ui.identity.fork.view;

import static launcher.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.nbctvapp.ui.identity.mvpd.view.TvMvpdAuthActivity;
import com.cylara.nbctvapp.ui.regcode.view.RegCodeActivity;
import com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel;
import com.mparticle.MParticle;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
 * Signed out, a live program opens the fork (TV provider or NBC profile first); on an Android TV device the
 * TV provider answer opens the registration code screen for the provider, as a provider chosen in the TV provider
 * picker does; the profile's code shown there, entered on the profile site, signs the paired provider in and the
 * picker closes. Each screen must be declared in the manifest (as a device requires: an undeclared one fails to start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ForkParentActivityTest {

    private SignInStandIn signIn;
    private boolean signedIn;

    @Before
    public void startAnalytics() throws Exception {
        // the analytics user (mParticle's identity), which the code screen names, is made once, by the first test's app
        MParticleStandIn.startDefault();
    }

    @After
    public void stopServers() {
        if (signedIn) {
            // the process (and its sign-in state) stays for the next test: signed out again
            CloudPathManager.getInstance().getAuthManager().updateAuthState(null, null, null);
            NBCAuthManager.getInstance().logout(null);
        }
        StandInServer.stopDefault();
        MParticleStandIn.stopDefault();
        if (signIn != null) {
            signIn.stop();
        }
    }

    @Test
    public void aSignedOutLiveProgramAsksTheForkAndTheProviderAnswerOpensTheCodeScreen() throws Exception {
        StandInServer.startDefault();
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo", "oxygen").start(8766);
        SignInStandIn.trustOnThisDevice();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppRun run = new AppRun();
        run.startApp();
        Activity main = run.current();
        main.findViewById(R.id.live).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // the guide loads off the main thread
        run.settleUntil(() -> withText(main.getWindow().getDecorView(), "Cold Files") != null);
        View cell = withText(main.getWindow().getDecorView(), "Cold Files");
        while (cell != null && !cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        assertNotNull(run.viewTree(), cell);
        cell.requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // the program's authorization is checked off the main thread before the fork opens
        run.settleUntil(() -> run.current() instanceof ForkParentActivity);

        Activity fork = run.current();
        assertTrue("current: " + fork, fork instanceof ForkParentActivity);
        assertTrue(run.viewTree(), fork.findViewById(R.id.primaryButton).isFocused());
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);

        Activity regCode = run.current();
        assertTrue("current: " + regCode, regCode instanceof RegCodeActivity);
        assertEquals("mvpdFirst", regCode.getIntent().getStringExtra("coming_from"));
    }

    @Test
    public void theProviderPickerListsTheSignInServicesProviderWithTheFocusAndBackLeavesIt() throws Exception {
        StandInServer.startDefault();
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo", "oxygen").start(8766);
        SignInStandIn.trustOnThisDevice();
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse("bravotv://mvpd-picker"));
        AppRun run = new AppRun();
        run.start(intent);
        // the sign-in module answers the picker's authentication request with its provider list, off the main thread
        run.settleUntil(() -> run.current() instanceof TvMvpdAuthActivity && run.focused() != null
                && withText(run.focused(), "Stand-In Cable") != null);

        Activity picker = run.current();
        assertTrue("current: " + picker, picker instanceof TvMvpdAuthActivity);
        assertNotNull(run.viewTree(), withText(run.focused(), "Stand-In Cable"));
        run.press(KeyEvent.KEYCODE_BACK);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void choosingTheProviderOpensItsCodeScreenWithTheCodeWhoseEntrySignsTheProviderIn() throws Exception {
        IdmStandIn idm = IdmStandIn.install(StandInServer.startDefault());
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo", "oxygen").start(8766);
        SignInStandIn.trustOnThisDevice();
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse("bravotv://mvpd-picker"));
        AppRun run = new AppRun();
        run.start(intent);
        // the profile's code screen names the analytics user (mParticle's identity, off the main thread)
        run.settleUntil(() -> run.current() instanceof TvMvpdAuthActivity && run.focused() != null
                && withText(run.focused(), "Stand-In Cable") != null && MParticle.getInstance() != null
                && MParticle.getInstance().Identity().getCurrentUser() != null);
        Activity picker = run.current();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // the choice asks the sign-in module for a registration code off the main thread; the code screen follows
        run.settleUntil(() -> run.current() instanceof RegCodeActivity);
        Activity regCode = run.current();
        assertTrue("current: " + regCode, regCode instanceof RegCodeActivity);
        assertEquals("mvpdFirst", regCode.getIntent().getStringExtra("coming_from"));
        RegCodeViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) regCode).get(RegCodeViewModel.class);
        // the screen shows the profile's code, paired at the IDM with the provider's code
        run.settleUntil(() -> idm.pairing() != null && idm.pairing().has("acode") && viewModel.getRegCode() != null
                && viewModel.getRegCode().equals(idm.pairing().get("idmcode").getAsString())
                && run.viewTree().contains("\"" + viewModel.getRegCode() + "\""));
        assertTrue(run.viewTree(), viewModel.getRegCode().length() == 6);

        // entered on the profile site, the code signs the paired provider in; the module's poll sees it
        signedIn = true;
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + StandInServer.PORT + "/idm/activate").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("code=" + viewModel.getRegCode() + "&mail=viewer@example.com&mvpd=StandInCable").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        run.settleUntil(picker::isFinishing);
        assertTrue(CloudPathManager.getInstance().getAuthManager().isAuthenticated());
        assertTrue(picker.isFinishing());
    }

}
