/*
 * Boots the whole app through AppRun against a local StandInServer and opens it on a
 * content-preference deep link. It then puts OnboardingIdentitySuccessFragment in the fragment
 * container and at once replaces it with OnboardingExitFragment on the back stack. After five
 * seconds of main-looper time the exit screen must still be the one in the container, so a timer
 * from the covered success screen must not move the flow on. The server is started inside the test
 * and stopped in the @After method.
 */
package com.cylara.commonui.components.ui.onboarding.view;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cylara.commonui.components.ui.onboarding.router.OnboardingExitFragment;
import com.nbcu.tve.bravotv.androidtv.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import launcher.AppRun;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class OnboardingIdentitySuccessFragmentTest {

    /**
     * Runs after the test whether it passes or fails, so the server does not outlive it.
     */
    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void aScreenShownOverTheSuccessScreenIsNotAdvancedByItsTimer() throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        // The app's own launcher intent is reused with ACTION_VIEW and a deep-link URI, so the app
        // starts as if that link had been opened.
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("bravotv://content-preference"));
        AppRun run = new AppRun();
        run.start(intent);
        // The run waits for the intent to be handed on and settles before the current activity's
        // fragment manager is read.
        run.awaitHandOn(intent);
        run.settle(10000);
        FragmentManager fragments = ((FragmentActivity) run.current()).getSupportFragmentManager();

        // commitNow applies the success fragment synchronously, so it is attached before the exit
        // fragment is queued over it.
        fragments.beginTransaction().replace(R.id.fragment_container, new OnboardingIdentitySuccessFragment()).commitNow();
        // commit() is asynchronous; executePendingTransactions below applies it right away, so the
        // success fragment is replaced before the clock advances.
        fragments.beginTransaction().replace(R.id.fragment_container, new OnboardingExitFragment())
                .addToBackStack(null).commit();
        fragments.executePendingTransactions();
        // idleFor moves the paused main looper's clock forward five seconds, running any delayed
        // messages that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        run.settle(1000);

        // run.viewTree() is the failure message, so a dump of the views is printed if the
        // container holds any other fragment.
        assertTrue(run.viewTree(), fragments.findFragmentById(R.id.fragment_container) instanceof OnboardingExitFragment);
    }
}
