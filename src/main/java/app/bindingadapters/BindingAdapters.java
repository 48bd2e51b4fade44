/*
 * Data binding adapters that turn layout attributes into view changes: focus scaling, image loads
 * through the shared ImageLoader, visibility toggles and a bold or normal typeface. Each adapter
 * is static and keeps no state. The binding framework calls an adapter whenever a bound attribute
 * value changes, and adapters declared with two attributes receive both values in one call.
 */
package app.bindingadapters;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import app.device3.SafeScaleAnimUtils;
import app.images.ImageDimension;
import app.images.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class BindingAdapters {

    @BindingAdapter(value = "isFocused")
    public static void setFocusedScale(View view, @Nullable Boolean isFocused) {
        // A null isFocused counts as unfocused, so the view scales back to 1x; only true scales it
        // up to 1.08x.
        if (isFocused != null && isFocused) {
            SafeScaleAnimUtils.animateScaleIfAttached(1.08f, view);
        } else {
            SafeScaleAnimUtils.animateScaleIfAttached(1f, view);
        }
    }

    @BindingAdapter(value = {"focusedImageUrl", "isFocused"})
    public static void loadFocusedImage(ImageView view, String url, boolean isFocused) {
        // Both loads use full disk caching and no animation, so the image swaps without a
        // crossfade; when the view is unfocused or has no URL, the Glide request on it is cleared,
        // which cancels any pending load and removes the shown image.
        if (url != null && isFocused) {
            ImageLoader.getInstance().loadUrlWithOptions(url, view, new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate(), ImageDimension.SMALL_MEDIUM);
            ImageLoader.getInstance().preloadUrl(url, new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate(), ImageDimension.SMALL_MEDIUM);
        } else {
            Glide.with(view.getContext()).clear(view);
        }
    }

    @BindingAdapter(value = {"imageCircleUrl", "imageDimension"})
    public static void loadCircleImage(ImageView view, String url, ImageDimension dimension) {
        // A null URL leaves the view untouched, so any image it already shows stays.
        if (url != null) {
            ImageLoader.getInstance().loadUrlWithOptions(url, view, RequestOptions.circleCropTransform().dontAnimate(), dimension);
        }
    }

    @BindingAdapter(value = {"imageUrl", "imageDimension"})
    public static void loadImage(ImageView view, String url, ImageDimension dimension) {
        ImageLoader.getInstance().loadUrl(url, view, dimension);
    }

    /** The brand's logo, shown only when the brand has one. */
    @BindingAdapter(value = {"brandLogoUrl", "imageDimension"})
    public static void bindBrandItem(ImageView view, String logoUrl, ImageDimension dimension) {
        // Visibility is set before the load, so a null logo URL hides the view.
        view.setVisibility(logoUrl != null ? View.VISIBLE : View.GONE);
        ImageLoader.getInstance().loadUrl(logoUrl, view, dimension);
    }

    @BindingAdapter("bind:goneUnless")
    public static void setGoneUnless(View view, Boolean gone) {
        // The view is VISIBLE when the flag is true and GONE when it is false; a null Boolean
        // throws on unboxing.
        view.setVisibility(gone ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("android:typeface")
    public static void setTypefaceStyle(TextView txtView, String type) {
        // A null type, like any value other than "bold", falls back to normal weight.
        switch (type == null ? "" : type) {
            case "bold":
                // Typeface.create derives from the current typeface, so the font family is kept
                // and only the weight changes.
                txtView.setTypeface(Typeface.create(txtView.getTypeface(), Typeface.BOLD), Typeface.BOLD);
                break;
            default:
                txtView.setTypeface(Typeface.create(txtView.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                break;
        }
    }
}
