/*
 * Shows router that takes all its behaviour from BaseRouter.
 */
package com.cylara.nbctvapp.ui.shows.router;

import com.cylara.commonui.components.base.router.BaseRouter;

public class ShowsRouterImpl extends BaseRouter implements ShowsRouter2 {

}
