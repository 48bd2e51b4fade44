/*
 * Callbacks a tab row uses to report focus, with its shelf, and clicks.
 */
package app.elvenor

interface GcsTabListener {
  fun onTabFocused(
    shelfPosition: Int,
    position: Int
  )

  fun onTabClicked(position: Int, item: GcsTabItem)
}
