// Stand-in for the Adobe Pass authorization token of the leap sign-in SDK (vendored; not in the tree, and no
// registry serves it). AdobeAuth keeps one and parcels it; no caller reads a field of it.
package com.quatelin.leapsdk.authentication.syvalor.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthZToken implements Parcelable {
    public AuthZToken() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthZToken> CREATOR = new Creator<AuthZToken>() {
        public AuthZToken createFromParcel(Parcel in) {
            return new AuthZToken();
        }

        public AuthZToken[] newArray(int size) {
            return new AuthZToken[size];
        }
    };
}
