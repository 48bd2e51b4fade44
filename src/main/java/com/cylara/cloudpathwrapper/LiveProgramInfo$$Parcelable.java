/*
 * Serializes a LiveProgramInfo to and from an Android Parcel through the Parceler library's
 * wrapper contract. On write, each instance is tagged with an integer identity from an
 * IdentityCollection. On read, the same identities let an already rebuilt object be returned, so
 * each instance is written once per parcel. Reads and writes go field by field in one fixed order.
 */
package com.cylara.cloudpathwrapper;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings({"unchecked", "deprecation"})
public class LiveProgramInfo$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.cloudpathwrapper.LiveProgramInfo>
{

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<LiveProgramInfo$$Parcelable> CREATOR = new Parcelable.Creator<LiveProgramInfo$$Parcelable>() {


        @Override
        public LiveProgramInfo$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection per parcel means identities are shared only within this
            // one read.
            return new LiveProgramInfo$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LiveProgramInfo$$Parcelable[] newArray(int size) {
            return new LiveProgramInfo$$Parcelable[size] ;
        }

    };
    private com.cylara.cloudpathwrapper.LiveProgramInfo liveProgramInfo;

    public LiveProgramInfo$$Parcelable(com.cylara.cloudpathwrapper.LiveProgramInfo liveProgramInfo) {
        this.liveProgramInfo = liveProgramInfo;
    }

    @SuppressWarnings("ConstantConditions")
    public static com.cylara.cloudpathwrapper.LiveProgramInfo read(Parcel parcel, IdentityCollection identityMap) {
        // The identity was written by write(). If it is already mapped, this object was read
        // earlier from the same parcel and is returned without reading any fields again.
        int identity = parcel .readInt();
        com.cylara.cloudpathwrapper.LiveProgramInfo info;
        if (identityMap.containsKey(identity)) {
            // A key that is still reserved means that object is only partly built, which signals a
            // reference loop, so reading stops with an exception instead of returning a half-built
            // instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.cylara.cloudpathwrapper.LiveProgramInfo) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        info = new com.cylara.cloudpathwrapper.LiveProgramInfo();
        identityMap .put(reservation, info);
        // Field order and types must match write() exactly: 14 strings, the long assetLengthInMs,
        // then 5 more strings. A mismatch shifts every later field.
        info .episodeTitle = parcel .readString();
        info .roviGenres = parcel .readString();
        info .show = parcel .readString();
        info .entitlement = parcel .readString();
        info .seasonNumber = parcel .readString();
        info .liveCTAUrl = parcel .readString();
        info .dayPart = parcel .readString();
        info .title = parcel .readString();
        info .episodeNumber = parcel .readString();
        info .callSign = parcel .readString();
        info .machineName = parcel .readString();
        info .logoUrl = parcel .readString();
        info .v4ID = parcel .readString();
        info .externalAdId = parcel .readString();
        info .assetLengthInMs = parcel .readLong();
        info .shelfMachineName = parcel .readString();
        info .season = parcel .readString();
        info .id = parcel .readString();
        info .tvRating = parcel .readString();
        info .channelId = parcel .readString();
        // Maps the identity read from the parcel to this instance, so later references to it
        // resolve to the same object.
        identityMap .put(identity, info);
        return info;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a new IdentityCollection, matching the fresh one created in
        // createFromParcel.
        write(liveProgramInfo, parcel, flags, new IdentityCollection());
    }

    @SuppressWarnings("ConstantConditions")
    public static void write(com.cylara.cloudpathwrapper.LiveProgramInfo info, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap .getKey(info);
        // getKey returns -1 for an instance not yet written. For example, writing the same info
        // twice with one collection emits its key, 19 strings and 1 long the first time, and only
        // the key the second time.
        if (identity != (-1)) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(info));
            parcel .writeString(info .episodeTitle);
            parcel .writeString(info .roviGenres);
            parcel .writeString(info .show);
            parcel .writeString(info .entitlement);
            parcel .writeString(info .seasonNumber);
            parcel .writeString(info .liveCTAUrl);
            parcel .writeString(info .dayPart);
            parcel .writeString(info .title);
            parcel .writeString(info .episodeNumber);
            parcel .writeString(info .callSign);
            parcel .writeString(info .machineName);
            parcel .writeString(info .logoUrl);
            parcel .writeString(info .v4ID);
            parcel .writeString(info .externalAdId);
            parcel .writeLong(info .assetLengthInMs);
            parcel .writeString(info .shelfMachineName);
            parcel .writeString(info .season);
            parcel .writeString(info .id);
            parcel .writeString(info .tvRating);
            parcel .writeString(info .channelId);
        }
    }

    @Override
    public com.cylara.cloudpathwrapper.LiveProgramInfo getParcel() {
        return liveProgramInfo;
    }

}
