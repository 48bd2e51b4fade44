/*
 * A ListItem subtype with no added members, created with or without an id that is passed to the
 * ListItem constructor.
 */
package com.cylara.logic.model

class ProfileSetting : ListItem {
    constructor()
    constructor(id: String) : super(id)
}
