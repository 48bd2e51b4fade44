/*
 * Holds one event's settings as a mutable data class whose properties are all nullable and default
 * to null, so an instance can start empty and be filled piecemeal; the Boolean? flags stay unset
 * as null, distinct from false.
 */
package com.solroria.common.models.leap

/**
 * Generated equals, hashCode and copy cover all twenty-six properties, dataSources included.
 * Because they are var, changing one after storing an instance in a hash set or map key changes
 * its hash.
 */
data class EventConfig(
    var eventTitle: String? = null,
    var resourceId: String? = null,
    var sport: String? = null,
    var eventTimeOfDay: String? = null,
    var bigEvent: Boolean? = null,
    var olySport: Boolean? = null,
    var cmsEnvironment: String? = null,
    var researchTitle: String? = null,
    var league: String? = null,
    var description: String? = null,
    var provider: String? = null,
    var displayLogo: String? = null,
    var broadcastEvent: Boolean? = null,
    var contentType: String? = null,
    var eventPID: String? = null,
    var eventUID: String? = null,
    var eventStatus: String? = null,
    var rsndma: String? = null,
    var blockMvpdMessage: String? = null,
    var authentication: String? = null,
    var authenticationType: String? = null,
    var cdnToken: Boolean? = null,
    var streamType: String? = null,
    var inPattern: Boolean? = null,
    var timezone: String? = null,
    var dataSources: List<DataSource>? = null
)
