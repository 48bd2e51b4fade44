package com.cylara.nbctvapp.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.cylara.app.feature.webview.ui.common.WebViewActivityKt;
import com.cylara.commonui.components.ui.onboarding.view.OnboardActivity;
import com.cylara.commonui.components.ui.onboarding.view.OnboardingCategoriesFragment;
import com.cylara.commonui.components.ui.onboarding.view.OnboardingFavoritesFragment;
import com.cylara.commonui.components.ui.onboarding.view.OnboardingWelcomeFragment;
import com.cylara.nbctvapp.ui.main.view.MainActivity;
import com.cylara.nbctvapp.ui.player.live.view.LivePlayerFragment;
import com.cylara.nbctvapp.ui.regcode.view.RegCodeActivity;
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

/**
 * A deep link given to the launcher intent (as the README's start command gives it) is carried by the splash to
 * the main screen, which opens the link's menu page, or the link's own screen over it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DeepLinkTest {

    /**
     * Stops the server that startWithLink started, so it doesn't carry over into the next test.
     */
    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    /**
     * Gets the launcher intent from the package manager, so it targets the app's launcher
     * activity, then swaps its action for ACTION_VIEW with the link as data. After start it waits
     * with awaitHandOn on that same intent and settles for 10000, so each test begins from a
     * settled screen.
     */
    private static AppRun startWithLink(String link) throws Exception {
        StandInServer.startDefault();
        Application application = RuntimeEnvironment.getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        AppRun run = new AppRun();
        run.start(intent);
        run.awaitHandOn(intent);
        run.settle(10000);
        return run;
    }

    @Test
    public void theLiveLinkOpensTheLivePage() throws Exception {
        AppRun run = startWithLink("bravotv://live");

        Activity activity = run.current();
        assertTrue("current: " + activity, activity instanceof MainActivity);
        // The live link keeps MainActivity and puts LivePlayerFragment in contentFrame; the view
        // tree serves as the failure message.
        assertTrue(run.viewTree(), ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame) instanceof LivePlayerFragment);
    }

    @Test
    public void theSignInLinkOpensTheTvSignInScreen() throws Exception {
        AppRun run = startWithLink("bravotv://sign-in");

        Activity activity = run.current();
        assertTrue("current: " + activity, activity instanceof RegCodeActivity);
    }

    @Test
    public void theContentPreferenceLinkOpensTheOnboardingAndItsCategories() throws Exception {
        AppRun run = startWithLink("bravotv://content-preference");

        Activity activity = run.current();
        assertTrue("current: " + activity, activity instanceof OnboardActivity);
        // The content-preference link first opens OnboardActivity at its welcome step.
        assertTrue(run.viewTree(), ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof OnboardingWelcomeFragment);

        // Get Started: the categories step, its tiles from the BFF
        run.awaitFocus("Get Started");
        // CENTER on the focused Get Started moves to the categories step; settleUntil waits for
        // the "Drama" tile from the server rather than for a fixed time.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> run.viewTree().contains("\"Drama\""));
        assertTrue(run.viewTree(), ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof OnboardingCategoriesFragment);

        // the first category chosen, then the button: the shows of that category
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        // The order of presses matters: RIGHT moved onto the first tile and CENTER chose it, then
        // DOWN reaches the button and CENTER presses it.
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> run.viewTree().contains("\"River House\""));
        assertTrue(run.viewTree(), ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof OnboardingFavoritesFragment);
        // Only shows of the chosen category should be listed, so "Kitchen Nights", a show outside
        // it, must be absent.
        assertFalse(run.viewTree(), run.viewTree().contains("\"Kitchen Nights\""));
    }

    @Test
    public void choosingACategoryTurnsTheCategoriesSkipButtonIntoNext() throws Exception {
        // Same start and steps as above, but it stops at the categories step.
        AppRun run = startWithLink("bravotv://content-preference");
        run.awaitFocus("Get Started");
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> run.viewTree().contains("\"Drama\""));
        // Before any choice the button reads "Skip"; once the first category is chosen it must
        // read "Next", and "Skip" must be gone.
        assertTrue(run.viewTree(), run.viewTree().contains("\"Skip\""));

        run.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settleUntil(() -> run.viewTree().contains("\"Next\""));
        assertTrue(run.viewTree(), run.viewTree().contains("\"Next\"") && !run.viewTree().contains("\"Skip\""));
    }

    @Test
    public void aPagesLinkOpensItsWebPageOverTheMainScreen() throws Exception {
        AppRun run = startWithLink("bravotv://pages/privacy-policy");

        Activity activity = run.current();
        // The pages link makes WebViewActivityKt the current activity.
        assertTrue("current: " + activity, activity instanceof WebViewActivityKt);
    }
}
