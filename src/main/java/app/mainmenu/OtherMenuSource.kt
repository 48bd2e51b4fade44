package app.mainmenu

/**
 * Marks a menu selection from any other origin, which only changes the item when it differs, and
 * logs "Other".
 */
data object OtherMenuSource : MenuSource() {
    override fun toString(): String = "Other"
}
