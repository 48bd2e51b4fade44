package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

/**
 * Answer to the componentsForPlaceholders query: the sections that fill a page's placeholders.
 */
data class BffResponseForPlaceholders(@SerializedName("data") val data: BffResponseForPlaceholdersData?)
