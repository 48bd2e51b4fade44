/*
 * Holds the current menu selection as observable LiveData, plus a one-shot Bundle of arguments for
 * the next screen. openLive writes the Bundle first and only then switches the selection to LIVE,
 * so an observer reacting to LIVE can already read bundle. The Bundle stays until clearBundle is
 * called, and hasBundle reports whether one is waiting.
 */
package app.dralerel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.notification.NotificationDialogData
import com.cylara.data.model.api.bff.items.LiveId

class MenuNavigationState {
    private val menuItemLiveData = MutableLiveData(MenuItemKey.HOME)
    private var pendingBundle: Bundle? = null

    val bundle: Bundle?
        get() = pendingBundle

    fun clearBundle() {
        pendingBundle = null
    }

    fun getMenuItemLiveData(): LiveData<MenuItemKey> {
        return menuItemLiveData
    }

    fun getMenuItem(): MenuItemKey {
        // Falls back to HOME whenever the LiveData holds no value.
        return menuItemLiveData.value ?: MenuItemKey.HOME
    }

    fun hasBundle(): Boolean = pendingBundle != null

    fun openLive(
        liveId: LiveId,
        selectedBrandId: String?,
        shelfMachineName: String?,
        notification: NotificationDialogData?,
        contentType: String?
    ) {
        pendingBundle = Bundle().apply {
            putString("deep_link_part_2", liveId.channelId)
            // Only channel-based ids carry livePid; other LiveId kinds set just deep_link_part_2.
            if (liveId is LiveId.ChannelLiveId) {
                putString("livePid", liveId.id)
            }
            putString("ON_AIR_NOW_BRAND_SELECTED", selectedBrandId)
            putString("shelfMachineName", shelfMachineName)
            putSerializable("peacockNotification", notification)
            putString("contentType", contentType)
        }
        // Assigning value directly must happen on the main thread, as LiveData requires.
        menuItemLiveData.value = MenuItemKey.LIVE
    }

    fun setMenuItem(menuItemKey: MenuItemKey) {
        menuItemLiveData.value = menuItemKey
    }
}
