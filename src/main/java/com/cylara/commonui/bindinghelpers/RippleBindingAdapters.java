/*
 * Sets a ripple foreground built by RippleUtils from a bound color: solid on a FrameLayout or
 * ImageView, oval on a FrameLayout. The solid FrameLayout variant applies from API 21. The
 * ImageView variant needs API 23, where View.setForeground appears, and the oval variant also
 * waits for API 23. Below those levels nothing changes.
 */
package com.cylara.commonui.bindinghelpers;

import android.os.Build;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.utils.RippleUtils;

public class RippleBindingAdapters {

  @BindingAdapter("customRippleColor")
  public static void setRippleColorFrame(FrameLayout frameLayout, int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      frameLayout.setForeground(RippleUtils.createRippleSolid(color));
    }
  }

  /**
   * Shares its attribute name with the FrameLayout adapter. Data binding chooses between them by
   * the target view's type.
   */
  @BindingAdapter("customRippleColor")
  public static void setRippleColorImage(ImageView imageView, int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      imageView.setForeground(RippleUtils.createRippleSolid(color));
    }
  }

  @BindingAdapter("customRippleCircle")
  public static void setRippleCircle(FrameLayout frameLayout, int color) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      frameLayout.setForeground(RippleUtils.createRippleOval(color));
    }
  }
}
