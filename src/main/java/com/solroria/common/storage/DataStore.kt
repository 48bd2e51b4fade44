/*
 * Declares string reads, writes and removal, plus boolean writes, for key–value storage.
 */
package com.solroria.common.storage

interface DataStore {
    fun putString(key: String, value: String)
    fun getString(key: String, defValue: String?): String?
    fun removeString(key: String)
    fun putBoolean(key: String, value: Boolean)
}
