/*
 * Flattens a Slide into an Android Parcel and rebuilds it, recursing into the matching helpers for
 * images, show and calls to action. writeToParcel and CREATOR each start a fresh
 * IdentityCollection that the nested calls share. An object is written in full once under an
 * identity key; a later reference writes only that key, and read hands back the instance already
 * built for it. write and read must visit fields in exactly the same order, because the parcel
 * carries no field names.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelerRuntimeException;

import com.cylara.logic.jsonapi.ResourceAccessor;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Slide$$Parcelable
implements Parcelable,
ParcelWrapper<Slide> {

    /**
     * Each createFromParcel call uses its own IdentityCollection, so repeated references are
     * rebuilt as one instance only within a single parcel.
     */
    public static final Parcelable.Creator<Slide$$Parcelable> CREATOR = new Parcelable.Creator<Slide$$Parcelable>(){

        public Slide$$Parcelable createFromParcel(Parcel parcel) {
            return new Slide$$Parcelable(Slide$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public Slide$$Parcelable[] newArray(int n) {
            return new Slide$$Parcelable[n];
        }
    };
    private Slide slide;

    public Slide$$Parcelable(Slide slide) {
        this.slide = slide;
    }

    /**
     * Reads one Slide from the parcel's current position. The leading int is the identity key that
     * write assigned; if the collection already holds a built object for it, that object is
     * returned and nothing more is read for this slide.
     */
    public static Slide read(Parcel parcel, IdentityCollection parcelContext) {
        ArrayList arrayList;
        int n = parcel.readInt();
        if (parcelContext.containsKey(n)) {
            // A key that is only reserved has no finished object behind it yet, so the reference
            // cannot be resolved and reading stops with an exception.
            if (parcelContext.isReserved(n)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Slide)parcelContext.get(n);
        }
        // Registering the new Slide before its fields are read lets nested reads that point back
        // to this slide get the same instance instead of recursing.
        int n2 = parcelContext.reserve();
        Slide slide = new Slide();
        parcelContext.put(n2, slide);
        slide.headlineColor = parcel.readString();
        slide.image = ImageDerivative$$Parcelable.read(parcel, parcelContext);
        // Booleans travel as ints: write stores 1 for true and 0 for false, and any value other
        // than 1 reads as false.
        boolean bl = parcel.readInt() == 1;
        slide.isTVESlide = bl;
        slide.images = SlideImages$$Parcelable.read(parcel, parcelContext);
        slide.showName = parcel.readString();
        slide.showColor = parcel.readString();
        slide.show = Show$$Parcelable.read(parcel, parcelContext);
        slide.description = parcel.readString();
        slide.heroImage = ImageDerivative$$Parcelable.read(parcel, parcelContext);
        slide.label = parcel.readString();
        slide.tuneIn = parcel.readString();
        slide.compactHeroImage = ImageDerivative$$Parcelable.read(parcel, parcelContext);
        // A negative count stands for a null list and leaves callToAction null; 0 gives an empty
        // list, and 2 reads two CallToAction records in turn.
        int n3 = parcel.readInt();
        if (n3 < 0) {
            arrayList = null;
        } else {
            arrayList = new ArrayList(n3);
            int n4 = 0;
            while (n4 < n3) {
                arrayList.add(CallToAction$$Parcelable.read(parcel, parcelContext));
                ++n4;
            }
        }
        slide.callToAction = arrayList;
        slide.internalId = parcel.readInt();
        slide.tuneInColor = parcel.readString();
        slide.season = parcel.readString();
        slide.progress = parcel.readInt();
        boolean bl2 = parcel.readInt() == 1;
        slide.isCustomColor = bl2;
        slide.headline = parcel.readString();
        // Same count encoding for the frontends strings: arrayList2 stays null for a negative
        // count and is set to the filled list once the loop reaches n5.
        int n5 = parcel.readInt();
        ArrayList arrayList2 = null;
        if (n5 >= 0) {
            ArrayList arrayList3 = new ArrayList(n5);
            int n6 = 0;
            do {
                arrayList2 = arrayList3;
                if (n6 >= n5) break;
                arrayList3.add(parcel.readString());
                ++n6;
            } while (true);
        }
        // The fields inherited from Resource are set through ResourceAccessor and come last,
        // because write emits them last.
        ResourceAccessor.setFrontends(slide, arrayList2);
        ResourceAccessor.setAdded(slide, parcel.readString());
        ResourceAccessor.setEntityType(slide, parcel.readString());
        ResourceAccessor.setId(slide, parcel.readString());
        ResourceAccessor.setType(slide, parcel.readString());
        // Storing the finished slide under the key taken from the parcel lets later references to
        // that key resolve to this object.
        parcelContext.put(n, slide);
        return slide;
    }

    /**
     * n is the Parcelable flags value and is passed unchanged to every nested write. getKey
     * returns -1 for an object not yet written with this collection; otherwise only its key is
     * written.
     */
    public static void write(Slide object, Parcel parcel, int n, IdentityCollection parcelContext) {
        Iterator iterator;
        int n2 = parcelContext.getKey(object);
        if (n2 != -1) {
            parcel.writeInt(n2);
            return;
        }
        parcel.writeInt(parcelContext.put(object));
        parcel.writeString(object.headlineColor);
        ImageDerivative$$Parcelable.write(object.image, parcel, n, parcelContext);
        parcel.writeInt(object.isTVESlide ? 1 : 0);
        SlideImages$$Parcelable.write(object.images, parcel, n, parcelContext);
        parcel.writeString(object.showName);
        parcel.writeString(object.showColor);
        Show$$Parcelable.write(object.show, parcel, n, parcelContext);
        parcel.writeString(object.description);
        ImageDerivative$$Parcelable.write(object.heroImage, parcel, n, parcelContext);
        parcel.writeString(object.label);
        parcel.writeString(object.tuneIn);
        ImageDerivative$$Parcelable.write(object.compactHeroImage, parcel, n, parcelContext);
        // A null list is written as -1 so read can tell it apart from an empty list, which writes
        // 0.
        if (object.callToAction == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(object.callToAction.size());
            iterator = object.callToAction.iterator();
            while (iterator.hasNext()) {
                CallToAction$$Parcelable.write((CallToAction)iterator.next(), parcel, n, parcelContext);
            }
        }
        parcel.writeInt(object.internalId);
        parcel.writeString(object.tuneInColor);
        parcel.writeString(object.season);
        parcel.writeInt(object.progress);
        parcel.writeInt(object.isCustomColor ? 1 : 0);
        parcel.writeString(object.headline);
        // getFrontends is called up to three times, so it must return the same list each time for
        // the written count to match the strings that follow.
        if (ResourceAccessor.getFrontends(object) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(ResourceAccessor.getFrontends(object).size());
            iterator = ResourceAccessor.getFrontends(object).iterator();
            while (iterator.hasNext()) {
                parcel.writeString((String)iterator.next());
            }
        }
        parcel.writeString(ResourceAccessor.getAdded(object));
        parcel.writeString(ResourceAccessor.getEntityType(object));
        parcel.writeString(ResourceAccessor.getId(object));
        parcel.writeString(ResourceAccessor.getType(object));
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public Slide getParcel() {
        return this.slide;
    }

    public void writeToParcel(Parcel parcel, int n) {
        Slide$$Parcelable.write(this.slide, parcel, n, new IdentityCollection());
    }
}
