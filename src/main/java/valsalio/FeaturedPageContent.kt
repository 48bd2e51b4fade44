/*
 * Adapts the featured hero section of a Page to ShowInfo by reading its fields through null-safe
 * chains. The hero section and its overlay label data are resolved once at construction. Each
 * getter then re-reads from them on every access and returns "" or 0 when any link in the chain is
 * null. The page metadata supplies only the image URL.
 */
package valsalio

import app.auth.ShowInfo
import com.cylara.data.model.api.bff.CtaHeroSection
import com.cylara.data.model.api.bff.DescriptionData
import com.cylara.data.model.api.bff.Page
import com.cylara.data.model.api.bff.hypermedia.HypermediaActions

/**
 * An implementation of ShowInfo that maps the properties of a CtaHeroSection.
 * Mapping:
 * - showId, showSlug, showSynopsis, showContentType: CtaHeroSection.data
 * - showGenre, showNetwork, showAirDate: CtaHeroSection.data.aboutOverlay.data.label.data
 * - showRating: CtaHeroSection.data.sponsorLogoAltText
 */
class FeaturedPageContent(
    private val page: Page
) : ShowInfo {

    /**
     * A null featured value, or one that is not a CtaHeroSection, makes this null, and every
     * getter that reads it returns its fallback.
     */
    private var featuredSection: CtaHeroSection? = page.data?.featured as? CtaHeroSection
    /**
     * Shared by showGenre, showNetwork, showAirDate and showDurationMinutes; it is null if any
     * step of the overlay chain is missing.
     */
    private val titleData: DescriptionData? = featuredSection?.data?.aboutOverlay?.data?.label?.data
    val favoriteInteraction: HypermediaActions? = featuredSection?.data?.favoriteInteraction

    override val showId: String
        get() = featuredSection?.data?.sponsorLogo?.path ?: ""

    override val showTitle: String
        get() = featuredSection?.data?.description ?: ""

    override val showSlug: String
        get() = featuredSection?.data?.heroImage?.path ?: ""

    override val showImageUrl: String
        get() = page.pageMetaData?.shortTitle ?: ""

    /**
     * A null rel gives false here rather than throwing. It is true only for an exact,
     * case-sensitive match on "removeFavoriteSeries".
     */
    override val isShowLive: Boolean
        get() = favoriteInteraction?.defaultLink?.rel.equals("removeFavoriteSeries")

    override val showSynopsis: String
        get() = featuredSection?.data?.title ?: ""

    override val showRating: String
        get() = featuredSection?.data?.sponsorLogoAltText ?: ""

    override val showGenre: String
        get() = titleData?.description ?: ""

    /**
     * optionalTitle is used only when shortTitle is null; an empty shortTitle is still returned.
     */
    override val showNetwork: String
        get() = titleData?.shortTitle ?: titleData?.optionalTitle ?: ""

    override val showAirDate: String
        get() = titleData?.image?.imageUrl ?: ""

    override val showEpisodeCount: Int
        get() = featuredSection?.data?.gradientEnd?.color ?: 0

    override val showCastLine: String
        get() = featuredSection?.data?.secondaryDescription ?: ""

    override val showDirector: String
        get() = featuredSection?.data?.whiteBrandLogo?.path ?: ""

    override val showSeasonCount: Int
        get() = featuredSection?.data?.gradientStart?.color ?: 0

    override val showLanguage: String
        get() = featuredSection?.data?.brandDisplayTitle ?: ""

    override val showDurationMinutes: Int
        get() = titleData?.gradientStart?.color ?: 0

    override val showContentType: String
        get() = featuredSection?.data?.titleLogo?.path ?: ""
}
