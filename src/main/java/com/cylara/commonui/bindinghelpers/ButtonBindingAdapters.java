/*
 * Binds a button's enabled state together with its background tint: the selected color when
 * enabled, the identity background color otherwise. An AppCompatButton gets its support tint list,
 * while a plain Button is tinted only on API 23 and up. Also declares a password transformation
 * whose characters all read as an asterisk.
 */
package com.cylara.commonui.bindinghelpers;

import android.os.Build;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.cylara.commonui.ColorResources;

public class ButtonBindingAdapters {

  @BindingAdapter("buttonEnabled")
  public static void setButtonEnabledTint(Button button, boolean isEnabled) {
    button.setEnabled(isEnabled);
    if (button instanceof AppCompatButton) {
      AppCompatButton appCompatButton = (AppCompatButton) button;
      if (isEnabled) {
        appCompatButton.setSupportBackgroundTintList(ContextCompat.getColorStateList(button.getContext(), ColorResources.colorSelected));
      } else {
        appCompatButton.setSupportBackgroundTintList(ContextCompat.getColorStateList(button.getContext(), ColorResources.identity_background));
      }
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (isEnabled) {
          button.setBackgroundTintList(button.getContext().getResources().getColorStateList(ColorResources.colorSelected, button.getContext().getTheme()));
        } else {
          button.setBackgroundTintList(button.getContext().getResources().getColorStateList(ColorResources.identity_background, button.getContext().getTheme()));
        }
      }
    }
  }

  /**
   * A single shared instance. The transformation class declares no fields of its own.
   */
  private static final MaskedPasswordTransformation maskTransformation = new MaskedPasswordTransformation();

  private static class MaskedPasswordTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
      // Wraps the source rather than copying it, so length and subSequence follow later edits to
      // the text while each charAt reads '*'.
      return new MaskingCharSequence(source);
    }

    private class MaskingCharSequence implements CharSequence {

      private CharSequence text;

      public MaskingCharSequence(CharSequence text) {
        this.text = text;
      }

      @Override
      public int length() {
        return text.length();
      }

      @Override
      public CharSequence subSequence(int start, int end) {
        // Returns the unmasked characters of the source range. Only charAt masks.
        return text.subSequence(start, end);
      }

      @Override
      public char charAt(int index) {
        return '*';
      }
    }
  }
}
