/*
 * Declares the call that fetches the client's RemoteConfiguration from v1/clients/config.
 */
package app.telnotra

import a10.c0_2
import com.veldato.ocellussdk.data.RemoteConfiguration
import e10.f_2
import e10.t_2

interface RemoteConfigApi {

    /**
     * Application, platform, profile and persona are sent under the short keys a, pl, pf and ps.
     */
    @f_2("v1/clients/config")
    suspend fun fetchRemoteConfig(
        @t_2("a") applicationName: String,
        @t_2("pl") platform: String,
        @t_2("pf") profileId: String,
        @t_2("ps") personaId: String,
    ): c0_2<RemoteConfiguration>
}
