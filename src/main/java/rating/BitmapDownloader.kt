/*
 * Fetches two bitmaps by HTTP GET on the IO dispatcher, the large one first and then the small
 * one, and hands both to an optional listener in that order, or else a single failure message.
 * downloadBitmap opens the connection and always disconnects it, while readBitmap decodes the
 * response body. IO errors in either one are logged and turned into null. The small image is
 * requested only after the large download returned without throwing.
 */
package rating

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class BitmapDownloader(
    private val largeImgSrc: String,
    private val smallImgSrc: String,
    private val taskListener: BitmapLoadListener?
) {
    
    /**
     * Listener callbacks run on the caller's dispatcher, because withContext switches back after
     * each download. With no listener, the whole call reports nothing.
     */
    suspend fun loadImages() {
        val bitmapLarge = try {
            withContext(Dispatchers.IO) {
                downloadBitmap(largeImgSrc)
            }
        } catch (e: Exception) {
            notifyFailure("No Rating Image Found")
            return
        }
        
        val bitmapMid = try {
            withContext(Dispatchers.IO) {
                downloadBitmap(smallImgSrc)
            }
        } catch (e: Exception) {
            notifyFailure("No Rating Image Found")
            return
        }
        
        try {
            // A null from either download, such as a 404 for the large image, ends in the same
            // failure message as a thrown exception.
            if (bitmapLarge != null && bitmapMid != null) {
                notifySuccess(arrayOf(bitmapLarge, bitmapMid))
            } else {
                notifyFailure("No Rating Image Found")
            }
        } catch (e: Exception) {
            notifyFailure("No Rating Image Found")
        }
    }
    
    private fun readBitmap(urlConnection: HttpURLConnection): Bitmap? {
        var `is`: InputStream? = null
        var bis: BufferedInputStream? = null
        var bitmap: Bitmap? = null
        try {
            `is` = urlConnection.inputStream
            bis = BufferedInputStream(`is`)
            // decodeStream returns null for data it cannot decode, and the caller treats that like
            // a failed download.
            bitmap = BitmapFactory.decodeStream(bis)
        } catch (e: IOException) {
            Log.e("RatingImages", "Error getting bitmap", e)
        } finally {
            bis?.close()
        }
        return bitmap
    }
    
    /**
     * Any status other than 200 yields null without reading the body, and the connection is always
     * disconnected before returning.
     */
    private fun downloadBitmap(url: String): Bitmap? {
        var urlConnection: HttpURLConnection? = null
        try {
            urlConnection = URL(url).openConnection() as HttpURLConnection
            urlConnection.requestMethod = "GET"
            urlConnection.connect()
            if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                return readBitmap(urlConnection)
            }
        } catch (e: IOException) {
            Log.e("RatingImages", "Error getting bitmap", e)
        } finally {
            urlConnection?.disconnect()
        }
        return null
    }
    
    private fun notifyFailure(message: String) {
        taskListener?.onFailure(message)
    }
    
    private fun notifySuccess(bitmaps: Array<Bitmap>) {
        taskListener?.onImagesLoaded(bitmaps)
    }
}
