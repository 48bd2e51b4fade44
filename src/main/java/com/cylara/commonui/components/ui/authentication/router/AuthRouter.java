/*
 * Defines the navigation calls the authentication view model makes through getRouter(): closing
 * the flow, finishing it with a result code, or placing a screen. Each show or navigate method
 * receives a fragment instance the caller has already built, so an implementation only has to
 * display it. Two methods also take a view to animate from, and the sign-up navigation takes an
 * optional animator listener. Extending Navigator lets it serve as the router type of the view
 * model's base class.
 */
package com.cylara.commonui.components.ui.authentication.router;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.commonui.components.ui.authentication.fragments.AuthErrorFragment;
import com.cylara.commonui.components.ui.authentication.fragments.AuthSuccessFragment;
import com.cylara.commonui.components.ui.authentication.fragments.AuthTVProviderLinkedFragment;
import com.cylara.commonui.components.ui.authentication.fragments.IdentityFragment;
import com.cylara.commonui.components.ui.authentication.fragments.PeacockSignUpFragment;
import com.cylara.commonui.components.ui.authentication.fragments.SignInWithEmailFragment;
import com.cylara.commonui.components.ui.authentication.fragments.SignUpFragment;
import com.cylara.commonui.components.ui.authentication.fragments.SignUpWithEmailFragment;
import com.cylara.commonui.components.ui.authentication.fragments.SocialSignInConfirmFragment;
import com.cylara.commonui.components.ui.authentication.fragments.SocialSignUpConfirmFragment;

import navigation2.Navigator;

public interface AuthRouter extends Navigator {

    /**
     * AuthViewModel passes 20 here for both the SKIP_AUTH and START_WATCHING actions.
     */
    void finishWithResult(int resultCode);

    void close();

    void showTvProviderLink();

    /**
     * Receives the int from AuthViewModel.showAuthStep unchanged.
     */
    void showStep(int step);

    void showTvProviderLinked(@NonNull AuthTVProviderLinkedFragment fragment);

    void showResetPassword();

    void showAuthError(@NonNull AuthErrorFragment fragment);

    void goToPeacock();

    void showAuthSuccess(@NonNull AuthSuccessFragment fragment);

    void showSocialSignInConfirm(@NonNull SocialSignInConfirmFragment fragment);

    /**
     * Only the listener may be null; the two fragments and the view to animate from are required.
     */
    void navigateToPeacockSignUp(@NonNull PeacockSignUpFragment fragment,
                                 @NonNull IdentityFragment<?> identityFragment,
                                 @NonNull View animView, @Nullable AnimatorListenerAdapter animator);

    /**
     * Unlike most show methods, this one also needs the view the transition animates from.
     */
    void showSignUpWithEmail(@NonNull SignUpWithEmailFragment fragment, @NonNull View animView);

    void showSignUp(@NonNull SignUpFragment fragment);

    void showSignInWithEmail(@NonNull SignInWithEmailFragment fragment);

    void showSocialSignUpConfirm(@NonNull SocialSignUpConfirmFragment fragment);
}
