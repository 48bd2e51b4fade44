/*
 * Models one Verification element. vendor comes from its attribute and is null when absent. The
 * parameters, JavaScript resources, executable resources and tracking events start null or empty
 * until a parser fills them.
 */
package com.solroria.videoadvertising.vast.models

import java.util.HashMap

class VastAdVerification(attributeList: HashMap<String, String?>) {
    val vendor: String?
    var verificationParameters: VastAdVerificationParameters? = null
    var javaScriptResources = arrayOf<VastResource>()
    var executableResources = arrayOf<VastResource>()
    var trackingEvents = arrayOf<VastTrackingEvent>()

    enum class Elements(val elementName: String) {
        Verification("Verification"),
        TrackingEvents("TrackingEvents"),
        JavaScriptResource("JavaScriptResource"),
        ExecutableResource("ExecutableResource")
    }

    enum class Attributes(val key: String) {
        Vendor("vendor");
    }

    init {
        this.vendor = attributeList[Attributes.Vendor.key]
    }
}
