package com.solroria.androidadinsertion.model;

import java.io.Serializable;

/**
 * Immutable snapshot of ad request settings, built only through Builder. Because it is
 * Serializable, every field type must stay serializable; the companions array is stored and
 * returned by reference, so changes made by the caller show through.
 */
public class AdSettings implements Serializable {
    private String nwId;
    private String profileId;
    private String afid;
    private String sfid;
    private String assetId;
    private String csid;
    private String userId;
    private String chrContext;
    private String csidMobile;
    private String csidTablet;
    private String devicesPlatform;
    private String mvpd;
    private String addr;
    private String coordinates;
    private String globalSectionFormat;
    private String userSectionFormat;
    private String baseAdSectionFormat;
    private String adSectionFormatPreroll;
    private String adSectionFormatMidroll;
    private boolean shouldAddPlatformToCsid;
    private String profileIDCMAF;
    private String nielsenDeviceGroup;
    private String nielsenPlatform;
    private String nielsenAppId;
    private String device;
    private String deviceModel;
    private String mode;
    /**
     * Boxed Boolean, so this can be null when a caller passes null to the builder. Callers should
     * not unbox it without a check.
     */
    private Boolean includeCompanions;
    private String[] companions;
    private String flagsLivePreroll;
    private String flagsLiveMidroll;
    private String flagsFERPreroll;
    private String flagsFERMidroll;
    private String flagsVODClipPreroll;
    private String flagsVODClipMidroll;
    private String fwAppBundle;

    /**
     * Gets the "ad section format midroll" for this {@link AdSettings}
     *
     * @return midroll format
     */
    public String getAdSectionFormatMidroll() {
        return adSectionFormatMidroll;
    }

    /**
     * Gets the "ad section format preroll" for this {@link AdSettings}
     *
     * @return preroll format
     */
    public String getAdSectionFormatPreroll() {
        return adSectionFormatPreroll;
    }

    /**
     * Gets the "addr" for this {@link AdSettings}
     *
     * @return addr
     */
    public String getAddr() {
        return addr;
    }

    /**
     * Gets the "afid" for this {@link AdSettings}
     *
     * @return afid
     */
    public String getAfid() {
        return afid;
    }

    /**
     * Gets the "asset ID" for this {@link AdSettings}
     *
     * @return asset ID
     */
    public String getAssetId() {
        return assetId;
    }

    /**
     * Gets the base "ad section format" for this {@link AdSettings}
     *
     * @return base format
     */
    public String getBaseAdSectionFormat() {
        return baseAdSectionFormat;
    }

    /**
     * Gets the "chrContext" for this {@link AdSettings}
     *
     * @return chrContext
     */
    public String getChrContext() {
        return chrContext;
    }

    /**
     * Gets the companions for this {@link AdSettings}
     *
     * @return companions
     */
    public String[] getCompanions() {
        // Returns the stored array itself, not a copy. It is null unless withCompanions was
        // called.
        return companions;
    }

    /**
     * Gets the "coordinates" for this {@link AdSettings}
     *
     * @return coordinates
     */
    public String getCoordinates() {
        return coordinates;
    }

    /**
     * Gets the "csid" for this {@link AdSettings}
     *
     * @return csid
     */
    public String getCsid() {
        return csid;
    }

    /**
     * Gets the "csid mobile" for this {@link AdSettings}
     *
     * @return csid mobile
     */
    public String getCsidMobile() {
        return csidMobile;
    }

    /**
     * Gets the "csid tablet" for this {@link AdSettings}
     *
     * @return csid tablet
     */
    public String getCsidTablet() {
        return csidTablet;
    }

    /**
     * Returns the device for this {@link AdSettings}
     *
     * @return device
     */
    public String getDevice() {
        return device;
    }

    /**
     * Returns the device model for this {@link AdSettings}
     *
     * @return device model
     */
    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * Returns the devices platform for this {@link AdSettings}
     *
     * @return devices platform
     */
    public String getDevicesPlatform() {
        return devicesPlatform;
    }

    /**
     * The six flag getters return null, not "", when the matching builder setter was never called.
     */
    public String getFlagsFERMidroll() {
        return flagsFERMidroll;
    }

    public String getFlagsFERPreroll() {
        return flagsFERPreroll;
    }

    public String getFlagsLiveMidroll() {
        return flagsLiveMidroll;
    }

    public String getFlagsLivePreroll() {
        return flagsLivePreroll;
    }

    public String getFlagsVODClipMidroll() {
        return flagsVODClipMidroll;
    }

    public String getFlagsVODClipPreroll() {
        return flagsVODClipPreroll;
    }

    /**
     * Returns the app bundle for this {@link AdSettings}
     *
     * @return app bundle
     */
    public String getFwAppBundle() {
        return fwAppBundle;
    }

    /**
     * Returns the "global section format" for this {@link AdSettings}
     *
     * @return global section format
     */
    public String getGlobalSectionFormat() {
        return globalSectionFormat;
    }

    /**
     * Returns whether or not to include companion ads in this {@link AdSettings}
     *
     * @return whether or not to include companion ads
     */
    public Boolean getIncludeCompanions() {
        // TRUE by default from the builder. It may be null if null was set explicitly.
        return includeCompanions;
    }

    /**
     * Returns the mode for this {@link AdSettings}
     *
     * @return mode
     */
    public String getMode() {
        return mode;
    }

    /**
     * Returns the MVPD for this {@link AdSettings}
     *
     * @return MVPD
     */
    public String getMvpd() {
        return mvpd;
    }

    public String getNielsenAppId() {
        return nielsenAppId;
    }

    public String getNielsenDeviceGroup() {
        return nielsenDeviceGroup;
    }

    public String getNielsenPlatform() {
        return nielsenPlatform;
    }

    /**
     * Returns the network ID for this {@link AdSettings}
     *
     * @return network ID
     */
    public String getNwId() {
        return nwId;
    }

    /**
     * Returns the profile ID CMAF for this {@link AdSettings}
     *
     * @return profile ID CMAF
     */
    public String getProfileIDCMAF() {
        return profileIDCMAF;
    }

    /**
     * Returns the profile ID for this {@link AdSettings}
     *
     * @return profile ID
     */
    public String getProfileId() {
        return profileId;
    }

    /**
     * Returns the SFID for this {@link AdSettings}
     *
     * @return SFID
     */
    public String getSfid() {
        return sfid;
    }

    /**
     * Returns whether the platform should be added to the CSID for this {@link AdSettings}
     *
     * @return whether platform should be added to the CSID
     */
    public boolean getShouldAddPlatformToCsid() {
        // False unless the builder enabled it.
        return shouldAddPlatformToCsid;
    }

    /**
     * Returns the user ID for this {@link AdSettings}
     *
     * @return user ID
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Gets the user "section format" for this {@link AdSettings}
     *
     * @return user section format
     */
    public String getUserSectionFormat() {
        return userSectionFormat;
    }

    /**
     * All parameters are positional and most are Strings, so the compiler cannot catch two swapped
     * arguments. Keep this list, the field assignments and the call in Builder.build in the same
     * order. For example, userId comes after csidTablet here, while the field declarations put it
     * after csid.
     */
    private AdSettings(String nwId,
                       String profileId,
                       String afid,
                       String sfid,
                       String assetId,
                       String csid,
                       String csidMobile,
                       String csidTablet,
                       String userId,
                       String chrContext,
                       String devicesPlatform,
                       String mvpd,
                       String addr,
                       String coordinates,
                       String globalSectionFormat,
                       String userSectionFormat,
                       String baseAdSectionFormat,
                       String adSectionFormatPreroll,
                       String adSectionFormatMidroll,
                       boolean shouldAddPlatformToCsid,
                       String profileIDCMAF,
                       String nielsenDeviceGroup,
                       String nielsenPlatform,
                       String nielsenAppId,
                       String device,
                       String deviceModel,
                       String mode,
                       Boolean includeCompanions,
                       String[] companions,
                       String flagsLivePreroll,
                       String flagsLiveMidroll,
                       String flagsFERPreroll,
                       String flagsFERMidroll,
                       String flagsVODClipPreroll,
                       String flagsVODClipMidroll,
                       String fwAppBundle) {
        this.nwId = nwId;
        this.profileId = profileId;
        this.afid = afid;
        this.sfid = sfid;
        this.assetId = assetId;
        this.csid = csid;
        this.userId = userId;
        this.chrContext = chrContext;
        this.csidMobile = csidMobile;
        this.csidTablet = csidTablet;
        this.devicesPlatform = devicesPlatform;
        this.mvpd = mvpd;
        this.addr = addr;
        this.coordinates = coordinates;
        this.globalSectionFormat = globalSectionFormat;
        this.userSectionFormat = userSectionFormat;
        this.baseAdSectionFormat = baseAdSectionFormat;
        this.adSectionFormatPreroll = adSectionFormatPreroll;
        this.adSectionFormatMidroll = adSectionFormatMidroll;
        this.shouldAddPlatformToCsid = shouldAddPlatformToCsid;
        this.profileIDCMAF = profileIDCMAF;
        this.nielsenDeviceGroup = nielsenDeviceGroup;
        this.nielsenPlatform = nielsenPlatform;
        this.nielsenAppId = nielsenAppId;
        this.device = device;
        this.deviceModel = deviceModel;
        this.mode = mode;
        this.includeCompanions = includeCompanions;
        this.companions = companions;
        this.flagsLivePreroll = flagsLivePreroll;
        this.flagsLiveMidroll = flagsLiveMidroll;
        this.flagsFERPreroll = flagsFERPreroll;
        this.flagsFERMidroll = flagsFERMidroll;
        this.flagsVODClipPreroll = flagsVODClipPreroll;
        this.flagsVODClipMidroll = flagsVODClipMidroll;
        this.fwAppBundle = fwAppBundle;
    }

    /**
     * Implements the builder pattern to obtain instances of {@link AdSettings}
     */
    public static class Builder {

        /**
         * Most string settings default to "" rather than null, so unset values read as empty text.
         * The exceptions are companions and the six flags, which default to null.
         */
        private String nwId = "";
        private String profileId = "";
        private String profileIDCMAF = "";
        private String afid = "";
        private String sfid = "";
        private String assetId = "";
        private String csid = "";
        private String csidMobile = "";
        private String csidTablet = "";
        private String userId = "";
        private String chrContext = "";
        private String devicesPlatform = "";
        private String mvpd = "";
        private String addr = "";
        private String coordinates = "";
        private String globalSectionFormat = "";
        private String userSectionFormat = "";
        private String baseAdSectionFormat = "";
        private String adSectionFormatPreroll = "";
        private String adSectionFormatMidroll = "";
        private boolean shouldAddPlatformToCsid = false;
        private String nielsenDeviceGroup = "";
        private String nielsenPlatform = "";
        private String nielsenAppId = "";
        private String device = "";
        private String deviceModel = "";
        private String mode = "";
        /**
         * Companions are included unless the caller turns them off.
         */
        private Boolean includeCompanions = Boolean.TRUE;
        private String[] companions;
        private String globalParameters = "";
        private String flagsLivePreroll;
        private String flagsLiveMidroll;
        private String flagsFERPreroll;
        private String flagsFERMidroll;
        private String flagsVODClipPreroll;
        private String flagsVODClipMidroll;
        private String fwAppBundle = "";

        /**
         * A builder made this way starts with an empty network ID and profile ID. build() does not
         * check them, so required IDs are enforced only when withNwId or withProfileId is actually
         * called.
         */
        public Builder() {
        }

        /**
         * Constructs and returns a new instance of {@link AdSettings}
         *
         * @return a new instance of {@link AdSettings}
         */
        public AdSettings build() {
            // No validation happens here; every field, including any empty or null one, is passed
            // straight through. The argument order must match the private AdSettings constructor
            // exactly.
            return new AdSettings(
                    nwId,
                    profileId,
                    afid,
                    sfid,
                    assetId,
                    csid,
                    csidMobile,
                    csidTablet,
                    userId,
                    chrContext,
                    devicesPlatform,
                    mvpd,
                    addr,
                    coordinates,
                    globalSectionFormat,
                    userSectionFormat,
                    baseAdSectionFormat,
                    adSectionFormatPreroll,
                    adSectionFormatMidroll,
                    shouldAddPlatformToCsid,
                    profileIDCMAF,
                    nielsenDeviceGroup,
                    nielsenPlatform,
                    nielsenAppId,
                    device,
                    deviceModel,
                    mode,
                    includeCompanions,
                    companions,
                    flagsLivePreroll,
                    flagsLiveMidroll,
                    flagsFERPreroll,
                    flagsFERMidroll,
                    flagsVODClipPreroll,
                    flagsVODClipMidroll,
                    fwAppBundle
            );
        }

        /**
         * Sets the "ad section format midroll" for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param adSectionFormatMidroll midroll format
         * @return this builder
         */
        public Builder withAdSectionFormatMidroll(String adSectionFormatMidroll) {
            this.adSectionFormatMidroll = adSectionFormatMidroll;
            return this;
        }

        /**
         * Sets the "ad section format preroll" for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param adSectionFormatPreroll preroll format
         * @return this builder
         */
        public Builder withAdSectionFormatPreroll(String adSectionFormatPreroll) {
            this.adSectionFormatPreroll = adSectionFormatPreroll;
            return this;
        }

        /**
         * Sets the "addr" for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param addr addr
         * @return this builder
         */
        public Builder withAddr(String addr) {
            this.addr = addr;
            return this;
        }

        /**
         * Sets the "afid" for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param afid afid
         * @return this builder
         */
        public Builder withAfid(String afid) {
            this.afid = afid;
            return this;
        }

        /**
         * Sets the "asset ID" for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param assetId asset ID
         * @return this builder
         */
        public Builder withAssetId(String assetId) {
            this.assetId = assetId;
            return this;
        }

        /**
         * Sets the base "ad section format" for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param baseAdSectionFormat base format
         * @return this builder
         */
        public Builder withBaseAdSectionFormat(String baseAdSectionFormat) {
            this.baseAdSectionFormat = baseAdSectionFormat;
            return this;
        }

        /**
         * Sets the "chrContext" for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param chrContext chrContext
         * @return this builder
         */
        public Builder withChrContext(String chrContext) {
            this.chrContext = chrContext;
            return this;
        }

        /**
         * Sets the companions for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param companions companions
         * @return this builder
         */
        public Builder withCompanions(String[] companions) {
            // Keeps the caller's array reference, so later edits to that array change the built
            // settings.
            this.companions = companions;
            return this;
        }

        /**
         * Sets the "coordinates" for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param coordinates coordinates
         * @return this builder
         */
        public Builder withCoordinates(String coordinates) {
            this.coordinates = coordinates;
            return this;
        }

        /**
         * Sets the "csid" for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param csid csid
         * @return this builder
         */
        public Builder withCsid(String csid) {
            this.csid = csid;
            return this;
        }

        /**
         * Sets the "csid mobile" for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param csidMobile csid mobile
         * @return this builder
         */
        public Builder withCsidMobile(String csidMobile) {
            this.csidMobile = csidMobile;
            return this;
        }

        /**
         * Sets the "csid tablet" for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param csidTablet csid tablet
         * @return this builder
         */
        public Builder withCsidTablet(String csidTablet) {
            this.csidTablet = csidTablet;
            return this;
        }

        /**
         * Sets the device for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param device device
         * @return this builder
         */
        public Builder withDevice(String device) {
            this.device = device;
            return this;
        }

        /**
         * Sets the device model for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param deviceModel device model
         * @return this builder
         */
        public Builder withDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        /**
         * Sets the devices platform for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param devicesPlatform devices platform
         * @return this builder
         */
        public Builder withDevicesPlatform(String devicesPlatform) {
            this.devicesPlatform = devicesPlatform;
            return this;
        }

        /**
         * Sets the FER midroll flag for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param flagsFERMidroll FER midroll flag
         * @return this builder
         */
        public Builder withFlagsFERMidroll(String flagsFERMidroll) {
            this.flagsFERMidroll = flagsFERMidroll;
            return this;
        }

        /**
         * Sets the FER preroll flag for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param flagsFERPreroll FER preroll flag
         * @return this builder
         */
        public Builder withFlagsFERPreroll(String flagsFERPreroll) {
            this.flagsFERPreroll = flagsFERPreroll;
            return this;
        }

        /**
         * Sets the Live midroll flag for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param flagsLiveMidroll Live midroll flag
         * @return this builder
         */
        public Builder withFlagsLiveMidroll(String flagsLiveMidroll) {
            this.flagsLiveMidroll = flagsLiveMidroll;
            return this;
        }

        /**
         * Sets the Live preroll flag for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param flagsLivePreroll Live preroll flag
         * @return this builder
         */
        public Builder withFlagsLivePreroll(String flagsLivePreroll) {
            this.flagsLivePreroll = flagsLivePreroll;
            return this;
        }

        /**
         * Sets the VOD Clip midroll flag for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param flagsVODClipMidroll VOD Clip midroll flag
         * @return this builder
         */
        public Builder withFlagsVODClipMidroll(String flagsVODClipMidroll) {
            this.flagsVODClipMidroll = flagsVODClipMidroll;
            return this;
        }

        /**
         * Sets the VOD Clip preroll flag for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param flagsVODClipPreroll VOD Clip preroll flag
         * @return this builder
         */
        public Builder withFlagsVODClipPreroll(String flagsVODClipPreroll) {
            this.flagsVODClipPreroll = flagsVODClipPreroll;
            return this;
        }

        /**
         * Sets the app bundle for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param fwAppBundle app bundle
         * @return this builder
         */
        public Builder withFwAppBundle(String fwAppBundle) {
            this.fwAppBundle = fwAppBundle;
            return this;
        }

        /**
         * Sets the "global section format" for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param globalSectionFormat global section format
         * @return this builder
         */
        public Builder withGlobalSectionFormat(String globalSectionFormat) {
            this.globalSectionFormat = globalSectionFormat;
            return this;
        }

        /**
         * Sets whether or not to include companion ads for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param includeCompanions whether or not to include companion ads
         * @return this builder
         */
        public Builder withIncludeCompanions(Boolean includeCompanions) {
            // Passing null is accepted and stored; the TRUE default is lost.
            this.includeCompanions = includeCompanions;
            return this;
        }

        /**
         * Sets the mode for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param mode mode
         * @return this builder
         */
        public Builder withMode(String mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Sets the MVPD for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param mvpd MVPD
         * @return this builder
         */
        public Builder withMvpd(String mvpd) {
            this.mvpd = mvpd;
            return this;
        }

        /**
         * Sets the Nielsen app ID for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param nielsenAppId Nielsen app ID
         * @return this builder
         */
        public Builder withNielsenAppId(String nielsenAppId) {
            this.nielsenAppId = nielsenAppId;
            return this;
        }

        /**
         * Sets the Nielsen device group for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param nielsenDeviceGroup Nielsen device group
         * @return this builder
         */
        public Builder withNielsenDeviceGroup(String nielsenDeviceGroup) {
            this.nielsenDeviceGroup = nielsenDeviceGroup;
            return this;
        }

        /**
         * Sets the Nielsen platform for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param nielsenPlatform Nielsen platform
         * @return this builder
         */
        public Builder withNielsenPlatform(String nielsenPlatform) {
            this.nielsenPlatform = nielsenPlatform;
            return this;
        }

        /**
         * Sets the network ID for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param nwId network ID
         * @return this builder
         */
        public Builder withNwId(String nwId) {
            // Null and empty values are both rejected, so a network ID set through this method is
            // never blank. An empty string raises NullPointerException as well, not
            // IllegalArgumentException.
            if (nwId == null || nwId.isEmpty()) {
                throw new NullPointerException("Network ID must be provided to create ad settings");
            }
            this.nwId = nwId;
            return this;
        }

        /**
         * Sets the profile ID CMAF for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param profileIDCMAF profile ID CMAF
         * @return this builder
         */
        public Builder withProfileIDCMAF(String profileIDCMAF) {
            this.profileIDCMAF = profileIDCMAF;
            return this;
        }

        /**
         * Sets the profile ID for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param profileId profile ID
         * @return this builder
         */
        public Builder withProfileId(String profileId) {
            // Same rule as the network ID: a null or empty profile ID throws NullPointerException,
            // so the stored value is never blank when this method is used.
            if (profileId == null || profileId.isEmpty()) {
                throw new NullPointerException("Profile ID must be provided to create ad settings");
            }
            this.profileId = profileId;
            return this;
        }

        /**
         * Sets the SFID for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param sfid SFID
         * @return this builder
         */
        public Builder withSfid(String sfid) {
            this.sfid = sfid;
            return this;
        }

        /**
         * Sets whether the platform should be added to the CSID for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param shouldAddPlatformToCsid whether platform should be added to the CSID
         * @return this builder
         */
        public Builder withShouldAddPlatformToCsid(boolean shouldAddPlatformToCsid) {
            this.shouldAddPlatformToCsid = shouldAddPlatformToCsid;
            return this;
        }

        /**
         * Sets the user ID for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param userId user ID
         * @return this builder
         */
        public Builder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Sets the user "section format" for this {@link com.solroria.androidadinsertion.model.AdSettings.Builder}
         *
         * @param userSectionFormat user section format
         * @return this builder
         */
        public Builder withUserSectionFormat(String userSectionFormat) {
            this.userSectionFormat = userSectionFormat;
            return this;
        }

        /**
         * Copy constructor for deriving changed settings from an existing instance. It assigns
         * fields directly, so values that would fail withNwId or withProfileId are copied without
         * checks. companions is a shared reference, not a copied array. A null argument throws
         * NullPointerException on the first getter call.
         */
        public Builder (AdSettings previousAdSettings){
            nwId = previousAdSettings.getNwId();
            profileId = previousAdSettings.getProfileId();
            profileIDCMAF = previousAdSettings.getProfileIDCMAF();
            afid = previousAdSettings.getAfid();
            sfid = previousAdSettings.getSfid();
            assetId = previousAdSettings.getAssetId();
            csid = previousAdSettings.getCsid();
            csidMobile = previousAdSettings.getCsidMobile();
            csidTablet = previousAdSettings.getCsidTablet();
            userId = previousAdSettings.getUserId();
            chrContext = previousAdSettings.getChrContext();
            devicesPlatform = previousAdSettings.getDevicesPlatform();
            mvpd = previousAdSettings.getMvpd();
            addr = previousAdSettings.getAddr();
            coordinates = previousAdSettings.getCoordinates();
            globalSectionFormat = previousAdSettings.getGlobalSectionFormat();
            userSectionFormat = previousAdSettings.getUserSectionFormat();
            baseAdSectionFormat = previousAdSettings.getBaseAdSectionFormat();
            adSectionFormatPreroll = previousAdSettings.getAdSectionFormatPreroll();
            adSectionFormatMidroll = previousAdSettings.getAdSectionFormatMidroll();
            shouldAddPlatformToCsid = previousAdSettings.getShouldAddPlatformToCsid();
            nielsenDeviceGroup = previousAdSettings.getNielsenDeviceGroup();
            nielsenPlatform = previousAdSettings.getNielsenPlatform();
            nielsenAppId = previousAdSettings.getNielsenAppId();
            device = previousAdSettings.getDevice();
            deviceModel = previousAdSettings.getDeviceModel();
            mode = previousAdSettings.getMode();
            includeCompanions = previousAdSettings.getIncludeCompanions();
            // Shares the array with the previous settings; change one and the other changes too.
            companions = previousAdSettings.getCompanions();
            flagsLivePreroll = previousAdSettings.getFlagsLivePreroll();
            flagsLiveMidroll = previousAdSettings.getFlagsLiveMidroll();
            flagsFERPreroll = previousAdSettings.getFlagsFERPreroll();
            flagsFERMidroll = previousAdSettings.getFlagsFERMidroll();
            flagsVODClipPreroll = previousAdSettings.getFlagsVODClipPreroll();
            flagsVODClipMidroll = previousAdSettings.getFlagsVODClipMidroll();
            fwAppBundle = previousAdSettings.getFwAppBundle();

        }
    }
}
