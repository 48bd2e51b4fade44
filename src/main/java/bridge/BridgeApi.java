package bridge;

import navigation2.Navigator;

/**
 * The navigator of the app info screens (app.ui.info.AppInfoViewModel's router).
 */
public interface BridgeApi extends Navigator {
}
