/*
 * Builds a six-segment static DASH stream on disk, points a DashSegmentDownloader at it through a
 * file-backed cache, and checks which files ended up in the cache. The manifest's BaseURL is the
 * media folder, so each segment URL resolves to a local file that FileDataSource reads. The
 * executor runs each task on the calling thread, so the cache can be read as soon as download
 * returns.
 */
package com.comcast.helio.source.dash

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.dash.manifest.DashManifestParser
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A DASH prefetch from a bookmark caches the initialization segment and only the media segments
 * that start from the padding before the bookmark up to the prefetch duration after it.
 */
@RunWith(RobolectricTestRunner::class)
class DashSegmentDownloaderTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun onlyTheSegmentsAroundTheBookmarkAreCached() {
        val media = folder.newFolder("media")
        media.resolve("init.mp4").writeBytes(ByteArray(8) { 1 })
        // Each segment file holds 16 bytes of its own number, so every cached entry has data
        // behind it.
        for (n in 1..6) media.resolve("seg$n.m4s").writeBytes(ByteArray(16) { n.toByte() })
        // Six 2 s segments: seg1 starts at 0 s, seg6 at 10 s.
        val mpd = media.resolve("stream.mpd").apply {
            writeText(
                """<?xml version="1.0"?>
                <MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT12S" minBufferTime="PT2S">
                  <BaseURL>${Uri.fromFile(media)}/</BaseURL>
                  <Period start="PT0S">
                    <AdaptationSet mimeType="video/mp4">
                      <SegmentTemplate timescale="1" duration="2" startNumber="1" initialization="init.mp4" media="seg${'$'}Number${'$'}.m4s"/>
                      <Representation id="v" bandwidth="100000" codecs="avc1.4d401f" width="640" height="360"/>
                    </AdaptationSet>
                  </Period>
                </MPD>"""
            )
        }
        // NoOpCacheEvictor never removes entries, so afterwards the cache keys list every resource
        // the downloader wrote.
        val cache = SimpleCache(
            folder.newFolder("cache"),
            NoOpCacheEvictor(),
            StandaloneDatabaseProvider(RuntimeEnvironment.getApplication())
        )
        // The expected window is 6000 - 2000 = 4000 ms to 6000 + 4000 = 10000 ms. That covers seg3
        // (4 s), seg4 (6 s) and seg5 (8 s). seg6 starts at 10 s, which is past the window.
        val downloader = DashSegmentDownloader(
            mediaItem = MediaItem.fromUri(Uri.fromFile(mpd)),
            manifestParser = DashManifestParser(),
            cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(FileDataSource.Factory()),
            executor = Runnable::run,
            bookmarkMs = 6_000,
            preBookmarkPaddingMs = 2_000,
            prefetchCacheDurationMs = 4_000
        )

        downloader.download(null)

        // Cache keys default to the resource URI strings, so lastPathSegment reduces them to file
        // names. The manifest's own entry is filtered out so that only segments are compared.
        val cached = cache.keys.map { Uri.parse(it).lastPathSegment }.filter { it != "stream.mpd" }.toSet()
        assertEquals(setOf("init.mp4", "seg3.m4s", "seg4.m4s", "seg5.m4s"), cached)
        // SimpleCache holds its folder until it is released.
        cache.release()
    }
}
