/*
 * Binding adapters that put focus listeners on the sub-menu buttons of a show page. On focus, a
 * button gets the active text style and writes its own key into the shared focused-item LiveData.
 * On losing focus, it gets the selected or unselected style, depending on whether its key matches
 * the current page item, and is dimmed to 0.6 alpha. The favorite button also swaps its icon by
 * focus and favorited state, and SHOWS and ABOUT buttons get their own icons.
 */
package listbinding

import android.view.View
import android.widget.Button
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import app.logging.Log2
import app.tvui.SectionTab
import app.tvui.TextDrawables
import app.tvui.TextEffects
import app.viewmodel.getValueOrDefault

object SubMenuBinder {
    @BindingAdapter("updateOnMenuItemFocusChange", "currentPageMenuItem", "menuItemKey", "isShowFavorited")
    @JvmStatic
    fun bindFavoriteFocusChange(
        favSubMenuBtn: Button,
        focusedMenuItem: MutableLiveData<SectionTab>,
        currentPageMenuItem: MutableLiveData<SectionTab>,
        menuItemKey: SectionTab,
        isFavorited: MutableLiveData<Boolean>
    ) {
        Log2.debug(
            TAG,
            "[updateShowDetailFavoriteFocusChange] focusedMenuItem: %s, currentPageMenuItem: %s, menuItemKey: %s, isFavorited: %s",
            focusedMenuItem.getValue(), currentPageMenuItem.getValue(), menuItemKey, isFavorited.getValue()
        )

        // The listener reads the LiveData values when focus changes, not when the binding runs, so
        // later changes to the current page item or favorited state are seen.
        favSubMenuBtn.setOnFocusChangeListener(View.OnFocusChangeListener { view: View?, isFocused: Boolean ->
            onFavoriteFocusChanged(
                currentPageMenuItem,
                menuItemKey,
                favSubMenuBtn,
                focusedMenuItem,
                isFavorited,
                view,
                isFocused
            )
        })
    }

    private fun onFavoriteFocusChanged(
        currentPageMenuItem: MutableLiveData<SectionTab>,
        menuItemKey: SectionTab,
        favSubMenuBtn: Button,
        focusedMenuItem: MutableLiveData<SectionTab>,
        isFavorited: MutableLiveData<Boolean>,
        view: View?,
        isFocused: Boolean
    ) {
        Log2.verbose(
            TAG,
            "[favSubMenuBtn.onFocusChange] isFocused: %s, currentPageMenuItem: %s, menuItemKey: %s",
            isFocused, currentPageMenuItem.getValue(), menuItemKey
        )

        if (isFocused) {
            TextEffects.applyActive(favSubMenuBtn)
            // MutableLiveData.setValue must run on the main thread, which is where focus callbacks
            // arrive.
            focusedMenuItem.setValue(menuItemKey)
        } else {
            // Example: with the ABOUT page current, an unfocused ABOUT button gets the selected
            // style and any other button gets the unselected one, both at 0.6 alpha.
            TextEffects.applyState(favSubMenuBtn, menuItemKey == currentPageMenuItem.getValue())
            favSubMenuBtn.setAlpha(0.6f)
        }

        if (menuItemKey == SectionTab.FAVORITE)
            // A null favorited value counts as not favorited.
            TextDrawables.setFavoriteIcon(favSubMenuBtn, isFocused, isFavorited.getValueOrDefault(false))
    }

    @BindingAdapter("updateOnMenuItemFocusChange", "currentPageMenuItem", "menuItemKey")
    @JvmStatic
    fun bindSubMenuFocusChange(
        subMenuBtn: Button,
        focusedMenuItem: MutableLiveData<SectionTab>,
        currentPageMenuItem: MutableLiveData<SectionTab>,
        menuItemKey: SectionTab
    ) {
        Log2.debug(
            TAG,
            "[updateShowDetailMenuItemFocusChange] focusedMenuItem: %s, currentPageMenuItem: %s, menuItemKey: %s",
            focusedMenuItem.getValue(), currentPageMenuItem.getValue(), menuItemKey
        )

        // Each time the binding runs again, a new listener replaces the earlier one, so only the
        // latest LiveData references are used.
        subMenuBtn.setOnFocusChangeListener(View.OnFocusChangeListener { view: View?, isFocused: Boolean ->
            onSubMenuFocusChanged(
                currentPageMenuItem,
                menuItemKey,
                subMenuBtn,
                focusedMenuItem,
                view,
                isFocused
            )
        })
    }

    private fun onSubMenuFocusChanged(
        currentPageMenuItem: MutableLiveData<SectionTab>,
        menuItemKey: SectionTab,
        subMenuBtn: Button,
        focusedMenuItem: MutableLiveData<SectionTab>,
        view: View?,
        isFocused: Boolean
    ) {
        Log2.verbose(
            TAG,
            "[subMenuBtn.onFocusChange] isFocused: %s, currentPageMenuItem: %s, menuItemKey: %s",
            isFocused, currentPageMenuItem.getValue(), menuItemKey
        )

        if (isFocused) {
            TextEffects.applyActive(subMenuBtn)
            focusedMenuItem.setValue(menuItemKey)
        } else {
            TextEffects.applyState(subMenuBtn, menuItemKey == currentPageMenuItem.getValue())
            subMenuBtn.setAlpha(0.6f)
        }

        // Keys other than SHOWS and ABOUT keep whatever icon they already have.
        when (menuItemKey) {
            SectionTab.SHOWS -> TextDrawables.setShowsIcon(subMenuBtn, isFocused)
            SectionTab.ABOUT -> TextDrawables.setAboutIcon(subMenuBtn, isFocused)
            else -> {}
        }
    }

    private const val TAG = "ShowHome-SubMenuBinder"
}
