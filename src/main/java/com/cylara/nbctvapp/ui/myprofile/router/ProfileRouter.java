/*
 * Router for the profile screen that starts a login flow from a source string.
 */
package com.cylara.nbctvapp.ui.myprofile.router;

import com.cylara.commonui.components.base.router.Router;

public interface ProfileRouter extends Router {
    void navigate(String source);
}
