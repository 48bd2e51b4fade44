/*
 * Reports a change in network connection as one enum field, written by Gson under the key
 * "connection_type". It defaults to CONNECTION_TYPE_UNSPECIFIED when no type is passed.
 */
package com.veldato.ocellussdk.messages.telnotra.events.v1

import com.google.gson.annotations.SerializedName

class ConnectionChanged(
    @SerializedName("connection_type") var connectionType: ConnectionType = ConnectionType.CONNECTION_TYPE_UNSPECIFIED
) {
    /**
     * Gson writes each constant by its name, so renaming a constant changes the value that is
     * sent.
     */
    enum class ConnectionType {
        CONNECTION_TYPE_UNSPECIFIED,
        CONNECTION_TYPE_UNKNOWN,
        CONNECTION_TYPE_WIFI,
        CONNECTION_TYPE_MOBILE_5G,
        CONNECTION_TYPE_ETHERNET,
        CONNECTION_TYPE_MOBILE_4G,
        CONNECTION_TYPE_MOBILE_3G,
        CONNECTION_TYPE_MOBILE_2G,
        CONNECTION_TYPE_OTHER
    }
}
