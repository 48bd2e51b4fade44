/*
 * Data binding adapters that pass image URLs and drawable ids from layouts to ImageLoader or
 * straight to an ImageView. The URL adapters skip empty or null input, so the view keeps whatever
 * image it already had.
 */
package app.image;

import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.cylara.commonui.components.customview.OptimizedImageView;

import app.images.ImageDimension;
import app.images.ImageLoader;

public class ImageBindingAdapter {

    @BindingAdapter(value = {"optimizedImageViewUrl", "imageDimension"})
    public static void bindOptimizedImageView(OptimizedImageView optimizedImageView, String path, ImageDimension dimension) {
        // Path and dimension are passed through as given, including null.
        optimizedImageView.setImage(path, dimension);
    }

    @BindingAdapter(value={"smallLogoImageUrl"})
    public static void bindSmallLogoImageUrl(ImageView imageView, String imageUrl) {
        // A null or empty URL returns without clearing the old image.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Loads at VERY_SMALL dimension with no extra request options.
        ImageLoader.getInstance().loadUrlWithOptions(imageUrl, imageView, null, ImageDimension.VERY_SMALL);
    }

    @BindingAdapter(value={"drawableID"})
    public static void bindDrawableId(ImageView imageView, int drawableId) {
        Resources resources = imageView.getResources();
        // An id with no drawable resource makes getDrawable throw Resources.NotFoundException.
        imageView.setImageDrawable(resources.getDrawable(drawableId));
    }

    @BindingAdapter(value={"imageViewUrl","baseUrl"})
    public static void bindImageViewUrl(ImageView imageView, String imageUrl, String baseUrl) {
        if(!TextUtils.isEmpty(imageUrl)) {
            String url;
            // A base of "img" and a URL of "a.png" give "img/a.png". A null base uses the URL
            // alone, while an empty base yields "/a.png".
            if(baseUrl == null)
                url = imageUrl;
            else
                url = baseUrl + "/" + imageUrl;

            ImageLoader.getInstance().loadUrlWithOptions(url, imageView, null, ImageDimension.SMALL);
        }
    }

}
