/*
 * Pairs each text format's MIME type pattern with its DASH scheme identifier.
 */
package com.comcast.helio.track

enum class TextTrackFormatType(val mimeType: String, val schemaId: String) {
    WebVTT("text/vtt", "urn:mpeg:dash:role:2011"),
    CEA("application/cea-[67]08", "urn:scte:dash:cc:cea-[67]08:2015")
}
