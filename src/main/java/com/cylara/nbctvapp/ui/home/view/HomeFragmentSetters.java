/*
 * Fills HomeFragment's package-private key-event source and navigation coordinator. onViewCreated
 * reads both, through observeKeyDownEvents and initializeBindings, so they must be set before it
 * runs.
 */
package com.cylara.nbctvapp.ui.home.view;

import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import gardatix.coordinator.Coordinator;

public final class HomeFragmentSetters {

    public static void setKeyDownPressedEvent(HomeFragment homeFragment, KeyDownPressedEvent keyDownPressedEvent) {
        homeFragment.keyDownPressedEvent = keyDownPressedEvent;
    }

    public static void setNavigationState(HomeFragment homeFragment, Coordinator navigationState) {
        homeFragment.navigationState = navigationState;
    }
}
