package com.cylara.showhome.tv

import android.animation.TimeInterpolator
import android.view.View
import androidx.core.view.isVisible
import androidx.leanback.widget.BrowseFrameLayout
import app.databinding3.ShowHomeTvBindingBase
import com.cylara.nbctvapp.widget.gridview.GridRecyclerView

/**
 * Shows the primary CTA button of the smart tile; the favorite button's left neighbour is then
 * the CTA.
 */
fun ShowHomeTvBindingBase.showPrimaryCta() {
    smartPlusCta.firstRadioButton.isVisible = true
    favoriteButton.nextFocusLeftId = smartPlusCta.firstRadioButton.id
}

/**
 * Hides the primary CTA button; the favorite button is then the leftmost one.
 */
fun ShowHomeTvBindingBase.hidePrimaryCta() {
    smartPlusCta.firstRadioButton.isVisible = false
    favoriteButton.nextFocusLeftId = View.NO_ID
}

/**
 * Slides the header (menu buttons and smart tile) back into place.
 */
fun ShowHomeTvBindingBase.animateWithInterpolator(interpolator: TimeInterpolator) {
    contentContainer.animate().translationY(0f).setInterpolator(interpolator).start()
    smartPlusCtaContainer.animate().translationY(0f).setInterpolator(interpolator).start()
}

/**
 * Focus handling of the screen's browse frame: moving down from the header goes to the shelves,
 * and the header slides up while a shelf holds focus and back down when it leaves them.
 */
class SessionEvent(
    private val binding: ShowHomeTvBindingBase,
    private val interpolator: TimeInterpolator
) : BrowseFrameLayout.OnFocusSearchListener, BrowseFrameLayout.OnChildFocusListener {

    override fun onFocusSearch(focused: View?, direction: Int): View? {
        val inShelves = focused != null && isInShelves(focused)
        return if (!inShelves && direction == View.FOCUS_DOWN && binding.shelfList.isVisible) {
            binding.shelfList
        } else {
            null
        }
    }

    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: android.graphics.Rect?): Boolean = false

    override fun onRequestChildFocus(child: View?, focused: View?) {
        if (focused != null && isInShelves(focused)) {
            val offset = -binding.contentContainer.height.toFloat()
            binding.contentContainer.animate().translationY(offset).setInterpolator(interpolator).start()
            binding.smartPlusCtaContainer.animate().translationY(offset).setInterpolator(interpolator).start()
        } else {
            binding.animateWithInterpolator(interpolator)
        }
    }

    private fun isInShelves(view: View): Boolean {
        var current: View? = view
        while (current != null) {
            if (current === binding.shelfList) return true
            current = current.parent as? View
        }
        return false
    }
}

/**
 * Focus search of the shelf list: moving up from the first shelf goes back to the menu buttons
 * (the favorite button).
 */
class ComponentReader(private val binding: ShowHomeTvBindingBase) : GridRecyclerView.OnFocusSearchListener {
    override fun onFocusSearch(focused: View?, direction: Int): View? {
        return if (direction == View.FOCUS_UP && binding.shelfList.selectedPosition == 0) {
            binding.favoriteButton
        } else {
            null
        }
    }
}
