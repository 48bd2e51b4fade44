/*
 * Opens a live channel from a brand shelf by starting the deep-link activity. The intent carries a
 * channel URI and extras that describe the shelf click. Notification data is cached under its v4
 * id before the activity starts.
 */
package com.cylara.nbctvapp.ui.brand.router

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.cylara.commonui.StringResources
import com.cylara.commonui.components.ui.brands.router.BriveTecRouterImpl
import com.cylara.commonui.helper.ActivityValidator
import app.logging.Log2
import app.core.manager.NavigationManager
import com.cylara.peacocknotificationmodal.NotificationCache
import com.cylara.peacocknotificationmodal.PeacockNotificationDialogFragmentData

class BriveTecDeepLinkRouter : BriveTecRouterImpl() {

    private val logTag2 = "BriveTecRouter"

    override fun showNotificationModal(
        channelId: String,
        machineName: String,
        notificationData: PeacockNotificationDialogFragmentData?,
        v4Id: String?
    ) {
        // Nothing happens when the activity reference fails validation, because the intent needs
        // that activity as its context.
        if (!ActivityValidator.isValid(activityRef)) {
            return
        }
        val deeplinkPart1 = "live"
        val extras = Bundle()
        extras.putString("deep_link_part_1", deeplinkPart1)
        extras.putString("deep_link_part_2", channelId)
        // v4ID is added only when present, while shelfMachineName and fromShelfClick are always
        // set.
        v4Id?.let {
            extras.putString("v4ID", v4Id)
        }
        extras.putString("shelfMachineName", machineName)
        extras.putBoolean("fromShelfClick", true)
        val intent = Intent(activityRef.get(), NavigationManager.instance.getClassProvider().deepLinkActivity)

        //cache content and notification contexts
        if (v4Id != null && notificationData != null) {
            NotificationCache.cacheNotification(v4Id, notificationData)
        }

        val deeplinkBaseUrl =
            activityRef.get()?.getString(StringResources.deep_linking_brand_url)
        intent.putExtras(extras)
        // Assigning flags replaces any flags set earlier on the intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // For channel id "abc" the URI is "<base>://live/abc", which matches the extras' parts
        // "live" and "abc".
        intent.data = (Uri.parse("$deeplinkBaseUrl://live/$channelId"))
        Log2.debug(logTag2, "[onAirNowTileClicked] $deeplinkBaseUrl://live/$channelId")
        activityRef.get()?.startActivity(intent)
    }
}
