/*
 * Builds an error record for the player library. Each failure is given a type, and from that type
 * the record derives a feature, a source, a severity, an errorOmnitureCode and a default
 * description. Callers can name the type directly. They can also let it be inferred from a service
 * error code or from description text, or pass an ExoPlaybackException whose type and cause select
 * it. Every constructor ends in setErrorDetails, which fills the derived fields and may blank the
 * source code, so the type must be settled before that call. Context such as GUID, content type,
 * location and the shared MVPD id is captured at construction and afterwards only read through
 * getters and toString.
 */
package com.cylara.cpc.cloudpathshared;

import android.media.MediaCodec;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.io.Serializable;

/**
 * There are no setters, so once a constructor returns the record cannot change; every classified
 * field is fixed by the constructor that built it.
 */
public class CloudpathError implements Serializable {

    /**
     * Any object the caller chooses; it is only handed back by getLocation and printed by
     * toString. The short constructor stores an empty string here rather than null.
     */
    private final Object location;
    private final String locationInCodebase;
    /**
     * Stored exactly as passed, including null; nothing in this class checks or parses it.
     */
    private final String guid;
    /**
     * Only surfaced through toString; no getter returns it.
     */
    private final CloudpathShared.CPErrorContentType contentType;
    /**
     * Copied from the static CloudpathShared.mvpdId when the constructor runs, so a later change
     * to that static value does not reach records already built.
     */
    private final String mvpdId;
    /**
     * Read only by toString; both constructors that assign fields set it to the same literal, so a
     * change must be made in both places to keep reports consistent.
     */
    private final String CPVersion;

    /**
     * Not final because setErrorDetails blanks it for several types after the constructor has
     * assigned it, and Java forbids assigning a final field from a method.
     */
    private String errorSourceCode;
    /**
     * Not final because setErrorDetails replaces a null or empty value with a per-type default;
     * the caller's non-empty text always survives.
     */
    private String errorDescription;

    /**
     * Assigned from a helper method (defineErrorType) and copied in the eight-argument
     * constructor, so it cannot be final; these five fields are all derived rather than supplied.
     */
    private CloudpathShared.CPErrorObserver errorType;
    private CloudpathShared.CPErrorSeverity errorSeverity;
    private CloudpathShared.CPErrorFeature errorFeature;
    private CloudpathShared.CPErrorSource errorSource;
    /**
     * Stays NA for most types; only a few types in setErrorDetails assign one of the F codes.
     */
    private CloudpathShared.CPErrorOmnitureCode errorOmnitureCode;

    /**
     * Convenience form with no source code and no location: it passes empty strings for both, so
     * when errorType is null inference falls through to the description checks in defineErrorType.
     */
    public CloudpathError(CloudpathShared.CPErrorObserver errorType, String errorDescription, String locationInCodebase, String guid, CloudpathShared.CPErrorContentType contentType) {
        // An empty source code makes TextUtils.isEmpty true, so a null errorType here is never
        // classified by code.
        this(errorType, errorDescription, locationInCodebase, "", "", guid, contentType);
    }

    /**
     * The form with the player exception last: a given exception is classified as in the
     * ExoPlaybackException constructor, a null one as in the form without it.
     */
    public CloudpathError(CloudpathShared.CPErrorObserver errorType, String errorDescription, String locationInCodebase, String errorSourceCodeError, Object location, String guid, CloudpathShared.CPErrorContentType contentType, ExoPlaybackException error) {
        // Java allows a single this(...) call, so the final fields are set through the
        // seven-argument form first; that path runs setErrorDetails for the given or inferred
        // type, and everything it derives is then overwritten when a player exception is present.
        this(errorType, errorDescription, locationInCodebase, errorSourceCodeError, location, guid, contentType);
        if (error != null) {
            // The temporary object receives the same context arguments, so its final fields match
            // this one's and only its classified fields matter; the caller's description goes with
            // it and is kept unless the exception's type falls to the default branch.
            final CloudpathError fromPlayer = new CloudpathError(error, errorDescription, locationInCodebase, location, guid, contentType);
            // All seven mutable fields are copied together so the type, severity, feature, source,
            // errorOmnitureCode, description and source code stay mutually consistent; copying
            // only some would mix two classifications.
            this.errorSourceCode = fromPlayer.errorSourceCode;
            this.errorDescription = fromPlayer.errorDescription;
            this.errorType = fromPlayer.errorType;
            this.errorSeverity = fromPlayer.errorSeverity;
            this.errorFeature = fromPlayer.errorFeature;
            this.errorSource = fromPlayer.errorSource;
            this.errorOmnitureCode = fromPlayer.errorOmnitureCode;
        }
    }

    /**
     * Main constructor; a null errorType means the type is inferred, otherwise the caller's type
     * wins even when a source code would map to something else.
     */
    public CloudpathError(CloudpathShared.CPErrorObserver errorType, String errorDescription, String locationInCodebase, String errorSourceCodeError, Object location, String guid, CloudpathShared.CPErrorContentType contentType) {
        // The description and source code must be stored before the type is resolved, because
        // defineErrorType reads them back through the getters.
        this.errorDescription = errorDescription;
        this.locationInCodebase = locationInCodebase;
        this.errorSourceCode = errorSourceCodeError;
        // Reads a static that may still be null if it has not been set elsewhere; whatever it
        // holds at this moment is what the record keeps.
        this.mvpdId = CloudpathShared.mvpdId;
        this.location = location;
        this.guid = guid;
        this.contentType = contentType;
        this.CPVersion = "4.10.71.2";


        // Example: a null type with source code "380" becomes CloudpathErrorDeviceNotAllowed,
        // which is Fatal and keeps "380" as its source code.
        if (null != errorType) {
            this.errorType = errorType;
        } else {
            defineErrorType();
        }

        // The field is passed, not the parameter, because the parameter may be null and a switch
        // on a null enum throws NullPointerException; by this point the field is always set.
        setErrorDetails(this.errorType);
    }

    /**
     * A non-empty source code takes priority over the description: description text is consulted
     * only when the code is null or empty. Every branch assigns errorType, so the field is never
     * null afterwards.
     */
    private void defineErrorType() {
        if (!TextUtils.isEmpty(getErrorSourceCode())) {
            // Matching is by exact string, so leading zeros count: "005" matches a case below but
            // "5" falls to the default.
            switch (getErrorSourceCode()) {
                // Each code maps to one type; several codes can share a type, as the grouped case
                // labels below show.
                case "380":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorDeviceNotAllowed;
                    break;
                // Code "351" is not kept: setErrorDetails blanks the source code for this type, so
                // getErrorSourceCode then returns an empty string.
                case "351":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorRetransStationRights;
                    break;
                case "356":
                case "346":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorRetransChannelRights;
                    break;
                // Three codes share this type; unlike most retrans types it is classified NonFatal
                // in setErrorDetails.
                case "005":
                case "354":
                case "004":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorRetransUserMVPDBlacklisted;
                    break;
                case "353":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorRetransMVPDNotAvailableBlacklist;
                    break;
                case "355":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorRetransMVPDNotAvailableWhitelist;
                    break;
                case "345":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorStreamingUserMVPDBlacklisted;
                    break;
                // Both codes lead to a type whose details blank the source code, so a record built
                // with "300" reports "" from getErrorSourceCode and carries omniture code F3.
                case "300":
                case "304":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorServiceZipBlank;
                    break;
                // Codes "301" and "311" keep their value, since this type does not clear the
                // source code in setErrorDetails.
                case "301":
                case "311":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorServiceZipNotRecognized;
                    break;
                case "305":
                case "321":
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorGeoZipNotRecognized;
                    break;
                // Any unrecognised code, such as "999", becomes the generic type, which
                // setErrorDetails marks NonFatal.
                default:
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorGeneric;
            }
        } else {
            // A null description yields the generic type, but an empty one is non-null, matches
            // neither phrase, and becomes CloudPathErrorAuthorization with that type's default
            // text filled in.
            if (null != getErrorDescription()) {
                // The substring tests are case-sensitive and run in this order, so text containing
                // both phrases gets the service-zip type, and "service zip" in lower case matches
                // neither.
                if (getErrorDescription().contains("Service Zip")) {
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorServiceZipNotAvailable;
                } else if (getErrorDescription().contains("Parental Control settings")) {
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorTokenRequestFailedParentalRestriction;
                } else {
                    // Any other non-null description lands here, so free-form service messages
                    // default to an authorization failure rather than a generic one.
                    errorType = CloudpathShared.CPErrorObserver.CloudPathErrorAuthorization;
                }
            } else {
                errorType = CloudpathShared.CPErrorObserver.CloudpathErrorGeneric;
            }
        }
    }

    /**
     * Classifies a player failure by its type field; errorEvent is dereferenced immediately, so it
     * must not be null. This path never calls defineErrorType.
     */
    public CloudpathError(ExoPlaybackException errorEvent, String errorDescription, String locationInCodebase, Object location, String guid, CloudpathShared.CPErrorContentType contentType) {
        this.locationInCodebase = locationInCodebase;
        this.mvpdId = CloudpathShared.mvpdId;
        this.location = location;
        this.guid = guid;
        this.contentType = contentType;
        // Same version literal as the main constructor.
        this.CPVersion = "4.10.71.2";

        // Normalising to an empty string lets the isEmpty checks below run without a null check;
        // the field itself is assigned per branch.
        if (errorDescription == null) {
            errorDescription = "";
        }

        // The source code for the three known types is the numeric type turned into a decimal
        // string, so a type value of 1 becomes "1".
        switch (errorEvent.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                errorSourceCode = "" + errorEvent.type;
                // The caller's description wins when non-empty; otherwise the exception's toString
                // is used, which includes the exception class name.
                this.errorDescription = errorDescription.isEmpty() ? errorEvent.getSourceException().toString() : errorDescription;
                errorType = CloudpathShared.CPErrorObserver.CloudpathErrorVideoLoadPlayback;
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                errorSourceCode = "" + errorEvent.type;
                // Renderer failures map to the playback type rather than the load-playback type
                // used for source failures; both are Fatal.
                this.errorDescription = errorDescription.isEmpty() ? errorEvent.getRendererException().toString() : errorDescription;
                errorType = CloudpathShared.CPErrorObserver.CloudpathErrorVideoPlayback;
                break;
            case ExoPlaybackException.TYPE_UNEXPECTED:
                // Fetched once because it is needed both for the message and for the type test
                // below.
                Throwable unexpectedError = errorEvent.getUnexpectedException();
                errorSourceCode = "" + errorEvent.type;
                // getMessage can return null; the field then stays null until setErrorDetails sees
                // it as empty and fills in the type's default text.
                this.errorDescription = errorDescription.isEmpty() ? unexpectedError.getMessage() : errorDescription;

                // A MediaCodec.CodecException is grouped with renderer failures. Any other
                // unexpected cause gets CloudpathErrorUnexpected, which has no case in
                // setErrorDetails and so takes the default branch: Fatal, with "Unknown Error" if
                // no text.
                if (unexpectedError instanceof MediaCodec.CodecException) {
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorVideoPlayback;
                } else {
                    errorType = CloudpathShared.CPErrorObserver.CloudpathErrorUnexpected;
                }
                break;
            // Any other type value gets no source code, and the caller's description is ignored: a
            // type of 3 with message "x" yields the description "3: x".
            default:
                errorSourceCode = "";
                this.errorDescription = String.format("%s: %s", errorEvent.type, errorEvent.getMessage());
                errorType = CloudpathShared.CPErrorObserver.CloudpathErrorGeneric;
                break;
        }

        // The field is passed; every branch above has assigned it, so the NonNull parameter holds.
        setErrorDetails(errorType);
    }

    /**
     * For every type this assigns feature, source, omniture code and severity, and supplies a
     * default description only when the current one is null or empty. A few cases also blank the
     * source code. Types without a case fall to the default branch, which is Fatal.
     */
    private void setErrorDetails(@NonNull CloudpathShared.CPErrorObserver errorType) {
        switch (errorType) {
            // Reached within this class only when a caller names the type; it is Fatal even though
            // feature and source are the generic Cloudpath values.
            case CloudPathErrorSsoMetaDataFailed:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Adobe responded with MVPD endpoint is not responding.";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Produced by inference for unknown codes or a null description, and by the player
            // path for unrecognised exception types; it is NonFatal, while the default branch
            // shares its text but is Fatal.
            case CloudpathErrorGeneric:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Unknown Error";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            // No inference path in this class yields this type, so it only appears when passed in
            // explicitly.
            case CloudpathErrorServiceZipRequired:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "ServiceZip has not been set";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // One of the few types whose feature and source differ from the generic pair; a
            // caller-supplied description is kept unchanged.
            case CloudpathErrorChromeCastReciever:
                this.errorFeature = CloudpathShared.CPErrorFeature.Chromecast;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "chromecast receiver error";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudpathErrorSiteSectionIdNotFound:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Site Section Id not Found";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudpathErrorPlayerNotCreated:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "The player view could not be initialized";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Missing configuration is reported as NonFatal, unlike the related configuration and
            // module cases further down, which are Fatal.
            case CloudpathErrorNoConfiguration:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "No configuration";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            case CloudpathErrorTrickplayNotAvailable:
                this.errorFeature = CloudpathShared.CPErrorFeature.Trickplay;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Trickplay is not available";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            case CloudpathErrorUnableToGetLiveMetadata:
                this.errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                this.errorSource = CloudpathShared.CPErrorSource.Access;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Content Load; Geo request failure due to response serialization";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            case CloudpathErrorAdMetaDataNotFound:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Ad Metadata not available";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            case CloudpathErrorMetadataUrlNotAvailable:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Metadata unavailable";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            // Blanks the source code, so any code passed alongside this type is discarded and
            // getErrorSourceCode returns "".
            case CloudpathErrorConfigurationAlreadyLoaded:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Access;
                this.errorSourceCode = "";
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Configuration already loaded";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            // Note the source is Access here, although the feature stays Cloudpath.
            case CloudpathErrorManifestRequestFailed:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Access;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Content Load; Manifest request failure";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            // Also blanks the source code; the default text applies only when the caller gave no
            // description.
            case CloudpathErrorContentLoadFailure:
                this.errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorSourceCode = "";
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Content Load; No asset ID or channel ID";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            // Same feature as the previous case but Fatal, so the two content-load failures differ
            // in how they are reported.
            case CloudpathErrorExternalVODContentLoadFailure:
                this.errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Content Load; External VOD playVideo options dictionary wrong";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudpathErrorUnableToRetrieveShowTitle:
                this.errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                this.errorSource = CloudpathShared.CPErrorSource.MPX;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Content Load; Unable to retrieve show title ";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            case CloudpathErrorRetransUrlNotAvailable:
                this.errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Content Load; Retrans not available";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Inference reaches this type only from a description containing "Service Zip", which
            // is non-empty, so on that path the default text is never used.
            case CloudpathErrorServiceZipNotAvailable:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "TVE Entitlement; Service zip not available";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // NonFatal, while the neighbouring service-zip entitlement case is Fatal.
            case CloudPathTVEEntitlementError:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "User is not tveAuthorized in geo check request";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            case CloudpathErrorResponseFailure:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "General request response >= 400";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            // One of the types that carry an omniture code other than NA, here F1.
            case CloudpathErrorTempPassNotAvailable:
                this.errorFeature = CloudpathShared.CPErrorFeature.Authentication;
                this.errorSource = CloudpathShared.CPErrorSource.Adobe;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.OMNITURE_CODE_F1;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Authentication; No Temp Pass MVPD ID";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudpathErrorTempPassExpired:
                this.errorFeature = CloudpathShared.CPErrorFeature.Authorization;
                this.errorSource = CloudpathShared.CPErrorSource.Adobe;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Authorization; Temp Pass expired";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Inference reaches it from a description containing "Parental Control settings", so
            // the caller's text is kept; it carries omniture code F2.
            case CloudpathErrorTokenRequestFailedParentalRestriction:
                this.errorFeature = CloudpathShared.CPErrorFeature.Authorization;
                this.errorSource = CloudpathShared.CPErrorSource.Adobe;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.OMNITURE_CODE_F2;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Authorization; Token request failure due to parental restriction";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Reached by inference from codes "300" and "304"; the code is then blanked and F3
            // set, so the record keeps neither original code.
            case CloudpathErrorServiceZipBlank:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Access;
                this.errorSourceCode = "";
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.OMNITURE_CODE_F3;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "TVE Entitlement; Service zip not provided";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            // Blanks the source code and sets F8; reachable in this class only by naming the type.
            case CloudpathErrorInvalidAnvack:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Access;
                this.errorSourceCode = "";
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.OMNITURE_CODE_F8;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "TVE Entitlement; Invalid anvack";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Keeps any supplied source code, unlike the preceding case, and sets F10.
            case CloudpathErrorVODRetransRequestFailed:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Access;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.OMNITURE_CODE_F10;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "TVE Entitlement; VOD retrans request failure";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudpathErrorContextPlatformEntries:
                this.errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                this.errorSource = CloudpathShared.CPErrorSource.MPX;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Content Load; Request response != 200";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            case CloudpathErrorContextRatingsImageDownload:
                this.errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                this.errorSource = CloudpathShared.CPErrorSource.DPIM;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Content Load; Ratings image request response >= 400";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            case CloudpathErrorFreeEpisodeNotAuthorized:
                this.errorFeature = CloudpathShared.CPErrorFeature.FreeEpisodeTrial;
                this.errorSource = CloudpathShared.CPErrorSource.Access;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Free Episode Trial; Authorization error";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudpathErrorFreeEpisodeInvalidResponse:
                this.errorFeature = CloudpathShared.CPErrorFeature.FreeEpisodeTrial;
                this.errorSource = CloudpathShared.CPErrorSource.Access;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Free Episode Trial; Invalid response";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Token-request failures reported with status codes are Fatal here, while the inferred
            // authorization type further down is NonFatal.
            case CloudpathErrorContextValidateAuthZ:
                this.errorFeature = CloudpathShared.CPErrorFeature.Authorization;
                this.errorSource = CloudpathShared.CPErrorSource.Adobe;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Authorization; Token request response >= 400";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // The concurrency cases share feature and source; only the terminate failure below is
            // NonFatal.
            case CloudpathErrorHeartBeatResponseFailure:
                this.errorFeature = CloudpathShared.CPErrorFeature.Concurrency;
                this.errorSource = CloudpathShared.CPErrorSource.Adobe;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Concurrency; Heartbeat request response >= 400";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudpathErrorInitializationFailure:
                this.errorFeature = CloudpathShared.CPErrorFeature.Concurrency;
                this.errorSource = CloudpathShared.CPErrorSource.Adobe;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Concurrency; Request failure";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudpathErrorTerminateFailure:
                this.errorFeature = CloudpathShared.CPErrorFeature.Concurrency;
                this.errorSource = CloudpathShared.CPErrorSource.Adobe;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Concurrency; Terminate failure";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            // Produced for source-type player failures; on that path the description comes from
            // the caller or the exception's toString, so the default text is rarely needed.
            case CloudpathErrorVideoLoadPlayback:
                this.errorFeature = CloudpathShared.CPErrorFeature.BionicPlayer;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Bionic Player; Playback failure";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Not produced by the player path in this class, which uses the load-playback and
            // playback types instead.
            case CloudpathErrorVideoLoadFailure:
                this.errorFeature = CloudpathShared.CPErrorFeature.CloudpathPlayer;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Cloudpath Player; Video load failure";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // The only player-feature type marked NonFatal.
            case CloudpathErrorVideoLoadDeveloper:
                this.errorFeature = CloudpathShared.CPErrorFeature.CloudpathPlayer;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Cloudpath Player; Video load failure - ANV_DATA_EVENT_VIDEO_LOAD_FAIL";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            // Produced for renderer failures and for unexpected failures caused by a codec
            // exception; when the codec exception has no message, the text below is what the
            // record carries.
            case CloudpathErrorVideoPlayback:
                this.errorFeature = CloudpathShared.CPErrorFeature.CloudpathPlayer;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Cloudpath Player; Playback failure";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Reached from codes "301" and "311"; the code is kept and severity is NonFatal.
            case CloudpathErrorServiceZipNotRecognized:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "TVE Entitlement; GDT does not contain data for the specified service zip code";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            // Reached from code "345"; NonFatal and the code is kept.
            case CloudpathErrorStreamingUserMVPDBlacklisted:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "TVE Entitlement; User's MVPD is in MVPD blacklist (streaming rights)";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            // Reached from codes "305" and "321"; same feature, source and severity as the
            // service-zip counterpart above.
            case CloudpathErrorGeoZipNotRecognized:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "TVE Entitlement; GDT does not contain data for the specified geo zip code";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            // Not produced by inference, unlike the retrans channel-rights type below, which codes
            // "356" and "346" map to.
            case CloudpathErrorStreamingChannelRights:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "TVE Entitlement; Channel does not have TVE streaming rights";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Reached from code "380"; Fatal, and the code stays available through
            // getErrorSourceCode.
            case CloudpathErrorDeviceNotAllowed:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "TVE Entitlement; User is not entitled because device is not in the allowed device list";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Reached from code "351", but the code is blanked here, so the record reports an
            // empty source code.
            case CloudpathErrorRetransStationRights:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorSourceCode = "";
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "TVE Entitlement; Service station does not have retrans rights";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Reached from code "353"; Fatal.
            case CloudpathErrorRetransMVPDNotAvailableBlacklist:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "TVE Entitlement; Channel subject to MVPD blacklist for retrans rules but user's MVPD is not known";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Reached from "005", "354" and "004"; the only retrans entitlement type marked
            // NonFatal, and the matching code is kept.
            case CloudpathErrorRetransUserMVPDBlacklisted:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "TVE Entitlement; User's MVPD is in blacklist for retrans rule";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            // Reached from code "355"; Fatal, mirroring the blacklist counterpart above.
            case CloudpathErrorRetransMVPDNotAvailableWhitelist:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "TVE Entitlement; Channel subject to MVPD whitelist for retrans rules but user's MVPD is not known";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Reached from codes "356" and "346"; Fatal with the code kept.
            case CloudpathErrorRetransChannelRights:
                this.errorFeature = CloudpathShared.CPErrorFeature.TVEEntitlement;
                this.errorSource = CloudpathShared.CPErrorSource.Bionic;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "TVE Entitlement; Channel does not have retrans rights";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudpathErrorPermissionDenied:
                this.errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "external vod error";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudpathErrorIDMEpisodeTrialNotAvailable:
                this.errorFeature = CloudpathShared.CPErrorFeature.FreeEpisodeTrial;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "IDM Trial is not setup";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudpathErrorAuthInitializationError:
                this.errorFeature = CloudpathShared.CPErrorFeature.Authentication;
                this.errorSource = CloudpathShared.CPErrorSource.Adobe;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "access enabler has failed to configure";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // Inference lands here when no code is given and the description is non-null but
            // matches neither phrase; an empty description then receives the text below.
            case CloudPathErrorAuthorization:
                this.errorFeature = CloudpathShared.CPErrorFeature.Authorization;
                this.errorSource = CloudpathShared.CPErrorSource.Adobe;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Access Enabler error. The token request has failed";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            case CloudpathErrorEntitledDataIsNullError:
                this.errorFeature = CloudpathShared.CPErrorFeature.Authentication;
                this.errorSource = CloudpathShared.CPErrorSource.Access;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Geoendpointdata has come back as null";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudPathErrorMPX:
                this.errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                this.errorSource = CloudpathShared.CPErrorSource.MPX;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Metadata response code is not 200";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudpathErrorDPIMMvpdList:
                this.errorFeature = CloudpathShared.CPErrorFeature.ContentLoad;
                this.errorSource = CloudpathShared.CPErrorSource.DPIM;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "DPIM ; when getting mvpds, response code is not 200";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudpathErrorModuleNotAvailable:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Module is not available in config";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            case CloudpathErrorGooglePlayServicesUpdateRequired:
                this.errorFeature = CloudpathShared.CPErrorFeature.Chromecast;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Google Play Services Update is required";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            case CloudpathErrorMetaDataNotAvailable:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Access;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "No metadata is available";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // The default here is an empty string, so a null description becomes "" and an empty
            // one stays empty; every other branch leaves a non-empty description.
            case CloudpathErrorUnabletoRetrieveDataForChannelId:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
            // NonFatal, while most Cloudpath-sourced types in this switch are Fatal.
            case CloudpathErrorInvalidCuePoint:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "CuePoint not available";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.NonFatal;
                break;
            // Catches every enum constant without its own case, including CloudpathErrorUnexpected
            // from the player path; it is Fatal, unlike the explicit generic case.
            default:
                this.errorFeature = CloudpathShared.CPErrorFeature.Cloudpath;
                this.errorSource = CloudpathShared.CPErrorSource.Cloudpath;
                this.errorOmnitureCode = CloudpathShared.CPErrorOmnitureCode.NA;
                if (TextUtils.isEmpty(getErrorDescription())) {
                    this.errorDescription = "Unknown Error";
                }
                this.errorSeverity = CloudpathShared.CPErrorSeverity.Fatal;
                break;
        }
    }

    /**
     * Can be null if the caller passed null and the type does not blank it; is "" after the
     * blanking cases, or a decimal player type from the player path.
     */
    public String getErrorSourceCode() {
        return errorSourceCode;
    }

    /**
     * Never null once a constructor returns, because every branch of setErrorDetails fills a null
     * or empty description.
     */
    public String getErrorDescription() {
        return errorDescription;
    }

    /**
     * Returns the object as supplied; the short constructor stores "" here.
     */
    public Object getLocation() {
        return location;
    }

    /**
     * Never null after construction: it is the caller's type, an inferred one, or one chosen from
     * the player exception.
     */
    public CloudpathShared.CPErrorObserver getErrorType() {
        return errorType;
    }

    public CloudpathShared.CPErrorFeature getErrorFeature() {
        return errorFeature;
    }

    /**
     * Always set, since every branch of setErrorDetails, including the default, assigns a
     * severity.
     */
    public CloudpathShared.CPErrorSeverity getErrorSeverity() {
        return errorSeverity;
    }

    public String getLocationInCodebase() {
        return locationInCodebase;
    }

    public String getGuid() {
        return guid;
    }

    /**
     * The shared MVPD id as it was when this record was built, not its current value.
     */
    public String getMvpdId() {
        return mvpdId;
    }

    /**
     * NA unless the type is one of the few with an F code, as assigned in setErrorDetails.
     */
    public CloudpathShared.CPErrorOmnitureCode getErrorOmnitureCode() {
        return errorOmnitureCode;
    }

    @Override
    public String toString() {
        // The only place contentType and the version appear outside the object; null fields print
        // as "null", and location is printed through its own toString.
        return "CloudpathError{" +
                "Error Type ='" + errorType +
                "', Error Severity = '" + errorSeverity +
                "', Error Description = '" + errorDescription +
                "', Content Type = '" + contentType +
                "', GUID = '" + guid +
                "', MVPD = '" + mvpdId +
                "', Location In Codebase = '" + locationInCodebase +
                "', Error Feature = '" + errorFeature +
                "', Error Source = '" + errorSource +
                "', Error Source Code = '" + errorSourceCode +
                "', Error Omniture Code = '" + errorOmnitureCode +
                "', Location = '" + location +
                "', CP Version = '" + CPVersion +
                "'}";
    }
}
