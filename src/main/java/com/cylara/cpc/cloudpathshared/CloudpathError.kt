/*
 * Wraps a playback or service failure in a serializable value and resolves it to a single
 * CPErrorObserver type. The feature, severity, analytics code and readable message are all derived
 * from that type. getErrorType is the hub: an attached ExoPlaybackException takes precedence, then
 * an explicitly given type, then a mapping of the service error code or description. errorFeature,
 * errorSeverity and errorOmnitureCode are computed getters that redo that resolution on every
 * access instead of caching it. getErrorDescription prefers a supplied description, then text from
 * the ExoPlayer exception, then a fixed message per resolved type.
 */
package com.cylara.cpc.cloudpathshared

import android.media.MediaCodec
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlaybackException.TYPE_RENDERER
import com.google.android.exoplayer2.ExoPlaybackException.TYPE_SOURCE
import com.google.android.exoplayer2.ExoPlaybackException.TYPE_UNEXPECTED
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorContentType
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorFeature
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorObserver
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorObserver.*
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorOmnitureCode
import com.cylara.cpc.cloudpathshared.CloudpathShared.CPErrorSeverity
import java.io.Serializable

/**
 * Any of errorType, errorDescription, errorSourceCode or error may be absent, since getErrorType
 * chooses among whichever are present. As a data class, equality, hashCode and copy cover only
 * these constructor values, not mvpdId or the other properties declared in the body.
 */
data class CloudpathError(
    private val errorType: CPErrorObserver?,
    private val errorDescription: String?,
    val locationInCodebase: String,
    private val errorSourceCode: String?,
    val location: Any?,
    val guid: String,
    val contentType: CPErrorContentType,
    val error: ExoPlaybackException? = null) : Serializable {

  /**
   * Read from CloudpathShared once, when the instance is built, so a later change to the shared
   * value does not affect an existing error.
   */
  val mvpdId: String? = CloudpathShared.mvpdId
  private val CPVersion: String = "4.10.71.2"

  /**
   * Groups resolved types into features, and any type not listed, including CloudpathErrorGeneric
   * and CloudpathErrorUnexpected, falls to Cloudpath. For example, source code 354 resolves to
   * CloudpathErrorRetransUserMVPDBlacklisted and therefore to TVEEntitlement.
   */
  val errorFeature
    get() = when (getErrorType()) {
      CloudpathErrorHeartBeatResponseFailure, CloudpathErrorTerminateFailure, CloudpathErrorInitializationFailure -> CPErrorFeature.Concurrency

      CloudpathErrorFreeEpisodeNotAuthorized, CloudpathErrorFreeEpisodeInvalidResponse, CloudpathErrorIDMEpisodeTrialNotAvailable -> CPErrorFeature.FreeEpisodeTrial

      CloudpathErrorEntitledDataIsNullError, CloudpathErrorTempPassNotAvailable, CloudpathErrorAuthInitializationError -> CPErrorFeature.Authentication

      CloudpathErrorExternalVODContentLoadFailure, CloudpathErrorUnableToRetrieveShowTitle, CloudpathErrorContextPlatformEntries, CloudpathErrorContextRatingsImageDownload,
      CloudpathErrorContentLoadFailure, CloudpathErrorRetransUrlNotAvailable, CloudpathErrorUnableToGetLiveMetadata, CloudPathErrorMPX, CloudpathErrorDPIMMvpdList, CloudpathErrorPermissionDenied -> CPErrorFeature.ContentLoad

      CloudpathErrorTempPassExpired, CloudpathErrorContextValidateAuthZ, CloudPathErrorAuthorization, CloudpathErrorTokenRequestFailedParentalRestriction -> CPErrorFeature.Authorization

      CloudpathErrorServiceZipNotAvailable, CloudPathTVEEntitlementError, CloudpathErrorGeoZipNotRecognized, CloudpathErrorServiceZipBlank, CloudpathErrorInvalidAnvack, CloudpathErrorVODRetransRequestFailed, CloudpathErrorServiceZipNotRecognized, CloudpathErrorStreamingUserMVPDBlacklisted,
      CloudpathErrorStreamingChannelRights, CloudpathErrorDeviceNotAllowed, CloudpathErrorRetransStationRights, CloudpathErrorRetransMVPDNotAvailableBlacklist, CloudpathErrorRetransUserMVPDBlacklisted, CloudpathErrorRetransMVPDNotAvailableWhitelist, CloudpathErrorRetransChannelRights -> CPErrorFeature.TVEEntitlement

      CloudpathErrorVideoLoadPlayback -> CPErrorFeature.BionicPlayer

      CloudpathErrorVideoLoadFailure, CloudpathErrorVideoPlayback, CloudpathErrorVideoLoadDeveloper -> CPErrorFeature.CloudpathPlayer

      CloudpathErrorTrickplayNotAvailable -> CPErrorFeature.Trickplay

      CloudpathErrorChromeCastReciever, CloudpathErrorGooglePlayServicesUpdateRequired -> CPErrorFeature.Chromecast

      else -> CPErrorFeature.Cloudpath
    }

  // Derives the error type from the service error code, falling back to the description
  private fun defineErrorType(): CPErrorObserver {
    // Used only when neither an ExoPlaybackException nor an explicit type was supplied. A
    // non-empty code wins over the description even when the code is unknown, in which case the
    // result is CloudpathErrorGeneric and the description is never examined.
    if (errorSourceCode.isNullOrEmpty().not()) {
      return when (errorSourceCode) {
        //Service Zip Rules - 3xx
        "300", "304" -> CloudpathErrorServiceZipBlank

        "301", "311" -> CloudpathErrorServiceZipNotRecognized

        "305", "321" -> CloudpathErrorGeoZipNotRecognized

        "345" -> CloudpathErrorStreamingUserMVPDBlacklisted

        "346", "356" -> CloudpathErrorRetransChannelRights

        "380" -> CloudpathErrorDeviceNotAllowed

        "351" -> CloudpathErrorRetransStationRights

        "353" -> CloudpathErrorRetransMVPDNotAvailableBlacklist

        "004", "005", "354" -> CloudpathErrorRetransUserMVPDBlacklisted

        "355" -> CloudpathErrorRetransMVPDNotAvailableWhitelist

        else -> CloudpathErrorGeneric
      }
    } else if (errorDescription != null) {
      // Matching is a case-sensitive substring search. A description containing both phrases
      // resolves to the service zip type because that test runs first. Any other non-null
      // description, whatever it says, becomes CloudPathErrorAuthorization.
      return if (errorDescription.contains("Service Zip")) {
        CloudpathErrorServiceZipNotAvailable
      } else if (errorDescription.contains("Parental Control settings")) {
        CloudpathErrorTokenRequestFailedParentalRestriction
      } else CloudPathErrorAuthorization
    } else {
      return CloudpathErrorGeneric
    }
  }

  /**
   * Resolution order is the ExoPlaybackException type, then the constructor's errorType, then
   * defineErrorType. errorFeature, errorSeverity, errorOmnitureCode and getErrorDescription all
   * call this, so they agree on one type for a given instance.
   */
  fun getErrorType(): CPErrorObserver {
    if (error != null) {
      return when (error.type) {
        TYPE_SOURCE -> CloudpathErrorVideoLoadPlayback
        TYPE_RENDERER -> CloudpathErrorVideoPlayback
        // A MediaCodec.CodecException inside an unexpected failure is treated as a playback
        // failure, the same as a renderer error. Any other unexpected cause becomes
        // CloudpathErrorUnexpected.
        TYPE_UNEXPECTED -> if (error.unexpectedException is MediaCodec.CodecException) {
          CloudpathErrorVideoPlayback
        } else {
          CloudpathErrorUnexpected
        }
        else -> CloudpathErrorGeneric
      }
    } else {
      // An explicit type is returned as is, without looking at the source code or the description.
      errorType?.let { return it }
      return defineErrorType()
    }
  }

  // Matched by the ordinal of the resolved error type
  val errorSeverity
    get() = when (getErrorType().ordinal) {
      // These numbers are positions in CPErrorObserver. Adding, removing or reordering its
      // constants therefore silently changes which types count as NonFatal. Every ordinal not in
      // this list is Fatal.
      44, 55, 32, 80, 52, 37, 25, 53, 22, 54, 34, 82, 27, 31, 16, 17, 8, 79, 2, 4, 5, 41, 50, 13, 24, 14 -> CPErrorSeverity.NonFatal

      else -> CPErrorSeverity.Fatal
    }

  // Matched by the ordinal of the resolved error type
  val errorOmnitureCode: CPErrorOmnitureCode
    get() = when (getErrorType().ordinal) {
      // Like errorSeverity, this depends on enum order. Only these five ordinals carry a code, and
      // every other resolved type reports None.
      7 -> CPErrorOmnitureCode.OMNITURE_CODE_F1

      20 -> CPErrorOmnitureCode.OMNITURE_CODE_F10

      11 -> CPErrorOmnitureCode.OMNITURE_CODE_F2

      22 -> CPErrorOmnitureCode.OMNITURE_CODE_F3

      81 -> CPErrorOmnitureCode.OMNITURE_CODE_F8

      else -> CPErrorOmnitureCode.None
    }

  /**
   * Always returns a non-null string. A supplied non-empty description is returned unchanged;
   * otherwise the text comes from the ExoPlaybackException or from the resolved type.
   */
  fun getErrorDescription(): String {
    if (errorDescription.isNullOrEmpty()) {
      if (error != null) {
        with(error) {
          return when (type) {
            // Each branch reads only the exception accessor that matches error.type, so the typed
            // getter is never asked for a different kind of failure.
            TYPE_SOURCE -> error.sourceException.toString()
            TYPE_RENDERER -> error.rendererException.toString()
            // A null message on the unexpected cause yields an empty string rather than null.
            TYPE_UNEXPECTED -> error.unexpectedException.message ?: ""
            else -> String.format("%s: %s", type, error.message)
          }
        }
      } else {
        // Reached only when there is no ExoPlaybackException, so the type here comes from
        // errorType or defineErrorType. For example, source code 380 produces the
        // device-not-allowed entitlement message.
        val message = when (getErrorType()) {
          CloudpathErrorConfigurationAlreadyLoaded -> "Configuration already loaded"
          CloudpathErrorModuleNotAvailable -> "Module is not available in config"
          CloudpathErrorDPIMMvpdList -> "DPIM ; when getting mvpds, response code is not 200"
          CloudpathErrorGeneric -> "Unknown Error"
          CloudPathErrorAuthorization -> "Access Enabler error. The token request has failed"
          CloudPathErrorSsoMetaDataFailed -> "Adobe responded with MVPD endpoint is not responding."
          CloudPathTVEEntitlementError -> "User is not tveAuthorized in geo check request"
          CloudpathErrorContextPlatformEntries -> "Content Load; Request response != 200"
          CloudpathErrorNoConfiguration -> "No configuration"
          CloudpathErrorAdMetaDataNotFound -> "Ad Metadata not available"
          CloudpathErrorSiteSectionIdNotFound -> "Site Section Id not Found"
          CloudpathErrorIDMEpisodeTrialNotAvailable -> "IDM Trial is not setup"
          CloudpathErrorServiceZipRequired -> "ServiceZip has not been set"
          CloudpathErrorInvalidCuePoint -> "CuePoint not available"
          CloudpathErrorFreeEpisodeInvalidResponse -> "Free Episode Trial; Invalid response"
          CloudpathErrorFreeEpisodeNotAuthorized -> "Free Episode Trial; Authorization error"
          CloudpathErrorTrickplayNotAvailable -> "Trickplay is not available"
          CloudpathErrorManifestRequestFailed -> "Content Load; Manifest request failure"
          CloudpathErrorMetadataUrlNotAvailable -> "Metadata unavailable"
          CloudpathErrorUnableToRetrieveShowTitle -> "Content Load; Unable to retrieve show title "
          CloudpathErrorServiceZipNotRecognized -> "TVE Entitlement; GDT does not contain data for the specified service zip code"
          CloudpathErrorTempPassNotAvailable -> "Authentication; No Temp Pass MVPD ID"
          CloudpathErrorTokenRequestFailedParentalRestriction -> "Authorization; Token request failure due to parental restriction"
          CloudpathErrorTempPassExpired -> "Authorization; Temp Pass expired"
          CloudpathErrorEntitledDataIsNullError -> "Geoendpointdata has come back as null"
          CloudpathErrorUnableToGetLiveMetadata -> "Content Load; Geo request failure due to response serialization"
          CloudpathErrorChromeCastReciever -> "chromecast receiver error"
          CloudpathErrorPermissionDenied -> "external vod error"
          CloudpathErrorStreamingChannelRights -> "TVE Entitlement; Channel does not have TVE streaming rights"
          CloudpathErrorGeoZipNotRecognized -> "TVE Entitlement; GDT does not contain data for the specified geo zip code"
          CloudpathErrorDeviceNotAllowed -> "TVE Entitlement; User is not entitled because device is not in the allowed device list"
          CloudpathErrorServiceZipNotAvailable -> {
            "TVE Entitlement; Service zip not available"
          }
          CloudpathErrorServiceZipBlank -> {
            "TVE Entitlement; Service zip not provided"
          }
          CloudPathErrorMPX -> "Metadata response code is not 200"
          CloudpathErrorInitializationFailure -> "Concurrency; Request failure" //Concurrency

          CloudpathErrorTerminateFailure -> "Concurrency; Terminate failure" //Concurrency

          CloudpathErrorHeartBeatResponseFailure -> "Concurrency; Heartbeat request response >= 400" //Concurrency

          CloudpathErrorInvalidAnvack -> "TVE Entitlement; Invalid anvack"
          CloudpathErrorStreamingUserMVPDBlacklisted -> {
            "TVE Entitlement; User's MVPD is in MVPD blacklist (streaming rights)"
          }
          CloudpathErrorRetransChannelRights -> "TVE Entitlement; Channel does not have retrans rights"
          CloudpathErrorRetransMVPDNotAvailableBlacklist -> {
            "TVE Entitlement; Channel subject to MVPD blacklist for retrans rules but user's MVPD is not known"
          }
          CloudpathErrorRetransMVPDNotAvailableWhitelist -> {
            "TVE Entitlement; Channel subject to MVPD whitelist for retrans rules but user's MVPD is not known"
          }
          CloudpathErrorRetransStationRights -> "TVE Entitlement; Service station does not have retrans rights"
          CloudpathErrorRetransUserMVPDBlacklisted -> "TVE Entitlement; User's MVPD is in blacklist for retrans rule"
          CloudpathErrorVODRetransRequestFailed -> "TVE Entitlement; VOD retrans request failure"
          CloudpathErrorResponseFailure -> "General request response >= 400" //General

          CloudpathErrorContentLoadFailure -> "Content Load; No asset ID or channel ID" //Content Load

          CloudpathErrorExternalVODContentLoadFailure -> "Content Load; External VOD playVideo options dictionary wrong" //Content Load

          CloudpathErrorRetransUrlNotAvailable -> "Content Load; Retrans not available" //Content Load

          CloudpathErrorVideoPlayback -> "Cloudpath Player; Playback failure" //Player

          CloudpathErrorVideoLoadFailure -> "Cloudpath Player; Video load failure" //Player

          CloudpathErrorVideoLoadPlayback -> "Bionic Player; Playback failure" //Bionic Player

          CloudpathErrorVideoLoadDeveloper -> "Cloudpath Player; Video load failure - ANV_DATA_EVENT_VIDEO_LOAD_FAIL"

          CloudpathErrorContextValidateAuthZ -> "Authorization; Token request response >= 400"

          CloudpathErrorContextRatingsImageDownload -> "Content Load; Ratings image request response >= 400"

          CloudpathErrorGooglePlayServicesUpdateRequired -> "Google Play Services Update is required"

          CloudpathErrorAuthInitializationError -> "access enabler has failed to configure"

          CloudpathErrorMetaDataNotAvailable -> "No metadata is available"

          CPErrorObserver.SkyPlayerLemonadeExpiredPid -> "Pid is invalid or has expired"

          CPErrorObserver.SkyPlayerLemonadeInvalidPayload -> "PayloadUrl is empty"

          // This type yields an empty string, unlike types with no branch, which fall through to
          // Unknown Error.
          CPErrorObserver.SkyPlayerLemonadeInvalidResponse -> ""

          CloudpathErrorPlayerNotCreated -> "The player view could not be initialized"

          else -> "Unknown Error"
        }
        return message
      }
    }
    // At this point errorDescription is known to be non-null and non-empty, because isNullOrEmpty
    // smart-casts it, so it can be returned as a String.
    return errorDescription
  }
}
