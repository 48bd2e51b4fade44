/*
 * Reads a whole raw resource into a String, either by id or by looking up a name among
 * packageName's raw resources.
 */
package app.resources17

import android.content.res.Resources
import androidx.annotation.RawRes

class RawResourceReader(
    private val resources: Resources,
    private val packageName: String
) {
    fun readRawResource(@RawRes resourceId: Int): String {
        resources.openRawResource(resourceId).use { inputStream ->
            return inputStream.bufferedReader().use {
                it.readText()
            }
        }
    }

    fun readRawResourceByName(resourceId: String): String {
        // getIdentifier returns 0 for an unknown name, and openRawResource then throws
        // Resources.NotFoundException.
        val rawResourceId = resources.getIdentifier(resourceId, "raw", packageName)
        return readRawResource(rawResourceId)
    }
}
