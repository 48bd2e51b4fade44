package com.cylara.nbctvapp.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cylara.commonui.activity.SettingsDetailActivity;
import com.cylara.commonui.activity.WebViewActivity;
import com.cylara.nbctvapp.activity.SplashScreen;
import com.cylara.nbctvapp.ui.about.view.AboutFragment;
import com.cylara.nbctvapp.ui.language.view.LanguageFragment;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import analytics3.AppPrefs;
import app.config2.EnvConfig;
import app.databinding2.AboutSettingsBinding;
import app.databinding2.LanguageSelectionBinding;
import launcher.AppRun;
import standin.server.StandInServer;

/**
 * MORE in the main menu opens the settings list; its About entry opens the About page, whose links open their pages
 * (in the browser, the app's web view or its page screen); its language entry sets the app's language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SettingsFragmentTest {

    @After
    public void stopServer() {
        StandInServer.stopDefault();
    }

    @Test
    public void moreOpensTheSettingsListAndItsAboutPage() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();

        Activity main = run.current();
        main.findViewById(R.id.more).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settle(3000);

        Fragment content = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        String tree = run.viewTree();
        assertTrue("content: " + content, content instanceof SettingsFragment);
        assertTrue(tree, tree.contains("\"" + main.getString(R.string.settings_about) + "\""));

        // About is the fifth entry; the list holds the focus.
        for (int i = 0; i < 4; i++) {
            run.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        }
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        content = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue("content: " + content, content instanceof AboutFragment);

        // The focus starts on the About page's accessibility link (its "learn more" row shows only when signed in),
        // which opens its page in the device's browser.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent link = run.outsideIntent();
        assertTrue("outside: " + link, link != null && Intent.ACTION_VIEW.equals(link.getAction()));
        assertEquals(EnvConfig.getInstance().getAccessibilityUrl(), String.valueOf(link.getData()));

        // The D-pad moves down the page's links (the next one is ad choices); the video viewing policy link opens the
        // app's web view on its page.
        AboutSettingsBinding about = DataBindingUtil.getBinding(content.getView());
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue("focus: " + main.getWindow().getDecorView().findFocus(), about.shareButton.isFocused());
        about.playButton.performClick();
        run.settleUntil(() -> run.current() instanceof WebViewActivity);
        Activity page = run.current();
        assertTrue("current: " + page, page instanceof WebViewActivity);
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(EnvConfig.getInstance().getVideoViewingPolicyUrl(), shadowOf(webView).getLastLoadedUrl());
        // BACK closes it, and the terms of service link opens its page screen, which loads the page from the stand-in.
        run.press(KeyEvent.KEYCODE_BACK);
        run.settleUntil(() -> run.current() == main);
        about.firstButton.performClick();
        run.settleUntil(() -> run.current() instanceof SettingsDetailActivity);
        assertTrue("current: " + run.current(), run.current() instanceof SettingsDetailActivity);
    }

    @Test
    public void theLanguagePageSetsTheAppLanguage() throws Exception {
        StandInServer.startDefault();
        AppRun run = new AppRun();
        run.startApp();

        Activity main = run.current();
        main.findViewById(R.id.more).requestFocus();
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        run.settle(3000);
        // profile, then language
        run.press(KeyEvent.KEYCODE_DPAD_RIGHT);
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        Fragment content = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        assertTrue("content: " + content, content instanceof LanguageFragment);

        // English, the app's language, is chosen and has the focus; Spanish is the choice under it.
        LanguageSelectionBinding language = DataBindingUtil.getBinding(content.getView());
        assertTrue(language.leftButton.isChecked() && language.leftButton.isFocused());
        run.press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue("focus: " + main.getWindow().getDecorView().findFocus(), language.rightButton.isFocused());
        // Choosing it asks to confirm; confirming sets the language and restarts the app from its launcher activity.
        run.press(KeyEvent.KEYCODE_DPAD_CENTER);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("language dialog key");
        assertNotNull(dialog);
        dialog.requireView().findViewById(R.id.dialog_confirm_button).performClick();
        assertEquals("es", AppPrefs.getUserPreferredLanguage());
        Intent rebirth = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent restart = (Intent) rebirth.getParcelableArrayListExtra("phoenix_restart_intents").get(0);
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
    }
}
