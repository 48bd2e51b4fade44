package com.veldato.ocellussdk.util

import android.content.Context
import android.content.SharedPreferences

import com.veldato.ocellussdk.data.RemoteConfiguration
import com.veldato.ocellussdk.messages.telnotra.messages.event.v1.Header

import java.io.IOException

object Utils {

    /**
     * Log tag.
     */
    const val TAG: String = "Telnotra"
    const val DATABASE_NAME = "telnotra_db.db"
    const val DATABASE_VERSION = 1

    /**
     * Set only by saveConfiguration, so getConfiguration returns null until a save has run in this
     * process, even if a value was stored earlier.
     */
    private var sharedPreferences: SharedPreferences? = null

    private const val PREFERENCE_NAME = "PREFERENCE_NAME"
    private const val PREFERENCE_KEY = "PREFERENCE_KEY"

    private val gsonMapper: GsonMapper = GsonMapper()

    /**
     * For Fetching last saved configuration.
     */
    fun getConfiguration(): RemoteConfiguration? {
        this.sharedPreferences?.getString(PREFERENCE_KEY, null)?.let {
            return gsonMapper.fromJson(it, RemoteConfiguration::class.java)
        }
        return null
    }

    /**
     * For Fetching default configuration.
     */
    fun getDefaultConfiguration(context: Context, proposition: Header.Proposition): RemoteConfiguration? {
        return try {
            // The asset name comes from the enum constant name, e.g. PROPOSITION_PEACOCK reads
            // "PROPOSITION_PEACOCK.json".
            val jsonString = context.assets.open("$proposition.json").bufferedReader(Charsets.UTF_8).use { it.readText() }
            gsonMapper.fromJson(jsonString, RemoteConfiguration::class.java)

        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Depending of proposition add right prefix corresponding to region.
     * @param proposition
     * @return string.
     */
    fun regionPrefix(proposition: Header.Proposition): String {
        // The when has no else branch, so a new Proposition constant fails to compile until it is
        // mapped here.
        return  when (proposition) {

            Header.Proposition.PROPOSITION_UNSPECIFIED -> {"-na"}
            Header.Proposition.PROPOSITION_NOW -> {"-eu"}
            Header.Proposition.PROPOSITION_PEACOCK -> {"-na"}
            Header.Proposition.PROPOSITION_SHOWMAX -> {"-emea"}
            Header.Proposition.PROPOSITION_SKY_SHOWTIME -> {"-eu"}
            Header.Proposition.PROPOSITION_TV_EVERYWHERE -> {"-na"}
            Header.Proposition.PROPOSITION_WOW -> {"-eu"}
            Header.Proposition.PROPOSITION_TVE -> {"-na"}
        }
    }

    /**
     * For Saving configuration.
     * @param configuration will be saved.
     */
    fun saveConfiguration(context: Context, configuration: RemoteConfiguration) {
        // This also sets the preferences field that getConfiguration relies on.
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        val string = gsonMapper.toJson(configuration)
        // apply() writes to disk asynchronously, but the stored value is visible to
        // getConfiguration at once.
        sharedPreferences?.edit()?.putString(PREFERENCE_KEY,string)?.apply()
    }
}
