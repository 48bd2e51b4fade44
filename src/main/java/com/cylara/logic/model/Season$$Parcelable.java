/*
 * Converts a Season to and from an Android Parcel. The CREATOR and writeToParcel each open a new
 * IdentityCollection and delegate to the static read and write, which share one field order and
 * one identity scheme: an object already seen in the pass is written as its identity number alone.
 * Videos are nested through Video$$Parcelable using the same context, so a Video reachable twice
 * is stored once.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

public class Season$$Parcelable
    implements Parcelable, ParcelWrapper<Season>
{

    private Season season$$0;
    public static final android.os.Parcelable.Creator<com.cylara.logic.model.Season$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.cylara.logic.model.Season$$Parcelable>() {


        @Override
        public com.cylara.logic.model.Season$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            // Each top-level unmarshal starts a new identity context.
            return new com.cylara.logic.model.Season$$Parcelable(read(parcel$$2, (new IdentityCollection())));
        }

        @Override
        public com.cylara.logic.model.Season$$Parcelable[] newArray(int size)
        {
            return new com.cylara.logic.model.Season$$Parcelable[size];
        }

    }
;

    public Season$$Parcelable(Season season$$2)
    {
        season$$0 = season$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(season$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Reads in the order write emits: identity, smartTileScenario, isSmartTile, isSelected, video
     * count and videos, seasonNumber, isClip, indexTitle; changing one side without the other
     * misaligns every later value.
     */
    public static Season read(Parcel parcel$$0, IdentityCollection parcelContext$$0)
    {
        int identity$$0 = parcel$$0.readInt();
        Season season$$4;
        // A known identity returns the existing instance; one still reserved means the object is
        // being read inside its own construction, which cannot continue.
        if(parcelContext$$0.containsKey(identity$$0))
        {
            if(parcelContext$$0.isReserved(identity$$0))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (Season)parcelContext$$0.get(identity$$0);
        }
        // The instance is registered under a reserved id before any field is read, so nested
        // videos that point back to this season find it.
        int entityId$$ = parcelContext$$0.reserve();
        season$$4 = new Season();
        parcelContext$$0.put(entityId$$, season$$4);
        season$$4.smartTileScenario = parcel$$0.readString();
        // Booleans travel as ints and only 1 reads back as true, so any other value becomes false.
        season$$4.isSmartTile = parcel$$0.readInt() == 1;
        season$$4.isSelected = parcel$$0.readInt() == 1;
        int int1 = parcel$$0.readInt();
        ArrayList<Video> arraylist$$0;
        // A count of -1 marks a null list; 0 yields an empty list.
        if(int1 < 0)
            arraylist$$0 = null;
        else
        {
            arraylist$$0 = new ArrayList<>(int1);
            for(int i = 0; i < int1; i++)
                arraylist$$0.add(com.cylara.logic.model.Video$$Parcelable.read(parcel$$0, parcelContext$$0));

        }
        season$$4.videos = arraylist$$0;
        season$$4.seasonNumber = parcel$$0.readInt();
        season$$4.isClip = parcel$$0.readInt() == 1;
        season$$4.indexTitle = parcel$$0.readString();
        // Filed again under the identity from the stream, so later references written with that
        // number return this instance.
        parcelContext$$0.put(identity$$0, season$$4);
        return season$$4;
    }

    public static void write(Season season$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$1)
    {
        int identity$$1 = parcelContext$$1.getKey(season$$1);
        // A season already written in this pass is emitted only as its identity number.
        if(identity$$1 != -1)
            parcel$$1.writeInt(identity$$1);
        else
        {
            parcel$$1.writeInt(parcelContext$$1.put(season$$1));
            parcel$$1.writeString(season$$1.smartTileScenario);
            int i;
            int j;
            // True is written as 1 and false as 0 to match the == 1 test on read.
            if(season$$1.isSmartTile)
                i = 1;
            else
                i = 0;
            parcel$$1.writeInt(i);
            if(season$$1.isSelected)
                j = 1;
            else
                j = 0;
            parcel$$1.writeInt(j);
            if(season$$1.videos == null)
            {
                parcel$$1.writeInt(-1);
            } else
            {
                parcel$$1.writeInt(season$$1.videos.size());
                for(Iterator<Video> iterator$$0 = season$$1.videos.iterator(); iterator$$0.hasNext(); com.cylara.logic.model.Video$$Parcelable.write(iterator$$0.next(), parcel$$1, flags$$0, parcelContext$$1));
            }
            parcel$$1.writeInt(season$$1.seasonNumber);
            int k;
            if(season$$1.isClip)
                k = 1;
            else
                k = 0;
            parcel$$1.writeInt(k);
            parcel$$1.writeString(season$$1.indexTitle);
        }
    }

    @Override
    public Season getParcel()
    {
        return season$$0;
    }

}
