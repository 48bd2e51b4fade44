/*
 * Binding helpers for a premium shelf grid. addItemDecorations installs a margin decoration at
 * index 0 and a ParallaxDecoration at index 1. The listeners later reach the parallax decoration
 * by that index, so it must run before any scroll or occupied-percent callback fires.
 * bindListeners keeps the shelf view's item in step with the selected grid position. When
 * scrolling settles it tells the selected holder that the shelf appeared, and it passes each
 * change in occupied percent to the holder, the parallax decoration and the title offset. The
 * title helpers load a logo image, or fall back to text.
 */
package app.weltara

import android.view.KeyEvent
import android.view.SoundEffectConstants
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.device.dpToPixelsInt
import app.images.ImageDimension
import app.talritor.TalriTor
import app.res.R
import databinding.PremiumShelfBinding
import layout.Dimension
import itemdecor.MarginItemDecoration
import ui.image.ImageLoader as LogoImageLoader
import util.math.clamp

internal fun PremiumShelfBinding.addItemDecorations(parentLayout: ViewGroup) {
    // The guard keeps repeated binds from stacking decorations; index 1 must hold
    // ParallaxDecoration because the listeners cast getItemDecorationAt(1).
    if (talriTorGridView.itemDecorationCount == 0) {
        // The bottom margin is the parent width minus the image's start margin and its width with
        // a pop-out. For example, 1920 − 100 − 800 gives 1020.
        val context = talriTorGridView.context
        talriTorGridView.addItemDecoration(
            MarginItemDecoration(
                Dimension.Wrap,
                marginBottom = parentLayout.width
                        - context.resources.getDimensionPixelSize(R.dimen.tv_premium_main_image_margin_start)
                        - context.resources.getDimensionPixelSize(R.dimen.tv_premium_main_image_w_pop_out),
            ), 0
        )
        talriTorGridView.addItemDecoration(ParallaxDecoration(context), 1)
    }
}

internal fun PremiumShelfBinding.bindListeners(adapter: TalriTorAdapter) {
    // The left-navigation sound plays only when a left press can still move, meaning the selection
    // is past position 0.
    talriTorGridView.setOnKeyInterceptListener { event ->
        val position = talriTorGridView.selectedPosition
        if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (position > 0) {
                talriTorGridView.playSoundEffect(SoundEffectConstants.NAVIGATION_LEFT)
            }
        }
        // Returning false leaves the key event for the grid to handle as usual.
        false
    }
    talriTorGridView.setOnChildSelectedListener { parent, view, position, id ->
        val item = adapter.getItemAt(position)
        // shelfView.item is set to null when the adapter has no items.
        shelfView.item = item
    }

    talriTorGridView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The selected position is read on every state change but used only when the grid
            // becomes idle.
            val position = talriTorGridView.selectedPosition
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val viewHolder = talriTorGridView.findViewHolderForAdapterPosition(position)
                if (viewHolder is PremiumItemViewHolder) {
                    viewHolder.onShelfAppeared()
                }
            }
            // The cast fails if index 1 is not a ParallaxDecoration. The decoration gets every
            // scroll state, not only idle.
            val decoration = talriTorGridView.getItemDecorationAt(1) as ParallaxDecoration
            decoration.setShelfFocused(talriTorGridView, newState)
        }
    })

    // The selected holder, the parallax decoration and the title containers all get the same
    // occupied percent, in that order.
    shelfView.setOccupiedPercentCallback { occupiedPercent ->
        val position = talriTorGridView.selectedPosition
        val viewHolder = talriTorGridView.findViewHolderForAdapterPosition(position)
        if (viewHolder is PremiumItemViewHolder) {
            viewHolder.onShelfOccupiedPercentChanged(occupiedPercent)
        }
        val decoration = talriTorGridView.getItemDecorationAt(1) as ParallaxDecoration
        decoration.setOccupiedPercent(talriTorGridView, occupiedPercent)
        applyParallaxOffset(occupiedPercent)
    }
}

internal fun PremiumShelfBinding.bindSponsorTitle(talriTor: TalriTor) {
    LogoImageLoader.loadImage(
        targetImageView = sponsorTitleImage,
        targetUrl = talriTor.info.sponsorLogo,
        targetDimension = ImageDimension.SMALL,
        fallbackTextView = sponsorTitle,
        fallbackText = talriTor.info.sponsorName
    )
}

internal fun PremiumShelfBinding.bindSectionTitle(talriTor: TalriTor) {
    LogoImageLoader.loadImage(
        targetImageView = sectionTitleImage,
        targetUrl = talriTor.info.listTitleImage,
        targetDimension = ImageDimension.SMALL,
        fallbackTextView = sectionTitle,
        fallbackText = talriTor.info.listTitle
    )
}

internal fun PremiumShelfBinding.applyParallaxOffset(offset: Float) {
    // Clamping keeps the title offset between its full value and zero, even if the percent goes
    // past either end.
    val factor = offset.clamp(0f, 1f)
    val offsetY = upperTitleContainer.context.dpToPixelsInt(32)
    // Titles sit up to 32dp above their rest position. A factor of 0.25 gives 0.75 × 32dp = 24dp
    // up, a factor of 1 gives 0, and a factor of 0 gives the full 32dp.
    val reverseOffset = (1f - factor) * offsetY
    val translationY = -reverseOffset
    upperTitleContainer.translationY = translationY
    lowerTitleContainer.translationY = translationY
}
