/*
 * Stand-in (not the product's code): the event player module, which is not in the tree (the player of
 * com/cylara/cpc/player/cvsdk stays out of the build, README). The channels' live module (the bundled player config's
 * LivePlayer) plays what takes it: a live channel with the live player, BionicPlayer, and an event (Record or
 * FreeRecord: a full event replay or a sports event, payload PlaybackPayload.Fer or Sle) with the VOD player,
 * CloudpathPlayer, as a VOD of the event's video (its pid, from the start), through the module's VOD access fields.
 * The calls the module gets before its init or preInit chooses the player are made again on the VOD player.
 */
package com.cylara.cpc.player.cvsdk

import com.cylara.cpc.core.module.Module
import com.cylara.cpc.player.CPCPlayer
import com.cylara.cpc.player.PlaybackPayload
import com.cylara.cpc.player.bionic.BionicPlayer
import com.cylara.cpc.player.cloudpath.CloudpathPlayer
import com.sky.core.player.addon.common.metadata.AssetMetadata
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class EventPlayer private constructor(route: Route) : CPCPlayer by (route.proxy as CPCPlayer), Module by (route.proxy as Module) {

    constructor() : this(Route())

    private class Route : InvocationHandler {
        val proxy: Any = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CPCPlayer::class.java, Module::class.java), this)
        private var player: Any = BionicPlayer()
        private var before: MutableList<Pair<Method, Array<Any?>?>>? = mutableListOf()

        override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
            val payload = if (method.name == "init" || method.name == "preInit") args?.get(1) else null
            val calls = before
            if (payload == null) calls?.add(method to args) else before = null
            if (payload is PlaybackPayload.Fer || payload is PlaybackPayload.Sle) {
                if (calls != null) {
                    player = CloudpathPlayer()
                    calls.forEach { (m, a) -> m.invoke(player, *(a ?: arrayOf())) }
                }
                args!![1] = vod(payload as PlaybackPayload)
            }
            return try {
                method.invoke(player, *(args ?: arrayOf()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        }

        private fun vod(event: PlaybackPayload): PlaybackPayload.Vod = when (event) {
            is PlaybackPayload.Fer -> PlaybackPayload.Vod(event.pid, event.location, event.channel, null, null,
                event.externalAdvertisingId, 0, event.amazonBidding, AssetMetadata.SubType.None, 0, event.videoDuration, null, false)
            is PlaybackPayload.Sle -> PlaybackPayload.Vod(event.pid, event.location, event.channel, null, null,
                event.externalAdvertisingId, 0, event.amazonBidding, AssetMetadata.SubType.None, 0, 0, null, false)
            else -> throw IllegalArgumentException(event.toString())
        }
    }
}
