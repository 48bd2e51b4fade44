/*
 * Renders one end-card tile for a ContentItem and switches its sizes, margins, text sizes and
 * alpha between a focused and an unfocused look. setContent is the only entry point. Its first
 * call inflates the BaseBinding layout into this view, and each call then runs a fixed series of
 * bind helpers that set the visibility, text and layout parameters of different child views. The
 * content flags choose the variant: ordinary items use title and subTitle, while sports and event
 * items use sportsTitle, secondaryTitle and tertiaryTitle instead. Calling setContent again with a
 * different focused value restyles the same views in place.
 */
package com.cylara.android.widget.endcard.mobile

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.images.ImageDimension
import app.images.ImageLoader
import app.binding.BaseBinding
import app.resources7.ColorRes2
import app.resources7.DimenRes2
import app.resources7.StringResourceIds
import tilecontent.ContentItem
import app.device3.ImageFallbackUtils

class EndCardTileView : ConstraintLayout {

    /**
     * The layout is inflated on first access, which setContent triggers, and attached to this
     * view. NONE skips locking, so the binding must only be touched from one thread, as Android
     * views normally are.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        BaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each bind sets GONE explicitly when a view does not apply. Because of this, a tile rebound
     * to another item does not keep visibility or text from the previous one.
     */
    fun setContent(content: ContentItem, focused: Boolean) {
        binding.apply {
            applyContentDescription(content)
            bindBrandLogo(this, content, focused)
            bindImage(this, content, focused)
            bindLabelBadge(this, content, focused)
            bindLock(this, content, focused)
            bindLiveBadge(this, content, focused)
            bindProgress(this, content, focused)
            bindDuration(this, content, focused)
            bindTitles(this, content, focused)
            bindClipBadges(this, content, focused)
        }
    }

    private fun applyContentDescription(content: ContentItem) {
        contentDescription = content.contentDescriptionText
    }

    private fun bindBrandLogo(binding: BaseBinding, content: ContentItem, focused: Boolean) {
        (binding.brandLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Width and height read the same dimension, so the logo stays square in both states.
            width = binding.root.resources.getDimensionPixelSize(if (focused) DimenRes2.brand_logo_focused_wh else DimenRes2.brand_logo_wh)
            height = binding.root.resources.getDimensionPixelSize(if (focused) DimenRes2.brand_logo_focused_wh else DimenRes2.brand_logo_wh)
            topMargin = binding.root.resources.getDimensionPixelSize(
                if (focused) {
                    DimenRes2.brand_logo_focused_top_margin
                } else {
                    DimenRes2.brand_logo_top_margin
                }
            )
        }
        binding.brandLogo.contentDescription = content.brand.displayName
        ImageLoader.loadUrl(content.brand.logoUrl, binding.brandLogo, ImageDimension.VERY_SMALL)
    }

    private fun bindClipBadges(binding: BaseBinding, content: ContentItem, focused: Boolean) {
        // The rectangle, the badge and seasonInfo share one condition, so they appear and hide
        // together.
        binding.clipBadgeRectangle.visibility = if (content.hasSeasonInfo || content.isClip) VISIBLE else GONE
        binding.clipBadgeRectangle.alpha = if (focused) 0.8f else 0.56f
        binding.clipBadge.visibility = if (content.hasSeasonInfo || content.isClip) VISIBLE else GONE
        // An unfocused clip badge dims to 0.56, while a rating badge stays at 0.8 whether focused
        // or not.
        binding.clipBadge.alpha = if (focused || !content.isClip) 0.8f else 0.56f
        binding.clipBadge.text = if (content.isClip) {
            binding.root.resources.getString(StringResourceIds.video_loading_view_clip)
        } else {
            content.rating
        }
        binding.seasonInfo.visibility = if (content.hasSeasonInfo || content.isClip) VISIBLE else GONE
        // For clips, secondaryText already goes to subTitle in bindTitles, so the season line
        // shows tertiaryText instead.
        binding.seasonInfo.text = if (content.isClip) content.tertiaryText else content.secondaryText
    }

    private fun bindTitles(binding: BaseBinding, content: ContentItem, focused: Boolean) {
        // This condition is the complement of sportsTitle's in bindDuration. A sports or event
        // item shows sportsTitle and any other item shows this title, so exactly one of the two
        // displays content.title.
        binding.title.visibility = if (!content.isSports && !content.isEvent) VISIBLE else GONE
        binding.title.text = content.title
        (binding.title.layoutParams as ConstraintLayout.LayoutParams).topMargin = binding.root.resources.getDimensionPixelSize(
            if (focused && !content.hasSeasonInfo) {
                DimenRes2.title_focused_margin_top
            } else {
                DimenRes2.title_margin_top
            }
        )
        binding.title.textSize = if (focused) 14f else 13f
        binding.title.alpha = if (focused || content.isFeatured) 1f else 0.8f
        // Two lines are allowed when season info or a long title is present, one line otherwise.
        binding.title.maxLines = if (content.hasSeasonInfo || content.hasLongTitle) 2 else 1

        binding.subTitle.text = content.secondaryText
        binding.subTitle.visibility = if (content.isClip || content.isFeatured || content.showsSubtitle || content.isLive) VISIBLE else GONE
        // Focused clips get full opacity, other focused subtitles drop to 0.7, and unfocused
        // subtitles sit at 0.8.
        binding.subTitle.alpha = when {
            focused && content.isClip -> 1.0f
            focused -> 0.7f
            else -> 0.8f
        }
    }

    private fun bindImage(binding: BaseBinding, content: ContentItem, focused: Boolean) {
        (binding.imageView.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = binding.root.resources.getDimensionPixelSize(if (focused) DimenRes2.image_focused_width else DimenRes2.image_width)
            height = binding.root.resources.getDimensionPixelSize(if (focused) DimenRes2.image_focused_height else DimenRes2.image_height)
        }
        // A new fallback drawable is picked on every bind and shows until the image URL loads.
        val placeholder: Drawable = ImageFallbackUtils.randomFallbackDrawable(binding.imageView)
        ImageLoader.loadUrlWithPlaceholder(content.imageUrl, binding.imageView, placeholder, ImageDimension.SMALL)
        // The background image shows only for a featured tile at rest and hides once the tile
        // gains focus.
        binding.bgImageView.visibility = if (content.isFeatured && !focused) VISIBLE else GONE
    }

    private fun bindLabelBadge(binding: BaseBinding, content: ContentItem, focused: Boolean) {
        // The badge needs a non-null label and is suppressed for long titles and for live items. A
        // live item's label goes to liveBadge instead.
        binding.labelBadge.visibility = if (!content.hasLongTitle && content.label != null && !content.isLive) VISIBLE else GONE
        binding.labelBadge.text = content.label
    }

    private fun bindLiveBadge(binding: BaseBinding, content: ContentItem, focused: Boolean) {
        binding.liveBadge.visibility = if (content.isLive) VISIBLE else GONE
        // The live badge reuses content.label, so it shows whatever label the item carries,
        // including null.
        binding.liveBadge.text = content.label
    }

    private fun bindLock(binding: BaseBinding, content: ContentItem, focused: Boolean) {
        binding.lock.visibility = if (content.isLocked) VISIBLE else GONE
    }

    private fun bindProgress(binding: BaseBinding, content: ContentItem, focused: Boolean) {
        (binding.progressBar.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The bar takes the same width and height dimensions as imageView in both states, so
            // it matches the image's footprint.
            width = binding.root.resources.getDimensionPixelSize(if (focused) DimenRes2.image_focused_width else DimenRes2.image_width)
            height = binding.root.resources.getDimensionPixelSize(if (focused) DimenRes2.image_focused_height else DimenRes2.image_height)
        }
        binding.progressBar.visibility = if (content.hasProgress) VISIBLE else GONE
        // The value is scaled by 100 and truncated toward zero, so a progress of 0.456 sets 45.
        binding.progressBar.setProgress((content.progress * 100).toInt())
    }

    private fun bindDuration(binding: BaseBinding, content: ContentItem, focused: Boolean) {
        // Only sports items with a non-null duration show the badge; its text is still written
        // when it is hidden.
        binding.durationBadge.visibility = if (content.duration != null && content.isSports) VISIBLE else GONE
        binding.durationBadge.text = content.duration

        (binding.durationBadge.layoutParams as ConstraintLayout.LayoutParams).apply {
            bottomMargin = binding.root.resources.getDimensionPixelSize(
                if (focused) {
                    DimenRes2.duration_focused_margin_bottom
                } else {
                    DimenRes2.duration_margin_bottom
                }
            )
            marginStart = binding.root.resources.getDimensionPixelSize(
                if (focused) {
                    DimenRes2.duration_focused_margin_start
                } else {
                    DimenRes2.duration_margin_start
                }
            )
        }
        // sportsTitle, secondaryTitle and tertiaryTitle share the sports-or-event condition, so
        // the three lines appear together.
        binding.sportsTitle.visibility = if (content.isSports || content.isEvent) VISIBLE else GONE
        binding.sportsTitle.text = content.title
        binding.sportsTitle.letterSpacing = if (focused) -0.01f else 0f
        binding.sportsTitle.textSize = if (focused) 14f else 13f
        binding.secondaryTitle.visibility = if (content.isSports || content.isEvent) VISIBLE else GONE
        binding.secondaryTitle.text = content.secondaryText
        // The extra spacing is 12sp when focused or 11sp otherwise, converted to pixels: at a
        // scaled density of 2.0, 12sp gives 24px. The line-height multiplier is 0.15.
        binding.secondaryTitle.setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                if (focused) 12f else 11f,
                resources.displayMetrics
            ),
            0.15f
        )
        binding.secondaryTitle.letterSpacing = if (focused) 0.025f else 0.03f
        binding.secondaryTitle.textSize = if (focused) 12f else 11f
        // Events get one line and sports items two.
        binding.secondaryTitle.maxLines = if (content.isEvent) 1 else 2
        binding.secondaryTitle.setTextColor(ContextCompat.getColor(binding.root.context, if (focused) ColorRes2.white70 else ColorRes2.white80))
        binding.tertiaryTitle.visibility = if (content.isSports || content.isEvent) VISIBLE else GONE
        binding.tertiaryTitle.text = content.tertiaryText
        binding.tertiaryTitle.letterSpacing = if (!focused) 0.03f else 0.025f
        binding.tertiaryTitle.textSize = if (!focused) 11f else 12f
        // Focused text uses white70 and unfocused text white80, the same as secondaryTitle.
        binding.tertiaryTitle.setTextColor(ContextCompat.getColor(binding.root.context, if (focused) ColorRes2.white70 else ColorRes2.white80))
    }
}
