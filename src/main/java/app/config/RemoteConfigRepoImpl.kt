/*
 * Fetches remote configuration through ConfigApi, always sending the platform and version held in
 * AppConfigData, and turns every outcome into a Result instead of letting exceptions escape. The
 * config list is narrowed to the entries whose brand equals AppConfigData.brand, while a single
 * app config is returned exactly as the API gives it. Each call logs its inputs at debug level,
 * success at verbose level and failure at info level.
 */
package app.config

import com.cylara.config.AppConfigData
import com.cylara.config.model.AppConfig
import com.cylara.config.model.ConfigList
import app.logging.LogShortcuts

class RemoteConfigRepoImpl(
    private val configApi: ConfigApi,
    private val appConfigData: AppConfigData
): RemoteConfigRepository {
    private val TAG = "RemoteAppConfigRepo"

    override suspend fun fetchConfigList(): Result<ConfigList> {
        LogShortcuts.d(TAG, "[getConfigList] #appConfig; platform: %s, version: %s", appConfigData.platform, appConfigData.version)

        return try {
            val configList = configApi.getConfigList(
                platform = appConfigData.platform,
                version = appConfigData.version
            )
            LogShortcuts.v(TAG, "[getConfigList] #appConfig; raw configList: $configList")

            val baseUrl = configList.baseUrl
            // Keep only the configs that belong to this app's brand
            val configs = configList.configs.filter { it.brand == appConfigData.brand }
            // The base URL is carried over unchanged; if no entry matches the brand, the result is
            // still a success, with an empty config list.
            ConfigList(baseUrl, configs).also {
                LogShortcuts.v(TAG, "[getConfigList] #appConfig; succeed: $it")
            }.let {
                Result.success(it)
            }
        } catch (error: Throwable) {
            LogShortcuts.i(TAG, "[getConfigList] #appConfig; failed: $error")
            Result.failure(error)
        }
    }

    override suspend fun fetchAppConfig(selectedConfigPath: String): Result<AppConfig> {
        LogShortcuts.d(TAG, "[getAppConfig] #appConfig; platform: ${appConfigData.platform}, version: ${appConfigData.version}, selectedConfigPath: $selectedConfigPath")

        return try {
            // The selected path is forwarded unchanged, and no brand filtering is applied to this
            // result.
            val appConfig = configApi.getAppConfig(
                platform = appConfigData.platform,
                version = appConfigData.version,
                configPath = selectedConfigPath
            )
            LogShortcuts.v(TAG, "[getAppConfig] #appConfig; succeed: $appConfig")

            Result.success(appConfig)
        } catch (error: Throwable) {
            LogShortcuts.i(TAG, "[getAppConfig] #appConfig; failed: $error")
            Result.failure(error)
        }
    }
}
