/*
 * Lets an AutoScrubSteps travel through an Android Parcel by wrapping it for the Parceler library.
 * Each top-level write or read uses a fresh IdentityCollection, so repeated references within one
 * parcel come back as one shared instance. The static write and read must agree on the layout: id,
 * current direction name, current index, previous direction name, then the step list. The list is
 * stored as a length, or -1 for null, followed by one entry per element.
 */
package com.cylara.cloudpathwrapper;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AutoScrubSteps$$Parcelable implements Parcelable, ParcelWrapper<com.cylara.cloudpathwrapper.AutoScrubSteps> {

    private com.cylara.cloudpathwrapper.AutoScrubSteps autoScrubSteps;

    public AutoScrubSteps$$Parcelable(com.cylara.cloudpathwrapper.AutoScrubSteps autoScrubSteps) {
        this.autoScrubSteps = autoScrubSteps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(autoScrubSteps, parcel, flags, new org.parceler.IdentityCollection());
    }

    @Override
    public com.cylara.cloudpathwrapper.AutoScrubSteps getParcel() {
        return autoScrubSteps;
    }

    public static final Parcelable.Creator<com.cylara.cloudpathwrapper.AutoScrubSteps$$Parcelable> CREATOR = new Parcelable.Creator<com.cylara.cloudpathwrapper.AutoScrubSteps$$Parcelable>() {
        @Override
        public com.cylara.cloudpathwrapper.AutoScrubSteps$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.cylara.cloudpathwrapper.AutoScrubSteps$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.cylara.cloudpathwrapper.AutoScrubSteps$$Parcelable[] newArray(int size) {
            return new com.cylara.cloudpathwrapper.AutoScrubSteps$$Parcelable[size];
        }
    };

    public static com.cylara.cloudpathwrapper.AutoScrubSteps read(android.os.Parcel parcel, org.parceler.IdentityCollection identityCollection) {
        int id = parcel.readInt();
        if (identityCollection.containsKey(id)) {
            if (identityCollection.isReserved(id)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.cylara.cloudpathwrapper.AutoScrubSteps) identityCollection.get(id);
        }
        // Reserve an identity first so that a reference loop is detected while reading
        int reservedId = identityCollection.reserve();
        com.cylara.cloudpathwrapper.AutoScrubSteps autoScrubSteps;
        autoScrubSteps = new com.cylara.cloudpathwrapper.AutoScrubSteps();
        identityCollection.put(reservedId, autoScrubSteps);
        java.lang.String currentDirectionName;
        int stepValue;
        currentDirectionName = parcel.readString();
        // Directions are stored by enum name; null restores null, while an unknown name makes
        // Enum.valueOf throw IllegalArgumentException.
        autoScrubSteps.currentStepDirection = currentDirectionName == null ? null : java.lang.Enum.valueOf(com.cylara.cloudpathwrapper.AutoScrubSteps.ScrubDirection.class, currentDirectionName);
        int stepIndex;
        // The index is copied as a raw int with no range check against the step list.
        stepIndex = parcel.readInt();
        autoScrubSteps.currentStepIndex = stepIndex;
        java.lang.String previousDirectionName;
        previousDirectionName = parcel.readString();
        autoScrubSteps.previousStepDirection = previousDirectionName == null ? null : java.lang.Enum.valueOf(com.cylara.cloudpathwrapper.AutoScrubSteps.ScrubDirection.class, previousDirectionName);
        int size;
        // The length tells a null list from an empty one: null steps are written as -1 and read
        // back as null, while an empty list is written as 0 and read back as an empty ArrayList.
        size = parcel.readInt();
        java.util.ArrayList<java.lang.Integer> stepList;
        if (size < 0) {
            stepList = null;
        } else {
            // Steps always come back as an ArrayList, whatever List type was written.
            stepList = new java.util.ArrayList<java.lang.Integer>(size);
            for (int i = 0; i < size; i++) {
                java.lang.Integer step;
                int presenceMarker;
                // A negative marker stands for a null element
                presenceMarker = parcel.readInt();
                if (presenceMarker < 0) {
                    step = null;
                } else {
                    // The value follows only a non-negative marker, so a null element takes one
                    // int and a present element takes two.
                    stepValue = parcel.readInt();
                    step = stepValue;
                }
                stepList.add(step);
            }
        }
        autoScrubSteps.steps = stepList;
        // Registering under the parcel's id lets later occurrences of that id resolve to this same
        // object.
        identityCollection.put(id, autoScrubSteps);
        return autoScrubSteps;
    }

    public static void write(com.cylara.cloudpathwrapper.AutoScrubSteps autoScrubSteps, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityCollection) {
        // getKey yields -1 when this object has not been written yet in this pass.
        int id = identityCollection.getKey(autoScrubSteps);
        if (id != -1) {
            // A repeat object is written as its id alone with no fields, and read returns the
            // instance it already built for that id.
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityCollection.put(autoScrubSteps));
            parcel.writeString(autoScrubSteps.currentStepDirection == null ? null : ((java.lang.Enum)autoScrubSteps.currentStepDirection).name());
            parcel.writeInt(autoScrubSteps.currentStepIndex);
            parcel.writeString(autoScrubSteps.previousStepDirection == null ? null : ((java.lang.Enum)autoScrubSteps.previousStepDirection).name());
            if (autoScrubSteps.steps == null) {
                // The -1 length is what read turns back into a null list.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(autoScrubSteps.steps.size());
                for (java.lang.Integer step : autoScrubSteps.steps) {
                    if (step == null) {
                        parcel.writeInt(-1);
                    } else {
                        // Each present element gets marker 1 followed by its value; for example,
                        // steps [3, null, 7] write 3, then 1, 3, then -1, then 1, 7.
                        parcel.writeInt(1);
                        // The element was checked for null just above, so unboxing it here cannot
                        // hit a null.
                        parcel.writeInt(step);
                    }
                }
            }
        }
    }
}
