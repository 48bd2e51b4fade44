/*
 * Callbacks to accept, set a title or message, and dismiss; the text arguments may be null.
 */
package app.ui.feedback

interface FeedbackListener {
    fun onAccept()
    fun showTitle(text: String?)
    fun showMessage(text: String?)
    fun dismiss()
}
