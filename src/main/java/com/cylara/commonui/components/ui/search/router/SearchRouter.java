package com.cylara.commonui.components.ui.search.router;

import com.cylara.commonui.components.base.router.Router;

/**
 * Interface for navigating from the search screen to other
 * activities
 */
public interface SearchRouter extends Router {
}
