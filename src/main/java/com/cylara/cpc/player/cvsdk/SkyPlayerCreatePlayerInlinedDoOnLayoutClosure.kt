/*
 * Finishes player setup after the first layout pass of the host view. It detaches itself, looks up
 * the video and rating views, and asks the registered controller SDK to create a player
 * controller. On success it builds user, profile and session metadata from the player's current
 * fields and starts a session, with the player's session event listeners and the player itself as
 * the OVP listener. Most inputs are read from the player at this moment, so they must be set
 * before layout happens. If creation fails, the error goes to the player listener and the method
 * returns early; otherwise the view-created, play and rating calls follow.
 */
package com.cylara.cpc.player.cvsdk

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.cylara.cpc.cloudpathshared.CloudpathShared
import com.cylara.cpc.core.R
import com.cylara.cpc.player.PlayerError
import com.sky.core.player.addon.common.data.ObfuscatedProfileId
import com.sky.core.player.sdk.data.SessionMetadata
import com.sky.core.player.sdk.data.SessionOptions
import com.sky.core.player.sdk.data.UserMetadata
import com.sky.core.player.sdk.trackselection.VideoQualityCap
import com.sky.core.player.sdk.ui.VideoPlayerView
import device.getDeviceType
import java.util.Locale

/**
 * Keeps the context and player for a single layout callback. The context may be null; then no
 * controller is created, but the trailing calls still run.
 */
class SkyPlayerCreatePlayerInlinedDoOnLayoutClosure(
    private val context: Context?,
    private val skyPlayer: SkyPlayer
) : View.OnLayoutChangeListener  {
    /**
     * Removing the listener first means later layout passes do not create a second controller or
     * session.
     */
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // we only need one
        v.removeOnLayoutChangeListener(this)
        // If getActivity returns null for this context, the whole setup block is skipped.
        context?.let { ctx ->
            val activity = skyPlayer.getActivity(ctx)
            activity?.let { activity ->
                skyPlayer.player = skyPlayer.rootView?.findViewById<VideoPlayerView>(R.id.player_view)!!
                skyPlayer.ratingView = skyPlayer.rootView?.findViewById<ImageView>(R.id.rating_image)!!

                // If no controller SDK is registered yet (it is set in pre-init and in configure),
                // creation is skipped without an error and only the trailing calls run.
                skyPlayer.registeredControllerSDK?.let {
                    it.playerControllerSDK?.let {
                        // The session is only started when create succeeds. A failure is reported
                        // as a player error and ends the setup before the "start playing" calls.
                        it.create(skyPlayer.player, activity, null).onSuccess { playerController ->
                            skyPlayer.playerController = playerController
                            val sessionItem = skyPlayer.buildSessionItem()
                            val brandUri = skyPlayer.analyticsData?.comscore?.brandName ?: ""
                            // Uses the first shared ad id that is not null, checked in this order,
                            // and an empty string when both are null.
                            val adId = (CloudpathShared.googleAdId ?: CloudpathShared.amazonAdId) ?: ""
                            val advertisingIdType = skyPlayer.advertisingIdType
                            val isLimitedTracking = skyPlayer.isAdTrackingConsent
                            val accountSegmentList = skyPlayer.accountSegmentList

                            val affiliateName = skyPlayer.payload.location
                            val network = skyPlayer.getSiteSectionId(ctx)
                            // siteSection and freewheel read the same config path, so they always
                            // hold the same profile id. It is an empty string when any link in the
                            // path is null.
                            val siteSection = skyPlayer.config?.specificConfig?.freewheel?.zefault?.profile_id ?: ""
                            val freewheel = skyPlayer.config?.specificConfig?.freewheel?.zefault?.profile_id ?: ""

                            // Lowercasing with Locale.ROOT gives the same result on every device
                            // locale before the name is used for the brand lookup.
                            val appName = skyPlayer.getAppName(ctx).lowercase(Locale.ROOT)
                            val appBrand = skyPlayer.getAppBrand(appName)
                            val mvpdAdvertisingKey = skyPlayer.mvpdAdvertisingKey
                            val dataProtection = skyPlayer.dataProtection()
                            val convivaGeoStation = skyPlayer.analyticsData?.conviva?.geoStation
                            val product = skyPlayer.globalConfig?.conviva?.product

                            val useBranelio = skyPlayer.shouldEnableBranelio()
                            val branelioChannelId = skyPlayer.payload.callsign

                            // Some fields are filled from differently named locals: skylandUserId
                            // gets siteSection, branelioChannelId gets the freewheel profile id,
                            // and email gets the payload callsign. Keep these pairings as they are
                            // unless the receiving side changes too.
                            val userMetadata = UserMetadata(
                                brandUri = brandUri,
                                googleAnalyticsDisabled = false,
                                googleAdId = adId,
                                adsTrackingId = advertisingIdType,
                                adsTrackingEnabled = isLimitedTracking,
                                googleUserId = null,
                                newsmsAnalyticsDisabled = false,
                                subscriptionType = accountSegmentList,
                                entitlements = emptyList<String>(),
                                segments = emptyList<String>(),
                                adid = null,
                                affiliateName = affiliateName,
                                network = network,
                                freewheelUserId= "",
                                skylandUserId = siteSection,
                                omidKey = "",
                                useBranelio = useBranelio,
                                branelioChannelId = freewheel,
                                product = product,
                                convivaClientId = convivaGeoStation,
                                mvpdAdvertisingKey = mvpdAdvertisingKey,
                                appBrand = appBrand,
                                dataProtection = dataProtection,
                                email = branelioChannelId,
                                countryCode = null,
                                serialId = null
                            )
                            // Profile ids keyed by type. Each missing id becomes an empty string,
                            // except the viewer id, which is passed exactly as the player holds
                            // it.
                            val userInfo = mapOf(
                                ObfuscatedProfileId.MParticle to (CloudpathShared.mParticleId ?: ""),
                                ObfuscatedProfileId.MParticleSessionId to (CloudpathShared.appSessionId ?: ""),
                                ObfuscatedProfileId.Conviva to skyPlayer.convivaViewerId,
                                ObfuscatedProfileId.Adobe to (skyPlayer.mvpdData?.userId ?: "")
                            )

                            // The first three arguments are positional, so their order must match
                            // the constructor. The custom analytics properties are passed by name.
                            val sessionMetadata = SessionMetadata(
                                skyPlayer.buildMetadata(), userMetadata, userInfo, customAdobeAnalyticsProperties = skyPlayer.customAdobeAnalyticsProperties()
                            )

                            val skyDataToPlay: DataToPlay = skyPlayer.dataToPlay
                            // Pre-roll is off unless ad instructions exist and enable it.
                            val preRollEnabled:Boolean = skyDataToPlay.adInstructions?.preRollEnabled ?: false
                            val valuationTimeOut = skyPlayer.payload.watchDuration
                            // The starting video quality has no cap.
                            val videoQualityCap: VideoQualityCap = VideoQualityCap.None
                            // When the pause-ad check returns true for this device type, ad breaks
                            // are not announced to accessibility services.
                            val dontAnnounce =
                                skyPlayer.isEnablePauseAd(getDeviceType(ctx))
                            // The returned controller is stored on the player. Ad event listeners
                            // are passed as null, so only session and OVP events are delivered.
                            // The buffering timeout of 30000L is 30 seconds.
                            skyPlayer.sessionController = playerController.startSession(
                                sessionItem,
                                SessionOptions(
                                    valuationTimeOut = valuationTimeOut,
                                    dontAnnounceAdBreakToAccessibility = dontAnnounce,
                                    bufferingTimeoutMs = 30000L,
                                    preRollEnabled = preRollEnabled,
                                    initialVideoQualityCap = videoQualityCap,
                                ),
                                sessionMetadata = sessionMetadata,
                                sessionEventListeners = skyPlayer.sessionEventListeners,
                                sessionAdEventListeners = null,
                                sessionOvpEventListeners = listOf(skyPlayer)
                            )
                        }.onFailure { error ->
                            skyPlayer.playerListener.onPlayerError(
                                PlayerError(
                                    mParticleId = CloudpathShared.mParticleId ?: "",
                                    guid = null,
                                    errorType = "Player controller creation failed",
                                    cause = error
                                )
                            )
                            // The lambda is inline, so this return leaves onLayoutChange itself,
                            // not just the lambda. That is how the play and rating calls below are
                            // skipped after a failure.
                            return
                        }
                    }
                }
            }
        }

        // start playing
        skyPlayer.playerListener.onPlayerViewCreated()
        // These calls are skipped when create fails; with no context or activity they still run,
        // though no sessionController is set.
        skyPlayer.playerListener.onPlayerPlay(media = skyPlayer.buildMedia())
        // Runs last, after play has been signalled to the listener.
        skyPlayer.displayRating(false)
    }
}
