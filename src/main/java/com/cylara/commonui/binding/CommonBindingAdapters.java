/*
 * Data-binding adapters for visibility, focus scaling, typeface style and image loading. Image
 * loads go through the shared ImageLoader singleton with an ImageSize, and the focused-image
 * adapter clears the view through Glide when it should show nothing.
 */
package com.cylara.commonui.binding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.j;
import com.bumptech.glide.request.f;
import com.cylara.commonui.components.loader.ImageLoader;
import com.cylara.commonui.components.loader.ImageSize;
import com.cylara.commonui.utils.ViewScaleAnimator;

public class CommonBindingAdapters {

  @BindingAdapter("bind:goneUnless")
  public static void setGoneUnless(View view, Boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @BindingAdapter(value = "isFocused")
  public static void applyFocusScale(View view, @Nullable Boolean isFocused) {
    // Null is treated like false, so the view animates back to its natural 1.0 scale. A focused
    // view grows to 1.08, which is 8% larger.
    if (isFocused != null && isFocused) {
      ViewScaleAnimator.animateScale(1.08f, view);
    } else {
      ViewScaleAnimator.animateScale(1.00f, view);
    }
  }

  @BindingAdapter({"imageCircleUrl", "imageDimension"})
  public static void loadCircleImage(@NonNull ImageView imageView, String imageUrl, ImageSize imageSize) {
    // A null URL starts no load and leaves the image already shown in place.
    if (imageUrl != null) {
      ImageLoader.getInstance().load(imageUrl, imageView, f.q0().p(), imageSize);
    }
  }

  @BindingAdapter({"focusedImageUrl", "isFocused"})
  public static void loadFocusedImage(@NonNull ImageView imageView, String imageUrl, boolean isFocused) {
    // Both the primary load and the secondary load use the same URL, options and SMALL_MEDIUM
    // size. When the view is unfocused or has no URL, any Glide request or image on the view is
    // cleared instead.
    if (imageUrl != null && isFocused) {
      ImageLoader
          .getInstance()
          .load(imageUrl, imageView, new f().j(j.a).p(), ImageSize.SMALL_MEDIUM);
      ImageLoader
          .getInstance()
          .loadSecondary(imageUrl, new f().j(j.a).p(), ImageSize.SMALL_MEDIUM);
    } else {
      Glide.with(imageView.getContext()).clear(imageView);
    }
  }

  @BindingAdapter("android:typeface")
  public static void setTypefaceStyle(@NonNull TextView textView, @Nullable String textStyle) {
    // Null falls back to "normal", and any value other than "bold" also yields the normal style.
    // The style is derived from the current typeface, so the font family is kept.
    switch (textStyle == null ? "normal" : textStyle) {
      case "normal": {
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        break;
      }
      case "bold": {
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.BOLD), Typeface.BOLD);
        break;
      }
      default: {
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
        break;
      }
    }
  }
}
