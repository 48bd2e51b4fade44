/*
 * Callbacks for a focused tab, carrying shelf and tab positions, and for a clicked tab, carrying
 * its title.
 */
package tabs

interface TabListener {
    fun onTabFocused(shelfPosition: Int, tabPosition: Int)
    fun onTabClicked(position: Int, title: String)
}
