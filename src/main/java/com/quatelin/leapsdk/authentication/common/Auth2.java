/*
 * Extends AuthBase with sign-in data from the piano response package: an access token, a login
 * Uri, the authorize response, a token response, a user and a resource. Only serviceToken,
 * authorizeResponse, resourcePassXml and pianoToken are written to a parcel. After a round trip,
 * the access token, login Uri, requestorId, user and resource are null.
 */
package com.quatelin.leapsdk.authentication.common;

import android.net.Uri;
import android.os.Parcel;

public class Auth2 extends AuthBase {
    String accessToken;
    Uri loginUri;
    com.quatelin.leapsdk.authentication.piano.response.AuthorizeResponse authorizeResponse;
    com.quatelin.leapsdk.authentication.piano.response.PianoTokenResponse pianoToken;
    com.quatelin.leapsdk.authentication.piano.response.UserResponse user;
    com.quatelin.leapsdk.authentication.piano.response.ResourceResponse resource;

    public Auth2() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Uri getLoginUri() {
        return loginUri;
    }

    public com.quatelin.leapsdk.authentication.piano.response.PianoTokenResponse getPianoToken() {
        return pianoToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPianoToken(com.quatelin.leapsdk.authentication.piano.response.PianoTokenResponse pianoToken) {
        this.pianoToken = pianoToken;
    }

    @Override
    public String toString() {
        // Also prints the AuthBase fields requestorId, resourcePassXml and serviceToken under the
        // labels shown; AdobeAuth appends this text to its own output.
        return "Auth{" +
                "loginUri=" + loginUri +
                ", accessToken='" + accessToken + '\'' +
                ", authorizeResponse=" + authorizeResponse +
                ", requestorId='" + requestorId + '\'' +
                ", resourcePassNBCXml='" + resourcePassXml + '\'' +
                ", nbcToken=" + serviceToken +
                ", pianoToken=" + pianoToken +
                ", user=" + user +
                ", resource=" + resource +
                '}';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is serviceToken, authorizeResponse, resourcePassXml, then pianoToken.
        // The Parcel constructor and any subclass that calls super(in) depend on this exact
        // sequence.
        out.writeParcelable(serviceToken, flags);
        out.writeParcelable(authorizeResponse, flags);
        out.writeString(resourcePassXml);
        out.writeParcelable(pianoToken, flags);
    }

    public static final Creator<Auth2> CREATOR
            = new Creator<Auth2>() {
        public Auth2 createFromParcel(Parcel in) {
            return new Auth2(in);
        }

        public Auth2[] newArray(int size) {
            return new Auth2[size];
        }
    };

    /**
     * Reads the fields in the same order they were written; each readParcelable uses that class's
     * loader so the matching CREATOR can be found.
     */
    public Auth2(Parcel in) {
        serviceToken = in.readParcelable(com.quatelin.leapsdk.authentication.piano.response.ServiceToken.class.getClassLoader());
        authorizeResponse = in.readParcelable(com.quatelin.leapsdk.authentication.piano.response.AuthorizeResponse.class.getClassLoader());
        resourcePassXml = in.readString();
        pianoToken = in.readParcelable(com.quatelin.leapsdk.authentication.piano.response.PianoTokenResponse.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
