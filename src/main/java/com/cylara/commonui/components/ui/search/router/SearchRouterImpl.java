package com.cylara.commonui.components.ui.search.router;

import com.cylara.commonui.components.base.router.BaseRouter;

/**
 * Class containing logic for navigation from the search screen
 * to other activities.
 */
public class SearchRouterImpl extends BaseRouter implements SearchRouter{

}
