/*
 * Restarts the app process from the current activity, relaunching into the provider's activity
 * class with a restart action.
 */
package app.restart;

import android.content.Intent;

import app.core.manager.NavigationManager;

import com.jakewharton.processphoenix.ProcessPhoenix;

import navigation2.BaseNavigator;

public class RestartHandlerImpl extends BaseNavigator implements RestartHandler {
    @Override
    public void restartApp() {
        if (activityRef != null) {
            final Intent intent = new Intent(activityRef.get(), NavigationManager.getInstance()
                    .getClassProvider().getActivityClass());
            intent.setAction("com.cylara.intent.action.APP_RESTART");
            // Finishes this activity and the activities below it in its task, then ProcessPhoenix
            // ends the process and starts it again with the intent.
            activityRef.get().finishAffinity();
            ProcessPhoenix.triggerRebirth(activityRef.get().getApplicationContext(), intent);
        }
    }
}
