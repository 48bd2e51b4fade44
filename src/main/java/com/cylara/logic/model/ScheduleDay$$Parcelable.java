/*
 * Converts a ScheduleDay to and from an Android Parcel. writeToParcel and the CREATOR each start a
 * fresh IdentityCollection and pass it to the static write and read methods, which must visit
 * fields in exactly the same order. Each object is preceded by an integer identity, so an instance
 * met twice in one pass is written once and afterwards referenced by that number. Nested Schedule
 * entries go through Schedule$$Parcelable with the same shared context.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

public class ScheduleDay$$Parcelable
    implements Parcelable, ParcelWrapper<ScheduleDay>
{

    private ScheduleDay scheduleDay$$0;
    /**
     * Android calls createFromParcel when unmarshalling; each call gets its own identity context,
     * so identities never carry over between parcels.
     */
    public static final android.os.Parcelable.Creator<ScheduleDay$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ScheduleDay$$Parcelable>() {


        @Override
        public ScheduleDay$$Parcelable createFromParcel(Parcel parcel$$2)
        {
            return new ScheduleDay$$Parcelable(read(parcel$$2, (new IdentityCollection())));
        }

        @Override
        public ScheduleDay$$Parcelable[] newArray(int size)
        {
            return new ScheduleDay$$Parcelable[size];
        }

    }
;

    public ScheduleDay$$Parcelable(ScheduleDay scheduleDay$$2)
    {
        scheduleDay$$0 = scheduleDay$$2;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags)
    {
        write(scheduleDay$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Reads one ScheduleDay in the layout write produces: identity, date, dateText, dayOfWeekText,
     * item count, then each Schedule record.
     */
    public static ScheduleDay read(Parcel parcel$$0, IdentityCollection parcelContext$$0)
    {
        int identity$$0 = parcel$$0.readInt();
        ScheduleDay scheduleDay$$4;
        // A known identity means this object was already read in this pass; if it is still only
        // reserved, reading is inside its own construction and cannot continue.
        if(parcelContext$$0.containsKey(identity$$0))
        {
            if(parcelContext$$0.isReserved(identity$$0))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (ScheduleDay)parcelContext$$0.get(identity$$0);
        }
        // The new instance is registered under a reserved id before its fields are read, so a
        // nested Schedule that refers back to this day can resolve it.
        int entityId$$ = parcelContext$$0.reserve();
        scheduleDay$$4 = new ScheduleDay();
        parcelContext$$0.put(entityId$$, scheduleDay$$4);
        scheduleDay$$4.date = (Date)parcel$$0.readSerializable();
        scheduleDay$$4.dateText = parcel$$0.readString();
        scheduleDay$$4.dayOfWeekText = parcel$$0.readString();
        int int1 = parcel$$0.readInt();
        ArrayList<Schedule> arraylist$$0;
        // A count of -1 stands for a null list, 0 gives an empty list, and 2 reads two Schedule
        // records.
        if(int1 < 0)
            arraylist$$0 = null;
        else
        {
            arraylist$$0 = new ArrayList<>(int1);
            for(int i = 0; i < int1; i++)
                arraylist$$0.add(Schedule$$Parcelable.read(parcel$$0, parcelContext$$0));

        }
        scheduleDay$$4.scheduleItems = arraylist$$0;
        parcelContext$$0.put(identity$$0, scheduleDay$$4);
        return scheduleDay$$4;
    }

    public static void write(ScheduleDay scheduleDay$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelContext$$1)
    {
        // An object already in the context is written as just its identity, which read turns back
        // into the same instance.
        int identity$$1 = parcelContext$$1.getKey(scheduleDay$$1);
        if(identity$$1 != -1)
            parcel$$1.writeInt(identity$$1);
        else
        {
            parcel$$1.writeInt(parcelContext$$1.put(scheduleDay$$1));
            parcel$$1.writeSerializable(scheduleDay$$1.date);
            parcel$$1.writeString(scheduleDay$$1.dateText);
            parcel$$1.writeString(scheduleDay$$1.dayOfWeekText);
            if(scheduleDay$$1.scheduleItems == null)
            {
                parcel$$1.writeInt(-1);
            } else
            {
                parcel$$1.writeInt(scheduleDay$$1.scheduleItems.size());
                for(Iterator<Schedule> iterator$$0 = scheduleDay$$1.scheduleItems.iterator(); iterator$$0.hasNext(); Schedule$$Parcelable.write(iterator$$0.next(), parcel$$1, flags$$0, parcelContext$$1));
            }
        }
    }

    @Override
    public ScheduleDay getParcel()
    {
        return scheduleDay$$0;
    }

}
