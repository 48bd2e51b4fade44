/*
 * Data class grouping three string parts, two source booleans, an Int flags field and a Uri.
 */
package app.deeplink

import android.net.Uri

data class DeepLinkPayload(

    val part1: String,
    val part2: String,
    val part3: String,
    val fromAlexa: Boolean,
    val fromBranch: Boolean,
    val flags: Int,
    val data: Uri
)
