package app.lifecycle.tracking

import android.os.Bundle
import android.os.Parcel

object BundleUtils {
    /**
     * Calculates the size in bytes of the specified [Bundle] by writing it to a [Parcel].
     * Returns -1 if the bundle could not be written.
     */
    fun getBundleSize(bundle: Bundle): Int = measureBundleSize(bundle)

    /**
     * The finally block recycles the pooled Parcel on every path, including failure. A throw from
     * writing the Bundle is caught and reported as -1.
     */
    private fun measureBundleSize(bundle: Bundle): Int {
        val parcel = Parcel.obtain()

        return try {
            parcel.writeBundle(bundle)
            parcel.dataSize()
        } catch (e: Throwable) {
            -1
        } finally {
            parcel.recycle()
        }
    }
}
