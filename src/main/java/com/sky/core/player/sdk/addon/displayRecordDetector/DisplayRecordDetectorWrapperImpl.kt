/*
 * Sets the secure flag on the hosting Activity's window, which keeps its content out of
 * screenshots and screen recordings. Only start does any work; the checking and shutdown methods
 * are empty.
 */
package com.sky.core.player.sdk.addon.displayRecordDetector

import android.app.Activity
import android.view.WindowManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.DeviceContextImpl

import java.lang.ref.WeakReference

import org.kodein.di.DI
import org.kodein.di.instance

class DisplayRecordDetectorWrapperImpl(kodein: DI) : DisplayRecordDetectorWrapper {
    private val uiScope: CoroutineScope by kodein.instance("MAIN_THREAD_COROUTINE_SCOPE")

    override fun start(delegate: WeakReference<out AddonManagerDelegate>, context: DeviceContext?) {
        context?.apply {
            // Window flags must be changed on the main thread. A null context skips this. Only an
            // Activity context gets the flag, and the cast throws if the context is not a
            // DeviceContextImpl.
            uiScope.launch {
                (context as DeviceContextImpl).context?.let { androidContext ->
                    if (androidContext is Activity) {
                        androidContext.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }
            }
        }
    }

    override fun checkForDisplayRecorder() {}

    override fun shutdown() {}
}
