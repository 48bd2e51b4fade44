/*
 * Navigates away from the peacock screen for the bound activity, either by removing the fragment
 * hosted in the peacock container or by opening the store from that fragment. Both methods act
 * only when the bound activity is a FragmentActivity; otherwise they do nothing.
 */
package com.cylara.commonui.components.ui.peacock.router

import activity.ActivityBinder
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.device3.StoreIntentHelper
import app.logging.Log2
import app.resources3.AnimationIds
import resources.ResourceIds

class PeacockRouterImpl(context: Context): ActivityBinder(context), PeacockRouter {

    override fun closeFragment() {
        val activity = activityProvider?.activity
        if (activity is FragmentActivity) {
            val peacockFragment = activity.supportFragmentManager.findFragmentById(ResourceIds.peacock_container)
            // If the container holds no fragment, no transaction is committed.
            peacockFragment?.let {
                Log2.debug("PeacockRouter", "[closeFragment] no args")
                activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(AnimationIds.fade_in_long, AnimationIds.fade_out_long)
                    .remove(it)
                    .commit()
            }
        }
    }

    override fun launchIntent() {
        val activity = activityProvider?.activity
        if (activity is FragmentActivity) {
            val peacockFragment = activity.supportFragmentManager.findFragmentById(ResourceIds.peacock_container)
            val storeIntent = StoreIntentHelper.getDirectStoreIntent(activity)
            // A null store intent, or one that no installed app can handle, is only logged, so no
            // launch is attempted.
            if (storeIntent?.resolveActivity(activity.packageManager) != null) {
                // The intent is started from the fragment with request code 8 so that the result
                // returns to it. If the container is empty, nothing starts.
                peacockFragment?.startActivityForResult(storeIntent, 8)
            } else {
                Log2.debug("PeacockRouter", "No Intent available to handle action")
            }
        }
    }
}
