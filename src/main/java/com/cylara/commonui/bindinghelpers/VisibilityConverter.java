package com.cylara.commonui.bindinghelpers;

import android.view.View;

/**
 * Turns the bindings' visible flags into view visibility: shown, or removed from the layout.
 */
public class VisibilityConverter {

  public static int toVisibility(boolean visible) {
    return visible ? View.VISIBLE : View.GONE;
  }
}
