/*
 * Turns a list of video requests into responses through a GetHashesDataRepository backed by a
 * ResponseCache and a RemoteDataSource on the context's network proxy. fetchVideos rejects empty
 * input and fills missing resolutions from the target. It also refuses to start while an earlier
 * fetch is still running, tracked by the busy flag. Results are posted to the main thread. It also
 * offers clearing of the video-cache folder.
 */
package com.gardatix.sdk

import android.content.Context
import android.os.Handler
import com.gardatix.sdk.logger.Logger
import com.gardatix.sdk.model.GardatixRequest
import com.gardatix.sdk.model.GardatixResponse
import com.gardatix.sdk.network.NetworkProxy
import com.gardatix.sdk.repository.GetHashesDataRepository
import com.gardatix.sdk.repository.RemoteDataSource
import com.gardatix.sdk.repository.ResponseCache
import com.gardatix.sdk.utils.TargetUtils
import java.io.File
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

class GardatixManager(private val context: Context, private val publicKey: String) {

  companion object {
    /**
     * Class.toString() makes this read "class " followed by the full class name.
     */
    private val TAG = GardatixManager::class.java.toString()
  }

  private var source = "application"

  /** The way SDK will fetch the metadata needed for the videos. By default [FetchMode.GetHashes]. */
  private var fetchMode = FetchMode.GetHashes

  private var responses: CopyOnWriteArrayList<GardatixResponse> = CopyOnWriteArrayList()

  private var pendingResponses: CopyOnWriteArrayList<GardatixResponse> = CopyOnWriteArrayList()

  /** If a request to the SDK is ongoing or not */
  private var busy = false


  /** the repository we use to fetch videos */
  private var repository: GetHashesDataRepository = GetHashesDataRepository(
          ResponseCache(), RemoteDataSource(NetworkProxy.getProxy(context))
  )

  /** Set when the context implements [GardatixCallback]. */
  private var listener: GardatixCallback? = null

  init {
    if (context is GardatixCallback) {
      listener = context
    }
  }

  /**
   * Fills in the resolutions of the requests from [target] where they are missing.
   */
  private fun List<GardatixRequest>.fillRequestDefaults(target: RequestTarget?) = forEach {
    if (target == null && it.resolution != null) it.imageResolution
    // Resolution and image resolution are filled independently. A null target leaves both as
    // given.
    if (it.resolution == null && target != null) {
      it.setResolution(TargetUtils.resolutionFor(target))
    }

    if (it.imageResolution == null && target != null) {
      it.setImageResolution(TargetUtils.imageResolutionFor(target))
    }
  }

  /** Deletes all files in the directory. */
  private fun File.clearDirectory() {
    if (!exists()) return

    // listFiles returns null when this is not a directory or cannot be read, so nothing is
    // deleted.
    listFiles()?.forEach { contentFile -> contentFile.deleteRecursively() }

  }

  /** Deletes [this] file or directory and all its content. */
  private fun File.deleteRecursively() {
    // Directories are emptied first because File.delete fails on a non-empty directory.
    if (isFile && exists()) {
      deleteFile()
    } else {
      clearDirectory()
      deleteFile()
    }
  }

  /** Deletes a file. */
  private fun File.deleteFile() {
    // A file that is already missing counts as deleted. A failed delete throws IOException, which
    // stops the rest of the sweep.
    if (exists() && !delete()) {
      throw IOException("File $canonicalPath can not be deleted")
    }
  }

  /** Clears the video cache. */
  fun clearCache(context: Context) {
      // Only the contents are removed; the video-cache directory itself is kept.
      File(context.externalCacheDir, "video-cache").apply {
          clearDirectory()
      }

  }

  fun fetchVideos(requests: ArrayList<GardatixRequest>, target: RequestTarget?, callback: GardatixCallback) {
    // Empty input and a busy manager are both reported synchronously on the calling thread, not
    // posted to the main looper.
    if (requests.size == 0) {
        callback.onError("You requested gardatix ocntents for an empty request.Please call the method with some items.")
      return
    }
    val startTime = System.currentTimeMillis()
    // This copies the list, but the request objects are shared, so defaults filled below also
    // change the caller's items.
    val requestList: CopyOnWriteArrayList<GardatixRequest> = CopyOnWriteArrayList(requests)
    val handler = Handler(context.mainLooper)
    requestList.fillRequestDefaults(target)

    // By this point defaults are already applied, even when a busy call is rejected.
    if(busy) {
      Logger.getInstance().warning.invoke(TAG,"A request to Gardatix was being processed while you requested a new one.")
      callback.onError("A request to Gardatix was scheduled. Please wait until the previous one is done.")
      return
    }

    busy = true

    repository.fetchHashes(publicKey , requestList, {
      Logger.getInstance().info.invoke("GARDATIX_METRICS","Got ${requests.size} responses in ${System.currentTimeMillis()-startTime}")
      // Callbacks go to the main thread. busy is cleared right after posting, possibly before the
      // callback has run.
      handler.post { callback.onSuccess(it as ArrayList<GardatixResponse>) }
      busy = false
    }, {
      Logger.getInstance().info.invoke("GARDATIX_METRICS","Error getting Gardatix requests. Total time: ${System.currentTimeMillis()-startTime}")
      handler.post { callback.onError(it) }
      busy = false
    })
  }

  interface GardatixCallback {
    fun onSuccess(responses: ArrayList<GardatixResponse>)

    fun onError(message: String)
  }

}
