package com.cylara.commonui.components.ui.allshows.router;

import navigation2.BaseNavigator;

/**
 * The shows screen's navigation: all of it is BaseNavigator's.
 */
public class ShowsRouterImpl extends BaseNavigator implements ShowsRouter {
}
