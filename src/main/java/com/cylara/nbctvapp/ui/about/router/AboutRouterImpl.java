/*
 * Opens each About page as a full-screen dialog fragment on the hosting activity's support
 * fragment manager. Five of the public methods look up a localized title and a URL from EnvConfig
 * and pass them, with a condensed flag, to showDialog, which builds a LandingDialogFragment.
 * showNielsenInfo uses a dedicated fragment class instead. Every public method first checks that
 * activityRef still yields an activity and does nothing otherwise, so the private helpers can call
 * activityRef.get() without checking again.
 */
package com.cylara.nbctvapp.ui.about.router;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cylara.commonui.components.base.router.BaseRouter;
import app.config2.EnvConfig;
import com.cylara.nbctvapp.ui.about.LandingDialogFragment;
import com.cylara.nbctvapp.ui.about.nielsen.AboutNielsenFragment;
import com.nbcu.tve.bravotv.androidtv.R;

/**
 * Router for the About screen, opening the policy pages as full screen dialogs.
 */
public class AboutRouterImpl extends BaseRouter implements AboutRouter {

    /**
     * Tag shared by every dialog this router shows, so all of them are registered in the fragment
     * manager under the same name; the field is public and mutable.
     */
    public String dialogTag = "fragment_dialog";

    @Override
    public void showDoNotSell() {
        if (activityRef.get() != null) {
            Context context = activityRef.get().getApplicationContext();

            // Titles are read through the application context. The condensed flag is true here and
            // for the CA notice and privacy pages, and false for the video viewing policy and
            // terms of use.
            showDialog(
                    context.getString(R.string.settings_do_not_sell_my_personal_info),
                    EnvConfig.getInstance().getDoNotSellUrl(),
                    true);
        }
    }

    @Override
    public void showCaNotice() {
        if (activityRef.get() != null) {
            Context context = activityRef.get().getApplicationContext();

            showDialog(
                    context.getString(R.string.settings_ca_notice),
                    EnvConfig.getInstance().getCaNoticeUrl(),
                    true);
        }
    }

    @Override
    public void showVideoViewingPolicy() {
        if (activityRef.get() != null) {
            Context context = activityRef.get().getApplicationContext();

            showDialog(
                    context.getString(R.string.video_viewing_policy),
                    EnvConfig.getInstance().getVideoViewingPolicyUrl(),
                    false);
        }
    }

    @Override
    public void showNielsenInfo() {
        if (activityRef.get() != null) {
            showNielsenFragment();
        }
    }

    @Override
    public void showPrivacyPolicy() {
        if (activityRef.get() != null) {
            Context context = activityRef.get().getApplicationContext();

            showDialog(
                    context.getString(R.string.settings_privacy),
                    EnvConfig.getInstance().getPrivacyPolicyUrl(),
                    true);
        }
    }

    @Override
    public void showTermsOfUse() {
        if (activityRef.get() != null) {
            Context context = activityRef.get().getApplicationContext();

            // This title string comes from the admwrapper module's resources, not from this app's
            // R.
            showDialog(
                    context.getString(com.cylara.admwrapper.R.string.terms_of_use),
                    EnvConfig.getInstance().getTermsOfUseUrl(),
                    false);
        }
    }

    /**
     * Precondition: activityRef.get() is non-null, which each caller checks just before calling.
     */
    private void showDialog(String title, String url, Boolean showCondensed) {
        FragmentManager fragmentManager = activityRef.get().getSupportFragmentManager();
        DialogFragment newFragment = LandingDialogFragment.newInstance(title, url, showCondensed);
        // setStyle must run before show, because DialogFragment ignores a style set after its
        // dialog is created; this style makes the page fill the screen.
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        newFragment.show(fragmentManager, dialogTag);
    }

    private void showNielsenFragment() {
        FragmentManager fragmentManager = activityRef.get().getSupportFragmentManager();
        DialogFragment newFragment = new AboutNielsenFragment();
        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        newFragment.show(fragmentManager, dialogTag);
    }

}
