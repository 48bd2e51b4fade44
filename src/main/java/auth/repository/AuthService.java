/*
 * Declares asynchronous authentication operations. Every method except signUp reports its outcome
 * through a Callback rather than a return value, so callers must act in onSuccess or onError.
 */
package auth.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.DecrementEpisodeResponse;
import com.cylara.authentication.dataaccess.model.NBCValidateSession;
import com.cylara.authentication.dataaccess.model.SignInToken;
import com.cylara.authentication.dataaccess.model.UpdateProfileResponse;
import com.cylara.authentication.dataaccess.model.UserInfo;

import org.json.JSONObject;

/**
 * Defines how the user tokens, profile, and session information
 * are obtained and managed.
 */
public interface AuthService {

    /**
     * Both message and callback may be null; with a null callback the caller receives no result.
     */
    void refreshAuthState(@Nullable String message, @Nullable Callback<Boolean> callback, boolean showErrorMessage);

    void fetchConfig(final Callback<JSONObject> callback, String configUrl);

    void registerDevice(String endpoint, String token, String message, Callback<JSONObject> callback);

    void fetchUserInfo(String endpoint, Callback<UserInfo> callback);

    void decrementEpisodeCount(String endpoint, String entitlement, String message, String app, Callback<DecrementEpisodeResponse> callback);

    void updateProfile(String endpoint, String avatarName, @Nullable String language, @Nullable String parentalControl, Callback<UpdateProfileResponse> callback);

    void updateProfileDelete(Callback<Boolean> callback);

    void validateSession(String userId, Callback<NBCValidateSession> callback, boolean isLogin);

    /**
     * Takes no callback, so callers get neither a success nor an error notice from this method.
     */
    void signUp(String firstName, String lastName, String email, String password, String passwordConfirm,
                String zipCode, String gender, String birthMonth, String birthDate);

    /**
     * Only the email is required; the password and callback may be null.
     */
    void signIn(@NonNull String email, @Nullable String password, boolean staySignIn, @Nullable Callback<SignInToken> callback);

    /**
     * Result channel: onSuccess carries the payload, typed by each operation's type parameter, and
     * onError carries an AuthError.
     */
    interface Callback<T> {
        void onSuccess(T data);
        void onError(AuthError authError);
    }
}
