/*
 * Sets the key-down handler and the coordinator directly on HomeFragment fields from outside the
 * class; each call replaces whatever value was set before.
 */
package com.cylara.nbctvapp.ui.home.view;

import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;

public final class HomeFragmentInjector {

    public static void injectKeyDownEvent(HomeFragment fragment, KeyDownPressedEvent homeKeyDownEvent) {
        fragment.keyDownEvent = homeKeyDownEvent;
    }

    public static void injectCoordinator(HomeFragment fragment, GardatixCoordinator coordinator) {
        fragment.coordinator = coordinator;
    }

}
