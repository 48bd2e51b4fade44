/*
 * Callback interface with one method receiving a true or false visibility flag.
 */
package app.vod.input

interface BooleanListener {
    fun onVisibilityChanged(visible: Boolean)
}
