/*
 * Callback that EndCardSupport.hide() invokes to report a black player background.
 */
package endcard.support

interface BlackBackgroundListener {
    fun onPlayerBackgroundBlack()
}
