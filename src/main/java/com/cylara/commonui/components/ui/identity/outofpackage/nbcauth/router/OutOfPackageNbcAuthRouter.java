package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router;

import navigation2.Navigator;

/**
 * Navigation contract for the out-of-package NBC auth screen: close it, or open the NBC sign-up.
 */
public interface OutOfPackageNbcAuthRouter extends Navigator {
    void close();

    void openSignUp();
}
