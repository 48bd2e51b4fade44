/*
 * Holds the VerificationParameters element's content, which is null until assigned. The element
 * has no attributes.
 */
package com.solroria.videoadvertising.vast.models

class VastAdVerificationParameters {
    var data: String? = null

    enum class Elements(val elementName: String) {
        VerificationParameters("VerificationParameters");
    }
}
