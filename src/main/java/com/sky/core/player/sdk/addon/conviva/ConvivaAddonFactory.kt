package com.sky.core.player.sdk.addon.conviva

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.sdk.addon.conviva.di.ConvivaInjector
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

/** The Conviva add-on from its injector over the SDK's DI (written from its caller). */
internal fun newConvivaAddonInstance(di: DI, config: ConvivaConfiguration): Addon =
    ConvivaInjector(config, di).direct.instance<ConvivaAddon>()
