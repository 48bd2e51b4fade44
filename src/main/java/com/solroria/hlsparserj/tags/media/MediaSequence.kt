package com.solroria.hlsparserj.tags.media

/**
 * EXT-X-MEDIA-SEQUENCE: the sequence number of a media playlist's first segment.
 */
class MediaSequence(val sequenceNumber: Int)
