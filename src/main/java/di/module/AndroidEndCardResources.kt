/*
 * Adapts an Android Context to EndCardResources, passing string, plural and integer lookups to the
 * context.
 */
package di.module

import android.content.Context
import app.resources15.EndCardResources

class AndroidEndCardResources(
    private val context: Context
): EndCardResources {

    override fun getString(resId: Int, vararg formatArg: Any?): String {
        return context.getString(resId, *formatArg)
    }

    override fun getQuantityString(resId: Int, formatArg: Int): String {
        // The count both picks the plural form and is the only format argument, so 3 selects the
        // form for 3 and fills it with 3.
        return context.resources.getQuantityString(resId, formatArg, formatArg)
    }

    override fun getInteger(resId: Int): Int {
        return context.resources.getInteger(resId)
    }

}
