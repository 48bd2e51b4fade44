package com.cylara.commonui.components.ui.main.view

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.binding5.MainActivityBinding
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import com.cylara.commonui.components.base.activity.ToolbarBindingActivity
import com.cylara.commonui.components.ui.main.viewmodel.MainViewModel
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The main screen of phones and tablets: the toolbar in an app bar over the fragment container,
 * and the bottom navigation. The screens it hosts style the bars through the members below.
 */
class MainActivity : ToolbarBindingActivity<MainActivityBinding, MainViewModel>() {

    override fun getLayoutId(): Int = ResourceIds2.main_activity

    override fun getViewModelClass(): Class<MainViewModel> = MainViewModel::class.java

    override fun onViewModelReady() {
        findViewById<Toolbar>(ResourceIds.toolbar)?.let { setSupportActionBar(it) }
    }

    /**
     * A scrollable toolbar leaves the screen as the content scrolls up and comes back on the first
     * scroll down; otherwise it stays in place.
     */
    fun setToolbarScrollable(scrollable: Boolean) {
        val toolbar = findViewById<Toolbar>(ResourceIds.toolbar) ?: return
        val params = toolbar.layoutParams as? AppBarLayout.LayoutParams ?: return
        params.scrollFlags = if (scrollable) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        } else {
            0
        }
        toolbar.layoutParams = params
    }

    fun setToolbarBackground(@ColorRes colorRes: Int) {
        binding.appBar.setBackgroundColor(ContextCompat.getColor(this, colorRes))
    }

    fun setBottomNavigationBackgroundColor(@ColorInt color: Int) {
        findViewById<android.view.View>(ResourceIds.bottom_navigation)?.setBackgroundColor(color)
    }

    /**
     * Shows the up arrow in the toolbar; pressing it goes back.
     */
    /**
     * Checks the bottom navigation's item whose shortcut is [shortcut] (for example '\u0002' for
     * live), so the menu shows the screen that is opened next; nothing when no item has it.
     */
    fun checkMenuItemByShortcut(shortcut: Char) {
        val menu = findViewById<BottomNavigationView>(ResourceIds.bottom_navigation)?.menu ?: return
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            if (item.numericShortcut == shortcut || item.alphabeticShortcut == shortcut) {
                item.isChecked = true
                return
            }
        }
    }

    /**
     * Selects the bottom navigation's item whose id is named [id] (for example "profile"), which
     * opens its screen; nothing when the menu has no such item.
     */
    fun selectNavigationById(id: String) {
        val navigation = findViewById<BottomNavigationView>(ResourceIds.bottom_navigation) ?: return
        val itemId = resources.getIdentifier(id, "id", packageName)
        if (itemId != 0 && navigation.menu.findItem(itemId) != null) {
            navigation.selectedItemId = itemId
        }
    }

    fun setupHomeUpNavigation() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Hides the up arrow again (the menu's own screens have none).
     */
    fun hideHomeUpNavigation() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
