/*
 * Carries a list of SCTE-35 splice info sections as one event.
 */
package com.solroria.main.events

import com.solroria.scte35.SpliceInfoSection

data class SCTEMessagesUpdatedEvent(val splices: List<SpliceInfoSection>)
