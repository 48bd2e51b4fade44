/*
 * Uses the decoration draw pass to set translation, alpha and scale on each visible premium card's
 * image and title from the card's horizontal offset in the shelf. setOccupiedPercent and
 * setShelfFocused store shelf state and force a redraw, so onDraw reapplies the transforms. While
 * the shelf is focused, titles follow each card's own offset; otherwise they follow the shared
 * occupied percent.
 */
package app.weltara

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import app.res.DimenIds
import app.resources3.ResourceIds
import kotlin.math.abs
import premiumtv.databinding.PremiumItemTvBinding
import util.math.clamp

class ParallaxDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val maxTranslationX: Int =
        context.resources.getDimensionPixelSize(DimenIds.tv_premium_main_image_max_translation_x)

    private val minTranslationX: Int =
        context.resources.getDimensionPixelSize(DimenIds.tv_premium_main_image_min_translation_x)

    private var shelfFocused: Boolean = false

    /**
     * Kept within 0..1, and drives every title's scale while the shelf is unfocused.
     */
    private var shelfOccupiedPercent = 0.0f

    /**
     * Reused on every draw pass instead of allocating rects per child.
     */
    private val parentRect = Rect()
    private val childRect = Rect()

    fun setOccupiedPercent(shelf: HorizontalGridView, value: Float) {
        shelfOccupiedPercent = value.clamp(0.0f, 1.0f)
        shelf.invalidateItemDecorations()
    }

    fun setShelfFocused(shelf: HorizontalGridView, state: Int) {
        // Any non-zero state counts as focused.
        this.shelfFocused = state != 0
        // The new focus mode shows only when decorations are redrawn.
        shelf.invalidateItemDecorations()
    }

    private fun PremiumItemTvBinding.applyCardTransform(holder: Any, value: Float) {
        val leftCard: Boolean = focusLayout.left >= 0
        // A value of 1 means no shift; at value 0.5 the shift is half of -maxTranslationX or half
        // of +minTranslationX.
        val translateX = if (leftCard)
            (1.0f - value) * -maxTranslationX
        else
            (1.0f - value) * minTranslationX

        mainImageView.translationX = translateX

        val alpha = if (leftCard)
            1.0f
        else
            value

        mainImageView.alpha = alpha

        val scaleFactor = if (leftCard)
            // Scale runs linearly from 0.8 at value 0 to 1 at value 1, so 0.5 gives 0.9; the other
            // branch gives 0.95.
            0.8f + ((1.0f - 0.8f) * value)
        else
            0.9f + ((1.0f - 0.9f) * value)

        mainImageView.scaleX = scaleFactor
        mainImageView.scaleY = scaleFactor
    }

    private fun PremiumItemTvBinding.applyTitleTransform(holder: Any, value: Float) {
        // a card on the left side gets a smaller minimum title scale
        val leftCard: Boolean = focusLayout.left >= 0
        val scaleFactor = if (leftCard)
            0.7f + ((1.0f - 0.7f) * value)
        else
            0.9f + ((1.0f - 0.9f) * value)

        titleView.scaleX = scaleFactor
        titleView.scaleY = scaleFactor

        // This is half the height lost to scaling: height 100 at scale 0.85 gives -7.5, which
        // moves the title 7.5 px down and, with the default center pivot, keeps its bottom edge
        // fixed.
        val offset = (scaleFactor * titleView.height - titleView.height) / 2
        titleView.translationY = -offset
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The parent's drawing rect and each child's hit rect share the parent's coordinates.
        parent.getDrawingRect(parentRect)

        for (index in 0 until parent.childCount) {
            val view = parent.getChildAt(index)

            if (view.id == ResourceIds.premiumItemLayout) {
                view.getHitRect(childRect)
                // check that view is visible on RecyclerView
                if (!Rect.intersects(parentRect, childRect)) continue

                val holder = parent.getChildViewHolder(view)
                if (holder is PremiumItemViewHolder) {
                    // The value is 1 when the card's left edge sits at the parent's left, and it
                    // drops by 1 per card width of offset either way; for example, left = -width/2
                    // gives 0.5.
                    val value = 1.0f - abs(view.left.toFloat() / view.width)
                    holder.binding.applyCardTransform(view.tag, value)
                    holder.binding.applyTitleTransform(
                        view.tag,
                        if (shelfFocused) value else shelfOccupiedPercent
                    )
                }
            }
        }
    }
}
