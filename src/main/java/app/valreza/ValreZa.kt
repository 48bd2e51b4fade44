/*
 * Serves the Gardatix public and hashes URLs from EnvConfig.
 */
package app.valreza

import app.config2.EnvConfig
import vilynxconfig.GardatixService.ValreZaProvider

class ValreZa : ValreZaProvider {
    /**
     * EnvConfig.getInstance runs on the first URL request, not at construction.
     */
    private val lazyConfig: Lazy<EnvConfig> = lazy { EnvConfig.getInstance() }
    private val config: EnvConfig
        get() = lazyConfig.value
    override fun getPublicUrl(): String = config.getGardatixPublicUrl()
    override fun getHashesUrl(): String = config.getGardatixGetHashesUrl()
}
