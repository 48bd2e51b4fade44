/*
 * Marks a menu selection made by a click; MainViewModel2 tracks these and logs "Click".
 */
package app.mainmenu

data object ClickMenuSource : MenuSource() {
    override fun toString(): String = "Click"
}
