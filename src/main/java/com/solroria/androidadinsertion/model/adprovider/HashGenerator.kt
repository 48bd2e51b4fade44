package com.solroria.androidadinsertion.model.adprovider

/**
 * Gives a string a stable hash (the same on every run and device), used for ad request ids.
 */
class HashGenerator(private val value: String) {
    override fun hashCode(): Int {
        var hash = 0
        for (c in value) {
            hash = 31 * hash + c.code
        }
        return hash
    }

    override fun equals(other: Any?): Boolean = other is HashGenerator && other.value == value
}
