/*
 * Extends a navigator with a call that restarts the app.
 */
package app.restart;

import navigation2.Navigator;

public interface RestartHandler extends Navigator {
    void restartApp();
}
