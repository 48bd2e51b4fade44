/*
 * Starts authentication through the CloudPathManager auth manager from the held activity. It picks
 * the main authentication screen only for the exact key "mainAuthentication" and the general
 * authentication screen for any other key.
 */
package auth2;

import app.core.manager.NavigationManager;

import com.cylara.cloudpathwrapper.CloudPathManager;

import navigation2.BaseNavigator;

public class AuthRouterImpl extends BaseNavigator implements AuthRouter2 {

    @Override
    public void authenticate(String auth) {
        // Without an activity reference nothing is started, and the call is dropped silently.
        if (activityRef != null)
            if (auth.equals("mainAuthentication")) {
                CloudPathManager.getInstance().getAuthManager().authenticate(activityRef.get(), NavigationManager.getInstance().getClassProvider().getMainAuthenticationScreen(), auth);
            } else
                CloudPathManager.getInstance().getAuthManager().authenticate(activityRef.get(), NavigationManager.getInstance().getClassProvider().getAuthenticationScreen(), auth);
    }

}
