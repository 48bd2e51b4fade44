/*
 * Builds a serializable error record for authentication and playback failures. The constructor
 * either keeps an explicit error code or derives one with resolveErrorType from a raw source code
 * and description. It then calls configureFromType, which fills in the feature area, provider
 * source, reporting code and severity, plus a fallback description when the caller gave none.
 * resolveErrorType first matches exact source-code strings and only falls back to text and numeric
 * checks when no string matches. The classified fields are assigned only during construction, so
 * an instance does not change once built. The getters expose the classification, and toString
 * renders every field for logging, including the captured access token and the fixed version
 * string.
 */
package app.auth3;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Implements Serializable, and no field is marked transient, so default Java serialization writes
 * every field, including the caller-supplied location object and the derived classification.
 */
public class AuthError2 implements Serializable {
    /**
     * Not final because configureFromType clears it to an empty string for a few error types, such
     * as the one resolved from "300" and "304". Every other path keeps the constructor argument
     * unchanged, including null.
     */
    private String sourceCode;
    /**
     * Captured from the static AuthModule.accessToken when the object is built, so a later change
     * to that static field does not alter an error that already exists. toString prints it under
     * the label MVPD.
     */
    private final String accessToken;
    /**
     * Stored only for toString output, like contentType. No part of the classification logic reads
     * either value.
     */
    private final String guid;
    private final AuthModule.StreamType contentType;
    /**
     * Caller-supplied text that is returned by getLocationInCodebase and printed by toString. It
     * has no effect on classification.
     */
    private final String locationInCodebase;
    /**
     * Arbitrary object from the caller. toString appends it through string concatenation, so the
     * log shows the object's own toString result, or the text null when it is null.
     */
    private final Object location;
    /**
     * A fixed string that is the same for every instance and is read only by toString.
     */
    private final String cpVersion;
    /**
     * Never null after construction. It holds either the caller's non-null code or the result of
     * resolveErrorType, which returns an enum constant on every path, so the switch in
     * configureFromType cannot throw on it.
     */
    private final AuthModule.AuthErrorCode errorType;
    /**
     * Keeps the caller's text unless that text is null or empty, in which case configureFromType
     * may replace it with a per-type fallback.
     */
    private String description;
    /**
     * feature, source, omnitureCode and severity are assigned by every branch of
     * configureFromType, including its default branch, so all four are non-null once the
     * constructor returns.
     */
    private AuthModule.PlaybackFeature feature;
    private AuthModule.AuthProvider source;
    private AuthModule.OmnitureCode omnitureCode;
    private AuthModule.ErrorSeverity severity;

    /**
     * The error code comes first, and passing null for it makes the constructor classify the
     * failure from sourceCode and description instead. Classification reads the same sourceCode
     * and description values that get stored, so a caller with only a raw server code can pass
     * null and let the code string decide.
     */
    public AuthError2(AuthModule.AuthErrorCode errorCode, String description, String locationInCodebase,
                      String sourceCode, Object objectAtLocation, String guid,
                      AuthModule.StreamType contentType) {
        // Must be assigned before configureFromType runs, because that method reads
        // getDescription() to decide whether to install a fallback. If this ran after the call,
        // the fallback would be chosen against a null field and then overwritten, so a null caller
        // description would leave the field null.
        this.description = description;
        this.locationInCodebase = locationInCodebase;
        // Stored before classification so that configureFromType can blank it for the few types
        // that clear it. Assigning it afterwards would undo that clearing.
        this.sourceCode = sourceCode;
        this.accessToken = AuthModule.accessToken;
        this.location = objectAtLocation;
        this.guid = guid;
        this.contentType = contentType;
        // Assigned the same literal in every instance, so it cannot distinguish one error from
        // another. Only the toString output uses it.
        this.cpVersion = "4.10.67.3";
        // Example: passing a null code with sourceCode "345" resolves to the streaming-blacklist
        // type. A non-null errorCode is always kept as is, even when sourceCode would map to a
        // different type.
        if (errorCode != null) {
            this.errorType = errorCode;
        } else {
            this.errorType = resolveErrorType(sourceCode, description);
        }
        // Must stay the last step. It depends on errorType and description already being set, and
        // it is the only place where feature, source, reporting code and severity receive values.
        configureFromType(errorType);
    }

    /**
     * Returns the error type that corresponds to the given source code/description.
     *
     * @param sourceCode  The code of the failure.
     * @param description A description of the failure.
     */
    public static AuthModule.AuthErrorCode resolveErrorType(String sourceCode, String description) {
        // Replacing null with an empty string keeps the string switch from throwing a
        // NullPointerException. It also means the later numeric check sees "" and returns false.
        if (sourceCode == null) {
            sourceCode = "";
        }
        // Matching uses the exact string, so "0300", " 300" or "300 " all fall through to the
        // default branch. The values "004" and "005" match only when written with their leading
        // zeros.
        switch (sourceCode) {
            // GDT responses
            case "300":
            // Both "300" and "304" map to the blank-zip type. That type's branch in
            // configureFromType clears sourceCode, so the original number is not kept in the built
            // error.
            case "304":
                return AuthModule.AuthErrorCode.ErrorServiceZipBlank;

            // Each group of case labels ends in its own return, so no group falls through into the
            // next. Adding a server code to an existing type needs only another label.
            case "301":
            case "311":
                return AuthModule.AuthErrorCode.ErrorServiceZipNotRecognized;

            // "305" and "321" give the geo-zip type, which configureFromType marks NonFatal, as it
            // does the service-zip types above.
            case "305":
            case "321":
                return AuthModule.AuthErrorCode.ErrorGeoZipNotRecognized;

            case "345":
                return AuthModule.AuthErrorCode.ErrorStreamingUserMVPDBlacklisted;

            // "346" here and "356" further down resolve to the same channel-rights type. That type
            // keeps sourceCode, so the stored code is the only thing that still tells the two
            // apart.
            case "346":
                return AuthModule.AuthErrorCode.ErrorRetransChannelRights;

            // "351" yields the station-rights type, one of the types whose configuration clears
            // sourceCode to an empty string.
            case "351":
                return AuthModule.AuthErrorCode.ErrorRetransStationRights;

            case "380":
                return AuthModule.AuthErrorCode.ErrorDeviceNotAllowed;

            // Three distinct strings share one type here. Because matching is textual, "4" or "5"
            // without leading zeros reach the default branch instead.
            case "354":
            case "005":
            case "004":
                return AuthModule.AuthErrorCode.ErrorRetransUserMVPDBlacklisted;

            // Adobe.
            case "403":
                // "403" is matched by string before the default branch runs. The numeric check
                // there would not have matched it anyway, because that check accepts only 404, 410
                // and values of 500 or more.
                return AuthModule.AuthErrorCode.ErrorAdobeResourceAuthorizationFailure;

            // "1094" and "1095" return a type that has no case in configureFromType. Such an error
            // therefore gets the default branch values: Fatal severity, and the text "Unknown
            // Error" when no description was given.
            case "1094":
            case "1095":
                return AuthModule.AuthErrorCode.ErrorAdobeUserNotAuthorizedFailure;

            // "353" and "355" lead to the blacklist and whitelist variants of the MVPD-unknown
            // type. Both are Fatal and keep sourceCode.
            case "353":
                return AuthModule.AuthErrorCode.ErrorRetransMVPDNotAvailableBlacklist;

            case "355":
                return AuthModule.AuthErrorCode.ErrorRetransMVPDNotAvailableWhitelist;

            case "356":
                return AuthModule.AuthErrorCode.ErrorRetransChannelRights;

            default:
                // If no source code/description is given, it is an unknown error.
                if (description == null) {
                    description = "";
                }

                // This phrase check is case-sensitive and runs before the numeric check. For
                // example, sourceCode "500" with the description "Service Zip lookup failed"
                // resolves to the zip-unavailable type, while the lowercase "service zip" does not
                // match here.
                if (description.contains("Service Zip")) {
                    return AuthModule.AuthErrorCode.ErrorServiceZipNotAvailable;
                }

                // Unlike the previous check, the description is lower-cased first, so "Parental
                // Control Settings blocked" also matches. This check also takes priority over the
                // HTTP check below.
                if (description.toLowerCase().contains("parental control settings")) {
                    return AuthModule.AuthErrorCode.ErrorTokenRequestFailedParentalRestriction;
                }

                // Reached only when neither phrase matched. For example, "503" or "404" with an
                // empty description give the service-unavailable type.
                if (isHttpErrorCode(sourceCode)) {
                    return AuthModule.AuthErrorCode.ErrorAdobeServiceNotAvailable;
                }

                // Last resort. Any remaining non-empty description, such as sourceCode "200" with
                // the text "denied", becomes the generic authorization type. With no matching code
                // and no text, the result is ErrorGeneric, which configureFromType handles in its
                // default branch.
                return !description.isEmpty() ? AuthModule.AuthErrorCode.ErrorAuthorization : AuthModule.AuthErrorCode.ErrorGeneric;
        }
    }

    /**
     * Returns whether the given source code represents an HTTP error code.
     *
     * @param sourceCode The source code.
     * @return True when the code is indeed an HTTP error code.
     */
    private static boolean isHttpErrorCode(String sourceCode) {
        // parseInt accepts an optional sign and leading zeros, so "0502" and "+502" both count as
        // 502. Inputs such as "", "abc" or " 502" throw and yield false.
        try {
            int errorCode = Integer.parseInt(sourceCode);
            // Accepts 404, 410 and every value from 500 upward. Other client codes such as 400 or
            // 401 return false, as do negative numbers.
            return errorCode >= 500 || errorCode == 404 || errorCode == 410;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Chooses the feature area, provider source, reporting code and severity for the given type.
     * It installs a default description only when the current one is null or empty, so nothing set
     * here is left null. Types without their own case, such as ErrorGeneric, use the default
     * branch at the end.
     */
    private void configureFromType(@NonNull AuthModule.AuthErrorCode errorType) {
        switch (errorType) {
            case ErrorModuleNotAvailable:
                feature = AuthModule.PlaybackFeature.Cloudpath;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                // TextUtils.isEmpty is true for both null and "". A caller's non-empty description
                // therefore always survives, and only missing text is replaced.
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Module is not available in config";
                }
                // Severity is fixed per type and does not depend on any constructor argument, so
                // changing whether a failure counts as fatal means editing the case here.
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case ErrorAdobeResourceAuthorizationFailure:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.NA;
                // This default is used both for an explicit code and for sourceCode "403" arriving
                // with a null or empty description.
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Access to this program is not included in your TV subscription. " +
                            "Please contact your TV provider to learn more about adding this program";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            // resolveErrorType returns this type only when the description is non-empty. Its
            // fallback text is therefore used only when a caller passes this code explicitly
            // without text.
            case ErrorAuthorization:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Access Enabler error. The token request has failed";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;
            // Reached both through an explicit code and through the lower-cased parental-settings
            // phrase. In the latter case the description already contains that phrase, so the
            // fallback is skipped.
            case ErrorTokenRequestFailedParentalRestriction:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.Adobe;
                // One of the few cases that sets a numbered reporting code instead of NA.
                // Reporting that groups errors by this code depends on the choice.
                omnitureCode = AuthModule.OmnitureCode.OMNITURE_CODE_F2;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; Token request failure due to parental restriction";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            // This case sets no fallback description. If the caller passed null, getDescription()
            // returns null and toString prints null, because the empty-string substitution inside
            // resolveErrorType changes only its own parameter.
            case ErrorAdobeServiceNotAvailable:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.NA;
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;
            case ErrorSSONotAvailable:
                feature = AuthModule.PlaybackFeature.Authentication;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authentication; SSO permission denied";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            // Fatal, unlike the service-zip types that resolveErrorType derives from server codes,
            // which are NonFatal.
            case ServiceZipRequired:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "ServiceZip has not been set";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // Authentication
            case ErrorProviderNotSelected:
                feature = AuthModule.PlaybackFeature.Authentication;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authentication; MVPD not provided";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            case ErrorAuthentication:
                feature = AuthModule.PlaybackFeature.Authentication;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.OMNITURE_CODE_F1;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "AccessEnabler error";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // NonFatal, so callers that stop playback only on Fatal errors continue when the
            // configuration is missing.
            case ErrorNoConfiguration:
                feature = AuthModule.PlaybackFeature.Cloudpath;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "No configuration";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            case ErrorUnabletoRetrieveDataForChannelId:
                feature = AuthModule.PlaybackFeature.Cloudpath;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    // The fallback here is itself an empty string. A null caller description
                    // therefore becomes "", and getDescription() returns "" rather than null.
                    description = "";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            // Authentication
            case EntitledDataIsNullError:
                feature = AuthModule.PlaybackFeature.Authentication;
                source = AuthModule.AuthProvider.Access;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "GeoEndpointData has come back as null";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            case ErrorTempPassNotAvailable:
                feature = AuthModule.PlaybackFeature.Authentication;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.OMNITURE_CODE_F1;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authentication; No Temp Pass MVPD ID";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // NonFatal, while most other request-failure types in this method are Fatal.
            case ErrorResponseFailure:
                feature = AuthModule.PlaybackFeature.Cloudpath;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "General request response >= 400";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            // A Fatal authorization case with no numbered reporting code, unlike the
            // temp-pass-unavailable case above, which reports F1.
            case ErrorTempPassExpired:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; Temp Pass expired";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // The type resolved from "300" and "304".
            case ErrorServiceZipBlank:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Access;
                // Clears the stored code, so even an error built from "300" or "304" shows an
                // empty source code in toString. The classification itself is already fixed in
                // errorType.
                sourceCode = "";
                omnitureCode = AuthModule.OmnitureCode.OMNITURE_CODE_F3;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Service zip not provided";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            // Reports F4 and is NonFatal. Its fallback text follows the same "TVE Entitlement;"
            // prefix style as the neighbouring entitlement cases.
            case ErrorLocationNotAvailable:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Access;
                omnitureCode = AuthModule.OmnitureCode.OMNITURE_CODE_F4;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Device location not available";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            case ErrorInvalidAnvack:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Access;
                // Also clears sourceCode, so any code the caller passed does not appear in the
                // output for this type.
                sourceCode = "";
                omnitureCode = AuthModule.OmnitureCode.OMNITURE_CODE_F8;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Invalid anvack";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // One of the NonFatal entitlement cases, with its own numbered reporting code F11.
            case ErrorHomeZipWarning:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Access;
                omnitureCode = AuthModule.OmnitureCode.OMNITURE_CODE_F11;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Home zip not provided";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;
            // Produced by resolveErrorType whenever an unmatched code comes with a description
            // containing the exact phrase "Service Zip". In that path the description is
            // non-empty, so the fallback applies only to explicit construction.
            case ErrorServiceZipNotAvailable:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Service zip not available";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            case ErrorContentLoadFailure:
                feature = AuthModule.PlaybackFeature.ContentLoad;
                source = AuthModule.AuthProvider.Cloudpath;
                // Clears sourceCode, like the blank-zip and invalid-anvack cases above.
                sourceCode = "";
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; No asset ID or channel ID";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            case ErrorExternalVODContentLoadFailure:
                feature = AuthModule.PlaybackFeature.ContentLoad;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; External VOD playVideo options dictionary wrong";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // Its feature and source differ from the content-load group that follows, even though
            // its fallback text starts with "Content Load;".
            case ErrorManifestRequestFailed:
                feature = AuthModule.PlaybackFeature.Cloudpath;
                source = AuthModule.AuthProvider.Access;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; Manifest request failure";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            case ErrorUnableToGetLiveMetadata:
                feature = AuthModule.PlaybackFeature.ContentLoad;
                source = AuthModule.AuthProvider.Access;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; Geo request failure due to response serialization";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            case ErrorRetransUrlNotAvailable:
                feature = AuthModule.PlaybackFeature.ContentLoad;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; Retrans not available";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            case ErrorMetadataUrlNotAvailable:
                feature = AuthModule.PlaybackFeature.Cloudpath;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Metadata unavailable";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            // The fallback text ends with a trailing space, which toString carries into its output
            // unchanged.
            case ErrorUnableToRetriveShowTitle:
                feature = AuthModule.PlaybackFeature.ContentLoad;
                source = AuthModule.AuthProvider.MPX;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; Unable to retrieve show title ";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            // Chromecast
            case ErrorChromeCastReciever:
                feature = AuthModule.PlaybackFeature.Chromecast;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "chromecast receiver error";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case ErrorGooglePlayServicesUpdateRequired:
                feature = AuthModule.PlaybackFeature.Chromecast;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Google Play Services Update is required";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            // CloudPath Player
            case ErrorVideoLoadFailure:
                feature = AuthModule.PlaybackFeature.CloudpathPlayer;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Cloudpath Player; Video load failure";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case ErrorVideoPlayback:
                feature = AuthModule.PlaybackFeature.CloudpathPlayer;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Cloudpath Player; Playback failure";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // Bionic Player
            case ErrorVideoLoadPlayback:
                feature = AuthModule.PlaybackFeature.BionicPlayer;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Bionic Player; Playback failure";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // Validate AuthZ
            case ErrorContextValidateAuthZ:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; Token request response >= 400";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // Ratings
            case ErrorContextRatingsImageDownload:
                feature = AuthModule.PlaybackFeature.ContentLoad;
                source = AuthModule.AuthProvider.DPIM;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; Ratings image request response >= 400";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            // MPX
            case ErrorContextPlatformEntries:
                feature = AuthModule.PlaybackFeature.ContentLoad;
                source = AuthModule.AuthProvider.MPX;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Content Load; Request response != 200";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;
            case ErrorMPX:
                feature = AuthModule.PlaybackFeature.ContentLoad;
                source = AuthModule.AuthProvider.MPX;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Metadata response code is not 200";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // Concurrency
            case ErrorTerminateFailure:
                feature = AuthModule.PlaybackFeature.Concurrency;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Concurrency; Terminate failure";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;
            case ErrorInitializationFailure:
                feature = AuthModule.PlaybackFeature.Concurrency;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Concurrency; Request failure";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case ErrorHeartBeatResponseFailure:
                feature = AuthModule.PlaybackFeature.Concurrency;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Concurrency; Heartbeat request response >= 400";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // TVE Entitlement
            case ErrorUserNotAuthenticated:
                // Filed under the entitlement feature even though its fallback text begins with
                // "Authentication;". Callers that group errors by getFeature() will see it among
                // the entitlement errors.
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.OMNITURE_CODE_F1;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authentication; User not authenticated";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case ErrorPlayerNotCreated:
                feature = AuthModule.PlaybackFeature.Cloudpath;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "The player view could not be initialized";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case ErrorAuthInitializationError:
                feature = AuthModule.PlaybackFeature.Authentication;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "access enabler has failed to configure";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;


            case ErrorMetaDataNotAvailable:
                feature = AuthModule.PlaybackFeature.Cloudpath;
                source = AuthModule.AuthProvider.Access;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "No metadata is available";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // Reached from "301" and "311". Like the blank-zip and geo-zip types it is NonFatal,
            // whereas the blacklist, rights and device types mapped from server codes are Fatal.
            case ErrorServiceZipNotRecognized:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; GDT does not contain data for the specified service zip code";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            // Reached from "345" and keeps sourceCode, so the server code stays visible in
            // toString.
            case ErrorStreamingUserMVPDBlacklisted:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; User's MVPD is in MVPD blacklist (streaming rights)";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            case ErrorGeoZipNotRecognized:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; GDT does not contain data for the specified geo zip code";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            // resolveErrorType never returns this type, so it arises only when a caller passes it
            // explicitly.
            case ErrorStreamingChannelRights:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Channel does not have TVE streaming rights";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // Reached from "380".
            case ErrorDeviceNotAllowed:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; User is not entitled because device is not in the allowed device list";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // Reached from "351".
            case ErrorRetransStationRights:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Bionic;
                // Clears sourceCode, so "351" is not kept after classification. By contrast, the
                // channel-rights type reached from "346" or "356" keeps its code.
                sourceCode = "";
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Service station does not have retrans rights";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // Reached from "353". It keeps sourceCode and is Fatal, as is the whitelist variant
            // reached from "355".
            case ErrorRetransMVPDNotAvailableBlacklist:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Channel subject to MVPD blacklist for retrans rules but user's MVPD is not known";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // Reached from "354", "004" and "005", which become indistinguishable except through
            // the stored sourceCode.
            case ErrorRetransUserMVPDBlacklisted:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; User's MVPD is in blacklist for retrans rule";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            case ErrorRetransMVPDNotAvailableWhitelist:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Channel subject to MVPD whitelist for retrans rules but user's MVPD is not known";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            // Shared target of "346" and "356".
            case ErrorRetransChannelRights:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; Channel does not have retrans rights";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            case ErrorNoRequestorIdFound:
                feature = AuthModule.PlaybackFeature.Authentication;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authentication; No requester ID found";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            case ErrorVODRetransRequestFailed:
                feature = AuthModule.PlaybackFeature.TVEEntitlement;
                source = AuthModule.AuthProvider.Access;
                // One of the few Fatal cases with a numbered reporting code, here F10.
                omnitureCode = AuthModule.OmnitureCode.OMNITURE_CODE_F10;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "TVE Entitlement; VOD retrans request failure";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            case ErrorConfigurationAlreadyLoaded:
                feature = AuthModule.PlaybackFeature.Cloudpath;
                source = AuthModule.AuthProvider.Access;
                // Clears sourceCode. The case is NonFatal, which matches a repeated load rather
                // than a failure.
                sourceCode = "";
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Configuration already loaded";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            // Uses the same DPIM source as the ratings-image case, also with the content-load
            // feature and NonFatal severity.
            case ErrorDPIMMvpdList:
                feature = AuthModule.PlaybackFeature.ContentLoad;
                source = AuthModule.AuthProvider.DPIM;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "DPIM ; when getting mvpds, response code is not 200";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;

            case ErrorIDMEpisodeTrialNotAvailable:
                // The first of three free-episode cases. All three share the feature, and all are
                // Fatal.
                feature = AuthModule.PlaybackFeature.FreeEpisodeTrial;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "IDM Trial is not setup";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            case ErrorFreeEpisodeInvalidResponse:
                feature = AuthModule.PlaybackFeature.FreeEpisodeTrial;
                source = AuthModule.AuthProvider.Access;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Free Episode Trial; Invalid response";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;

            case ErrorFreeEpisodeNotAuthorized:
                feature = AuthModule.PlaybackFeature.FreeEpisodeTrial;
                source = AuthModule.AuthProvider.Access;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Free Episode Trial; Authorization error";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            // Filed under content load, and its fallback text mentions external VOD rather than
            // permissions.
            case ErrorPermissionDenied:
                feature = AuthModule.PlaybackFeature.ContentLoad;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "external vod error";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            // Of the ad and cue-point related cases that follow, only the site-section case is
            // Fatal.
            case AdMetaDataNotFound:
                feature = AuthModule.PlaybackFeature.Cloudpath;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Ad Metadata not available";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;
            case SiteSectionIdNotFound:
                feature = AuthModule.PlaybackFeature.Cloudpath;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Site Section Id not Found";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case TrickplayNotAvailable:
                feature = AuthModule.PlaybackFeature.Trickplay;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Trickplay is not available";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;
            case InvalidCuePoint:
                feature = AuthModule.PlaybackFeature.Cloudpath;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "CuePoint not available";
                }
                severity = AuthModule.ErrorSeverity.NonFatal;
                break;
            // From here to the default branch, every case uses the Authorization feature, Fatal
            // severity and the NA code. The cases differ only in source and fallback text.
            case NewProgramOnResourceAuthorizationFailure:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; User not authorized on program change";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case NewProgramAccessServiceInvalidSignature:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; new program accessMediaTokenValidator error: INVALID_SIGNATURE";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case NewProgramAccessServiceNotAuthorized:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; new program accessMediaTokenValidator error: not authorized";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case NewProgramAdobeTokenNull:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.Bionic;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; adobe token is null on re-authorizing for new program";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case AuthorizeAndPlayMediaTokenError:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.PlaybackStart;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; when starting a new program/content and accessMediaTokenValidator " +
                            "is not set from configs, it fallbacks to MediaTokenValidator(old way) and app receives an error when authorizing the user";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case AuthorizeAndPlayAccessMediaTokenError:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.PlaybackStart;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; when starting a new program/content and accessMediaTokenValidator returns an authorization error";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case AuthorizeAndPlayAccessMediaTokenInvalidSignature:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.PlaybackStart;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; when starting a new program/content and accessMediaTokenValidator returns the INVALID_SIGNATURE error";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case AuthorizeAndPlayAdobeTokenNull:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.PlaybackStart;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; when starting a new program/content and the adobe token is null";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            // Within this final group, only this case uses the provider source instead of the
            // playback-start or new-program source.
            case AuthorizeResourceOnAuthenticatedAdobeTokenNull:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.Adobe;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; when authorizing MRSS with adobe after MVPD authentication status with adobe is checked";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            case AccessMediaTokenValidatorDuringAuthKill:
                feature = AuthModule.PlaybackFeature.Authorization;
                source = AuthModule.AuthProvider.PlaybackStart;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Authorization; when auth media token validator fails(unauthorized usually) " +
                            "when user does not have MVPD provider and auth kill is ON";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
            // Catches every type without its own case, such as ErrorGeneric from resolveErrorType
            // and the type returned for "1094" and "1095". Such errors are Fatal and, when the
            // caller gave no text, read "Unknown Error".
            default:
                feature = AuthModule.PlaybackFeature.Cloudpath;
                source = AuthModule.AuthProvider.Cloudpath;
                omnitureCode = AuthModule.OmnitureCode.NA;
                if (TextUtils.isEmpty(getDescription())) {
                    description = "Unknown Error";
                }
                severity = AuthModule.ErrorSeverity.Fatal;
                break;
        }
    }


    /**
     * Returns the caller's text or the fallback chosen in configureFromType. It can still be null
     * for the service-unavailable type, which has no fallback, and configureFromType also reads it
     * to decide on replacement.
     */
    public String getDescription() {
        return description;
    }

    /**
     * Non-null after construction, because every branch of configureFromType assigns it.
     */
    public AuthModule.PlaybackFeature getFeature() {
        return feature;
    }

    /**
     * Non-null after construction. It is NA for most types and a numbered code for the few cases
     * that set one.
     */
    public AuthModule.OmnitureCode getOmnitureCode() {
        return omnitureCode;
    }

    /**
     * Either Fatal or NonFatal, as fixed per type in configureFromType. The default branch chooses
     * Fatal.
     */
    public AuthModule.ErrorSeverity getSeverity() {
        return severity;
    }

    /**
     * Returns the explicit constructor code or the one derived by resolveErrorType, so it is never
     * null.
     */
    public AuthModule.AuthErrorCode getErrorType() {
        return errorType;
    }

    /**
     * Returned exactly as the caller supplied it, with no defaulting, so it may be null.
     */
    public String getLocationInCodebase() {
        return locationInCodebase;
    }

    /**
     * Prints every field in a fixed order. Null values appear as the text null, and sourceCode
     * shows as empty for the types that clear it.
     */
    @Override
    public String toString() {
        return "AuthError{" +
                "Error Type = '" + errorType + '\'' +
                ", Error Severity = '" + severity + '\'' +
                ", Error Description = '" + description + '\'' +
                ", Content Type = '" + contentType + '\'' +
                ", GUID = '" + guid + '\'' +
                ", MVPD = '" + accessToken + '\'' +
                ", Location In Codebase = '" + locationInCodebase + '\'' +
                ", Error Feature = '" + feature + '\'' +
                ", Error Source = '" + source + '\'' +
                ", Error Source Code = '" + sourceCode + '\'' +
                ", Error Omniture Code = '" + omnitureCode + '\'' +
                ", Location = '" + location + '\'' +
                ", CP Version = '" + cpVersion + '\'' +
                '}';
    }
}
