/*
 * Declares the asynchronous authentication operations: sign-up, existence check, sign-in, profile
 * update, settings and user-data fetches, user info and session validation. Most of them report
 * through a Callback instead of a return value.
 */
package com.cylara.authentication.dataaccess;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.NBCValidateSession;
import com.cylara.authentication.dataaccess.model.SignInToken;
import com.cylara.authentication.dataaccess.model.SignUpResponse;
import com.cylara.authentication.dataaccess.model.UpdateProfileResponse;
import com.cylara.authentication.dataaccess.model.UserInfo;

import org.json.JSONObject;

public interface AuthApi {
    /**
     * Generic result channel: implementations report success with the typed payload or failure
     * with an AuthError.
     */
    interface Callback<T> {
        void onSuccess(T data);

        void onError(AuthError error);
    }


    void signUp(
        String email,
        String password,
        @Nullable String firstName,
        @Nullable String lastName,
        @Nullable String dateOfBirth,
        @Nullable String zipCode,
        @Nullable String gender,
        final Callback<SignUpResponse> callback);


    void checkUserExists(
        @Nullable String email,
        @Nullable final Callback<Boolean> callback, boolean isReturnUserNotFoundError);

    void signIn(
        @NonNull String email,
        @Nullable String password,
        boolean rememberMe,
        @Nullable final Callback<SignInToken> callback);


    void updateProfile(String email, String token,
                       @Nullable String firstName,
                       @Nullable String lastName,
                       final Callback<UpdateProfileResponse> callback);

    void fetchSettings(Callback<JSONObject> callback,String domain);

    void fetchUserData(String userUUID, String token, String siteGuids, Callback<JSONObject> callback);

    /**
     * Unlike the other operations this takes no callback and returns void, so callers get neither
     * a result nor an error from it.
     */
    void signUpWithDetails(String email, String password, String firstName, String lastName, String dob, String gender, String zipCode, String refreshToken, String stateAbreviation);

    void getUserInfo(String accessToken,final Callback<UserInfo> callback);

    void validateSession(String token,final Callback<NBCValidateSession> callback, boolean isVerifySignOut);

    }
