/*
 * Turns the emsg EventMessage entries of a Media3 Metadata object into CommonTimedMetaData
 * records, one per message. parseEventMessages picks a handler from each message's schemeIdUri and
 * has it fill a fresh record: the standard tags come first, then handleMessageData lets a subclass
 * add more. Subclasses override only that hook.
 */
package app.player.timedmetadata

import androidx.media3.common.Metadata
import androidx.media3.extractor.metadata.emsg.EventMessage

import com.sky.core.player.addon.common.playout.CommonTimedMetaData

import java.math.BigDecimal

abstract class TimedMetadataHandler {

    /**
     * Called last by addEventMessageTags with the raw payload, so overrides can overwrite the
     * standard tags; the base version adds nothing.
     */
    protected open fun handleMessageData(
        messageDataByteArray: ByteArray,
        commonTimedMetaData: CommonTimedMetaData
    ) {
    }

    private fun addEventMessageTags(
        presentationTimeInSeconds: BigDecimal,
        eventMessage: EventMessage,
        commonTimedMetaData: CommonTimedMetaData
    ) {
        // messageData and text both hold the payload decoded as UTF-8; presentationTime is the
        // BigDecimal's toString, so its scale is kept, for example 12.50 stays 12.50.
        commonTimedMetaData.addTag("type", "EMsg")
        commonTimedMetaData.addTag("schemeIdUri", eventMessage.schemeIdUri)
        commonTimedMetaData.addTag("messageData", String(eventMessage.messageData))
        commonTimedMetaData.addTag("presentationTime", presentationTimeInSeconds.toString())
        commonTimedMetaData.addTag("text", String(eventMessage.messageData))
        handleMessageData(eventMessage.messageData, commonTimedMetaData)
    }

    /**
     * Parses a comma-separated key-value string into a [Map].
     *
     * Format: `key1=value1,key2=value2`
     * Entries without exactly one `=` are silently ignored.
     */
    protected fun parseSpanData(spanData: String): Map<String, String> =
        spanData.split(",")
            .mapNotNull { pair ->
                pair.split("=")
                    .takeIf { it.size == 2 }
                    ?.let { it[0] to it[1] }
            }
            .toMap()

    companion object {

        fun parseEventMessages(
            presentationTimeInSeconds: BigDecimal,
            metadata: Metadata
        ): List<CommonTimedMetaData> {
            // Entries that are not EventMessage are dropped, a new handler is built per message so
            // no state carries over, and the result is a mutable ArrayList.
            return metadata.entries()
                .filterIsInstance<EventMessage>()
                .mapTo(ArrayList()) { eventMessage ->
                    CommonTimedMetaData().also { commonTimedMetaData ->

                        val handler = handlerFor(eventMessage.schemeIdUri)
                        handler.dispatchMessage(
                            presentationTimeInSeconds,
                            eventMessage,
                            commonTimedMetaData
                        )
                    }
                }

        }

        // Forwards to the private addEventMessageTags with the handler as receiver.
        private fun TimedMetadataHandler.dispatchMessage(
            presentationTimeInSeconds: BigDecimal,
            eventMessage: EventMessage,
            commonTimedMetaData: CommonTimedMetaData
        ) {
            addEventMessageTags(
                presentationTimeInSeconds,
                eventMessage, commonTimedMetaData
            )
        }

        private fun handlerFor(schemeIdUri: String): TimedMetadataHandler {
            // fromUri returns null when no scheme matches, and null takes the else branch to
            // DefaultTimedMetaDataHandler; both control schemes share the TTML handler.
            return when (ControlScheme.fromUri(schemeIdUri)) {
                ControlScheme.PARENTAL_CONTROL_SCHEME, ControlScheme.INBAND_CONTROL_SCHEME -> {
                    TtmlTimedMetaDataHandler()
                }
                else -> DefaultTimedMetaDataHandler()
            }
        }

        // Lazy Sequence over indices 0 until length(); an empty Metadata yields nothing.
        fun Metadata.entries(): Sequence<Metadata.Entry> = sequence {
            for (i in 0 until length()) {
                yield(get(i))
            }
        }

        /**
         * Declares all URI schemes recognised for EVENT MESSAGE routing.
         * */
        enum class ControlScheme(val uri: String) {
            PARENTAL_CONTROL_SCHEME("urn:com:harmonicinc:parentalcontrol:id3:2017"),
            INBAND_CONTROL_SCHEME("urn:com:sky:inbandmetadata:2017");

            companion object {
                /**
                 * Exact, case-sensitive comparison; the first entry with an equal uri wins.
                 */
                fun fromUri(uri: String): ControlScheme? = values().firstOrNull { it.uri == uri }
            }
        }
    }
}
