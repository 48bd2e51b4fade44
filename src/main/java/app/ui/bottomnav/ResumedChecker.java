/*
 * Reports whether an activity held by weak reference still exists and has reached the resumed
 * lifecycle state, giving false for a null reference.
 */
package app.ui.bottomnav;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.lang.ref.WeakReference;

public class ResumedChecker {

    public static boolean isResumed(WeakReference<FragmentActivity> activityRef) {
        return activityRef != null && activityRef.get() != null && activityRef.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

}
