package app.binding2;

import android.text.TextWatcher;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

public class EditTextBindings {

    @BindingAdapter("onTextChangedListener")
    public static void bindOnTextChanged(EditText editText, final TextWatcher watcher) {
        // Adds rather than replaces, so each rebind stacks another watcher on the same field.
        editText.addTextChangedListener(watcher);
    }
}
