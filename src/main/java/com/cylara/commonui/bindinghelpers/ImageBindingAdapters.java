/*
 * Loads the best-fitting image from an ImageDerivative into an ImageView, sized to the view's
 * width and either its height or a 16:9 height. A fallback drawable from RandomFallbackImage is
 * shown for a null derivative, when no image fits, or when starting the load throws. It is also
 * passed into the request options. If the view has no width yet, loading waits for the next global
 * layout.
 */
package com.cylara.commonui.bindinghelpers;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.request.f;
import com.cylara.commonui.components.loader.ImageLoader;
import com.cylara.commonui.components.loader.ImageSize;
import com.cylara.commonui.utils.RandomFallbackImage;
import com.cylara.logic.model.Image;
import com.cylara.logic.model.ImageDerivative;

public class ImageBindingAdapters {

  @BindingAdapter(value = { "imageUrl", "force16By9", "imageDimension" })
  public static void setImageDerivative(@NonNull final ImageView view, final ImageDerivative derivative, boolean force16By9, final ImageSize imageSize) {
    // Picked on every bind, before it is known whether it is needed, so the same instance reaches
    // the deferred load.
    final Drawable placeholder = RandomFallbackImage.pickFallbackDrawable(view);
    if (derivative != null) {
      // A width of 0 means the view is not laid out yet. Fitting an image and sizing the request
      // both need real dimensions.
      if (view.getWidth() == 0) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // The listener removes itself first, so the load runs once and not on every later
            // layout pass.
            view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            loadDerivativeImage(view, derivative, placeholder, force16By9, imageSize);
          }
        });
      } else {
        loadDerivativeImage(view, derivative, placeholder, force16By9, imageSize);
      }
    } else {
      view.setImageDrawable(placeholder);
    }
  }

  private static void loadDerivativeImage(@NonNull ImageView view, ImageDerivative derivative, Drawable placeholder, boolean force16By9, @Nullable ImageSize imageSize) {
    Image image = null;
    if (derivative != null) {
      image = derivative.getImageToFitSize(view.getWidth(), view.getHeight());
    }
    // Clears the previous bitmap so the old image is not shown while the new one loads.
    view.setImageBitmap(null);
    if (image != null) {
      int imageHeight;
      if (force16By9) {
        // Example: a view 320 px wide gets (int)(320 / 1.7777778) = 180 px.
        imageHeight = computeSixteenNineHeight(view);
      } else {
        imageHeight = view.getHeight();
      }
      try {
        // The URI is chosen for the view width, and the request is sized to the width by
        // imageHeight. The placeholder is passed into the options twice, and a null imageSize
        // falls back to SMALL.
        ImageLoader
            .getInstance()
            .load(image.getUri(view.getWidth()),
                view,
                new f()
                    .Z(view.getWidth(), imageHeight)
                    .d()
                    .a0(placeholder)
                    .l(placeholder),
                imageSize == null ? ImageSize.SMALL : imageSize);
      } catch (Exception e) {
        // Any exception while building or starting the load leaves the placeholder showing.
        view.setImageDrawable(placeholder);
      }
    } else {
      view.setImageDrawable(placeholder);
    }
  }

  private static int computeSixteenNineHeight(ImageView view) {
    return (int) (view.getWidth() / 1.7777778F);
  }
}
