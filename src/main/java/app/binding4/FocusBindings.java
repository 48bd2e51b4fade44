/*
 * When the flag is true, focuses the edit text and asks the input method to show the soft
 * keyboard.
 */
package app.binding4;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

public class FocusBindings {
    @BindingAdapter("focus")
    public static void applyFocus(EditText editText, boolean shouldFocus) {
        // A false flag neither clears focus nor hides the keyboard.
        if (shouldFocus) {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
