/*
 * Renders one end-card tile for a ContentItem on TV. It has no focused variant, so sizes come from
 * the TvTileBinding layout and fixed dimension resources. Its first setContent call inflates the
 * layout into this view, and each call then runs the bind helpers in a fixed order. Each helper
 * sets visibility and text for its own child views from the content flags. Sports and event items
 * swap the title line for sportsTitle and a description group, while clip or season items show a
 * badge group.
 */
package com.cylara.android.widget.endcard.tv

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.images.ImageDimension
import app.images.ImageLoader
import tilecontent.ContentItem
import tvbinding.TvTileBinding
import app.ids.layout.StringIds
import app.ids.layout.TvDimenRes
import app.device3.ImageFallbackUtils

class EndCardTileContentView : ConstraintLayout {

    /**
     * The layout is inflated on first access by setContent and attached to this view. NONE skips
     * locking, so the binding must only be used from one thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TvTileBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Each helper writes GONE as well as VISIBLE, so rebinding a tile to another item leaves no
     * state from the previous one.
     */
    fun setContent(content: ContentItem) {
        binding.apply {
            bindBrand(this, content)
            bindBackground(this, content)
            bindLabelBadge(this, content)
            bindLock(this, content)
            bindLiveBadge(this, content)
            bindSportsTitles(this, content)
            bindProgress(this, content)
            bindTitleAndSubtitle(this, content)
            bindClipBadge(this, content)
        }
    }

    /**
     * Sports items use the sport margin dimension. getDimension returns a float that toInt
     * truncates, so 12.75px becomes 12. The same dimension pair sets both topMargin and marginEnd.
     */
    private fun bindBrand(binding: TvTileBinding, content: ContentItem) {
        (binding.brandTileContainer.layoutParams as LayoutParams).topMargin = this.binding.root.resources.getDimension(
            if (content.isSports) {
                TvDimenRes.end_card_brand_sport_margin_top
            } else {
                TvDimenRes.end_card_brand_margin_top
            }
        ).toInt()
        (binding.brandTileContainer.layoutParams as LayoutParams).marginEnd = this.binding.root.resources.getDimension(
            if (content.isSports) {
                TvDimenRes.end_card_brand_sport_margin_top
            } else {
                TvDimenRes.end_card_brand_margin_top
            }
        ).toInt()

        binding.brandTileLogo.contentDescription = content.brand.displayName
        ImageLoader.loadUrl(content.brand.logoUrl, binding.brandTileLogo, ImageDimension.VERY_SMALL)
    }

    private fun bindClipBadge(binding: TvTileBinding, content: ContentItem) {
        // One group toggle covers the badge and the season line, which are visible for clips or
        // items with season info.
        binding.clipBadgeGroup.visibility = if (content.isClip || content.hasSeasonInfo) VISIBLE else GONE
        binding.clipBadge.text = if (content.isClip) {
            binding.root.resources.getString(StringIds.video_loading_view_clip)
        } else {
            content.rating
        }
        // Clips show tertiaryText here because their secondaryText goes to subTitle.
        binding.seasonInfo.text = if (content.isClip) content.tertiaryText else content.secondaryText
    }

    private fun bindTitleAndSubtitle(binding: TvTileBinding, content: ContentItem) {
        binding.title.text = content.title
        // Clip subtitles draw at 0.7 alpha and all other subtitles at 0.49.
        binding.subTitle.alpha = if (content.isClip) 0.7f else 0.49f
        binding.subTitle.text = content.secondaryText
        binding.subTitle.visibility =
            if (content.isClip || content.isFeatured || content.showsSubtitle || content.isLive) VISIBLE else GONE
    }

    private fun bindBackground(binding: TvTileBinding, content: ContentItem) {
        // Featured items always show the background here, with no focus check.
        binding.bgImageView.visibility = if (content.isFeatured) VISIBLE else GONE
        val placeholder: Drawable = ImageFallbackUtils.randomFallbackDrawable(binding.imageView)
        ImageLoader.loadUrlWithPlaceholder(content.imageUrl, binding.imageView, placeholder, ImageDimension.SMALL)
    }

    private fun bindLabelBadge(binding: TvTileBinding, content: ContentItem) {
        // A non-null label is required, and long titles and live items suppress the badge; live
        // labels appear in liveBadge instead.
        binding.labelBadge.visibility = if (!content.hasLongTitle && content.label != null && !content.isLive) VISIBLE else GONE
        binding.labelBadge.text = content.label
    }

    private fun bindLiveBadge(binding: TvTileBinding, content: ContentItem) {
        binding.liveBadge.visibility = if (content.isLive) VISIBLE else GONE
        binding.liveBadge.text = content.label
    }

    private fun bindLock(binding: TvTileBinding, content: ContentItem) {
        binding.lock.visibility = if (content.isLocked) VISIBLE else GONE
    }

    private fun bindProgress(binding: TvTileBinding, content: ContentItem) {
        binding.progressBar.visibility = if (content.hasProgress) VISIBLE else GONE
        // The value is scaled by 100 and truncated, so 0.456 becomes 45.
        binding.progressBar.setProgress((content.progress * 100).toInt())
    }

    private fun bindSportsTitles(binding: TvTileBinding, content: ContentItem) {
        // The badge shows only for sports items with a non-null duration, but its text is written
        // in every case.
        binding.durationBadge.visibility = if (content.duration != null && content.isSports) VISIBLE else GONE
        binding.durationBadge.text = content.duration
        binding.sportsTitle.visibility = if (content.isSports || content.isEvent) VISIBLE else GONE
        binding.sportsTitle.text = content.title
        // This group uses the same condition as sportsTitle, so the description appears whenever
        // the sports title does. secondaryTitle and tertiaryTitle get their text regardless of
        // visibility.
        binding.sportDescriptionGroup.visibility = if (content.isSports || content.isEvent) VISIBLE else GONE
        binding.secondaryTitle.text = content.secondaryText
        binding.tertiaryTitle.text = content.tertiaryText
    }
}
