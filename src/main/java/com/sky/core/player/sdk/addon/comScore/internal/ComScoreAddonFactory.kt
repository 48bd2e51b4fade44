/*
 * Builds a ComScoreAddon from the DI container. The wrapper gets the configuration and a
 * DeviceContext, and the addon gets a DeviceContext and the AppConfiguration.Proposition. The
 * container must bind both types, or resolution fails when this is called.
 */
package com.sky.core.player.sdk.addon.comScore.internal

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.factory.AppConfiguration
import com.sky.core.player.sdk.addon.comScore.ComScoreConfiguration
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance

fun newComScoreAddonInstance(di: DI, config: ComScoreConfiguration): Addon {
    return ComScoreAddon(
            ComScoreWrapperImpl(
                configuration = config,
                deviceContext = di.direct.instance<DeviceContext>()
            ),
            di.direct.instance<DeviceContext>(),
            di.direct.instance<AppConfiguration.Proposition>()
    )
}
