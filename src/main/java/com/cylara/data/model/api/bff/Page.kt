package com.cylara.data.model.api.bff

import com.google.gson.annotations.SerializedName
import com.cylara.data.model.api.bff.typeadapters.VideoPlayerDataWrapper
import com.cylara.data.model.api.bff.typeadapters.VideoPlayerSection
import java.io.Serializable

// Page is typically your top level object -- you will get this when you pull a URL on your main web site
// or call up a url through the API
data class Page(
    @SerializedName("data") val data: PageData? = null,
    @SerializedName("pageType") val pageType: PageType? = null,
    @SerializedName("name") val name: String? = null,
    // This seems to exist on some pages but not all
    @SerializedName("featured") val featured: BffSection? = null,
    // I *believe* this is where the main nesting of this structure occurs. For instance,
    // here is where your video, valsaLio, grid sections live
    @SerializedName("sections") val sections: List<BffSection>? = null,
    @SerializedName("analytics") val pageAnalytics: PageAnalytics? = null,
    @SerializedName("metadata") val pageMetaData: PageData? = null,
) : Serializable {
    /**
     * Only matches other Page instances.
     */
    fun canEqual(other: Any?): Boolean = other is Page

    /**
     * Reads data.sections, not the top-level sections list, and returns the first
     * VideoPlayerSection whose player is set. Null when data, its sections, or any such player is
     * missing.
     */
    fun getPlayerSection(): VideoPlayerSection? {
        return this.data?.sections?.filterIsInstance<VideoPlayerSection>()
            ?.firstOrNull { it.data?.player != null }
    }
    /**
     * Null whenever getPlayerSection finds no section with a player.
     */
    fun getVideoComponentData(): VideoPlayerDataWrapper? {
        return getPlayerSection()?.data
    }

    /**
     * Shared key for the all-brands value.
     */
    companion object {
        const val ALL_BRANDS: String = "allBrands"
    }

    // PageQuery represents the most common queries involved with creating a Page object.
    enum class PageQuery(private val query: String) {
        BONANZA("queries/bonanza.query"),
        PAGE("queries/page.query"),
        VIDEOS_SECTION("queries/videosSection.query"),
        FEATURED_SHOWS_SECTION("queries/featuredShowsSection.query"),
        END_CARD("queries/endCard.query"),
        ONBOARDING_BRAND_CATEGORIES("queries/onboardingBrandCategories.query"),
        ONBOARDING_CATEGORY_FAVORITES("queries/onboardingCategoryFavorites.query"),
        PAGINATED_COMPONENT("queries/paginatedComponent.query"),
        BRAND_TITLE_CATEGORIES("queries/brandTitleCategories.query"),
        SCROLL_FROM_SEASON("queries/scrollFromSeason.query"),
        FEATURED_SECTION("queries/featuredSection.query"),
        USER_INTERACTIONS("queries/userInteractions.query");

        override fun toString(): String = query
    }


    //region Page Types
    enum class PageType {
        @SerializedName("PAGE") PAGE,
        @SerializedName("SERIES") SERIES,
        @SerializedName("VIDEO") VIDEO,
        @SerializedName("TITLE") TITLE,
        @SerializedName("TITLE_V2") TITLE_V2,
        /**
         * Has no serialized name, so no JSON value maps to it; Gson leaves pageType null for an
         * unmatched string rather than choosing UNKNOWN.
         */
        UNKNOWN
    }
    //endregion Page Types
}
