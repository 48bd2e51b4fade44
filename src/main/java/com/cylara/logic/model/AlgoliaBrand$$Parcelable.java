/*
 * Copies an AlgoliaBrand to and from an Android Parcel. Most fields are private, so they are
 * reached by name through InjectionUtil; the public isMostRecentBrand is accessed directly. write
 * and read must use one shared field order: key, displayTitle, resourceId, whiteBrandLogoMapped,
 * mpxAccountId, mpxAdPolicy, isMostRecentBrand, lastModified, title, channelId, machineName, v4ID.
 * The image fields and colors are not written, so an instance rebuilt here has them null. A fresh
 * IdentityCollection per operation makes a repeated instance travel as its key alone.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;

public class AlgoliaBrand$$Parcelable
    implements Parcelable, ParcelWrapper<AlgoliaBrand>
{

    private AlgoliaBrand algoliaBrand;
    public static final Parcelable.Creator<AlgoliaBrand$$Parcelable> CREATOR = new Parcelable.Creator<AlgoliaBrand$$Parcelable>() {


        public AlgoliaBrand$$Parcelable createFromParcel(Parcel parcel) {
            return new AlgoliaBrand$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public AlgoliaBrand$$Parcelable[] newArray(int size) {
            return new AlgoliaBrand$$Parcelable[size] ;
        }

    };

    public AlgoliaBrand$$Parcelable(AlgoliaBrand algoliaBrand) {
        this.algoliaBrand = algoliaBrand;
    }

    @Override
    public AlgoliaBrand getParcel() {
        return algoliaBrand;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(algoliaBrand, parcel, flags, new IdentityCollection());
    }

    /**
     * A key completed earlier in this read returns the existing instance. A key that is still
     * reserved means a loop, and an exception is thrown.
     */
    public static AlgoliaBrand read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        AlgoliaBrand algoliaBrand;
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((AlgoliaBrand) identityMap.get(id));
            }
        }
        identityMap.put(identityMap.reserve(), (algoliaBrand = new AlgoliaBrand()));
        // Field names are plain strings that the compiler does not check. Renaming a field in
        // AlgoliaBrand breaks these lookups unless the names here are changed too.
        InjectionUtil.setField(AlgoliaBrand.class, algoliaBrand, "displayTitle", parcel.readString());
        InjectionUtil.setField(AlgoliaBrand.class, algoliaBrand, "resourceId", parcel.readString());
        InjectionUtil.setField(AlgoliaBrand.class, algoliaBrand, "whiteBrandLogoMapped", parcel.readString());
        InjectionUtil.setField(AlgoliaBrand.class, algoliaBrand, "mpxAccountId", parcel.readString());
        InjectionUtil.setField(AlgoliaBrand.class, algoliaBrand, "mpxAdPolicy", parcel.readString());
        // The Boolean is read as a marker int, where a negative value means null, then 1 for true
        // or any other int for false.
        Boolean isMostRecentBrand = null;
        int isMostRecentBrand$$1 = parcel.readInt();
        if (isMostRecentBrand$$1 < 0) {
            isMostRecentBrand = null;
        } else {
            isMostRecentBrand = Boolean.valueOf((parcel.readInt() == 1));
        }
        algoliaBrand.isMostRecentBrand = isMostRecentBrand;
        // The Long is read as a marker int, with a negative value meaning null, and otherwise a
        // long follows.
        Long lastModified = null;
        int lastModified$$1 = parcel.readInt();
        if (lastModified$$1 < 0) {
            lastModified = null;
        } else {
            lastModified = Long.valueOf(parcel.readLong());
        }
        InjectionUtil.setField(AlgoliaBrand.class, algoliaBrand, "lastModified", lastModified);
        InjectionUtil.setField(AlgoliaBrand.class, algoliaBrand, "title", parcel.readString());
        InjectionUtil.setField(AlgoliaBrand.class, algoliaBrand, "channelId", parcel.readString());
        InjectionUtil.setField(AlgoliaBrand.class, algoliaBrand, "machineName", parcel.readString());
        InjectionUtil.setField(AlgoliaBrand.class, algoliaBrand, "v4ID", parcel.readString());
        // Later back-references to this key in the same read return this instance.
        identityMap.put(id, algoliaBrand);
        return algoliaBrand;
    }

    /**
     * getKey returns -1 for an instance not yet written in this operation. Such an instance gets a
     * new key from put, and its fields follow. A known instance sends only its key.
     */
    public static void write(AlgoliaBrand algoliaBrand, Parcel parcel, int flags, IdentityCollection identityMap) {
        int id = identityMap.getKey(algoliaBrand);
        if(id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityMap.put(algoliaBrand));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, AlgoliaBrand.class, algoliaBrand, "displayTitle"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, AlgoliaBrand.class, algoliaBrand, "resourceId"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, AlgoliaBrand.class, algoliaBrand, "whiteBrandLogoMapped"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, AlgoliaBrand.class, algoliaBrand, "mpxAccountId"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, AlgoliaBrand.class, algoliaBrand, "mpxAdPolicy"));
            // The encoding is -1 for null, otherwise 1 and then 1 or 0. For example, false becomes
            // 1, 0 and true becomes 1, 1.
            if(algoliaBrand.isMostRecentBrand == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt((algoliaBrand.isMostRecentBrand.booleanValue() ? 1 : 0));
            }
            // The field is fetched once for the null check and again for the value, and both go
            // through InjectionUtil.
            if(InjectionUtil.getField(Long.class, AlgoliaBrand.class, algoliaBrand, "lastModified") == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(InjectionUtil.getField(Long.class, AlgoliaBrand.class, algoliaBrand, "lastModified").longValue());
            }
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, AlgoliaBrand.class, algoliaBrand, "title"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, AlgoliaBrand.class, algoliaBrand, "channelId"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, AlgoliaBrand.class, algoliaBrand, "machineName"));
            parcel.writeString(InjectionUtil.getField(java.lang.String.class, AlgoliaBrand.class, algoliaBrand, "v4ID"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
