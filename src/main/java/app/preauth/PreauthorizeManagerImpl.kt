/*
 * Keeps a cache of pre-fetched playback authorizations for each channel and region. A
 * one-at-a-time work queue fills the cache, and observeAuthorization reads from it. reset and
 * updateLiveChannels queue PreauthorizedPending items and call processPending, which switches to
 * WorkingState and sends one item through preauthorizeChannel. From there the item goes, as
 * needed, through the authentication status check, the service zip lookup, the geo metadata
 * request, resource authorization and token verification. Several of these steps pass control to
 * handler classes that are given this instance, and work resumes only when setIdleAndContinue
 * returns to IdleState and takes the next item. The mvpdId, serviceZip and userCoast values
 * learned along the way are shared by later items.
 */
package app.preauth

import android.annotation.SuppressLint
import authorization.AuthorizationResult
import com.cylara.playback_auth_base.TaggedAuthStatusCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.cylara.android.player_config.model.Channel
import com.cylara.android.player_config.model.PlayerConfig
import com.cylara.playback_auth.preauth.PreauthorizedExpiredException
import com.cylara.playback_auth.preauth.PreauthorizedNotFoundException
import com.cylara.playback_auth.preauth.PreauthorizedTmsIdException
import com.cylara.playback_auth_base.AuthenticationService
import com.cylara.playback_auth_base.model.AuthMVPD
import com.cylara.playback_auth_base.model.Mrss
import com.cylara.playback_auth_base.module.PlayerModuleManager
import geo.GeoPayload
import app.geo2.GeoResponse
import geo.LocationPayload
import location.LocationProvider
import logging.Log
import app.preauth2.ChannelKey
import app.preauth2.GeoData
import app.preauth2.JwtToken
import app.preauth2.Preauthorized
import app.preauth2.PreauthorizedPending
import app.preauth2.PreauthorizedProgramPaid
import app.preauth2.ProgramId
import app.preauth2.StreamAccess
import app.tokenverifier.MediaTokenVerifier
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Locale

/**
 * now supplies the timestamps put on new entries and compared by isExpired. The geo request runs
 * on ioScheduler, and its result, like the token verification outcome, is delivered on
 * uiScheduler.
 */
internal class PreauthorizeManagerImpl(
    private val environment: Environment,
    private val locationProvider: LocationProvider,
    private val repositoryProvider: PreAuthRepositoryProvider,
    internal val syvaLor: AuthenticationService,
    internal val tokenVerifierManager: MediaTokenVerifier,
    private val playerConfig: PlayerConfig,
    private val contentSecurityLevelChecker: ChannelContentSecurity,
    private val moduleManager: PlayerModuleManager,
    internal val now: () -> Long,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler,
) : PreauthorizeManager {
    /**
     * Parses the expiry text passed to authorize. Locale.ENGLISH keeps day and month names
     * parseable whatever the device locale is.
     */
    private val dateFormat = SimpleDateFormat(ZONED_TIME_MASK, Locale.ENGLISH)
    /**
     * Channel ids that reset queues as separate EAST and WEST entries instead of one NONE entry;
     * also passed to resolveStream on lookup. Empty when the global config is absent.
     */
    private val channelIds = playerConfig.globalConfig?.getCableStreamsOnly() ?: arrayOf<String>()
    private val eastWestRegions = listOf(StreamAccess.EAST, StreamAccess.WEST)
    private val noneRegions = listOf(StreamAccess.NONE)
    /**
     * FIFO of channels still to preauthorize. reset and updateLiveChannels do not add a key that
     * is already stored or that hasStream reports as queued.
     */
    private val pendingQueue = ArrayDeque<PreauthorizedPending>()
    /**
     * Results keyed by ChannelKey. Storing again under the same key replaces the earlier entry.
     */
    private val preauthorizedMap = HashMap<ChannelKey, Preauthorized>()

    /**
     * WorkingState while one item is in flight. processPending refuses to start another item until
     * setIdleAndContinue restores IdleState.
     */
    private var state: PreauthorizeState = IdleState

    /**
     * Written by detectUserCoast from geo responses and read by fetchPreauthorized to choose the
     * lookup key. Stays NONE until a response sets it.
     */
    private var userCoast = StreamAccess.NONE

    /**
     * Empty means not yet known. In that case ensureServiceZip asks syvaLor for it unless the
     * channel is exempt. Logs show only its hash code.
     */
    internal var serviceZip: String = ""

    /**
     * Empty until an authenticated status supplies an id. While it is empty, fully protected
     * channels go through checkAuthenticationStatus first.
     */
    internal var mvpdId: String = ""

    private fun addPending(pending: PreauthorizedPending) {
        Log.verbose(TAG, "[addPending] streamId: '%s', pending: %s", pending.channelKey, pending)
        pendingQueue.add(pending)
    }

    /**
     * Builds a "Live" MRSS description of the pending resource and asks syvaLor to authorize it.
     * The rating comes from the pending item, with a RatingProvider over geoData as the
     * alternative, and becomes an empty string when null. AuthorizationCallback receives the item,
     * this manager, the app key (empty when null) and the geo data.
     */
    internal fun authorizeChannel(
        pending: PreauthorizedPending,
        appKey: String?,
        geoData: GeoData
    ) {
        Log.debug(
            TAG, "[authorizeChannel] streamId: '%s', appKey: '%s', geoData: %s, pending: %s",
            pending.channelKey, appKey, geoData, pending
        )
        val rating = pending.getProgramRatingOr(RatingProvider(geoData))
        val mrss = Mrss.Builder()
            .setResourceId(pending.resourceId)
            .setGuid("Live")
            .setTitle(pending.title)
            .setRating(rating.orEmpty())
            .build()
        Log.verbose(
            TAG, "[authorizeChannel] streamId: '%s', rating: %s, mrss: %s",
            pending.channelKey, rating, mrss
        )
        syvaLor.authorizeResource(
            mrss.toString(),
            AuthorizationCallback(
                pending, this, appKey.orEmpty(), geoData
            )
        )
    }

    /**
     * Asks syvaLor for the login state before a fully protected channel can continue. The
     * anonymous callback removes itself in both outcomes. A null or empty mvpd id ends the item
     * through setIdleAndContinue. Otherwise the id is saved in the shared mvpdId field, so later
     * items skip this check, and the flow moves on to ensureServiceZip.
     */
    private fun checkAuthenticationStatus(pending: PreauthorizedPending) {
        Log.debug(
            TAG,
            "[checkAuthenticationStatus] streamId: '%s', pending: %s",
            pending.channelKey, pending
        )
        syvaLor.checkAuthenticationStatus(object :
            TaggedAuthStatusCallback("preauth") {
            override fun onAuthenticated(mvpd: AuthMVPD) {
                Log.debug(
                    TAG,
                    "[checkAuthenticationStatus] #onAuthenticated; mvpd: %s",
                    mvpd
                )
                syvaLor.removeCallback(this)
                val mvpdId = mvpd.mvpdId
                if (mvpdId.isNullOrEmpty()) {
                    setIdleAndContinue()
                    return
                }
                this@PreauthorizeManagerImpl.mvpdId = mvpdId
                ensureServiceZip(pending)
            }

            override fun onNotAuthenticated(errorCode: String) {
                Log.debug(
                    TAG,
                    "[checkAuthenticationStatus] #onNotAuthenticated; errorCode: %s",
                    errorCode
                )
                syvaLor.removeCallback(this)
                setIdleAndContinue()
            }
        })
    }

    /**
     * Only one fixed channel id updates userCoast; for any other channel the previous coast stays.
     * The lowercased localized geo channel name decides the coast through the character firstChar
     * returns: 'w' gives EAST, 'k' gives WEST, and anything else gives NONE. For example, a name
     * starting with "K" is lowercased and sets WEST.
     */
    internal fun detectUserCoast(
        pending: PreauthorizedPending, geoResponse: GeoResponse
    ) {
        if (pending.channelId != "nbc") {
            return
        }
        Log.debug(
            TAG, "[detectUserCoast] streamId: '%s', geoResponse: %s",
            pending.channelKey, geoResponse
        )
        var geoChannel = geoResponse.localizedChannelInfo?.geoChannel
        geoChannel = geoChannel?.lowercase(Locale.ENGLISH) ?: ""
        val detectedUserCoast = when (geoChannel.firstChar) {
            'w' -> StreamAccess.EAST
            'k' -> StreamAccess.WEST
            else -> StreamAccess.NONE
        }
        Log.verbose(
            TAG,
            "[detectUserCoast] streamId: '%s', detectedUserCoast: %s, geoChannel: '%s'",
            pending.channelKey, detectedUserCoast, geoChannel
        )
        this.userCoast = detectedUserCoast
    }

    /**
     * Resolves the channel's live module to get the server key and app key for the geo request. If
     * the channel, module id, module or server key is missing, the item ends through
     * setIdleAndContinue. Otherwise the result goes to GeoDataSuccessHandler or
     * GeoDataFailureHandler, both given this manager. The Disposable returned by subscribe is not
     * kept.
     */
    @SuppressLint("CheckResult")
    internal fun ensureGeoData(pending: PreauthorizedPending, mvpdId: String, serviceZip: String) {
        Log.debug(
            TAG, "[ensureGeoData] streamId: '%s', mvpdId: '%s', serviceZip: '%s', pending: %s",
            pending.channelKey, mvpdId, serviceZip.hashCode(), pending
        )
        val channel = playerConfig.findChannelById(pending.channelId)
        val liveModuleId = channel?.liveModule
        val module = moduleManager.findModuleConfigById(liveModuleId)
        val serverKey = module?.specificConfig?.serverKey
        val appKey = module?.specificConfig?.appKey
        if (channel == null || liveModuleId == null || module == null || serverKey == null) {
            Log.info(
                TAG, "[ensureGeoData] failed; streamId: '%s', channel: %s, playerModule: %s, " +
                    "module: %s, serverKey: %s", pending.channelKey, channel, liveModuleId, module, serverKey
            )
            setIdleAndContinue()
        } else {
            Log.verbose(
                TAG, "[ensureGeoData] streamId: '%s', mvpdId: '%s', serviceZip: '%s', " +
                    "serverKey: '%s'", pending.channelKey, mvpdId, serviceZip.hashCode(), serverKey
            )
            getGeoData(pending, serverKey, mvpdId, serviceZip).subscribe(
                GeoDataSuccessHandler(pending, this, appKey.orEmpty())::invoke,
                GeoDataFailureHandler(pending, this)::invoke
            )
        }
    }

    /**
     * Decides whether a service zip lookup must come before the geo request. Example: a cable
     * channel with an empty serviceZip and the force flag off still skips the lookup and calls
     * ensureGeoData with an empty zip. A non-cable channel under the same conditions goes to
     * syvaLor.serviceZip with a ServiceZipHandler holding this manager.
     */
    internal fun ensureServiceZip(pending: PreauthorizedPending) {
        val hasServiceZip = serviceZip.isNotEmpty()
        val isForceServiceZip = playerConfig.globalConfig?.isForceServiceZip ?: false
        val isCableChannel: Boolean = isCableChannel(pending.channelId)
        Log.debug(
            TAG,
            "[ensureServiceZip] streamId: '%s', hasServiceZip: %s, isForceServiceZip: %s, " +
                "isCableChannel: %s, pending: %s",
            pending.channelKey, hasServiceZip, isForceServiceZip, isCableChannel, pending
        )
        if (hasServiceZip || isForceServiceZip || isCableChannel) {
            Log.trace(
                TAG,
                "[ensureServiceZip] skip['%s']; hasServiceZip: %s, isForceServiceZip: %s, " +
                    "isCableChannel: %s, pending: %s",
                pending.channelKey, hasServiceZip, isForceServiceZip, isCableChannel, pending
            )
            ensureGeoData(pending, mvpdId, serviceZip)
            return
        }
        syvaLor.serviceZip(ServiceZipHandler(pending, this))
    }

    /**
     * Inserts a hyphen after the second character when the value has none. "TVPG" becomes "TV-PG",
     * "TV-14" is unchanged, a one-character value is unchanged, and null or blank gives null. Any
     * exception is logged and turned into null.
     */
    private fun formatTvRating(tvRating: String?): String? {
        return try {
            if (tvRating.isNullOrBlank()) return null
            if (tvRating.length >= 2) {
                if (!tvRating.contains("-")) {
                    return StringBuilder(tvRating)
                        .insert(2, "-")
                        .toString()
                }
            }
            tvRating
        } catch (t: Throwable) {
            Log.info(TAG, "[formatTvRating] failed: %s", t)
            null
        }
    }

    /**
     * Builds the geo payload from mvpdId, the zip, the coast suffix of the pending item and the
     * coordinates. With the IP geolocation type, latitude and longitude are sent as empty strings;
     * otherwise they come from the last known location, or are empty when there is none.
     */
    private fun getGeoData(
        pending: PreauthorizedPending,
        serverKey: String?,
        mvpdId: String,
        serviceZip: String
    ): Single<GeoData> {
        val isIp = playerConfig.globalConfig?.getGeolocationType() == "IP"
        val lat = when {
            isIp -> ""
            else -> locationProvider.location?.latitude?.toString().orEmpty()
        }
        val lon = when {
            isIp -> ""
            else -> locationProvider.location?.longitude?.toString().orEmpty()
        }
        val location = LocationPayload(serviceZip, "", lat, lon)
        val coastSuffix = pending.getCoastSuffix()
        val payload = GeoPayload(mvpdId, "android", coastSuffix, location)
        Log.debug(
            TAG,
            "[getGeoData] streamId: '%s', geoPayload: %s",
            pending.channelKey, payload
        )
        // detectUserCoast runs before mapGeoResponse, so userCoast is updated even when the
        // mapping checks then fail. Those failures become the Single's error and reach the failure
        // handler.
        return repositoryProvider.createRepository(environment, serverKey.orEmpty())
            .getMetadata(pending.channelKey.channelId, payload)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .doOnSuccess { detectUserCoast(pending, it) }
            .doOnSuccess(GeoDataLogger(pending)::invoke)
            .map { mapGeoResponse(pending.channelKey, it) }
            .doOnError(GeoDataErrorLogger(pending)::invoke)
    }

    /**
     * Answers a lookup from the cache, using the key resolveStream derives from the program, the
     * cable-only ids and the current userCoast. A missing entry fails with
     * PreauthorizedNotFoundException. An entry for a different tmsId, or one expired at now(), is
     * removed before failing, so later lookups for that key report not found until it is stored
     * again.
     */
    private fun fetchPreauthorized(
        programId: ProgramId, emitter: SingleEmitter<Preauthorized>
    ) {
        val streamId = resolveStream(programId, channelIds, userCoast)
        Log.debug(
            TAG,
            "[getPreauthorized] streamId: '%s', tmsId: '%s', userStreamId: '%s'",
            programId.channelKey, programId.tmsId, streamId
        )
        val preauthorized = preauthorizedMap[streamId]
        if (preauthorized == null) {
            Log.trace(
                TAG, "[getPreauthorized] rejected['%s'] (not found)", streamId
            )
            emitter.onError(PreauthorizedNotFoundException)
            return
        }
        val requestTmsId = preauthorized.tmsId
        val existingTmsId = programId.tmsId
        if (requestTmsId != existingTmsId) {
            Log.trace(
                TAG,
                "[getPreauthorized] rejected['%s'] (tmsId not the same): %s",
                streamId, preauthorized
            )
            Log.warn(
                TAG, "[getPreauthorized] removed['%s']: %s",
                streamId, preauthorizedMap.remove(streamId)
            )
            emitter.onError(PreauthorizedTmsIdException(preauthorized))
            return
        }
        if (preauthorized.isExpired(now.invoke())) {
            Log.trace(
                TAG, "[getPreauthorized] rejected['%s'] (expired): %s", streamId, preauthorized
            )
            Log.warn(
                TAG, "[getPreauthorized] removed['%s']: %s",
                streamId, preauthorizedMap.remove(streamId)
            )
            emitter.onError(PreauthorizedExpiredException(preauthorized))
            return
        }
        Log.verbose(
            TAG, "[getPreauthorized] streamId: '%s', preauthorized: %s", streamId, preauthorized
        )
        emitter.onSuccess(preauthorized)
    }

    /**
     * True when the global channel type or the channel's own type equals "Cable", ignoring case. A
     * null type on either side counts as not cable.
     */
    private fun isCableChannel(channelId: String): Boolean {
        val globalCT = playerConfig.globalConfig?.getChannelType()
        val channel: Channel? = playerConfig.findChannelById(channelId)
        val channelCT = channel?.getChannelType()
        return (globalCT != null
            && globalCT.equals("Cable", ignoreCase = true))
            || channelCT.equals("Cable", ignoreCase = true)
    }

    /**
     * Converts a geo response to GeoData. check throws IllegalStateException when the response is
     * restricted or lacks an external ad id or tms id, and inside getGeoData's map this becomes
     * the Single's error. A missing rating is only logged and becomes null through formatTvRating.
     * An absent channel name becomes empty.
     */
    internal fun mapGeoResponse(streamId: ChannelKey, dto: GeoResponse): GeoData {
        check(dto.restricted != true) {
            "GeoResponse('$streamId' is restricted): $dto"
        }
        val externalAdId = dto.assetInfo?.externalAdId
        check(!externalAdId.isNullOrEmpty()) {
            "GeoResponse('$streamId' has no externalAdId): $dto"
        }
        val tmsId = dto.assetInfo?.nbcuId
        check(!tmsId.isNullOrEmpty()) {
            "GeoResponse('$streamId' has no nbcuId): $dto"
        }
        val tvRating = dto.assetInfo?.tvRating
        if (tvRating.isNullOrEmpty()) {
            Log.trace(
                TAG, "[mapGeoResponseToDomain] warning['%s']; no tvRating: %s",
                streamId, dto
            )
        }
        return GeoData(
            externalAdId.orEmpty(),
            tmsId.orEmpty(),
            dto.localizedChannelInfo?.channel.orEmpty(),
            formatTvRating(tvRating),
        )
    }

    /**
     * Pops items from the front and discards each one whose key is already in preauthorizedMap.
     * Returns the first remaining one, or null once the queue runs out; discarded items are not
     * put back.
     */
    private fun ArrayDeque<PreauthorizedPending>.pollPending(): PreauthorizedPending? {
        do {
            if (this.isEmpty()) {
                return null
            }
            val element = this.pollFirst()
            if (element == null) {
                continue
            }
            if (preauthorizedMap.containsKey(element.channelKey)) {
                continue
            }
            return element
        } while (true)
    }

    /**
     * Routes an item by the channel's content security level. Unprotected channels go straight to
     * ensureServiceZip, even with an empty mvpdId. Fully protected ones first need an mvpdId,
     * fetched through checkAuthenticationStatus when it is empty. A channel in neither class ends
     * at once through setIdleAndContinue.
     */
    private fun preauthorizeChannel(pending: PreauthorizedPending) {
        Log.debug(
            TAG, "[preauthorizeChannel] streamId: '%s', pending: %s",
            pending.channelKey, pending
        )
        if (preauthorizedMap.containsKey(pending.channelKey)) {
            Log.trace(
                TAG, "[preauthorizeChannel] rejected (preauthorized already contains " +
                    "streamId): '%s'", pending.channelKey
            )
            return
        }
        when {
            contentSecurityLevelChecker.isUnprotected(pending.channelId) -> {
                Log.verbose(
                    TAG,
                    "[preauthorizeChannel] #SecurityNone; streamId: '%s'",
                    pending.channelKey
                )
                // This branch catches only NullPointerException thrown synchronously along the
                // chain; other exceptions reach the caller.
                try {
                    ensureServiceZip(pending)
                } catch (t: NullPointerException) {
                    Log.info(
                        TAG, "[preauthorizeChannel] #SecurityNone; failed['%s']: %s",
                        pending.channelId, t
                    )
                    setIdleAndContinue()
                }
            }
            contentSecurityLevelChecker.isFullyProtected(pending.channelId) -> {
                Log.verbose(
                    TAG,
                    "[preauthorizeChannel] #SecurityFull; streamId: '%s', mvpdId: '%s'",
                    pending.channelKey, mvpdId
                )
                // Any Throwable thrown synchronously here ends the item through
                // setIdleAndContinue; failures in later asynchronous steps are not caught here.
                try {
                    if (mvpdId.isEmpty()) {
                        Log.trace(
                            TAG,
                            "[preauthorizeChannel] #SecurityFull; streamId: '%s', " +
                                "warning (mvpdId is empty)", pending.channelKey
                        )
                        checkAuthenticationStatus(pending)
                        return
                    }
                    ensureServiceZip(pending)
                } catch (t: Throwable) {
                    Log.info(
                        TAG, "[preauthorizeChannel] #SecurityFull; failed['%s']: %s",
                        pending.channelId, t
                    )
                    setIdleAndContinue()
                }
            }
            else -> setIdleAndContinue()
        }
    }

    /**
     * Starts at most one item. A busy state or an empty queue leaves everything as is. When every
     * queued item is already stored, pollPending returns null, and the recursive call then finds
     * the queue empty and returns.
     */
    private fun processPending() {
        Log.debug(
            TAG, "[processPending] pendingQueue.size: %s", pendingQueue.size
        )
        if (state is WorkingState) {
            Log.trace(
                TAG, "[processPending] rejected (state is Working)"
            )
            return
        }
        if (pendingQueue.isEmpty()) {
            Log.trace(
                TAG, "[processPending] rejected (queue is empty)"
            )
            return
        }
        val pending = pendingQueue.pollPending()
        Log.debug(
            TAG, "[processPending] streamId: '%s', pending: %s",
            pending?.channelKey, pending
        )
        if (pending == null) {
            Log.trace(
                TAG, "[processPending] skip (pending is null)"
            )
            processPending()
            return
        }
        // Set before preauthorizeChannel so that calls to processPending from reset,
        // updateLiveChannels or other entry points do not start a second item while this one waits
        // on asynchronous steps.
        setState(WorkingState)
        Log.verbose(
            TAG, "[processPending] start working; streamId: '%s'",
            pending.channelKey
        )
        preauthorizeChannel(pending)
    }

    /**
     * Ends the current item: returns to IdleState and immediately tries the next queued item, so
     * the queue drains one item after another.
     */
    internal fun setIdleAndContinue() {
        Log.debug(
            TAG, "[setIdleAndContinue] no args"
        )
        setState(IdleState)
        processPending()
    }

    /**
     * A transition to the state already held is ignored and only logged.
     */
    private fun setState(newState: PreauthorizeState) {
        val oldState = state
        if (newState == oldState) {
            Log.trace(
                TAG, "[setState] rejected (already in %s state)", newState
            )
            return
        }
        state = newState
        Log.warn(
            TAG, "[setState] %s <= %s", state, oldState
        )
    }

    /**
     * Refuses a PreauthorizedProgramPaid whose needsAuthorization() is false. Anything else is
     * written under its channelKey and replaces any previous entry.
     */
    internal fun storePreauthorized(preauthorized: Preauthorized) {
        if (preauthorized is PreauthorizedProgramPaid
            && !preauthorized.needsAuthorization()
        ) {
            Log.info(
                TAG, "[storePreauthorized] rejected['%s'] (preauthorized has invalid data): " +
                    "%s", preauthorized.channelKey, preauthorized
            )
            return
        }
        Log.warn(
            TAG, "[storePreauthorized] streamId: '%s', preauthorized: %s",
            preauthorized.channelKey, preauthorized
        )
        preauthorizedMap[preauthorized.channelKey] = preauthorized
    }

    /**
     * Verifies the token on Dispatchers.IO. On success with a non-empty timeIssued, an entry is
     * stored using the geo data's stream access, tms id and external ad id. An empty timeIssued,
     * or any failure, stores nothing. Every outcome ends with setIdleAndContinue.
     */
    internal fun validateAdobeToken(
        adobeToken: String?,
        pending: PreauthorizedPending,
        appKey: String?,
        geoData: GeoData
    ) {
        Log.debug(
            TAG, "[validateAdobeToken] streamId: '%s', adobeToken: %s, appKey: %s, geoData: " +
                "%s, pending: %s",
            pending.channelKey, adobeToken?.hashCode(), appKey, geoData, pending
        )
        // The token is verified on this coroutine; the result is handed to the Rx ui scheduler, so
        // storePreauthorized and setIdleAndContinue run there.
        CoroutineScope(Dispatchers.IO).launch {
            // runCatching captures exceptions thrown by verifyToken, and mapCatching turns a
            // result with valid false into its toException failure, so fold sees exactly one
            // success or failure.
            val result = runCatching {
                tokenVerifierManager.verifyToken(adobeToken.orEmpty())
            }.mapCatching {
                if (!it.valid) {
                    throw it.toException()
                }
                it
            }
            uiScheduler.scheduleDirect {
            // The stored entry gets null as its last argument, where authorize passes a JwtToken,
            // and is stamped with now().
            result.fold(
                onSuccess = {
                    val timeIssued = it.timeIssued.orEmpty()
                    Log.verbose(
                        TAG, "[validateAdobeToken] #onSuccess; streamId: '%s', " +
                            "timeIssued: %s", pending.channelKey, timeIssued
                    )
                    if (timeIssued.isEmpty()) {
                        setIdleAndContinue()
                        return@scheduleDirect
                    }
                    storePreauthorized(
                        PreauthorizedProgramPaid(
                            now.invoke(),
                            pending.channelId,
                            pending.resourceId,
                            geoData.streamAccessName,
                            StreamAccess.from(geoData.streamAccessName),
                            geoData.tmsId,
                            geoData.externalAdId,
                            null
                        )
                    )
                    setIdleAndContinue()
                },
                onFailure = {
                    Log.error(
                        TAG, it, "[validateAdobeToken] #onFailure; streamId: '%s', error: %s",
                        pending.channelKey, it
                    )
                    setIdleAndContinue()
                }
            )
            }
        }
    }

    /**
     * Stores an entry for an authorization obtained elsewhere. A null or empty channel id, program
     * id, tms id, external ad id, result, token or expiry makes the call return without storing.
     * The expiry text goes to parseDate together with the current time, and a null stream access
     * name is stored as empty while StreamAccess.from gets the raw value.
     */
    override fun authorize(
        channelId: String?,
        programId: String?,
        streamAccessName: String?,
        tmsId: String?,
        externalAdId: String?,
        authorizationResult: AuthorizationResult?
    ) {
        Log.debug(
            TAG, "[handleAuthorizedLiveChannel] channelId: %s, resourceId: %s, " +
                "streamAccessName: %s, tmsId: %s, externalAdId: %s, verified: %s",
            channelId, programId, streamAccessName, tmsId, externalAdId, authorizationResult
        )
        if (channelId.isNullOrEmpty()) return
        if (programId.isNullOrEmpty()) return
        if (tmsId.isNullOrEmpty()) return
        if (externalAdId.isNullOrEmpty()) return
        if (authorizationResult == null) return
        val resource = authorizationResult.token
        if (resource.isNullOrEmpty()) return
        val expires = authorizationResult.expires
        if (expires.isNullOrEmpty()) return
        val availableAtSec = now.invoke()
        val preauthorized = PreauthorizedProgramPaid(
            availableAtSec,
            channelId,
            programId,
            streamAccessName.orEmpty(),
            StreamAccess.from(streamAccessName),
            tmsId,
            externalAdId,
            JwtToken(resource, dateFormat.parseDate(expires, availableAtSec))
        )
        Log.verbose(
            TAG, "[handleAuthorizedLiveChannel] preauthorized: %s", preauthorized
        )
        storePreauthorized(preauthorized)
    }

    /**
     * Queues every configured channel that has a live section, an id and a resource id; stored
     * entries are kept. Channels in the cable-only list get two keys, others one. For example, a
     * listed channel "x" yields (x, EAST) and (x, WEST), while an unlisted one yields (x, NONE).
     * Keys already stored or queued are skipped, and processPending then starts work if idle.
     */
    override fun reset() {
        val configChannels: Array<Channel> = playerConfig.channels ?: arrayOf()
        val configChannelIds = configChannels.mapNotNull { it.channelId }
        Log.debug(
            TAG, "[preauthorizeLiveChannels] configChannelIds: %s", configChannelIds
        )
        configChannels.forEach {
            val channelId = it.channelId
            val programId: String? = it.resourceId
            // Channels without a live section or an id are skipped silently; those with an id but
            // no resource id are logged and skipped.
            if (it.live != null && !channelId.isNullOrEmpty()) {
                if (programId.isNullOrEmpty()) {
                    Log.trace(
                        TAG, "[preauthorizeLiveChannels] skip (channel has no " +
                            "resourceID): %s", it
                    )
                    return@forEach
                }
                (if (channelIds.contains(channelId)) eastWestRegions else noneRegions)
                    .forEach { region ->
                        val key = ChannelKey(channelId, region)
                        if (preauthorizedMap.containsKey(key)) {
                            return@forEach
                        }
                        if (pendingQueue.hasStream(key)) {
                            return@forEach
                        }
                        val r = PreauthorizedPending(
                            channelId, programId, region, it.title.orEmpty(), null
                        )
                        addPending(r)
                    }
            }
        }
        processPending()
    }

    /**
     * The cache is read when the Single is subscribed, not when this method is called, so the
     * lookup uses the userCoast and entries present at subscription time.
     */
    override fun observeAuthorization(programId: ProgramId): Single<Preauthorized> {
        return Single.create { fetchPreauthorized(programId, it) }
    }

    /**
     * Empties only the stored entries; the queue, state, mvpdId, serviceZip and userCoast are
     * kept.
     */
    override fun clear() {
        Log.debug(
            TAG, "[clear] preauthorized.size: %s", preauthorizedMap.size
        )
        preauthorizedMap.clear()
    }

    /**
     * Queues the given items, skipping keys that are already stored or that hasStream reports as
     * queued, then starts processing if idle. A repeated key within liveChannels is skipped once
     * its first copy is in the queue.
     */
    override fun updateLiveChannels(liveChannels: List<PreauthorizedPending>) {
        val liveChannelIds = liveChannels.map { it.channelId }
        Log.debug(
            TAG, "[preauthorizeLiveChannels] liveChannelIds: %s", liveChannelIds
        )
        liveChannels.forEach {
            if (preauthorizedMap.containsKey(it.channelKey)) {
                return@forEach
            }
            if (pendingQueue.hasStream(it.channelKey)) {
                return@forEach
            }
            addPending(it)
        }
        processPending()
    }

    /**
     * Stores an already validated token without the null checks authorize makes. Null strings
     * become empty, while StreamAccess.from gets the raw stream access name. The entry still
     * passes the needsAuthorization filter in storePreauthorized.
     */
    override fun addValidatedToken(channelId: String?, resourceId: String?, streamAccessName: String?, tmsId: String?, externalAdId: String?, jwtToken: JwtToken) {
        storePreauthorized(
            PreauthorizedProgramPaid(
                now.invoke(),
                channelId.orEmpty(),
                resourceId.orEmpty(),
                streamAccessName.orEmpty(),
                StreamAccess.from(streamAccessName),
                tmsId.orEmpty(),
                externalAdId.orEmpty(),
                jwtToken
            )
        )
    }

    /**
     * Removes one entry whose external ad id matches; if several match, which one is removed
     * depends on HashMap iteration order. No match only logs.
     */
    override fun remove(externalAdId: String) {
        Log.debug(
            TAG,
            "[remove] externalAdId: %s",
            externalAdId
        )
        val preauthorized = preauthorizedMap.values.firstOrNull { it.externalAdId == externalAdId }
        if (preauthorized == null) {
            Log.verbose(
                TAG,
                "[remove] rejected (not found): %s",
                externalAdId
            )
            return
        }
        Log.warn(
            TAG,
            "[remove] removed: %s",
            preauthorizedMap.remove(preauthorized.channelKey)
        )
    }

}

/**
 * Tag used by every log call in this file, so all queue, state and cache messages can be filtered
 * together.
 */
private const val TAG = "PreauthorizeManager"

/**
 * Example: "Fri Dec 03 20:30:54 MSK 2021"
 */
private const val ZONED_TIME_MASK = "EEE MMM dd HH:mm:ss z yyyy"
