/*
 * Turns a VAST XML string into Vast, VastAd and creative models by walking an XmlPullParser
 * forward once. parseFromXmlString puts the parser on the root element. parseFromXmlParser then
 * descends through readAd, readAdBody, readCreatives, readLinear and readExtensions, all built on
 * forEachChild. Each reader and each block given to forEachChild must end on the END_TAG of its
 * own element, because forEachChild treats the next END_TAG it meets as its parent's end. Children
 * that are not read go through skip to keep that alignment. Lists are collected locally and stored
 * on the models as arrays when their element closes.
 */
package com.solroria.videoadvertising.vast

import com.solroria.videoadvertising.common.ParserConfig
import com.solroria.videoadvertising.common.extensions.hmsToDouble
import com.solroria.videoadvertising.common.extensions.suspendNext
import com.solroria.videoadvertising.common.extensions.suspendRequire
import com.solroria.videoadvertising.common.getAttributeList
import com.solroria.videoadvertising.common.readText
import com.solroria.videoadvertising.vast.models.Vast
import com.solroria.videoadvertising.vast.models.VastAd
import com.solroria.videoadvertising.vast.models.VastAdSystem
import com.solroria.videoadvertising.vast.models.VastCreative
import com.solroria.videoadvertising.vast.models.VastExtension
import com.solroria.videoadvertising.vast.models.VastImpression
import com.solroria.videoadvertising.vast.models.VastLinearCreative
import com.solroria.videoadvertising.vast.models.VastMediaFile
import com.solroria.videoadvertising.vast.models.VastTrackingEvent
import com.solroria.videoadvertising.vast.models.VastVideoClick
import com.solroria.videoadvertising.vast.models.VastWrapper
import java.io.StringReader
import java.util.HashMap
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

/**
 * Reads a VAST document: its ads (InLine or Wrapper) with ad system, title, impressions, errors,
 * linear creatives (duration, media files, tracking events, video clicks) and extensions. Other
 * elements are skipped. Each reader starts on its element's START_TAG and ends on its END_TAG.
 */
internal object VastParserAndroid : VastParser {
    /**
     * Held in this singleton, so setConfig changes it for every caller.
     */
    private var config = ParserConfig()

    override fun setConfig(config: ParserConfig) {
        this.config = config
    }

    override suspend fun parseFromXmlString(xml: String): Vast {
        // With namespace awareness off, element names are compared exactly as written, including
        // any prefix.
        val factory = XmlPullParserFactory.newInstance()
        factory.setNamespaceAware(false)
        val parser = factory.newPullParser()
        parser.setInput(StringReader(xml))
        // Passes the XML declaration, comments and other prolog events, stopping at the first
        // START_TAG, or at END_DOCUMENT when the document has no element.
        while (parser.suspendNext().let { it != XmlPullParser.START_TAG && it != XmlPullParser.END_DOCUMENT }) {
            // skip the prolog up to the root element
        }
        return parseFromXmlParser(parser)
    }

    /**
     * Reads the Vast element the parser stands on, leaving the parser on its END_TAG.
     */
    suspend fun parseFromXmlParser(parser: XmlPullParser): Vast {
        // The parser must already be on the Vast START_TAG; parseFromXmlString arranges this.
        parser.suspendRequire(XmlPullParser.START_TAG, null, Vast.Elements.Vast.elementName)
        val vast = Vast(parser.getAttributeList())
        val ads = mutableListOf<VastAd>()
        val errors = mutableListOf<String>()
        // Only Ad and Error children are read; every other child is skipped whole.
        forEachChild(parser) { name ->
            when (name) {
                VastAd.Elements.Ad.elementName -> ads.add(readAd(parser))
                Vast.Elements.Error.elementName -> errors.add(parser.readText())
                else -> skip(parser)
            }
        }
        vast.ads = ads.toTypedArray()
        vast.errors = errors.toTypedArray()
        return vast
    }

    private suspend fun readAd(parser: XmlPullParser): VastAd {
        val ad = VastAd(parser.getAttributeList())
        // The type is set by whichever of InLine or Wrapper is read, and readAdBody fills the same
        // VastAd in both cases.
        forEachChild(parser) { name ->
            when (name) {
                VastAd.Elements.InLine.elementName -> {
                    ad.type = VastAd.Type.Inline
                    readAdBody(parser, ad)
                }
                VastWrapper.Elements.Wrapper.elementName -> {
                    ad.type = VastAd.Type.Wrapper
                    // Created before readAdBody so that wrapper-only fields in the body find
                    // ad.wrapper set.
                    ad.wrapper = VastWrapper(parser.getAttributeList())
                    readAdBody(parser, ad)
                }
                else -> skip(parser)
            }
        }
        return ad
    }

    private suspend fun readAdBody(parser: XmlPullParser, ad: VastAd) {
        val impressions = mutableListOf<VastImpression>()
        val errors = mutableListOf<String>()
        forEachChild(parser) { name ->
            when (name) {
                VastAdSystem.Elements.AdSystem.elementName -> {
                    // Copied into a map with nullable values for VastAdSystem. The attributes are
                    // read before readText moves the parser off the start tag.
                    val adSystem = VastAdSystem(HashMap<String, String?>(parser.getAttributeList()))
                    adSystem.system = parser.readText()
                    ad.adSystem = adSystem
                    // For wrapper ads, the ad and its VastWrapper share this one VastAdSystem
                    // object.
                    ad.wrapper?.adSystem = adSystem
                }
                VastAd.Elements.AdTitle.elementName -> ad.adTitle = parser.readText()
                VastAd.Elements.AdServingId.elementName -> ad.adServingId = parser.readText()
                VastAd.Elements.Description.elementName -> ad.description = parser.readText()
                // Text that is empty or not an integer gives null instead of failing the parse.
                VastAd.Elements.Expires.elementName -> ad.expires = parser.readText().toIntOrNull()
                VastAd.Elements.Error.elementName -> errors.add(parser.readText())
                VastImpression.Elements.Impression.elementName -> {
                    val impression = VastImpression(parser.getAttributeList())
                    impression.url = parser.readText()
                    impressions.add(impression)
                }
                VastWrapper.Elements.VastAdTagUri.elementName -> ad.wrapper?.adTagUri = parser.readText()
                VastAd.Elements.Creatives.elementName -> ad.creatives = readCreatives(parser)
                VastAd.Elements.Extensions.elementName -> ad.extensions = readExtensions(parser)
                else -> skip(parser)
            }
        }
        // Assigned when the body closes, replacing any arrays already on the ad.
        ad.impressions = impressions.toTypedArray()
        ad.errors = errors.toTypedArray()
    }

    private suspend fun readCreatives(parser: XmlPullParser): Array<VastCreative> {
        val creatives = mutableListOf<VastCreative>()
        forEachChild(parser) { name ->
            if (name == VastCreative.Elements.Creative.elementName) {
                val creative = VastCreative(parser.getAttributeList())
                // Only a Linear child is parsed; other creative kinds are skipped. The Creative is
                // still added with its attributes.
                forEachChild(parser) { child ->
                    when (child) {
                        VastLinearCreative.Elements.Linear.elementName -> creative.linear = readLinear(parser)
                        else -> skip(parser)
                    }
                }
                creatives.add(creative)
            } else {
                skip(parser)
            }
        }
        return creatives.toTypedArray()
    }

    private suspend fun readLinear(parser: XmlPullParser): VastLinearCreative {
        val linear = VastLinearCreative(parser.getAttributeList())
        forEachChild(parser) { name ->
            when (name) {
                VastLinearCreative.Elements.Duration.elementName ->
                    linear.duration = parser.readText().takeIf { it.isNotEmpty() }?.hmsToDouble()
                VastLinearCreative.Elements.MediaFiles.elementName -> {
                    val files = mutableListOf<VastMediaFile>()
                    forEachChild(parser) { child ->
                        if (child == VastMediaFile.Elements.MediaFile.elementName) {
                            val file = VastMediaFile(parser.getAttributeList())
                            file.uri = parser.readText()
                            files.add(file)
                        } else {
                            skip(parser)
                        }
                    }
                    // A MediaFiles element with no MediaFile children stores an empty array.
                    linear.mediaFiles.mediaFiles = files.toTypedArray()
                }
                VastLinearCreative.Elements.TrackingEvents.elementName -> {
                    val events = mutableListOf<VastTrackingEvent>()
                    forEachChild(parser) { child ->
                        if (child == VastTrackingEvent.Elements.Tracking.elementName) {
                            val event = VastTrackingEvent(parser.getAttributeList())
                            event.url = parser.readText()
                            events.add(event)
                        } else {
                            skip(parser)
                        }
                    }
                    linear.trackingEvents = events.toTypedArray()
                }
                VastLinearCreative.Elements.VideoClicks.elementName -> {
                    val clicks = mutableListOf<VastCreative.VastClick>()
                    forEachChild(parser) { child ->
                        val type = VastVideoClick.Type.fromElementName(child)
                        if (type != null) {
                            val click = VastVideoClick(type, parser.getAttributeList())
                            click.url = parser.readText()
                            clicks.add(click)
                        } else {
                            skip(parser)
                        }
                    }
                    linear.clicks = clicks.toTypedArray()
                }
                else -> skip(parser)
            }
        }
        return linear
    }

    private suspend fun readExtensions(parser: XmlPullParser): Array<VastExtension> {
        val extensions = mutableListOf<VastExtension>()
        forEachChild(parser) { name ->
            if (name == VastExtension.Elements.Extension.elementName) {
                // Only an Extension's attributes are kept, and skip then consumes its body. Every
                // other child is skipped too.
                extensions.add(VastExtension(parser.getAttributeList()))
            }
            skip(parser)
        }
        return extensions.toTypedArray()
    }

    /**
     * Calls block on each child START_TAG of the current element (block must leave the parser on
     * that child's END_TAG), and returns on the element's own END_TAG.
     */
    private suspend fun forEachChild(parser: XmlPullParser, block: suspend (String) -> Unit) {
        // Moves past the parent's START_TAG first. Other events, such as whitespace text, are
        // passed over. Because block ends on its child's END_TAG, the next END_TAG the loop sees
        // is the parent's. END_DOCUMENT stops truncated input.
        var eventType = parser.suspendNext()
        while (eventType != XmlPullParser.END_TAG && eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                block(parser.name)
            }
            eventType = parser.suspendNext()
        }
    }

    /**
     * Skips the element the parser stands on, with all its children, ending on its END_TAG.
     */
    private suspend fun skip(parser: XmlPullParser) {
        // Depth counts the elements still open. For <a><b/></a> starting on a, the depth goes 1,
        // 2, 1, 0, ending on a's END_TAG. END_DOCUMENT returns early.
        var depth = 1
        while (depth > 0) {
            when (parser.suspendNext()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.END_DOCUMENT -> return
            }
        }
    }
}
