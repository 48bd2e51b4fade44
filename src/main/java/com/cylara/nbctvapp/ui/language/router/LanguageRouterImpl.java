/*
 * Restarts the app so a new language setting takes effect. When an activity reference is held, it
 * builds an intent for the launch activity class taken from NavigationManager and asks
 * ProcessPhoenix to restart the process with that intent. With no reference held, it does nothing.
 */
package com.cylara.nbctvapp.ui.language.router;

import android.content.Intent;

import com.jakewharton.processphoenix.ProcessPhoenix;
import com.cylara.commonui.components.base.router.BaseRouter;
import app.core.manager.NavigationManager;

public class LanguageRouterImpl extends BaseRouter implements LanguageRouter2 {

    @Override
    public void restartApp() {
        if (activityRef != null) {
            Intent mStartActivity = new Intent(activityRef.get(), NavigationManager.getInstance().getClassProvider().getLaunchActivityClass());
            ProcessPhoenix.triggerRebirth(activityRef.get().getBaseContext(), mStartActivity);
        }
    }

}
