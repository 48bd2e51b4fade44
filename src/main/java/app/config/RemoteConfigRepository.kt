package app.config

import com.cylara.config.model.AppConfig
import com.cylara.config.model.ConfigList

/**
 * Both calls report errors as Result failures, which the provider logs or passes on to its
 * callers.
 */
interface RemoteConfigRepository {
    /**
     * Retrieve ConfigList remotely
     *
     * @return ConfigList from remote dataset
     */
    suspend fun fetchConfigList(): kotlin.Result<ConfigList>

    /**
     * Retrieve AppConfig remotely
     *
     * @param selectedConfigPath File path to selected config
     * @return AppConfig from remote dataset
     */
    suspend fun fetchAppConfig(selectedConfigPath: String): kotlin.Result<AppConfig>
}
