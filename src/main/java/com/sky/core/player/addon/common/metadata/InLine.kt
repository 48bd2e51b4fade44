package com.sky.core.player.addon.common.metadata

/**
 * The InLine section of a raw VAST ad: ad system and title, the error and impression URLs, the
 * creatives and the extensions.
 */
data class InLine(
    var system: String? = null,
    var title: String? = null,
    val errorList: MutableList<String> = mutableListOf(),
    val impressionList: MutableList<String> = mutableListOf(),
    val creativeList: MutableList<Creative> = mutableListOf(),
    val extensions: MutableList<Extension> = mutableListOf(),
)
