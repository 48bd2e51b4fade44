/*
 * Extension functions that set up a TV premium section's grid: decorations, key, selection and
 * scroll listeners, the sponsor and section titles, and a title offset driven by how much of the
 * shelf is occupied. addDecorations has to run before any callback registered by bindListeners
 * fires, because the scroll listener and the occupied-percent callback fetch the decoration at
 * index 1 and cast it to ParallaxItemDecoration. Selection changes put the selected adapter item
 * into sectionLayout. Scroll-state and occupied-percent changes go to the selected
 * PremiumItemViewHolder, if one is bound, and to the parallax decoration.
 */
package com.cylara.app.feature.premium.tv.ui

import android.view.KeyEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cylara.app.feature.premium.common.model.TalriTor
import com.cylara.app.feature.premium.tv.TvPremiumResources
import com.cylara.app.feature.premium.tv.databinding.TvTalriTorSectionBinding
import com.cylara.commonui.components.binding.ImageTextBinder
import com.cylara.commonui.components.loader.ImageSize
import com.cylara.lib.android.context.dpToPixelsInt
import com.cylara.lib.android.recyclerview.ItemMarginDecoration
import com.cylara.lib.android.recyclerview.model.MarginPosition
import com.cylara.lib.kotlin.math.clampFloat

fun TvTalriTorSectionBinding.addDecorations(parentLayout: ViewGroup) {
    // Guards against adding the decorations again on rebind, since the other functions look
    // decorations up by fixed index.
    if (talriTorGridView.itemDecorationCount == 0) {
        val context = talriTorGridView.context
        // For example, a parent 1920 wide with a start margin of 96 and an image width of 1200
        // gives a right margin of 624 on the last item.
        val rightOutsetPadding = parentLayout.width -
            (
                context.resources.getDimensionPixelSize(TvPremiumResources.tv_premium_main_image_margin_start) +
                    context.resources.getDimensionPixelSize(TvPremiumResources.tv_premium_main_image_w_pop_out)
                )

        talriTorGridView.addItemDecoration(
            ItemMarginDecoration(
                marginPosition = MarginPosition.Last,
                rightMargin = rightOutsetPadding,
            ),
            0
        )
        // Index 1 is required: bindListeners reads getItemDecorationAt(1) and casts it to
        // ParallaxItemDecoration.
        talriTorGridView.addItemDecoration(ParallaxItemDecoration(context = context), 1)
    }
}

fun TvTalriTorSectionBinding.bindListeners(adapter: TalriTorAdapter) {
    talriTorGridView.setOnKeyInterceptListener { event -> onKeyIntercept(event) }
    talriTorGridView.setOnChildSelectedListener { parent, view, position, id ->
        onChildSelected(
            adapter,
            parent,
            view,
            position,
            id
        )
    }
    talriTorGridView.addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val selectedPosition = talriTorGridView.selectedPosition
                // The logo is revealed only once scrolling stops, while the parallax decoration
                // receives every state change below.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (
                        talriTorGridView.findViewHolderForAdapterPosition(selectedPosition) as? PremiumItemViewHolder
                        )?.revealLogo()
                }
                (talriTorGridView.getItemDecorationAt(1) as ParallaxItemDecoration).setScrollState(talriTorGridView, newState)
            }
        }
    )
    sectionLayout.setOccupiedPercentCallback {
        val selectedPosition = talriTorGridView.selectedPosition
        (talriTorGridView.findViewHolderForAdapterPosition(selectedPosition) as? PremiumItemViewHolder)?.onShelfOccupiedPercentChanged(
            it
        )
        (talriTorGridView.getItemDecorationAt(1) as ParallaxItemDecoration).setOccupiedPercent(talriTorGridView, it)
        applyTitleTranslation(it)
    }
}

private fun TvTalriTorSectionBinding.onKeyIntercept(event: KeyEvent): Boolean {
    val selectedPosition = talriTorGridView.selectedPosition
    if (event.action == KeyEvent.ACTION_DOWN) {
        // No sound plays on the first item, where moving left has no item to go to.
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT && selectedPosition > 0) {
            talriTorGridView.playSoundEffect(SoundEffectConstants.NAVIGATION_LEFT)
        }
    }
    // Always returns false, leaving the event unconsumed so the grid still performs its normal
    // navigation.
    return false
}

private fun TvTalriTorSectionBinding.onChildSelected(
    adapter: TalriTorAdapter,
    parent: ViewGroup,
    view: View,
    position: Int,
    id: Long,
) {
    // Only the position is used; parent, view and id are ignored.
    sectionLayout.item = adapter.getItem(position)
}

fun TvTalriTorSectionBinding.bindSponsorTitle(talriTor: TalriTor) {
    ImageTextBinder.bind(
        sponsorTitleImage,
        talriTor.info.sponsorImageUrl,
        ImageSize.SMALL,
        sponsorTitle,
        talriTor.info.sponsorTitle
    )
}

fun TvTalriTorSectionBinding.bindSectionTitle(talriTor: TalriTor) {
    ImageTextBinder.bind(
        sectionTitleImage,
        talriTor.info.sectionTitleImageUrl,
        ImageSize.SMALL,
        sectionTitle,
        talriTor.info.sectionTitle
    )
}

fun TvTalriTorSectionBinding.applyTitleTranslation(delta: Float) {
    // The delta is clamped to 0..1. At 0 the titles are raised by the full 32 dp, at 1 they are
    // not moved, and at 0.25 they are raised by 32 * 0.75 = 24 dp, converted to pixels.
    val clampedDelta = clampFloat(delta, 0f, 1f)
    val margin = sectionTitleContainer.context.dpToPixelsInt(32) * (1 - clampedDelta)
    sectionTitleContainer.translationY = -margin
    sponsorTitleContainer.translationY = -margin
}
