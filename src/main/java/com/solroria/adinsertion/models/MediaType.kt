/*
 * The two media kinds a MediaOption can carry: audio or closed caption.
 */
package com.solroria.adinsertion.models

enum class MediaType {
    AUDIO, CLOSED_CAPTION
}
