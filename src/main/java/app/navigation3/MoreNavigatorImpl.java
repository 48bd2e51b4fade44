/*
 * Moves between the sub-screens of a menu by replacing what is in contentFrame with a new
 * fragment. The fragment goes into the activity held by activityRef, which comes from
 * BaseNavigator. Every transaction is added to the back stack under the name "more", so Back
 * returns to the previous screen, and popBackStack can target these entries by that name. When
 * activityRef is null, each method does nothing.
 */
package app.navigation3;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.cylara.nbctvapp.ui.about.view.AboutFragment;
import com.cylara.nbctvapp.ui.faq_contactUs.view.FAQContactUsFragment;
import com.cylara.nbctvapp.ui.language.view.LanguageFragment;
import com.cylara.nbctvapp.ui.myprofile.view.MyProfileFragment;
import com.nbcu.tve.bravotv.androidtv.R;

import navigation2.BaseNavigator;

public class MoreNavigatorImpl extends BaseNavigator implements MoreScreenNavigator {

    @Override
    public void showAbout() {
        if (activityRef != null) {
            // replace removes any fragment currently in contentFrame before adding the new one.
            // Each call builds a fresh fragment instead of reusing an existing one.
            activityRef.get().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrame, new AboutFragment())
                    .addToBackStack("more")
                    .commit();
        }
    }

    @Override
    public void showFaq(Bundle bundle) {
        FragmentManager fm = null;
        if (activityRef != null) {
            FAQContactUsFragment faqConUsFragment = new FAQContactUsFragment();
            // The arguments are attached before the commit, so the fragment can read them from its
            // arguments when it is created.
            faqConUsFragment.setArguments(bundle);
            fm = activityRef.get().getSupportFragmentManager();

            fm.beginTransaction()
                    .replace(R.id.contentFrame, faqConUsFragment)
                    .addToBackStack("more")
                    .commit();
        }
    }

    @Override
    public void showContactUs(Bundle bundle) {
        FragmentManager fm = null;
        if (activityRef != null) {
            fm = activityRef.get().getSupportFragmentManager();
            // This opens the same fragment class as showFaq. The bundle the caller passes is the
            // only thing that differs between the two.
            FAQContactUsFragment faqConUsFragment = new FAQContactUsFragment();
            faqConUsFragment.setArguments(bundle);
            fm.beginTransaction()
                    .replace(R.id.contentFrame, faqConUsFragment)
                    .addToBackStack("more")
                    .commit();
        }
    }

    @Override
    public void showMyProfile() {
        if (activityRef != null) {
            activityRef.get().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrame, new MyProfileFragment())
                    .addToBackStack("more")
                    .commit();
        }
    }

    @Override
    public void showLanguage() {
        if (activityRef != null) {
            activityRef.get().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.contentFrame, new LanguageFragment())
                    .addToBackStack("more")
                    .commit();
        }
    }
}
