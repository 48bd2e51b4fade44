/*
 * Holds the state gathered during a registration-code sign-in: success flags, the raw registration
 * response, the code and redirect URL, authentication and authorization tokens, logo and redirect
 * URLs, user metadata and two provider lists. Callers fill it through setters and read it back
 * through getters, so it has no logic beyond formatting and parcelling. Parcelling writes the
 * Auth2 fields first and then this class's two tokens, and the Parcel constructor reads them back
 * in that same order.
 */
package com.quatelin.leapsdk.authentication.common;

import android.os.Parcel;

import com.quatelin.leapsdk.authentication.syvalor.api.ResourceListApi;
import com.quatelin.leapsdk.authentication.syvalor.response.MvpdInfo;
import com.quatelin.leapsdk.authentication.syvalor.response.Token;
import com.quatelin.leapsdk.authentication.syvalor.response.UserMetadataResponse;

import java.util.List;

import okhttp3.Response;

public class AdobeAuth extends Auth2 {
    /**
     * Stays false until setCheckAuthNSuccess runs, and it is not parcelled, so an unparcelled copy
     * always reports false.
     */
    boolean checkAuthNSuccess;
    boolean createRegistrationRecordSuccessful;
    /**
     * Raw okhttp Response as received, not a parsed body; toString prints whatever that object's
     * own description is.
     */
    Response registrationRecord;
    String regCode;
    String redirectUrl;
    Token authNToken;
    com.quatelin.leapsdk.authentication.syvalor.response.AuthZToken authZToken;
    ShortMediaToken shortMediaToken;
    String landScapeLogoUrl;
    String teamViewLogoUrl;
    String mvpdRedirectUrl;
    String mvpdDisplayName;
    UserMetadataResponse userMetadata;
    /**
     * This list and mvpds hold two different MvpdInfo types, the response-package model here and
     * the nested ResourceListApi one below. They are set independently and nothing here converts
     * between them.
     */
    List<MvpdInfo> mvpdInfoList;
    List<ResourceListApi.MvpdInfo> mvpds;

    public AdobeAuth() {
    }

    public void setRegCode(String registrationCode) {
        this.regCode = registrationCode;
    }

    public void setShortMediaToken(ShortMediaToken shortMediaToken) {
        this.shortMediaToken = shortMediaToken;
    }

    public void setTeamViewLogoUrl(String teamViewLogoUrl) {
        this.teamViewLogoUrl = teamViewLogoUrl;
    }

    public void setUserMetadata(UserMetadataResponse userMetadata) {
        this.userMetadata = userMetadata;
    }

    public Token getAuthNToken() {
        return authNToken;
    }

    public List<MvpdInfo> getMvpdInfoList() {
        return mvpdInfoList;
    }

    public List<ResourceListApi.MvpdInfo> getMvpds() {
        return mvpds;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getRegCode() {
        return regCode;
    }

    public ShortMediaToken getShortMediaToken() {
        return shortMediaToken;
    }

    public UserMetadataResponse getUserMetadata() {
        return userMetadata;
    }

    public boolean isCheckAuthNSuccess() {
        return checkAuthNSuccess;
    }

    public void setAuthNToken(Token tokenResponse) {
        this.authNToken = tokenResponse;
    }

    public void setAuthZToken(com.quatelin.leapsdk.authentication.syvalor.response.AuthZToken authZToken) {
        this.authZToken = authZToken;
    }

    public void setCheckAuthNSuccess(boolean checkAuthNSuccess) {
        this.checkAuthNSuccess = checkAuthNSuccess;
    }

    @Override
    public String toString() {
        // Includes every field except mvpdInfoList, then appends the Auth2 description after the
        // closing brace, so the output reads AdobeAuth{...} Auth{...}.
        return "AdobeAuth{" +
                "isCheckAuthNSuccess=" + checkAuthNSuccess +
                ", isCreateRegistrationRecordSuccessful=" + createRegistrationRecordSuccessful +
                ", registrationRecord=" + registrationRecord +
                ", regCode='" + regCode + '\'' +
                ", redirectUrl='" + redirectUrl + '\'' +
                ", authNToken=" + authNToken +
                ", authZToken=" + authZToken +
                ", shortMediaToken=" + shortMediaToken +
                ", landScapeLogoUrl='" + landScapeLogoUrl + '\'' +
                ", teamViewLogoUrl='" + teamViewLogoUrl + '\'' +
                ", mvpdRedirectUrl='" + mvpdRedirectUrl + '\'' +
                ", mvpdDisplayName='" + mvpdDisplayName + '\'' +
                ", userMetadata=" + userMetadata +
                ", mvpds=" + mvpds +
                "} " + super.toString();
    }

    public void setCreateRegistrationRecordSuccessful(boolean createRegistrationRecordSuccessful) {
        this.createRegistrationRecordSuccessful = createRegistrationRecordSuccessful;
    }

    public void setLandScapeLogoUrl(String landScapeLogoUrl) {
        this.landScapeLogoUrl = landScapeLogoUrl;
    }

    public void setMvpdInfoList(List<MvpdInfo> mvpdInfoList) {
        this.mvpdInfoList = mvpdInfoList;
    }

    // Only the base fields plus the authorization and short media tokens are parcelled
    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parent writes first because the Parcel constructor calls super(in) before reading
        // the two tokens; changing the order on either side would shift every value read.
        super.writeToParcel(out, flags);
        out.writeParcelable(authZToken, flags);
        out.writeParcelable(shortMediaToken, flags);
    }

    public void setMvpdRedirectUrl(String mvpdRedirectUrl) {
        this.mvpdRedirectUrl = mvpdRedirectUrl;
    }

    public void setMvpds(List<ResourceListApi.MvpdInfo> mvpds) {
        this.mvpds = mvpds;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Parcelable needs this static CREATOR so readParcelable and typed arrays can rebuild
     * AdobeAuth; without it, unparcelling this type fails at runtime.
     */
    public static final Creator<AdobeAuth> CREATOR
            = new Creator<AdobeAuth>() {
        public AdobeAuth createFromParcel(Parcel in) {
            return new AdobeAuth(in);
        }

        public AdobeAuth[] newArray(int size) {
            return new AdobeAuth[size];
        }
    };

    /**
     * Mirrors writeToParcel step for step. Fields that were never written, such as regCode or the
     * URLs, come back null and the flags come back false.
     */
    public AdobeAuth(Parcel in) {
        super(in);
        authZToken = in.readParcelable(com.quatelin.leapsdk.authentication.syvalor.response.AuthZToken.class.getClassLoader());
        shortMediaToken = in.readParcelable(ShortMediaToken.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
