/*
 * Handler for the control schemes: parses the payload as TTML, takes the first raw TTML event and
 * merges its key=value pairs into the record's tags.
 */
package app.player.timedmetadata

import com.sky.core.player.addon.common.playout.CommonTimedMetaData
import com.sky.core.player.sdk.addon.ttml.RawTTMLEvent
import com.sky.core.player.sdk.addon.ttml.RawTTMLEventExtractor
import com.sky.core.player.sdk.addon.ttml.TTMLParser
import com.sky.core.player.sdk.addon.ttml.TTMLParserImpl

class TtmlTimedMetaDataHandler : TimedMetadataHandler() {

    private val parser: TTMLParser = TTMLParserImpl(
        listOf(
            RawTTMLEventExtractor(),
        )
    )

    private fun extractEvent(p: String) =
        parser.parse(p).filterIsInstance<RawTTMLEvent>().takeIf { it.isNotEmpty() }?.get(0)?.event

    override fun handleMessageData(
        messageDataByteArray: ByteArray,
        commonTimedMetaData: CommonTimedMetaData
    ) {

        // Parsed keys overwrite standard tags of the same name, such as text; a payload without a
        // raw event leaves the tags unchanged.
        extractEvent(String(messageDataByteArray))
            ?.let { commonTimedMetaData.tags.putAll(parseSpanData(it)) }

    }
}
