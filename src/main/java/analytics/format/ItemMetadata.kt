package analytics.format

import java.io.Serializable

/**
 * Represents the defining metadata for an item type.
 */
abstract class ItemMetadata : Serializable {
  /**
   * Implementations must keep their property values Serializable for the class contract to hold.
   */
  abstract val name: String
  abstract val attributes: Map<String, String>
}
