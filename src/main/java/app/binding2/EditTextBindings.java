/*
 * Binds a TextWatcher to an EditText through data binding, keeping at most one watcher per field
 * from this adapter, tracked in a static weak map.
 */
package app.binding2;

import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class EditTextBindings {

    /**
     * Weak keys let a discarded EditText drop out of the map, and the weak value means the map
     * alone never keeps a watcher alive.
     */
    private static final Map<EditText, WeakReference<TextWatcher>> BOUND_WATCHERS = new WeakHashMap<>();

    @BindingAdapter("onTextChangedListener")
    public static void bindOnTextChanged(EditText editText, final TextWatcher watcher) {
        // Replaces the watcher this adapter previously added, so rebinds do not stack.
        WeakReference<TextWatcher> previousRef = BOUND_WATCHERS.put(editText, new WeakReference<>(watcher));
        // Null here means either no earlier bind or an already collected watcher, so there is
        // nothing to remove.
        TextWatcher previous = previousRef != null ? previousRef.get() : null;
        if (previous != null) {
            editText.removeTextChangedListener(previous);
        }
        editText.addTextChangedListener(watcher);
    }
}
