/*
 * Describes one CDN video source whose weight and default flag fulfil WeightedSource.
 */
package com.solroria.common.models.leap.videosources.cdn

import com.solroria.common.models.WeightedSource

/**
 * Every property defaults to null, so any of them may be absent.
 */
data class CdnSource(
    val cbcsUrl: String? = null,
    val ctrUrl: String? = null,
    val cdn: String? = null,
    val type: String? = null,
    override val weight: Int? = null,
    override val default: Boolean? = null,
    val sourceUrl: String? = null,
    val contentProtection: Boolean? = null
) : WeightedSource
