/*
 * High-priority Initializer that passes the Application to the injected AppResources through init,
 * then writes a debug log line.
 */
package app.home

import android.app.Application

import app.auth.guard.InitPriority
import app.auth.guard.Initializer

import app.core.manager.AppResources

import app.logging.Log2

class ResourceManagerAppInitializer(private val resourceManager: AppResources) : Initializer {

    override fun getPriority() = InitPriority.HIGH_PRIORITY

    override fun initialize(application: Application) {
        resourceManager.init(application)
        Log2.debug("ResourceManagerAppInitializer", "ResourceManagerAppInitializer initialize")
    }
}
