/*
 * Navigation actions the show home screen can trigger. Most take the ShelfItem being acted on,
 * while dismiss closes the screen and updateAuthState reports an authentication result for a given
 * action.
 */
package app.showhome

import app.auth.ShowHomeAction
import app.resources19.UpcomingModalActions
import com.cylara.logic.model.ShelfItem

interface ShowHomeNavigator {
    fun dismiss()
    /**
     * Only title, description and tabIndex are required; image defaults to null and analyticsData
     * to an empty string.
     */
    fun openAboutView(title: String, description: String, tabIndex: Int, image: String? = null, analyticsData: String = "")
    fun openCastList(showItem: ShelfItem)
    fun openDownloadOptions(show: ShelfItem)
    fun openPlayer(showItem: ShelfItem)
    fun openRatingDialog(show: ShelfItem, modalTitle: String,  modalDescription: String)
    fun openSeasonList(showItem: ShelfItem)
    fun openShowDetail(showItem: ShelfItem)
    fun openShowDetailWithSource(showItem: ShelfItem, source: UpcomingModalActions)
    fun openShowShare(show: ShelfItem)
    fun openTrailer(show: ShelfItem)
    fun updateAuthState(action: ShowHomeAction, isAuthenticated: Boolean)
}
