/*
 * Image-loading binding adapters for plain URLs, ImageDerivatives and rounded-corner URLs, each
 * sent to the ImageLoader singleton with ImageSize.SMALL. Each private loader first checks the
 * view's Context through isContextAlive and returns without loading when it is null or a destroyed
 * Activity. The derivative path shows the placeholder at once and defers loading until the first
 * global layout if the view has no width yet.
 */
package com.cylara.commonui.bindinghelpers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.resource.bitmap.y;
import com.bumptech.glide.request.f;
import com.cylara.commonui.components.loader.ImageLoader;
import com.cylara.commonui.components.loader.ImageSize;
import com.cylara.commonui.utils.RandomFallbackImage;
import com.cylara.logic.model.ImageDerivative;

public class ImageLoadBindingAdapters {

  @BindingAdapter({ "imageUrl", "placeholderDrawable" })
  public static void setImageUrlWithPlaceholder(@NonNull ImageView view, @Nullable String url, @Nullable Drawable drawable) {
    // The bound drawable is always replaced by a RandomFallbackImage pick, whatever value was
    // supplied.
    drawable = RandomFallbackImage.pickFallbackDrawable(view);
    if (url != null) {
      // Set before loading so it shows even if loadUrlWithPlaceholder returns early for a
      // destroyed activity.
      view.setImageDrawable(drawable);
      loadUrlWithPlaceholder(view, url, drawable, ImageSize.SMALL);
    } else {
      view.setImageDrawable(drawable);
    }
  }

  @BindingAdapter({ "imageDerivative", "placeholderDrawable" })
  public static void setImageDerivativeWithPlaceholder(@NonNull final ImageView view, final ImageDerivative derivative, @Nullable Drawable drawable) {
    // Unlike the URL adapter, a supplied drawable is kept, and only a null one is replaced by the
    // fallback.
    if (drawable == null) {
      drawable = RandomFallbackImage.pickFallbackDrawable(view);
    }
    if (derivative != null) {
      if (view.getWidth() == 0) {
        view.setImageDrawable(drawable);
        // Copied into a final local because the anonymous listener can only capture effectively
        // final variables, and drawable may have been reassigned above.
        final Drawable finalDrawable = drawable;
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // Removed before loading, so the load happens once.
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            loadDerivative(view, derivative, finalDrawable, ImageSize.SMALL);
          }
        });
      } else {
        loadDerivative(view, derivative, drawable, ImageSize.SMALL);
      }
    } else {
      view.setImageDrawable(drawable);
    }
  }

  @BindingAdapter({ "roundedImageUrl", "roundCorners" })
  public static void setRoundedImageUrl(ImageView view, String url, float cornerSize) {
    // A null URL starts no load and leaves whatever the view already showed.
    if (url != null) {
      loadRoundedUrl(view, url, cornerSize, ImageSize.SMALL);
    }
  }

  /**
   * Returns false only for a null context or a destroyed Activity. An Application or any other
   * context counts as alive. Below API 17, where isDestroyed does not exist, every non-null
   * context counts as alive.
   */
  private static boolean isContextAlive(final Context context) {
    if (context == null) {
      return false;
    }

    if (context instanceof Application) {
      return true;
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        // FragmentActivity is a subclass of Activity, so this branch gives the same result as the
        // next.
        if (context instanceof FragmentActivity) {
          return !((FragmentActivity) context).isDestroyed();
        } else if (context instanceof Activity) {
          return !((Activity) context).isDestroyed();
        }
      }
    }
    return true;
  }

  private static void loadDerivative(final @NonNull ImageView view, final ImageDerivative derivative, final Drawable placeholder, final ImageSize imageSize) {
    if (!isContextAlive(view.getContext())) {
      return;
    }
    // Stays empty for a null derivative, and in that case the empty string is what gets passed to
    // ImageLoader.
    String uri = "";
    if (derivative != null) {
      // Picks the image that fits the current view bounds, then its URI for the view width.
      // Callers reach here only once the width is known or the layout listener has fired.
      uri = derivative.getImageToFitSize(view.getWidth(), view.getHeight())
                      .getUri(view.getWidth());
    }
    ImageLoader
        .getInstance()
        .load(uri,
            view,
            new f()
                .d()
                .a0(placeholder)
                .l(placeholder),
            imageSize);
  }

  private static void loadUrlWithPlaceholder(@NonNull final ImageView view, final String url, final Drawable imagePlaceholder, final ImageSize imageSize) {
    if (!isContextAlive(view.getContext())) {
      return;
    }

    ImageLoader
        .getInstance()
        .load(url, view,
            new f()
                .d()
                .a0(imagePlaceholder)
                .l(imagePlaceholder),
            imageSize);
  }

  /**
   * The corner size is truncated to an int when passed to y. For example, 8.7 becomes 8.
   */
  private static void loadRoundedUrl(@NonNull final ImageView view, final String url, final float round, final ImageSize imageSize) {
    if (!isContextAlive(view.getContext())) {
      return;
    }

    ImageLoader
        .getInstance()
        .load(url, view,
            new f()
                .d()
                .l0(new y((int) round)),
            imageSize);
  }
}
