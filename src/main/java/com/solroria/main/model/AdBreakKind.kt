/*
 * Names the three ad-break positions: after, during and before content.
 */
package com.solroria.main.model

enum class AdBreakKind {

    POSTROLL, MIDROLL, PREROLL
}
