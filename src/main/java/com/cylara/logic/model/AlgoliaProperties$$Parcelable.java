/*
 * Carries an AlgoliaProperties object through an Android Parcel. The wrapper holds the object,
 * writeToParcel and CREATOR start a fresh IdentityCollection for each top-level object, and the
 * static write and read encode or decode the fields in one fixed sequence. The fields are
 * package-private, so this class assigns them directly from the same package. Eight flags travel
 * as ints, alongside one string and one nullable string list, and read must take them in exactly
 * the order write puts them.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlgoliaProperties$$Parcelable
    implements Parcelable, ParcelWrapper<AlgoliaProperties>
{

    /**
     * Each createFromParcel call decodes one top-level object with its own empty identity map.
     */
    public static final android.os.Parcelable.Creator<AlgoliaProperties$$Parcelable> CREATOR = new android.os.Parcelable.Creator<AlgoliaProperties$$Parcelable>()
    {

        public AlgoliaProperties$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AlgoliaProperties$$Parcelable(AlgoliaProperties$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AlgoliaProperties$$Parcelable[] newArray(int i)
        {
            return new AlgoliaProperties$$Parcelable[i];
        }
    };
    private AlgoliaProperties algoliaProperties$$0;

    public AlgoliaProperties$$Parcelable(AlgoliaProperties algoliaproperties)
    {
        algoliaProperties$$0 = algoliaproperties;
    }

    /**
     * A key already in the map returns the instance built earlier in this pass, or throws a
     * ParcelerRuntimeException if the map marks that key as reserved. Otherwise the new object is
     * registered before its fields are read and stored under the parcel's key when done.
     */
    public static AlgoliaProperties read(Parcel parcel, IdentityCollection parcelidentitymap)
    {
        int identity = parcel.readInt();
        if (parcelidentitymap.containsKey(identity))
        {
            if (parcelidentitymap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (AlgoliaProperties)parcelidentitymap.get(identity);
            }
        }
        int reservedIdentity = parcelidentitymap.reserve();
        AlgoliaProperties algoliaproperties = new AlgoliaProperties();
        parcelidentitymap.put(reservedIdentity, algoliaproperties);
        boolean featured;
        boolean isEpisode;
        boolean isMovieSegment;
        boolean isCollection;
        boolean isMovie;
        boolean isMovieFullVideo;
        boolean isSegment;
        boolean isSeries;
        ArrayList<String> labels;
        // Only the int 1 reads as true; 0 or any other value gives false.
        if (parcel.readInt() == 1)
        {
            featured = true;
        } else
        {
            featured = false;
        }
        algoliaproperties.featured = featured;
        if (parcel.readInt() == 1)
        {
            isEpisode = true;
        } else
        {
            isEpisode = false;
        }
        algoliaproperties.isEpisode = isEpisode;
        // entityType sits between isEpisode and isMovieSegment in the stream, so the order is not
        // alphabetical and must match write.
        algoliaproperties.entityType = parcel.readString();
        if (parcel.readInt() == 1)
        {
            isMovieSegment = true;
        } else
        {
            isMovieSegment = false;
        }
        algoliaproperties.isMovieSegment = isMovieSegment;
        if (parcel.readInt() == 1)
        {
            isCollection = true;
        } else
        {
            isCollection = false;
        }
        algoliaproperties.isCollection = isCollection;
        if (parcel.readInt() == 1)
        {
            isMovie = true;
        } else
        {
            isMovie = false;
        }
        algoliaproperties.isMovie = isMovie;
        if (parcel.readInt() == 1)
        {
            isMovieFullVideo = true;
        } else
        {
            isMovieFullVideo = false;
        }
        algoliaproperties.isMovieFullVideo = isMovieFullVideo;
        if (parcel.readInt() == 1)
        {
            isSegment = true;
        } else
        {
            isSegment = false;
        }
        algoliaproperties.isSegment = isSegment;
        if (parcel.readInt() == 1)
        {
            isSeries = true;
        } else
        {
            isSeries = false;
        }
        algoliaproperties.isSeries = isSeries;
        // A negative count restores null, 0 yields an empty list, and 3, for example, reads the
        // next three strings in order.
        int labelCount = parcel.readInt();
        if (labelCount < 0)
        {
            labels = null;
        } else
        {
            labels = new ArrayList<String>(labelCount);
            for (int index = 0; index < labelCount; index++)
            {
                labels.add(parcel.readString());
            }

        }
        algoliaproperties.seriesCoordinateLabels = labels;
        // Stores the completed object under its parcel key so later references to that key in this
        // pass return it.
        parcelidentitymap.put(identity, algoliaproperties);
        return algoliaproperties;
    }

    /**
     * An object already in the map is written as its key alone. Otherwise put assigns a new key,
     * written ahead of the fields so read can tell first occurrences from repeats.
     */
    public static void write(AlgoliaProperties algoliaproperties, Parcel parcel, int i, IdentityCollection parcelidentitymap)
    {
        int identity = parcelidentitymap.getKey(algoliaproperties);
        if (identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(parcelidentitymap.put(algoliaproperties));
        int featured;
        int isEpisode;
        int isMovieSegment;
        int isCollection;
        int isMovie;
        int isMovieFullVideo;
        int isSegment;
        int isSeries;
        ArrayList<String> labels;
        // Each flag becomes 1 or 0, which read turns back into a boolean.
        if (algoliaproperties.featured)
        {
            featured = 1;
        } else
        {
            featured = 0;
        }
        parcel.writeInt(featured);
        if (algoliaproperties.isEpisode)
        {
            isEpisode = 1;
        } else
        {
            isEpisode = 0;
        }
        parcel.writeInt(isEpisode);
        parcel.writeString(algoliaproperties.entityType);
        if (algoliaproperties.isMovieSegment)
        {
            isMovieSegment = 1;
        } else
        {
            isMovieSegment = 0;
        }
        parcel.writeInt(isMovieSegment);
        if (algoliaproperties.isCollection)
        {
            isCollection = 1;
        } else
        {
            isCollection = 0;
        }
        parcel.writeInt(isCollection);
        if (algoliaproperties.isMovie)
        {
            isMovie = 1;
        } else
        {
            isMovie = 0;
        }
        parcel.writeInt(isMovie);
        if (algoliaproperties.isMovieFullVideo)
        {
            isMovieFullVideo = 1;
        } else
        {
            isMovieFullVideo = 0;
        }
        parcel.writeInt(isMovieFullVideo);
        if (algoliaproperties.isSegment)
        {
            isSegment = 1;
        } else
        {
            isSegment = 0;
        }
        parcel.writeInt(isSegment);
        if (algoliaproperties.isSeries)
        {
            isSeries = 1;
        } else
        {
            isSeries = 0;
        }
        parcel.writeInt(isSeries);
        labels = algoliaproperties.seriesCoordinateLabels;
        // Null is encoded as count -1 with no elements, keeping it distinct from an empty list,
        // which writes 0.
        if (labels == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(labels.size());
            for (String label : algoliaproperties.seriesCoordinateLabels)
            {
                parcel.writeString(label);
            }

        }
    }

    /**
     * Returns 0, meaning the contents carry no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public AlgoliaProperties getParcel()
    {
        return algoliaProperties$$0;
    }

    /**
     * A new identity map per call means sharing is tracked only within this one write.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        write(algoliaProperties$$0, parcel, i, new IdentityCollection());
    }
}
