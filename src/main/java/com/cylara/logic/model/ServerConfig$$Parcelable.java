/*
 * Converts a ServerConfig to and from an Android Parcel, field by field in one fixed order, and
 * wraps it so it can travel as a Parcelable. CREATOR and writeToParcel are the platform entry
 * points, and each starts a new IdentityCollection before handing off to the static write and read
 * methods. Other parcelers, such as the ServerConfigList one, call write and read directly with a
 * shared collection. write emits an identity key followed by the fields, or only the key if the
 * instance was already written, and read reverses this in the same order. Fields that are not
 * assigned directly go through InjectionUtil reflection by name.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import com.cylara.logic.jsonapi.ResourceAccessors;

/**
 * Holds one ServerConfig for the platform's Parcelable contract; getParcel hands back the same
 * instance after unparceling.
 */
public class ServerConfig$$Parcelable implements Parcelable, ParcelWrapper<ServerConfig> {
    private ServerConfig serverConfig;
    /**
     * Android looks up this static CREATOR to rebuild the wrapper on the receiving side;
     * createFromParcel reads one ServerConfig and wraps it.
     */
    public static final Creator<ServerConfig$$Parcelable> CREATOR = new Creator<ServerConfig$$Parcelable>() {
        @Override
        public ServerConfig$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection for each top-level read means keys from one parcel never
            // resolve against objects from another.
            return new ServerConfig$$Parcelable(ServerConfig$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ServerConfig$$Parcelable[] newArray(int size) {
            // Allocates the array only; its slots stay null until the platform fills them.
            return new ServerConfig$$Parcelable[size];
        }
    };

    /**
     * Stores the reference itself, so later changes to the ServerConfig show up in what
     * writeToParcel emits.
     */
    public ServerConfig$$Parcelable(ServerConfig serverConfig) {
        this.serverConfig = serverConfig;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A top-level write starts its own IdentityCollection, matching the fresh one CREATOR uses
        // when reading.
        write(this.serverConfig, parcel, flags, new IdentityCollection());
    }

    /**
     * Callers that nest this config inside another parcelable pass their own IdentityCollection,
     * so one ServerConfig instance reachable twice is written once. The layout is an int key,
     * then, only the first time the instance is seen, the fields in the order below, then the
     * string list and the four accessor strings.
     */
    public static void write(ServerConfig serverConfig, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an instance not yet in this collection; any other value means it
        // was already written into this parcel, so only its key is repeated and read will return
        // the same object.
        int identity = identityCollection.getKey(serverConfig);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the instance and returns its new key. The key goes first so that read
            // can register the rebuilt object under the same number.
            parcel.writeInt(identityCollection.put(serverConfig));
            // From here the order is the wire format: read consumes the same fields in exactly
            // this sequence. Inserting, removing or reordering a line here needs the same change
            // in read, or every later value lands in the wrong field.
            parcel.writeString(serverConfig.idmRealm);
            parcel.writeString(serverConfig.cpcProdReleaseKey);
            // Fields handled by name through InjectionUtil are the ones this class does not assign
            // directly; renaming such a field in ServerConfig breaks these calls at run time, not
            // at compile time.
            parcel.writeString(InjectionUtil.getField(String.class, ServerConfig.class, serverConfig, "termsOfUseTitle"));
            parcel.writeString(InjectionUtil.getField(String.class, ServerConfig.class, serverConfig, "accessabilityUrlEs"));
            parcel.writeString(serverConfig.about);
            parcel.writeInt(serverConfig.idmPolling);
            // Booleans travel as ints, 1 for true and 0 for false; the reflected value comes back
            // boxed and is unboxed with booleanValue.
            parcel.writeInt(InjectionUtil.getField(boolean.class, ServerConfig.class, serverConfig, "isLaunchDarklyEnabled").booleanValue() ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, ServerConfig.class, serverConfig, "emailPreferences"));
            parcel.writeString(serverConfig.termsConditionsEs);
            parcel.writeString(serverConfig.thirdSuccessLine);
            parcel.writeString(serverConfig.nbcAndroidEndCardRecommendationCollection);
            parcel.writeString(serverConfig.privacyPolicyEs);
            parcel.writeString(serverConfig.idmService);
            parcel.writeInt(serverConfig.isRecommendationShelfEnabled ? 1 : 0);
            parcel.writeInt(serverConfig.videoProgressSaveInterval);
            parcel.writeString(serverConfig.faq);
            parcel.writeString(serverConfig.activationPageText);
            parcel.writeString(serverConfig.leanplumNotificationChannelId);
            parcel.writeInt(InjectionUtil.getField(boolean.class, ServerConfig.class, serverConfig, "isGoogleAuthEnabled").booleanValue() ? 1 : 0);
            parcel.writeString(serverConfig.cpcProdReleaseEviroment);
            parcel.writeString(serverConfig.contactUs);
            parcel.writeString(InjectionUtil.getField(String.class, ServerConfig.class, serverConfig, "accessabilityUrl"));
            parcel.writeString(serverConfig.smartTitleUrl);
            parcel.writeString(InjectionUtil.getField(String.class, ServerConfig.class, serverConfig, "bffBaseUrl"));
            parcel.writeString(serverConfig.feedbackEmailAddressAndroidtv);
            parcel.writeInt(serverConfig.smartTileBFFEnabled ? 1 : 0);
            parcel.writeInt(serverConfig.nbcIdentityEnabled ? 1 : 0);
            parcel.writeString(InjectionUtil.getField(String.class, ServerConfig.class, serverConfig, "scheduleUrl"));
            parcel.writeString(serverConfig.facebookId);
            parcel.writeString(serverConfig.forcedUpdateDescription);
            parcel.writeString(serverConfig.parkApiUrl);
            parcel.writeString(serverConfig.activationUrlEs);
            parcel.writeString(serverConfig.mixpanelToken);
            parcel.writeInt(serverConfig.idmVersion);
            parcel.writeString(serverConfig.faqEs);
            parcel.writeString(serverConfig.adsMetadaServiceBaseUrl);
            parcel.writeString(serverConfig.feedbackEmailAddressFiretv);
            parcel.writeString(serverConfig.activationPageTextEs);
            parcel.writeString(serverConfig.imgPolicy);
            parcel.writeString(serverConfig.mvpdServiceDomain);
            parcel.writeString(InjectionUtil.getField(String.class, ServerConfig.class, serverConfig, "launchDarklyKey"));
            parcel.writeString(serverConfig.forcedUpdateButtonText);
            parcel.writeString(serverConfig.minVersionNumber);
            parcel.writeInt(serverConfig.endcardCountdownTimer);
            parcel.writeString(serverConfig.feedbackEmailAddressAndroid);
            parcel.writeString(serverConfig.activationUrl);
            parcel.writeString(serverConfig.vskId);
            parcel.writeString(serverConfig.doNotSellMyPersonalInfo_es);
            parcel.writeString(serverConfig.recommendationShelfUrl);
            parcel.writeString(serverConfig.nielsenEnabled);
            parcel.writeString(serverConfig.nbcAndroidHomepageCollection);
            parcel.writeString(serverConfig.forcedUpdateHeader);
            parcel.writeString(serverConfig.nbcAndroidTVCollection);
            parcel.writeString(serverConfig.mixpanelGoogleProjectNumber);
            parcel.writeString(serverConfig.idmSelfService);
            parcel.writeString(InjectionUtil.getField(String.class, ServerConfig.class, serverConfig, "launchDarklyUserKey"));
            parcel.writeString(serverConfig.firstSuccessLine);
            parcel.writeString(serverConfig.forcedUpdateButtonDestination);
            parcel.writeString(serverConfig.idmBaseUrl);
            parcel.writeString(serverConfig.imageBaseUrl);
            parcel.writeString(InjectionUtil.getField(String.class, ServerConfig.class, serverConfig, "parkApiBaseUrl"));
            parcel.writeString(serverConfig.liveVideoEnabled);
            parcel.writeInt(serverConfig.leanplumNotificationChannelImportance);
            parcel.writeString(serverConfig.secondSuccessLine);
            // The int field is fetched boxed through reflection and unboxed; read stores it back
            // as an Integer.
            parcel.writeInt(InjectionUtil.getField(int.class, ServerConfig.class, serverConfig, "launchDarklyWaitSeconds").intValue());
            parcel.writeString(InjectionUtil.getField(String.class, ServerConfig.class, serverConfig, "videoViewingPolicyUrl"));
            parcel.writeString(serverConfig.termsConditions);
            parcel.writeString(serverConfig.feedbackEmailAddressFiretablet);
            parcel.writeString(serverConfig.leanplumNotificationChannelName);
            parcel.writeString(serverConfig.privacyPolicy);
            parcel.writeString(serverConfig.mparticleKey);
            parcel.writeString(serverConfig.idmSecret);
            parcel.writeInt(serverConfig.idmTimeout);
            parcel.writeInt(serverConfig.idmDisabled ? 1 : 0);
            parcel.writeString(serverConfig.algolia_search_index);
            parcel.writeString(serverConfig.nbcAuthResetPasswordUrl);
            parcel.writeString(InjectionUtil.getField(String.class, ServerConfig.class, serverConfig, "gardatixKey"));
            parcel.writeString(serverConfig.doNotSellMyPersonalInfo);
            parcel.writeInt(InjectionUtil.getField(boolean.class, ServerConfig.class, serverConfig, "isOneApp").booleanValue() ? 1 : 0);
            parcel.writeInt(serverConfig.isProfilerEnabled ? 1 : 0);
            parcel.writeString(serverConfig.manageMyAccountUrl);
            parcel.writeString(serverConfig.idmBouncer);
            parcel.writeString(serverConfig.liveDenialPromptEnabled);
            parcel.writeString(InjectionUtil.getField(String.class, ServerConfig.class, serverConfig, "videoViewingPolicyUrlEs"));
            // A null list is marked by -1 so read can tell it apart from an empty one, which
            // writes 0 and no strings. For a list of two strings the parcel gets 2 followed by
            // both strings.
            if (ResourceAccessors.getValues(serverConfig) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(ResourceAccessors.getValues(serverConfig).size());
                for (String string : ResourceAccessors.getValues(serverConfig)) {
                    parcel.writeString(string);
                }
            }
            // The four accessor strings close the record; each may be null, which writeString
            // encodes and readString returns as null.
            parcel.writeString(ResourceAccessors.getPrimary(serverConfig));
            parcel.writeString(ResourceAccessors.getSecondary(serverConfig));
            parcel.writeString(ResourceAccessors.getTertiary(serverConfig));
            parcel.writeString(ResourceAccessors.getQuaternary(serverConfig));
        }
    }

    /**
     * Rebuilds one ServerConfig starting at the current parcel position, which must hold a key
     * written by write with the same layout.
     */
    public static ServerConfig read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A known key means this instance was already read. A reserved key means its construction
        // is still in progress, which is treated as a loop and stopped with
        // ParcelerRuntimeException rather than returning a half-built object.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            // This back-reference returns the object built earlier, so references that were shared
            // stay shared after unparceling.
            return (ServerConfig) identityCollection.get(identity);
        }
        // Reserve an identity for the instance while its fields are being read
        int reservation = identityCollection.reserve();
        // The no-arg constructor is used, and the empty object is registered under the reservation
        // before any field is read.
        ServerConfig serverConfig = new ServerConfig();
        identityCollection.put(reservation, serverConfig);
        // Reads mirror write one for one; any difference in order or type between the two methods
        // shifts all remaining values.
        serverConfig.idmRealm = parcel.readString();
        serverConfig.cpcProdReleaseKey = parcel.readString();
        InjectionUtil.setField(ServerConfig.class, serverConfig, "termsOfUseTitle", parcel.readString());
        InjectionUtil.setField(ServerConfig.class, serverConfig, "accessabilityUrlEs", parcel.readString());
        serverConfig.about = parcel.readString();
        serverConfig.idmPolling = parcel.readInt();
        // Any int other than 1 reads as false, so 1 gives true and 0 gives false.
        boolean isLaunchDarklyEnabled = parcel.readInt() == 1;
        InjectionUtil.setField(ServerConfig.class, serverConfig, "isLaunchDarklyEnabled", Boolean.valueOf(isLaunchDarklyEnabled));
        InjectionUtil.setField(ServerConfig.class, serverConfig, "emailPreferences", parcel.readString());
        serverConfig.termsConditionsEs = parcel.readString();
        serverConfig.thirdSuccessLine = parcel.readString();
        serverConfig.nbcAndroidEndCardRecommendationCollection = parcel.readString();
        serverConfig.privacyPolicyEs = parcel.readString();
        serverConfig.idmService = parcel.readString();
        // Directly assigned booleans use the same 1-or-0 decoding as the reflected ones.
        if (parcel.readInt() == 1) {
            serverConfig.isRecommendationShelfEnabled = true;
        } else {
            serverConfig.isRecommendationShelfEnabled = false;
        }
        serverConfig.videoProgressSaveInterval = parcel.readInt();
        serverConfig.faq = parcel.readString();
        serverConfig.activationPageText = parcel.readString();
        serverConfig.leanplumNotificationChannelId = parcel.readString();
        boolean isGoogleAuthEnabled = parcel.readInt() == 1;
        InjectionUtil.setField(ServerConfig.class, serverConfig, "isGoogleAuthEnabled", Boolean.valueOf(isGoogleAuthEnabled));
        serverConfig.cpcProdReleaseEviroment = parcel.readString();
        serverConfig.contactUs = parcel.readString();
        InjectionUtil.setField(ServerConfig.class, serverConfig, "accessabilityUrl", parcel.readString());
        serverConfig.smartTitleUrl = parcel.readString();
        InjectionUtil.setField(ServerConfig.class, serverConfig, "bffBaseUrl", parcel.readString());
        serverConfig.feedbackEmailAddressAndroidtv = parcel.readString();
        if (parcel.readInt() == 1) {
            serverConfig.smartTileBFFEnabled = true;
        } else {
            serverConfig.smartTileBFFEnabled = false;
        }
        if (parcel.readInt() == 1) {
            serverConfig.nbcIdentityEnabled = true;
        } else {
            serverConfig.nbcIdentityEnabled = false;
        }
        InjectionUtil.setField(ServerConfig.class, serverConfig, "scheduleUrl", parcel.readString());
        serverConfig.facebookId = parcel.readString();
        serverConfig.forcedUpdateDescription = parcel.readString();
        serverConfig.parkApiUrl = parcel.readString();
        serverConfig.activationUrlEs = parcel.readString();
        serverConfig.mixpanelToken = parcel.readString();
        serverConfig.idmVersion = parcel.readInt();
        serverConfig.faqEs = parcel.readString();
        serverConfig.adsMetadaServiceBaseUrl = parcel.readString();
        serverConfig.feedbackEmailAddressFiretv = parcel.readString();
        serverConfig.activationPageTextEs = parcel.readString();
        serverConfig.imgPolicy = parcel.readString();
        serverConfig.mvpdServiceDomain = parcel.readString();
        InjectionUtil.setField(ServerConfig.class, serverConfig, "launchDarklyKey", parcel.readString());
        serverConfig.forcedUpdateButtonText = parcel.readString();
        serverConfig.minVersionNumber = parcel.readString();
        serverConfig.endcardCountdownTimer = parcel.readInt();
        serverConfig.feedbackEmailAddressAndroid = parcel.readString();
        serverConfig.activationUrl = parcel.readString();
        serverConfig.vskId = parcel.readString();
        serverConfig.doNotSellMyPersonalInfo_es = parcel.readString();
        serverConfig.recommendationShelfUrl = parcel.readString();
        serverConfig.nielsenEnabled = parcel.readString();
        serverConfig.nbcAndroidHomepageCollection = parcel.readString();
        serverConfig.forcedUpdateHeader = parcel.readString();
        serverConfig.nbcAndroidTVCollection = parcel.readString();
        serverConfig.mixpanelGoogleProjectNumber = parcel.readString();
        serverConfig.idmSelfService = parcel.readString();
        InjectionUtil.setField(ServerConfig.class, serverConfig, "launchDarklyUserKey", parcel.readString());
        serverConfig.firstSuccessLine = parcel.readString();
        serverConfig.forcedUpdateButtonDestination = parcel.readString();
        serverConfig.idmBaseUrl = parcel.readString();
        serverConfig.imageBaseUrl = parcel.readString();
        InjectionUtil.setField(ServerConfig.class, serverConfig, "parkApiBaseUrl", parcel.readString());
        serverConfig.liveVideoEnabled = parcel.readString();
        serverConfig.leanplumNotificationChannelImportance = parcel.readInt();
        serverConfig.secondSuccessLine = parcel.readString();
        // The int is boxed to an Integer because setField takes an object value.
        InjectionUtil.setField(ServerConfig.class, serverConfig, "launchDarklyWaitSeconds", Integer.valueOf(parcel.readInt()));
        InjectionUtil.setField(ServerConfig.class, serverConfig, "videoViewingPolicyUrl", parcel.readString());
        serverConfig.termsConditions = parcel.readString();
        serverConfig.feedbackEmailAddressFiretablet = parcel.readString();
        serverConfig.leanplumNotificationChannelName = parcel.readString();
        serverConfig.privacyPolicy = parcel.readString();
        serverConfig.mparticleKey = parcel.readString();
        serverConfig.idmSecret = parcel.readString();
        serverConfig.idmTimeout = parcel.readInt();
        if (parcel.readInt() == 1) {
            serverConfig.idmDisabled = true;
        } else {
            serverConfig.idmDisabled = false;
        }
        serverConfig.algolia_search_index = parcel.readString();
        serverConfig.nbcAuthResetPasswordUrl = parcel.readString();
        InjectionUtil.setField(ServerConfig.class, serverConfig, "gardatixKey", parcel.readString());
        serverConfig.doNotSellMyPersonalInfo = parcel.readString();
        boolean isOneApp = parcel.readInt() == 1;
        InjectionUtil.setField(ServerConfig.class, serverConfig, "isOneApp", Boolean.valueOf(isOneApp));
        if (parcel.readInt() == 1) {
            serverConfig.isProfilerEnabled = true;
        } else {
            serverConfig.isProfilerEnabled = false;
        }
        serverConfig.manageMyAccountUrl = parcel.readString();
        serverConfig.idmBouncer = parcel.readString();
        serverConfig.liveDenialPromptEnabled = parcel.readString();
        InjectionUtil.setField(ServerConfig.class, serverConfig, "videoViewingPolicyUrlEs", parcel.readString());
        // The list length comes first. -1 yields a null list and no strings, 0 an empty list, and
        // 3 a list filled by exactly three more readString calls.
        int readInt = parcel.readInt();
        ArrayList<String> arrayList = readInt < 0 ? null : new ArrayList<String>(readInt);
        for (int i2 = 0; i2 < readInt; i2++) {
            arrayList.add(parcel.readString());
        }
        ResourceAccessors.setValues(serverConfig, arrayList);
        ResourceAccessors.setPrimary(serverConfig, parcel.readString());
        ResourceAccessors.setSecondary(serverConfig, parcel.readString());
        ResourceAccessors.setTertiary(serverConfig, parcel.readString());
        ResourceAccessors.setQuaternary(serverConfig, parcel.readString());
        // The instance is also registered under the key the writer chose, so a later key pointing
        // at it in the same parcel resolves to this object.
        identityCollection.put(identity, serverConfig);
        return serverConfig;
    }

    @Override
    public int describeContents() {
        // 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public ServerConfig getParcel() {
        // Returns the wrapped instance, which is the one read built when this wrapper came from
        // CREATOR.
        return this.serverConfig;
    }
}
