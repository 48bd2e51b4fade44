package app.device

import android.content.Context

/**
 * The `UserAgent` class offers utility to provide a `UserAgent` details.
 */
class UserAgent {
    // @formatter:off
    companion object {
        /**
         * Returns the device type id of [context] followed by ` Android`.
         *
         * @param context Android [Context]
         * @return  `User-Agent` value for the device.
         */
        @JvmStatic
        fun getUserAgent(context: Context?): String {
            // A null context gives "null Android", and a device matching no type gives " Android"
            // with a leading space.
            return "${context?.getDeviceTypeId()} Android"
        }
    } // companion object
    // @formatter:on
}
