/*
 * Error causes carried by the ERRORED and FATALLY_ERRORED statuses.
 */
package com.solroria.adinsertion

enum class PlayerError {
    NETWORK,
    OUT_OF_MEMORY,
    STALL,
    UNKNOWN
}
