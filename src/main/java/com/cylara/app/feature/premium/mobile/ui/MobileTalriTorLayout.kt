/*
 * A ConstraintLayout that passes screen-state, window-visibility and configuration changes on to
 * optional lambda listeners, always after the superclass handler has run. The viewport flags and
 * backgroundView are plain holders that callers write. mainLayout is lateinit, so it must be
 * assigned before anything reads it.
 */
package com.cylara.app.feature.premium.mobile.ui

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.cylara.commonui.components.CrossFadeLayout

internal class MobileTalriTorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable, so callers must handle the case where no background layout has been attached.
     */
    var backgroundView: CrossFadeLayout? = null

    /**
     * Each of these listeners is invoked only when it is non-null; while one is unset, its event
     * is simply not passed on.
     */
    private var configurationChangedListener : ((Configuration) -> Unit)? = null
    private var windowVisibilityListener : ((Int) -> Unit)? = null
    private var screenStateListener : ((Int) -> Unit)? = null

    private var viewportCenterVisible = false
    private var viewportEdgeVisible = false
    private var viewportVisible = false

    interface ShelfListener

    // The listener is not stored; reads always return null.
    var listener: ShelfListener?
        get() = null
        set(value) {
        }

    override fun onScreenStateChanged(screenState: Int) {
        super.onScreenStateChanged(screenState)
        screenStateListener?.invoke(screenState)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // notify on window visibility change
        windowVisibilityListener?.invoke(visibility)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // notify on configuration change
        configurationChangedListener?.invoke(newConfig)
    }

    fun setViewportCenterVisible(value: Boolean) {
        viewportCenterVisible = value
    }

    fun setViewportEdgeVisible(value: Boolean) {
        viewportEdgeVisible = value
    }

    fun setViewportVisible(value: Boolean) {
        viewportVisible = value
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mainLayout: ViewGroup
}
