/*
 * Maps the bind:activated layout attribute straight onto View.setActivated, so activated-state
 * selectors follow the bound value.
 */
package com.cylara.commonui.binding;

import android.view.View;

import androidx.databinding.BindingAdapter;

public class ActivatedBindingAdapters {

  @BindingAdapter("bind:activated")
  public static void setActivatedState(View view, boolean activated) {
    view.setActivated(activated);
  }
}
