package com.cylara.data.model.api.bff.items

import com.cylara.data.model.api.bff.Item

/**
 * A loading tile of a placeholder section: it carries the component type the section's tiles will
 * have, so the placeholder binders (which accept only GroupItem) pick the matching skeleton layout.
 */
class GroupItem(private val placeholderTypeContents: Item.ComponentType?) : Item() {
    override fun getComponent(): Item.ComponentType? = placeholderTypeContents
}
