/*
 * Static setters, each storing one dependency into a field of the given MainActivity. None checks
 * for null, and a second call for the same field replaces the earlier value.
 */
package app.wiring;

import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent;
import com.cylara.commonui.components.ui.main.startup.StartupInitializers;
import com.cylara.commonui.components.ui.main.startup.StartupPhase;
import com.cylara.nbctvapp.ui.main.view.MainActivity;

import app.ui.bottomnav.BottomNavigationHelper;

import events.AppEventSource;

public final class MainActivityInjector {

    /**
     * Stores the router in iterableHandler, a field whose name differs from the parameter's.
     */
    public static void setRouter(MainActivity activity, AppEventSource router) {
        activity.iterableHandler = router;
    }

    public static void setKeyDownEvent(MainActivity activity, KeyDownPressedEvent keyDownEvent) {
        activity.keyDownPressedEvent = keyDownEvent;
    }

    /**
     * The callbacks are stored in navHelper.
     */
    public static void setCallbacks(MainActivity activity, BottomNavigationHelper callbacks) {
        activity.navHelper = callbacks;
    }

    public static void setStartupInitializers(MainActivity activity, StartupInitializers initializers) {
        activity.startupInitializers = initializers;
    }

    public static void setStartupPhase(MainActivity activity, StartupPhase startupPhase) {
        activity.startupPhase = startupPhase;
    }
}
