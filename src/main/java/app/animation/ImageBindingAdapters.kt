/*
 * Binds image URLs and BffImage values from layout attributes to image views by handing each one
 * to ImageLoader with its own RequestOptions, size class and fallback handling. Adapters that have
 * a random fallback drawable set it directly when there is no usable URL, and most of them also
 * pass it as the placeholder while the load runs. The scaled loads all go through
 * loadImageWithScale, whose transformation compares the image's aspect ratio with a maximum box
 * and sets the scale type on the main thread after a short delay. Auth images get a gradient mask
 * and, on failure, reload a default URL taken from string resources.
 */
@file:JvmName("ImageBindingAdapters")

package app.animation

import com.bumptech.glide.request.target.Target as ImageTarget
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.device3.ImageFallbackUtils
import app.images.ImageDimension
import app.images.ImageLoader
import app.resources4.DrawableIds
import app.resources4.StringResources
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.RequestListener
import com.cylara.commonui.components.customview.OptimizedImageView
import com.cylara.data.model.api.bff.BffImage
import com.bumptech.glide.load.DataSource as DataSource2
import java.lang.ref.WeakReference
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import transforms.GradientMaskTransformation
import jp.wasabeef.glide.transformations.BlurTransformation as ImageTransformation

/**
 * A null BffImage returns at once and leaves both the image and the fallback text as they were.
 * Otherwise the image is fitted to the center, and the listener only toggles the text's
 * visibility.
 */
@BindingAdapter("videoStoryImageUrl", "imageDimension", "storyFallbackText")
fun ImageView.bindVideoStoryImage(
    url: BffImage?,
    imageDimension: ImageDimension,
    storyFallbackText: TextView
) {
    if (url == null) return
    ImageLoader.getInstance()
        .loadWithListener(
            url.imageUrl,
            this,
            RequestOptions().fitCenter(),
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: ImageTarget<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // The fallback text is shown on failure and hidden again on success, so a
                    // recycled view does not keep it visible.
                    storyFallbackText.visibility = View.VISIBLE
                    // Returning false lets Glide go on with its normal failure handling for the
                    // target instead of treating the failure as consumed.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: ImageTarget<Drawable>,
                    dataSource: DataSource2,
                    isFirstResource: Boolean,
                ): Boolean {
                    storyFallbackText.visibility = View.GONE
                    // Returning false lets Glide still set the loaded drawable on the view.
                    return false
                }

            },
            imageDimension
        )
}

@BindingAdapter("drawableID")
fun ImageView.bindDrawableId(drawableId: Int) {
    // drawableId must name a drawable resource, or Resources.NotFoundException is thrown.
    setImageDrawable(resources.getDrawable(drawableId))
}

@BindingAdapter("imageViewUrl", "baseUrl")
fun ImageView.bindImageWithBaseUrl(imageViewUrl: String?, baseUrl: String?) {
    if (imageViewUrl.isNullOrEmpty()) return
    // For example, baseUrl "base" and imageViewUrl "img/a.png" give "base/img/a.png". A null
    // baseUrl uses imageViewUrl unchanged, and no slashes are trimmed on either side.
    val url = baseUrl?.let { "$it/$imageViewUrl" } ?: imageViewUrl
    ImageLoader.getInstance()
        .loadUrlWithOptions(url, this, null, ImageDimension.SMALL)
}

@BindingAdapter("bffImageScale", "imageDimension")
fun ImageView.bindBffImageScale(url: BffImage?, imageDimension: ImageDimension) {
    // The fallback is picked before the null check because both branches use it.
    val fallbackDrawable = this.randomFallbackDrawable()
    if (url == null) {
        setImageDrawable(fallbackDrawable)
        return
    }

    ImageLoader.getInstance().loadUrlWithOptions(
        url.imageUrl, this, RequestOptions()
            .transform(object : BitmapTransformation() {
                // The class name is written to the cache key, so cropped entries are told apart
                // from other loads of the same image.
                override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                    messageDigest.update(javaClass.name.toByteArray(Charsets.UTF_8))
                }

                override fun transform(
                    pool: BitmapPool,
                    source: Bitmap,
                    outWidth: Int,
                    outHeight: Int,
                ): Bitmap {
                    // The crop is no wider or taller than the source, so it stays within the
                    // source bitmap.
                    val croppingSide = minOf(outWidth, source.width)
                    // With a source 1200 px wide and outWidth 800, startWidth is 400 and
                    // croppingSide is 800, so the rightmost 800 px are kept. If outWidth is at
                    // least the source width, the crop starts at 0. Rows are always taken from the
                    // top.
                    val startWidth = if (outWidth < source.width) source.width - outWidth else 0

                    return Bitmap.createBitmap(
                        source,
                        startWidth, 0,
                        croppingSide, minOf(outHeight, source.height)
                    )
                }

            })
            .placeholder(fallbackDrawable),
        imageDimension
    )
}

/**
 * A null url does nothing. The transformation returns the bitmap unchanged and is used only to
 * read its size once decoded, so the view's scale type can be chosen from the image's real aspect
 * ratio.
 */
private fun ImageView.loadImageWithScale(
    url: String?,
    maxWidth: Float,
    maxHeight: Float,
    scaleType: ImageView.ScaleType,
    imageDimension: ImageDimension,
) {
    url ?: return
    // The delayed action holds the view only weakly. If the view has been collected by the time
    // the action runs, get() returns null and the scale type is not changed.
    val imageViewRef = WeakReference(this)
    ImageLoader.getInstance().loadUrlWithOptions(
        url,
        this,
        RequestOptions()
            .transform(object : BitmapTransformation() {
                override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                    //no-op
                }

                override fun transform(
                    pool: BitmapPool,
                    toTransform: Bitmap,
                    outWidth: Int,
                    outHeight: Int,
                ): Bitmap {
                    val originalImageWidth = toTransform.width
                    val originalImageHeight = toTransform.height
                    // With a 1920 x 1080 box the ratio is about 1.78. A 1000 x 1000 image (1.0)
                    // gets the passed scaleType, and a 2000 x 800 image (2.5) gets FIT_END. If
                    // maxHeight is 0, the ratio is infinite, so every finite image ratio takes the
                    // passed scaleType.
                    val screenAspectRatio = maxWidth / maxHeight
                    val mediaAspectRatio = (originalImageWidth.toFloat() / originalImageHeight)
                    // Glide runs transformations off the main thread, so the view change is posted
                    // to Dispatchers.Main after MILLS_10 milliseconds.
                    postDelayedOnMain(MILLS_10.toLong()) {
                        if (mediaAspectRatio < screenAspectRatio) {
                            imageViewRef.get()?.scaleType = scaleType
                        } else {
                            imageViewRef.get()?.scaleType = ImageView.ScaleType.FIT_END
                        }
                    }
                    return toTransform
                }

            },
            ),
        imageDimension
    )
}

@BindingAdapter(
    "fitBffImageHeightOrWidthCenterAligned",
    "bffImageMaxWidth",
    "bffImageMaxHeight",
    "imageDimension"
)
/**
 * A null BffImage is dropped inside loadBffImageWithScale, and images narrower than the box are
 * centered.
 */
fun ImageView.bindFitCenterImage(
    imagesList: BffImage?,
    maxScreenWidth: Float,
    maxScreenHeight: Float,
    imageDimension: ImageDimension,
) {
    loadBffImageWithScale(
        url = imagesList,
        maxScreenWidth = maxScreenWidth,
        maxScreenHeight = maxScreenHeight,
        scaleType = ImageView.ScaleType.FIT_CENTER,
        imageDimension = imageDimension
    )
}

@BindingAdapter(
    "fitBffImageHeightOrWidthLeftAligned",
    "bffImageMaxWidth",
    "bffImageMaxHeight",
    "imageDimension"
)
/**
 * This unwraps the BffImage itself and goes straight to loadImageWithScale. Images narrower than
 * the box are aligned to the start.
 */
fun ImageView.bindFitStartBffImage(
    imagesList: BffImage?,
    maxScreenWidth: Float,
    maxScreenHeight: Float,
    imageDimension: ImageDimension,
) {
    imagesList ?: return

    loadImageWithScale(
        url = imagesList.imageUrl,
        maxWidth = maxScreenWidth,
        maxHeight = maxScreenHeight,
        scaleType = ImageView.ScaleType.FIT_START,
        imageDimension = imageDimension
    )
}

@BindingAdapter(
    "imageFitHeightOrWidthLeftAligned", "imageMaxWidth", "imageMaxHeight", "imageDimension"
)
/**
 * A null URL returns inside loadImageWithScale. An empty string is not checked and is passed on to
 * the loader.
 */
fun ImageView.bindFitStartImage(
    imagesUrl: String?,
    maxScreenWidth: Float,
    maxScreenHeight: Float,
    imageDimension: ImageDimension,
) {
    loadImageWithScale(
        url = imagesUrl,
        maxWidth = maxScreenWidth,
        maxHeight = maxScreenHeight,
        scaleType = ImageView.ScaleType.FIT_START,
        imageDimension = imageDimension
    )
}

@BindingAdapter("imageAuthUrl")
fun ImageView.bindAuthImage(imageAuthUrl: String?) {
    // The default image URL is read from resources on every bind and is used both for a missing
    // URL and for a failed load.
    val fallbackUrl =
        resources.getString(StringResources.identity_sign_auth_default_image_url)
    if (imageAuthUrl.isNullOrEmpty()) {
        // The default image gets the same gradient mask as a normal load, through
        // loadAuthGradientImage.
        loadAuthGradientImage(fallbackUrl, this)
        return
    }
    ImageLoader.getInstance().loadWithListener(
        imageAuthUrl,
        this,
        RequestOptions().transform(
            GradientMaskTransformation(
                DrawableIds.auth_gradient_mask
            )
        ),
        object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: ImageTarget<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                // Fall back to the default image, posted to the view's thread
                post { loadAuthGradientImage(fallbackUrl, this@bindAuthImage) }
                // False keeps Glide's own failure handling, while the posted fallback load then
                // replaces the request on this view.
                return false
            }

            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: ImageTarget<Drawable>,
                dataSource: DataSource2,
                isFirstResource: Boolean,
            ): Boolean {
                // A successful load needs no extra work, so Glide sets the masked drawable as
                // usual.
                return false
            }

        },
        ImageDimension.MEDIUM
    )
}

/**
 * A null BffImage or an empty URL shows the fallback at once. Otherwise the fallback is the
 * placeholder until the image arrives.
 */
@BindingAdapter("bffImage", "imageDimension")
fun ImageView.bindBffImage(imagesList: BffImage?, imageDimension: ImageDimension) {
    val fallbackDrawable = this.randomFallbackDrawable()
    if (imagesList == null || imagesList.imageUrl.isNullOrEmpty()) {
        setImageDrawable(fallbackDrawable)
        return
    }
    ImageLoader.getInstance().loadUrlWithOptions(
        imagesList.imageUrl,
        this,
        RequestOptions().placeholder(fallbackDrawable),
        imageDimension
    )
}

/**
 * The load always requests ImageDimension.SMALL, whatever is bound to imageDimension. The fallback
 * is set as both placeholder and error image, so a failed load also ends on the fallback.
 */
@BindingAdapter("blurBackground", "imageDimension")
fun ImageView.bindBlurBackground(imagesList: BffImage?, imageDimension: ImageDimension?) {
    val fallbackDrawable = this.randomFallbackDrawable()
    if (imagesList == null || imagesList.imageUrl.isNullOrEmpty()) {
        setImageDrawable(fallbackDrawable)
        return
    }
    ImageLoader.getInstance().loadUrlWithOptions(
        imagesList.imageUrl,
        this,
        RequestOptions()
            .transform(ImageTransformation())
            .placeholder(fallbackDrawable)
            .error(fallbackDrawable),
        ImageDimension.SMALL
    )
}

/**
 * A null BffImage does nothing, so a recycled view keeps its previous image. There is no
 * placeholder.
 */
@BindingAdapter("discoveryImageUrl")
fun ImageView.bindDiscoveryImage(imagesList: BffImage?) {
    imagesList?.let {
        ImageLoader.getInstance().loadUrlWithOptions(
            it.imageUrl,
            this,
            null,
            ImageDimension.SMALL
        )
    }
}

/**
 * An empty imageUrl does nothing, so the view keeps whatever it was showing.
 */
private fun loadAuthGradientImage(imageUrl: String, imageView: ImageView) {
    if (imageUrl.isNotEmpty()) {
        ImageLoader.getInstance().loadUrlWithOptions(
            imageUrl,
            imageView,
            RequestOptions().transform(
                GradientMaskTransformation(
                    DrawableIds.auth_gradient_mask
                )
            ),
            ImageDimension.MEDIUM
        )

    }
}

/**
 * This unwraps the BffImage for loadImageWithScale and returns early on null.
 */
private fun ImageView.loadBffImageWithScale(
    url: BffImage?,
    maxScreenWidth: Float,
    maxScreenHeight: Float,
    scaleType: ImageView.ScaleType,
    imageDimension: ImageDimension,
) {
    url ?: return
    loadImageWithScale(url.imageUrl, maxScreenWidth, maxScreenHeight, scaleType, imageDimension)
}

/**
 * An empty URL shows the bundled white logo only when isFromSettings is true. Otherwise the view
 * is left unchanged.
 */
@BindingAdapter("identityWhiteLogo", "isFromSettings")
fun ImageView.bindIdentityWhiteLogo(imageUrl: String?, isFromSettings: Boolean) {
    if (imageUrl.isNullOrEmpty()) {
        if (isFromSettings) {
            setImageDrawable(resources.getDrawable(DrawableIds.white_logo))
        }
    } else {
        ImageLoader.getInstance().loadUrlWithOptions(
            imageUrl,
            this,
            null,
            ImageDimension.VERY_SMALL
        )
    }
}

/**
 * This is the delay in milliseconds before loadImageWithScale applies its chosen scale type.
 */
private const val MILLS_10 = 10L

// The loader is a Kotlin object: these calls take the object itself, as Java callers' getInstance() does.
private fun ImageLoader.getInstance() = this

private fun ImageView.randomFallbackDrawable() = ImageFallbackUtils.randomFallbackDrawable(this)

/**
 * Each call creates its own scope on the main dispatcher and launches one coroutine. That
 * coroutine waits delayMills and then runs action on the main thread.
 */
private fun postDelayedOnMain(delayMills: Long, action: () -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        delay(delayMills)
        action.invoke()
    }
}

/**
 * An empty or null URL leaves the view untouched, and loaded images are fitted to the center.
 */
@BindingAdapter("networksBrandImageUrl", "imageDimension")
fun ImageView.bindNetworksBrandImage(img: String?, imageDimension: ImageDimension) {
    if (img.isNullOrEmpty()) return
    ImageLoader.getInstance().loadUrlWithOptions(
        img, this, RequestOptions().fitCenter(), imageDimension
    )
}

/**
 * A null or empty URL leaves the view untouched, and there is no placeholder.
 */
@BindingAdapter("imageUrl", "imageDimension")
fun ImageView.bindImage(imageUrl: String?, imageDimension: ImageDimension) {
    if (imageUrl.isNullOrEmpty()) return
    ImageLoader.getInstance().loadUrlWithOptions(imageUrl, this, null, imageDimension)
}

/**
 * This shares imageUrl and imageDimension with bindImage. Data binding uses this adapter when
 * fallbackDrawable is also set. A missing URL shows that drawable, which may itself be null and so
 * clear the view.
 */
@BindingAdapter("imageUrl", "fallbackDrawable", "imageDimension")
fun ImageView.bindImageWithFallback(
    imageUrl: String?,
    placeholder: Drawable?,
    imageDimension: ImageDimension,
) {
    if (imageUrl.isNullOrEmpty()) {
        setImageDrawable(placeholder)
        return
    }
    ImageLoader.getInstance().loadUrlWithOptions(
        imageUrl,
        this,
        RequestOptions().placeholder(placeholder),
        imageDimension
    )
}

/**
 * This follows bindBffImage: a missing URL shows the random fallback, and otherwise the fallback
 * is the placeholder.
 */
@BindingAdapter("playlistImageUrl", "imageDimension")
fun ImageView.bindPlaylistImage(imagesList: BffImage?, imageDimension: ImageDimension) {
    val fallbackDrawable = this.randomFallbackDrawable()
    if (imagesList == null || imagesList.imageUrl.isNullOrEmpty()) {
        setImageDrawable(fallbackDrawable)
        return
    }
    ImageLoader.getInstance().loadUrlWithOptions(
        imagesList.imageUrl,
        this,
        RequestOptions().placeholder(fallbackDrawable),
        imageDimension
    )
}

@BindingAdapter("optimizedImageViewUrl", "imageDimension")
fun OptimizedImageView.bindOptimizedImage(
    optimizedImageViewUrl: String?,
    imageDimension: ImageDimension?,
) {
    // Both values are passed through as bound, nulls included.
    this.setImage(optimizedImageViewUrl, imageDimension)
}

/**
 * A null URL shows the fallback, but an empty string leaves the view unchanged. A real URL loads
 * without a placeholder.
 */
@BindingAdapter("networkItemImageUrl", "imageDimension")
fun ImageView.bindNetworkItemImage(img: String?, imageDimension: ImageDimension) {
    val fallbackDrawable = this.randomFallbackDrawable()
    if (img == null) {
        setImageDrawable(fallbackDrawable)
        return
    }
    if (!TextUtils.isEmpty(img)) {
        ImageLoader.getInstance()
            .loadUrlWithOptions(img, this, null, imageDimension)
    }
}

/**
 * A null or empty URL shows the fallback at once, and otherwise the fallback is the placeholder.
 */
@BindingAdapter("slideImageUrl", "imageDimension")
fun ImageView.bindSlideImage(img: String?, imageDimension: ImageDimension) {
    val fallbackDrawable = this.randomFallbackDrawable()
    if (img.isNullOrEmpty()) {
        setImageDrawable(fallbackDrawable)
        return
    }
    ImageLoader.getInstance()
        .loadUrlWithOptions(
            img, this,
            RequestOptions()
                .placeholder(fallbackDrawable),
            imageDimension
        )
}

/**
 * A null or empty URL leaves the view untouched, and loads use the VERY_SMALL size class.
 */
@BindingAdapter("smallLogoImageUrl")
fun ImageView.bindSmallLogoImage(logoImageUrl: String?) {
    if (logoImageUrl.isNullOrEmpty()) return
    ImageLoader.getInstance()
        .loadUrlWithOptions(logoImageUrl, this, null, ImageDimension.VERY_SMALL)
}

/**
 * A null or empty URL leaves the view untouched, and the logo is fitted to the center.
 */
@BindingAdapter("logoImageUrl", "imageDimension")
fun ImageView.bindLogoImage(logoImageUrl: String?, imageDimension: ImageDimension) {
    if (logoImageUrl.isNullOrEmpty()) return
    ImageLoader.getInstance().loadUrlWithOptions(
        logoImageUrl, this, RequestOptions().fitCenter(), imageDimension
    )
}

/**
 * Only a null BffImage shows the fallback directly. An empty imageUrl still goes to the loader,
 * with the fallback as placeholder.
 */
@BindingAdapter("videoImageUrl", "imageDimension")
fun ImageView.bindVideoImage(videoBffImage: BffImage?, imageDimension: ImageDimension) {
    val fallbackDrawable = this.randomFallbackDrawable()
    if (videoBffImage == null) {
        setImageDrawable(fallbackDrawable)
        return
    }
    ImageLoader.getInstance().loadUrlWithOptions(
        videoBffImage.imageUrl,
        this,
        RequestOptions().placeholder(fallbackDrawable),
        imageDimension
    )
}

/**
 * A null or empty URL shows the fallback at once, and otherwise the fallback is the placeholder.
 */
@BindingAdapter("onBoardingImageUrl", "imageDimension")
fun ImageView.bindOnBoardingImage(onBoardingImg: String?, imageDimension: ImageDimension) {
    val fallbackDrawable = this.randomFallbackDrawable()
    if (onBoardingImg.isNullOrEmpty()) {
        setImageDrawable(fallbackDrawable)
        return
    }
    ImageLoader.getInstance().loadUrlWithOptions(
        onBoardingImg,
        this,
        RequestOptions().placeholder(fallbackDrawable),
        imageDimension
    )
}

@BindingAdapter("sponsorImage", "imageDimension")
fun ImageView.bindSponsorImage(sponsorImage: BffImage?, imageDimension: ImageDimension) {
    // A null BffImage or an empty URL does nothing. Otherwise the image is fitted to the center
    // with no placeholder.
    sponsorImage?.takeIf { it.imageUrl.isNullOrEmpty().not() }?.also { imageObject ->
        ImageLoader.getInstance().loadUrlWithOptions(
            imageObject.imageUrl,
            this,
            RequestOptions().fitCenter(),
            imageDimension
        )
    }
}

/**
 * A null or empty URL shows the fallback at once, and otherwise the fallback is the placeholder.
 */
@BindingAdapter("seriesImageUrl", "imageDimension")
fun ImageView.bindSeriesImage(seriesImageUrl: String?, imageDimension: ImageDimension) {
    val fallbackDrawable = this.randomFallbackDrawable()
    if (seriesImageUrl.isNullOrEmpty()) {
        setImageDrawable(fallbackDrawable)
        return
    }
    ImageLoader.getInstance().loadUrlWithOptions(
        seriesImageUrl,
        this,
        RequestOptions()
            .placeholder(fallbackDrawable),
        imageDimension
    )
}
