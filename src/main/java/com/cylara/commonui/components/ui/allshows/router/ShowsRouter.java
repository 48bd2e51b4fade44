/*
 * Router type for the shows screen; it inherits Navigator and adds no methods.
 */
package com.cylara.commonui.components.ui.allshows.router;

import navigation2.Navigator;

public interface ShowsRouter extends Navigator {
}
