package com.cylara.commonui.utils

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.config.ConfigRepository
import app.config2.EnvConfig
import app.logging.Log2
import app.network.provider.HttpClientProviderOwner
import app.startup.NbcAuthStartupInitializer
import com.cylara.authentication.managers.AuthConfigManager
import com.cylara.authentication.managers.NBCAuthManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Loads the app config for the splash: init2 asks the config repository for the app config,
 * applies it to the environment config and reports to the callback on the main thread
 * (configDownloadComplete, onAuthRepositoryReady, initComplete), or initFailed when no config could
 * be had. With the config it starts the NBC profile sign-in (NbcAuthStartupInitializer). One
 * instance lives until destroyInstance.
 */
class InitManager private constructor(private val application: Application) {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var callback: InitStatusCallback? = null
    private var configProvider: ConfigRepository? = null
    private var loadJob: Job? = null

    fun setInitManagerCallback(callback: InitStatusCallback) {
        this.callback = callback
    }

    /**
     * Keeps the config repository for later retries, then starts the load.
     */
    fun init2(configProvider: ConfigRepository?) {
        Log2.debug(TAG, "[init2] #appConfig; configProvider: %s", configProvider ?: "null")
        this.configProvider = configProvider
        requestAppData()
    }

    /**
     * Loads the app config again; a load still running is replaced.
     */
    fun requestAppData() {
        val provider = configProvider ?: run {
            dispatch { it.initFailed() }
            return
        }
        loadJob?.cancel()
        loadJob = scope.launch {
            val result = try {
                provider.getAppConfig()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                Result.failure(error)
            }
            // A repository may hand a cancellation back as a failure; a cancelled load reports
            // nothing.
            ensureActive()
            result.onSuccess { appConfig ->
                Log2.debug(TAG, "[requestAppData] #appConfig; loaded")
                EnvConfig.getInstance().setConfig(appConfig)
                startAuth()
                dispatch {
                    it.configDownloadComplete()
                    it.onAuthRepositoryReady()
                    it.initComplete()
                }
            }.onFailure { error ->
                Log2.error(TAG, error, "[requestAppData] #appConfig; failed: %s", error)
                dispatch { it.initFailed() }
            }
        }
    }

    /**
     * Starts the NBC profile sign-in (IDM) on the loaded config; the splash does not wait for it.
     */
    private fun startAuth() {
        val httpClient = (application as HttpClientProviderOwner).clientProvider.httpClient
        scope.launch(Dispatchers.Main) {
            try {
                NbcAuthStartupInitializer(application, EnvConfig.getInstance(), AuthConfigManager.getInstance(),
                    httpClient, NBCAuthManager.getInstance()).initialize()
            } catch (error: Throwable) {
                Log2.error(TAG, error, "[startAuth] #auth; failed: %s", error)
            }
        }
    }

    private fun dispatch(block: (InitStatusCallback) -> Unit) {
        mainHandler.post {
            val current = callback
            if (current != null && !current.isCancelled) {
                block(current)
            }
        }
    }

    /**
     * What the splash hears of the load. A cancelled callback hears nothing more.
     */
    abstract class InitStatusCallback {
        var isCancelled: Boolean = false
            private set

        abstract fun configDownloadComplete()

        abstract fun onAuthRepositoryReady()

        abstract fun initComplete()

        abstract fun initFailed()

        fun cancel() {
            isCancelled = true
        }
    }

    companion object {
        private const val TAG = "InitManager"
        private var instance: InitManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(application: Application): InitManager {
            return instance ?: InitManager(application).also { instance = it }
        }

        @JvmStatic
        @Synchronized
        fun destroyInstance() {
            instance?.loadJob?.cancel()
            instance = null
        }
    }
}
