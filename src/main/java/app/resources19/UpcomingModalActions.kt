/*
 * Callbacks for the upcoming modal's buttons, deep links, countdown end and dismissal.
 */
package app.resources19

interface UpcomingModalActions {
    fun onCtaClick()
    fun onDismissClick()
    fun onDeepLink(link: String)
    fun onCountdownEnd()
    fun dismiss()
}
