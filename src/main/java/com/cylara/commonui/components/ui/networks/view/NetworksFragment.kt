/*
 * Shows the networks list and adapts the host activity to it. On view creation it styles the main
 * activity's toolbar, bottom navigation and status bar, listens for key-down events to move D-pad
 * focus between the toolbar and the first list item, and pushes the list below the system bars
 * through an insets listener. Each resume reloads the view model's data.
 */
package com.cylara.commonui.components.ui.networks.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer

import app.binding5.NetworksListBinding
import app.device3.WindowUtils
import app.resources3.ColorIds
import app.resources3.DrawableIds
import resources.ResourceIds
import app.resources3.ResourceIds2

import com.cylara.commonui.components.base.activity.ToolbarBindingActivity
import com.cylara.commonui.components.base.fragment.BaseBindingFragment
import com.cylara.commonui.components.ui.main.helper.KeyDownPressedEvent
import com.cylara.commonui.components.ui.main.view.MainActivity
import com.cylara.commonui.components.ui.networks.viewmodel.NetworksViewModel

class NetworksFragment() : BaseBindingFragment<NetworksListBinding, NetworksViewModel>() {
    /**
     * Must be assigned before onViewCreated; the subscription there reads it and throws if it is
     * still unset.
     */
    lateinit var keyDownPressedEvent: KeyDownPressedEvent

    override fun getLayoutRes(): Int = ResourceIds2.fragment_networks

    override fun getViewModelClass(): Class<NetworksViewModel> = NetworksViewModel::class.java

    /**
     * This method is intentionally empty; no view setup is required here.
     */
    override fun setUpViews() {
        // No-op
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first one, so the list is refreshed after returning
        // to the screen.
        viewModel.reload()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Appearance is set first, then the key subscription, then the insets listener, which
        // resolves the toolbar activity's root.
        configureMainActivityAppearance()
        subscribeToKeyDownPressedEvent()
        installWindowInsetsListener()
    }

    /**
     * Finds the toolbar's last child view.
     * Returns null if the toolbar or child is unavailable.
     */
    private fun findToolbarLastChild(): View? = findToolbar()?.let { toolbar ->
        toolbar.getChildAt(toolbar.childCount - 1)
    }

    /**
     * Resolves the root view of the toolbar activity for applying window insets.
     */
    private fun getToolbarRootView(): View? =
        (activity as? ToolbarBindingActivity<*, *>)?.binding?.root

    /**
     * Finds the Toolbar in the host activity, if any.
     */
    private fun findToolbar(): Toolbar? = activity?.findViewById(ResourceIds.toolbar)

    /**
     * Returns the action bar height from WindowUtils, or 0 when detached from an activity.
     */
    private fun getStatusBarHeight(): Int =
        activity?.let { WindowUtils.getActionBarHeight(it) } ?: 0

    private fun focusFirstItemIfToolbarFocused(): Boolean {
        val toolbar = findToolbar()
        val toolbarFocused = toolbar?.hasFocus() == true
        if (toolbarFocused) {
            // Only adapter position 0 is checked; if that row is not laid out the holder is null
            // and the key is left unhandled.
            val holder = binding.recyclerView.findViewHolderForAdapterPosition(0)
            val child = holder?.itemView
            return child?.requestFocus() ?: false
        }
        return false
    }

    private fun focusToolbarIfListFocused(): Boolean {
        val recyclerView = binding.recyclerView
        val firstChild = recyclerView.findViewHolderForAdapterPosition(0)?.itemView
        val listFocused = firstChild?.hasFocus() == true
        if (listFocused) {
            val toolbarChild = findToolbarLastChild()
            if (toolbarChild != null) {
                // The background and touch-mode focusability are set before requestFocus so the
                // view can take focus and show it.
                toolbarChild.setBackgroundResource(DrawableIds.selectable_item_background_light)
                toolbarChild.isFocusableInTouchMode = true
                return toolbarChild.requestFocus()
            }
        }
        return false
    }

    /**
     * Processes D-PAD key presses to move focus between toolbar and first list item.
     * Returns true when the key is handled.
     */
    private fun handleDpadKey(
        keyCode: Int
    ): Boolean = when (keyCode) {
        // Up moves from the first row to the toolbar; down moves from the toolbar to the first
        // row.
        KeyEvent.KEYCODE_DPAD_UP -> focusToolbarIfListFocused()
        KeyEvent.KEYCODE_DPAD_DOWN -> focusFirstItemIfToolbarFocused()
        else -> false
    }

    private fun installWindowInsetsListener() {
        getToolbarRootView()?.let { root ->
            ViewCompat.setOnApplyWindowInsetsListener(root) { v: View, windowInsets: WindowInsetsCompat ->
                applyTopInsetMargin(
                    v,
                    windowInsets
                )
            }
        }
    }

    private fun applyTopInsetMargin(
        @Suppress("UNUSED_PARAMETER") v: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        if (activity != null) {
            val recyclerView = binding.recyclerView
            val params = recyclerView.layoutParams as ConstraintLayout.LayoutParams
            // Example: a 24 px system top inset plus a 56 px action bar gives an 80 px top margin.
            params.topMargin = windowInsets.systemWindowInsetTop + getStatusBarHeight()

            // The insets are returned unchanged whether or not an activity is attached.
            return windowInsets
        }
        return windowInsets
    }

    private fun configureMainActivityAppearance() {
        // Does nothing when hosted by any activity other than MainActivity.
        val mainActivity = activity as? MainActivity
        mainActivity?.let { main ->
            main.setToolbarScrollable(true)
            val backgroundColorRes = ColorIds.bonanza_dark_gray_background
            main.setToolbarBackground(backgroundColorRes)

            // Set the bottom navigation bar background color
            val bottomNavColor = ContextCompat.getColor(
                requireContext(),
                ColorIds.bottom_nav_black
            )
            main.setBottomNavigationBackgroundColor(bottomNavColor)

            // False selects light status-bar icons against the dark background.
            val shouldUseDarkIcons = false
            main.setupHomeUpNavigation()
            WindowUtils.setStatusBarColorRes(
                main,
                shouldUseDarkIcons,
                backgroundColorRes
            )
        }
    }

    private fun subscribeToKeyDownPressedEvent() {
        // Observed with the view lifecycle so the observer goes away with the view; markHandled is
        // called only for handled keys, so other keys stay unconsumed.
        keyDownPressedEvent.keyEvents.observe(viewLifecycleOwner, Observer { keyCode ->
            if (keyCode != null && handleDpadKey(keyCode)) {
                keyDownPressedEvent.markHandled()
            }
        })
    }

    companion object
}
