/*
 * Numeric error codes are grouped by hundreds: 1xx XML and schema problems, 2xx ad trafficking,
 * 3xx wrappers, 4xx linear media, 5xx non-linear ads, 6xx companions, and 9xx undefined or general
 * errors.
 */
package com.solroria.videoadvertising.vast.constants

/**
 * No two entries share a code, so comparing an Int against each entry's code finds at most one
 * match. For example, 302 matches only WrapperLimitReached.
 */
enum class VastErrorCode(val code: Int) {
    // @formatter:off
    XmlParsingError(100),
    VastSchemaValidationError(101),
    VastVersionOfResponseNotSupported(102),
    AdTraffickingError(200),
    MediaPlayerExpectingDifferentLinearity(201),
    MediaPlayerExpectingDifferentDuration(202),
    MediaPlayerExpectingDifferentSize(203),
    AdCategoryWasRequiredButNotProvided(204),
    InlineCategoryViolatesBlockedAdCategories(205),
    AdBreakShortened(206),
    GeneralWrapperError(300),
    TimeoutOfVastWrapperUri(301),
    WrapperLimitReached(302),
    NoVastResponseFromWrapper(303),
    InlineResponseAdUnitFailure(304),
    GeneralLinearError(400),
    FileNotFound(401),
    MediaFileUriTimeout(402),
    UnsupportedMediaFile(403),
    ProblemDisplayingMediaFile(405),
    MissingMezzanineFile(406),
    MezzanineDownloadOrTranscodeInProgress(407),
    ConditionalAdRejected(408),
    InteractiveUnitNotExecuted(409),
    VerificationUnitNotExecuted(410),
    MezzanineDidNotMeetSpecification(411),
    GeneralNonLinearAdsError(500),
    CreativeDimensionsAlignmentError(501),
    UnableToFetchNonLinearResource(502),
    UnsupportedNonLinearResource(503),
    GeneralCompanionAdsError(600),
    CompanionAdDimensionAlignmentError(601),
    UnableToDisplayCompanion(602),
    UnableToFetchCompanionResource(603),
    UnsupportedCompanionResourceType(604),
    UndefinedError(900),
    GeneralVPAIDError(901),
    GeneralInteractiveCreativeFileError(902);
    // @formatter:on
}
