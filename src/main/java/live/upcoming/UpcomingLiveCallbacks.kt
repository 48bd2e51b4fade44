/*
 * Declares callbacks for live and upcoming items in a view-all list: selection, click with modal
 * actions, retry, dismissal and showing the upcoming modal. Items are nullable everywhere except
 * showUpcomingModal.
 */
package live.upcoming

import app.resources19.UpcomingModalActions
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener
import navigation2.Navigator
import viewall.ViewAllResultItem

interface UpcomingLiveCallbacks : Navigator {
    fun onItemSelected(position: Int, item: ViewAllResultItem?)
    fun onUpcomingLiveItemClick(viewItem: ViewAllResultItem?, callbacks: UpcomingModalActions?)
    fun onItemRetry(position: Int, item: ViewAllResultItem?)
    fun onItemDismissed(position: Int, viewItem: ViewAllResultItem?)
    fun showUpcomingModal(item: ViewAllResultItem, upcomingLiveModalListener: UpcomingLiveModalListener)
}
