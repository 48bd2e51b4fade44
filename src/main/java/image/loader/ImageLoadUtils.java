/*
 * Loads an image URL into an ImageView only after the view's first global layout. The request is
 * center-cropped and then passed through a gradient mask built from a resource id. The ImageLoader
 * singleton performs the load, using the given dimensions.
 */
package image.loader;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.images.ImageDimension;
import app.images.ImageLoader;

import com.bumptech.glide.request.RequestOptions;

import transforms.GradientMaskTransformation;

public class ImageLoadUtils {

    // Defers loading until the view has been laid out.
    public static void loadWhenLaidOut(ImageView image, String url, ImageDimension dims, int gradientMaskResId) {

        // A null URL registers no listener, so the view is left untouched.
        if (url != null) {
            image.getViewTreeObserver().addOnGlobalLayoutListener(

                    new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            // Unregisters before loading so that later layout passes do not start
                            // the same request again.
                            image.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                            loadImage(image, url, gradientMaskResId, dims);
                        }
                    }
            );
        }
    }

    /**
     * Center crop runs before the gradient mask, so the mask is applied to the cropped image.
     */
    private static void loadImage(final ImageView image, String url, int maskResId, ImageDimension dims) {
        ImageLoader
                .getInstance()
                .loadUrlWithOptions(
                        url,
                        image,
                        new RequestOptions()
                                .centerCrop()
                                .transform(
                                        new GradientMaskTransformation(maskResId)
                                ),
                        dims
                );
    }
}
