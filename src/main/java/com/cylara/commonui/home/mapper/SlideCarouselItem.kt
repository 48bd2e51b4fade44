/*
 * Adapts a SlideTile to the carousel's video lead content. Absent text becomes an empty string,
 * absent flags become false and a missing percentViewed becomes 0.
 */
package com.cylara.commonui.home.mapper

import androidx.annotation.VisibleForTesting
import com.cylara.android.widget.sydaro.carousel.common.model.VideoLeadContent
import com.cylara.data.model.api.bff.CTALink
import com.cylara.data.model.api.bff.SlideTile

@VisibleForTesting
internal class SlideCarouselItem(
    private val slide: SlideTile?,
    private val isUserAuthenticated: () -> Boolean
) : VideoLeadContent {
    /**
     * This is a getter because ariaLabel is initialised further down, and a stored copy would read
     * it before assignment.
     */
    override val id: String get() = ariaLabel
    override val title: String = slide?.title ?: ""
    override val titleLogo: String = slide?.titleLogo?.imageUrl ?: ""
    override val secondaryTitle: String = slide?.secondaryTitle ?: ""
    private val ariaLabel: String = slide?.ariaLabel ?: ""
    override val description: String = slide?.description ?: ""
    override val sponsorName: String = slide?.sponsorName ?: ""
    override val sponsorLogo: String = slide?.sponsorLogo?.imageUrl ?: ""
    override val sponsorLogoAltText: String = slide?.sponsorLogoAltText ?: ""
    override val tuneIn: String = slide?.tuneIn ?: ""
    override val labelBadge: String = slide?.labelBadge ?: ""
    /**
     * The match ignores case, so "movie" and "MOVIE" also count. A null programmingType gives
     * false.
     */
    override val isMovie: Boolean = "Movie".equals(slide?.programmingType, ignoreCase = true)
    /**
     * This is false when the slide, its CTA or its link is missing, since null never equals VIDEO.
     */
    override val isVideo: Boolean = slide?.cta?.ctaLink?.destinationType == CTALink.DestinationType.VIDEO
    override val isLive: Boolean = slide?.cta?.ctaLink?.isLive ?: false
    override val isPlaylist: Boolean = slide?.cta?.ctaLink?.isPlaylist ?: false
    override val playlistBadge: String = slide?.playlistBadge ?: ""
    override val videoTitle: String = slide?.videoTitle ?: ""
    override val rating: String = slide?.rating ?: ""
    override val percentViewed: Float = slide?.percentViewed ?: 0f
    /**
     * This is evaluated on every read, so it reflects the callback's current answer: a locked
     * slide reads as unlocked once isUserAuthenticated returns true. The callback is invoked only
     * when the slide is marked locked.
     */
    override val isLocked: Boolean get() = slide?.isLocked == true && !isUserAuthenticated()

    override fun equals(other: Any?): Boolean = isSameAs(other)

    override fun hashCode(): Int = contentHashCode()

    override fun toString(): String = contentToString()
}
