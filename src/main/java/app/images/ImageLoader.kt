/*
 * Wraps Glide so callers can load remote images resized by a server-side image policy, as well as
 * local drawable resources. init must run first: it stores the RequestManager and the policy
 * supplier, and until then every load call does nothing because each chain starts with
 * requestManager?. Each URL method drops null or excluded URLs and rewrites the URL through
 * buildUrl with the chosen ImageDimension width. It then applies its own RequestOptions and either
 * draws into an ImageView or preloads. The two nested listeners turn Glide's success and failure
 * callbacks into plain lambdas.
 */
package app.images

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.request.target.Target as ImageTarget
import com.bumptech.glide.load.engine.DiskCacheStrategy as CachePolicy
import com.bumptech.glide.request.RequestOptions as OverrideSize
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.Glide as SettingsProvider
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.DataSource as DataSource2
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as TransitionOptions
import transforms.GradientMaskTransformation

/**
 * The lint warning is suppressed because the object holds only a RequestManager built from the
 * application context in init.
 */
@SuppressLint("StaticFieldLeak")
object ImageLoader {
    private var requestManager: RequestManager? = null
    /**
     * Invoked on every buildUrl call, so a policy passed to init applies to all later requests;
     * before init the default supplier is used.
     */
    private var imagePolicy: () -> String = DefaultImagePolicy()

    /**
     * Exposes the singleton to Java callers through a static getter.
     */
    @JvmStatic
    val instance: ImageLoader = this

    /**
     * Calling init again replaces both the RequestManager and the policy for every later load.
     */
    fun init(context: Context, imagePolicy: () -> String) {
        requestManager = SettingsProvider.with(context.applicationContext)
        this.imagePolicy = imagePolicy
    }

    // Empty URLs and URLs that already point at the image policy endpoint are not loaded
    private fun isExcludedUrl(url: String) =
        url.isEmpty()
                || url.startsWith("http://img.media.example/?impolicy=")
                || url.startsWith("http://stage-img.media.example/?impolicy=")
                || url.startsWith("http://acc-img.media.example/?impolicy=")

    /**
     * Appends policy and width as query parameters, e.g. "a.jpg" with MEDIUM becomes
     * "a.jpg?impolicy=<policy>&imwidth=720", where <policy> is whatever imagePolicy returns at
     * that moment.
     */
    private fun buildUrl(url: String, dimension: ImageDimension) =
        "$url?impolicy=${imagePolicy()}&imwidth=${dimension.width}"

    /**
     * Returns the builder unchanged when no options are given, so callers can pass null.
     */
    private fun <T> RequestBuilder<T>.applyOptions(requestOptions: RequestOptions?) =
        requestOptions?.let { apply(it) } ?: this

    private fun RequestBuilder<Drawable>.applyTransition(transitionOptions: TransitionOptions?) =
        transitionOptions?.let { transition(it) } ?: this

    /**
     * Unlike the URL methods, this skips the exclusion check and URL rewriting.
     */
    fun loadResource(@DrawableRes id: Int, view: ImageView, options: RequestOptions?) {
        requestManager
            ?.load(id)
            ?.applyOptions(options)
            ?.into(view)
    }

    fun loadUrl(
        url: String?, view: ImageView,
        dimension: ImageDimension
    ) {
        // Null, empty or already policy-rewritten URLs end the call before any request, leaving
        // the view's current image as it was.
        if (url == null || isExcludedUrl(url)) return
        requestManager
            ?.load(buildUrl(url, dimension))
            ?.applyOptions(null)
            ?.into(view)
    }

    fun loadUrlWithOptions(
        url: String?,
        view: ImageView,
        options: RequestOptions?,
        dimension: ImageDimension
    ) {
        if (url == null || isExcludedUrl(url)) return
        requestManager
            ?.load(buildUrl(url, dimension))
            ?.applyOptions(options)
            ?.into(view)
    }

    fun loadUrlWithPlaceholder(
        url: String?,
        view: ImageView,
        placeholder: Drawable?,
        dimension: ImageDimension
    ) {
        if (url == null || isExcludedUrl(url)) return
        requestManager
            ?.load(buildUrl(url, dimension))
            ?.applyOptions(RequestOptions().centerCrop().placeholder(placeholder).error(placeholder))
            ?.into(view)
    }

    /**
     * Fetches the image into Glide's caches without a target view, so a later matching request can
     * be served from cache.
     */
    fun preloadUrl(url: String?, options: RequestOptions?, dimension: ImageDimension) {
        if (url == null || isExcludedUrl(url)) return
        requestManager
            ?.load(buildUrl(url, dimension))
            ?.applyOptions(options)
            ?.preload()
    }

    /**
     * Routes through loadWithTransition, so the exclusion check and URL rewriting still apply; the
     * image is center-cropped, masked by GradientMaskTransformation, disk-cached in both original
     * and transformed form, and cross-faded in.
     */
    fun loadCached(
        imageView: ImageView,
        imageUrl: String,
        gradientMask: Int,
        dimension: ImageDimension
    ) {
        val factory = DrawableCrossFadeFactory
            .Builder()
            .setCrossFadeEnabled(true)
            .build()
        instance.loadWithTransition(
            imageUrl, imageView,
            RequestOptions()
                .centerCrop()
                .transform(GradientMaskTransformation(gradientMask))
                .diskCacheStrategy(CachePolicy.ALL), TransitionOptions.with(factory),
            dimension
        )
    }

    fun loadCentered(url: String?, view: ImageView, dimension: ImageDimension) {
        if (url == null || isExcludedUrl(url)) return
        requestManager
            ?.load(buildUrl(url, dimension))
            ?.applyOptions(RequestOptions().fitCenter())
            ?.into(view)
    }

    fun loadWithCallbacks(
        url: String?,
        view: ImageView,
        width: Int,
        height: Int,
        onResourceReady: (Drawable) -> Boolean,
        onError: () -> Unit,
        dimension: ImageDimension
    ) {
        if (url == null || isExcludedUrl(url)) return
        requestManager
            ?.load(buildUrl(url, dimension))
            ?.applyOptions(OverrideSize.overrideOf(width, height))
            ?.listener(ImageReadyListener(onError, onResourceReady))
            ?.into(view)
    }

    fun loadWithListener(
        url: String?,
        view: ImageView,
        requestOptions: RequestOptions?,
        listener: RequestListener<Drawable>?,
        dimension: ImageDimension
    ) {
        if (url == null || isExcludedUrl(url)) return
        requestManager
            ?.load(buildUrl(url, dimension))
            ?.timeout(5000)
            ?.applyOptions(requestOptions)
            ?.listener(listener)
            ?.into(view)
    }

    fun loadWithDrawable(
        url: String?, view: ImageView,
        backgroundDrawable: Drawable?, dimension: ImageDimension
    ) {
        if (url == null || isExcludedUrl(url)) return
        requestManager
            ?.load(buildUrl(url, dimension))
            ?.applyOptions(RequestOptions().placeholder(backgroundDrawable))
            ?.into(view)
    }

    fun loadWithTransition(
        url: String?, view: ImageView,
        requestOptions: RequestOptions?,
        transition: TransitionOptions?, dimension: ImageDimension
    ) {
        if (url == null || isExcludedUrl(url)) return
        requestManager
            ?.load(buildUrl(url, dimension))
            ?.applyOptions(requestOptions)
            ?.applyTransition(transition)
            ?.into(view)
    }

    /**
     * Reports success or failure through isSuccess while Glide still puts the result or error on
     * the view.
     */
    fun loadWithSuccessCallback(
        url: String?, view: ImageView,
        requestOptions: RequestOptions?,
        transition: TransitionOptions?,
        isSuccess: (Boolean) -> Unit,
        dimension: ImageDimension
    ) {
        if (url == null || isExcludedUrl(url)) return
        requestManager
            ?.load(buildUrl(url, dimension))
            ?.timeout(5000)
            ?.applyOptions(requestOptions)
            ?.applyTransition(transition)
            ?.listener(ImageSuccessListener(isSuccess))
            ?.into(view)
    }

    /**
     * Failures go to onError and return false, so Glide still runs its own failure handling on the
     * target.
     */
    class ImageReadyListener(
        private val onError: () -> Unit,
        private val onReady: (Drawable) -> Boolean
    ) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: ImageTarget<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            onError()
            return false
        }

        override fun onResourceReady(
            resource: Drawable, model: Any,
            target: ImageTarget<Drawable>,
            dataSource: DataSource2, isFirstResource: Boolean
        ) = onReady(resource)
    }

    /**
     * Both callbacks return false, so this listener only observes the outcome and never stops
     * Glide from updating the target.
     */
    class ImageSuccessListener(private val onResult: (Boolean) -> Unit) : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: ImageTarget<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            onResult(false)
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: ImageTarget<Drawable>,
            dataSource: DataSource2,
            isFirstResource: Boolean,
        ): Boolean {
            onResult(true)
            return false
        }
    }

    /**
     * Fallback policy supplier used until init provides one; it always returns the same fixed
     * policy name.
     */
    private class DefaultImagePolicy : () -> String {
        override fun invoke(): String {
            return "android-nbc_com"
        }
    }
}
