package com.cylara.data.model.api.bff

/**
 * The links selectable group section under the name its Kotlin callers use.
 */
typealias LinksSelectableGroup = LinksSection
