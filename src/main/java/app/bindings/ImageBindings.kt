/*
 * Data-binding adapters that load image URLs into ImageViews through ImageLoader at fixed sizes,
 * and a helper that starts one animation on every view a ConstraintLayout Group references. When
 * the URL is null or empty, the first adapter shows the placeholder, and the other two return
 * early and leave the current image in place.
 */
@file:JvmName("ImageBindings")

package app.bindings

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView

import androidx.constraintlayout.widget.Group
import androidx.databinding.BindingAdapter

import app.images.ImageDimension
import app.images.ImageLoader

@BindingAdapter("imageUrl", "placeholderDrawable")
fun ImageView.bindImageUrl(imageUrl: String?, placeholderDrawable: Drawable?) {
    // TextUtils.isEmpty treats null and "" alike, so both show the placeholder directly, and a
    // null placeholder clears the image.
    if (TextUtils.isEmpty(imageUrl)) {
        setImageDrawable(placeholderDrawable)
    } else {
        loadImage(this, imageUrl, placeholderDrawable, ImageDimension.SMALL)
    }
}

private fun loadImage(
    imageView: ImageView,
    imageUrl: String?,
    placeholderDrawable: Drawable?,
    imageDimension: ImageDimension
) {
    ImageLoader.loadUrlWithPlaceholder(imageUrl, imageView, placeholderDrawable, imageDimension)
}

@BindingAdapter("smallLogoImageUrl")
fun ImageView.bindSmallLogoImageUrl(imageUrl: String?) {
    if (TextUtils.isEmpty(imageUrl)) {
        return
    }

    ImageLoader.loadUrl(imageUrl, this, ImageDimension.VERY_SMALL)
}

@BindingAdapter("imageViewUrl", "baseUrl")
fun ImageView.bindImageViewUrl(path: String?, baseUrl: String?) {
    if (path == null || path.isEmpty()) {
        return
    }

    // Joined with a slash: baseUrl "base" and path "a.png" give "base/a.png". A null baseUrl uses
    // the path as is.
    val imageUrl = if (baseUrl != null) "$baseUrl/$path" else path
    ImageLoader.loadUrl(imageUrl, this, ImageDimension.SMALL)
}

fun animateReferencedViews(group: Group, animation: Animation) {
    // Ids are looked up from the group's root view, and an id that finds no view yields null,
    // which the safe call skips.
    group.referencedIds.forEach { id ->
        group.rootView.findViewById<View>(id).also { v ->
            v?.startAnimation(animation)
        }
    }
}
