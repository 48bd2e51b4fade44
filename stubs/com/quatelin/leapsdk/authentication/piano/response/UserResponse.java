// Stand-in for a Piano response model of the leap sign-in SDK (vendored; not in the tree, and no registry serves
// it). No caller reads a field of it; it travels in the sign-in result's parcel.
package com.quatelin.leapsdk.authentication.piano.response;

import android.os.Parcel;
import android.os.Parcelable;

public class UserResponse implements Parcelable {
    public UserResponse() {
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserResponse> CREATOR = new Creator<UserResponse>() {
        public UserResponse createFromParcel(Parcel in) {
            return new UserResponse();
        }

        public UserResponse[] newArray(int size) {
            return new UserResponse[size];
        }
    };
}
