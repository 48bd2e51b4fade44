package com.sky.core.player.sdk.addon.nielsen.internal

import android.content.Context
import com.torvetia.app.sdk.AppSdk
import com.torvetia.app.sdk.IAppNotifier
import org.json.JSONObject

/**
 * [NielsenWrapper] over the measurement SDK, created with the add-on's app configuration ([appInfo]); each map
 * goes to the SDK as a JSON object.
 */
internal class NielsenSdkWrapper(context: Context, appInfo: Map<String, String>) : NielsenWrapper, IAppNotifier {

    private val appSdk = AppSdk(context, JSONObject(appInfo), this)

    override fun end() = appSdk.end()

    override fun loadMetadata(metadata: Map<String, String>) = appSdk.loadMetadata(JSONObject(metadata))

    override fun play(contentInfo: Map<String, String>) = appSdk.play(JSONObject(contentInfo))

    override fun sendID3(tag: String) = appSdk.sendID3(tag)

    override fun setPlayheadPosition(position: Long) = appSdk.setPlayheadPosition(position)

    override fun stop() = appSdk.stop()

    override fun updateOTT(ottInfo: Map<String, String>) = appSdk.updateOTT(JSONObject(ottInfo))

    override fun onAppSdkEvent(timestamp: Long, code: Int, description: String?) = Unit
}
