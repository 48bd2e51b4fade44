package accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;

/**
 * Moves the screen reader to a view, so that it reads it out: the bindings of the sign-in, search and
 * tile screens call it when a title or a message should be announced.
 */
public class AccessibilityAnnouncer {

    /**
     * Only a true flag announces; null or false leave the accessibility focus where it is. The delay
     * lets a screen or a new text settle first (e.g. 300 ms on the sign-in screen's title).
     */
    @BindingAdapter({"announce", "announceDelay"})
    public static void announce(View view, Boolean shouldAnnounce, int delayMillis) {
        if (view == null || !Boolean.TRUE.equals(shouldAnnounce)) {
            return;
        }
        view.postDelayed(() -> {
            view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }, delayMillis);
    }

    /** The same announcement with no delay. */
    @BindingAdapter("announce")
    public static void announce(View view, Boolean shouldAnnounce) {
        announce(view, shouldAnnounce, 0);
    }

    /** Marks the view as a heading, so the screen reader lets the user jump between headings. */
    @BindingAdapter("accessibilityHeading")
    public static void setHeading(View view, boolean heading) {
        ViewCompat.setAccessibilityHeading(view, heading);
    }
}
