package app.logging

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes each entry as a line to a log file under [customRelativeAppFolder] (or [logsFilesBaseDir] when
 * there is none). A file starts with the app and device lines; once it reaches [maxFileSize] bytes the
 * next entry starts a new file. Failures to write go to [logCat].
 */
class FileLogger(
    private val logsFilesBaseDir: File,
    private val customRelativeAppFolder: File?,
    private val appVersionCode: Long,
    private val appVersionName: String,
    private val sdkInt: Int,
    private val deviceInfo: String,
    private val maxFileSize: Int,
    private val logCat: Logger,
) : Logger, FileCallbackSink {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    private var file: File? = null
    private var fileCallback: ((File) -> Unit)? = null

    override fun setFileCallback(callback: (File) -> Unit) {
        fileCallback = callback
        file?.let(callback)
    }

    @Synchronized
    override fun dispatch(priority: Int, tag: String, msg: String, throwable: Throwable?) {
        try {
            val current = file?.takeIf { it.length() < maxFileSize } ?: newFile()
            val stack = if (throwable != null) "\n" + Log.getStackTraceString(throwable) else ""
            current.appendText("${dateFormat.format(Date())} $priority/$tag: $msg$stack\n")
        } catch (e: Exception) {
            logCat.log(Log.ERROR, "FileLogger", "can't write the log file", e)
        }
    }

    private fun newFile(): File {
        val dir = File(customRelativeAppFolder ?: logsFilesBaseDir, "logs")
        dir.mkdirs()
        val created = File(dir, "log-${System.currentTimeMillis()}.txt")
        created.writeText("app $appVersionName ($appVersionCode), sdk $sdkInt, device $deviceInfo\n")
        file = created
        fileCallback?.invoke(created)
        return created
    }
}
