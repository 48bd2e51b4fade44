/*
 * Turns a VMAP ad document into lists of linear ad breaks and non-linear ad data. parseVmap checks
 * that the root is vmap:VMAP. It then sends each vmap:AdBreak, by its breakType attribute, to the
 * linear or the non-linear path. The linear path walks AdSource, VASTAdData, VAST and each Ad into
 * raw objects, fills their creatives, media files, click data, companions and extensions through
 * helper methods, and translates them into VastAdData and VmapAdBreak. The non-linear path builds
 * one VmapNonLinearAdData per break from the same nesting. Results build up in two instance lists,
 * which are cleared at the start of each parseVmap call and returned as they are.
 */
package com.sky.core.player.sdk.addon.freewheel.parser

import com.sky.core.player.addon.common.DeviceContext
import com.sky.core.player.addon.common.metadata.AdVerification
import com.sky.core.player.addon.common.metadata.ClickThrough
import com.sky.core.player.addon.common.metadata.ClickTracking
import com.sky.core.player.addon.common.metadata.CompanionAd
import com.sky.core.player.addon.common.metadata.Creative
import com.sky.core.player.addon.common.metadata.CreativeParameter
import com.sky.core.player.addon.common.metadata.Extension
import com.sky.core.player.addon.common.metadata.InLine
import com.sky.core.player.addon.common.metadata.JavaScriptResource
import com.sky.core.player.addon.common.metadata.MarketUnifiedAdIdParameter
import com.sky.core.player.addon.common.metadata.MediaFile
import com.sky.core.player.addon.common.metadata.Tracking
import com.sky.core.player.addon.common.metadata.TrackingType
import com.sky.core.player.addon.common.metadata.VastRawAd
import com.sky.core.player.addon.common.metadata.VmapRawAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VastAdData
import com.sky.core.player.sdk.addon.freewheel.data.VmapAdBreak
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdCreative
import com.sky.core.player.sdk.addon.freewheel.data.VmapNonLinearAdData

import xml.XmlNode

import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicReference

/**
 * Keeps per-call state in two lists, so one instance holds one result at a time; deviceContext
 * only supplies the platform name passed when each VAST ad is translated.
 */
class FreewheelParserImpl(
    private val deviceContext: DeviceContext,
) : FreewheelParser {

    /**
     * Filled by parseLinearBreakType, with one entry per linear break in document order.
     */
    private val vmapAdBreakList = mutableListOf<VmapAdBreak>()
    /**
     * Filled by parseNonLinearBreakType; a non-linear break that lacks AdSource, VASTAdData or
     * VAST adds nothing here.
     */
    private val vmapNonLinearAdsList = mutableListOf<VmapNonLinearAdData>()

    companion object {
        const val PROGRAMMATIC_XML_TAG = "Programmatic"
        const val MARKET_UNIFIED_AD_ID_XML_TAG = "MarketUnifiedAdId"
        const val CREATIVE_PARAMETER_LIST_XML_TAG = "CreativeParameter"
        const val CREATIVE_PARAMETERS_XML_TAG = "CreativeParameters"
        private const val EXTENSIONS_XML_VERIFICATION_RESOURCE_BROWSER_OPT_ATT = "browserOptional"
        private const val EXTENSIONS_XML_VERIFICATION_RESOURCE_FRAMEWORK_ATT = "apiFramework"
        const val EXTENSIONS_XML_TAG = "Extensions"
        // Element name of the child that holds the Verification nodes; the next constant has the
        // same text but is compared with an Extension's type attribute.
        const val EXTENSIONS_XML_AD_VERIFICATIONS_TAG = "AdVerifications"
        const val EXENSION_LIST_XML_AD_VERIFICATIONS_TYPE = "AdVerifications"
        const val EXTENSION_LIST_XML_TAG = "Extension"
        const val EXTENSIONS_XML_VERIFICATION_TAG = "Verification"
        const val EXTENSIONS_XML_VERIFICATION_VENDOR_ATTR = "vendor"
        private const val EXTENSIONS_XML_VERIFICATION_RESOURCE_TAG = "JavaScriptResource"
        private const val EXTENSIONS_XML_VERIFICATION_PARAMETERS_TAG = "VerificationParameters"
        const val EXTENSION_XML_TYPE_ATTR = "type"
        private const val EXTENSIONS_XML_TRACKING_EVENT_TAG= "Tracking"
        private const val EXTENSIONS_XML_TRACKING_EVENT_ATTR= "event"
        private const val EXTENSIONS_XML_TRACKING_EVENTS_TAG = "TrackingEvents"
        const val NAME_ATTRIBUTE_XML_TAG = "name"
        private const val CREATIVES_XML_TAG = "Creatives"
        private const val CREATIVE_LIST_XML_TAG = "Creative"
        private const val CREATIVE_ID_ATTR = "id"
        private const val CREATIVE_ADID_ATTR = "AdID"
        private const val LINEAR_XML_TAG = "Linear"
        // Used as a child element name in parseCreatives: the duration is read from the text of a
        // Duration element under Linear.
        private const val DURATION_ATTR = "Duration"
        private const val SKIP_OFFSET_ATTR = "skipoffset"
        private const val CREATIVE_TRACKING_EVENT_XML_TAG = "TrackingEvents"
        private const val CREATIVE_TRACKING_XML_TAG = "Tracking"
        private const val VIDEO_CLICKS_XML_TAG = "VideoClicks"
        private const val CLICK_TRACKING_XMAL_TAG = "ClickTracking"
        private const val CLICK_TRACKING_ID_ATTR = "id"
        private const val CLICK_THROUGH_XMAL_TAG = "ClickThrough"
        private const val CLICK_THROUGH_ID_ATTR = "id"
        private const val MEDIA_FILES_XML_TAG = "MediaFiles"
        private const val MEDIA_FILE_XML_TAG = "MediaFile"
        private const val WIDTH_ATTR = "width"
        private const val HEIGHT_ATTR = "height"
        private const val BITRATE_ATTR = "bitrate"
        private const val DELIVERY_ATTR = "delivery"
        private const val MEDIA_FILE_TYPE_ATTR = "type"
        private const val COMPANION_ADS_XML_TAG = "CompanionAds"
        private const val COMPANION_AD_XML_TAG = "Companion"
        private const val COMPANION_AD_ID_ATTR = "id"
        private const val COMPANION_AD_SLOT_ID_ATTR = "adSlotId"
        private const val COMPANION_AD_IFRAME_RESOURCE = "IFrameResource"
        private const val COMPANION_AD_STATIC_RESOURCE = "StaticResource"
        private const val NON_LINEAR_XML_TAG = "NonLinear"
        private const val NONLINEAR_XML_TAG = "NonLinear"
        private const val STATIC_RESOURCE_XML_TAG = "StaticResource"
        private const val NON_LINEAR_CLICK_TRACKING_XML_TAG = "NonLinearClickTracking"
        private const val SOURCE_ID_ATTR = "id"
        private const val TIME_OFFSET_ATTR = "timeOffset"
        private const val FOLLOW_REDIRECTS_ATTR = "followRedirects"
        private const val MULTIPLE_ADDS_ATTR = "allowMultipleAds"
        private const val SEQUENCE_XML_ATTR = "sequence"
        private const val ID_XML_ATTR = "id"
        private const val AD_SYSTEM_TAG = "AdSystem"
        private const val AD_TITLE_TAG = "AdTitle"
        private const val ERROR_XML_TAG = "Error"
        private const val IMPRESSION_XML_TAG = "Impression"
        private const val INLINE_XML_TAG = "InLine"
        private const val NON_LINEAR_ADS_XML_TAG = "NonLinearAds"
        // The vmap-prefixed names are matched as literal strings that include the prefix, so a
        // document that binds the VMAP namespace to another prefix matches none of them.
        private const val TRACKING_EVENTS_XML_TAG = "vmap:TrackingEvents"
        private const val TRACKING_EVENT_ATTR = "event"
        private const val TRACKING_XML_TAG = "vmap:Tracking"
        private const val VAST_DATA_XML_TAG = "vmap:VASTAdData"
        private const val AD_SOURCE_XML_TAG = "vmap:AdSource"
        private const val ADBREAK_XML_TAG = "vmap:AdBreak"
        private const val VMAP_XML_TAG = "vmap:VMAP"
        private const val VAST_XML_TAG = "VAST"
        private const val AD_XML_TAG = "Ad"
        // Read as the Ad id in the non-linear path and as MediaFile.content in parseMedia.
        private const val CONTENT_ATTR = "id"
        private const val BREAK_TYPE_ATTR = "breakType"
        private const val BREAK_ID_ATTR = "breakId"
        private const val CREATIVE_TYPE_ATTR = "creativeType"
    }

    /**
     * Counts breaks whose breakType, lowercased, equals "linear"; a missing attribute gives null,
     * which never matches. Example: breaks typed Linear, nonlinear and LINEAR give 2. Each linear
     * break calls this once and it rescans the whole list, so all breaks of one document get the
     * same count.
     */
    private fun getCountValidLinearBreaks(vmapAdBreakTag: Iterable<XmlNode>): Int {
        var count = 0

        for (adBreak in vmapAdBreakTag) {

            val currentBreakType = adBreak.attr(BREAK_TYPE_ATTR)?.lowercase()

            if (currentBreakType.equals("linear")) {
                count += 1
            }
        }

        return count
    }

    /**
     * Returns null when the Companion has no id attribute, and parseCreatives then drops it; slot
     * id and both resources stay null when absent, and resource text is trimmed.
     */
    private fun parseCompanionAd(companionAdTag: XmlNode): CompanionAd? {
        val companionAd: CompanionAd?

        val adId = companionAdTag.attr(COMPANION_AD_ID_ATTR)
        if (adId != null) {
            companionAd = CompanionAd(adId)
            companionAd.adSlotId = companionAdTag.attr(COMPANION_AD_SLOT_ID_ATTR)
            companionAd.iFrameResource = companionAdTag
                .childText(COMPANION_AD_IFRAME_RESOURCE)
                ?.trim()
            companionAd.staticResource = companionAdTag
                .childText(COMPANION_AD_STATIC_RESOURCE)
                ?.trim()
        } else {
            companionAd = null
        }

        return companionAd
    }

    /**
     * Appends one Creative to inline.creativeList per Creative node, in document order, even when
     * the node has neither Linear nor CompanionAds; only the Linear child supplies duration, skip
     * offset, tracking, clicks and media files.
     */
    private fun parseCreatives(creativeTags: Iterable<XmlNode>, inline: InLine) {

        for (creative in creativeTags) {

            // AdID goes to id and the id attribute goes to creativeId; either may be null.
            val adid = creative.attr(CREATIVE_ADID_ATTR)
            val cid = creative.attr(CREATIVE_ID_ATTR)

            val creativeObject = Creative()

            creativeObject.id = adid
            creativeObject.creativeId = cid

            val linearTag = creative.child(LINEAR_XML_TAG)

            if (linearTag != null) {
                val duration = linearTag.child(DURATION_ATTR)?.text()?.trim()
                creativeObject.duration = duration
                creativeObject.skipOffset = linearTag.attr(SKIP_OFFSET_ATTR)
                val trackingEventsTag = linearTag.child(CREATIVE_TRACKING_EVENT_XML_TAG)
                if (trackingEventsTag != null) {
                    val trackingTags = trackingEventsTag.children(CREATIVE_TRACKING_XML_TAG)
                    if (trackingTags != null) {
                        // The creative's tracking list is cleared before the parsed events are
                        // added, so it holds exactly the Tracking entries of this Linear node.
                        creativeObject.trackingList.clear()
                        creativeObject.trackingList.addAll(parseTrackingList(trackingTags))
                    }
                }
                val videoClicksTag = linearTag.child(VIDEO_CLICKS_XML_TAG)
                if (videoClicksTag != null) {
                    parseVideoClickData(videoClicksTag, creativeObject)
                }
                val mediaFilesTag = linearTag.child(MEDIA_FILES_XML_TAG)
                if (mediaFilesTag != null) {
                    val mediaFileList = mediaFilesTag.children(MEDIA_FILE_XML_TAG)
                    if (mediaFileList != null) {
                        // Every MediaFile is kept here, whatever its type; preferredMediaType is
                        // not applied in this method.
                        for (mediaFileTag in mediaFileList) {
                            val media = parseMedia(mediaFileTag)
                            creativeObject.mediaFileList.add(media)
                        }
                    }
                }
            }

            val companionAds = creative.child(COMPANION_ADS_XML_TAG)

            if (companionAds != null) {
                val companionAdList = companionAds.children(COMPANION_AD_XML_TAG)
                if (companionAdList != null) {
                    for (companionTag in companionAdList) {
                        // Companions without an id come back as null and are skipped, so
                        // companionAds can be shorter than the number of Companion nodes.
                        val companion = parseCompanionAd(companionTag)
                        if (companion != null) {
                            creativeObject.companionAds.add(companion)
                        }
                    }
                }
            }

            inline.creativeList.add(creativeObject)
        }
    }

    /**
     * Builds a VmapRawAdBreak for one linear break, turns its VAST ads into VastAdData, translates
     * the raw break into a VmapAdBreak and appends it to vmapAdBreakList. vmapAdBreakTags is the
     * full list of breaks and is used only to count the linear ones for totalCount.
     */
    private fun parseLinearBreakType(breakTag: XmlNode, vmapAdBreakTags: Iterable<XmlNode>, preferredMediaType: String) {

        val vmapRawAdBreak = VmapRawAdBreak()
        vmapRawAdBreak.breakId = breakTag.attr(BREAK_ID_ATTR)
        // Stored lowercased, matching the value parseVmap dispatched on.
        vmapRawAdBreak.breakType = "Linear".lowercase()
        var sourceId: String?
        var allowMultipleAds: Boolean? = null
        var followRedirects: Boolean? = null

        val vmapAdBreak = VmapAdBreak()
        val timeOffsetSeconds = breakTag.attr(TIME_OFFSET_ATTR)
        // timeOffset is kept as the raw attribute string and left unset when the attribute is
        // absent.
        timeOffsetSeconds?.let { vmapRawAdBreak.timeOffset = it }

        val adSourceTag = breakTag.child(AD_SOURCE_XML_TAG)
        if (adSourceTag != null) {
            sourceId = adSourceTag.attr(SOURCE_ID_ATTR)
            vmapRawAdBreak.sourceId = sourceId

            // String.toBoolean is true only for "true" in any letter case, so "TRUE" gives true
            // while "1" or "yes" give false; a missing attribute leaves the raw break's value
            // untouched.
            adSourceTag.attr(MULTIPLE_ADDS_ATTR)?.let { allowMultipleAds = it.toBoolean() }
            allowMultipleAds?.let { vmapRawAdBreak.allowMultipleAds = it }

            adSourceTag.attr(FOLLOW_REDIRECTS_ATTR)?.let { followRedirects = it.toBoolean() }
            followRedirects?.let { vmapRawAdBreak.followRedirects = it }

            val vastAdDataTag = adSourceTag.child(VAST_DATA_XML_TAG)
            if (vastAdDataTag != null) {
                val vastTag = vastAdDataTag.child(VAST_XML_TAG)
                if (vastTag != null) {
                    val vastAdTags = vastTag.children(AD_XML_TAG)
                    if (vastAdTags != null) {
                        // parseVastAds also adds each raw ad to vmapRawAdBreak.ads, so this call
                        // has to come before translateVmapRawAd below.
                        vmapAdBreak.ads =
                            parseVastAds(vastAdTags, vmapRawAdBreak, preferredMediaType)
                    }
                }
            }
        }

        val trackingEvents = breakTag.child(TRACKING_EVENTS_XML_TAG)

        // Break-level tracking from vmap:TrackingEvents is added after the ads, so it is already
        // present when the break is translated.
        val trackingList = trackingEvents?.children(TRACKING_XML_TAG)?.let { parseTrackingList(it) }
        if (trackingList != null) {
            vmapRawAdBreak.trackingList.addAll(trackingList)
        }

        // Example: a document with two linear breaks and one non-linear break passes totalCount 2
        // for both linear breaks.
        vmapAdBreak.translateVmapRawAd(
            vmapRawAdBreak = vmapRawAdBreak,
            totalCount = getCountValidLinearBreaks(vmapAdBreakTags)
        )
        vmapAdBreakList.add(vmapAdBreak)
    }

    /**
     * Copies attributes as raw strings without parsing numbers; a missing type becomes an empty
     * string while other missing attributes stay null, and the URL is the trimmed element text.
     */
    private fun parseMedia(mediaFileTag: XmlNode): MediaFile {
        val media = MediaFile()
        media.content = mediaFileTag.attr(CONTENT_ATTR)
        media.height = mediaFileTag.attr(HEIGHT_ATTR)
        media.width = mediaFileTag.attr(WIDTH_ATTR)
        media.bitrate = mediaFileTag.attr(BITRATE_ATTR)
        media.delivery = mediaFileTag.attr(DELIVERY_ATTR)
        media.mediaType = mediaFileTag.attr(MEDIA_FILE_TYPE_ATTR) ?: ""
        media.url = mediaFileTag.text().trim()
        return media
    }

    /**
     * width and height use toIntOrNull, so "300" gives 300 while "300px" or a missing attribute
     * gives null. A missing StaticResource gives an empty url and a null type.
     */
    private fun parseNonLinearAdCreative(nonLinearTag: XmlNode): VmapNonLinearAdCreative {
        val staticResource = nonLinearTag
            .childText(STATIC_RESOURCE_XML_TAG)?.trim()

        val staticResourceTag = nonLinearTag.child(STATIC_RESOURCE_XML_TAG)

        val creativeType = staticResourceTag?.attr(CREATIVE_TYPE_ATTR)

        val width = nonLinearTag.attr(
            WIDTH_ATTR
        )?.toIntOrNull()

        val height = nonLinearTag.attr(
            HEIGHT_ATTR
        )?.toIntOrNull()

        val nonLinearClickTracking = nonLinearTag
            .childText(NON_LINEAR_CLICK_TRACKING_XML_TAG)?.trim()

        return VmapNonLinearAdCreative(
            url = staticResource ?: "",
            type = creativeType,
            width = width,
            height = height,
            clickUrl = nonLinearClickTracking
        )
    }

    /**
     * Adds one VmapNonLinearAdData only when the break has AdSource, then VASTAdData, then VAST;
     * otherwise the break is skipped without any error.
     */
    private fun parseNonLinearBreakType(breakTag: XmlNode) {
        val adSourceTag = breakTag.child(AD_SOURCE_XML_TAG)

        if (adSourceTag != null) {
            val vastAdDataTag = adSourceTag.child(VAST_DATA_XML_TAG)

            if (vastAdDataTag != null) {

                val vastTag = vastAdDataTag.child(VAST_XML_TAG)

                if (vastTag != null) {

                    val vmapNonLinearAdData = VmapNonLinearAdData()

                    // The break id is only a fallback: if the VAST node has an Ad child, that Ad's
                    // id replaces it, and it becomes an empty string when the Ad has no id
                    // attribute.
                    vmapNonLinearAdData.adId = breakTag.attr(BREAK_ID_ATTR) ?: ""

                    // Get Tracking Events
                    val trackingEvents = breakTag.child(TRACKING_EVENTS_XML_TAG)

                    // Tracking events are gathered in three steps, in this order: break-level vmap
                    // tracking, then InLine impressions, then NonLinearAds tracking.
                    val trackingList = trackingEvents
                        ?.children(TRACKING_XML_TAG)
                        ?.let { parseTrackingList(it) }

                    if (trackingList != null) {
                        vmapNonLinearAdData.trackingEvents.addAll(trackingList)
                    }

                    // Only the one Ad node returned by child is read, so any further Ad nodes in
                    // the same VAST are not parsed on this path.
                    val vastTagId = vastTag.child(AD_XML_TAG)
                    // Id
                    val id = vastTagId?.attr(CONTENT_ATTR)

                    if (vastTagId != null) {
                        vmapNonLinearAdData.adId = id ?: ""
                    }

                    val inline = vastTagId?.child(INLINE_XML_TAG)
                    // InLineTrackingEvents & Impressions
                    if (inline != null) {
                        val inlineImpressionsList =
                            inline.children(IMPRESSION_XML_TAG).let { parseTrackingList(it) }
                        // Impression nodes normally carry no event attribute, so each parsed entry
                        // is typed as an advert impression afterwards, replacing any type taken
                        // from an attribute.
                        inlineImpressionsList.forEach {
                            it.eventType = TrackingType.ADVERT_IMPRESSION
                        }
                        vmapNonLinearAdData.trackingEvents.addAll(inlineImpressionsList)

                        // Reads the single Creative returned by child under Creatives, and
                        // NonLinearAds is looked for only inside that Creative.
                        val creatives = inline.child(CREATIVES_XML_TAG)?.child(CREATIVE_LIST_XML_TAG)

                        val nonLinearAdsTag = creatives?.child(NON_LINEAR_ADS_XML_TAG)

                        if (nonLinearAdsTag != null) {
                            val videoClicksTrackingEvents = nonLinearAdsTag.child(CREATIVE_TRACKING_EVENT_XML_TAG)

                            val videoClicksTrackingEventsList = videoClicksTrackingEvents
                                ?.children(CREATIVE_TRACKING_XML_TAG)
                                ?.let { parseTrackingList(it) }

                            if (videoClicksTrackingEventsList != null) {
                                vmapNonLinearAdData.trackingEvents.addAll(videoClicksTrackingEventsList)
                            }

                            // Name and system are set only when NonLinearAds exists, so an InLine
                            // without it leaves both unset even though they are read from InLine
                            // itself.
                            vmapNonLinearAdData.name = inline.childText(AD_TITLE_TAG)?.trim()

                            vmapNonLinearAdData.system = inline.childText(AD_SYSTEM_TAG)?.trim()

                            // Each NonLinear node becomes one creative, in document order.
                            vmapNonLinearAdData.creatives.addAll(
                                nonLinearAdsTag
                                    .children(NONLINEAR_XML_TAG)
                                    .map { parseNonLinearAdCreative(it) }
                            )
                        }
                    }
                    // Added even when there is no Ad or InLine, in which case it holds only the id
                    // and the break-level tracking.
                    vmapNonLinearAdsList.add(vmapNonLinearAdData)
                }
            }
        }
    }

    /**
     * Sets at most one ClickThrough on the creative, replacing any earlier one, and appends every
     * ClickTracking node; ids may be null and URLs are trimmed text.
     */
    private fun parseVideoClickData(videoClicksTag: XmlNode, creativeObject: Creative) {
        val clickThroughTag = videoClicksTag.child(CLICK_THROUGH_XMAL_TAG)

        if (clickThroughTag != null) {
            val click = ClickThrough()
            click.id = clickThroughTag.attr(CLICK_THROUGH_ID_ATTR)
            click.url = clickThroughTag.text().trim()
            creativeObject.clickThrough = click
        }

        val clickTrackingList = videoClicksTag.children(CLICK_TRACKING_XMAL_TAG)

        for (clickTracking in clickTrackingList) {

            val click = ClickTracking()
            click.id = clickTracking.attr(CLICK_TRACKING_ID_ATTR)
            click.url = clickTracking.text().trim()
            creativeObject.clickTrackingList.add(click)
        }
    }

    /**
     * Makes one Tracking per node, in input order, with the trimmed text as URL. The event type
     * comes from TrackingType.getTrackingType only when an event attribute exists; otherwise it
     * stays whatever Tracking() sets. Empty input gives an empty list.
     */
    internal fun parseTrackingList(trackingEvents: Iterable<XmlNode>): List<Tracking> {
        val trackingList = mutableListOf<Tracking>()

        for (tracking in trackingEvents) {
            val trackingObject = Tracking()
            trackingObject.url = tracking.text().trim()
            tracking.attr(TRACKING_EVENT_ATTR)?.let {
                trackingObject.eventType = TrackingType.getTrackingType(it)
            }
            trackingList.add(trackingObject)
        }

        return trackingList
    }

    /**
     * Parses each Ad node into a VastRawAd and appends it to vmapRawAdBreak.ads, then translates
     * every entry of that list into VastAdData in list order. Ad nodes without an id attribute are
     * skipped entirely.
     */
    internal fun parseVastAds(vastAdList: Iterable<XmlNode>, vmapRawAdBreak: VmapRawAdBreak, preferredMediaType: String): MutableList<VastAdData> {
        var vmapRawAd: VastRawAd?
        for (vastRawAdTag in vastAdList) {

            val id = vastRawAdTag.attr(ID_XML_ATTR)

            if (id != null) {
                // adPosition is taken from the break as it stands at this point.
                vmapRawAd = VastRawAd(id, adPosition = vmapRawAdBreak.adPosition)

                vmapRawAd.sequence = vastRawAdTag.attr(SEQUENCE_XML_ATTR)

                val inline = vastRawAdTag.child(INLINE_XML_TAG)

                // An Ad without InLine keeps a null inLine but is still added and translated.
                vmapRawAd.inLine = inline?.let {
                    InLine().apply {
                        system = it.child(AD_SYSTEM_TAG)?.text()?.trim()

                        title = it.child(AD_TITLE_TAG)?.text()?.trim()

                        // Every Error and Impression node is kept as trimmed text, duplicates
                        // included.
                        val errorTags = it.children(ERROR_XML_TAG)
                        for (error in errorTags) {
                            errorList.add(error.text().trim())
                        }
                        val impressionTags = it.children(IMPRESSION_XML_TAG)
                        for (impression in impressionTags) {
                            impressionList.add(impression.text().trim())
                        }

                        val creativesTag = it.child(CREATIVES_XML_TAG)
                        if (creativesTag != null) {
                            val creativeTags = creativesTag.children(CREATIVE_LIST_XML_TAG)
                            if (creativeTags != null) {
                                parseCreatives(creativeTags, this)
                            }
                        }

                        val extensionsTag = it.child(EXTENSIONS_XML_TAG)
                        if (extensionsTag != null) {
                            val extensionTags = extensionsTag.children(EXTENSION_LIST_XML_TAG)
                            if (extensionTags != null) {
                                parseExtensions(extensionTags, this)
                            }
                        }
                    }
                }
                vmapRawAdBreak.ads.add(vmapRawAd)
            }
        }
        // totalCount is the list size after the loop, so skipped Ads are not counted: for a break
        // whose list started empty, three Ad nodes with one lacking an id give totalCount 2 for
        // each translated ad.
        val vastData = mutableListOf<VastAdData>()
        for (ad in vmapRawAdBreak.ads) {

            val vmapAd =
                VastAdData(ad.id).translateVastRawAd(
                    vastRawAd = ad,
                    format = preferredMediaType,
                    totalCount = vmapRawAdBreak.ads.size,
                    platformName = deviceContext.platformName
                )
            vastData.add(vmapAd)
        }

        return vastData
    }

    /**
     * Adds every non-null result from ExtensionParser; unsupported types still add an
     * UnSupportedExtension, so each Extension node adds one entry.
     */
    private fun parseExtensions(extensionTags: Iterable<XmlNode>, inLine: InLine) {
        val extensions = inLine.extensions
        for (extensionTag in extensionTags) {

            val extension = ExtensionParser(extensionTag).parse()

            extension?.let { extensions.add(extension) }
        }
    }

    // Hands the root node to onSuccess only if it is the vmap:VMAP node; any failure goes to onError.
    private fun requiresVmap(
        xmlSupplier: () -> XmlNode,
        onSuccess: (vmapXml: XmlNode) -> Unit,
        onError: (e: Exception) -> Unit,
    ) {
        // Exceptions from the supplier, from the tag check and from onSuccess itself are all
        // caught and passed to onError, so none leave this method.
        try {
            val vmapNode = xmlSupplier.invoke()
            // The tag name is compared exactly, so a root named VMAP without the prefix fails.
            if (vmapNode.tagName() != VMAP_XML_TAG) {
                throw NoSuchElementException("Required vmap:VMAP node is not present")
            } else {
                onSuccess(vmapNode)
            }
        } catch (e: Exception) {
            onError(e)
        }
    }

    /**
     * Throws whatever exception requiresVmap reports; otherwise returns the two lists filled from
     * the vmap:AdBreak children of the root. Breaks whose breakType is unknown or missing are
     * ignored.
     */
    override fun parseVmap(ads: String, preferredMediaType: String): Pair<List<VmapAdBreak>, List<VmapNonLinearAdData>> {

        // Both lists are cleared per call, so each result holds data from this document only. Both
        // returned lists are the live fields, not copies, so the next call changes what a caller
        // already holds.
        vmapAdBreakList.clear()
        vmapNonLinearAdsList.clear()

        // The closures passed to requiresVmap receive these references, so the root node and any
        // exception can be read here after it returns.
        val thrownException = AtomicReference<Exception?>()
        val vmapXml = AtomicReference<XmlNode?>()

        requiresVmap(
            FreewheelParserImplParseVmapClosure(ads),
            FreewheelParserImplParseVmapClosure2(vmapXml),
            FreewheelParserImplParseVmapClosure3(thrownException)
        )

        // Rethrown after both lists were already cleared, so a failed call leaves them empty.
        val exception = thrownException.get()
        if (exception != null) {
            throw exception
        }

        // A null root in vmapXml yields no breaks, and both lists are returned empty.
        val vmapTags = vmapXml.get()?.children(ADBREAK_XML_TAG) ?: emptyList()

        // Locale.ROOT keeps lowercasing independent of the device locale, so "LINEAR", "Linear"
        // and "linear" all select the linear path.
        val breakTypeAttr = Locale.ROOT
        val linearTag = "Linear".lowercase(breakTypeAttr)
        val nonLinearTag = "NonLinear".lowercase(breakTypeAttr)

        // Breaks are handled in document order, so each list keeps the order of its breaks.
        vmapTags.forEach { breakTag ->
            val currentBreakType = breakTag
                .attr(BREAK_TYPE_ATTR)
                ?.lowercase(breakTypeAttr)

            when (currentBreakType) {
                linearTag -> parseLinearBreakType(breakTag, vmapTags, preferredMediaType)
                nonLinearTag -> parseNonLinearBreakType(breakTag)
                else -> Unit
            }
        }

        return Pair(
            vmapAdBreakList,
            vmapNonLinearAdsList
        )
    }

    /**
     * Maps one Extension node by its type attribute, compared exactly and case-sensitively:
     * "FreeWheel" and "AdVerifications" get parsed subclasses, and any other value, or none, gets
     * an UnSupportedExtension. parse returns null only when the node is null.
     */
    class ExtensionParser(private val extensionXml: XmlNode?) {

        fun parse(): Extension? {
            return extensionXml?.let {
                when (it.attr(EXTENSION_XML_TYPE_ATTR)) {
                    "FreeWheel" -> {
                        Extension.FreewheelExtension().apply {
                            // Creative parameters are parsed before the programmatic block; the
                            // two fill separate fields.
                            parseCreativeParameters(it, this)
                            parseProgrammaticParameters(it, this)
                        }
                    }
                    EXENSION_LIST_XML_AD_VERIFICATIONS_TYPE -> {
                        Extension.AdVerificationExtension().apply {
                            parseAdVerificationList(it, this)
                        }
                    }
                    else -> {
                        Extension.UnSupportedExtension()
                    }
                }
            }
        }

        /**
         * Reads AdVerifications and then each Verification under the Extension node; every
         * Verification adds one AdVerification, with a null vendor, resource or parameters when
         * those parts are absent.
         */
        private fun parseAdVerificationList(adVerificationsXml: XmlNode, extension: Extension.AdVerificationExtension) {

            adVerificationsXml
                .child(EXTENSIONS_XML_AD_VERIFICATIONS_TAG)
                ?.children(EXTENSIONS_XML_VERIFICATION_TAG)
                ?.forEach {
                    val vendor = it.attr(EXTENSIONS_XML_VERIFICATION_VENDOR_ATTR)

                    val javaScriptResource =
                        parseJavaScriptResource(it.child(EXTENSIONS_XML_VERIFICATION_RESOURCE_TAG))
                    val trackingEvents =
                        parseTrackingEvents(it.child(EXTENSIONS_XML_TRACKING_EVENTS_TAG))
                    val verificationParameters = it.childText(EXTENSIONS_XML_VERIFICATION_PARAMETERS_TAG)?.trim()

                    extension.verificationList.add(AdVerification().apply {
                        this.vendor = vendor
                        this.javaScriptResource = javaScriptResource
                        this.trackingEvents = trackingEvents
                        this.verificationParams = verificationParameters
                    })
                }
        }

        /**
         * Returns an empty list for a null node; a missing event attribute is passed to
         * getTrackingType as an empty string.
         */
        private fun parseTrackingEvents(trackingEvents: XmlNode?): List<Tracking> {
            return buildList {
                trackingEvents
                    ?.children(EXTENSIONS_XML_TRACKING_EVENT_TAG)
                    ?.forEach {
                    val event = it.attr(EXTENSIONS_XML_TRACKING_EVENT_ATTR) ?: ""
                    val url = it.text().trim()
                    add(Tracking(url = url, eventType = TrackingType.getTrackingType(event)))
                }
            }
        }

        /**
         * Null when there is no JavaScriptResource node; both attributes are kept as raw strings.
         */
        private fun parseJavaScriptResource(jsResource: XmlNode?): JavaScriptResource? {
            return jsResource?.let {
                JavaScriptResource().apply {
                    jsUrl = it.text().trim()
                    apiFramework =
                        it.attr(EXTENSIONS_XML_VERIFICATION_RESOURCE_FRAMEWORK_ATT)
                    browserOptional = it.attr(EXTENSIONS_XML_VERIFICATION_RESOURCE_BROWSER_OPT_ATT)
                }
            }
        }

        /**
         * When Programmatic exists, a MarketUnifiedAdIdParameter is always set, with a null value
         * if MarketUnifiedAdId is missing; without Programmatic the field is not touched.
         */
        private fun parseProgrammaticParameters(extensionTag: XmlNode, extension: Extension.FreewheelExtension) {
            val programmaticTag = extensionTag.child(PROGRAMMATIC_XML_TAG)

            if (programmaticTag != null) {
                val marketUnifiedAdIdValue = programmaticTag
                    .child(MARKET_UNIFIED_AD_ID_XML_TAG)
                    ?.text()
                    ?.trim()

                extension.marketUnifiedAdIdParameter = MarketUnifiedAdIdParameter(value = marketUnifiedAdIdValue)
            }
        }

        /**
         * Appends one CreativeParameter per node in document order; name is null when the name
         * attribute is missing, and the value is the trimmed text.
         */
        private fun parseCreativeParameters(extensionTag: XmlNode, extension: Extension.FreewheelExtension) {
            extensionTag.child(CREATIVE_PARAMETERS_XML_TAG)
                ?.children(CREATIVE_PARAMETER_LIST_XML_TAG)?.forEach {
                    extension.creativeParameterList.add(
                        CreativeParameter(
                            name = it.attr(NAME_ATTRIBUTE_XML_TAG),
                            value = it.text().trim()
                        )
                    )
                }
        }
    }
}
