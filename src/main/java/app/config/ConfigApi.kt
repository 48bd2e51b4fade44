package app.config

import com.cylara.config.model.AppConfig
import com.cylara.config.model.ConfigList
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The config server: the list of configs for a platform and app version, and one app config by
 * the path that the list names.
 */
interface ConfigApi {
    @GET("{platform}/{version}/config_list.json")
    suspend fun getConfigList(
        @Path("platform") platform: String,
        @Path("version") version: String
    ): ConfigList

    @GET("{platform}/{version}/{configPath}")
    suspend fun getAppConfig(
        @Path("platform") platform: String,
        @Path("version") version: String,
        @Path(value = "configPath", encoded = true) configPath: String
    ): AppConfig
}
