// Stand-in for the Adobe Pass short media token of the leap sign-in SDK (vendored; not in the tree, and no
// registry serves it). AdobeAuth keeps one and parcels it; no caller reads a field of it.
package com.quatelin.leapsdk.authentication.common;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortMediaToken implements Parcelable {
    public ShortMediaToken() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShortMediaToken> CREATOR = new Creator<ShortMediaToken>() {
        public ShortMediaToken createFromParcel(Parcel in) {
            return new ShortMediaToken();
        }

        public ShortMediaToken[] newArray(int size) {
            return new ShortMediaToken[size];
        }
    };
}
