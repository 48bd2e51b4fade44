/*
 * Optional logger capability: Log2.setFileCallback hands its callback only to loggers that
 * implement this.
 */
package app.logging

import java.io.File

interface FileCallbackSink {
    fun setFileCallback(callback: (File) -> Unit)
}
