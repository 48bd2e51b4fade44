/*
 * Parcelable token that keeps its refresh token, requestor id and expiry as strings. Gson fills
 * the fields by name, with expires mapped explicitly, and parcelling writes and reads all four in
 * one fixed order.
 */
package com.quatelin.leapsdk.authentication.syvalor.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Token implements Parcelable {
    String token;
    String refreshToken;
    String requestorId;
    @SerializedName("expires")
    String expires;

    public Token() {
    }

    public String getToken() {
        return token;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order token, refreshToken, requestorId, expires must match the protected
        // constructor; swapping two writes would swap those values on read.
        out.writeString(token);
        out.writeString(refreshToken);
        out.writeString(requestorId);
        out.writeString(expires);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Token> CREATOR
            = new Creator<Token>() {
        public Token createFromParcel(Parcel in) {
            return new Token(in);
        }

        public Token[] newArray(int size) {
            return new Token[size];
        }
    };

    protected Token(Parcel in) {
        token = in.readString();
        refreshToken = in.readString();
        requestorId = in.readString();
        expires = in.readString();
    }
}
