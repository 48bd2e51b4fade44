/*
 * Builds intents that send the user to an app store page or to another configured app.
 * getRateIntent and openStore target this app's own listing. getStoreIntent targets the package
 * from EnvConfig: it tries that package's launch intent, then a configured view URL on devices
 * that are not TVs or Fire tablets, then the store page. buildStoreIntent uses an amzn URI for two
 * device types. Otherwise it uses a market URI, pinned to the Play Store when that resolves, or an
 * https Play Store URL when nothing handles market links.
 */
package app.device3

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import app.config2.EnvConfig
import app.config5.DeviceType
import app.device.isFireTablet
import app.device.isTV

object StoreIntentHelper {

    /**
     * The configured URL that getFallbackIntent opens; null skips that step.
     */
    private val onCtaClick: String?
        get() = EnvConfig.getInstance().peacockAppDestination

    /**
     * The configured target package; when it is null, getStoreIntent and getDirectStoreIntent
     * return null.
     */
    private val onDismissClick: String?
        get() = EnvConfig.getInstance().peacockPackageDestination

    private fun hasPlayStore(resolveInfos: List<ResolveInfo>): Boolean {
        val playStoreResolveInfo = resolveInfos.firstOrNull { it.activityInfo.applicationInfo.packageName == "com.android.vending" }
        return playStoreResolveInfo != null
    }

    @JvmStatic
    fun getRateIntent(context: Context): Intent {
        val packageName = context.packageName
        return buildStoreIntent(context, packageName)
    }

    @JvmStatic
    fun getStoreIntent(context: Context): Intent? {
        val packageName = onDismissClick ?: return null
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) return launchIntent

        val jumpIntent = getFallbackIntent(context)
        if (jumpIntent != null) return jumpIntent
        return buildStoreIntent(context, packageName)
    }

    private fun getFallbackIntent(context: Context): Intent? {
        if (context.isTV()) {
            return null
        }

        if (context.isFireTablet()) {
            return null
        }

        val url = onCtaClick ?: return null
        return Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
    }

    /**
     * Builds a store page intent for the configured package, without trying a launch intent first.
     */
    @JvmStatic
    fun getDirectStoreIntent(context: Context): Intent? {
        val packageName = onDismissClick ?: return null
        return buildStoreIntent(context, packageName)
    }

    @JvmStatic
    fun openStore(context: Context) {
        context.startActivity(getRateIntent(context))
    }

    /**
     * Starts the store intent when one is available.
     */
    @JvmStatic
    fun openStoreIfAvailable(context: Context): Unit? =
        getStoreIntent(context)
            ?.let { storeIntent ->
                context.startActivity(storeIntent)
            }

    private fun buildStoreIntent(context: Context, appPackageName: String): Intent {
        val primaryIntent = Intent(Intent.ACTION_VIEW)

        // device types 2 and 4 use the Amazon app store
        val type = DeviceType.getInstance().type
        if (type == 2 || type == 4) {
            val amznUri = Uri.parse("amzn://apps/android?p=$appPackageName")
            primaryIntent.data = amznUri
            return primaryIntent
        }

        val marketUri = Uri.parse("market://details?id=$appPackageName")
        primaryIntent.data = marketUri

        // Lists the activities that can handle the market URI; a null package manager counts as an
        // empty list.
        val playStoreInstalled = context.packageManager?.queryIntentActivities(primaryIntent, 0)
          .orEmpty()


        // For example, package x.y with no market handler gets the https Play Store details page
        // with id=x.y.
        if (playStoreInstalled.isNullOrEmpty()) {
            val playStoreUri = Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            // fallback for when the store isn't installed on device
            primaryIntent.data = playStoreUri
        } else if (hasPlayStore(playStoreInstalled)) {
            // Restricts resolution to the Play Store so other market handlers are not offered.
            primaryIntent.setPackage("com.android.vending")
        }

        return primaryIntent
    }
}
