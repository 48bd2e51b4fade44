/*
 * Copies a Show to and from an Android Parcel through the Parceler library, field by field, so it
 * can travel in Intents and Bundles. The static write and read methods must handle the same fields
 * in the same order and with the same encodings, because a Parcel holds only an untyped stream of
 * values. Each Show is written after an integer identity from an IdentityCollection, so an
 * instance reached twice is written only once. The CREATOR and writeToParcel entry points each
 * start a fresh IdentityCollection for every top-level operation.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cylara.logic.jsonapi.ResourceAccessor;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Show$$Parcelable implements Parcelable, ParcelWrapper<Show> {
    /**
     * The Show this wrapper sends or has received; getParcel returns it unchanged.
     */
    private Show wrapped;

    public Show$$Parcelable(Show wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Rebuilds a Show from the stream position write left off at, reading the identity first and
     * then, only for an unseen identity, every field in write's order.
     */
    public static Show read(Parcel parcel, IdentityCollection parcelContext) {
        int id = parcel.readInt();
        Show show;
        // An identity already in the context means this Show was fully or partly read earlier in
        // the same parcel, so the existing instance is returned instead of a duplicate.
        if (parcelContext.containsKey(id)) {
            // A reserved but unfilled identity means this Show is still being built further up the
            // call stack, which Parceler treats as a loop it cannot resolve.
            if (parcelContext.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            show = (Show) parcelContext.get(id);
        } else {
            // The empty Show is registered before its fields are read, so nested reads that meet
            // the same identity get this instance rather than recursing again.
            int reservation = parcelContext.reserve();
            show = new Show();
            parcelContext.put(reservation, show);
            // Each read below pairs with one write call in write; reordering, adding or removing
            // one on a single side shifts every later value into the wrong field.
            show.favoriteId = parcel.readString();
            // Booleans travel as ints, 1 for true and 0 for false, so any other nonzero value
            // reads back as false.
            show.isResourceOnWatchlist = parcel.readInt() == 1;
            show.description = parcel.readString();
            show.algoliaHitObjectId = parcel.readString();
            show.shortTitle = parcel.readString();
            show.posterImage = ImageDerivative$$Parcelable.read(parcel, parcelContext);
            show.showHomeTopImage = ShowHomeTopImage$$Parcelable.read(parcel, parcelContext);
            show.colors = Color$$Parcelable.read(parcel, parcelContext);
            show.internalId = parcel.readString();
            show.globalkeyart = ImageDerivative$$Parcelable.read(parcel, parcelContext);
            show.coverImage = ImageDerivative$$Parcelable.read(parcel, parcelContext);
            show.genre = parcel.readString();
            show.appTuneIn = parcel.readString();
            show.brand = AlgoliaBrand$$Parcelable.read(parcel, parcelContext);
            show.urlAlias = parcel.readString();
            show.image = ImageDerivative$$Parcelable.read(parcel, parcelContext);
            show.algoliaQueryId = parcel.readString();
            show.gradientStart = parcel.readInt();
            show.shortDescription = parcel.readString();
            show.tuneIn = parcel.readString();
            show.gradientEnd = parcel.readInt();
            show.positionInList = parcel.readInt();
            show.logoImage = ImageDerivative$$Parcelable.read(parcel, parcelContext);
            show.name = parcel.readString();
            show.applyHighlight = parcel.readInt() == 1;
            show.isMovie = parcel.readInt() == 1;
            show.aggregates = Aggregates$$Parcelable.read(parcel, parcelContext);
            show.category = parcel.readString();
            // analyticsTitle is private, so it is set reflectively
            InjectionUtil.setField(Show.class, show, "analyticsTitle", parcel.readString());
            show.longTitle = parcel.readString();
            List<String> list = null;
            // A size of -1 marks a null list and gives null here; 0 gives an empty list, so null
            // and empty survive the round trip as different values. For example 2 followed by "a"
            // and "b" yields ["a", "b"].
            int size = parcel.readInt();
            if (size >= 0) {
                ArrayList arrayList = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    arrayList.add(parcel.readString());
                }
                list = arrayList;
            }
            ResourceAccessor.setFrontends(show, list);
            ResourceAccessor.setAdded(show, parcel.readString());
            ResourceAccessor.setEntityType(show, parcel.readString());
            ResourceAccessor.setId(show, parcel.readString());
            ResourceAccessor.setType(show, parcel.readString());
            // Stores the finished Show under the identity read at the start, so later references
            // to that identity in the same parcel resolve to it.
            parcelContext.put(id, show);
        }
        return show;
    }

    /**
     * Writes the Show's identity, and on its first appearance in this context all of its fields,
     * with nested objects delegated to their own Parcelable helpers that share the same context.
     */
    public static void write(Show show, Parcel parcel, int i, IdentityCollection parcelContext) {
        int identity = parcelContext.getKey(show);
        // A Show already written in this context costs only its identity int; read then looks it
        // up instead of reading fields.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the new identity that read will use as its key before any field follows.
        parcel.writeInt(parcelContext.put(show));
        parcel.writeString(show.favoriteId);
        parcel.writeInt(show.isResourceOnWatchlist ? 1 : 0);
        parcel.writeString(show.description);
        parcel.writeString(show.algoliaHitObjectId);
        parcel.writeString(show.shortTitle);
        ImageDerivative$$Parcelable.write(show.posterImage, parcel, i, parcelContext);
        ShowHomeTopImage$$Parcelable.write(show.showHomeTopImage, parcel, i, parcelContext);
        Color$$Parcelable.write(show.colors, parcel, i, parcelContext);
        parcel.writeString(show.internalId);
        ImageDerivative$$Parcelable.write(show.globalkeyart, parcel, i, parcelContext);
        ImageDerivative$$Parcelable.write(show.coverImage, parcel, i, parcelContext);
        parcel.writeString(show.genre);
        parcel.writeString(show.appTuneIn);
        AlgoliaBrand$$Parcelable.write(show.brand, parcel, i, parcelContext);
        parcel.writeString(show.urlAlias);
        ImageDerivative$$Parcelable.write(show.image, parcel, i, parcelContext);
        parcel.writeString(show.algoliaQueryId);
        parcel.writeInt(show.gradientStart);
        parcel.writeString(show.shortDescription);
        parcel.writeString(show.tuneIn);
        parcel.writeInt(show.gradientEnd);
        parcel.writeInt(show.positionInList);
        ImageDerivative$$Parcelable.write(show.logoImage, parcel, i, parcelContext);
        parcel.writeString(show.name);
        parcel.writeInt(show.applyHighlight ? 1 : 0);
        parcel.writeInt(show.isMovie ? 1 : 0);
        Aggregates$$Parcelable.write(show.aggregates, parcel, i, parcelContext);
        parcel.writeString(show.category);
        // analyticsTitle is private, so it is read reflectively to match the reflective set in
        // read.
        parcel.writeString(InjectionUtil.getField(String.class, Show.class, show, "analyticsTitle"));
        parcel.writeString(show.longTitle);
        // The getter is called again for size and iteration; -1 stands for a null list as read
        // expects.
        if (ResourceAccessor.getFrontends(show) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(ResourceAccessor.getFrontends(show).size());
            for (String frontend : ResourceAccessor.getFrontends(show)) {
                parcel.writeString(frontend);
            }
        }
        parcel.writeString(ResourceAccessor.getAdded(show));
        parcel.writeString(ResourceAccessor.getEntityType(show));
        parcel.writeString(ResourceAccessor.getId(show));
        parcel.writeString(ResourceAccessor.getType(show));
    }

    @Override
    public Show getParcel() {
        return this.wrapped;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new IdentityCollection per call means identities are shared only within this one
        // parcel write.
        write(this.wrapped, parcel, i, new IdentityCollection());
    }

    public static final Parcelable.Creator<Show$$Parcelable> CREATOR = new Parcelable.Creator<Show$$Parcelable>() {
        @Override
        public Show$$Parcelable createFromParcel(Parcel parcel) {
            // Reading uses its own fresh context, matching the one writeToParcel used for this
            // parcel.
            return new Show$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Show$$Parcelable[] newArray(int size) {
            // The array holds nulls until the framework fills it.
            return new Show$$Parcelable[size];
        }
    };
}
