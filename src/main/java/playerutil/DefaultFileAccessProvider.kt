/*
 * Provides plain java.io file readers and writers; the writer appends when asked and otherwise
 * overwrites the destination.
 */
package playerutil

import com.sky.core.player.sdk.util.FileAccessProvider
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.Reader
import java.io.Writer

internal class DefaultFileAccessProvider : FileAccessProvider {
    override fun reader(src: File): Reader = FileReader(src)
    override fun writer(dst: File, append: Boolean): Writer = FileWriter(dst, append)
}
