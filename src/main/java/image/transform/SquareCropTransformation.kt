package image.transform

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

class SquareCropTransformation : BitmapTransformation() {
	// Wide images keep their rightmost square, all others their top square.
	override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
		// Offset is the width surplus, so a 300x200 image keeps x 100..300; a tall 200x300 image
		// keeps rows 0..200.
		return (toTransform.width - toTransform.height)
			.takeIf { it > 0 }
			?.let { Bitmap.createBitmap(toTransform, it, 0, toTransform.height, toTransform.height) }
			?: Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.width)
	}

	/**
	 * Adds this transformation's class name to the cache key.
	 */
	override fun updateDiskCacheKey(messageDigest: MessageDigest) =
		messageDigest.update(SquareCropTransformation::class.java.name.toByteArray(Charsets.UTF_8))
}
