package com.cylara.logic.model

/**
 * The settings row that links a TV provider (shown while none is signed in); the constructors
 * mirror ListItem's.
 */
class ProviderLinkSetting : ListItem {
    constructor()
    constructor(id: String) : super(id)
}
