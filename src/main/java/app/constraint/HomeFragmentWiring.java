/*
 * Static setters that store a key-down event source and a coordinator in HomeFragmentJpc fields;
 * the coordinator goes into the field named eventHelper.
 */
package app.constraint;

import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.nbctvapp.ui.homeJpc.ui.HomeFragmentJpc;

import gardatix.coordinator.Coordinator;

/**
 * Assigns injected members of {@link HomeFragmentJpc}.
 */
public final class HomeFragmentWiring {

    public static void setKeyDownPressedEvent(HomeFragmentJpc target, KeyDownPressedEvent value) {
        target.keyDownEvent = value;
    }

    public static void setGardatixCoordinator(HomeFragmentJpc target, Coordinator value) {
        target.eventHelper = value;
    }
}
