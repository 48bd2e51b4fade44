/*
 * Gives an EditText focus and asks the input method to show the soft keyboard when the bound flag
 * is true. False changes nothing, so focus is not cleared.
 */
package com.cylara.commonui.bindinghelpers;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

public class FocusBindingAdapters {

  @BindingAdapter("focus")
  public static void setFocusWithKeyboard(EditText editText, boolean focus) {
    if (focus) {
      editText.requestFocus();
      InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      // SHOW_IMPLICIT marks the keyboard request as implicit rather than forced.
      imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
  }
}
