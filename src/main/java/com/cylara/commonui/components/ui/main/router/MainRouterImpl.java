/*
 * Swaps a given fragment into the content frame of the activity held by the base navigator. It
 * does nothing if the activity reference is missing or cleared, or if the fragment is null.
 */
package com.cylara.commonui.components.ui.main.router;

import resources3.ResourceIds;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import navigation2.BaseNavigator;

/**
 * Description: implementation of MainRouter navigation interface.
 */

public class MainRouterImpl extends BaseNavigator implements MainRouter {

    @Override
    public void showFragment(Fragment fragment) {
        if (activityRef == null
                || activityRef.get() == null
                || fragment == null) {
            return;
        }

        FragmentManager fragmentManager = activityRef.get().getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(ResourceIds.contentFrame, fragment);
        // commit() schedules the replacement to run later rather than running it at once.
        transaction.commit();
    }
}
