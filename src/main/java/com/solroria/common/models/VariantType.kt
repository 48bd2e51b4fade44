/*
 * Three variant kinds: stream, iframe, and media.
 */
package com.solroria.common.models

enum class VariantType {
    STREAM,
    IFRAME,
    MEDIA
}
