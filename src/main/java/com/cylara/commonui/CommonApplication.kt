/*
 * Sets up the application process: attachBaseContext loads preferences and picks a default
 * language before the base context gets its locale. initApp, which subclasses call, runs the
 * injected initializers and then registers the activity lifecycle callbacks. Two activity holders
 * are fed by those callbacks, and the activity getter reads the first and falls back to the
 * second. While an activity is started, an observer on the ready LiveData waits until
 * authentication is initialized, sends one signed-in or signed-out check, then removes itself.
 */
package com.cylara.commonui

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.Observer
import androidx.multidex.MultiDex
import activity.ActivityProvider
import activity.ActivityTracker
import activity.FilteredLifecycleCallbacks
import app.analytics.AnalyticsTracker
import app.analytics.OmnitureManager
import com.cylara.authentication.managers.NBCAuthManager
import com.cylara.cloudpathwrapper.CloudPathManager
import dagger.android.support.DaggerApplication
import app.device3.AppLaunchPrefs
import app.device3.Brand
import device.LocaleHelper
import app.auth.guard.ApplicationInitializer
import app.auth.guard.InitializationState
import app.lifecycle.ActivityLifecycleBuilder
import app.logging.Log2
import app.network.provider.HttpClientProviderOwner
import analytics3.AppPrefs
import app.resources3.LifecycleHandler
import app.resources3.StringResources
import tracking.CurrentActivityHolder

abstract class CommonApplication : DaggerApplication(), ActivityProvider, HttpClientProviderOwner {

    lateinit var appInitializers: ApplicationInitializer
    private val activityHolder = CurrentActivityHolder()
    private val fallbackActivityHolder = ActivityTracker()

    /**
     * Order matters: the initialization flag is set only after appInitializers.initialize returns,
     * and the onAppInit hook runs after that but before any lifecycle callback is registered.
     */
    protected fun initApp() {
        Log2.debug(TAG, "[initApp] #no args")
        appInitializers.initialize(this)
        InitializationState.markInitialized()
        onAppInit()
        AnalyticsTracker.setOpenAppType(AppLaunchPrefs.LAUNCH_LABEL)
        registerLifecycleCallbacks()
        registerActivityLifecycleCallbacks(
            FilteredLifecycleCallbacks(
                activityHolder
            )
        )
        registerActivityLifecycleCallbacks(fallbackActivityHolder)
        // The first-started and last-stopped hooks bound here attach and detach the session
        // observer, so it listens only while the app has a started activity.
        val trackerCallbacks = ActivityLifecycleBuilder()
            .setOnFirstStarted { activity: Activity -> onFirstActivityStarted(activity) }
            .setOnLastStopped { activity: Activity -> onLastActivityStopped(activity) }
            .build()
        registerActivityLifecycleCallbacks(trackerCallbacks)
    }

    protected open fun onAppInit() {
    }

    /**
     * AppPrefs.init must come first because setAppLanguage reads and writes those preferences. The
     * language is stored before applyLocale builds the context passed to super, and MultiDex is
     * installed once the base context is attached.
     */
    override fun attachBaseContext(base: Context) {
        AppPrefs.init(base)
        setAppLanguage(base)
        super.attachBaseContext(LocaleHelper.applyLocale(base))
        MultiDex.install(this)
    }

    // Spanish-language brands default to Spanish, all others to English
    private fun setAppLanguage(context: Context) {
        // Runs only while no preference is stored, so a language set later is kept. The app name
        // is compared to each brand string ignoring case: a match with either gives "es", any
        // other name gives "en".
        if (AppPrefs.isUserPreferredLanguageUnset()) {
            AppPrefs.setUserPreferredLanguage(
                if (!context.getString(StringResources.app_name).equals(
                        Brand.TELEMUNDO.toString(),
                        true
                    ) && !context.getString(StringResources.app_name).equals(
                        Brand.UNIVERSO.toString(),
                        true
                    )
                ) "en" else "es"
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LocaleHelper.applyLocale(this)
    }

    private fun onFirstActivityStarted(activity: Activity) {
        Log2.debug(TAG, "[onFirstActivityStarted] activity: %s", activity)
        CloudPathManager.getInstance().readyLiveData.observeForever(sessionObserver)
    }

    private fun onLastActivityStopped(activity: Activity) {
        Log2.debug(TAG, "[onLastActivityStopped] activity: %s", activity)
        unregisterSessionObserver()
    }

    /**
     * The emitted value is ignored. Every emission retries refreshAuthSession, and the observer
     * removes itself once that returns true, so the check is sent at most once per registration.
     */
    private val sessionObserver: Observer<Boolean> = object : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if (refreshAuthSession()) {
                CloudPathManager.getInstance().readyLiveData
                    .removeObserver(this)
            }
        }
    }

    private fun unregisterSessionObserver() {
        CloudPathManager.getInstance().readyLiveData.removeObserver(sessionObserver)
    }

    private fun registerLifecycleCallbacks() {
        val lifecycleHandler = LifecycleHandler()
        registerActivityLifecycleCallbacks(lifecycleHandler)
        registerComponentCallbacks(lifecycleHandler)
    }

    /**
     * Prefers the filtered holder's activity and falls back to the tracker registered without a
     * filter when that is null.
     */
    override val activity: Activity?
        get() = with(activityHolder.activity) {
            this ?: fallbackActivityHolder.activity
        }

    /**
     * Returns false without tracking while authentication is not initialized, which keeps the
     * session observer registered. Once it is initialized, this reports a signed-in check with the
     * user's sign-in type or a signed-out check, and returns true.
     */
    private fun refreshAuthSession(): Boolean {
        if (NBCAuthManager.getInstance().isInitialized()) {
            if (NBCAuthManager.getInstance().isAuthenticated()) {
                OmnitureManager.trackSignInCheck(
                    NBCAuthManager.getInstance().getAuthStatus(),
                    NBCAuthManager.getInstance().getUser().signInType
                )
            } else {
                OmnitureManager.trackSignedOutCheck(
                    NBCAuthManager.getInstance().getAuthStatus()
                )
            }
            return true
        }
        return false
    }

    companion object {
        private const val TAG = "NBCApplication"
    }

}
