package analytics

import analytics.format.ItemMetadata
import java.io.Serializable

/**
 * What the player's analytics plugin hands to the event dispatcher: an event name and its
 * properties (see [ItemMetadata]).
 */
abstract class AnalyticsMetadata : ItemMetadata() {

  /**
   * The ad's own metadata, sent with every ad start and end event. Creative name and id may be
   * null; the others are empty strings when unknown.
   */
  data class AdMetadata(
    val resellerName: String,
    val mrmResellerId: String,
    val creativeName: String?,
    val mrmCreativeId: String?,
    val creativeDuration: String,
    val thirdPartyTagProvider: String,
    val creativeInstanceStartDate: String,
    val creativeInstanceEndDate: String,
    val mrmCreativeRenditionId: String,
    val adUnit: String,
    val mrmAdUnitId: String,
    val campaignName: String,
    val mrmCampaignId: String,
    val campaignStartDate: String,
    val campaignEndDate: String,
    val placementName: String,
    val mrmPlacementId: String,
    val placementStartDate: String,
    val placementEndDate: String,
    val advertiserName: String,
    val mrmAdvertiserId: String,
    val siteSectionName: String,
    val mrmSiteSectionId: String,
    val siteSectionTag: String
  ) : Serializable {

    /**
     * The metadata as event properties; a null creative name or id is reported as "None".
     */
    fun toProperties(): Map<String, String> = mapOf(
      "Reseller Name" to resellerName,
      "MRM Reseller ID" to mrmResellerId,
      "Creative Name" to (creativeName ?: "None"),
      "MRM Creative ID" to (mrmCreativeId ?: "None"),
      "Creative Duration" to creativeDuration,
      "Third Party Tag Provider" to thirdPartyTagProvider,
      "Creative Instance Start Date" to creativeInstanceStartDate,
      "Creative Instance End Date" to creativeInstanceEndDate,
      "MRM Creative Rendition ID" to mrmCreativeRenditionId,
      "Ad Unit" to adUnit,
      "MRM Ad Unit ID" to mrmAdUnitId,
      "Campaign Name" to campaignName,
      "MRM Campaign ID" to mrmCampaignId,
      "Campaign Start Date" to campaignStartDate,
      "Campaign End Date" to campaignEndDate,
      "Placement Name" to placementName,
      "MRM Placement ID" to mrmPlacementId,
      "Placement Start Date" to placementStartDate,
      "Placement End Date" to placementEndDate,
      "Advertiser Name" to advertiserName,
      "MRM Advertiser ID" to mrmAdvertiserId,
      "Site Section Name" to siteSectionName,
      "MRM Site Section ID" to mrmSiteSectionId,
      "Site Section Tag" to siteSectionTag
    )
  }
}
