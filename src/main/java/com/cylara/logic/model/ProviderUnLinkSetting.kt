package com.cylara.logic.model

/**
 * The settings row that unlinks the signed-in TV provider; the constructors mirror ListItem's.
 */
class ProviderUnLinkSetting : ListItem {
    constructor()
    constructor(id: String) : super(id)
}
