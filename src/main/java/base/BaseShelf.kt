/*
 * Declares an abstract shelf type that extends ItemMetadata and adds no members of its own.
 */
package base

import analytics.format.ItemMetadata

abstract class BaseShelf : ItemMetadata() {
}
