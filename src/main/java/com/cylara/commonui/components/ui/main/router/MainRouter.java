package com.cylara.commonui.components.ui.main.router;

import androidx.fragment.app.Fragment;

import navigation2.Navigator;

/**
 * Description: Interface to display fragment.
 */

public interface MainRouter extends Navigator {

    /**
     * Puts the given fragment on screen in the main activity.
     */
    void showFragment(Fragment fragment);

}
