/*
 * Tints a button to match its enabled state, using the selected colour when enabled and the
 * identity background colour when disabled. AppCompat buttons take the tint through the support
 * API on every Android level. Other buttons are tinted only from API 23 (M) on, and below that
 * only their enabled state changes. The file also declares a password transformation that shows
 * every character as an asterisk.
 */
package app.binding4;

import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import app.resources3.AppResources;

public class ButtonBindings {
    @BindingAdapter("buttonEnabled")
    public static void setButtonEnabled(Button button, boolean enabled) {
        // The enabled state is set first and on every path, so clickability follows the flag even
        // when no tint can be applied.
        button.setEnabled(enabled);
        if (button instanceof AppCompatButton) {
            AppCompatButton appCompatButton = (AppCompatButton) button;
            if (enabled) {
                appCompatButton.setSupportBackgroundTintList(ContextCompat.getColorStateList(button.getContext(), AppResources.colorSelected));
            } else {
                appCompatButton.setSupportBackgroundTintList(ContextCompat.getColorStateList(button.getContext(), AppResources.identity_background));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (enabled) {
                // The theme-aware getColorStateList overload needs API 23, which the surrounding
                // version check guarantees.
                button.setBackgroundTintList(button.getContext().getResources().getColorStateList(AppResources.colorSelected, button.getContext().getTheme()));
            } else {
                button.setBackgroundTintList(button.getContext().getResources().getColorStateList(AppResources.identity_background, button.getContext().getTheme()));
            }
        }
    }

    private static class PasswordMaskTransformation extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            return new MaskedCharSequence(source);
        }

        /**
         * Keeps the source's length so cursor and selection offsets still match the real text,
         * while charAt hides each character.
         */
        private class MaskedCharSequence implements CharSequence {

            private CharSequence delegate;

            public MaskedCharSequence(CharSequence charSequence) {
                delegate = charSequence;
            }

            @Override
            public char charAt(int i) {
                return '*';
            }

            @Override
            public int length() {
                return delegate.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return delegate.subSequence(start, end);
            }
        }
    }

    private static final PasswordMaskTransformation passwordMask = new PasswordMaskTransformation();

}
