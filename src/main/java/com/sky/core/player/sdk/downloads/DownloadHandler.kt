package com.sky.core.player.sdk.downloads

import android.content.Context
import androidx.annotation.Keep

/**
 * Allows an implementer [player] is aware of, to handle certain aspects of the downloading process, by providing suppliers for them to interact with.
 * Only one instance of this should be implemented within an application.
 * All methods in this class are open, so can be overriden as required.
 */
@Keep
abstract class DownloadHandler(context: Context) {

    /**
     * Retrieve the [DownloadNotificationsHandler] to be used within an application, if any.
     */
    open val downloadNotificationsHandler: DownloadNotificationsHandler?
        get() = null

    /**
     * Retrieve the [DownloadRequirementsHandler] to be used within an application, if any.
     */
    open val downloadRequirementsHandler: DownloadRequirementsHandler?
        get() = null

    /**
     * Internal so the download service can read the key while apps only see the class.
     */
    internal companion object {
        /**
         * Name of the application meta-data entry whose value is the fully qualified name of the
         * DownloadHandler subclass to build by reflection.
         */
        const val NOTIFICATION_HANDLER_CLASS_MANIFEST_KEY = "com.sky.core.player.downloads.handler"
    }
}
