// Stand-in for a Piano response model of the leap sign-in SDK (vendored; not in the tree, and no registry serves
// it). No caller reads a field of it; it travels in the sign-in result's parcel.
package com.quatelin.leapsdk.authentication.piano.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthorizeResponse implements Parcelable {
    public AuthorizeResponse() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthorizeResponse> CREATOR = new Creator<AuthorizeResponse>() {
        public AuthorizeResponse createFromParcel(Parcel in) {
            return new AuthorizeResponse();
        }

        public AuthorizeResponse[] newArray(int size) {
            return new AuthorizeResponse[size];
        }
    };
}
