/*
 * Works inside Glide's pipeline. transform draws the mask drawable at the source's size into a
 * scratch bitmap taken from Glide's pool, then composes source and mask into a second pooled
 * bitmap, and returns the scratch bitmap to the pool. updateDiskCacheKey, equals and hashCode
 * depend only on the mask id, so two instances with the same drawable share cached results.
 */
package transforms

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Masks the image with the drawable [maskId]: each pixel keeps the image's colour and takes the
 * mask's alpha, so a gradient mask fades the image out.
 */
class GradientMaskTransformation(@DrawableRes private val maskId: Int) : Transformation<Bitmap> {

    override fun transform(
        context: Context,
        resource: Resource<Bitmap>,
        outWidth: Int,
        outHeight: Int
    ): Resource<Bitmap> {
        // Without the drawable, the image passes through unchanged.
        val mask = ContextCompat.getDrawable(context, maskId) ?: return resource
        val source = resource.get()
        val pool = Glide.get(context).bitmapPool
        // The output takes the source's size; outWidth and outHeight are not used.
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val maskBitmap = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        mask.setBounds(0, 0, source.width, source.height)
        mask.draw(Canvas(maskBitmap))
        val canvas = Canvas(result)
        canvas.drawBitmap(source, 0f, 0f, null)
        // DST_IN keeps the source pixels, scaled by the mask's alpha. Where the mask's alpha is 0
        // the pixel becomes fully transparent; where it is 255 the pixel stays as drawn.
        canvas.drawBitmap(maskBitmap, 0f, 0f, Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
        // The scratch mask bitmap goes back to the pool, while the result bitmap is owned by the
        // returned resource.
        pool.put(maskBitmap)
        return BitmapResource.obtain(result, pool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Key.CHARSET))
        // The mask id is added as 4 big-endian bytes after the class id, so a different mask gives
        // different digest input.
        messageDigest.update(ByteBuffer.allocate(4).putInt(maskId).array())
    }

    override fun equals(other: Any?) = other is GradientMaskTransformation && other.maskId == maskId

    override fun hashCode() = ID.hashCode() * 31 + maskId

    private companion object {
        const val ID = "transforms.GradientMaskTransformation"
    }
}
