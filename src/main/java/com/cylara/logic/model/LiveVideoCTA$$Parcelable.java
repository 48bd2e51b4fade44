/*
 * Writes a LiveVideoCTA into an Android Parcel and rebuilds it from one. Its store link is handed
 * to LiveVideoCTAStoreLink$$Parcelable with the same IdentityCollection, so a link shared with
 * other objects is written once. read must follow write's order: identity, text, visibility flag,
 * logo URL, store link, frontends, then the four Resource strings. The context field is not
 * written, so a rebuilt instance has none until setContext is called.
 */
package com.cylara.logic.model;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class LiveVideoCTA$$Parcelable implements Parcelable, ParcelWrapper<LiveVideoCTA> {

    /**
     * The wrapped LiveVideoCTA, set by the constructor or by CREATOR and handed back by getParcel.
     */
    private LiveVideoCTA liveVideoCTA;

    public LiveVideoCTA$$Parcelable(LiveVideoCTA liveVideoCTA) {
        this.liveVideoCTA = liveVideoCTA;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(liveVideoCTA, parcel, flags, new IdentityCollection());
    }

    public static void write(LiveVideoCTA liveVideoCTA, android.os.Parcel parcel, int flags, IdentityCollection parcelContext) {
        // getKey gives -1 for an unseen instance; any other value means it was already written in
        // this pass, so only its key goes out.
        int identity = parcelContext.getKey(liveVideoCTA);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(parcelContext.put(liveVideoCTA));
            parcel.writeString(liveVideoCTA.text);
            // The boolean is written as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(liveVideoCTA.isVisible ? 1 : 0);
            parcel.writeString(liveVideoCTA.logoUrl);
            // The store link is written inline with the shared collection, so its fields sit
            // between the logo URL and the frontends count.
            com.cylara.logic.model.LiveVideoCTAStoreLink$$Parcelable.write(liveVideoCTA.storeLink, parcel, flags, parcelContext);
            // A null frontends list is written as count -1 and an empty one as 0.
            if (com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(liveVideoCTA) == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(liveVideoCTA).size());
                for (String frontend : com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(liveVideoCTA)) {
                    parcel.writeString(frontend);
                }
            }
            parcel.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getAdded(liveVideoCTA));
            parcel.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getEntityType(liveVideoCTA));
            parcel.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getId(liveVideoCTA));
            parcel.writeString(com.cylara.logic.jsonapi.ResourceAccessor.getType(liveVideoCTA));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public LiveVideoCTA getParcel() {
        return liveVideoCTA;
    }

    public static final Parcelable.Creator<LiveVideoCTA$$Parcelable> CREATOR = new Parcelable.Creator<LiveVideoCTA$$Parcelable>() {
        @Override
        public LiveVideoCTA$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level read starts its own IdentityCollection, matching the fresh one
            // writeToParcel uses.
            return new LiveVideoCTA$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public LiveVideoCTA$$Parcelable[] newArray(int size) {
            return new LiveVideoCTA$$Parcelable[size];
        }
    };

    public static LiveVideoCTA read(android.os.Parcel parcel, IdentityCollection parcelContext) {
        int identity = parcel.readInt();
        // A known identity is a back-reference with no fields after it, so the earlier instance is
        // returned.
        if (parcelContext.containsKey(identity)) {
            // A reserved identity is an instance still being built higher up, so it cannot be
            // returned and reading stops.
            if (parcelContext.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (LiveVideoCTA) parcelContext.get(identity);
        }
        // The instance is stored in a reserved slot before the nested store link is read with the
        // same collection.
        int reservation = parcelContext.reserve();
        LiveVideoCTA liveVideoCTA = new LiveVideoCTA();
        parcelContext.put(reservation, liveVideoCTA);
        liveVideoCTA.text = parcel.readString();
        liveVideoCTA.isVisible = parcel.readInt() == 1;
        liveVideoCTA.logoUrl = parcel.readString();
        liveVideoCTA.storeLink = com.cylara.logic.model.LiveVideoCTAStoreLink$$Parcelable.read(parcel, parcelContext);
        int frontendCount = parcel.readInt();
        List<String> frontends;
        if (frontendCount < 0) {
            frontends = null;
        } else {
            frontends = new ArrayList<String>(frontendCount);
            for (int index = 0; index < frontendCount; index++) {
                String frontend = parcel.readString();
                frontends.add(frontend);
            }
        }
        com.cylara.logic.jsonapi.ResourceAccessor.setFrontends(liveVideoCTA, frontends);
        com.cylara.logic.jsonapi.ResourceAccessor.setAdded(liveVideoCTA, parcel.readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setEntityType(liveVideoCTA, parcel.readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setId(liveVideoCTA, parcel.readString());
        com.cylara.logic.jsonapi.ResourceAccessor.setType(liveVideoCTA, parcel.readString());
        LiveVideoCTA result = liveVideoCTA;
        // The finished instance is recorded under the identity read at the start, for any later
        // back-reference.
        parcelContext.put(identity, result);
        return result;
    }
}
