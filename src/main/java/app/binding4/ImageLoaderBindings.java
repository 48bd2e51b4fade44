/*
 * Binds images into ImageViews through the shared ImageLoader from an image derivative, a plain
 * URL, or a URL with rounded corners. The derivative and URL adapters use a fallback drawable,
 * which is the supplied placeholder or else a random one. It serves as the placeholder, the error
 * image and the immediate content. Each load first checks that the view's context is alive, so
 * nothing is requested for a destroyed activity, and in that case the view keeps whatever it
 * showed before. Every load requests the SMALL dimension.
 */
package app.binding4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.fragment.app.FragmentActivity;

import app.device3.ImageFallbackUtils;
import app.images.ImageDimension;
import app.images.ImageLoader;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cylara.logic.model.Image;
import com.cylara.logic.model.ImageDerivative;

public class ImageLoaderBindings {

    @BindingAdapter({"imageDerivative", "placeholderDrawable"})
    public static void bindImageDerivative(final ImageView imageView, final ImageDerivative imageDerivative, final Drawable placeholderDrawable) {
        // The fallback is chosen once per bind and reused by the deferred load. This way the
        // drawable shown before layout matches the loader's placeholder and error image.
        final Drawable fallbackDrawable = placeholderDrawable != null ? placeholderDrawable : ImageFallbackUtils.randomFallbackDrawable(imageView);

        if (imageDerivative != null) {
            // An unmeasured view shows the fallback right away and loads after its first layout,
            // since the derivative's image is chosen by the view's width and height.
            if (imageView.getWidth() == 0) {
                imageView.setImageDrawable(fallbackDrawable);
                imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        loadDerivative(imageView, imageDerivative, fallbackDrawable, ImageDimension.SMALL);
                    }

                });
            } else {
                loadDerivative(imageView, imageDerivative, fallbackDrawable, ImageDimension.SMALL);
            }
        } else {
            imageView.setImageDrawable(fallbackDrawable);
        }
    }

    @BindingAdapter({"roundedImageUrl", "roundCorners"})
    public static void bindRoundedImage(ImageView imageView, String imageUrl, float roundCorners) {
        // A null URL leaves the view untouched, and unlike the other adapters this one sets no
        // placeholder or error drawable.
        if (imageUrl != null) {
            loadRounded(imageView, imageUrl, roundCorners, ImageDimension.SMALL);
        }
    }

    @BindingAdapter({"imageUrl", "placeholderDrawable"})
    public static void bindImageUrl(ImageView imageView, String imageUrl, Drawable placeholderDrawable) {
        Drawable fallbackDrawable = placeholderDrawable != null ? placeholderDrawable : ImageFallbackUtils.randomFallbackDrawable(imageView);
        if (imageUrl != null) {
            // Setting the fallback before loading means the view still shows it when the context
            // check skips the load.
            imageView.setImageDrawable(fallbackDrawable);
            loadUrl(imageView, imageUrl, fallbackDrawable, ImageDimension.SMALL);
        } else {
            imageView.setImageDrawable(fallbackDrawable);
        }
    }

    private static void loadUrl(final ImageView imageView, String uri, Drawable fallbackDrawable, ImageDimension dimension) {
        if (isContextAlive(imageView.getContext())) {

            ImageLoader.getInstance().loadUrlWithOptions(
                            uri,
                            imageView,
                            new RequestOptions()
                                    .centerCrop()
                                    .placeholder(fallbackDrawable)
                                    .error(fallbackDrawable),
                            dimension
                    );
        }
    }

    private static void loadDerivative(final ImageView imageView, final ImageDerivative imageDerivative, final Drawable fallbackDrawable, ImageDimension dimension) {
        if (isContextAlive(imageView.getContext())) {
            String uri = "";
            // The image is chosen for the view's current size, and its URI is requested at the
            // view's width.
            Image image = imageDerivative != null ? imageDerivative.getImageToFitSize(imageView.getWidth(), imageView.getHeight()) : null;
            if (image != null) {
                // If no image fits the size, uri stays empty and the fallback drawable is shown.
                uri = image.getUri(imageView.getWidth());
            }
            ImageLoader.getInstance()
                    .loadUrlWithOptions(
                            uri,
                            imageView,
                            new RequestOptions()
                                    .centerCrop()
                                    .placeholder(fallbackDrawable)
                                    .error(fallbackDrawable),
                            dimension
                    );
        }
    }

    private static void loadRounded(final ImageView imageView, String uri, float roundCornerRadius, ImageDimension dimension) {
        if (isContextAlive(imageView.getContext())) {
            // The radius is cast to whole pixels, so 12.8 becomes 12.
            ImageLoader.getInstance()
                    .loadUrlWithOptions(
                            uri,
                            imageView,
                            new RequestOptions()
                                    .centerCrop()
                                    .transform(new RoundedCorners((int)roundCornerRadius)),
                            dimension
                    );
        }
    }

    /**
     * Decides whether a load may start for this context. Null means no load. An Application always
     * counts as alive, and activities, including FragmentActivity, count as alive until destroyed.
     * Any other context, such as a wrapper around an activity, is not unwrapped and counts as
     * alive.
     */
    private static boolean isContextAlive(Context context) {
        if (context == null)
            return false;
        if (context instanceof Application)
            return true;
        if (context instanceof FragmentActivity)
            return !((FragmentActivity) context).isDestroyed();
        if (context instanceof Activity)
            return !((Activity) context).isDestroyed();

        return true;
    }
}
