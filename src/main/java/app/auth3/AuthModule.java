/*
 * Keeps authentication state that the app's auth flow shares through public static fields (tokens,
 * ids, user agent), and offers three static helpers: read the app's version name, map a stream
 * type string to a StreamType, and send auth events as in-process local broadcasts. Nothing here
 * sets the token or id fields, so they stay at their initial values until outside code assigns
 * them. The nested enums name the error codes, providers, severities, features, statuses and
 * stream types used with these events. sendBroadcastWithEvent also rewrites the shared
 * broadcastManager field each time it runs.
 */
package app.auth3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.Serializable;

import app.logging.Log2;

public class AuthModule {

    /**
     * Null until the first sendBroadcastWithEvent call, which then replaces it on every call with
     * the instance for that call's context.
     */
    public static LocalBroadcastManager broadcastManager;

    /**
     * These start as null, unlike the three fields on the next declaration, which start as empty
     * strings.
     */
    public static String accessToken, sessionToken;


    public static String authorizationToken = "", deviceId = "", mvpdId = "";

    public static String userIdentifier;

    // set by the playback auth controller: the brand, the session ids and the user agent that
    // the auth requests send
    public static String appName, appSessionId, mParticleId, userAgent;

    public static Object customAuth;


    /**
     * Looks up the installed package info for the context's own package name with flags 0 and
     * returns its versionName. If the lookup throws NameNotFoundException, the error is logged
     * under the tag "AuthModule" and null is returned, so callers must handle null.
     */
    public static String getAppVersionName(Context context) {
        String appVersionName = null;
        try {
            appVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            Log.e("AuthModule", String.valueOf(e));
        }

        return appVersionName;
    }


    /**
     * A null or empty string gives Unknown, "Live" and "CPEventPlayer" give Live, and
     * "ExternalVOD" gives ExternalVOD. Any other non-empty value falls to the flag: for example,
     * "Clip" with showLongFormLinear true gives LongForm, and with false gives ShortForm. Matching
     * is case-sensitive, so "live" also takes the flag path.
     */
    public static StreamType getContentType(@NonNull String streamType, boolean showLongFormLinear) {
        StreamType contentType;

        // This check must come before the switch, because switching on a null String throws
        // NullPointerException; TextUtils.isEmpty returns true for null despite the @NonNull
        // annotation.
        if (!TextUtils.isEmpty(streamType)) {
            switch (streamType) {

                case "Live":
                case "CPEventPlayer":
                    contentType = StreamType.Live;
                    break;
                case "ExternalVOD":
                    contentType = StreamType.ExternalVOD;
                    break;
                default:
                    if (showLongFormLinear) {
                        contentType = StreamType.LongForm;
                    }
                    else {
                        contentType = StreamType.ShortForm;
                    }
            }
        }
        else {
            contentType = StreamType.Unknown;
        }
        return contentType;
    }


    /**
     * Sends an Intent whose action is the eventType's enum name, so receivers register for
     * "AuthStateObserver" or "ErrorObserver". The event is stored under that same name as the
     * bundle key, and data is stored under the key "data".
     */
    public static void sendBroadcastWithEvent(Context context, AuthEventType eventType, Object event, Object data) {

        // A null context returns at once with no broadcast and no log line.
        if (context == null) return;

        Log2.verbose("AuthShared-Broadcast", "[sendBroadcastWithEvent] eventType: %s, event: %s, data: %s", eventType, event, data);

        broadcastManager = LocalBroadcastManager.getInstance(context);

        Intent messageIntent = new Intent(eventType.toString());

        Bundle bundle = new Bundle();
        // The cast fails with ClassCastException, before anything is sent, when event is not
        // Serializable; a null event passes the cast and is stored as null.
        bundle.putSerializable(eventType.toString(), (Serializable) event);

        // The "data" key is present only for non-null data, so receivers must handle it being
        // absent.
        if (data != null) {
            bundle.putSerializable("data", (Serializable) data);
        }

        messageIntent.putExtras(bundle);
        // LocalBroadcastManager delivers only to receivers registered in this app's process.
        broadcastManager.sendBroadcast(messageIntent);
    }


    /**
     * Only names, with no fields; any code that stores ordinal() values depends on this
     * declaration order.
     */
    public enum AuthErrorCode {
        ServiceZipRequired,
        EntitledDataIsNullError,
        AdMetaDataNotFound,
        SiteSectionIdNotFound,
        TrickplayNotAvailable,
        InvalidCuePoint,
        ErrorAuthentication,
        ErrorUserNotAuthenticated,
        ErrorIDMEpisodeTrialNotAvailable,
        ErrorSSONotAvailable,
        ErrorTempPassNotAvailable,
        ErrorProviderNotSelected,
        ErrorNoRequestorIdFound,
        ErrorAuthorization,
        ErrorContextValidateAuthZ,
        ErrorServiceZipNotAvailable,
        ErrorTokenRequestFailedParentalRestriction,
        ErrorTempPassExpired,
        ErrorAdobeServiceNotAvailable,
        ErrorAdobeGenericAuthorizationFailure,
        ErrorAdobeUserNotAuthorizedFailure,
        ErrorAdobeResourceAuthorizationFailure,
        ErrorLocationNotAvailable,
        ErrorHomeZipWarning,
        ErrorServiceZipNotRecognized,
        ErrorGeoZipNotRecognized,
        ErrorRetransStationRights,
        ErrorRetransMVPDNotAvailableBlacklist,
        ErrorRetransUserMVPDBlacklisted,
        ErrorRetransMVPDNotAvailableWhitelist,
        ErrorRetransChannelRights,
        ErrorVODRetransRequestFailed,
        ErrorServiceZipBlank,
        ErrorDeviceNotAllowed,
        ErrorStreamingUserMVPDBlacklisted,
        ErrorRetransUrlNotAvailable,
        ErrorContextRatingsImageDownload,
        ErrorMPX,
        ErrorDPIMMvpdList,
        ErrorVideoLoadFailure,
        ErrorContentLoadFailure,
        ErrorExternalVODContentLoadFailure,
        ErrorManifestRequestFailed,
        ErrorVideoLoadPlayback,
        ErrorVideoPlayback,
        ErrorUnableToGetLiveMetadata,
        ErrorPermissionDenied,
        ErrorInitializationFailure,
        ErrorHeartBeatResponseFailure,
        ErrorTerminateFailure,
        ErrorFreeEpisodeNotAuthorized,
        ErrorFreeEpisodeInvalidResponse,
        ErrorPlayerNotCreated,
        ErrorAuthInitializationError,
        ErrorModuleNotAvailable,
        ErrorGeneric,
        ErrorNoConfiguration,
        ErrorResponseFailure,
        ErrorConfigurationAlreadyLoaded,
        ErrorMetadataUrlNotAvailable,
        ErrorMetaDataNotAvailable,
        ErrorUnabletoRetrieveDataForChannelId,
        ErrorChromeCastReciever,
        ErrorGooglePlayServicesUpdateRequired,
        ErrorUnableToRetriveShowTitle,
        ErrorInvalidAnvack,
        ErrorContextPlatformEntries,
        ErrorStreamingChannelRights,
        ErrorUnexpected,
        NewProgramOnResourceAuthorizationFailure,
        NewProgramAccessServiceInvalidSignature,
        NewProgramAccessServiceNotAuthorized,
        NewProgramAdobeTokenNull,
        AuthorizeAndPlayMediaTokenError,
        AuthorizeAndPlayAccessMediaTokenError,
        AuthorizeAndPlayAccessMediaTokenInvalidSignature,
        AuthorizeAndPlayAdobeTokenNull,
        AuthorizeResourceOnAuthenticatedAdobeTokenNull,
        AccessMediaTokenValidatorDuringAuthKill,
    }


    public enum AuthProvider {
        Adobe,
        Bionic,
        Access,
        Cloudpath,
        MPX,
        DPIM,

        PlaybackStart,
    }


    public enum ErrorSeverity { Fatal, NonFatal, Expected }


    public enum PlaybackFeature {
        Authentication,
        Concurrency,
        FreeEpisodeTrial,
        Cloudpath,
        ContentLoad,
        TVEEntitlement,
        Authorization,
        BionicPlayer,
        CloudpathPlayer,
        Chromecast,
        Trickplay,
    }


    public enum OmnitureCode {
        NA,
        OMNITURE_CODE_F1,
        OMNITURE_CODE_F2,
        OMNITURE_CODE_F3,
        OMNITURE_CODE_F4,
        OMNITURE_CODE_F5,
        OMNITURE_CODE_F6,
        OMNITURE_CODE_F7,
        OMNITURE_CODE_F8,
        OMNITURE_CODE_F9,
        OMNITURE_CODE_F10,
        OMNITURE_CODE_F11
    }


    /** Event types sent as local broadcast actions */
    public enum AuthEventType { AuthStateObserver, ErrorObserver }


    public enum AuthStatus {
        PreFlight,
        NewProgram,
        AuthKillSwitchOn,
        AuthKillSwitchOff,
        StatusReAuthorize,
        LiveNewProgramAuthorized,
        LiveTempPassAuthorized,
        LiveTempPassResumed,
    }


    public enum ContentSecurityLevel {
        ContentSecurityLevelFull,
        ContentSecurityLevelMediaToken,
        ContentSecurityLevelNone,
        ContentSecurityLevelUnknown
    }


    /**
     * getContentType returns these values; Unknown is returned only when its input is null or
     * empty.
     */
    public enum StreamType { Live, LongForm, ShortForm, ExternalVOD, Unknown }

}
