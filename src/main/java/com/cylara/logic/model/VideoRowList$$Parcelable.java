/*
 * Converts a VideoRowList to and from an Android Parcel, using an IdentityCollection so that an
 * object met again within one parcel is written as a bare id. writeToParcel starts a new identity
 * map and calls write. write emits an id, then the header, then a video count (-1 for a null
 * list), then each Video through Video$$Parcelable. read consumes the same fields in the same
 * order, and CREATOR wraps what read returns.
 */
package com.cylara.logic.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class VideoRowList$$Parcelable implements Parcelable, ParcelWrapper<VideoRowList> {

    /**
     * Each createFromParcel call builds a new identity map, so ids resolve only within that one
     * parcel.
     */
    public static final Creator<VideoRowList$$Parcelable> CREATOR = new Creator<VideoRowList$$Parcelable>() {
        @Override
        public VideoRowList$$Parcelable createFromParcel(Parcel parcel) {
            return new VideoRowList$$Parcelable(VideoRowList$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public VideoRowList$$Parcelable[] newArray(int size) {
            return new VideoRowList$$Parcelable[size];
        }
    };
    private VideoRowList videoRowList$$0;

    public VideoRowList$$Parcelable(VideoRowList videoRowList$$2) {
        this.videoRowList$$0 = videoRowList$$2;
    }

    public static VideoRowList read(Parcel parcel, IdentityCollection identityMap) {
        int int$$0 = parcel.readInt();
        // A known id that is still reserved but unfilled means the object is being built while it
        // is needed, so reading stops with an error; otherwise the earlier instance is returned.
        if (identityMap.containsKey(int$$0)) {
            if (identityMap.isReserved(int$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (VideoRowList) identityMap.get(int$$0);
            }
        } else {
            // The empty instance is stored under a newly reserved key before its fields are read,
            // and under the written id int$$0 only once the list is complete.
            int int$$1 = identityMap.reserve();
            VideoRowList videoRowList$$1 = new VideoRowList();
            identityMap.put(int$$1, videoRowList$$1);
            videoRowList$$1.header = parcel.readString();
            // A count of -1 gives a null list and 0 gives an empty list; a count of 2 reads two
            // Video records in turn.
            int int$$2 = parcel.readInt();
            ArrayList<Video> list$$0;
            if (int$$2 < 0) {
                list$$0 = null;
            } else {
                list$$0 = new ArrayList<>(int$$2);
                for(int int$$3 = 0; int$$3 < int$$2; ++int$$3 ) {
                    list$$0.add(Video$$Parcelable.read(parcel, identityMap));
                }
            }
            videoRowList$$1.videos = list$$0;
            identityMap.put(int$$0, videoRowList$$1);
            return videoRowList$$1;
        }
    }

    public static void write(VideoRowList videoRowList$$2, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        // getKey returns -1 for an object not yet written; any other value is written alone, as
        // one int.
        int int$$2 = identityMap$$1.getKey(videoRowList$$2);
        if (int$$2 != -1) {
            parcel$$1.writeInt(int$$2);
        } else {
            // This order (id, header, count, videos) must match read exactly, or later fields are
            // misread.
            parcel$$1.writeInt(identityMap$$1.put(videoRowList$$2));
            parcel$$1.writeString(videoRowList$$2.header);
            if (videoRowList$$2.videos == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(videoRowList$$2.videos.size());
                for (Video video : videoRowList$$2.videos) {
                    Video$$Parcelable.write(video, parcel$$1, flags, identityMap$$1);
                }
            }
        }
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(videoRowList$$0, parcel$$2, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors are flagged.
        return 0;
    }

    @Override
    public VideoRowList getParcel() {
        return videoRowList$$0;
    }
}
