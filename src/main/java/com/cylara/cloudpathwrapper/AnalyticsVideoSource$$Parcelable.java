/*
 * Lets an AnalyticsVideoSource travel through an Android Parcel by wrapping it for the Parceler
 * library. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and
 * hand off to the static write and read. Those two must stay in lockstep: an int id, then the item
 * type's enum name, then eight strings in one fixed order. An object already handled in the same
 * pass is written as its id alone and read back as that same instance.
 */
package com.cylara.cloudpathwrapper;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AnalyticsVideoSource$$Parcelable implements Parcelable, ParcelWrapper<com.cylara.cloudpathwrapper.AnalyticsVideoSource> {

    /**
     * Held exactly as passed in; getParcel returns this same reference and writeToParcel
     * serializes it.
     */
    private com.cylara.cloudpathwrapper.AnalyticsVideoSource analyticsVideoSource;

    public AnalyticsVideoSource$$Parcelable(com.cylara.cloudpathwrapper.AnalyticsVideoSource analyticsVideoSource) {
        this.analyticsVideoSource = analyticsVideoSource;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only ints and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(analyticsVideoSource, parcel, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public com.cylara.cloudpathwrapper.AnalyticsVideoSource getParcel() {
        return analyticsVideoSource;
    }

    /**
     * Android looks up this static CREATOR to rebuild the wrapper; newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<com.cylara.cloudpathwrapper.AnalyticsVideoSource$$Parcelable> CREATOR = new Parcelable.Creator<com.cylara.cloudpathwrapper.AnalyticsVideoSource$$Parcelable>() {
        @Override
        public com.cylara.cloudpathwrapper.AnalyticsVideoSource$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.cylara.cloudpathwrapper.AnalyticsVideoSource$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.cylara.cloudpathwrapper.AnalyticsVideoSource$$Parcelable[] newArray(int size) {
            return new com.cylara.cloudpathwrapper.AnalyticsVideoSource$$Parcelable[size];
        }
    };

    public static com.cylara.cloudpathwrapper.AnalyticsVideoSource read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection) {
        // The leading int is the id assigned during write; a known id means this object was
        // already read from the same parcel, so the existing instance is returned rather than a
        // copy.
        int id = parcel.readInt();
        if (identityCollection.containsKey(id)) {
            // A reserved id is one whose object is still being built, so meeting it again means
            // the object refers back to itself mid-construction, and reading stops with an
            // exception.
            if (identityCollection.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.cylara.cloudpathwrapper.AnalyticsVideoSource) identityCollection.get(id);
        }
        // Reserve an identity first so that a reference loop is detected while reading
        int reservedId = identityCollection.reserve();
        com.cylara.cloudpathwrapper.AnalyticsVideoSource analyticsVideoSource;
        // The object is created empty and registered under the reserved id before any field is
        // read.
        analyticsVideoSource = new com.cylara.cloudpathwrapper.AnalyticsVideoSource();
        identityCollection.put(reservedId, analyticsVideoSource);
        java.lang.String itemTypeName;
        itemTypeName = parcel.readString();
        // A null name restores a null itemType, but a name matching no ItemType constant makes
        // Enum.valueOf throw IllegalArgumentException.
        analyticsVideoSource.itemType = itemTypeName == null ? null : (com.cylara.cloudpathwrapper.AnalyticsVideoSource.ItemType)java.lang.Enum.valueOf(com.cylara.cloudpathwrapper.AnalyticsVideoSource.ItemType.class, itemTypeName);
        // These reads follow the exact order of the writes in write; reordering one side only
        // would put each string into the wrong field.
        analyticsVideoSource.customShelfTitle = parcel.readString();
        analyticsVideoSource.smartTileTitle = parcel.readString();
        analyticsVideoSource.smartTileScenario = parcel.readString();
        analyticsVideoSource.contentShelfPosition = parcel.readString();
        analyticsVideoSource.smartTileVideoId = parcel.readString();
        analyticsVideoSource.carouselPosition = parcel.readString();
        analyticsVideoSource.contentPosition = parcel.readString();
        analyticsVideoSource.smartTileEpisodeName = parcel.readString();
        // Registering under the parcel's id lets later occurrences of that id resolve to this
        // instance.
        identityCollection.put(id, analyticsVideoSource);
        return analyticsVideoSource;
    }

    public static void write(com.cylara.cloudpathwrapper.AnalyticsVideoSource analyticsVideoSource, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
        // getKey yields -1 for an object not yet written in this pass.
        int id = identityCollection.getKey(analyticsVideoSource);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put assigns a new id and returns it; it is written first so read can register the
            // object under it.
            parcel.writeInt(identityCollection.put(analyticsVideoSource));
            parcel.writeString(analyticsVideoSource.itemType == null ? null : ((java.lang.Enum)analyticsVideoSource.itemType).name());
            parcel.writeString(analyticsVideoSource.customShelfTitle);
            parcel.writeString(analyticsVideoSource.smartTileTitle);
            parcel.writeString(analyticsVideoSource.smartTileScenario);
            parcel.writeString(analyticsVideoSource.contentShelfPosition);
            parcel.writeString(analyticsVideoSource.smartTileVideoId);
            parcel.writeString(analyticsVideoSource.carouselPosition);
            parcel.writeString(analyticsVideoSource.contentPosition);
            parcel.writeString(analyticsVideoSource.smartTileEpisodeName);
        }
    }
}
