/*
 * Moves an AlgoliaMovies object through an Android Parcel by wrapping it, with CREATOR rebuilding
 * it on the receiving side. writeToParcel and createFromParcel each start a fresh
 * IdentityCollection and hand it to the static write and read. Those methods also pass the map on
 * to AlgoliaBrand$$Parcelable for the brands list, so an object met twice in one pass is stored
 * once and comes back as one shared instance. read must consume values in exactly the order and
 * types that write emits them; adding or moving a field in one method but not the other shifts
 * every later value.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlgoliaMovies$$Parcelable
    implements Parcelable, ParcelWrapper<AlgoliaMovies>
{

    /**
     * The Parcel machinery calls this to rebuild wrappers; each createFromParcel call decodes one
     * top-level object with its own empty identity map, so sharing is tracked only within that one
     * entry.
     */
    public static final android.os.Parcelable.Creator<AlgoliaMovies$$Parcelable> CREATOR = new android.os.Parcelable.Creator<AlgoliaMovies$$Parcelable>()
    {

        public AlgoliaMovies$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AlgoliaMovies$$Parcelable(AlgoliaMovies$$Parcelable.read(parcel, new IdentityCollection()));
        }

        // Allocates a typed array of i empty slots for unmarshalling arrays of this wrapper.
        public AlgoliaMovies$$Parcelable[] newArray(int i)
        {
            return new AlgoliaMovies$$Parcelable[i];
        }
    };
    private AlgoliaMovies algoliaMovies$$0;

    public AlgoliaMovies$$Parcelable(AlgoliaMovies algoliamovies)
    {
        algoliaMovies$$0 = algoliamovies;
    }

    /**
     * Reads the identity key first. A key already present returns the instance built earlier in
     * this pass, unless the map marks it as reserved, in which case it throws instead of returning
     * a half-built object. Otherwise the new empty object is registered before any field is read,
     * then filled in write's order.
     */
    public static AlgoliaMovies read(Parcel parcel, IdentityCollection parcelidentitymap)
    {
        int identity = parcel.readInt();
        if (parcelidentitymap.containsKey(identity))
        {
            if (parcelidentitymap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (AlgoliaMovies)parcelidentitymap.get(identity);
            }
        }
        int reservedIdentity = parcelidentitymap.reserve();
        AlgoliaMovies algoliamovies = new AlgoliaMovies();
        parcelidentitymap.put(reservedIdentity, algoliamovies);
        boolean isPromotable;
        ArrayList<AlgoliaBrand> brands;
        ArrayList<String> genres;
        boolean isCoppaCompliant;
        ArrayList<String> frontEnds;
        // Booleans travel as ints; only 1 reads as true, and 0 or any other value reads as false.
        if (parcel.readInt() == 1)
        {
            isPromotable = true;
        } else
        {
            isPromotable = false;
        }
        algoliamovies.isPromotable = isPromotable;
        algoliamovies.longDescription = parcel.readString();
        algoliamovies.urlAlias = parcel.readString();
        // A negative count stands for a null list, since write emits -1 for null, so null and
        // empty stay distinct: -1 gives null, 0 an empty ArrayList, and 2 reads two brands.
        int brandCount = parcel.readInt();
        if (brandCount < 0)
        {
            brands = null;
        } else
        {
            brands = new ArrayList<AlgoliaBrand>(brandCount);
            for (int index = 0; index < brandCount; index++)
            {
                // Each brand is read with the same identity map, so a brand that write emitted as
                // a bare key comes back as the instance read earlier.
                brands.add(AlgoliaBrand$$Parcelable.read(parcel, parcelidentitymap));
            }

        }
        algoliamovies.brands = brands;
        algoliamovies.lastUpsert = parcel.readLong();
        algoliamovies.shortDescription = parcel.readString();
        algoliamovies.tuneIn = parcel.readString();
        algoliamovies.sortTitle = parcel.readString();
        algoliamovies.longDisplayTitle = parcel.readString();
        int genreCount = parcel.readInt();
        if (genreCount < 0)
        {
            genres = null;
        } else
        {
            genres = new ArrayList<String>(genreCount);
            for (int index = 0; index < genreCount; index++)
            {
                genres.add(parcel.readString());
            }

        }
        algoliamovies.genres = genres;
        int frontEndCount = parcel.readInt();
        if (frontEndCount < 0)
        {
            frontEnds = null;
        } else
        {
            frontEnds = new ArrayList<String>(frontEndCount);
            for (int index = 0; index < frontEndCount; index++)
            {
                frontEnds.add(parcel.readString());
            }

        }
        algoliamovies.frontEnds = frontEnds;
        algoliamovies.lastModified = parcel.readLong();
        algoliamovies.shortDisplayTitle = parcel.readString();
        int backgroundColorCount = parcel.readInt();
        ArrayList<String> backgroundColors;
        if (backgroundColorCount < 0)
        {
            backgroundColors = null;
        } else
        {
            backgroundColors = new ArrayList<String>(backgroundColorCount);
            for (int index = 0; index < backgroundColorCount; index++)
            {
                backgroundColors.add(parcel.readString());
            }

        }
        algoliamovies.tvosBackgroundColors = backgroundColors;
        algoliamovies.analyticsTitle = parcel.readString();
        if (parcel.readInt() == 1)
        {
            isCoppaCompliant = true;
        } else
        {
            isCoppaCompliant = false;
        }
        algoliamovies.isCoppaCompliant = isCoppaCompliant;
        // Stores the finished object under the key read at the start, so later reads of that key
        // in this pass return this instance.
        parcelidentitymap.put(identity, algoliamovies);
        return algoliamovies;
    }

    /**
     * An already-seen object is written as just its key and nothing else. A new object gets a
     * fresh key from put, which is written before its fields so read can tell first occurrences
     * from repeats. The same map must be used for the whole write.
     */
    public static void write(AlgoliaMovies algoliamovies, Parcel parcel, int i, IdentityCollection parcelidentitymap)
    {
        int identity = parcelidentitymap.getKey(algoliamovies);
        if (identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelidentitymap.put(algoliamovies));
        int promotable;
        ArrayList<String> frontEnds;
        ArrayList<String> backgroundColors;
        if (algoliamovies.isPromotable)
        {
            promotable = 1;
        } else
        {
            promotable = 0;
        }
        parcel.writeInt(promotable);
        parcel.writeString(algoliamovies.longDescription);
        parcel.writeString(algoliamovies.urlAlias);
        // A null list is written as count -1 with no elements; otherwise the size comes first,
        // then each element, which read mirrors.
        if (algoliamovies.brands == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(algoliamovies.brands.size());
            for (AlgoliaBrand brand : algoliamovies.brands)
            {
                // Brands share this identity map, so a brand object listed twice is written in
                // full only the first time.
                AlgoliaBrand$$Parcelable.write(brand, parcel, i, parcelidentitymap);
            }
        }
        parcel.writeLong(algoliamovies.lastUpsert);
        parcel.writeString(algoliamovies.shortDescription);
        parcel.writeString(algoliamovies.tuneIn);
        parcel.writeString(algoliamovies.sortTitle);
        parcel.writeString(algoliamovies.longDisplayTitle);
        if (algoliamovies.genres == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(algoliamovies.genres.size());
            for (String genre : algoliamovies.genres)
            {
                parcel.writeString(genre);
            }

        }
        frontEnds = algoliamovies.frontEnds;
        if (frontEnds == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(frontEnds.size());
            for (String frontEnd : algoliamovies.frontEnds)
            {
                parcel.writeString(frontEnd);
            }

        }
        parcel.writeLong(algoliamovies.lastModified);
        parcel.writeString(algoliamovies.shortDisplayTitle);
        backgroundColors = algoliamovies.tvosBackgroundColors;
        if (backgroundColors == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(backgroundColors.size());
            for (String backgroundColor : algoliamovies.tvosBackgroundColors)
            {
                parcel.writeString(backgroundColor);
            }

        }
        parcel.writeString(algoliamovies.analyticsTitle);
        int coppaCompliant;
        if (algoliamovies.isCoppaCompliant)
        {
            coppaCompliant = 1;
        } else
        {
            coppaCompliant = 0;
        }
        parcel.writeInt(coppaCompliant);
    }

    /**
     * Returns 0, declaring no file descriptors in the parcel contents.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped object, as given to the constructor or rebuilt by CREATOR.
     */
    public AlgoliaMovies getParcel()
    {
        return algoliaMovies$$0;
    }

    /**
     * Uses a new identity map for each top-level write, matching the fresh map createFromParcel
     * uses when reading it back.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        write(algoliaMovies$$0, parcel, i, new IdentityCollection());
    }
}
