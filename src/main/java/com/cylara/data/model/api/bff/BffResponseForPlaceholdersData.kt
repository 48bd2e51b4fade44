/*
 * Gson reads the "componentsForPlaceholders" field into components, left null when the field is
 * absent.
 */
package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName

data class BffResponseForPlaceholdersData(@SerializedName("componentsForPlaceholders") val components: ComponentsForPlaceholders?)
