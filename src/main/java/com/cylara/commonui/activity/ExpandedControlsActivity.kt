/*
 * Shows the Cast expanded controller and keeps the video player told whether it is open. The flag
 * is set on start and cleared on stop when the manager is ready, and it is also set by a LiveData
 * observer if readiness comes later. A local broadcast receiver, registered in onCreate and
 * removed in onDestroy, listens for Cast session events. When the session ends, it relaunches the
 * local player for the current content and unregisters itself. Launching happens only while the
 * activity is resumed, and live content is never relaunched.
 */
package com.cylara.commonui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
import com.cylara.cloudpathwrapper.CloudPathManager
import com.cylara.cpc.cloudpathshared.CloudpathShared
import com.cylara.cpc.core.model.PlayerData
import com.cylara.cpc.core.model.PlayerDataFer
import com.cylara.cpc.core.model.PlayerDataLive
import com.cylara.cpc.core.model.PlayerDataSle
import com.cylara.cpc.core.model.PlayerDataVod
import activity.IntentFactory
import com.cylara.commonui.ui.videoplayer.helper.CastVisibilityController
import app.auth.guard.InitializationState
import app.logging.Log2
import app.core.manager.NavigationManager
import app.playerinput.PlayerInputAnalyticsEmpty
import app.playerinput.PlayerInputVideo
import app.playerinput.PlayerInputVideoDefault
import app.playerinput.PlayerInputVideoRecord
import app.resources3.MenuIds
import resources.ResourceIds

class ExpandedControlsActivity : ExpandedControllerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        Log2.debug(TAG_CHROMECAST, "[onCreate] savedInstanceState: %s", savedInstanceState)
        super.onCreate(savedInstanceState)
        // If restartIfUninitialized returns false, the method stops here, so neither the readiness
        // observer nor the session receiver is registered.
        if (!InitializationState.restartIfUninitialized(this)) {
            return
        }
        // This activity is the lifecycle owner, so the observer stops with it. It covers the case
        // where onStart ran before the manager was ready.
        CloudPathManager.getInstance().getReadyLiveData()
            .observe(this, androidx.lifecycle.Observer { isReady ->
                if (isReady) {
                    CloudPathManager.getInstance().getVideoPlayer().setExpandedControlsOpen(true)
                }
            })
        registerChromeCastNotifications()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Log2.debug(TAG_CHROMECAST, "[onCreateOptionsMenu] menu: %s", menu)
        super.onCreateOptionsMenu(menu)
        // The first three controller button slots each get a CastVisibilityController bound to them.
        val btn1: ImageView = getButtonImageViewAt(0)
        getUIMediaController().bindViewToUIController(btn1, CastVisibilityController(btn1))
        val btn2: ImageView = getButtonImageViewAt(1)
        getUIMediaController().bindViewToUIController(btn2, CastVisibilityController(btn2))
        val btn3: ImageView = getButtonImageViewAt(2)
        getUIMediaController().bindViewToUIController(btn3, CastVisibilityController(btn3))
        getMenuInflater().inflate(MenuIds.menu_chrome_cast_expanded_controller, menu)
        val anchor = applicationContext
        CastButtonFactory.setUpMediaRouteButton(anchor, menu, ResourceIds.media_route_menu_item)
        // Returning true makes the menu show.
        return true
    }

    companion object {
        private const val TAG_CHROMECAST = "Chromecast-Activity"
    }
    private val sessionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without extras are ignored. The state is read from the extra keyed by the
            // same event-type string used as the filter action, and a missing entry gives null,
            // which falls into the else branch.
            val extras = intent.extras ?: return
            val value = extras[CloudpathShared.CPEventType.CPChromecastSession.toString()] as CloudpathShared.CPChromecastSession?
            Log2.debug(TAG_CHROMECAST, "[mChromeCastSession.onReceive] chromeCastSession: %s", value)
            when (value) {
                // Only a session end reacts: the player is relaunched and the receiver is removed
                // so later session events are ignored. Unregistering happens even when the launch
                // was rejected.
                CloudpathShared.CPChromecastSession.CPChromecastStateSessionEnded -> {
                    startVideoPlayerActivity()
                    unregisterChromeCastNotifications()
                }
                else -> Unit
            }
        }
    }

    private fun registerChromeCastNotifications() {
        Log2.trace(TAG_CHROMECAST, "[registerForChromeCastNotifications] no args")
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(
            sessionReceiver,
            IntentFilter(CloudpathShared.CPEventType.CPChromecastSession.toString())
        )
    }

    private fun startVideoPlayerActivity() {
        val lifecycleState = lifecycle.currentState
        // Rejected unless resumed, so a Cast session ending while this screen is in the background
        // opens no player.
        if (!lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            Log2.trace(TAG_CHROMECAST, "[startVideoPlayerActivity] rejected (lifecycleState is not RESUMED): %s", lifecycleState)
            return
        }
        val playerData = CloudPathManager.getInstance().getPlayerController().getPlayerData()
        // No player data, or live content, gives no request; that case is logged below instead of
        // starting an activity.
        val launchRequest = if (playerData != null) buildLaunchRequest(playerData) else null
        if (launchRequest != null) {
            Log2.debug(TAG_CHROMECAST, "[startVideoPlayerActivity] videoId: %s", launchRequest.videoId)
            val intentBuilder: IntentFactory = NavigationManager.getInstance().getFeatureIntentBuilder()
            startActivity(intentBuilder.createIntent(launchRequest))
        }
        if (launchRequest == null) {
            Log2.trace(TAG_CHROMECAST, "[startVideoPlayerActivity] rejected (videoId is empty or Live)")
        }
    }

    private fun buildLaunchRequest(playerData: PlayerData): PlayerInputVideo? {
        // There is no else branch, so as an expression this when compiles only if the four cases
        // cover every PlayerData subtype. VOD is relaunched by eventID, the two record types by
        // pid, and live gives null.
        return when (playerData) {
            is PlayerDataLive -> null
            is PlayerDataVod -> PlayerInputVideoDefault(playerData.eventID, PlayerInputAnalyticsEmpty)
            is PlayerDataFer -> PlayerInputVideoRecord(playerData.pid, PlayerInputAnalyticsEmpty)
            is PlayerDataSle -> PlayerInputVideoRecord(playerData.pid, PlayerInputAnalyticsEmpty)
        }
    }

    override fun onStart() {
        super.onStart()
        // isReady2 guards the player lookup; when the manager is not ready, the onCreate observer
        // sets the flag later.
        if (CloudPathManager.getInstance().isReady2()) {
            CloudPathManager.getInstance().getVideoPlayer().setExpandedControlsOpen(true)
        }
    }

    override fun onStop() {
        Log2.debug(TAG_CHROMECAST, "[onStop] no args")
        super.onStop()
        // Cleared on stop so the player knows the expanded controls are no longer shown.
        if (CloudPathManager.getInstance().isReady2()) {
            CloudPathManager.getInstance().getVideoPlayer().setExpandedControlsOpen(false)
        }
    }

    override fun onDestroy() {
        // Removes the receiver before super.onDestroy in case the session never ended while this
        // activity existed.
        unregisterChromeCastNotifications()
        super.onDestroy()
    }

    private fun unregisterChromeCastNotifications() {
       Log2.trace(TAG_CHROMECAST, "[unregisterChromeCastNotifications] no args")
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.unregisterReceiver(sessionReceiver)
    }
}
