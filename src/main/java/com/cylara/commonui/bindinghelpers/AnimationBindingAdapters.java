/*
 * Fades an ImageView from fully transparent to opaque over 1000 ms with a decelerating curve, but
 * only when the bound animation flag is false. A true flag starts nothing.
 */
package com.cylara.commonui.bindinghelpers;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class AnimationBindingAdapters {

  @BindingAdapter("animation")
  public static void fadeInImage(ImageView view, boolean animation) {
    if (!animation) {
      Animation anim = new AlphaAnimation(0.0f, 1.0f);

      anim.setInterpolator(new DecelerateInterpolator());
      anim.setDuration(1000);

      view.startAnimation(anim);
    }
  }
}
