/*
 * Adapts an Android Context to LocalizedStringProvider, turning string resource ids into text,
 * either plain or with one or two format arguments.
 */
package app.di6

import android.content.Context
import app.resources18.LocalizedStringProvider

class AndroidStringProvider(private val context: Context) : LocalizedStringProvider {
    override fun getString(resId: Int): String {
        return context.getString(resId)
    }

    /**
     * The arguments fill the resource's format placeholders in order, arg1 first.
     */
    override fun getFormattedString(resId: Int, arg1: String, arg2: String): String {
        return context.getResources().getString(resId, arg1, arg2)
    }

    override fun getFormattedStringWithArg(resId: Int, arg1: String): String {
        return context.getResources().getString(resId, arg1)
    }
}
