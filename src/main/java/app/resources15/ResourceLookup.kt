/*
 * Declares lookup of formatted strings, quantity-based plural strings and integers by Android
 * resource id.
 */
package app.resources15

import androidx.annotation.IntegerRes
import androidx.annotation.PluralsRes

interface ResourceLookup {

    fun getString(resId: Int, vararg formatArg: Any?): String

    fun getQuantityString(@PluralsRes resId: Int, formatArg: Int): String

    fun getInteger(@IntegerRes resId: Int): Int
}
