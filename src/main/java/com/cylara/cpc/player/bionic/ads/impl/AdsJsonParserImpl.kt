/*
 * Parses tracking data JSON, from either a String or a Reader, with one Gson instance. That
 * instance has custom adapters for tracking event types and extensions.
 */
package com.cylara.cpc.player.bionic.ads.impl

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.xml.TextParser
import com.cylara.cpc.player.bionic.ads.AdsJsonParser
import com.cylara.cpc.player.bionic.ads.model.Extension
import com.cylara.cpc.player.bionic.ads.model.ExtensionTypeAdapter
import com.cylara.cpc.player.bionic.ads.model.TrackingData
import com.cylara.cpc.player.bionic.ads.model.TrackingEventType
import com.cylara.cpc.player.bionic.ads.model.TrackingEventTypeAdapter
import java.io.Reader

class AdsJsonParserImpl(xmlParser: TextParser) : AdsJsonParser {

    /**
     * The Gson instance is built once per parser, and the Extension adapter is given the XML text
     * parser passed to the constructor.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(TrackingEventType::class.java, TrackingEventTypeAdapter())
        .registerTypeAdapter(Extension::class.java, ExtensionTypeAdapter(xmlParser))
        .create()

    /**
     * Gson throws JsonSyntaxException on malformed input.
     */
    override fun parseJson(json: String): TrackingData {
        return gson.fromJson<TrackingData>(json, TrackingData::class.java)
    }

    override fun parseJson(reader: Reader): TrackingData {
        return gson.fromJson<TrackingData>(reader, TrackingData::class.java)
    }
}
