/*
 * Turns a VMAP XML document, either fetched from a URL or given as a string, into a Vmap model by
 * walking it with a pull parser. Each read function requires the parser to sit on its element's
 * START_TAG, then advances until it meets an END_TAG, sending named children to nested readers,
 * and most of them finally require their own END_TAG. The loops stop at the first END_TAG they
 * meet, so every child reader must consume its own closing tag. VASTAdData content is handed to a
 * VAST parser that shares the same XmlPullParser. XML and structure errors are turned into
 * VmapError exceptions in readVmap.
 */
package com.solroria.videoadvertising.vmap

import com.solroria.videoadvertising.common.ParserConfig
import com.solroria.videoadvertising.common.getAttributeList
import com.solroria.videoadvertising.common.readText
import com.solroria.videoadvertising.common.extensions.suspendNext
import com.solroria.videoadvertising.common.extensions.suspendRequire
import com.solroria.videoadvertising.common.services.NetworkService
import com.solroria.videoadvertising.vast.VastParserAndroid
import com.solroria.videoadvertising.vast.VastParserFactory
import com.solroria.videoadvertising.vast.models.Vast
import com.solroria.videoadvertising.vmap.constants.VmapError
import com.solroria.videoadvertising.vmap.models.Vmap
import com.solroria.videoadvertising.vmap.models.VmapAdBreak
import com.solroria.videoadvertising.vmap.models.VmapAdSource
import com.solroria.videoadvertising.vmap.models.VmapExtension
import com.solroria.videoadvertising.vmap.models.VmapTrackingEvent

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.CancellationException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

internal object VmapParserAndroid: VmapParser {
    override var config = ParserConfig()
    /**
     * Mutable within the module; parseFromContentsOfUrl reads it at call time, so a replacement
     * takes effect on the next fetch.
     */
    internal var networkService: NetworkService = NetworkService()
    /**
     * Built once, when the object initializes, from the config value at that moment.
     */
    private val vastParser = VastParserFactory.createVastParser(config) as VastParserAndroid

    /**
     * Fetches the body using config.networkTimeout and parses it. Cancellation is rethrown so
     * coroutine cancellation still propagates. Every other Exception, including the VmapError
     * exceptions thrown by readVmap, is replaced with UnableToParseDocument.
     */
    override suspend fun parseFromContentsOfUrl(url: String, count: Int): Vmap {
        return try {
            parseXml(networkService.makeGetRequest(url, config.networkTimeout))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            throw (VmapError.UnableToParseDocument.exception)
        }
    }

    /**
     * Unlike the URL path, this has no catch, so the VmapError exceptions from readVmap reach the
     * caller unchanged.
     */
    override suspend fun parseFromXmlString(xml: String, count: Int): Vmap {
        return parseXml(ByteArrayInputStream(xml.toByteArray()))
    }

    @Throws(XmlPullParserException::class)
    private suspend fun parseXml(xml: InputStream?): Vmap {
        val factory = XmlPullParserFactory.newInstance()
        // Element names are compared as raw strings, and the null namespace passed to
        // suspendRequire accepts any namespace.
        factory.setNamespaceAware(false)
        val parser = factory.newPullParser()
        // A UTF-8 reader, matching the encoding that String.toByteArray uses in
        // parseFromXmlString.
        parser.setInput(xml?.let { InputStreamReader(it, Charsets.UTF_8) })
        // Moves off START_DOCUMENT so that readVmap's require can check for the root START_TAG.
        // This call runs outside readVmap's try, so its exceptions are not mapped to VmapError.
        parser.suspendNext()
        return readVmap(parser)
    }

    @Suppress("NestedBlockDepth")
    private suspend fun readAdBreak(parser: XmlPullParser): VmapAdBreak {
        val elementName = VmapAdBreak.Elements.AdBreak.elementName

        parser.suspendRequire(XmlPullParser.START_TAG, null, elementName)

        val attributeList = parser.getAttributeList()

        val adBreak = VmapAdBreak(attributeList)

        // The loop ends on the AdBreak's own END_TAG without requiring it, and readVmap's next
        // advance moves past it.
        var eventType = parser.suspendNext()
        while (eventType != XmlPullParser.END_TAG) {
            when {
                // TEXT events have a null name, so whitespace between children matches no branch.
                parser.name == VmapAdSource.Elements.AdSource.elementName -> {
                    // Only the first AdSource is stored, and TrackingEvents is stored only while
                    // the array is still empty. For Extensions, the last block read wins.
                    if (adBreak.adSource == null) {
                        adBreak.adSource =
                            readAdSource(parser)
                    }
                }

                parser.name == VmapTrackingEvent.Elements.TrackingEvents.elementName -> {
                    if (adBreak.trackingEvents.isEmpty()) {
                        adBreak.trackingEvents = readTrackingEvents(parser)
                    }
                }

                parser.name == VmapExtension.Elements.Extensions.elementName -> {
                    adBreak.extensions =
                        readExtensions(parser)
                }
            }
            eventType = parser.suspendNext()
        }
        return adBreak
    }

    @Suppress("NestedBlockDepth")
    private suspend fun readAdSource(parser: XmlPullParser): VmapAdSource {
        val elementName = VmapAdSource.Elements.AdSource.elementName

        parser.suspendRequire(XmlPullParser.START_TAG, null, elementName)

        val attributeList = parser.getAttributeList()

        val adSource = VmapAdSource(attributeList)

        var eventType = parser.suspendNext()
        while (eventType != XmlPullParser.END_TAG) {
            when {
                parser.name == VmapAdSource.Elements.VastAdData.elementName -> adSource.vastAdData =
                    readVastAdData(parser)

                parser.name == VmapAdSource.Elements.AdTagUri.elementName -> {
                    // templateType must be read before readText, because readText moves past the
                    // start tag and its attributes are then no longer available.
                    adSource.templateType =
                        parser.getAttributeValue(null, "templateType")
                    adSource.adTagUri = parser.readText()
                    // readText leaves the parser on the child's own END_TAG, so the loop's
                    // suspendNext moves past it.
                }

                // This shares templateType with AdTagUri, so when both elements appear, the later
                // one overwrites it.
                parser.name == VmapAdSource.Elements.CustomAdData.elementName -> {
                    adSource.templateType = parser.getAttributeValue(null, "templateType")
                    adSource.customAdData = parser.readText()
                }
            }
            eventType = parser.suspendNext()
        }

        // The loop stops on an END_TAG. If that is not AdSource's, this throws
        // XmlPullParserException, which readVmap maps to InvalidVmapDocument.
        parser.suspendRequire(XmlPullParser.END_TAG, null, elementName)

        return adSource
    }

    private suspend fun readExtension(parser: XmlPullParser): VmapExtension {
        val elementName = VmapExtension.Elements.Extension.elementName

        parser.suspendRequire(XmlPullParser.START_TAG, null, elementName)

        val attributeList = parser.getAttributeList()

        val extension = VmapExtension(attributeList)

        // The parser is assumed to rest on Extension's END_TAG afterwards, which the next require
        // checks.
        extension.xmlData = parser.readText()

        parser.suspendRequire(XmlPullParser.END_TAG, null, elementName)

        return extension
    }

    @Suppress("NestedBlockDepth")
    private suspend fun readExtensions(parser: XmlPullParser): Array<VmapExtension> {
        // Children other than Extension are skipped. With none at all, an empty array is returned
        // rather than null.
        val extensionList = mutableListOf<VmapExtension>()

        val elementName = VmapExtension.Elements.Extensions.elementName

        parser.suspendRequire(XmlPullParser.START_TAG, null, elementName)

        var eventType = parser.suspendNext()
        while (eventType != XmlPullParser.END_TAG) {
            if (parser.name == VmapExtension.Elements.Extension.elementName) {
                extensionList.add(readExtension(parser))
            }
            eventType = parser.suspendNext()
        }

        parser.suspendRequire(XmlPullParser.END_TAG, null, elementName)

        return extensionList.toTypedArray()
    }

    private suspend fun readTrackingEvent(parser: XmlPullParser): VmapTrackingEvent {
        val elementName = VmapTrackingEvent.Elements.Tracking.elementName

        parser.suspendRequire(XmlPullParser.START_TAG, null, elementName)

        val attributeList = parser.getAttributeList()

        val trackingEvent = VmapTrackingEvent(attributeList)

        // The element's text content becomes the tracking URL, and the attributes were taken
        // before readText advanced past the start tag.
        trackingEvent.url = parser.readText()

        parser.suspendRequire(XmlPullParser.END_TAG, null, elementName)

        return trackingEvent
    }

    @Suppress("NestedBlockDepth")
    private suspend fun readTrackingEvents(parser: XmlPullParser): Array<VmapTrackingEvent> {
        // Only Tracking children are collected, in document order. An empty TrackingEvents block
        // gives an empty array.
        val eventList = mutableListOf<VmapTrackingEvent>()

        val elementName = VmapTrackingEvent.Elements.TrackingEvents.elementName

        parser.suspendRequire(XmlPullParser.START_TAG, null, elementName)

        var eventType = parser.suspendNext()
        while (eventType != XmlPullParser.END_TAG) {
            if (parser.name == VmapTrackingEvent.Elements.Tracking.elementName) {
                eventList.add(readTrackingEvent(parser))
            }
            eventType = parser.suspendNext()
        }

        parser.suspendRequire(XmlPullParser.END_TAG, null, elementName)

        return eventList.toTypedArray()
    }

    @Suppress("NestedBlockDepth")
    private suspend fun readVastAdData(parser: XmlPullParser): Vast? {
        // This stays null when no VAST child is present. When several are present, the last one
        // parsed wins.
        var vast: Vast? = null

        val elementName = VmapAdSource.Elements.VastAdData.elementName

        parser.suspendRequire(XmlPullParser.START_TAG, null, elementName)

        var eventType = parser.suspendNext()
        while (eventType != XmlPullParser.END_TAG) {
            if (parser.name == Vast.Elements.Vast.elementName) {
                // The VAST parser continues on the same parser and must leave it on VAST's
                // END_TAG, or this loop would end early.
                vast =
                    vastParser.parseFromXmlParser(parser)
            }
            eventType = parser.suspendNext()
        }

        parser.suspendRequire(XmlPullParser.END_TAG, null, elementName)

        return vast
    }

    private suspend fun readVmap(parser: XmlPullParser): Vmap {
        try {
            val elementName = Vmap.Elements.Vmap.elementName

            parser.suspendRequire(XmlPullParser.START_TAG, null, elementName)

            val attributeList = parser.getAttributeList()

            val vmap = Vmap(attributeList)

            // AdBreaks are collected in document order. For example, a root with two AdBreak
            // elements and one Extensions block gives adBreaks.size == 2 and extensions taken from
            // that block.
            val adBreaks = mutableListOf<VmapAdBreak>()

            var eventType = parser.suspendNext()
            while (eventType != XmlPullParser.END_TAG) {
                when (parser.name) {
                    VmapAdBreak.Elements.AdBreak.elementName -> adBreaks.add(
                        readAdBreak(parser)
                    )
                    VmapExtension.Elements.Extensions.elementName -> {
                        vmap.extensions = readExtensions(parser)
                    }
                }
                eventType = parser.suspendNext()
            }

            parser.suspendRequire(XmlPullParser.END_TAG, null, elementName)
            // This is assigned only after the closing vmap tag has been checked, so a document
            // that fails the check returns nothing.
            vmap.adBreaks = adBreaks.toTypedArray()
            return vmap
        } catch (e: IOException) {
            throw (VmapError.InvalidXmlDocument.exception)
        } catch (e: XmlPullParserException) {
            throw (VmapError.InvalidVmapDocument.exception)
        }
    }
}
