/*
 * Lists numeric VMAP error codes; trackBreakError puts the chosen code's number into error beacon
 * URLs.
 */
package com.solroria.videoadvertising.vmap.constants

enum class VmapErrorCode(val code: Int) {
    Undefined(900),
    VmapSchemaError(1000),
    VmapResponseVersionNotSupported(1001),
    VmapParsingError(1002),
    AdBreakTypeNotSupported(1003),
    GeneralAdResponseDocumentError(1004),
    AdResponseTemplateTypeNotSupported(1005),
    AdResponseDocumentExtractionOrParsingError(1006),
    AdResponseDocumentRetrievalTimeout(1007),
    AdResponseDocumentRetrievalError(1008)
}
