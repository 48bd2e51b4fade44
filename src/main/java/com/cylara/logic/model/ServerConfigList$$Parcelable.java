/*
 * Converts a ServerConfigList to and from an Android Parcel and wraps it as a Parcelable. write
 * and read walk the list's entries, its base URL and production flag, its current ServerConfig and
 * the resource accessor fields in one fixed order. Nested objects go to their own parcelers with
 * the same IdentityCollection, so an instance reached more than once is written once and restored
 * as one shared object.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import com.cylara.logic.jsonapi.ResourceAccessors;

public class ServerConfigList$$Parcelable implements Parcelable, ParcelWrapper<ServerConfigList> {
    private ServerConfigList serverConfigList;
    public static final Creator<ServerConfigList$$Parcelable> CREATOR = new Creator<ServerConfigList$$Parcelable>() {
        @Override
        public ServerConfigList$$Parcelable createFromParcel(Parcel parcel) {
            return new ServerConfigList$$Parcelable(ServerConfigList$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ServerConfigList$$Parcelable[] newArray(int size) {
            return new ServerConfigList$$Parcelable[size];
        }
    };

    public ServerConfigList$$Parcelable(ServerConfigList serverConfigList) {
        this.serverConfigList = serverConfigList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.serverConfigList, parcel, flags, new IdentityCollection());
    }

    /**
     * Emits the key, then, only the first time the list is seen, the entries, baseUrl, the
     * production flag as 1 or 0, the current config, and the resource list and strings; read
     * expects exactly this order.
     */
    public static void write(ServerConfigList serverConfigList, Parcel parcel, int i, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(serverConfigList);
        // The list was already written into this parcel, so only its key is repeated, and read
        // returns the earlier object.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityCollection.put(serverConfigList));
        // -1 marks a null entry list; otherwise the count precedes the entries, so two entries
        // write 2 and then two nested records.
        if (serverConfigList.configs == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(serverConfigList.configs.size());
            for (ServerConfigEntry entry : serverConfigList.configs) {
                // Each entry shares identityCollection, so an entry that appears twice is written
                // once and afterwards as its key alone.
                ServerConfigEntry$$Parcelable.write(entry, parcel, i, identityCollection);
            }
        }
        parcel.writeString(serverConfigList.baseUrl);
        parcel.writeInt(serverConfigList.isCurrentConfigProduction ? 1 : 0);
        // The current config's record sits inline after the flag, or as a bare key if it was
        // already written earlier in this parcel.
        ServerConfig$$Parcelable.write(serverConfigList.currentConfig, parcel, i, identityCollection);
        if (ResourceAccessors.getValues(serverConfigList) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(ResourceAccessors.getValues(serverConfigList).size());
            for (String string : ResourceAccessors.getValues(serverConfigList)) {
                parcel.writeString(string);
            }
        }
        parcel.writeString(ResourceAccessors.getPrimary(serverConfigList));
        parcel.writeString(ResourceAccessors.getSecondary(serverConfigList));
        parcel.writeString(ResourceAccessors.getTertiary(serverConfigList));
        parcel.writeString(ResourceAccessors.getQuaternary(serverConfigList));
    }

    public static ServerConfigList read(Parcel parcel, IdentityCollection identityCollection) {
        int i = 0;
        int identity = parcel.readInt();
        // A key that is still reserved means this list is still being built, so read stops with an
        // exception.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ServerConfigList) identityCollection.get(identity);
        }
        // Reserve an identity for the instance while its fields are being read
        int reservation = identityCollection.reserve();
        ServerConfigList serverConfigList = new ServerConfigList();
        // The list is registered before the nested reads, so any entry that refers back to it by
        // key finds it reserved rather than unknown.
        identityCollection.put(reservation, serverConfigList);
        int readInt = parcel.readInt();
        // A negative count gives a null list and skips the loop; otherwise exactly that many
        // entries are read.
        ArrayList<ServerConfigEntry> arrayList = readInt < 0 ? null : new ArrayList<ServerConfigEntry>(readInt);
        for (int i2 = 0; i2 < readInt; i2++) {
            arrayList.add(ServerConfigEntry$$Parcelable.read(parcel, identityCollection));
        }
        serverConfigList.configs = arrayList;
        serverConfigList.baseUrl = parcel.readString();
        serverConfigList.isCurrentConfigProduction = parcel.readInt() == 1;
        // Reads either a full ServerConfig record or a back-reference to one read earlier in this
        // parcel.
        serverConfigList.currentConfig = ServerConfig$$Parcelable.read(parcel, identityCollection);
        int readInt2 = parcel.readInt();
        ArrayList<String> arrayList2 = readInt2 >= 0 ? new ArrayList<String>(readInt2) : null;
        while (i < readInt2) {
            arrayList2.add(parcel.readString());
            i++;
        }
        ResourceAccessors.setValues(serverConfigList, arrayList2);
        ResourceAccessors.setPrimary(serverConfigList, parcel.readString());
        ResourceAccessors.setSecondary(serverConfigList, parcel.readString());
        ResourceAccessors.setTertiary(serverConfigList, parcel.readString());
        ResourceAccessors.setQuaternary(serverConfigList, parcel.readString());
        // Registers the list under the writer's key, so later references in the same parcel
        // resolve to this list.
        identityCollection.put(identity, serverConfigList);
        return serverConfigList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ServerConfigList getParcel() {
        return this.serverConfigList;
    }
}
