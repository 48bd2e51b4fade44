package com.cylara.cpc.core.model

/**
 * A base class that contains player property fields.
 *
 * @property [duplicate] A method to copy current PlayerData object
 * @property [channelId] A string that represents a channel ID.
 * @property [tmsId] A string that represents the TMS ID for EPG.
 * @property [resourceId] A string that represents the resource id of the player content.
 * @property [isLive] A boolean that indicates whether the player content is LIVE or not.
 * @property [mvpd] Object that contains MVPD name and ID
 * @property [rating] A string that represents the rating of the player content.
 * @property [isFullEpisode] A boolean that indicates whether the player content is full episode or not.
 * @property [isClip] A boolean that indicates whether the player content is video clip or not.
 * @property [isMovie] A boolean that indicates whether the player content is a movie or not.
 * @property [eventID] A string that represents the event id of the player content.
 * @property [isNBCProfile] A boolean flag for the profile type of the player content.
 * @property [videoInitiate] A nullable string that represents the video initiate value.
 * @property [contentType] A string that represents the content type of the player content.
 * @property [programmingType] A string that represents the programming type of the player content.
 * @property [adobeResourceId] A string that represents the resource id of the player content for Adobe tracking.
 * @property [options] A hashmap that contains player options.
 * @property [jwtToken] A nullable string that represents the JWT token.
 * @property [externalAdId] A string that represents the external ad ID.
 * @property [prineNixData] An object that holds analytics values of the player content.
 * @property [isLocked] A boolean indicating whether the player content is locked.
 * @property [amazonGenre] Holds the genre of amazon player data
 * @property [geoLocation] holds the geo-location value
 * @property [serviceZip] holds the service-zip value
 */

sealed class PlayerData {
    /**
     * The class is sealed, so every concrete player data type is declared beside it, and a when
     * over PlayerData can cover all cases without an else branch.
     */
    abstract val channelId: String?
    abstract val tmsId: String?
    abstract val resourceId: String?
    abstract val isLive: Boolean
    abstract val mvpd: CpcMVPD?
    abstract val rating: String?
    abstract val isFullEpisode: Boolean
    /**
     * isClip, isMovie and isFullEpisode are separate flags, and nothing here forces exactly one of
     * them to be true.
     */
    abstract val isClip: Boolean
    abstract val isMovie: Boolean
    abstract val eventID: String?
    abstract val isNBCProfile: Boolean
    abstract val videoInitiate: String?
    abstract val contentType: String?
    abstract val programmingType: String?
    abstract val adobeResourceId: String?
    abstract val options: HashMap<String, Any>
    abstract val jwtToken: String?
    abstract val externalAdId: String?
    abstract val prineNixData: PrineNixData?
    abstract val isLocked: Boolean
    abstract val amazonGenre: String?
    abstract val geoLocation: Any?
    abstract val serviceZip: String?

    abstract fun duplicate(): PlayerData
}
