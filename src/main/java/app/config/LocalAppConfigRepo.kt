/*
 * Stores the config list and the app config as JSON strings in SharedPreferences and reads them
 * back with Gson. Each read runs inside runCatching, so a missing key or unparsable JSON comes
 * back as a failed Result rather than an exception. Each write first sets the object's timestamp
 * to the current time, which gives later reads a way to judge the copy's age.
 */
package app.config

import android.content.SharedPreferences
import app.logging.LogShortcuts
import com.google.gson.Gson
import com.cylara.config.model.AppConfig
import com.cylara.config.model.ConfigList

class LocalAppConfigRepo(
    private val prefs: SharedPreferences,
    private val gson: Gson,
    private val selectedConfigPath: String
) : LocalConfigRepository {
    private val configListKey = "configListKey"
    /**
     * The app config key is prefixed with the selected path, so each path keeps its own app
     * config, while the config list uses one shared key; for example, path "a/b" gives
     * "a/b.appConfigKey".
     */
    private val appConfigKey = "$selectedConfigPath.appConfigKey"

    init {
        LogShortcuts.logd("LocalAppConfigRepo", "<init> #appConfig; appConfigKey: %s", appConfigKey)
    }

    /**
     * Retrieve ConfigList locally stored
     *
     * @return ConfigList stored locally, if found
     */
    override suspend fun getConfigList(): kotlin.Result<ConfigList> {
        LogShortcuts.logv("LocalAppConfigRepo", "[getConfigList] #appConfig; no args")
        return runCatching {
            // A missing key gives a null string, for which Gson returns null; the elvis throw then
            // turns absence into a failure.
            val configList = gson
                .fromJson(prefs.getString(configListKey, null), ConfigList::class.java)
                ?: throw IllegalStateException("configList in prefs is null")
            LogShortcuts.logv("LocalAppConfigRepo", "[getConfigList] #appConfig; succeed: $configList")
            configList
        }.onFailure { t ->
            LogShortcuts.logi("LocalAppConfigRepo", "[getConfigList] #appConfig; failed: $t")
        }
    }

    /**
     * Retrieve AppConfig locally stored
     *
     * @return AppConfig stored locally, if found
     */
    override suspend fun getAppConfig(): kotlin.Result<AppConfig> {
        LogShortcuts.logd("LocalAppConfigRepo", "[getAppConfig] #appConfig; no args")
        return runCatching {
            val appConfig = gson
                .fromJson(prefs.getString(appConfigKey, null), AppConfig::class.java)
                ?: throw IllegalStateException("appConfig in prefs is null")
            LogShortcuts.logv("LocalAppConfigRepo", "[getAppConfig] #appConfig; succeed: $appConfig")
            appConfig
        }.onFailure { t ->
            LogShortcuts.logi("LocalAppConfigRepo", "[getAppConfig] #appConfig; failed: $t")
        }
    }


    /**
     * Store configList locally for use later
     *
     * @param[configList] ConfigList to be stored
     */
    override fun storeConfigList(configList: ConfigList) {
        // The caller's own object is stamped, so its timestamp also changes.
        configList.timestamp = System.currentTimeMillis()
        LogShortcuts.logd("LocalAppConfigRepo", "[storeConfigList] #appConfig; configList: %s", configList)
        // apply() updates the in-memory prefs at once and writes to disk asynchronously.
        prefs.edit().putString(configListKey, gson.toJson(configList)).apply()
    }

    /**
     * Store appConfig locally for use later
     *
     * @param[appConfig] AppConfig to be stored
     */
    override fun storeAppConfig(appConfig: AppConfig) {
        appConfig.timestamp = System.currentTimeMillis()
        LogShortcuts.logd("LocalAppConfigRepo", "[storeAppConfig] #appConfig; appConfig: %s", appConfig)
        prefs.edit().putString(appConfigKey, gson.toJson(appConfig)).apply()
    }
}
