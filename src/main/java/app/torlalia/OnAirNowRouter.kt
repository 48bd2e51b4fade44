/*
 * Opens the live screen for a channel picked from a shelf by sending a deep-link Intent to the
 * app's deep-link activity. navigateToDestination returns early unless the activity held by
 * activityRef is resumed. It then packs the channel id, shelf name and optional v4 id into extras
 * and stores any notification under the v4 id. Finally it starts the activity in a new task with a
 * brand-specific URI.
 */
package app.torlalia

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.core.manager.NavigationManager
import app.logging.Log2
import app.notification.NotificationDialogData
import app.notification.NotificationHolder
import app.resources3.StringResources
import app.ui.bottomnav.ResumedChecker
import com.cylara.commonui.components.ui.brands.router.BriveTecRouterImpl

class OnAirNowRouter : BriveTecRouterImpl() {

    private val tag = "BriveTecRouter"

    override fun navigateToDestination(
        channelId: String,
        machineName: String?,
        notification: NotificationDialogData?,
        v4Id: String?
    ) {

        if (!ResumedChecker.isResumed(activityRef)) {
            return
        }

        val bundle = Bundle()
        bundle.putString("deep_link_part_1", "live")
        bundle.putString("deep_link_part_2", channelId)
        if (v4Id != null) {
            bundle.putString("v4ID", v4Id)
        }
        bundle.putString("shelfMachineName", machineName)
        bundle.putBoolean("fromShelfClick", true)
        val intent = Intent(
            activityRef.get(), NavigationManager.getInstance().classProvider.deepLinkActivity
        )
        // The notification is stored only when a v4 id exists to key it; otherwise it is not kept.
        if (v4Id != null) {
            if (notification != null) {
                NotificationHolder.setNotification(v4Id, notification)
            }
        }
        val brandUrl =
            (activityRef.get() as FragmentActivity?)?.getString(StringResources.deep_linking_brand_url)
        intent.putExtras(bundle)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = Uri.parse("${brandUrl}://live/$channelId")
        Log2.debug(tag, "[onAirNowTileClicked] ${brandUrl}://live/$channelId")
        (activityRef.get() as FragmentActivity?)?.startActivity(intent)
    }

}
