/*
 * Callbacks through which an authentication flow changes scenes and reports cancel, dismiss,
 * logout, sign-up and password-reset requests.
 */
package auth.flow;

import com.cylara.commonui.components.ui.authentication.helper.AuthScene;

public interface AuthFlowListener {
    void navigateTo(AuthScene scene);
    void onCancel();
    void onDismiss();
    void onLogout();

    void onSignUp();
    void onForgotPassword();
}
