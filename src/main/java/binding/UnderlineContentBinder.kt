/*
 * Fills the upcoming or live lead tile's views from a SydaRoUpcomingLive, in the same shape as the
 * sport-video binders. Public extensions delegate to private apply functions, and the
 * UnderlineContentBinder object wraps them for callers that hold the binding. Visibility depends
 * on empty strings and on the isLive flag.
 */
package binding

import android.widget.LinearLayout
import androidx.core.view.isVisible
import databinding.DynamicLeadContentUpcomingLiveBinding as UnderlineBinding
import app.images.ImageDimension
import app.images.ImageLoader
import app.logging.Log2
import sydaro.SydaRoUpcomingLive

private const val ULTAG = "DL-ContentView-UL"

fun UnderlineBinding.bindSubtitle(content: SydaRoUpcomingLive) =
  applySubtitle(content)

fun UnderlineBinding.bindHeadline(content: SydaRoUpcomingLive) =
  applyHeadline(content)

fun UnderlineBinding.bindProgress(content: SydaRoUpcomingLive) =
  applyProgress(content)

fun UnderlineBinding.bindSponsor(content: SydaRoUpcomingLive) =
  applySponsor(content)

fun UnderlineBinding.bindLive(content: SydaRoUpcomingLive) =
  applyLive(content)

private fun UnderlineBinding.applySubtitle(content: SydaRoUpcomingLive) = content.apply {
  this@applySubtitle.secondaryTitle.text = secondaryTitle
  this@applySubtitle.secondaryTitle.isVisible = secondaryTitle.isNotEmpty()

  this@applySubtitle.description.text = description
}

private fun UnderlineBinding.applyHeadline(content: SydaRoUpcomingLive) = content.apply {
  Log2.debug(ULTAG, "[bindHeadline] headlineText.height: %s", headline.height)
  headline.text = title
  headline.textSize = headlineTextSizeFor(title.length)
}

/**
 * A 38-character title falls in 37..39 and gets 30.5. From 40 characters on the size is 25.5.
 * Setting textSize this way uses scaled pixels.
 */
private fun headlineTextSizeFor(textLen: Int) = when(textLen) {
  in 0..36 -> 32f
  in 37..39 -> 30.5f
  else -> 25.5f
}

/**
 * The bar is split into two weighted views. With progress 0.25 the fill gets weight 0.25 and the
 * rest gets 0.75. Both views must have LinearLayout.LayoutParams, or the casts throw.
 */
private fun UnderlineBinding.applyProgress(content: SydaRoUpcomingLive) = content.apply {
  progressBar.isVisible = isLive
  progressBar.contentDescription = progress.toString()
  (progressFill.layoutParams as LinearLayout.LayoutParams).weight = progress
  (progressRest.layoutParams as LinearLayout.LayoutParams).weight = 1f - progress
}

private fun UnderlineBinding.applySponsor(content: SydaRoUpcomingLive) = content.apply {
  sponsoredImage.isVisible = sponsorLogo.isNotEmpty()
  if (sponsorLogo.isNotEmpty()) {
    ImageLoader.loadCentered(sponsorLogo, sponsoredImage, ImageDimension.SMALL_MEDIUM)
  }
  // The alt text appears only when there is no logo, so the image and the text never show
  // together.
  sponsoredText.isVisible = sponsorLogoAltText.isNotEmpty() && sponsorLogo.isEmpty()
  sponsoredText.text = sponsorLogoAltText
}

private fun UnderlineBinding.applyLive(content: SydaRoUpcomingLive) = content.apply {
  tuneInBadgeContainer.isVisible = sponsorLogo.isEmpty() && sponsorName.isEmpty()
  // Live content shows the live badge text, and anything else shows the upcoming tune-in text.
  tuneInText.text = when {
    isLive -> liveBadge
    else -> upcomingTuneIn
  }
  liveIcon.isVisible = isLive
  liveIcon.text = liveBadge
}

/** The binders by name, as the content views call them. */
object UnderlineContentBinder {
  fun bindSubtitle(binding: UnderlineBinding, content: SydaRoUpcomingLive) = binding.bindSubtitle(content)
  fun bindHeadline(binding: UnderlineBinding, content: SydaRoUpcomingLive) = binding.bindHeadline(content)
  fun bindProgress(binding: UnderlineBinding, content: SydaRoUpcomingLive) = binding.bindProgress(content)
  fun bindSponsor(binding: UnderlineBinding, content: SydaRoUpcomingLive) = binding.bindSponsor(content)
  fun bindLive(binding: UnderlineBinding, content: SydaRoUpcomingLive) = binding.bindLive(content)
}
