/*
 * Each kind of failure maps to one exception object. The object is built once, when the enum is
 * first initialized, and is reused on every access. The exception classes are private, so outside
 * code sees them only as Exception and must tell them apart by enum entry or message.
 */
package com.solroria.videoadvertising.vast.constants

/**
 * The stack trace is captured when each exception is constructed, so it points at enum
 * initialization rather than where the failure happened.
 */
enum class VastError(val exception: Exception) {
    InvalidXmlDocument(InvalidXMLDocumentException( "Invalid XML Document")),
    InvalidVastDocument(InvalidVastDocumentException( "Invalid VAST Document")),
    UnableToParseDocument(UnableToParseDocumentException( "Unable To Parse Document")),
    WrapperLimitReached(WrapperLimitReachedException( "Wrapper Limit Reached")),
    SingleRequestTimeLimitReached(SingleRequestTimeLimitReachedException("Single Request Time Limit Reached")),
    WrapperTimeLimitReached(WrapperTimeLimitReachedException("Wrapper Time Limit Reached")),
    InternalError(InternalErrorException("Internal Error, Please Contact Library Maintainer"));

    // @formatter:off
    private class InvalidXMLDocumentException(message: String) : Exception(message)
    private class InvalidVastDocumentException(message: String) : Exception(message)
    private class UnableToParseDocumentException(message: String) : Exception(message)
    private class WrapperLimitReachedException(message: String) : Exception(message)
    private class SingleRequestTimeLimitReachedException(message: String) : Exception(message)
    private class WrapperTimeLimitReachedException(message: String) : Exception(message)
    private class InternalErrorException(message: String) : Exception(message)
    // @formatter:on
}
