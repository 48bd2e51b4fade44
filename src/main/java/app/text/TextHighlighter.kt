/*
 * Provides a String extension, exposed to Java as TextHighlighter, that wraps the match in a bold
 * StyleSpan and returns a SpannedString.
 */
@file:JvmName("TextHighlighter")

package app.text

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan

/** Returns this string with the first case-insensitive occurrence of [entry] in bold. */
fun String.highlight(entry: String): CharSequence {
    val start = indexOf(entry, ignoreCase = true)
    if (start == -1) return this

    // For example, "Rock Music".highlight("music") gives start 5 and end 10, which bolds "Music".
    val end = start + entry.length
    if (end > this.length) return this

    val spannable = SpannableStringBuilder(this)
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return SpannedString.valueOf(spannable)
}
