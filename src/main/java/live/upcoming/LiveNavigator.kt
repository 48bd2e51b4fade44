/*
 * Routes live items to their screens and shows the upcoming-live modal. It acts only while the
 * navigator's activity is still referenced and resumed; otherwise each call does nothing. openLive
 * picks a route by LiveId subtype. An id-only id goes to the "live" item through NavigationManager
 * with an argument bundle, and a channel id opens the detail screen through openDetail. Of the
 * UpcomingLiveCallbacks methods, only showUpcomingModal is implemented here.
 */
package live.upcoming

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.core.manager.NavigationManager
import app.notification.NotificationDialogData
import app.resources3.ResourceIds
import app.ui.bottomnav.ResumedChecker
import com.cylara.data.model.api.bff.items.LiveId
import com.cylara.upcoming_live_modal.UpcomingLiveModalDialog
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener
import navigation2.BaseNavigator
import viewall.ViewAllItemMapper
import viewall.ViewAllResultItem

abstract class LiveNavigator : BaseNavigator(), UpcomingLiveCallbacks {
    open fun openLive(liveId: LiveId, category: String?, peacockNotification: NotificationDialogData?, fromShelfTitleId: String?, currentPosition: Int) {
        // The activity is null when the reference has been cleared or ResumedChecker reports it is
        // not resumed, so a click during a screen transition does nothing.
        val activity = activityRef.get().takeIf { ResumedChecker.isResumed(activityRef) }
        if (activity != null) {
            when (liveId) {
                is LiveId.IdOnlyLiveId -> openLiveChannel(activity, liveId.id, category, peacockNotification, fromShelfTitleId)
                is LiveId.ChannelLiveId -> openLiveById(liveId.id, fromShelfTitleId, currentPosition)
            }
        }
    }

    /**
     * This repeats the resumed check from openLive and uses the activity only as a guard.
     * openDetail gets the position plus fixed 0 and empty-string values for its other arguments.
     */
    private fun openLiveById(liveId: String?, fromShelfTitleId: String?, position: Int) {
        val activity = activityRef.get().takeIf { ResumedChecker.isResumed(activityRef) }
        if (activity != null) {
            openDetail(liveId, fromShelfTitleId, 0, "", position, "", "")
        }
    }

    private fun openLiveChannel(activity: FragmentActivity, liveId: String?, category: String?, peacockNotification: NotificationDialogData?, fromShelfTitleId: String?) {
        // Both liveId and category are required; if either is null or empty, navigation stops
        // without any message.
        if(liveId.isNullOrEmpty() || category.isNullOrEmpty())
            return
        with(NavigationManager.getInstance()) {
            val args = Bundle()
            args.putString("deep_link_part_2", liveId)
            args.putString("shelfMachineName", category)
            args.putBoolean("fromShelfClick",true)
            args.putString("contentType",fromShelfTitleId)
            // The notification key is written only when a notification exists, so the destination
            // finds no entry rather than a null one.
            if(peacockNotification != null) args.putSerializable("peacockNotification",peacockNotification)
            navigateToItemId("live", activity, ResourceIds.contentFrame, args)
        }
    }

    override fun showUpcomingModal(item: ViewAllResultItem, upcomingLiveModalListener: UpcomingLiveModalListener) {
        val activity = activityRef.get().takeIf { ResumedChecker.isResumed(activityRef) }
        if (activity != null) {
            val fragmentManager = activity.supportFragmentManager
            val viewAllUpcomingData = item.viewAllUpcomingData
            // An item without upcoming data shows no modal. Otherwise its data is mapped by
            // ViewAllItemMapper into the dialog's input.
            if (viewAllUpcomingData != null) {
                val dialog = UpcomingLiveModalDialog.newInstance(ViewAllItemMapper.map(viewAllUpcomingData))
                dialog.showDialog(fragmentManager, upcomingLiveModalListener)
            }
        }
    }
}
