/*
 * Builds and maintains a bottom navigation menu from a navigation config read as JSON.
 * loadNavigation parses the config into navItems, and populateMenu turns that list into at most
 * five menu items. Each item uses its list index as id and a numeric shortcut as destination key,
 * and the lookup methods also read navItems. applyContentDescriptions and findMenuItemByShortcut
 * match on those shortcuts, so they depend on populateMenu having run. A separately registered
 * profile menu item has its icon switched between selected and plain.
 */
package app.ui.bottomnav

import android.content.res.Resources
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.core.view.MenuItemCompat
import app.core.manager.LaunchDarklyManager
import app.resources3.DrawableIds
import app.resources3.MenuIds
import app.resources3.StringResources
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.cylara.commonui.helper.NavItem
import com.cylara.commonui.helper.RemoteGlobalNavigation
import com.cylara.logic.model.NavigationShortcuts

/*
 * Helps us use a bottom navigation menu:
 * - should I show this to the user or not
 * - generate menu with shortcuts for the navigation component and the keyboard
 * - synchronize currently selected option
 * - translate navId to localized title
 */
class BottomNavigationHelper(private val resource: Resources) {
    private var profileMenuItem: MenuItem? = null
    /**
     * Empty until loadNavigation runs, so populateMenu and every lookup find nothing before then.
     */
    var navItems = listOf<NavItem>()
        private set
    private lateinit var globalNavigation: RemoteGlobalNavigation

    private fun addMenuItem(menu: Menu, itemId: Int, title: String, numericShortcut: Char, @DrawableRes iconId: Int) {
        // Once the menu holds five items, further entries are dropped silently; starting from an
        // empty menu with seven recognized entries, those at indices five and six never appear.
        if (menu.size() < 5) {
            menu.add(Menu.NONE, itemId, 0, title)
                .setNumericShortcut(numericShortcut)
                .setIcon(iconId)
        }
    }

    /**
     * Returns the first item with a matching navId, or null when none matches.
     */
    fun findNavItem(menuId: String): NavItem? = navItems.firstOrNull { it.navId == menuId }
    fun hasNavItems() = navItems.isNotEmpty()
    fun findWebViewUrl(menuId: String): String? = navItems.firstOrNull { it.navId == menuId }?.webViewUrl

    /**
     * Must run before populateMenu and the lookups; a config without appNavigation yields an empty
     * navItems, so populateMenu then adds no items.
     */
    fun loadNavigation() {
        globalNavigation = Gson().fromJson(LaunchDarklyManager.globalNavigationConfig, RemoteGlobalNavigation::class.java)
        navItems = globalNavigation.appNavigation ?: listOf()
    }

    /**
     * Shows the selected profile icon right away and keeps the item so resetProfileIcon can later
     * restore the plain icon.
     */
    fun setProfileMenu(profileMenu: MenuItem) {
        with(profileMenu) {
            setIcon(DrawableIds.ic_profile_toolbar_selected)
        }
        profileMenuItem = profileMenu
    }

    fun applyContentDescriptions(menu: Menu) {
        (0 until menu.size()).forEach { count ->
            val menuItem = menu.getItem(count)
            // Matches the shortcuts assigned in populateMenu; only the shows, live and settings
            // items get a content description, and others keep what they had.
            when (menuItem.numericShortcut) {
                '\u0001' -> {
                    MenuItemCompat.setContentDescription(menuItem, resource.getString(StringResources.menu_item_hint_shows))
                }

                '\u0002' -> {
                    MenuItemCompat.setContentDescription(menuItem, resource.getString(StringResources.menu_item_hint_live))
                }

                '\u0004' -> {
                    MenuItemCompat.setContentDescription(menuItem, resource.getString(StringResources.menu_item_hint_settings))
                }
            }
        }
    }

    /**
     * Does nothing until setProfileMenu has stored an item.
     */
    fun resetProfileIcon() {
        profileMenuItem?.setIcon(DrawableIds.ic_profile_toolbar)
    }

    fun populateMenu(bottomNavigationView: BottomNavigationView, isProfileIconEnabled: Boolean): String? {
        val menu = bottomNavigationView.menu
        menu.clear()
        // Clearing first makes repeated calls rebuild the menu rather than append to it.
        bottomNavigationView.inflateMenu(MenuIds.empty_menu_bottom_navigation)
        var startPage: String? = null
        var startNavPos = 0
        // Each menu item gets its list index as id and a numeric shortcut identifying the destination.
        navItems.forEachIndexed { index, navItem ->
            when (navItem.navId) {
                "home" -> {
                    addMenuItem(menu, index, resource.getString(StringResources.menu_item_title_home), '\u0000', DrawableIds.bottom_nav_home)
                }
                "shows" -> {
                    addMenuItem(menu, index, resource.getString(StringResources.menu_item_title_shows), '\u0001', DrawableIds.bottom_nav_shows)
                }
                "live" -> {
                    addMenuItem(menu, index, resource.getString(StringResources.menu_item_title_live), '\u0002', DrawableIds.bottom_nav_live)
                }
                "more" -> {
                    // With the profile icon enabled the more entry is left out, freeing a slot
                    // under the five-item cap for a later entry.
                    if (!isProfileIconEnabled) {
                        addMenuItem(menu, index, resource.getString(StringResources.menu_item_title_settings), '\u0004', DrawableIds.bottom_nav_more)
                    }
                }

                "articles" -> {
                    addMenuItem(menu, index, resource.getString(StringResources.menu_item_title_articles), '\u000A', DrawableIds.bottom_nav_articles)
                }
                "scores" -> {
                    addMenuItem(menu, index, resource.getString(StringResources.menu_item_title_scores), '\u0009', DrawableIds.bottom_nav_scores)
                }
                "sports" -> {
                    addMenuItem(menu, index, resource.getString(StringResources.menu_item_title_sports), '\u0008', DrawableIds.bottom_nav_sports)
                }
                "search" -> {
                    addMenuItem(menu, index, resource.getString(StringResources.menu_item_title_search), '\u0003', DrawableIds.bottom_nav_search)
                }
            }

            // If several items are selected, the last one wins. Its navId is returned even when
            // its item was not added. Example: home, shows (selected), live gives ids 0 to 2,
            // checks id 1 and returns shows.
            if (navItem.isSelected) {
                startNavPos = index
                startPage = navItem.navId
            }
        }
        // startNavPos is a navItems index, which is also the menu item id. If that item was not
        // added to the menu, nothing is checked.
        if (startPage != null) menu.findItem(startNavPos)?.setChecked(true)
        return startPage
    }

    /**
     * Converts the navId to its shortcut and returns the first menu item carrying it; if none
     * matches it falls back to the first item, which assumes the menu is not empty.
     */
    fun findMenuItemByShortcut(itemId: String, menu: Menu): MenuItem {
        val shortcut = NavigationShortcuts.getNumericShortcutFromId(itemId)
        for (position in 0 until menu.size()) {
            val item = menu.getItem(position)
            if (item.numericShortcut == shortcut) {
                return item
            }
        }

        return menu.getItem(0)
    }
}
