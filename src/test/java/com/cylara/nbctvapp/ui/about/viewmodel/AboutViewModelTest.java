/*
 * Builds an AboutViewModel on a plain FragmentActivity with a router, interactor, analytics and
 * MenuEventSource. It checks that onPrivacyClicked adds a LandingDialogFragment under the router's
 * dialog tag, with the privacy title and the plain-text flag in its arguments, a back button and
 * the title shown. It then checks the menu events: resumeHelper leaves
 * COLLAPSE_MENU_SHOW_MVPD_LGOO and stopHelper leaves EXPAND_MENU. The router is given the activity
 * before any click.
 */
package com.cylara.nbctvapp.ui.about.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cylara.nbctvapp.ui.about.LandingDialogFragment;
import com.cylara.nbctvapp.ui.about.analytics.AboutAnalyticsImpl;
import com.cylara.nbctvapp.ui.about.interactor.AboutInteractorImpl;
import com.cylara.nbctvapp.ui.about.router.AboutRouterImpl;
import com.nbcu.tve.bravotv.androidtv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import app.dralerel.MenuEvent;
import app.dralerel.MenuEventSource;

/** The About page's privacy entry opens the policy as a full-screen page over the activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-mdpi")
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AboutViewModelTest {

    @Test
    public void thePrivacyEntryOpensThePolicyPage() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AboutRouterImpl router = new AboutRouterImpl();
        // setActivity gives the router the activity whose fragment manager the test later searches
        // for the page.
        router.setActivity(activity);
        MenuEventSource menu = new MenuEventSource();
        AboutViewModel viewModel = new AboutViewModel(new AboutInteractorImpl(), router, new AboutAnalyticsImpl(app), menu);

        // Checked first, so a page found after the click can only have come from it.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(router.dialogTag));
        viewModel.onPrivacyClicked();
        // The page's loading dots animate without end, so the transaction is run rather than the looper idled.
        activity.getSupportFragmentManager().executePendingTransactions();

        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(router.dialogTag);
        assertTrue("page: " + page, page instanceof LandingDialogFragment);
        assertEquals(app.getString(R.string.settings_privacy), page.getArguments().getString(LandingDialogFragment.ARG_TITLE));
        assertTrue(page.getArguments().getBoolean(LandingDialogFragment.ARG_PLAIN_TEXT));
        assertNotNull(page.getView().findViewById(R.id.back_button));
        // The pending bindings are run so the bound title is in the view before showsText searches
        // for it.
        DataBindingUtil.getBinding(page.getView()).executePendingBindings();
        assertTrue("the page shows its title", showsText((ViewGroup) page.getView(), app.getString(R.string.settings_privacy)));

        // The page collapses the menu while it shows and expands it again when it is left.
        viewModel.resumeHelper();
        // Each event is read right after its helper call, so the order resume then stop is what
        // gets checked.
        assertEquals(MenuEvent.COLLAPSE_MENU_SHOW_MVPD_LGOO, menu.getCurrentEvent());
        viewModel.stopHelper();
        assertEquals(MenuEvent.EXPAND_MENU, menu.getCurrentEvent());
    }

    /**
     * Looks only at the direct children of root, not deeper ones, and compares each TextView's
     * text with contentEquals, so any CharSequence with the same characters matches; with no
     * children it returns false.
     */
    private static boolean showsText(ViewGroup root, String text) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return true;
            }
        }
        return false;
    }
}
