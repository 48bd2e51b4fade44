/*
 * Backs DataStore with one private SharedPreferences file; each write takes a fresh editor,
 * changes one entry and applies it.
 */
package com.solroria.common.storage

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesStore(val context: Context): DataStore {
    private val prefs: SharedPreferences = context.getSharedPreferences("com.solroria.common", Context.MODE_PRIVATE)
    /**
     * A getter, not a stored field: each access calls prefs.edit(), so one write never carries
     * another's pending edits.
     */
    private val editor: SharedPreferences.Editor
    get() = prefs.edit()


    override fun putString(key: String, value: String) {
        editor.also { editor ->
            editor.putString(key, value)
        }.apply()
    }

    override fun getString(key: String, defValue: String?): String? {
        return prefs.getString(key, defValue)
    }

    override fun removeString(key: String) {
        editor.also { editor ->
            editor.remove(key)
        }.apply()
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor.also { editor ->
            editor.putBoolean(key, value)
        }.apply()
    }
}
