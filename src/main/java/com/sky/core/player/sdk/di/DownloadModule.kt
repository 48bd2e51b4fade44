package com.sky.core.player.sdk.di

import android.content.Context
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.cache.CacheEvictor
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.okhttp.OkHttpDataSource
import okhttp3.OkHttpClient
import java.io.File

/**
 * The download parts the download service builds outside the injector; written from its caller: the
 * downloads directory, an evictor that keeps downloads until they are deleted, and the HTTP source on the
 * given client.
 */
internal object DownloadModule {
    fun buildDownloadDirectoryFile(context: Context): File =
        File(context.getExternalFilesDir(null) ?: context.filesDir, "downloads")

    fun buildCacheEvictor(): CacheEvictor = NoOpCacheEvictor()

    fun buildHttpDataSource(client: OkHttpClient): HttpDataSource.Factory = OkHttpDataSource.Factory(client)
}
