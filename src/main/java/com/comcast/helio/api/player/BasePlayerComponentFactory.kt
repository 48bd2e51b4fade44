/*
 * Base for player component factories that holds the player settings and an optional event
 * subscription manager. wrapLoadControl layers a DefaultLoadControl inside
 * MemoryLimiterLoadControl and then AnalyticsReporterLoadControl, passing the same manager to both
 * layers.
 */
package com.comcast.helio.api.player

import android.content.Context

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.LoadControl

import com.comcast.helio.subscription.EventSubscriptionManager

public abstract class BasePlayerComponentFactory(
    public val playerSettings: PlayerSettings,
) : PlayerComponentFactory {
    override var eventSubscriptionManager: EventSubscriptionManager? = null

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var applicationContext: Context

    internal abstract fun init(applicationContext: Context)

    /**
     * Reads eventSubscriptionManager at call time, so a manager assigned later does not reach the
     * load control built here.
     */
    internal fun wrapLoadControl(wrapper: DefaultLoadControl): LoadControl =
        AnalyticsReporterLoadControl(MemoryLimiterLoadControl(wrapper, eventSubscriptionManager), eventSubscriptionManager)
}
