package app.config

import com.cylara.config.model.AppConfig
import com.cylara.config.model.ConfigList

/**
 * Where the app's config comes from: the config list and the app config it selects.
 */
interface ConfigRepository {
    suspend fun getConfigList(): kotlin.Result<ConfigList>

    suspend fun getAppConfig(): kotlin.Result<AppConfig>
}
