package app.resources15

import com.cylara.data.model.api.bff.PeacockNotification

/**
 * What the end card asks of the screen that hosts it: to show a notification in front of the
 * card, to open a show's page by its URL alias, and whether a video may be played now.
 */
interface ShowNavigator {
    fun showPeacockNotification(notification: PeacockNotification?)
    fun showItem(urlAlias: String)
    fun isPlaybackAllowed(): Boolean
}
