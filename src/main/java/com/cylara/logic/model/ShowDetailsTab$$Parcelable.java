/*
 * Wraps a ShowDetailsTab so it can travel in an Android Parcel. write flattens the tab's fields in
 * a fixed order, and read rebuilds a tab by reading them back in that same order. Each call to
 * writeToParcel or CREATOR starts a fresh IdentityCollection. That collection is passed down to
 * the Season, Color, Show and Video writers and readers, so an object met twice within one parcel
 * is written once and referred to later by its key. Lists go out as a count followed by their
 * elements, with -1 marking null, and booleans go out as 1 or 0.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylara.logic.jsonapi.ResourceAccessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ShowDetailsTab$$Parcelable implements Parcelable, ParcelWrapper<ShowDetailsTab> {

    private ShowDetailsTab showDetailsTab;

    /**
     * Android uses this to unwrap the tab. Reading starts with a new, empty identity map, so keys
     * from other parcels never apply.
     */
    public static final Parcelable.Creator<ShowDetailsTab$$Parcelable> CREATOR = new Parcelable.Creator<ShowDetailsTab$$Parcelable>() {
        @Override
        public ShowDetailsTab$$Parcelable createFromParcel(Parcel parcel) {
            return new ShowDetailsTab$$Parcelable(ShowDetailsTab$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ShowDetailsTab$$Parcelable[] newArray(int size) {
            return new ShowDetailsTab$$Parcelable[size];
        }
    };

    public ShowDetailsTab$$Parcelable(ShowDetailsTab tab) {
        showDetailsTab = tab;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(showDetailsTab, parcel, flags, new IdentityCollection());
    }

    /**
     * If the tab was already written in this parcel, only its key goes out; otherwise a new key is
     * written, followed by every field. The field order here is the wire format: read consumes
     * exactly the same sequence, so adding, removing or reordering a write without the matching
     * change in read shifts every later value.
     */
    public static void write(ShowDetailsTab tab, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(tab);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(tab));
            // Null and empty lists differ on the wire: null writes -1 and an empty list writes 0.
            // For example, two seasons write 2 followed by two Season records.
            if (tab.seasons == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(tab.seasons.size());
                Iterator<Season> seasonIterator = tab.seasons.iterator();
                while (seasonIterator.hasNext()) {
                    Season$$Parcelable.write(seasonIterator.next(), parcel, flags, identityMap);
                }
            }
            Color$$Parcelable.write(tab.colour, parcel, flags, identityMap);
            // Booleans become ints, 1 for true and 0 for false; read treats only 1 as true.
            parcel.writeInt(tab.isLoadingData ? 1 : 0);
            parcel.writeInt(tab.isLoadingFinished ? 1 : 0);
            Show$$Parcelable.write(tab.show, parcel, flags, identityMap);
            if (tab.videos == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(tab.videos.size());
                Iterator<Video> videoIterator = tab.videos.iterator();
                while (videoIterator.hasNext()) {
                    Video$$Parcelable.write(videoIterator.next(), parcel, flags, identityMap);
                }
            }
            parcel.writeString(tab.seasonNumber);
            parcel.writeInt(tab.isVisible ? 1 : 0);
            parcel.writeString(tab.synopsis);
            parcel.writeInt(tab.slidingTabHeight);
            parcel.writeString(tab.title);
            parcel.writeInt(tab.isSeasonFilterVisible ? 1 : 0);
            // The fields inherited from Resource are reached through ResourceAccessor rather than
            // directly, and they are written last, after every ShowDetailsTab field.
            if (ResourceAccessor.getFrontends(tab) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(ResourceAccessor.getFrontends(tab).size());
                Iterator<String> frontendIterator = ResourceAccessor.getFrontends(tab).iterator();
                while (frontendIterator.hasNext()) {
                    parcel.writeString(frontendIterator.next());
                }
            }
            parcel.writeString(ResourceAccessor.getAdded(tab));
            parcel.writeString(ResourceAccessor.getEntityType(tab));
            parcel.writeString(ResourceAccessor.getId(tab));
            parcel.writeString(ResourceAccessor.getType(tab));
        }
    }

    /**
     * For a key already seen in this parcel, this returns the instance built earlier, so shared
     * references stay shared after reading.
     */
    public static ShowDetailsTab read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled means the object is still being built
            // further up the call stack, so reading cannot hand it out and fails instead.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ShowDetailsTab) identityMap.get(identity);
        }
        // The new tab is registered under a reserved key before any nested record is read. A
        // Season, Show or Video that refers back to this tab then resolves to this same instance
        // instead of being read again.
        int key = identityMap.reserve();
        ShowDetailsTab tab = new ShowDetailsTab();
        identityMap.put(key, tab);
        int seasonCount = parcel.readInt();
        List<Season> seasons;
        // Any negative count, not just -1, reads as null.
        if (seasonCount < 0) {
            seasons = null;
        } else {
            seasons = new ArrayList<>(seasonCount);
            for (int i = 0; i < seasonCount; i++) {
                seasons.add(Season$$Parcelable.read(parcel, identityMap));
            }
        }
        tab.seasons = seasons;
        tab.colour = Color$$Parcelable.read(parcel, identityMap);
        // Any stored value other than 1 reads as false.
        tab.isLoadingData = parcel.readInt() == 1;
        tab.isLoadingFinished = parcel.readInt() == 1;
        tab.show = Show$$Parcelable.read(parcel, identityMap);
        int videoCount = parcel.readInt();
        List<Video> videos;
        if (videoCount < 0) {
            videos = null;
        } else {
            videos = new ArrayList<>(videoCount);
            for (int i = 0; i < videoCount; i++) {
                videos.add(Video$$Parcelable.read(parcel, identityMap));
            }
        }
        tab.videos = videos;
        tab.seasonNumber = parcel.readString();
        tab.isVisible = parcel.readInt() == 1;
        tab.synopsis = parcel.readString();
        tab.slidingTabHeight = parcel.readInt();
        tab.title = parcel.readString();
        tab.isSeasonFilterVisible = parcel.readInt() == 1;
        int frontendCount = parcel.readInt();
        List<String> frontends;
        if (frontendCount < 0) {
            frontends = null;
        } else {
            frontends = new ArrayList<String>(frontendCount);
            for (int i = 0; i < frontendCount; i++) {
                String item;
                item = parcel.readString();
                frontends.add(item);
            }
        }
        ResourceAccessor.setFrontends(tab, frontends);
        ResourceAccessor.setAdded(tab, parcel.readString());
        ResourceAccessor.setEntityType(tab, parcel.readString());
        ResourceAccessor.setId(tab, parcel.readString());
        ResourceAccessor.setType(tab, parcel.readString());
        // The finished tab is also stored under the key that was read from the parcel, so later
        // references by that key find it.
        identityMap.put(identity, tab);
        return tab;
    }

    @Override
    public ShowDetailsTab getParcel() {
        return showDetailsTab;
    }
}
