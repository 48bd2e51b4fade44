/*
 * A ConstraintLayout that handles configuration, screen-state and window-visibility changes. For
 * each one it calls the superclass first, writes a verbose log line, and then passes the value to
 * a matching optional function held in a private field. It also keeps a GardatixView reference
 * through plain get and set methods, without adding that view to its children.
 */
package com.cylara.app.feature.marketing.mobile

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylara.ui.gardatix.widget.GardatixView
import app.logging.verbose

internal class MobileMarketingModuleLayout : ConstraintLayout {

    var listener: Listener2?
    set(value) {
    }
    get() {
        return null
    }
    interface Listener2{}
    var viewportVisible = false
    var viewportCenterVisible = false
    var viewportEdgeVisible = false

    /**
     * Must be assigned before it is read, since reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainLayout: ViewGroup

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    private var windowVisibilityListener: ((Int) -> Unit)? = null
    private var screenStateListener: ((Int) -> Unit)? = null
    private var configurationListener: ((Configuration) -> Unit)? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        verbose(CURRENT_TAG, "[onConfigurationChanged] newConfig: %s", newConfig)
        configurationListener?.invoke(newConfig)
    }

    override fun onScreenStateChanged(screenState: Int) {
        super.onScreenStateChanged(screenState)
        // A screenState of 1 is View.SCREEN_STATE_ON, so the log shows the raw value and then true
        // only when the screen is on.
        verbose(CURRENT_TAG, "[onScreenStateChanged] isScreenOn(%s): %s", screenState, screenState == 1)
        screenStateListener?.invoke(screenState)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        verbose(
            CURRENT_TAG, "[onWindowVisibilityChanged] isWindowVisible(%s): %s",
            visibility, visibility == View.VISIBLE
        )
        windowVisibilityListener?.invoke(visibility)
    }

    private var gardatixView: GardatixView? = null

    fun getGardatixView(): GardatixView? {
        return gardatixView
    }

    /**
     * Stores the reference only: the view is neither attached to this layout nor removed from it.
     */
    fun setGardatixView(gardatixView: GardatixView?) {
        this.gardatixView = gardatixView
    }

}
/**
 * Top-level private tag used by all three log calls in this file.
 */
private const val CURRENT_TAG = "MobileMarketingLayout"
