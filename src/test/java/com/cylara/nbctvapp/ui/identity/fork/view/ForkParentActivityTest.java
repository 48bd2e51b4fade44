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

import com.cylara.nbctvapp.ui.identity.mvpd.view.TvMvpdAuthActivity;
import com.cylara.nbctvapp.ui.regcode.view.RegCodeActivity;
import com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import launcher.AppRun;
import standin.server.StandInServer;
import standin.signin.SignInStandIn;

/**
 * Signed out, a live program opens the fork (TV provider or NBC profile first); on an Android TV device the
 * TV provider answer opens the registration code screen for the provider, as a provider chosen in the TV provider
 * picker does. Each screen must be declared in the manifest (as a device requires: an undeclared one fails to start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ForkParentActivityTest {

    private SignInStandIn signIn;

    @After
    public void stopServers() {
        StandInServer.stopDefault();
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
    public void choosingTheProviderOpensItsCodeScreenWithTheCode() throws Exception {
        StandInServer.startDefault();
        signIn = new SignInStandIn().addProvider("StandInCable", "Stand-In Cable", "bravo", "oxygen").start(8766);
        SignInStandIn.trustOnThisDevice();
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse("bravotv://mvpd-picker"));
        AppRun run = new AppRun();
        run.start(intent);
        run.settleUntil(() -> run.current() instanceof TvMvpdAuthActivity && run.focused() != null
                && withText(run.focused(), "Stand-In Cable") != null);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // the choice asks the sign-in module for a registration code off the main thread; the code screen follows
        run.settleUntil(() -> run.current() instanceof RegCodeActivity);
        Activity regCode = run.current();
        assertTrue("current: " + regCode, regCode instanceof RegCodeActivity);
        assertEquals("mvpdFirst", regCode.getIntent().getStringExtra("coming_from"));
        RegCodeViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) regCode).get(RegCodeViewModel.class);
        run.settleUntil(() -> viewModel.getRegCode() != null && run.viewTree().contains("\"" + viewModel.getRegCode() + "\""));
        assertTrue(run.viewTree(), viewModel.getRegCode().length() == 6);
    }

}
