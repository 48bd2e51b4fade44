/*
 * Starts login through the CloudPath auth manager, using the activity held by the base router.
 * When the source is "mainAuthentication" it picks the main authentication screen class, and
 * otherwise the general one. The source is passed on unchanged.
 */
package com.cylara.nbctvapp.ui.myprofile.router;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.base.router.BaseRouter;
import app.core.manager.NavigationManager;

public class ProfileRouterImpl extends BaseRouter implements ProfileRouter {

    @Override
    public void navigate(String source) {
        // Does nothing when no activity reference is held; source must be non-null because equals
        // is called on it.
        if (activityRef != null) {
            if (source.equals("mainAuthentication")) {
                CloudPathManager.getInstance().getAuthManager().startLogin(
                    activityRef.get(),
                    NavigationManager.getInstance().getClassProvider().getMainAuthenticationClass(),
                    source
                );
            } else {
                CloudPathManager.getInstance().getAuthManager().startLogin(
                    activityRef.get(),
                    NavigationManager.getInstance().getClassProvider().getAuthenticationClass(),
                    source
                );
            }
        }
    }
}
