/*
 * Loads the best-fitting image of a derivative into an ImageView, falling back to a randomly
 * chosen drawable. When the view has no width yet, binding waits for layout, because both the
 * choice of image and the requested size depend on the view's measured dimensions. The same
 * fallback serves as the placeholder and the error image during the load.
 */
package app.binding4;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import app.device3.ImageFallbackUtils;
import app.images.ImageDimension;
import app.images.ImageLoader;

import com.bumptech.glide.request.RequestOptions;
import com.cylara.logic.model.Image;
import com.cylara.logic.model.ImageDerivative;

public class ImageBindings {

    private static int computeThumbHeight(ImageView imageView) {
        // Gives a 16:9 height from the current width, truncated, so 640 px wide gives 360 px.
        return (int) (imageView.getWidth() / 1.7777778f);
    }

    private static void loadImage(final ImageView imageView, final ImageDerivative derivative, final Drawable backgroundColorDrawable, boolean force16by9, ImageDimension dimension) {

        Image image = derivative != null ? derivative.getImageToFitSize(imageView.getWidth(), imageView.getHeight()) : null;
        imageView.setImageBitmap(null);

        if (image != null) {
            // With force16by9 the requested height comes from the width, so a 640 px view asks for
            // 640×360 whatever its own height; otherwise the view's height is used.
            int height = force16by9 ? computeThumbHeight(imageView) : imageView.getHeight();
            try {
                // A null dimension falls back to SMALL, and the URI is requested for the view's
                // width.
                ImageLoader.getInstance()
                        .loadUrlWithOptions(image.getUri(imageView.getWidth()),
                                imageView,
                                new RequestOptions()
                                        .override(imageView.getWidth(), height)
                                        .centerCrop()
                                        .placeholder(backgroundColorDrawable)
                                        .error(backgroundColorDrawable),
                                dimension != null ? dimension : ImageDimension.SMALL);
            } catch (Exception e) {
                // Any exception thrown while starting the load shows the fallback instead of
                // ending the bind with a crash.
                imageView.setImageDrawable(backgroundColorDrawable);
            }
        } else {
            imageView.setImageDrawable(backgroundColorDrawable);
        }
    }

    @BindingAdapter({"imageUrl", "force16By9", "imageDimension"})
    public static void bindImage(final ImageView imageView, final ImageDerivative derivative, boolean force16by9, ImageDimension dimension) {
        Drawable backgroundColorDrawable = ImageFallbackUtils.randomFallbackDrawable(imageView);
        if (derivative != null) {
            // A width of zero means the view has not been measured yet. The one-shot listener
            // defers the load until the first layout and then removes itself, so later layouts do
            // not reload.
            if (imageView.getWidth() == 0) {
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        loadImage(imageView, derivative, backgroundColorDrawable, force16by9, dimension);
                    }
                });
            } else {
                loadImage(imageView, derivative, backgroundColorDrawable, force16by9, dimension);
            }
        } else {
            imageView.setImageDrawable(backgroundColorDrawable);
        }
    }
}
