/*
 * Turns external display events into addon manager actions during a playback session. Before the
 * session starts, the wrapper is started with this addon as its callback. Once the session has
 * started, the wrapper is asked to check for a display. It is shut down when the session ends,
 * errors or is killed.
 */
package com.sky.core.player.sdk.addon.externalDisplay

import com.sky.core.player.addon.common.Addon
import com.sky.core.player.addon.common.AddonManagerAction
import com.sky.core.player.addon.common.AddonManagerDelegate
import com.sky.core.player.addon.common.internal.di.AddonInjector
import com.sky.core.player.addon.common.metadata.AssetMetadata
import com.sky.core.player.addon.common.playout.CommonPlayoutResponseData
import com.sky.core.player.addon.common.playout.DisplayProperties
import com.sky.core.player.addon.common.session.CommonSessionItem
import com.sky.core.player.addon.common.session.CommonSessionOptions
import com.sky.core.player.addon.common.session.SessionMetadata
import com.sky.core.player.addon.common.session.UserMetadata

import java.lang.ref.WeakReference

import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.instanceOrNull

/**
 * Forwards the configured external display actions to the addon manager.
 */
class ExternalDisplayAddon(
	private val externalDisplayConfiguration: ExternalDisplayConfiguration,
	injector: AddonInjector,
) : Addon, ExternalDisplayCallback {
	override fun name(): String = "externalDisplayAddon"

	/**
	 * Looked up once at construction and null when no delegate is bound; the weak reference can
	 * also be cleared later, and then actions are dropped silently.
	 */
	private var addonNotificationDelegate: WeakReference<out AddonManagerDelegate>? = injector.di.direct.instanceOrNull()
	/**
	 * Delegated to the injector, so the wrapper is looked up on first use, not at construction.
	 */
	private val externalDisplayWrapper: ExternalDisplayWrapper by injector.di.instance()

	override fun initialiseAddon(
		sessionItem: CommonSessionItem,
		sessionOptions: CommonSessionOptions?,
		userMetadata: UserMetadata?,
		sessionMetadata: SessionMetadata
	): Boolean {
		// Succeeds only when a delegate binding was found, since otherwise no action could be
		// forwarded.
		return (addonNotificationDelegate != null)
	}

	override fun onSessionEndAfterContentFinished() {
		externalDisplayWrapper.shutdown()
	}

	override fun onSessionErrored() {
		externalDisplayWrapper.shutdown()
	}

	override fun onSessionKilled() {
		externalDisplayWrapper.shutdown()
	}

	override fun sessionDidStart(
		playoutResponseData: CommonPlayoutResponseData,
		metadata: AssetMetadata?
	) {
		externalDisplayWrapper.checkForExternalDisplay()
	}

	override fun sessionWillStart(metadata: AssetMetadata?) {
		externalDisplayWrapper.start(this)
	}

	override fun onExternalDisplayConnected(properties: DisplayProperties?) {
		val action = externalDisplayConfiguration.action.onExternalDisplayConnected()
		if (action != null) {
			// Only a Stop action is copied to carry the reported properties, which may be null;
			// other actions pass unchanged.
			if (action is AddonManagerAction.Stop) {
				addonNotificationDelegate?.get()?.performAction(action.copy(displayProperties = properties))
			} else {
				addonNotificationDelegate?.get()?.performAction(action)
			}
		}
	}

	override fun onExternalDisplayDisconnected() {
		val action = externalDisplayConfiguration.action.onExternalDisplayDisconnected()
		if (action != null) {
			addonNotificationDelegate?.get()?.performAction(action)
		}
	}
}
