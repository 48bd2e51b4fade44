/*
 * Composables that load a remote image through Glide into Compose state and choose what to draw
 * from that state. A disposable effect keyed on the URL starts the load into a custom target, and
 * that target's callbacks write the bitmap or the failed flag, which causes a recomposition.
 * Disposing the effect clears the Glide request. The painter is then picked in a fixed order: the
 * loaded bitmap, else the error painter, else the placeholder. The feed variant forwards to the
 * item variant and keeps its default transparent placeholder.
 */
package images

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Draws the image at [imageUrl], loaded by Glide; [placeholder] shows while it loads, [error] when there is no
 * URL or the load fails.
 */
@Composable
fun ItemImageView(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    placeholder: Painter = ColorPainter(Color.Transparent),
    error: Painter = placeholder,
) {
    val context = LocalContext.current
    // Both states are keyed on imageUrl, so a new URL starts again with no bitmap and no failure
    // instead of showing the previous image.
    var bitmap by remember(imageUrl) { mutableStateOf<Bitmap?>(null) }
    // A null URL starts as failed, so the error painter shows at once and no load is made.
    var failed by remember(imageUrl) { mutableStateOf(imageUrl == null) }
    DisposableEffect(imageUrl) {
        val target = imageUrl?.let {
            Glide.with(context).asBitmap().load(it).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    bitmap = resource
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    failed = true
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    bitmap = null
                }
            })
        }
        // Clearing the request when the URL changes or the view leaves composition stops an old
        // load from writing into state; Glide reports the clear through onLoadCleared.
        onDispose { target?.let { Glide.with(context).clear(it) } }
    }
    // A loaded bitmap wins over the flags; for example, a null URL gives no bitmap and failed
    // true, so the error painter is drawn.
    val painter = bitmap?.let { BitmapPainter(it.asImageBitmap()) } ?: if (failed) error else placeholder
    Image(painter = painter, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}

/** Draws the image at [imageUrl] (a logo or an icon of the feed); nothing while it loads or when there is none. */
@Composable
fun BffImageView(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // No placeholder or error is passed, so both stay transparent.
    ItemImageView(imageUrl, contentDescription, modifier, contentScale)
}
