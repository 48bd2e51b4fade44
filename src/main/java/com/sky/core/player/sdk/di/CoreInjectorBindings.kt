package com.sky.core.player.sdk.di

import android.content.Context
import android.media.MediaDrm
import androidx.media3.common.C
import com.sky.core.player.sdk.bookmark.BookmarkService
import com.sky.core.player.sdk.data.Configuration
import com.sky.core.player.sdk.exception.PlayerErrorChecker
import com.sky.core.player.sdk.log.VideoStartupTimer
import com.sky.core.player.sdk.log.VideoStartupTimerImpl
import com.sky.core.player.sdk.util.NetworkMonitor
import com.sky.core.player.sdk.util.NetworkTransportMonitor
import com.sky.core.player.sdk.util.UrlUtil
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider
import org.kodein.di.singleton
import playerutil.PlayerErrorCheckerImpl
import playerutil.requireMainThread

/**
 * The core injector's Android bindings: a Widevine [MediaDrm] for each lookup (the caller closes it),
 * and the display's size in pixels (width, height) under "DISPLAY_DIMS".
 */
internal fun DI.Builder.androidCoreBindings() {
    bind<MediaDrm>() with provider { MediaDrm(C.WIDEVINE_UUID) }
    bind<Pair<Int, Int>>(tag = "DISPLAY_DIMS") with provider {
        instance<Context>(tag = CoreInjector.APPLICATION_CONTEXT).resources.displayMetrics.let {
            it.widthPixels to it.heightPixels
        }
    }
}

/**
 * The core injector's utilities: URL helper, player error checker, the main thread check, the network
 * monitor (the configuration's, else the platform's transport monitor) and a startup timer a session.
 */
internal fun DI.Builder.utilsBindings() {
    bind<UrlUtil>() with singleton { UrlUtil() }
    bind<PlayerErrorChecker>() with singleton { PlayerErrorCheckerImpl() }
    bind<() -> Unit>(tag = "MAIN_THREAD_CHECK") with instance(::requireMainThread)
    bind<NetworkMonitor>() with singleton {
        val context = instance<Context>(tag = CoreInjector.APPLICATION_CONTEXT)
        instance<Configuration>().networkMonitorProvider?.invoke(context) ?: NetworkTransportMonitor(context)
    }
    bind<VideoStartupTimer>() with provider { VideoStartupTimerImpl(di) }
}

/**
 * The bookmark service, one for the injector.
 */
internal fun DI.Builder.bookmarksBindings() {
    bind<BookmarkService>() with singleton { BookmarkService(di) }
}
