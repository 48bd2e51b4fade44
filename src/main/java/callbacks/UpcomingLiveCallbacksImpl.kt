package callbacks

import app.logging.Log2
import app.resources19.UpcomingModalActions
import com.cylara.data.model.api.bff.items.LiveId
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener
import live.upcoming.LiveNavigator
import viewall.ViewAllResultItem

/**
 * The view-all screen's router (PlayerInputProvider makes one per view model). A live event and
 * a replay open by the event's id on its brand's channel; an upcoming event shows the countdown
 * modal (LiveNavigator.showUpcomingModal).
 */
class UpcomingLiveCallbacksImpl : LiveNavigator() {

    /**
     * The modal's CTA or its countdown end: the event is live now.
     */
    override fun onItemSelected(position: Int, item: ViewAllResultItem?) {
        Log2.debug(TAG, "[onItemSelected] position: %s, item: %s", position, item)
        openEvent(position, item)
    }

    override fun onItemRetry(position: Int, item: ViewAllResultItem?) {
        Log2.debug(TAG, "[onItemRetry] position: %s, item: %s", position, item)
        openEvent(position, item)
    }

    /**
     * A replay opens its video's detail at the item's position.
     */
    override fun onItemDismissed(position: Int, viewItem: ViewAllResultItem?) {
        Log2.debug(TAG, "[onItemDismissed] position: %s, item: %s", position, viewItem)
        viewItem ?: return
        openDetail(viewItem.pid.toString(), viewItem.machineName, 0, "", position, "", "")
    }

    /**
     * The modal with the older callbacks: its CTA and countdown end go to onCtaClick and
     * onCountdownEnd, its dismiss button to onDismissClick and dismiss.
     */
    override fun onUpcomingLiveItemClick(viewItem: ViewAllResultItem?, callbacks: UpcomingModalActions?) {
        viewItem ?: return
        showUpcomingModal(viewItem, object : UpcomingLiveModalListener {
            override fun onCountdownComplete() {
                callbacks?.onCountdownEnd()
            }

            override fun onPrimaryAction() {
                callbacks?.onCtaClick()
            }

            override fun dismiss() {
                callbacks?.onDismissClick()
                callbacks?.dismiss()
            }

            override fun onDialogShown() {}
        })
    }

    private fun openEvent(position: Int, item: ViewAllResultItem?) {
        item ?: return
        openLive(LiveId.ChannelLiveId(item.pid.toString(), item.channelId), item.machineName, null, item.machineName, position)
    }

    private companion object {
        const val TAG = "UpcomingLiveCallbacks"
    }
}
