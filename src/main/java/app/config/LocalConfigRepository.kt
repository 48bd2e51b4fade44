package app.config

import com.cylara.config.model.AppConfig
import com.cylara.config.model.ConfigList

/**
 * Each get returns failure when nothing usable is stored. Each store replaces the previous value.
 */
interface LocalConfigRepository {
    /**
     * Retrieve ConfigList locally stored
     *
     * @return ConfigList stored locally, if found
     */
    suspend fun getConfigList(): kotlin.Result<ConfigList>

    /**
     * Retrieve AppConfig locally stored
     *
     * @return AppConfig stored locally, if found
     */
    suspend fun getAppConfig(): kotlin.Result<AppConfig>

    /**
     * Store ConfigList locally
     *
     * @param[configList] ConfigList to be stored
     */
    fun storeConfigList(configList: ConfigList)

    /**
     * Store AppConfig locally
     *
     * @param[appConfig] AppConfig to be stored
     */
    fun storeAppConfig(appConfig: AppConfig)
}
