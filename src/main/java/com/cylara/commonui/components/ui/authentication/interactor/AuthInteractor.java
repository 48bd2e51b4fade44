/*
 * Declares the authentication operations an interactor offers: password sign-in, social sign-in,
 * social sign-up, email sign-in and sign-up requests, and social account linking, each returning
 * IdmResponse values wrapped in p, plus getters for an email and password.
 */
package com.cylara.commonui.components.ui.authentication.interactor;

import com.cylara.authentication.dataaccess.api.InputUser;
import com.cylara.authentication.dataaccess.model.idm.IdmResponse;
import com.cylara.commonui.components.base.interactor.Interactor;

import io.reactivex.p;

public interface AuthInteractor extends Interactor {
    p<IdmResponse> signInWithPassword(String email, String password, boolean keepSignedIn);

    p<IdmResponse> signInWithSocial(String email, InputUser inputUser);

    /**
     * Unlike signInWithSocial, social sign-up takes first and last names rather than an email.
     */
    p<IdmResponse> signUpWithSocial(String fName, String lName, InputUser inputUser);

    p<IdmResponse> requestSignIn(String email, boolean keepSignedIn);

    p<IdmResponse> requestSignUp(String email, boolean keepSignedIn);

    p<IdmResponse> linkSocialAccount(String email, InputUser inputUser);

    String getEmail();

    String getPassword();
}
