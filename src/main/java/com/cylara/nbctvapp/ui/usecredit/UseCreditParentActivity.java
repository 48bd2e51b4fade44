/*
 * Replaces the content frame with a UseCreditFragment for the inherited video, fading in and out,
 * and adds the change to the back stack so Back returns to the earlier content.
 */
package com.cylara.nbctvapp.ui.usecredit;

import androidx.fragment.app.FragmentTransaction;

import com.nbcu.tve.bravotv.androidtv.R;

public class UseCreditParentActivity extends com.cylara.commonui.ui.usecredit.view.UseCreditParentActivity {

    @Override
    protected void showCreditFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        UseCreditFragment fragment = UseCreditFragment.newInstance(video);
        ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        ft.replace(R.id.contentFrame, fragment);
        ft.addToBackStack(null);
        ft.commit();
    }
}
