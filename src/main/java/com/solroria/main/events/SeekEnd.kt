/*
 * Event object for a finished seek, whose success flag is fixed at true.
 */
package com.solroria.main.events

class SeekEnd {

    val success: Boolean = true
}
