/*
 * Fills the sport-video lead tile's views from a BasicTileContent. Public extension binders
 * delegate to private apply functions. The SportVideoBinder object exposes the same four binders
 * as plain functions that take the binding as an argument. Each function sets text and shows or
 * hides views depending on whether a string is empty. The headline binder also loads a logo image
 * and falls back to the title text when loading fails. The four binders touch separate views, so
 * they can be called in any order.
 */
package binding

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.view.isVisible
import databinding.DynamicLeadContentSportVideoBinding as SportVideoBinding
import app.ids4.R
import app.images.ImageDimension
import app.images.ImageLoader
import app.logging.Log2
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.DataSource as DataSource2
import sydaro.BasicTileContent
import com.bumptech.glide.request.target.Target as ImageTarget

private const val BMTAG = "DL-ContentView-SportVideo"

fun SportVideoBinding.bindHeadline(content: BasicTileContent) =
  applyHeadline(content)

fun SportVideoBinding.bindSponsor(content: BasicTileContent) =
  applySponsor(content)

fun SportVideoBinding.bindBadge(content: BasicTileContent) =
  applyBadge(content)

fun SportVideoBinding.bindTitles(content: BasicTileContent) =
  applyTitles(content)

/**
 * Inside content.apply the content is the innermost receiver, so bare names resolve to its fields
 * first. Views whose names clash with those fields are reached through this@applyHeadline.
 */
private fun SportVideoBinding.applyHeadline(content: BasicTileContent) = content.apply {
  Log2.debug(BMTAG, "[bindHeadline] headlineContainer.height: %s", headlineContainer.height)

  // Inside content.apply titleLogoUrl is the content's headline image, so the view is shown only
  // when an image path exists.
  this@applyHeadline.headlineImage.isVisible = titleLogoUrl.length > 0

  // The maximum headline size comes from dimension resources in pixels. It caps the requested
  // image size and sets the width-to-height ratio used when the image is ready.
  val maxWidth = this@applyHeadline.headlineImage.resources.getDimension(R.dimen.dynamic_lead_carousel_headline_width)
  val maxHeight = this@applyHeadline.headlineImage.resources.getDimension(R.dimen.dynamic_lead_carousel_headline_height)
  val options = RequestOptions.overrideOf(maxWidth.toInt(), maxHeight.toInt())
  // Loading finishes asynchronously. Both callbacks return false, so the loader still puts the
  // drawable or error on the view itself.
  ImageLoader.loadWithListener(titleLogoUrl, this@applyHeadline.headlineImage, options, object : RequestListener<Drawable> {
    override fun onLoadFailed(
      e: GlideException?,
      model: Any?,
      target: ImageTarget<Drawable>,
      isFirstResource: Boolean,
    ): Boolean {
      // On failure the title text is shown in place of the missing logo.
      headlineText.isVisible = true
      return false
    }

    override fun onResourceReady(
      resource: Drawable,
      model: Any,
      target: ImageTarget<Drawable>?,
      dataSource: DataSource2,
      isFirstResource: Boolean,
    ): Boolean {
      resource?.let {
        // A drawable wider than the maximum headline width-to-height ratio is centred; a narrower
        // one, e.g. 100/100 = 1.0 against a 300/100 = 3.0 maximum, is pinned to the start edge.
        val ratio = it.minimumWidth.toFloat() / it.minimumHeight
        val maxWidthHeightRatio = maxWidth / maxHeight
        val maxWidthHeightRatio2 = this@applyHeadline.headlineImage.width.toFloat() / this@applyHeadline.headlineImage.height
        Log2.verbose(BMTAG, "[onHeadlineResourceReady] ratio: %s, maxWidthHeightRatio: %s, maxWidthHeightRatio2: %s", ratio, maxWidthHeightRatio, maxWidthHeightRatio2)
        if (ratio < maxWidthHeightRatio) {
          this@applyHeadline.headlineImage.scaleType = ImageView.ScaleType.FIT_START
        } else {
          this@applyHeadline.headlineImage.scaleType = ImageView.ScaleType.FIT_CENTER
        }
      }
      return false
    }
  },
    ImageDimension.SMALL
  )

  // This runs right after the load starts. For a non-empty URL the text stays hidden unless
  // onLoadFailed later shows it.
  headlineText.isVisible = titleLogoUrl.length == 0
  headlineText.text = title
}

/**
 * The image shows whenever a sponsor logo URL exists, and the alt text shows only when there is
 * none. At most one of the two is visible.
 */
private fun SportVideoBinding.applySponsor(content: BasicTileContent) = content.apply {
  sponsoredImage.isVisible = sponsorLogoUrl.isNotEmpty()
  if (sponsorLogoUrl.isNotEmpty()) {
    ImageLoader.loadCentered(sponsorLogoUrl, sponsoredImage, ImageDimension.SMALL_MEDIUM)
  }
  sponsoredText.text = sponsorLogoAltText
  sponsoredText.isVisible = sponsorLogoAltText.isNotEmpty() && sponsorLogoUrl.isEmpty()
}

private fun SportVideoBinding.applyBadge(content: BasicTileContent) = content.apply {
  // The tune-in badge appears only when there is neither a sponsor logo nor a sponsor name.
  tuneInBadgeContainer.isVisible = sponsorLogoUrl.isEmpty() && sponsorName.isEmpty()
  // The this@applyBadge prefix selects the binding's view, because the bare name tuneInText means
  // the content's text inside this block.
  this@applyBadge.tuneInText.text = tuneInText
  this@applyBadge.highlights.text = labelBadge
  this@applyBadge.highlights.isVisible = labelBadge.isNotEmpty()
}

/**
 * Each title view is hidden when its text is empty, so an empty secondaryTitle removes that line
 * from the layout.
 */
private fun SportVideoBinding.applyTitles(content: BasicTileContent) = content.apply {
  this@applyTitles.title.isVisible = title.isNotEmpty()
  this@applyTitles.title.text = title

  this@applyTitles.secondaryTitle.isVisible = secondaryTitle.isNotEmpty()
  this@applyTitles.secondaryTitle.text = secondaryTitle

  this@applyTitles.tertiaryTitle.isVisible = tertiaryTitle.isNotEmpty()
  this@applyTitles.tertiaryTitle.text = tertiaryTitle
}

/** The binders by name, as the content views call them. */
object SportVideoBinder {
  /**
   * Calls the extension binders for callers that hold the binding as a plain argument.
   */
  fun bindHeadline(binding: SportVideoBinding, content: BasicTileContent) = binding.bindHeadline(content)
  fun bindSponsor(binding: SportVideoBinding, content: BasicTileContent) = binding.bindSponsor(content)
  fun bindBadge(binding: SportVideoBinding, content: BasicTileContent) = binding.bindBadge(content)
  fun bindTitles(binding: SportVideoBinding, content: BasicTileContent) = binding.bindTitles(content)
}
