package com.cylara.data.model.api.bff.items

/**
 * Both subclasses always supply a non-null id and channelId.
 */
sealed class LiveId(val id: String, val channelId: String) {

    class ChannelLiveId(id: String, channelId: String) : LiveId(id, channelId)

    // The id doubles as the channel id
    class IdOnlyLiveId(id: String) : LiveId(id, id)

    /**
     * Spelled out so logs show both values, as a sealed class has no generated toString.
     */
    override fun toString(): String {
        return "LiveId(id='$id', channelId='$channelId')"
    }
}
