package com.solroria.common.models

/**
 * Settings for the FreeWheel Ad API. These are used to create ad URLs. Optional fields are set to defaults defined in the companion object.
 *
 *  @param[nw]                        The nw value for ad requests
 *  @param[mode]                      The mode value for ad requests
 *  @param[prof]                      The prof value for ad requests
 *  @param[enablePauseAds]            True to enable pause ads
 *  @param[nielsenDeviceGroup]        The Nielsen device group
 *  @param[nielsenPlatform]           The Nielsen platform
 *  @param[nielsenFwApId]             The Nielsen FW APP ID
 *  @param[comscoreDidX]              The Comscore DID X string
 *  @param[comscoreDevice]            The Comscore Device string
 *  @param[comscoreImplType]          The Comscore Impl Type
 *  @param[comscorePlatform]          The Comscore Platform
 *  @param[fwAppBundle]               The Freewheel App Bundle
 *  @param[contentType]               The type of content being played
 *  @param[serverUrl]                 FW server url
 *  @param[nwID]                      FW network id
 *  @param[csid]                      FW cs id
 *  @param[csidMobile]                FW mobile cs id
 *  @param[csidTablet]                FW tablet cs id
 *  @param[afid]                      Advertiser FreeWheel id
 *  @param[sfid]                      Seller FreeWheel id
 *  @param[uuid]                      Device UUID
 *  @param[coordinates]               Device location
 *  @param[deviceType]                Type of device identifier
 *  @param[uoo]                       Universal opt out indicator
 *  @param[did]                       FreeWheel Device identifier
 *  @param[vprn]                      FreeWheel program id
 *  @param[pvrn]                      FreeWheel page view random
 *  @param[addr]                      Device ip address
 *  @param[maxd]                      Maximum duration
 *  @param[mind]                      Minimum duration
 *  @param[cpsq]                      Custom page sequence
 *  @param[videoDuration]             Content duration
 *  @param[assetId]                   CAID asset id used for FreeWheel requests
 *  @param[flagsLivePreroll]          Flags for the preroll ad request when content is live
 *  @param[flagsLiveMidroll]          Flags for the midroll ad request when content is live
 *  @param[flagsFerPreroll]           Flags for the preroll ad request when content is fast-episode-refresh
 *  @param[flagsFerMidroll]           Flags for the midroll ad request when content is fast-episode-refresh
 *  @param[flagsVodClipPreroll]       Flags for the preroll ad request when content is vod or clip
 *  @param[flagsVodClipMidroll]       Flags for the midroll ad request when content is vod or clip
 *  @param[crType]                    Cr type of the ad
 *  @param[chrContext]                Freewheel content area name
 *  @param[prerollSlotId]             Freewheel slot id for preroll
 *  @param[midrollSlotId]             Freewheel slot id for midroll
 *  @param[prerollStartPosition]      Preroll start position (default 0)
 *  @param[prerollTimePosition]       Preroll time position (default 0)
 *  @param[prerollAdUnit]             Preroll adunit (eg, "preroll")
 *  @param[midrollTimePosition]       Midroll time position
 *  @param[midrollAdUnit]             Midroll adunit (eg "midroll")
 *  @param[responseType]              ad response format
 *  @param[vastResponse]              ad response format (vast3)
 *  @param[vmapResponse]              ad response format (vmap1)
 *  @param[tvUserAgent]               User agent string passed to the server
 *  @param[mobileUserAgent]           User agent string passed to the server
 *  @param[tabletUserAgent]           User agent string passed to the server
 *  @param[params]                    Params string
 *  @param[metr]                      METR string used with FreeWheel
 *  @param[bannerSlotType]            SlotType used when creating the BannerSlot object
 *  @param[playerHeight]              Height of the player
 *  @param[playerWidth]               Width of the player
 *  @param[includeCompanions]         When true, companion ads are included
 *  @param[companions]                List of companion ad details (default, no companions)
 *  @param[mobileCompanions]          List of companion ad details (default, no mobile companions)
 *  @param[liveMode]                  mode of the live ad request
 *  @param[vodMode]                   mode of the vod ad request
 *  @param[adSectionFormatPreroll]    ad section format for the preroll ad request
 *  @param[adSectionFormatMidroll]    ad section format for the midroll ad request
 *  @param[globalSectionFormat]       Section format for global ad settings
 *  @param[userSectionFormat]         Section format for user settings
 *  @param[nielsenSectionFormat]      Section format for Nielsen settings
 *  @param[comscoreSectionFormat]     Section format for Comscore settings
 *  @param[baseAdSectionFormat]       Section format for base ad settings
 *  @param[prerollTpcl]               PREROLL template tpcl passed to the server
 *  @param[midrollTpcl]               MIDROLL template tpcl passed to the server
 *  @param[viewTimes]                 Times the ad view event is sent, in seconds
 *  @param[viewInterval]              Interval between ad view events
 */
data class AdSettings(
    var nwID: String = DEFAULT_NW_ID,
    var profileID: String = DEFAULT_PROFILE_ID,
    var profileIDCMAF: String = DEFAULT_PROFILE_ID_CMAF,
    var afid: String = DEFAULT_AFID,
    var sfid: String = DEFAULT_SFID,
    var assetId: String = DEFAULT_ASSET_ID,
    var csid: String = DEFAULT_CSID,
    var csidMobile: String = DEFAULT_CSID_MOBILE,
    var csidTablet: String = DEFAULT_CSID_TABLET,
    var serverUrl: String = DEFAULT_SERVER_URL,
    var globalSectionFormat: String = DEFAULT_GLOBAL_SECTION_FORMAT,
    var userSectionFormat: String = DEFAULT_USER_SECTION_FORMAT,
    var nielsenSectionFormat: String = DEFAULT_NIELSEN_SECTION_FORMAT,
    var comscoreSectionFormat: String = DEFAULT_COMSCORE_SECTION_FORMAT,
    var baseAdSectionFormat: String = DEFAULT_BASE_AD_SECTION_FORMAT,
    var adSectionFormatPreroll: String = DEFAULT_AD_SECTION_FORMAT_PREROLL,
    var adSectionFormatMidroll: String = DEFAULT_AD_SECTION_FORMAT_MIDROLL,
    var flagsLivePreroll: String = DEFAULT_FLAGS_LIVE_PREROLL,
    var flagsLiveMidroll: String = DEFAULT_FLAGS_LIVE_MIDROLL,
    var flagsFerPreroll: String = DEFAULT_FLAGS_FER_PREROLL,
    var flagsFerMidroll: String = DEFAULT_FLAGS_FER_MIDROLL,
    var flagsVodClipPreroll: String = DEFAULT_FLAGS_VOD_CLIP_PREROLL,
    var flagsVodClipMidroll: String = DEFAULT_FLAGS_VOD_CLIP_MIDROLL,
    var pvrn: String = DEFAULT_PVRN,
    var vprn: String = DEFAULT_VPRN,
    var addr: String = DEFAULT_ADDR,
    var coordinates: String = DEFAULT_COORDINATES,
    var uuid: String = DEFAULT_UUID,
    var maxd: String = DEFAULT_MAXD,
    var mind: String = DEFAULT_MIND,
    var cpsq: String = DEFAULT_CPSQ,
    var deviceType: String = DEFAULT_DEVICE_TYPE,
    var uoo: String = DEFAULT_UOO,
    var did: String = DEFAULT_DID,
    var chrContext: String = DEFAULT_CHR_CONTEXT,
    var videoDuration: String = DEFAULT_VIDEO_DURATION,
    var responseType: String = DEFAULT_RESPONSE_TYPE,
    var vastResponse: String = DEFAULT_VAST_RESPONSE,
    var vmapResponse: String = DEFAULT_VMAP_RESPONSE,
    var params: String = DEFAULT_PARAMS,
    var crType: String = DEFAULT_CR_TYPE,
    var metr: String = DEFAULT_METR,
    var prerollSlotId: String = DEFAULT_PREROLL_SLOT_ID,
    var prerollStartPosition: String = DEFAULT_PREROLL_START_POSITION,
    var prerollTpcl: String = DEFAULT_PREROLL_TPCL,
    var ptgt: String = DEFAULT_PTGT,
    var prerollTimePosition: String = DEFAULT_PREROLL_TIME_POSITION,
    var prerollAdUnit: String = DEFAULT_PREROLL_AD_UNIT,
    var midrollSlotId: String = DEFAULT_MIDROLL_SLOT_ID,
    var midrollTimePosition: String = DEFAULT_MIDROLL_TIME_POSITION,
    var midrollAdUnit: String = DEFAULT_MIDROLL_AD_UNIT,
    var midrollTpcl: String = DEFAULT_MIDROLL_TPCL,
    var bannerSlotType: String = DEFAULT_BANNER_SLOT_TYPE,
    var tvUserAgent: String = DEFAULT_TV_USER_AGENT,
    var mobileUserAgent: String = DEFAULT_MOBILE_USER_AGENT,
    var tabletUserAgent: String = DEFAULT_TABLET_USER_AGENT,
    var liveMode: String = DEFAULT_LIVE_MODE,
    var vodMode: String = DEFAULT_VOD_MODE,
    var includeCompanions: Boolean = DEFAULT_INCLUDE_COMPANIONS,
    var companions: List<String> = DEFAULT_COMPANIONS,
    var mobileCompanions: List<String> = DEFAULT_MOBILE_COMPANIONS,
    var playerHeight: String = DEFAULT_PLAYER_HEIGHT,
    var playerWidth: String = DEFAULT_PLAYER_WIDTH,
    var viewTimes: List<Long> = DEFAULT_VIEW_TIMES,
    var viewInterval: Long = DEFAULT_VIEW_INTERVAL,
    var mode: String = DEFAULT_MODE,
    var prof: String = DEFAULT_PROF,
    var nw: String = DEFAULT_NW,
    var enablePauseAds: Boolean = DEFAULT_ENABLE_PAUSE_ADS,
    var nielsenDeviceGroup: String = DEFAULT_NIELSEN_DEVICE_GROUP,
    var nielsenPlatform: String = DEFAULT_NIELSEN_PLATFORM,
    var nielsenFwApId: String = DEFAULT_NIELSEN_FW_APP_ID,
    var comscoreDidX: String = DEFAULT_COMSCORE_DID_X,
    var comscoreImplType: String = DEFAULT_COMSCORE_IMPL_TYPE,
    var comscorePlatform: String = DEFAULT_COMSCORE_PLATFORM,
    var comscoreDevice: String = DEFAULT_COMSCORE_DEVICE,
    var fwAppBundle: String = DEFAULT_FW_APP_BUNDLE,
    var contentType: String = DEFAULT_CONTENT_TYPE) {

    companion object {
        // Defaults or placeholder values
        const val DEFAULT_NW_ID: String = ""
        /**
         * Empty-string defaults mark a field as unset. The merge takes the other instance's value
         * whenever this one is "".
         */
        const val DEFAULT_PROFILE_ID: String = ""
        const val DEFAULT_PROFILE_ID_CMAF: String = ""
        const val DEFAULT_AFID: String = ""
        const val DEFAULT_SFID: String = ""
        const val DEFAULT_ASSET_ID: String = ""
        const val DEFAULT_CSID: String = ""
        const val DEFAULT_CSID_MOBILE: String = ""
        const val DEFAULT_CSID_TABLET: String = ""
        /**
         * Holds no scheme prefix. Unlike the other IDs, it is non-empty by default, so a
         * caller-set URL equal to this exact host path still defers in a merge.
         */
        const val DEFAULT_SERVER_URL: String = "29773.v.fwmrm.net/ad/g/1"
        const val DEFAULT_PVRN: String = ""
        const val DEFAULT_VPRN: String = ""
        const val DEFAULT_ADDR: String = ""
        const val DEFAULT_COORDINATES: String = ""
        const val DEFAULT_UUID: String = ""
        const val DEFAULT_MAXD: String = ""
        const val DEFAULT_MIND: String = ""
        const val DEFAULT_CPSQ: String = ""
        /**
         * Non-empty default, so a merge only takes this instance's deviceType when it differs from
         * "idfa".
         */
        const val DEFAULT_DEVICE_TYPE: String = "idfa"
        const val DEFAULT_UOO: String = ""
        const val DEFAULT_DID: String = ""
        const val DEFAULT_CHR_CONTEXT: String = ""
        /**
         * Kept as a String, as are all the numeric-looking settings here. "600" is the default
         * vdur value and also the merge sentinel for videoDuration.
         */
        const val DEFAULT_VIDEO_DURATION: String = "600"
        /**
         * "vmap" is the default resp value. vastResponse and vmapResponse hold the alternative
         * format strings.
         */
        const val DEFAULT_RESPONSE_TYPE: String = "vmap"
        const val DEFAULT_VAST_RESPONSE: String = "vast3"
        const val DEFAULT_VMAP_RESPONSE: String = "vmap1"
        const val DEFAULT_PARAMS: String = ""
        const val DEFAULT_CR_TYPE: String = "vast3ap"
        /**
         * Kept as a String and sent as the metr value. It is non-empty by default, so it only wins
         * a merge when changed.
         */
        const val DEFAULT_METR: String = "1031"
        const val DEFAULT_PREROLL_SLOT_ID: String = "pre"
        /**
         * The start and time positions both default to "0" as strings. An explicit "0" is
         * therefore treated as unset in a merge.
         */
        const val DEFAULT_PREROLL_START_POSITION: String = "0"
        const val DEFAULT_PREROLL_TPCL: String = ""
        const val DEFAULT_PTGT: String = "a"
        const val DEFAULT_PREROLL_TIME_POSITION: String = "0"
        const val DEFAULT_PREROLL_AD_UNIT: String = "preroll"
        const val DEFAULT_MIDROLL_SLOT_ID: String = "mid"
        /**
         * Empty by default, unlike the preroll position. Midroll time has no default placement.
         */
        const val DEFAULT_MIDROLL_TIME_POSITION: String = ""
        const val DEFAULT_MIDROLL_AD_UNIT: String = "midroll"
        /**
         * Preroll tpcl defaults to "" but midroll to "MIDROLL", so only the midroll template name
         * is sent by default.
         */
        const val DEFAULT_MIDROLL_TPCL: String = "MIDROLL"
        const val DEFAULT_BANNER_SLOT_TYPE: String = "p"
        const val DEFAULT_TV_USER_AGENT: String = ""
        const val DEFAULT_MOBILE_USER_AGENT: String = ""
        const val DEFAULT_TABLET_USER_AGENT: String = ""
        const val DEFAULT_LIVE_MODE: String = "live"
        const val DEFAULT_VOD_MODE: String = "on-demand"
        /**
         * Defaults to false, so in a merge only true on this instance survives.
         */
        const val DEFAULT_INCLUDE_COMPANIONS: Boolean = false
        /**
         * A var, not a const. The merge compares against whatever this holds at call time, so
         * reassigning it changes which companion lists count as "unset". It also changes the
         * constructor default for instances created afterwards.
         */
        var DEFAULT_COMPANIONS: List<String> = emptyList()
        /**
         * A var, like DEFAULT_COMPANIONS. It serves as both a constructor default and a merge
         * sentinel, so reassigning it affects later instances and later merges.
         */
        var DEFAULT_MOBILE_COMPANIONS: List<String> = emptyList()
        /**
         * Height and width default to "0" as strings. An explicit "0" defers to the other settings
         * in a merge.
         */
        const val DEFAULT_PLAYER_HEIGHT = "0"
        const val DEFAULT_PLAYER_WIDTH = "0"
        /**
         * A var list of seconds: 5, 10, 15, 30, 60, 120 and 180. Reassigning it changes both new
         * instances and the merge comparison, which checks contents. An instance holding an equal
         * list defers to the other settings.
         */
        var DEFAULT_VIEW_TIMES: List<Long> = listOf(5L, 10L, 15L, 30L, 60L, 2 * 60L, 3 * 60L)
        /**
         * 5 * 60 = 300 seconds.
         */
        const val DEFAULT_VIEW_INTERVAL: Long = 5 * 60L
        const val DEFAULT_MODE: String = ""
        const val DEFAULT_PROF: String = ""
        const val DEFAULT_NW: String = ""
        /**
         * The only Boolean defaulting to true. In a merge, only an explicit false on this instance
         * survives.
         */
        const val DEFAULT_ENABLE_PAUSE_ADS: Boolean = true
        const val DEFAULT_NIELSEN_DEVICE_GROUP: String = ""
        /**
         * Non-empty platform defaults here and in the Comscore fields mean those fields defer in a
         * merge whenever they hold these exact values.
         */
        const val DEFAULT_NIELSEN_PLATFORM: String = "MBL"
        const val DEFAULT_NIELSEN_FW_APP_ID: String = ""
        const val DEFAULT_COMSCORE_DID_X: String = ""
        const val DEFAULT_COMSCORE_IMPL_TYPE: String = "a"
        const val DEFAULT_COMSCORE_PLATFORM: String = "android"
        const val DEFAULT_COMSCORE_DEVICE: String = ""
        const val DEFAULT_FW_APP_BUNDLE: String = ""
        /**
         * Defaults to "hls". Any other value on this instance wins a merge.
         */
        const val DEFAULT_CONTENT_TYPE: String = "hls"

        // Section format templates and ad request flags
        const val DEFAULT_BASE_AD_SECTION_FORMAT = ";slid={SLID}&slau={SLAU}&tpos={PLAYHEAD}&ptgt={PTGT}"
        /**
         * Appended with a leading "&", so it must follow a section that already holds keys.
         * {IDFA}, {IMPL}, {PLATFORM} and {DEVICE} map to the comscore fields.
         */
        const val DEFAULT_COMSCORE_SECTION_FORMAT = "&comscore_did_x={IDFA}&comscore_impl_type={IMPL}&comscore_platform={PLATFORM}&comscore_device={DEVICE}"
        /**
         * Appended with a leading "&" like the Comscore section. {PLATFORM} appears here as well,
         * so both templates have a placeholder of the same name.
         */
        const val DEFAULT_NIELSEN_SECTION_FORMAT = "&neilsen_device_group={DEVICEGROUP}&nielsen_platform={PLATFORM}&_fw_nielsen_app_id={APPID}"
        /**
         * Starts with ";", so it opens a new section after the global query rather than adding to
         * it. {PARAMS} sits right after the _fw_ae value with no separator. Any params text must
         * bring its own leading "&" to stay a separate key.
         */
        const val DEFAULT_USER_SECTION_FORMAT = ";_fw_h_user_agent={USERAGENT}&_fw_ae={MVPD}{PARAMS}&_fw_vcid2={NWID}:{UUID}&ltlg={COORDINATES}&_fw_player_width={WIDTH}&_fw_player_height={HEIGHT}&_fw_did={DID}&uoo={UOO}"
        /**
         * The query part of the ad URL. It is the only template that starts with "?", so it must
         * come first when the sections are joined. {NWID} fills nw, asnw and ssnw, and it also
         * prefixes prof as "{NWID}:{PROFILEID}". Changing nwID therefore changes all four values.
         */
        const val DEFAULT_GLOBAL_SECTION_FORMAT = "?nw={NWID}&mode={MODE}&resp={RESPONSETYPE}&prof={NWID}:{PROFILEID}&csid={CSID}&caid={ASSETID}&asnw={NWID}&ssnw={NWID}&vdur={DURATION}&pvrn={PVRN}&vprn={VPRN}&flag={FLAG}&metr={METR}&afid={AFID}&sfid={SFID}&vip={ADDR}&vclr={VERSION}"
        /**
         * Empty, so the preroll request adds no extra slot keys by default.
         */
        const val DEFAULT_AD_SECTION_FORMAT_PREROLL = ""
        /**
         * Midroll-only keys. maxd, mind and cpsq all default to "", so by default these keys are
         * sent with empty values.
         */
        const val DEFAULT_AD_SECTION_FORMAT_MIDROLL = "&maxd={MAXD}&mind={MIND}&cpsq={CPSQ}"
        /**
         * The live, FER and VOD/clip defaults are identical. Each preroll/midroll pair differs
         * only in "+vicb" versus "-vicb". Because the merge compares each field with its own
         * constant, changing one of these strings affects only its own content type and slot.
         */
        const val DEFAULT_FLAGS_LIVE_PREROLL = "+qtcb+fbad+vicb+slcb+sltp+amsl+emcr-play-uapl"
        /**
         * Same as the live preroll flags except for "-vicb".
         */
        const val DEFAULT_FLAGS_LIVE_MIDROLL = "+qtcb+fbad-vicb+slcb+sltp+amsl+emcr-play-uapl"
        const val DEFAULT_FLAGS_FER_PREROLL = "+qtcb+fbad+vicb+slcb+sltp+amsl+emcr-play-uapl"
        const val DEFAULT_FLAGS_FER_MIDROLL = "+qtcb+fbad-vicb+slcb+sltp+amsl+emcr-play-uapl"
        const val DEFAULT_FLAGS_VOD_CLIP_PREROLL = "+qtcb+fbad+vicb+slcb+sltp+amsl+emcr-play-uapl"
        const val DEFAULT_FLAGS_VOD_CLIP_MIDROLL = "+qtcb+fbad-vicb+slcb+sltp+amsl+emcr-play-uapl"
    }

    /***
     * Creates a new [AdSettings] instance that takes each field from this instance
     * unless it holds the default value listed in the companion object,
     * in which case the field of [adSettings] is used.
     */
    fun mergeAdSettings(adSettings: AdSettings): AdSettings {
        // Builds a merged copy field by field. This instance wins unless its field still equals
        // the companion default, in which case the argument's field is used. A value set on
        // purpose to its default therefore can't be told apart from an unset one, and the argument
        // overrides it. For example, this.videoDuration = "600" and adSettings.videoDuration =
        // "1200" gives "1200", while this.videoDuration = "900" keeps "900". The same rule covers
        // the Booleans. enablePauseAds defaults to true, so a true here always defers to the
        // argument and only false wins. includeCompanions defaults to false, so only true wins.
        // Lists compare with ==, which checks contents, so any empty list here counts as default.
        // A viewTimes list equal to the default contents also defers. Neither instance is changed,
        // and the list instances are carried over into the result as they are.
        return AdSettings(
            nwID = if (this.nwID != DEFAULT_NW_ID) this.nwID else adSettings.nwID,
            profileID = if (this.profileID != DEFAULT_PROFILE_ID) this.profileID else adSettings.profileID,
            profileIDCMAF = if (this.profileIDCMAF != DEFAULT_PROFILE_ID_CMAF) this.profileIDCMAF else adSettings.profileIDCMAF,
            afid = if (this.afid != DEFAULT_AFID) this.afid else adSettings.afid,
            sfid = if (this.sfid != DEFAULT_SFID) this.sfid else adSettings.sfid,
            assetId = if (this.assetId != DEFAULT_ASSET_ID) this.assetId else adSettings.assetId,
            csid = if (this.csid != DEFAULT_CSID) this.csid else adSettings.csid,
            csidMobile = if (this.csidMobile != DEFAULT_CSID_MOBILE) this.csidMobile else adSettings.csidMobile,
            csidTablet = if (this.csidTablet != DEFAULT_CSID_TABLET) this.csidTablet else adSettings.csidTablet,
            serverUrl = if (this.serverUrl != DEFAULT_SERVER_URL) this.serverUrl else adSettings.serverUrl,
            globalSectionFormat = if (this.globalSectionFormat != DEFAULT_GLOBAL_SECTION_FORMAT) this.globalSectionFormat else adSettings.globalSectionFormat,
            userSectionFormat = if (this.userSectionFormat != DEFAULT_USER_SECTION_FORMAT) this.userSectionFormat else adSettings.userSectionFormat,
            nielsenSectionFormat = if (this.nielsenSectionFormat != DEFAULT_NIELSEN_SECTION_FORMAT) this.nielsenSectionFormat else adSettings.nielsenSectionFormat,
            comscoreSectionFormat = if (this.comscoreSectionFormat != DEFAULT_COMSCORE_SECTION_FORMAT) this.comscoreSectionFormat else adSettings.comscoreSectionFormat,
            baseAdSectionFormat = if (this.baseAdSectionFormat != DEFAULT_BASE_AD_SECTION_FORMAT) this.baseAdSectionFormat else adSettings.baseAdSectionFormat,
            adSectionFormatPreroll = if (this.adSectionFormatPreroll != DEFAULT_AD_SECTION_FORMAT_PREROLL) this.adSectionFormatPreroll else adSettings.adSectionFormatPreroll,
            adSectionFormatMidroll = if (this.adSectionFormatMidroll != DEFAULT_AD_SECTION_FORMAT_MIDROLL) this.adSectionFormatMidroll else adSettings.adSectionFormatMidroll,
            flagsLivePreroll = if (this.flagsLivePreroll != DEFAULT_FLAGS_LIVE_PREROLL) this.flagsLivePreroll else adSettings.flagsLivePreroll,
            flagsLiveMidroll = if (this.flagsLiveMidroll != DEFAULT_FLAGS_LIVE_MIDROLL) this.flagsLiveMidroll else adSettings.flagsLiveMidroll,
            flagsFerPreroll = if (this.flagsFerPreroll != DEFAULT_FLAGS_FER_PREROLL) this.flagsFerPreroll else adSettings.flagsFerPreroll,
            flagsFerMidroll = if (this.flagsFerMidroll != DEFAULT_FLAGS_FER_MIDROLL) this.flagsFerMidroll else adSettings.flagsFerMidroll,
            flagsVodClipPreroll = if (this.flagsVodClipPreroll != DEFAULT_FLAGS_VOD_CLIP_PREROLL) this.flagsVodClipPreroll else adSettings.flagsVodClipPreroll,
            flagsVodClipMidroll = if (this.flagsVodClipMidroll != DEFAULT_FLAGS_VOD_CLIP_MIDROLL) this.flagsVodClipMidroll else adSettings.flagsVodClipMidroll,
            pvrn = if (this.pvrn != DEFAULT_PVRN) this.pvrn else adSettings.pvrn,
            vprn = if (this.vprn != DEFAULT_VPRN) this.vprn else adSettings.vprn,
            addr = if (this.addr != DEFAULT_ADDR) this.addr else adSettings.addr,
            coordinates = if (this.coordinates != DEFAULT_COORDINATES) this.coordinates else adSettings.coordinates,
            uuid = if (this.uuid != DEFAULT_UUID) this.uuid else adSettings.uuid,
            maxd = if (this.maxd != DEFAULT_MAXD) this.maxd else adSettings.maxd,
            mind = if (this.mind != DEFAULT_MIND) this.mind else adSettings.mind,
            cpsq = if (this.cpsq != DEFAULT_CPSQ) this.cpsq else adSettings.cpsq,
            deviceType = if (this.deviceType != DEFAULT_DEVICE_TYPE) this.deviceType else adSettings.deviceType,
            uoo = if (this.uoo != DEFAULT_UOO) this.uoo else adSettings.uoo,
            did = if (this.did != DEFAULT_DID) this.did else adSettings.did,
            chrContext = if (this.chrContext != DEFAULT_CHR_CONTEXT) this.chrContext else adSettings.chrContext,
            videoDuration = if (this.videoDuration != DEFAULT_VIDEO_DURATION) this.videoDuration else adSettings.videoDuration,
            responseType = if (this.responseType != DEFAULT_RESPONSE_TYPE) this.responseType else adSettings.responseType,
            vastResponse = if (this.vastResponse != DEFAULT_VAST_RESPONSE) this.vastResponse else adSettings.vastResponse,
            vmapResponse = if (this.vmapResponse != DEFAULT_VMAP_RESPONSE) this.vmapResponse else adSettings.vmapResponse,
            params = if (this.params != DEFAULT_PARAMS) this.params else adSettings.params,
            crType = if (this.crType != DEFAULT_CR_TYPE) this.crType else adSettings.crType,
            metr = if (this.metr != DEFAULT_METR) this.metr else adSettings.metr,
            prerollSlotId = if (this.prerollSlotId != DEFAULT_PREROLL_SLOT_ID) this.prerollSlotId else adSettings.prerollSlotId,
            prerollStartPosition = if (this.prerollStartPosition != DEFAULT_PREROLL_START_POSITION) this.prerollStartPosition else adSettings.prerollStartPosition,
            prerollTpcl = if (this.prerollTpcl != DEFAULT_PREROLL_TPCL) this.prerollTpcl else adSettings.prerollTpcl,
            ptgt = if (this.ptgt != DEFAULT_PTGT) this.ptgt else adSettings.ptgt,
            prerollTimePosition = if (this.prerollTimePosition != DEFAULT_PREROLL_TIME_POSITION) this.prerollTimePosition else adSettings.prerollTimePosition,
            prerollAdUnit = if (this.prerollAdUnit != DEFAULT_PREROLL_AD_UNIT) this.prerollAdUnit else adSettings.prerollAdUnit,
            midrollSlotId = if (this.midrollSlotId != DEFAULT_MIDROLL_SLOT_ID) this.midrollSlotId else adSettings.midrollSlotId,
            midrollTimePosition = if (this.midrollTimePosition != DEFAULT_MIDROLL_TIME_POSITION) this.midrollTimePosition else adSettings.midrollTimePosition,
            midrollAdUnit = if (this.midrollAdUnit != DEFAULT_MIDROLL_AD_UNIT) this.midrollAdUnit else adSettings.midrollAdUnit,
            midrollTpcl = if (this.midrollTpcl != DEFAULT_MIDROLL_TPCL) this.midrollTpcl else adSettings.midrollTpcl,
            bannerSlotType = if (this.bannerSlotType != DEFAULT_BANNER_SLOT_TYPE) this.bannerSlotType else adSettings.bannerSlotType,
            tvUserAgent = if (this.tvUserAgent != DEFAULT_TV_USER_AGENT) this.tvUserAgent else adSettings.tvUserAgent,
            mobileUserAgent = if (this.mobileUserAgent != DEFAULT_MOBILE_USER_AGENT) this.mobileUserAgent else adSettings.mobileUserAgent,
            tabletUserAgent = if (this.tabletUserAgent != DEFAULT_TABLET_USER_AGENT) this.tabletUserAgent else adSettings.tabletUserAgent,
            liveMode = if (this.liveMode != DEFAULT_LIVE_MODE) this.liveMode else adSettings.liveMode,
            vodMode = if (this.vodMode != DEFAULT_VOD_MODE) this.vodMode else adSettings.vodMode,
            includeCompanions = if (this.includeCompanions != DEFAULT_INCLUDE_COMPANIONS) this.includeCompanions else adSettings.includeCompanions,
            companions = if (this.companions != DEFAULT_COMPANIONS) this.companions else adSettings.companions,
            mobileCompanions = if (this.mobileCompanions != DEFAULT_MOBILE_COMPANIONS) this.mobileCompanions else adSettings.mobileCompanions,
            playerHeight = if (this.playerHeight != DEFAULT_PLAYER_HEIGHT) this.playerHeight else adSettings.playerHeight,
            playerWidth = if (this.playerWidth != DEFAULT_PLAYER_WIDTH) this.playerWidth else adSettings.playerWidth,
            viewTimes = if (this.viewTimes != DEFAULT_VIEW_TIMES) this.viewTimes else adSettings.viewTimes,
            viewInterval = if (this.viewInterval != DEFAULT_VIEW_INTERVAL) this.viewInterval else adSettings.viewInterval,
            mode = if (this.mode != DEFAULT_MODE) this.mode else adSettings.mode,
            prof = if (this.prof != DEFAULT_PROF) this.prof else adSettings.prof,
            nw = if (this.nw != DEFAULT_NW) this.nw else adSettings.nw,
            enablePauseAds = if (this.enablePauseAds != DEFAULT_ENABLE_PAUSE_ADS) this.enablePauseAds else adSettings.enablePauseAds,
            nielsenDeviceGroup = if (this.nielsenDeviceGroup != DEFAULT_NIELSEN_DEVICE_GROUP) this.nielsenDeviceGroup else adSettings.nielsenDeviceGroup,
            nielsenPlatform = if (this.nielsenPlatform != DEFAULT_NIELSEN_PLATFORM) this.nielsenPlatform else adSettings.nielsenPlatform,
            nielsenFwApId = if (this.nielsenFwApId != DEFAULT_NIELSEN_FW_APP_ID) this.nielsenFwApId else adSettings.nielsenFwApId,
            comscoreDidX = if (this.comscoreDidX != DEFAULT_COMSCORE_DID_X) this.comscoreDidX else adSettings.comscoreDidX,
            comscoreImplType = if (this.comscoreImplType != DEFAULT_COMSCORE_IMPL_TYPE) this.comscoreImplType else adSettings.comscoreImplType,
            comscorePlatform = if (this.comscorePlatform != DEFAULT_COMSCORE_PLATFORM) this.comscorePlatform else adSettings.comscorePlatform,
            comscoreDevice = if (this.comscoreDevice != DEFAULT_COMSCORE_DEVICE) this.comscoreDevice else adSettings.comscoreDevice,
            fwAppBundle = if (this.fwAppBundle != DEFAULT_FW_APP_BUNDLE) this.fwAppBundle else adSettings.fwAppBundle,
            contentType = if (this.contentType != DEFAULT_CONTENT_TYPE) this.contentType else adSettings.contentType
        )
    }
}
