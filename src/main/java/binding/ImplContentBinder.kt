package binding

import androidx.core.view.isVisible
import app.images.ImageDimension
import app.images.ImageLoader
import databinding.DynamicLeadContentImplBinding
import sydaro.LeadVideoContent

/**
 * Fills the content views of a video lead. Each binder handles one group of views from the same
 * content, so the order they run in does not matter.
 */
object ImplContentBinder {

  /** The title logo, with the text title standing in when the lead has no logo. */
  fun bindHeadline(binding: DynamicLeadContentImplBinding, content: LeadVideoContent) = binding.apply {
    val hasLogo = content.titleLogoUrl.isNotEmpty()
    headlineImage.isVisible = hasLogo
    if (hasLogo) {
      ImageLoader.loadCentered(content.titleLogoUrl, headlineImage, ImageDimension.SMALL)
    }
    headlineText.isVisible = !hasLogo
    headlineText.text = content.title
  }

  fun bindSubtitle(binding: DynamicLeadContentImplBinding, content: LeadVideoContent) = binding.apply {
    secondaryTitle.text = content.secondaryTitle
    secondaryTitle.isVisible = content.secondaryTitle.isNotEmpty()
    description.text = content.description
  }

  /** Watch progress is a fraction: 0.42 fills 42 of the bar's 100 steps; none hides the bar. */
  fun bindProgress(binding: DynamicLeadContentImplBinding, content: LeadVideoContent) = binding.apply {
    progressBar.isVisible = content.percentViewed > 0
    progressBar.progress = (content.percentViewed * 100).toInt()
  }

  /** The sponsor's logo, or its alt text when there is no logo; never both. */
  fun bindSponsor(binding: DynamicLeadContentImplBinding, content: LeadVideoContent) = binding.apply {
    sponsoredImage.isVisible = content.sponsorLogoUrl.isNotEmpty()
    if (content.sponsorLogoUrl.isNotEmpty()) {
      ImageLoader.loadCentered(content.sponsorLogoUrl, sponsoredImage, ImageDimension.SMALL_MEDIUM)
    }
    sponsoredText.text = content.sponsorLogoAltText
    sponsoredText.isVisible = content.sponsorLogoAltText.isNotEmpty() && content.sponsorLogoUrl.isEmpty()
  }

  /** The video's own title, and its rating as the third line. */
  fun bindTitles(binding: DynamicLeadContentImplBinding, content: LeadVideoContent) = binding.apply {
    title.text = content.videoTitle
    title.isVisible = content.videoTitle.isNotEmpty()
    tertiaryTitle.text = content.rating
    tertiaryTitle.isVisible = content.rating.isNotEmpty()
  }

  /**
   * The tune-in badge gives way to any sponsor information; a playlist shows its playlist badge
   * as the label.
   */
  fun bindBadge(binding: DynamicLeadContentImplBinding, content: LeadVideoContent) = binding.apply {
    tuneInBadgeContainer.isVisible = content.sponsorLogoUrl.isEmpty() && content.sponsorName.isEmpty()
    tuneInText.text = content.tuneInText
    val badge = if (content.isPlaylist) content.playlistBadge else content.labelBadge
    labelBadge.text = badge
    labelBadge.isVisible = badge.isNotEmpty()
  }
}
