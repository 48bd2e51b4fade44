/*
 * Maps each kind of VMAP failure to a prebuilt exception with a fixed message.
 */
package com.solroria.videoadvertising.vmap.constants

/**
 * Each exception is created once when the enum loads, so throwing the same constant reuses one
 * instance and its stack trace.
 */
enum class VmapError(val exception: Exception) {
    InvalidXmlDocument(InvalidXmlDocumentException("Invalid XML Document")),
    InvalidVmapDocument(InvalidVmapDocumentException("Invalid VMAP Document")),
    UnableToParseDocument(UnableToParseDocumentException("Unable To Parse Document")),
    InternalError(InternalErrorException("Internal Error, Please Contact Library Maintainer"));

    /**
     * Because these types are private, code outside this enum can only catch them as Exception.
     */
    private class InvalidXmlDocumentException(message: String) : Exception(message)
    private class InvalidVmapDocumentException(message: String) : Exception(message)
    private class UnableToParseDocumentException(message: String) : Exception(message)
    private class InternalErrorException(message: String) : Exception(message)
}
