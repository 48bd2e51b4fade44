/*
 * Shows router type; it adds nothing to Router.
 */
package com.cylara.nbctvapp.ui.shows.router;

import com.cylara.commonui.components.base.router.Router;

public interface ShowsRouter2 extends Router {

}
