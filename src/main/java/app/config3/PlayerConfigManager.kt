/*
 * Builds one PlayerConfigDataSource by wiring three config repositories into a
 * PlayerConfigProvider with the caller's PlayerConfigData: one backed by shared preferences and
 * Gson, one by a Retrofit API service, and one by raw app resources. The companion keeps a single
 * manager per process. The first call constructs it, and later calls return that same object and
 * ignore their arguments. All wiring runs in init, so configProvider is ready as soon as the
 * constructor returns.
 */
package app.config3

import android.app.Application
import com.cylara.android.player_config.model.PlayerConfigEnvironment
import app.playerconfig.LocalPlayerConfigRepo
import app.playerconfig.MockPlayerConfigRepo
import app.playerconfig.RemotePlayerConfigRepo
import app.resources17.RawResourceReader
import com.nbcu.tve.bravotv.androidtv.R

class PlayerConfigManager(
    application: Application,
    playerConfigEnvironment: PlayerConfigEnvironment,
    playerConfigData: PlayerConfigData
) {
    val configProvider: PlayerConfigDataSource

    companion object {
        /**
         * Holds the only manager. Once it is set, a later call with a different environment still
         * gets the manager built for the first environment.
         */
        private var instance: PlayerConfigManager? = null
        /**
         * Synchronized so the null check and the creation run atomically, and two threads calling
         * at the same time cannot each build a manager.
         */
        @Synchronized
        fun getOrCreateInstance(
            application: Application,
            playerConfigEnvironment: PlayerConfigEnvironment,
            playerConfigData: PlayerConfigData
        ): PlayerConfigManager {
            if (instance == null) {
                instance = PlayerConfigManager(application, playerConfigEnvironment, playerConfigData)
            }
            // A mutable var cannot be smart-cast, so checkNotNull turns the nullable field into
            // the non-null return type. It cannot fail after the assignment above.
            return checkNotNull(instance) { "instancePlayer must be not null" }
        }
    }

    init {
        // A fresh AppModule is created for each manager. getCpcUrl is called three times below
        // with the same environment and resources, so all three repositories share one CPC URL.
        val appModule = AppModule()
        val sharedPreferences = appModule.getDevSettingsPreferences(application)
        val gson = appModule.provideGson()
        val playerConfigLocalPlayerConfigRepo = appModule.bindPlayerConfig(
            LocalPlayerConfigRepo(
                sharedPreferences,
                gson,
                appModule.getCpcUrl(playerConfigEnvironment, application.resources),
                application.resources.getString(R.string.player_platform)
            )
        )

        // The API service gets a fixed base URL here, while the environment-specific CPC URL goes
        // to the remote repository as a separate argument.
        val configAPI = appModule.provideApiService(
            appModule.provideRetrofit(appModule.provideHttpLoggingClient(appModule.provideLogLevel())),
            appModule.provideGsonConverter(appModule.provideGson()),
            "https://playerconfig.example/config/android/player/",
        )
        val remotePlayerConfigRepo = appModule.bindPlayerRepository(
            RemotePlayerConfigRepo(
                configAPI,
                appModule.getCpcUrl(playerConfigEnvironment, application.resources),
                application.resources.getString(R.string.player_platform),
                application.resources.getString(R.string.player_version)
            )
        )

        val rawFileProvider = appModule.bindPlayerInteractor(
            RawResourceReader(
                application.resources,
                application.packageName,
            )
        )
        val mockPlayerConfigProvider = appModule.bindPlayerHandler(
            MockPlayerConfigRepo(
                rawFileProvider,
                appModule.getCpcUrl(playerConfigEnvironment, application.resources),
                application.resources.getString(R.string.player_platform)
            )
        )
        // configProvider is a val without an initializer, so it must be assigned exactly once,
        // here, after all three repositories exist.
        configProvider = appModule.bindPlayerDataSource(
            PlayerConfigProvider(
                playerConfigLocalPlayerConfigRepo,
                remotePlayerConfigRepo,
                mockPlayerConfigProvider,
                playerConfigData
            )
        )
    }
}
