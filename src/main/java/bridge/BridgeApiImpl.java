package bridge;

import navigation2.BaseNavigator;

/**
 * The app info screens' navigator (app/di4's AppModule builds it): the base navigator's moves.
 */
public class BridgeApiImpl extends BaseNavigator implements BridgeApi {
}
