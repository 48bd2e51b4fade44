package initializer

import app.analytics2.MParticleEventDispatcher
import android.app.Application
import com.cylara.cpc.chromecast.ChromecastData
import com.cylara.cpc.player.plugin.PlayerPlugins
import com.cylara.cpc.player.plugin.mparticle.MParticlePlayerPlugin
import com.cylara.cpc.player.reactive.PlayerSchedulers
import app.auth.guard.InitPriority
import app.auth.guard.Initializer
import uu.u_2
import wu.a_2

class ChromecastInitializer(
    private val chromecastData: ChromecastData
) : Initializer {

    private val priority = InitPriority.LOW_PRIORITY

    override fun initialize(application: Application) {
        // The first argument re-reads isChromecastConnected on each subscription rather than
        // capturing it once, so analytics reflect the current cast state.
        val plugin = MParticlePlayerPlugin(
            {
                u_2.p { chromecastData.isChromecastConnected }
                    .A(a_2.a())
            },
            MParticleEventDispatcher(application),
            PlayerSchedulers.getAnalytics()
        )
        // Installed once per initialize call; calling twice would install a second plugin
        // instance.
        PlayerPlugins.installPlugin(plugin)
    }

    override fun getPriority() = priority
}
