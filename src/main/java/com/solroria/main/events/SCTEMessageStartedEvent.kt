/*
 * Wraps one SCTE-35 splice info section as an event value.
 */
package com.solroria.main.events

import com.solroria.scte35.SpliceInfoSection

data class SCTEMessageStartedEvent(val splice: SpliceInfoSection)
