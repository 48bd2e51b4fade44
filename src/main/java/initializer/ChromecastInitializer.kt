/*
 * Installs a player analytics plugin at low priority. initialize builds an MParticlePlayerPlugin
 * from three parts: a Chromecast-connection check, an event dispatcher bound to the application,
 * and a scheduler. It then registers the plugin with PlayerPlugins. The scheduler wraps an
 * Executor that hands every task to PlayerSchedulers.analytics.
 */
package initializer

import app.analytics2.MParticleEventDispatcher
import android.app.Application
import com.cylara.cpc.chromecast.ChromecastData
import com.cylara.cpc.player.plugin.PlayerPlugins
import com.cylara.cpc.player.plugin.mparticle.MParticlePlayerPlugin
import com.cylara.cpc.player.reactive.PlayerSchedulers
import app.auth.guard.InitPriority
import app.auth.guard.Initializer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.Executor

class ChromecastInitializer(
    private val chromecastData: ChromecastData
) : Initializer {

    private val priority = InitPriority.LOW_PRIORITY

    override fun initialize(application: Application) {
        val plugin = MParticlePlayerPlugin(
            {
                // Single.fromCallable re-reads isChromecastConnected on each subscription, on the
                // main thread, so the plugin gets the current state rather than a value captured
                // at install time.
                Single.fromCallable { chromecastData.isChromecastConnected }
                    .subscribeOn(AndroidSchedulers.mainThread())
            },
            MParticleEventDispatcher(application),
            Schedulers.from(Executor { PlayerSchedulers.analytics.scheduleDirect(it) })
        )
        PlayerPlugins.installPlugin(plugin)
    }

    override fun getPriority() = priority
}
