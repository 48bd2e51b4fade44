/*
 * Binds ImageDerivative or plain URL values to image views. It chooses an image that fits the
 * view's size and loads it through ImageLoader with Glide request options. A random fallback
 * drawable serves as the placeholder, the error image and the result when nothing can be loaded.
 * The size drives both the image choice and the load override, so binding waits for the first
 * layout pass when the view has no width yet. The String adapter wraps its URL in an
 * ImageDerivative and follows the same path.
 */
package app.image;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.request.RequestOptions;
import com.cylara.logic.model.Image;
import com.cylara.logic.model.ImageDerivative;

import app.device3.ImageFallbackUtils;
import app.images.ImageDimension;
import app.images.ImageLoader;

public class ImageLoadBindingAdapter {

    private static int get16By9Height(final ImageView view) {
        // Height of a 16:9 frame at the current width, truncated: 1280 gives 720, and 1000 gives
        // 562.
        return (int) (view.getWidth() / (16.F / 9.F));
    }

    private static void applyImageDerivative(final ImageView imageView, ImageDerivative imageDerivative, final Drawable drawable,final boolean force16By9, final ImageDimension dimension) {
        Image image = null;

        if(imageDerivative != null)
            image = imageDerivative.getImageToFitSize(imageView.getWidth(),imageView.getHeight());

        // Clears the previous image so it does not stay visible while the new load runs.
        imageView.setImageBitmap(null);
        if(image != null && image.getUri() != null) {
            int height = imageView.getHeight();
            if(force16By9)
                height = get16By9Height(imageView);
            try {
                ImageLoader.getInstance().loadUrlWithOptions(image.getUri(imageView.getWidth()), imageView, new RequestOptions().override(imageView.getWidth(), height).centerCrop().placeholder(drawable).error(drawable), dimension);
            }
            catch(Exception e) {
                imageView.setImageDrawable(drawable);
            }
        }
        else
            imageView.setImageDrawable(drawable);
    }

    /**
     * Shares its attribute names with bindImageUrlWith16By9; data binding picks between them by
     * the type bound to imageUrl.
     */
    @BindingAdapter(value={"imageUrl", "force16By9", "imageDimension"})
    public static void bindImageDerivative(final ImageView imageView, final ImageDerivative imageUrl, final boolean force16By9, final ImageDimension dimension) {
        // Picked once per bind, so the placeholder, error image and fallback are the same
        // drawable.
        final Drawable drawable = ImageFallbackUtils.randomFallbackDrawable(imageView);
        if(imageUrl != null) {
            // A width of 0 means the view is not laid out yet, so both the image choice and the
            // override size would be 0.
            if (imageView.getWidth() == 0) {
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first callback, so the image is applied only once per
                        // bind.
                        imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        applyImageDerivative(imageView, imageUrl, drawable, force16By9, dimension);
                    }
                });
            } else {
                applyImageDerivative(imageView, imageUrl, drawable, force16By9, dimension);
            }
        }
        else
            imageView.setImageDrawable(drawable);
    }

    @BindingAdapter(value={"imageUrl", "force16By9", "imageDimension"})
    public static void bindImageUrlWith16By9(final ImageView imageView, String imageUrl, final boolean force16By9, final ImageDimension dimension) {
        // The derivative is never null, so a plain URL always takes the size-based path rather
        // than the direct fallback branch.
        ImageDerivative imageDerivative = new ImageDerivative();
        imageDerivative.setImage(imageUrl);

        bindImageDerivative(imageView, imageDerivative, force16By9, dimension);
    }
}
