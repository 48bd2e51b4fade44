package app.config

import app.logging.LogShortcuts
import com.cylara.config.AppConfigData
import com.cylara.config.model.AppConfig
import com.cylara.config.model.ConfigList
import io.reactivex.disposables.CompositeDisposable

/**
 * This class acts as the [ConfigRepository], choosing first to read locally stored config. Will still go to remote
 * in the case where local configuration is not stored yet, or is too stale.
 */
class ConfigProviderImpl(
    private val localRepo: LocalConfigRepository,
    private val remoteRepo: RemoteConfigRepository,
    private val selectedConfigPath: String,
    private val appConfigData: AppConfigData
) : ConfigRepository {
    /**
     * syncLock is never read in this class, so no method here takes a lock around the
     * fetch-and-store steps.
     */
    private val syncLock = CompositeDisposable()

    init {
        LogShortcuts.logd("AppConfigProvider", "<init> #appConfig; selectedConfigPath: %s", selectedConfigPath)
    }

    private suspend fun getRemoteAppConfig(): kotlin.Result<AppConfig> {
        LogShortcuts.logd("AppConfigProvider", "[getRemoteAppConfig] #appConfig; no args")
        // The config list is read first because the app config path may depend on which entry in
        // the list is marked default.
        val configList = getConfigList().getOrElse { t ->
            LogShortcuts.logi("AppConfigProvider", "[getRemoteAppConfig] #appConfig; failed: $t")
            return kotlin.Result.failure(t)
        }
        // A fresh remote app config is stored locally before being returned, so the next call
        // finds a current local copy.
        return remoteRepo.fetchAppConfig(selectConfigPath(configList)).onSuccess { appConfig ->
            LogShortcuts.logv("AppConfigProvider", "[getRemoteAppConfig] #appConfig; succeed: $appConfig")
            localRepo.storeAppConfig(appConfig)
        }
    }

    private suspend fun getRemoteConfigList(): kotlin.Result<ConfigList> {
        return remoteRepo.fetchConfigList()
            .onSuccess { configList -> localRepo.storeConfigList(configList) }
    }

    /**
     * Using the selected configuration path, attempt to select the default configuration path. If this config is not
     * selected, use the first in the list.
     *
     * @param configList The retrieved config list to select the path from
     *
     * @return The selected path
     */
    private fun selectConfigPath(configList: ConfigList): String {
        /* When empty, we should choose the correct config to use via the default selection as specified in the config */
        if (selectedConfigPath.isEmpty()) {
            // With no entry marked default the first entry is used; an empty list throws
            // NoSuchElementException here, which is not wrapped in a Result.
            return configList.configs.firstOrNull { config -> config.isDefault }?.path
                ?: configList.configs.first().path
        }

        return selectedConfigPath
    }

    /**
     * Stale when older than staleTimeoutSeconds; for example, with 3600 seconds a config stored
     * 3601000 ms ago is stale and local data is not returned.
     */
    private fun isStale(timestamp: Long) =
        System.currentTimeMillis() - appConfigData.staleTimeoutSeconds * 1000 > timestamp

    /**
     * needsUpdate is meant to use a shorter timeout than isStale, so a config can be old enough to
     * refresh while still being served.
     */
    private fun needsUpdate(timestamp: Long) =
        System.currentTimeMillis() - appConfigData.updateTimeoutSeconds * 1000 > timestamp

    private suspend fun updateLocalAppConfigWithRemote() {
        LogShortcuts.logd("AppConfigProvider", "[updateLocalAppConfigWithRemote] #appConfig; no args")
        LogShortcuts.logv("AppConfigProvider", "[updateLocalAppConfigWithRemote] #appConfig; storing local config async")
        // The refresh is awaited inside this suspend call, so the caller waits for it before the
        // local config is returned.
        getConfigList().onSuccess {
            remoteRepo.fetchAppConfig(selectConfigPath(it))
                .onFailure { t -> LogShortcuts.logi("AppConfigProvider", "[updateLocalAppConfigWithRemote] #appConfig; failed: $t") }
                .onSuccess { remoteConfig ->
                    LogShortcuts.logv("AppConfigProvider", "[updateLocalAppConfigWithRemote] #appConfig; fetched remote app config: $remoteConfig")
                    localRepo.storeAppConfig(remoteConfig)
                }
        }
    }

    private suspend fun updateLocalConfigListWithRemote() {
        LogShortcuts.logd("AppConfigProvider", "[updateLocalConfigListWithRemote] #appConfig; no args")
        LogShortcuts.logv("AppConfigProvider", "[updateLocalConfigListWithRemote] #appConfig; storing local config list")
        remoteRepo.fetchConfigList()
            .onFailure { t -> LogShortcuts.logi("AppConfigProvider", "[updateLocalConfigListWithRemote] #appConfig; failed: $t") }
            .onSuccess { remoteConfig ->
                LogShortcuts.logv("AppConfigProvider", "[updateLocalConfigListWithRemote] #appConfig; fetched remote config list: $remoteConfig")
                localRepo.storeConfigList(remoteConfig)
            }
    }

    /**
     * Gets the latest config list stored currently locally. If there is none, or it is stale, try to get remote
     * version, and write to local on success. Updates local storage if it hasn't been updated in a long time.
     *
     * @return The config list, or a failure if none found locally or remotely
     */
    override suspend fun getConfigList(): kotlin.Result<ConfigList> {
        // Any local read failure, whether missing or unparseable, falls through to the remote
        // fetch.
        val configList = localRepo.getConfigList().getOrElse {
            return getRemoteConfigList()
        }
        if (isStale(configList.timestamp)) {
            return getRemoteConfigList()
        } else {
            if (needsUpdate(configList.timestamp)) {
                // Only refresh failures are logged; the current local list is still returned.
                updateLocalConfigListWithRemote()
            }

            return kotlin.Result.success(configList)
        }
    }

    /**
     * Gets the latest config stored currently locally. If there is none, try to get remote version, and write to local on success.
     * Updates local storage if it hasn't been updated in a long time.
     *
     * @return The configuration, or a failure if none found locally or remotely
     */
    override suspend fun getAppConfig(): kotlin.Result<AppConfig> {
        LogShortcuts.logd("AppConfigProvider", "[getAppConfig] #appConfig; no args")
        val appConfig = localRepo.getAppConfig().getOrElse {
            LogShortcuts.logt("AppConfigProvider", "[getAppConfig] #appConfig; error retrieving local config, will fetch remote config")
            return getRemoteAppConfig()
        }
        // A stale local config is never returned, even if the remote fetch then fails.
        if (isStale(appConfig.timestamp)) {
            LogShortcuts.logw("AppConfigProvider", "[getAppConfig] #appConfig; local config is stale, returning remote config")
            return getRemoteAppConfig()
        } else {
            if (needsUpdate(appConfig.timestamp)) {
                LogShortcuts.logw("AppConfigProvider", "[getAppConfig] #appConfig; local config needs update, updating in background")
                // The config that was read is returned; the refreshed one is only seen on the next
                // call.
                updateLocalAppConfigWithRemote()
            }

            LogShortcuts.logv("AppConfigProvider", "[getAppConfig] #appConfig; returning config")
            return kotlin.Result.success(appConfig)
        }
    }
}
