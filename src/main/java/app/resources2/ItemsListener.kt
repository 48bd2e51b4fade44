package app.resources2

import viewall.ViewAllFilterItem

/**
 * Listens for emitted [ViewAllFilterItem] objects
 */
public fun interface ItemsListener {

  /**
   * Called with the whole emitted list at once, not one item per call.
   */
  public fun onItems(items: List<ViewAllFilterItem>)
}
