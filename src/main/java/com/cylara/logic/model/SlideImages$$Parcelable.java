package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

import com.cylara.logic.jsonapi.ResourceAccessor;

import t00.a_2;
import t00.e_2;

public class SlideImages$$Parcelable
implements Parcelable,
e_2<SlideImages> {

    public static final Parcelable.Creator<SlideImages$$Parcelable> CREATOR = new Parcelable.Creator<SlideImages$$Parcelable>(){

        public SlideImages$$Parcelable createFromParcel(Parcel parcel) {
            return new SlideImages$$Parcelable(SlideImages$$Parcelable.read(parcel, new a_2()));
        }

        public SlideImages$$Parcelable[] newArray(int n) {
            return new SlideImages$$Parcelable[n];
        }
    };
    private SlideImages slideImages;

    public SlideImages$$Parcelable(SlideImages slideImages) {
        this.slideImages = slideImages;
    }

    /**
     * Must read in exactly the order write emits: images, string list, then four strings.
     */
    public static SlideImages read(Parcel parcel, a_2 parcelContext) {
        ArrayList arrayList;
        int n = parcel.readInt();
        // A known id returns the already built instance, so one SlideImages shared by several
        // owners stays shared.
        if (parcelContext.a(n)) {
            if (parcelContext.d(n)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SlideImages)parcelContext.b(n);
        }
        int n2 = parcelContext.g();
        SlideImages slideImages = new SlideImages();
        // Registered before its images are read so references back to it resolve.
        parcelContext.f(n2, slideImages);
        slideImages.landscapeImage = ImageDerivative$$Parcelable.read(parcel, parcelContext);
        slideImages.portraitImage = ImageDerivative$$Parcelable.read(parcel, parcelContext);
        int n3 = parcel.readInt();
        // A negative count restores a null list rather than an empty one.
        if (n3 < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList(n3);
            int n4 = 0;
            while (n4 < n3) {
                arrayList.add(parcel.readString());
                ++n4;
            }
        }
        ResourceAccessor.setStringList(slideImages, arrayList);
        ResourceAccessor.setFirstString(slideImages, parcel.readString());
        ResourceAccessor.setSecondString(slideImages, parcel.readString());
        ResourceAccessor.setThirdString(slideImages, parcel.readString());
        ResourceAccessor.setFourthString(slideImages, parcel.readString());
        // Registers the finished instance under the id read from the parcel.
        parcelContext.f(n, slideImages);
        return slideImages;
    }

    public static void write(SlideImages object, Parcel parcel, int n, a_2 parcelContext) {
        Iterator iterator;
        // -1 means not yet written; otherwise only the id of the earlier copy is emitted.
        int n2 = parcelContext.c(object);
        if (n2 != -1) {
            parcel.writeInt(n2);
            return;
        }
        // The new id goes first so read can register the instance before its fields.
        parcel.writeInt(parcelContext.e(object));
        ImageDerivative$$Parcelable.write(object.landscapeImage, parcel, n, parcelContext);
        ImageDerivative$$Parcelable.write(object.portraitImage, parcel, n, parcelContext);
        // -1 stands for a null list so it round-trips as null.
        if (ResourceAccessor.getStringList(object) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(ResourceAccessor.getStringList(object).size());
            iterator = ResourceAccessor.getStringList(object).iterator();
            while (iterator.hasNext()) {
                parcel.writeString((String)iterator.next());
            }
        }
        parcel.writeString(ResourceAccessor.getFirstString(object));
        parcel.writeString(ResourceAccessor.getSecondString(object));
        parcel.writeString(ResourceAccessor.getThirdString(object));
        parcel.writeString(ResourceAccessor.getFourthString(object));
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public SlideImages getParcel() {
        return this.slideImages;
    }

    public void writeToParcel(Parcel parcel, int n) {
        // A fresh context per top-level write, so identity sharing spans only this parcel.
        SlideImages$$Parcelable.write(this.slideImages, parcel, n, new a_2());
    }
}
