package com.solroria.hlsparserj.tags

/**
 * A tag that stands before a segment in a media playlist.
 */
class TagInfo(val tag: UnparsedTag?)
