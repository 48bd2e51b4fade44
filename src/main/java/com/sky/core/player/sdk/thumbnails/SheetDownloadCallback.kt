/*
 * Handles the HTTP result of a thumbnail sheet request. A successful, complete body is decoded to
 * a bitmap and put into the manager's bitmapCache under the sheet URL. The deferred is completed
 * on every path, and is true only once the bitmap is cached, so a coroutine awaiting it always
 * resumes.
 */
package com.sky.core.player.sdk.thumbnails

import android.graphics.BitmapFactory
import kotlinx.coroutines.CompletableDeferred
import logging.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class SheetDownloadCallback internal constructor(
    private val completableDeferred: CompletableDeferred<Boolean>,
    private val manager: ThumbnailManagerImpl,
    private val segmentSheetUrl: String
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        Logger.error("ThumbnailManager", e, SheetDownloadFailedMessage)
        completableDeferred.complete(false)
    }

    override fun onResponse(call: Call, response: Response) {
        var isSuccessful = false

        try {
            response.use { res ->
                if (!res.isSuccessful) return@use

                // A non-numeric header throws here and ends in the catch below, which completes
                // the deferred with false.
                val expectedContentLength = res.header("Content-Length")?.toInt()

                val bytes = res.body!!.byteStream().use {
                    it.readBytes()
                }

                // A short read, such as a header of 5000 with 4000 bytes read, skips decoding, so
                // nothing is cached.
                val bitmap = if (expectedContentLength != null && (bytes.size != expectedContentLength)) {
                    null
                } else {
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                }

                bitmap?.let { btMap ->
                    synchronized(manager.bitmapCache) {
                        manager.bitmapCache.put(segmentSheetUrl, btMap)
                        isSuccessful = true
                    }
                }
            }
        } catch (e: Exception) {
            Logger.error("ThumbnailManager", e, SheetUseFailedMessage)
        } finally {
            completableDeferred.complete(isSuccessful)
        }
    }

    private object SheetUseFailedMessage : () -> String {
        override fun invoke(): String = "Failed use downloaded sheet"
    }

    private object SheetDownloadFailedMessage : () -> String {
        override fun invoke(): String = "Failed to download sheet"
    }
}
