/*
 * Wraps a Movie for passing in an Android Parcel, writing its plain fields directly and delegating
 * each nested model (images, top image, colors, brand, aggregates) to that type's own static write
 * and read, passing the same IdentityCollection through every nested call. A few values are
 * reached indirectly: analyticsTitle by name on Show through InjectionUtil, and the frontends
 * list, added, entity type, id and type through ResourceAccessor. Read must consume values in
 * exactly the order write produced them, so any change to one method needs the mirror change in
 * the other.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Movie$$Parcelable
    implements Parcelable, ParcelWrapper<com.cylara.logic.model.Movie>
{

    /**
     * The wrapped movie; getParcel hands it back after createFromParcel.
     */
    private com.cylara.logic.model.Movie movie$$0;
    /**
     * Required public static field through which Android rebuilds the wrapper; each
     * createFromParcel call starts with an empty IdentityCollection.
     */
    public static final Parcelable.Creator<Movie$$Parcelable> CREATOR = new Parcelable.Creator<Movie$$Parcelable>() {


        public Movie$$Parcelable createFromParcel(Parcel parcel$$8) {
            return new Movie$$Parcelable(read(parcel$$8, new org.parceler.IdentityCollection()));
        }

        public Movie$$Parcelable[] newArray(int size) {
            return new Movie$$Parcelable[size] ;
        }

    }
    ;

    public Movie$$Parcelable(com.cylara.logic.model.Movie movie$$2) {
        movie$$0 = movie$$2;
    }

    public com.cylara.logic.model.Movie getParcel() {
        return movie$$0;
    }

    public void writeToParcel(Parcel parcel$$9, int flags) {
        // Each top-level write gets its own IdentityCollection, so keys restart for every parcel.
        write(movie$$0, parcel$$9, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.cylara.logic.model.Movie movie$$3, Parcel parcel$$10, int flags, org.parceler.IdentityCollection identityMap$$2) {
        // A movie already written in this pass (getKey not -1) is sent as its key alone, and read
        // returns the existing instance for it.
        int identity$$2 = identityMap$$2.getKey(movie$$3);
        if ((identity$$2 != -1)) {
            parcel$$10 .writeInt(identity$$2);
        }
         else {
            // A new movie gets its key from put, written ahead of the fields so back-references
            // can resolve to it on read.
            parcel$$10 .writeInt(identityMap$$2.put(movie$$3));
            parcel$$10 .writeString(movie$$3.favoriteId);
            // Booleans travel as 1 or 0, and read treats only 1 as true.
            parcel$$10 .writeInt(movie$$3.isResourceOnWatchlist ? 1 : 0);
            parcel$$10 .writeString(movie$$3.description);
            parcel$$10 .writeString(movie$$3.algoliaHitObjectId);
            parcel$$10 .writeString(movie$$3.shortTitle);
            // Nested objects are written inline at this point in the sequence; read calls the
            // matching read at the same position.
            ImageDerivative$$Parcelable.write(movie$$3.posterImage, parcel$$10, flags, identityMap$$2);
            ShowHomeTopImage$$Parcelable.write(movie$$3.showHomeTopImage, parcel$$10, flags, identityMap$$2);
            Color$$Parcelable.write(movie$$3.colors, parcel$$10, flags, identityMap$$2);
            parcel$$10 .writeString(movie$$3.internalId);
            // globalkeyart, coverImage, image and logoImage all go through ImageDerivative with
            // the one shared identityMap.
            ImageDerivative$$Parcelable.write(movie$$3.globalkeyart, parcel$$10, flags, identityMap$$2);
            ImageDerivative$$Parcelable.write(movie$$3.coverImage, parcel$$10, flags, identityMap$$2);
            parcel$$10 .writeString(movie$$3.genre);
            parcel$$10 .writeString(movie$$3.appTuneIn);
            AlgoliaBrand$$Parcelable.write(movie$$3.brand, parcel$$10, flags, identityMap$$2);
            parcel$$10 .writeString(movie$$3.urlAlias);
            ImageDerivative$$Parcelable.write(movie$$3.image, parcel$$10, flags, identityMap$$2);
            parcel$$10 .writeString(movie$$3.algoliaQueryId);
            parcel$$10 .writeInt(movie$$3.gradientStart);
            parcel$$10 .writeString(movie$$3.shortDescription);
            parcel$$10 .writeString(movie$$3.tuneIn);
            parcel$$10 .writeInt(movie$$3.gradientEnd);
            parcel$$10 .writeInt(movie$$3.positionInList);
            ImageDerivative$$Parcelable.write(movie$$3.logoImage, parcel$$10, flags, identityMap$$2);
            parcel$$10 .writeString(movie$$3.name);
            parcel$$10 .writeInt(movie$$3.applyHighlight ? 1 : 0);
            Aggregates$$Parcelable.write(movie$$3.aggregates, parcel$$10, flags, identityMap$$2);
            parcel$$10 .writeString(movie$$3.category);
            // analyticsTitle is fetched by name from Show through InjectionUtil rather than as a
            // direct field access, and restored the same way in read.
            parcel$$10 .writeString(org.parceler.InjectionUtil.getField(String.class, com.cylara.logic.model.Show.class, movie$$3, "analyticsTitle"));
            parcel$$10 .writeString(movie$$3.longTitle);
            // Frontends are written as a count followed by that many strings, with -1 marking a
            // null list; for example ["a", "b"] becomes 2, "a", "b", while an empty list becomes
            // just 0.
            if ((com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(movie$$3) == null)) {
                parcel$$10 .writeInt(-1);
            }
             else {
                parcel$$10 .writeInt(com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(movie$$3).size());
                for (java.lang.String string$$2 : com.cylara.logic.jsonapi.ResourceAccessor.getFrontends(movie$$3)) {
                    parcel$$10 .writeString(string$$2);
                }
            }
            // These ResourceAccessor values close the sequence and are restored last, in this same
            // order.
            parcel$$10 .writeString(com.cylara.logic.jsonapi.ResourceAccessor.getAdded(movie$$3));
            parcel$$10 .writeString(com.cylara.logic.jsonapi.ResourceAccessor.getEntityType(movie$$3));
            parcel$$10 .writeString(com.cylara.logic.jsonapi.ResourceAccessor.getId(movie$$3));
            parcel$$10 .writeString(com.cylara.logic.jsonapi.ResourceAccessor.getType(movie$$3));
        }
    }

    public static com.cylara.logic.model.Movie read(Parcel parcel$$11, org.parceler.IdentityCollection identityMap$$3) {
        int identity$$3 = parcel$$11 .readInt();
        // A known key yields the instance built earlier; a still-reserved key means the movie was
        // reached again while being built, and deserialization stops with an exception.
        if (identityMap$$3 .containsKey(identity$$3)) {
            if (identityMap$$3 .isReserved(identity$$3)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.cylara.logic.model.Movie) identityMap$$3 .get(identity$$3));
        }
 else {
            // The empty movie is stored under a reserved slot before any field or nested object is
            // read.
            int key$$1 = identityMap$$3 .reserve();
            com.cylara.logic.model.Movie movie$$4 = new com.cylara.logic.model.Movie();
            identityMap$$3 .put(key$$1, movie$$4);
            movie$$4.favoriteId = parcel$$11 .readString();
            movie$$4.isResourceOnWatchlist = (parcel$$11 .readInt() == 1);
            movie$$4.description = parcel$$11 .readString();
            movie$$4.algoliaHitObjectId = parcel$$11 .readString();
            movie$$4.shortTitle = parcel$$11 .readString();
            movie$$4.posterImage = ImageDerivative$$Parcelable.read(parcel$$11, identityMap$$3);
            movie$$4.showHomeTopImage = ShowHomeTopImage$$Parcelable.read(parcel$$11, identityMap$$3);
            movie$$4.colors = Color$$Parcelable.read(parcel$$11, identityMap$$3);
            movie$$4.internalId = parcel$$11 .readString();
            movie$$4.globalkeyart = ImageDerivative$$Parcelable.read(parcel$$11, identityMap$$3);
            movie$$4.coverImage = ImageDerivative$$Parcelable.read(parcel$$11, identityMap$$3);
            movie$$4.genre = parcel$$11 .readString();
            movie$$4.appTuneIn = parcel$$11 .readString();
            movie$$4.brand = AlgoliaBrand$$Parcelable.read(parcel$$11, identityMap$$3);
            movie$$4.urlAlias = parcel$$11 .readString();
            movie$$4.image = ImageDerivative$$Parcelable.read(parcel$$11, identityMap$$3);
            movie$$4.algoliaQueryId = parcel$$11 .readString();
            // gradientStart, gradientEnd and positionInList come back as the raw ints written,
            // with no range check.
            movie$$4.gradientStart = parcel$$11 .readInt();
            movie$$4.shortDescription = parcel$$11 .readString();
            movie$$4.tuneIn = parcel$$11 .readString();
            movie$$4.gradientEnd = parcel$$11 .readInt();
            movie$$4.positionInList = parcel$$11 .readInt();
            movie$$4.logoImage = ImageDerivative$$Parcelable.read(parcel$$11, identityMap$$3);
            movie$$4.name = parcel$$11 .readString();
            movie$$4.applyHighlight = (parcel$$11 .readInt() == 1);
            movie$$4.aggregates = Aggregates$$Parcelable.read(parcel$$11, identityMap$$3);
            movie$$4.category = parcel$$11 .readString();
            // Mirrors the InjectionUtil call in write, setting Show's analyticsTitle by name.
            org.parceler.InjectionUtil.setField(com.cylara.logic.model.Show.class, movie$$4, "analyticsTitle", parcel$$11 .readString());
            movie$$4.longTitle = parcel$$11 .readString();
            int size$$0 = parcel$$11 .readInt();
            java.util.List<java.lang.String> list$$0;
            // Any negative count restores null, matching the -1 written for a null list; a count
            // of zero gives an empty list.
            if ((size$$0 < 0)) {
                list$$0 = null;
            }
             else {
                // The count presizes the list and fixes how many strings are read next; a wrong
                // count would shift every later value.
                list$$0 = new java.util.ArrayList<java.lang.String>(size$$0);
                for (int i$$0 = 0; (i$$0 < size$$0); i$$0++) {
                    java.lang.String item$$0 = parcel$$11 .readString();
                    list$$0 .add(item$$0);
                }
            }
            com.cylara.logic.jsonapi.ResourceAccessor.setFrontends(movie$$4, list$$0);
            com.cylara.logic.jsonapi.ResourceAccessor.setAdded(movie$$4, parcel$$11 .readString());
            com.cylara.logic.jsonapi.ResourceAccessor.setEntityType(movie$$4, parcel$$11 .readString());
            com.cylara.logic.jsonapi.ResourceAccessor.setId(movie$$4, parcel$$11 .readString());
            com.cylara.logic.jsonapi.ResourceAccessor.setType(movie$$4, parcel$$11 .readString());
            com.cylara.logic.model.Movie movie$$3 = movie$$4;
            // Files the finished movie under the parcel's key so later back-references to it
            // resolve to this instance.
            identityMap$$3 .put(identity$$3, movie$$3);
            return movie$$3;
        }
    }

    public int describeContents() {
        // Zero means the contents hold no file descriptors or other special objects.
        return  0;
    }


}
