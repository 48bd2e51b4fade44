/*
 * Reports video and ad playback for one player session to the Conviva SDK, turning content and ad
 * payloads into the metadata maps the SDK takes. A caller first runs initClient, which initializes
 * the SDK once, and then createConvivaSession, which builds a ConvivaVideoAnalytics, stores the
 * content payload and reports the playback request. Every other event method goes through
 * ensureCreated and is silently dropped until both of those steps have succeeded. Ad playback runs
 * as a nested ConvivaAdSession: adInstanceStart replaces it and adInstanceEnd stops it.
 * destroyConvivaSession releases both and clears the stored payloads, so a new session can be
 * created on the same instance. The top-level helpers classify the device, network and language,
 * and build player info, asset names and viewer ids.
 */
package com.cylara.cpc.conviva

import android.content.Context
import app.device.getVersionName
import app.device.getVersionNameAndCode
import app.logging.Log2
import com.conviva.api.SystemSettings
import com.conviva.api.player.IClientMeasureInterface
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import com.cylara.cpc.cloudpathshared.CloudpathShared
import com.cylara.cpc.conviva.ad.ConvivaAdSession
import com.cylara.cpc.conviva.ad.ConvivaAdSessionImpl
import com.cylara.cpc.core.config.ConvivaConfig
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import com.cylara.cpc.chromecast.ChromecastData
import com.cylara.cpc.core.R
import com.cylara.cpc.core.model.CPMediaItem
import encoding.to_hex
import strings.sha256
import java.util.concurrent.atomic.AtomicInteger

/**
 * Each instance holds at most one live content session at a time. sessionCreated gates creation
 * and teardown, and the fields below hold what the current session needs. Every state field is
 * volatile or atomic, so a value written on one thread is visible on others.
 */
class ConvivaSessionManagerV4(
  internal val context: Context,
  internal val convivaConfig: ConvivaConfig
) : ConvivaSessionManager {

  @Volatile internal var player: Any? = null
  /**
   * Read when content and ad metadata are built, and sent as the string True or False.
   * destroyConvivaSession does not reset it, so it carries over into the next session.
   */
  @Volatile internal var isFromBackground: Boolean = false
  /**
   * Content payload of the current session. createConvivaSession sets it and destroyConvivaSession
   * clears it. adInstanceStart does nothing while it is null.
   */
  @Volatile internal var payload: ConvivaPayload? = null
  /**
   * Payload of the current ad. adInstanceStart sets it, and both adInstanceEnd and
   * destroyConvivaSession clear it.
   */
  @Volatile internal var adPayload: ConvivaAdPayload? = null

  /**
   * SDK analytics object for the current session. A new one is built on each createConvivaSession
   * and released on destroy.
   */
  @Volatile internal var videoAnalytics: ConvivaVideoAnalytics? = null
  /**
   * At most one ad session exists at a time; adInstanceStart stops any previous one before
   * replacing it.
   */
  @Volatile internal var adSession: ConvivaAdSession? = null

  /**
   * Set only after ConvivaAnalytics.init returns without throwing, so a failed init leaves it
   * false and initClient can try again.
   */
  private val initialized = AtomicBoolean()
  /**
   * True between a successful createConvivaSession and the next destroyConvivaSession.
   * ensureCreated and ensureUncreated check it in opposite senses.
   */
  private val sessionCreated = AtomicBoolean()

  /**
   * Taken once at construction from the file-level counter, so the first instance gets 1 and the
   * next gets 2. The id stays the same across every create and destroy cycle of this instance.
   */
  private val sessionId: Int = idGenerator.incrementAndGet()

  // Runs the action only when the client is initialized and a session exists; failures are ignored.
  private fun ensureCreated(name: String, action: () -> Unit) {
    // runCatching is inline, so the bare return leaves ensureCreated itself. Any exception thrown
    // by action is caught and discarded, and the caller sees no effect.
    kotlin
      .runCatching {
        if (!initialized.get()) {
          return
        }

        if (!sessionCreated.get()) {
          return
        }

        action()
      }
  }

  // Runs the block only when the client is initialized and no session exists yet; otherwise, or on
  // failure, the default is returned.
  private fun <T> ensureUncreated(name: String, default: T, block: () -> T): T {
    // result keeps the default unless block returns normally. A block that throws partway
    // therefore yields the default, never a partial value.
    var result = default
    kotlin
      .runCatching {
        if (!initialized.get()) {
          return@runCatching
        }

        // Creating over an existing session is refused; destroyConvivaSession must run first.
        if (sessionCreated.get()) {
          return@runCatching
        }

        result = block()
      }

    return result
  }

  /**
   * Like the event methods below, this hands a closure object to ensureCreated. It only takes
   * effect after initClient and createConvivaSession have both succeeded.
   */
  internal fun fireDuration(payload: ConvivaPayload) {
    ensureCreated("fireDuration", ConvivaSessionManagerV4FireDurationClosure(payload, this))
  }

  /**
   * Builds the free-form string metadata sent with the playback request. Most media and client
   * fields fall back to N/A when empty, genre falls back to <empty>, and booleans become True or
   * False. The play start position uses -1 as its unset marker, so 30 becomes "30" and -1 becomes
   * N/A.
   */
  internal fun getCustomContentMetadata(media: ConvivaPayload): Map<String, String> {
    val c3m = HashMap<String, String>()

    val videoId = media.media.videoId
    val isLive = media.isLive
    val accessType = media.client.accessType
    val videoInitialized = media.client.videoInitialized
    // Live and VOD take different vendor strings from config. The chosen vendor also selects
    // stitchVendor further down.
    val playerVendor = if (isLive) convivaConfig.playerVendorLive else convivaConfig.playerVendorVOD
    // Live reports the app's version name; non-live reports a fixed version literal, the same one
    // getPlayerVersion uses.
    val playerVersion = if (isLive) context.getVersionName() else "4.10.71.2"

    val product = convivaConfig.product

    val brand = media.media.brand.ifEmpty { "N/A" }
    val show = media.media.show.ifEmpty { "N/A" }
    val episodeTitle = media.media.episodeTitle.ifEmpty { "N/A" }
    val episodeNumber = media.media.episodeNumber.ifEmpty { "N/A" }
    val rating = media.media.rating.ifEmpty { "N/A" }
    val version = context.getVersionName()
    val videoType = media.media.videoType.ifEmpty { "N/A" }
    val genre = media.media.genre.ifEmpty { "<empty>" }
    val entitlement = media.media.entitlement.ifEmpty { "N/A" }
    val mvpd = media.client.mvpd.ifEmpty { "N/A" }
    val profile = media.client.profile.ifEmpty { "N/A" }
    val tmsShowId = media.media.tmsShowId.ifEmpty { "N/A" }
    val pubDate = media.media.pubDate.ifEmpty { "N/A" }
    val season = media.media.season.ifEmpty { "N/A" }
    val geoStation = media.client.geoStation.ifEmpty { "N/A" }
    val playbackStartPosition =
      media.client.playbackStartPositionInSeconds.takeIf { it != -1 }?.toString() ?: "N/A"
    val mutedVideoStart = if (media.client.mutedVideoStart) "True" else "False"
    val streamType = media.streamType.ifEmpty { "N/A" }
    val syndicator = media.client.syndicator.ifEmpty { "N/A" }
    val language = media.client.language.ifEmpty { "N/A" }
    val ccLanguage = media.client.ccLanguage.ifEmpty { "N/A" }
    val sport = media.media.sport.ifEmpty { "N/A" }
    val league = media.media.league.ifEmpty { "N/A" }
    val isOlympics = if (media.media.isOlympics) "True" else "False"
    val appVersion = media.client.appVersion.ifEmpty { "N/A" }
    val streamURL = media.streamUrl.ifEmpty { "N/A" }
    val deviceBrand = media.client.deviceBrand.ifEmpty { "N/A" }

    c3m["playerVendor"] = playerVendor
    c3m["playerVersion"] = playerVersion
    c3m["accessType"] = accessType
    c3m["product"] = product
    c3m["brand"] = brand
    // Read fresh on each call from the secure settings ANDROID_ID.
    c3m["deviceId"] = context.getDeviceID()
    c3m["geostation"] = geoStation
    // The device label comes from getDevice, whose check order decides the result when several
    // conditions hold.
    c3m["playbackDevice"] = context.getDevice()
    c3m["videoType"] = videoType
    c3m["genre"] = genre
    c3m["pubDate"] = pubDate
    c3m["videoId"] = videoId
    c3m["show"] = show
    c3m["episodeTitle"] = episodeTitle
    c3m["episodeNumber"] = episodeNumber
    c3m["rating"] = rating
    c3m["season"] = season
    c3m["stitchVendor"] = convivaConfig.getStitchVendor(playerVendor)
    c3m["stitchType"] = convivaConfig.stitchType
    c3m["streamProtocol"] = convivaConfig.streamProtocol
    c3m["streamType"] = streamType
    c3m["playbackStartPosition"] = playbackStartPosition
    c3m["connectionType"] = context.connectionType
    c3m["videoInitialized"] = videoInitialized
    c3m["mutedVideoStart"] = mutedVideoStart
    c3m["isFromBackground"] = if (isFromBackground) "True" else "False"
    c3m["preFetched"] = "False"
    c3m["entitlement"] = entitlement
    c3m["mvpd"] = mvpd
    c3m["profile"] = profile
    c3m["tmsShowID"] = tmsShowId
    c3m["language"] = language
    c3m["ccLanguage"] = ccLanguage
    c3m["appVersion"] = appVersion
    c3m["Browser Name"] = "N/A"
    // channel repeats the brand value, including its N/A fallback.
    c3m["channel"] = brand
    c3m["deviceBrand"] = deviceBrand
    c3m["league"] = league
    c3m["isOlympics"] = isOlympics
    c3m["sourceUrl"] = streamURL
    c3m["sport"] = sport
    val appSessionId = CloudpathShared.appSessionId
    // When the shared app session id is null or empty, the key is left out instead of being set to
    // N/A.
    if (!appSessionId.isNullOrEmpty()) {
      c3m["appSessionId"] = CloudpathShared.appSessionId
    }
    c3m["syndicator"] = syndicator
    c3m["version"] = version

    return c3m
  }

  /**
   * Builds string metadata for one ad from the content payload and the ad payload's metadata.
   * Empty fields become N/A, and duration and index use -1 as unset. advertiserCategory falls back
   * first to the ad title and then to N/A. sequence falls back to the ad index string, so an empty
   * sequence with adIndex 2 gives "2", and with adIndex -1 gives N/A.
   */
  private fun getCustomAdMetadata(
    media: ConvivaPayload,
    conviva: ConvivaAdPayload
  ): Map<String, String> {
    val c3m = HashMap<String, String>()

    val isLive = media.isLive

    val streamURL = media.streamUrl
    val metadata = conviva.metadata

    val deviceId = context.getDeviceID()
    val appSessionId = media.client.appSessionId
    val videoId = media.media.videoId.ifEmpty { "N/A" }
    val connectionType = context.connectionType
    val product = convivaConfig.product
    // Brand here comes from config, not from the media payload that the content metadata uses.
    val brandName = if (convivaConfig.brandName.isNotEmpty()) convivaConfig.brandName else "N/A"
    val episodeTitle = media.media.episodeTitle.ifEmpty { "N/A" }
    val show = media.media.show.ifEmpty { "N/A" }
    val version = context.getVersionName().ifEmpty { "N/A" }
    val vType = media.media.videoType.ifEmpty { "N/A" }
    val resellerName = metadata.resellerName.ifEmpty { "N/A" }
    val mrmResellerId = metadata.mrmResellerID.ifEmpty { "N/A" }
    val crName = metadata.creativeName.ifEmpty { "N/A" }
    val creativeId = metadata.mrmCreativeID.ifEmpty { "N/A" }
    val creativeRenditionId = metadata.mrmCreativeRenditionID.ifEmpty { "N/A" }
    val advertiserName = metadata.advertiserName.ifEmpty { "N/A" }
    val siteSectionId = metadata.mrmSiteSectionID.ifEmpty { "N/A" }
    val c3CsId = ""
    // takeIf turns -1 into null, orEmpty turns that into an empty string, and ifEmpty turns that
    // into N/A; a duration of 15 becomes "15".
    val creativeDuration =
      conviva.adDurationInSeconds.takeIf { it != -1 }?.toString().orEmpty().ifEmpty { "N/A" }
    val thirdPartyTagProvider = metadata.thirdPartyTagProvider.ifEmpty { "N/A" }
    val cName = metadata.campaignName.ifEmpty { "N/A" }
    val campMrmCM = metadata.mrmCampaignID.ifEmpty { "N/A" }
    val placementName = metadata.placementName.ifEmpty { "N/A" }
    val mrmPlacementId = metadata.mrmPlacementID.ifEmpty { "N/A" }
    val advertiserId = metadata.mrmAdvertiserID.ifEmpty { "N/A" }
    val advertiserCategory =
      metadata.advertiserCategory.ifEmpty { conviva.adTitle }.ifEmpty { "N/A" }
    val dayPart = media.media.dayPart.ifEmpty { "N/A" }
    val siteSection = metadata.siteSection.ifEmpty { "N/A" }
    val siteSectionTag = metadata.siteSectionTag.ifEmpty { "N/A" }
    val adBreakId = conviva.adBreakId.ifEmpty { "N/A" }
    val adIndex = conviva.adIndex.takeIf { it != -1 }?.toString().orEmpty().ifEmpty { "N/A" }
    val seq = metadata.sequence.ifEmpty { adIndex }
    val cAU = metadata.adUnit.ifEmpty { "N/A" }
    val isFromBackground = if (this.isFromBackground) "True" else "False"
    val mutedVideoStart = if (media.client.mutedVideoStart) "True" else "False"

    c3m["deviceId"] = deviceId
    if (appSessionId.isNotEmpty()) {
      c3m["appSessionId"] = appSessionId
    }
    if (videoId.isNotEmpty()) {
      c3m["videoId"] = videoId
    }
    c3m["connectionType"] = connectionType
    c3m["product"] = product
    c3m["brand"] = brandName
    c3m["episodeTitle"] = episodeTitle
    c3m["show"] = show
    c3m["version"] = version
    if (vType.isNotEmpty()) {
      c3m["videoType"] = vType
    }
    c3m["resellerName"] = resellerName
    c3m["mrmResellerID"] = mrmResellerId
    c3m["c3.ad.creativeName"] = crName
    c3m["c3.ad.creativeId"] = creativeId
    c3m["mrmCreativeRenditionID"] = creativeRenditionId
    c3m["c3.ad.advertiserName"] = advertiserName
    c3m["mrmSiteSectionID"] = siteSectionId
    c3m["c3.csid"] = c3CsId
    c3m["creativeDuration"] = creativeDuration
    c3m["thirdPartyTagProvider"] = thirdPartyTagProvider
    c3m["c3.ad.campaignName"] = cName
    c3m["mrmCampaignID"] = campMrmCM
    c3m["placementName"] = placementName
    c3m["mrmPlacementID"] = mrmPlacementId
    c3m["c3.ad.advertiserId"] = advertiserId
    c3m["c3.ad.advertiserCategory"] = advertiserCategory
    c3m["c3.ad.dayPart"] = dayPart
    c3m["siteSection"] = siteSection
    c3m["siteSectionTag"] = siteSectionTag
    c3m["c3.ad.breakId"] = adBreakId
    c3m["c3.ad.sequence"] = seq
    c3m["c3.ad.category"] = "N/A"
    // Live ads always report N/A for the unit name, whatever the metadata holds.
    c3m["c3.ad.unitName"] = if (isLive) "N/A" else cAU
    // The stream URL is only sent when it is non-empty; there is no N/A fallback for this key.
    if (streamURL.isNotEmpty()) {
      c3m["externalVodurl"] = streamURL
    }
    c3m["isFromBackground"] = isFromBackground
    if (mutedVideoStart.isNotEmpty()) {
      c3m["mutedVideoStart"] = mutedVideoStart
    }
    val playerVendor = if (isLive) convivaConfig.playerVendorLive else convivaConfig.playerVendorVOD
    val stitchVendor = convivaConfig.getStitchVendor(playerVendor)
    c3m["cloudpathSDKVersion"] = "4.10.71.2"
    c3m["stitchVendor"] = stitchVendor
    c3m["c3.ad.classification"] = "N/A"

    Log2.verbose("ConvivaSessionManagerV4", "[getCustomAdMetadata] out: %s", c3m)

    return c3m
  }

  /**
   * Builds the typed metadata for an ad: Conviva.* keys plus c3.ad.* keys. Conviva.assetName
   * carries the ad title, or N/A when it is empty. isLive stays a Boolean instead of becoming a
   * string. The ad type is N/A for live, and the position comes from the break type through
   * CloudpathShared.convivaPodPosition.
   */
  private fun getRequiredAdMetadata(
    media: ConvivaPayload,
    conviva: ConvivaAdPayload
  ): Map<String, Any> {
    val c3m = HashMap<String, Any>()

    val isLive = media.isLive
    val metadata = conviva.metadata

    val convivaPlayerName = convivaConfig.getPlayerName(media)
    val convivaAdAssetName = conviva.adTitle.ifEmpty { "N/A" }
    val convivaAssetName = media.assetName
    val convivaStreamUrl = media.streamUrl
    val convivaAdDuration =
      conviva.adDurationInSeconds.takeIf { it != -1 }?.toString().orEmpty().ifEmpty { "N/A" }
    val viewerId = media.viewerId
    val appVersion = context.getVersionNameAndCode()

    val c3AdType = conviva.adBreakType.ifEmpty { "N/A" }
    val c3AdId = conviva.adId.ifEmpty { "N/A" }
    val c3AdMediaFileApiFramework = metadata.mediaFileApiFramework.ifEmpty { "N/A" }

    val playerVendor = if (isLive) convivaConfig.playerVendorLive else convivaConfig.playerVendorVOD
    val stitchVendor = convivaConfig.getStitchVendor(playerVendor)
    val firstAdSystem = metadata.firstAdSystem.ifEmpty { "N/A" }
    val firstAdId = metadata.firstAdId.ifEmpty { "N/A" }
    val firstCreativeId = metadata.firstCreativeId.ifEmpty { "N/A" }

    c3m["Conviva.playerName"] = convivaPlayerName
    c3m["Conviva.assetName"] = convivaAdAssetName
    c3m["Conviva.streamUrl"] = convivaStreamUrl
    c3m["Conviva.isLive"] = isLive
    c3m["Conviva.duration"] = convivaAdDuration
    c3m["Conviva.viewerId"] = viewerId
    c3m["Conviva.defaultResource"] = "AKAMAI"
    c3m["appVersion"] = appVersion
    c3m["c3.ad.position"] = CloudpathShared.convivaPodPosition(c3AdType)
    c3m["c3.ad.type"] = if (isLive) "N/A" else c3AdType
    c3m["c3.ad.id"] = c3AdId
    c3m["c3.ad.system"] = "Freewheel"
    c3m["c3.ad.technology"] = "Server Side Ad"
    c3m["c3.ad.mediaFileApiFramework"] = c3AdMediaFileApiFramework
    c3m["c3.ad.adStitcher"] = stitchVendor
    c3m["c3.ad.isSlate"] = "False"
    c3m["c3.ad.firstAdSystem"] = firstAdSystem
    c3m["c3.ad.firstAdId"] = firstAdId
    c3m["c3.ad.firstCreativeId"] = firstCreativeId

    return c3m
  }

  /**
   * Builds the typed Conviva.* content keys. Duration follows the -1 rule: -1 gives N/A and 600
   * gives "600". appVersion is passed through raw, so an empty value stays empty in this map.
   */
  internal fun getRequiredContentMetadata(media: ConvivaPayload): Map<String, Any> {
    val c3m = HashMap<String, Any>()

    val isLive = media.isLive

    val convivaPlayerName = convivaConfig.getPlayerName(media)
    val convivaAssetName = media.assetName
    val convivaStreamUrl = media.streamUrl
    val convivaDuration =
      media.media.durationInSeconds.takeIf { it != -1 }?.toString().orEmpty().ifEmpty { "N/A" }
    val viewerId = media.viewerId
    val appVersion = media.client.appVersion

    c3m["Conviva.isLive"] = isLive
    c3m["Conviva.playerName"] = convivaPlayerName
    c3m["Conviva.assetName"] = convivaAssetName
    c3m["Conviva.streamUrl"] = convivaStreamUrl
    c3m["Conviva.duration"] = convivaDuration
    c3m["Conviva.viewerId"] = viewerId
    c3m["Conviva.defaultResource"] = "AKAMAI"
    c3m["appVersion"] = appVersion

    Log2.verbose("ConvivaSessionManagerV4", "[getRequiredContentMetadata] #conviva; out: %s", c3m)

    return c3m
  }

  override fun adBreakEnd(metadata: HashMap<String, Any?>) {
    ensureCreated("adBreakEnd", ConvivaSessionManagerV4AdBreakEndClosure(metadata, this))
  }

  override fun adBreakStart(metadata: HashMap<String, Any?>) {
    ensureCreated(::adBreakStart.name, ConvivaSessionManagerV4AdBreakStartClosure(metadata, this))
  }

  /**
   * Stops and forgets the current ad; the content session and its analytics object stay active.
   */
  override fun adInstanceEnd() {
    ensureCreated(::adInstanceEnd.name) {
      adSession?.stop()
      adSession = null
      adPayload = null
    }
  }

  /**
   * Starts reporting one ad inside the current content session. It needs both the analytics object
   * and the content payload from createConvivaSession. If either is null it returns without
   * storing the ad payload.
   */
  override fun adInstanceStart(adPayload: ConvivaAdPayload) {
    ensureCreated(::adInstanceStart.name) {
      val videoAnalytics = this.videoAnalytics ?: return@ensureCreated
      val payload = this.payload ?: return@ensureCreated

      this.adPayload = adPayload

      val playerInfo = buildPlayerInfo(context, convivaConfig, payload)
      // Any ad session still running without an adInstanceEnd is stopped here, so only one reports
      // at a time.
      adSession?.stop()
      adSession = ConvivaAdSessionImpl(context, videoAnalytics, Schedulers.computation())

      val requiredAdMetadata = getRequiredAdMetadata(payload, adPayload)
      val customAdMetadata = getCustomAdMetadata(payload, adPayload)
      // Map plus returns a new map in which custom entries win over required entries that share a
      // key.
      val adMetadata = requiredAdMetadata + customAdMetadata

      // The raw ad duration is passed here, so an unset -1 reaches start unchanged, unlike the N/A
      // used in the metadata.
      adSession?.start(adPayload.adDurationInSeconds, playerInfo, adMetadata)
    }
  }

  /**
   * Returns this instance's session id on success. It returns -1 when the client is not
   * initialized, a session already exists, or any step throws.
   */
  override fun createConvivaSession(convivaPayload: ConvivaPayload): Int {
    return ensureUncreated(::createConvivaSession.name, -1) {
      // A leftover analytics object, such as one stored by an earlier create that threw before
      // finishing, is ended and released first.
      videoAnalytics?.reportPlaybackEnded()
      videoAnalytics?.release()

      val videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
      videoAnalytics.setPlayerInfo(buildPlayerInfo(context, convivaConfig, convivaPayload))
      this.videoAnalytics = videoAnalytics
      payload = convivaPayload

      val requiredContentMetadata = getRequiredContentMetadata(convivaPayload)
      val customContentMetadata = getCustomContentMetadata(convivaPayload)
      val metadata = HashMap<String, Any>()
      // Required keys go in first so that custom keys override them on a collision. appVersion is
      // in both maps, so an empty client appVersion ends up as N/A.
      metadata.putAll(requiredContentMetadata)
      metadata.putAll(customContentMetadata)

      this.videoAnalytics?.reportPlaybackRequested(metadata)

      // The flag is set only after the playback request is reported. A failure before this point
      // leaves no session marked, and the method returns -1.
      sessionCreated.set(true)

      getSessionId()
    }
  }

  /**
   * Ends content reporting, releases the analytics object, stops the ad session, and clears the
   * flag and both payloads. After that, createConvivaSession can run again. isFromBackground and
   * the session id are left unchanged.
   */
  override fun destroyConvivaSession() {
    ensureCreated(::destroyConvivaSession.name) {
      videoAnalytics?.reportPlaybackEnded()
      videoAnalytics?.release()
      videoAnalytics = null

      adSession?.stop()
      adSession = null

      sessionCreated.set(false)

      payload = null
      adPayload = null
    }
  }

  override fun getSessionId(): Int = sessionId

  /**
   * The SDK init runs only once per instance. Exceptions are swallowed and leave initialized
   * false.
   */
  override fun initClient() {
    try {
      if (!initialized.get()) {
        val settings =
          HashMap<String, Any>().apply {
            // The gateway URL is only added when config holds a non-empty one.
            convivaConfig.gatewayURL?.takeIf { it.isNotEmpty() }?.let { put("gatewayUrl", it) }
            // Sets the SDK log level to errors only.
            put("logLevel", SystemSettings.LogLevel.ERROR)
          }

        ConvivaAnalytics.init(context, convivaConfig.customerKey, settings)

        initialized.set(true)
      }
    } catch (e: Exception) {
      // Initialization failures are ignored.
    }
  }

  override fun reportAppBackgrounded() {
    // Background and foreground reports pass a closure object referenced without construction, so
    // no per-call state is captured.
    ensureCreated(::reportAppBackgrounded.name, ConvivaSessionManagerV4ReportAppBackgroundedClosure)
  }

  override fun reportAppForegrounded() {
    ensureCreated(::reportAppForegrounded.name, ConvivaSessionManagerV4ReportAppForegroundedClosure)
  }

  override fun reportError(errorMessage: String, isFatal: Boolean) {
    ensureCreated(::reportError.name, ConvivaSessionManagerV4ReportErrorClosure(isFatal, errorMessage, this))
  }

  override fun seek(position: Int) {
    ensureCreated(::seek.name, ConvivaSessionManagerV4SeekClosure(position, this))
  }

  override fun setAdPlayerState(adPlayerState: ConvivaSdkConstants.PlayerState) {
    ensureCreated(::setAdPlayerState.name, ConvivaSessionManagerV4SetAdPlayerStateClosure(adPlayerState, this))
  }

  override fun setAdsBitrate(bitrate: Int) {
    ensureCreated(::setAdsBitrate.name, ConvivaSessionManagerV4SetAdsBitrateClosure(bitrate, this))
  }

  override fun setAudioLanguage(audioLanguage: String) {
    ensureCreated("setLanguage", ConvivaSessionManagerV4SetAudioLanguageClosure(audioLanguage, this))
  }

  override fun setBitrate(bitrate: Int) {
    ensureCreated(::setBitrate.name, ConvivaSessionManagerV4SetBitrateClosure(bitrate, this))
  }

  override fun setCcLanguage(ccLanguage: String) {
    ensureCreated("setCcLanguage", ConvivaSessionManagerV4SetCcLanguageClosure(ccLanguage, this))
  }

  override fun setClientMeasureInterface(clientMeasureInterface: IClientMeasureInterface) {
  }

  override fun setContentMetadata(
    contentType: String,
    payload: ConvivaPayload
  ) {
    ensureCreated(
      ::setContentMetadata.name,
      ConvivaSessionManagerV4SetContentMetadataClosure(contentType, payload, this)
    )
  }

  override fun setFromBackground(fromBackground: Boolean) {
    ensureCreated(::setFromBackground.name, ConvivaSessionManagerV4SetFromBackgroundClosure(fromBackground, this))
  }

  override fun setPlayer(player: Any?) {
    ensureCreated(::setPlayer.name, ConvivaSessionManagerV4SetPlayerClosure(player, this))
  }

  override fun setPlayerState(playerState: ConvivaSdkConstants.PlayerState) {
    ensureCreated(::setPlayerState.name, ConvivaSessionManagerV4SetPlayerStateClosure(playerState, this))
  }

  override fun setStreamUrl(streamUrl: String) {
    ensureCreated(::setStreamUrl.name, ConvivaSessionManagerV4SetStreamUrlClosure(streamUrl, this))
  }

  /**
   * The message text embeds the fatal flag, the error text and the string forms of both payloads.
   */
  data class ConvivaSessionException(
    val isFatal: Boolean,
    val convivaErrorMessage: String,
    val convivaPayload: ConvivaPayload?,
    val convivaAdPayload: ConvivaAdPayload?
  ) :
    Exception(
      "ConvivaSessionException: isFatal=$isFatal, convivaErrorMessage=$convivaErrorMessage, convivaPayload=$convivaPayload, convivaAdPayload=$convivaAdPayload"
    )
}

private const val TAG = "ConvivaSessionManagerV4"
private const val TAG_PREFIX = "ConvivaSessionManager-"
private const val KEY_FROM_BACKGROUND = "isFromBackground"
private const val FRAMEWORK_EXOPLAYER = "ExoPlayer"

/**
 * Shared fallback the helpers below use when a value is missing or has the wrong type.
 */
private const val NA = "N/A"
private const val NONE = "None"
private const val DEFAULT_RESOURCE = "AKAMAI"

/**
 * Process-wide counter; each manager instance takes the next value at construction.
 */
internal val idGenerator = AtomicInteger()

/**
 * The framework name is the live or VOD player type from config. The version is the app version
 * name for live and a fixed literal otherwise.
 */
internal fun buildPlayerInfo(context: Context, config: ConvivaConfig, content: ConvivaPayload): HashMap<String, Any> {
    return hashMapOf(
        "Conviva.framework" to config.getPlayerName(content),
        "Conviva.frameworkVersion" to context.getPlayerVersion(content),
    )
}

/**
 * Formats the asset title by event type. ExternalVOD gives "[programTitle] - videoTitle", Live
 * gives "[externalAdId] show - title", and any other type gives "[guid] show - title". For
 * example, guid g1, show S and episode E give "[g1] S - E".
 */
private fun getAssetName(eventType: String, media: CPMediaItem): String {
    return if (eventType == "ExternalVOD") {
        val programTitle = media.videoObejct.programTitle
        val videoTitle = media.videoObejct.videoTitle
        Log2.verbose(TAG, "[getAssetName] #externalVoD; programTitle: '%s', videoTitle: '%s'", programTitle, videoTitle)
        "[$programTitle] - $videoTitle"
    } else if (eventType == "Live") {
        val externalAdId = media.getExternalAdvertiseId()
        val showName = media.prineNix.conviva.show
        val episodeTitle = media.prineNix.conviva.episodeTitle
        // The episode title is only appended when a show name is present
        val title = if (!showName.isNullOrEmpty()) episodeTitle else ""
        Log2.verbose(
            TAG,
            "[getAssetName] #live; externalAdId: %s, showName: '%s', title: '%s'",
            externalAdId, showName, episodeTitle
        )
        "[$externalAdId] $showName - $title"
    } else {
        val guid = media.guid
        val showName = media.prineNix.conviva.show
        val episodeTitle = media.prineNix.conviva.episodeTitle
        val title = if (!showName.isNullOrEmpty()) episodeTitle else ""
        Log2.verbose(TAG, "[getAssetName] #vod; guid: %s, showName: '%s', title: '%s'", guid, showName, episodeTitle)
        "[$guid] $showName - $title"
    }
}

/**
 * Empty input gives None. Otherwise the name is mapped to English and suffixed, so español becomes
 * Spanish CC and French becomes French CC.
 */
internal fun getCCLanguageForConviva(ccLanguage: String): String {
    return if (ccLanguage.isEmpty()) NONE else ccLanguage.mapToEnglish() + " CC"
}

/**
 * Normalizes the network class: WIFI becomes WiFi, null becomes N/A, and any other class string
 * passes through unchanged.
 */
internal val Context.connectionType: String
    get() {
        val networkClass = CloudpathConnectionType.getNetworkClass(this)
        return if (networkClass == "WIFI") "WiFi" else networkClass ?: NA
    }

/**
 * Fills the live or VOD stream template from config with the media videoId through String.format.
 * The two branches differ only in which template they use.
 */
private fun ConvivaConfig.getDefaultResource(convivaPayload: ConvivaPayload): String {
    return if (convivaPayload.isLive) {
        val guid = convivaPayload.media.videoId
        Log2.verbose(TAG, "[getDefaultResource] #live; streamUrlLive: %s, guid: %s", streamUrlLive, guid)
        String.format(streamUrlLive, guid)
    } else {
        val guid = convivaPayload.media.videoId
        Log2.verbose(TAG, "[getDefaultResource] #vod; streamUrlVOD: %s, guid: %s", streamUrlVOD, guid)
        String.format(streamUrlVOD, guid)
    }
}

/**
 * The checks run top to bottom and the first match wins. The order is an active cast connection,
 * then the TV hardware feature, then a television UI mode, then the manufacturer name, then the
 * tablet resource flag. A device that matches none is labeled a phone.
 */
internal fun Context.getDevice(): String {
    return when {
        ChromecastData.getInstance().isChromecastConnected -> "Chromecast"
        isFireTV() -> "Fire TV"
        isAndroidTV() -> "Android TV"
        Build.MANUFACTURER.equals("Amazon", ignoreCase = true) -> "Amazon"
        isTablet() -> "Android Tablet"
        else -> "Android Phone"
    }
}

@SuppressLint("HardwareIds")
internal fun Context.getDeviceID(): String {
    // Returns the ANDROID_ID string from the system's secure settings.
    return Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
}

/**
 * Returns the value only when it is an Int. A missing key gives the default silently, while a
 * value of another type, such as a Long 5, is logged and also gives the default.
 */
private fun getIntOrDefault(where: Map<*, *>, key: String, defaultInt: Int): Int {
    val value = where[key]
    var result = defaultInt
    if (value != null) if (value is Int) result = value else Log2.info(TAG, "[getInt] value is not an Int type: %s", value)
    return result
}

/**
 * A missing key and a non-map value both give an empty map; only the wrong-type case is logged.
 */
private fun getMap(where: Map<*, *>, key: String): Map<*, *> {
    val value = where[key]
    return when (value) {
        null -> mapOf<String, Any>()
        is Map<*, *> -> value
        else -> {
            Log2.info(TAG, "[getMap] value is not a Map type: %s", value)
            mapOf<String, Any>()
        }
    }
}

/**
 * Live payloads use playerTypeLive; all other payloads use playerTypeVOD.
 */
internal fun ConvivaConfig.getPlayerName(content: ConvivaPayload) = if (content.isLive) playerTypeLive else playerTypeVOD

/**
 * The fixed literal for non-live matches the version used in the metadata builders above.
 */
private fun Context.getPlayerVersion(content: ConvivaPayload) = if (content.isLive) getVersionName() else "4.10.71.2"

/**
 * Maps the two recognized player vendor strings to their stitch codes. Any other vendor, including
 * an empty one, gives N/A.
 */
internal fun ConvivaConfig.getStitchVendor(playerVendor: String): String {
    return when (playerVendor) {
        "Bionic" -> "EMT"
        "Cloudpath" -> "CTS"
        else -> NA
    }
}

/**
 * ExternalVOD and Live both take the media's external URL, or an empty string when it is null.
 * Every other event type formats the VOD template from config with the guid.
 */
private fun getStreamUrl(eventType: String, media: CPMediaItem, convivaConfig: ConvivaConfig): String {
    val streamUrl: String
    if (eventType == "ExternalVOD") {
        val externalUrl = media.externalURL
        Log2.verbose(TAG, "[getStreamUrl] #externalVoD; externalUrl: %s", externalUrl)
        streamUrl = externalUrl ?: ""
    } else if (eventType == "Live") {
        val externalUrl = media.externalURL
        Log2.verbose(TAG, "[getStreamUrl] #live; externalUrl: %s", externalUrl)
        streamUrl = externalUrl ?: ""
    } else {
        val streamUrlVoD = convivaConfig.streamUrlVOD
        val guid = media.guid
        Log2.verbose(TAG, "[getStreamUrl] #vod; streamUrlVoD: %s, guid: %s", streamUrlVoD, guid)
        streamUrl = String.format(streamUrlVoD, guid)
    }
    return streamUrl
}

/**
 * Returns defaultString for a missing key or a non-String value; only the non-String case is
 * logged.
 */
private fun getStringOrDefault(where: Map<*, *>, key: String, defaultString: String): String? {
    val value = where[key]
    var result = defaultString
    if (value != null) if (value is String) result = value else Log2.info(
        TAG,
        "[getStringOrDefault] value is not a String type: %s",
        value
    )
    return result
}

/**
 * The key comes first here, unlike in the three-argument overload below. A missing or non-String
 * value gives N/A, and only the non-String case is logged.
 */
private fun getStringOrNA(key: String, where: Map<*, *>): String {
    val value = where[key]
    var result = NA
    if (value != null) {
        if (value is String) result = value else Log2.info(
            TAG,
            "[getStringOrNA] value is not a String type; %s: %s",
            key,
            value
        )
    }
    return result
}

/**
 * Picks the viewer id in priority order. It uses the shared particle id if that is non-empty, else
 * the SHA-256 hex of the mvpd user id, else the SHA-256 hex of the build serial. The user id is
 * therefore never returned raw.
 */
private fun getViewerId(media: CPMediaItem): String {
    val particleId = CloudpathShared.mParticleId
    if (!particleId.isNullOrEmpty()) return particleId

    val userId = media.mvpd?.userId
    return if (!userId.isNullOrEmpty()) userId.sha256().to_hex() else android.os.Build.SERIAL.sha256().to_hex()
}

/**
 * Masks uiMode down to its type bits, so night mode and other flags do not affect the television
 * check.
 */
private fun Context.isAndroidTV() =
    (resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION

// Amazon Fire TV
private fun Context.isFireTV() =
    packageManager.hasSystemFeature("amazon.hardware.fire_tv")

/**
 * Reads a boolean resource, so the result depends on which resource variant the system selects for
 * this device.
 */
private fun Context.isTablet() = resources.getBoolean(R.bool.isTab)

/**
 * The match ignores case: INGLÉS and inglés both map to English, and español maps to Spanish. Any
 * other string comes back unchanged.
 */
internal fun String.mapToEnglish(): String {
    return if (this.equals("inglés", ignoreCase = true)) "English"
    else if (this.equals("español", ignoreCase = true)) "Spanish"
    else this
}

/**
 * Tries key first and falls back to fallbackKey through the two-argument overload. With key absent
 * and fallbackKey holding x, it gives x; with both absent, it gives N/A. A non-String under key is
 * logged before the fallback.
 */
private fun getStringOrNA(where: Map<*, *>, key: String, fallbackKey: String): String {
    when (val value = where[key]) {
        null -> return getStringOrNA(fallbackKey, where)
        is String -> return value
        else -> {
            Log2.info(TAG, "[getStringOrNAWithFallbackKey] value is not a String type: %s", value)
            return getStringOrNA(fallbackKey, where)
        }
    }
}
