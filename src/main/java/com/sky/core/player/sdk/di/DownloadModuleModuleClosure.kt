/*
 * Registers download and offline-playback dependencies into a Kodein container as a function
 * applied to a DI.Builder. Most bindings are lazy singletons built from the held Context. The
 * license manager is rebuilt on every lookup, and StatFs is made per requested File.
 */
package com.sky.core.player.sdk.di

import android.content.Context
import android.os.StatFs
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import com.comcast.helio.offline.DownloadTracker
import com.comcast.helio.offline.OfflineLicenseManager
import com.sky.core.player.sdk.downloads.DownloadUtil
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory
import org.kodein.di.provider
import org.kodein.di.singleton
import java.io.File

internal class DownloadModuleModuleClosure(private val context: Context) : (DI.Builder) -> Unit {

    /**
     * Tags let several bindings of one type coexist, and lookups must pass the same tag string.
     */
    override fun invoke(builder: DI.Builder) = with(builder) {
        // Lightweight DefaultHttpDataSource.Factory provider for download-related DI consumers.
        bind<DefaultHttpDataSource.Factory>("download_online_ds_factory") with singleton {
            DefaultHttpDataSource.Factory()
        }
        bind<File>("downloads") with singleton { DownloadsDirectoryProvider(context) }
        // NoOpCacheEvictor never removes cached data, so downloads stay until deleted explicitly.
        bind<CacheEvictor>("download_cache_evictor") with singleton { NoOpCacheEvictor() }

        bind<DownloadTracker>() with singleton(creator = DownloadModuleModuleClosure1x4(context))

        bind<DownloadUtil>() with singleton { DownloadUtil() }

        // provider runs its creator on every lookup, so callers never share one instance.
        bind<OfflineLicenseManager>() with provider(DownloadModuleModuleClosure1x6(context))

        bind<CacheDataSource.Factory>("download_storage_cache") with singleton { StorageCacheFactoryProvider(context) }
        // Each lookup supplies the File whose filesystem is measured, built from its absolute
        // path.
        bind<StatFs>() with factory { file: File -> StatFs(file.absolutePath) }
    }
}
