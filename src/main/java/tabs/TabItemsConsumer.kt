/*
 * Accepts a list of tab items to display.
 */
package tabs

interface TabItemsConsumer {
    fun setItems(items: List<TabItem>)
}
