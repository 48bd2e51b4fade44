/*
 * Receives the result of a sign-in request and turns a returned token into a full login. With a
 * token, it sets an mParticle user attribute, fetches the user info with that token, and stores
 * the credentials in the manager's preferences. It then waits for the identity component to be
 * read before reporting success. Each failure, a missing token included, ends in the login
 * callback's onError, and the callback may be null throughout.
 */
package com.cylara.authentication.managers;

import com.mparticle.MParticle;
import com.mparticle.identity.MParticleUser;
import com.cylara.authentication.dataaccess.model.AuthError;
import com.cylara.authentication.dataaccess.model.SignInToken;
import com.cylara.authentication.dataaccess.model.UserInfo;

import app.logging.Log2;

import auth.repository.AuthService;

class LoginTokenHandler implements AuthService.Callback<SignInToken> {

    final NBCAuthManager manager;

    final NBCAuthManager.LoginCallback callback;

    final boolean isNew;

    final String email;

    final String username;

    LoginTokenHandler(
        NBCAuthManager manager,
        NBCAuthManager.LoginCallback callback,
        String email,
        String username,
        boolean isNew,
        NBCAuthManager.SignInListener signInListener) {

        this.manager = manager;
        this.callback = callback;
        this.email = email;
        this.username = username;
        this.isNew = isNew;
    }

    @Override
    public void onError(AuthError error) {
        Log2.verbose("NBCAuthManager", "[login] #userInfo; failed: %s", error);
        if (isNew == false) {
        }
        if (callback != null) {
            callback.onError(error);
        }
    }

    @Override
    public void onSuccess(SignInToken data) {
        Log2.verbose("NBCAuthManager", "[login] #userInfo; succeed: %s", data);
        // A null token is reported as a failure with a null error.
        if (data != null) {
            // onSignedIn fires only when mParticle has a current user, and before the user info is
            // fetched; the final result comes later through onSuccess or onError.
            final MParticleUser currentUser = MParticle.getInstance().Identity().getCurrentUser();
            if (currentUser != null) {
                if (callback != null) {
                    callback.onSignedIn();
                }
                currentUser.setUserAttribute("Total NBC Authentication Success", 1);
            }
            // The typed email wins over the username: with email null and username "jdoe", "jdoe"
            // is what gets stored as the email.
            String name;
            if (email == null) {
                name = username;
            } else {
                name = email;
            }
            final String emailOrUsername = name;
            final String tokenId = data.getTokenId();
            manager.requestUserInfoWithToken(
                tokenId,
                new AuthService.Callback<UserInfo>() {
                    @Override
                    public void onError(AuthError error) {
                        // requestUserInfoWithToken has already called logout before this error
                        // arrives, so the stored session is cleared by then.
                        if (isNew) {
                        }
                        if (callback != null) {
                            callback.onError(error);
                        }
                    }

                    @Override
                    public void onSuccess(final UserInfo userInfo) {
                        manager.getUserData().refreshNBCProfile(true);
                        // requestUserInfoWithToken stored the user info's email just before
                        // calling back here; this line replaces it with the typed email or
                        // username.
                        manager.prefs.setEmail(emailOrUsername);
                        manager.prefs.setToken(tokenId);
                        manager.prefs.setIdmId(userInfo.getIdmID());
                        manager.prefs.setRevision(userInfo.getRevision());
                        // The component is read with the email from the user info, not the typed
                        // one; success is reported only after that read finishes, and the count it
                        // yields is not used.
                        manager.readComponent(
                            userInfo.getEmail(),
                            userInfo.getIdmID(),
                            new NBCAuthManager.ExpiryCallback() {
                                @Override
                                public void onResult(long count) {
                                    if (isNew) {
                                    }
                                    if (callback != null) {
                                        callback.onSuccess(userInfo);
                                    }
                                }
                            });
                    }
                });
        } else {
            if (isNew == false) {
            }
            if (callback != null) {
                callback.onError(null);
            }
        }
    }
}
