/*
 * Resolves string resources by id, either as they are or formatted with one or two String
 * arguments.
 */
package app.resources18

import androidx.annotation.StringRes

interface LocalizedStringProvider {
    fun getString(@StringRes resId: Int): String
    fun getFormattedString(@StringRes resId: Int, arg1: String, arg2: String): String
    fun getFormattedStringWithArg(@StringRes resId: Int, arg1: String): String
}
