/*
 * Maps the VOD auth prompt buttons to a navigator. Email sign-in and account creation navigate to
 * scenes, and close calls onForgotPassword.
 */
package app.auth.flow;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cylara.commonui.components.ui.authentication.helper.AuthScene;

import auth.flow.AuthFlowListener;

public class VodAuthPromptViewModel extends VodAuthViewModel {

   /**
    * Kept apart from the inherited listener; setNavigator must run before any click handler.
    */
   private AuthFlowListener navigator;

   public VodAuthPromptViewModel(@NonNull Application application) {
      super(application);
   }

   public void setNavigator(AuthFlowListener navigator) {
      this.navigator = navigator;
   }

   public void onSignInWithEmailClicked() {
      navigator.navigateTo(AuthScene.SIGN_IN_WITH_EMAIL);
   }

   public void onCloseClicked() {
      navigator.onForgotPassword();
   }

   public void onCreateAccountClicked() {
      navigator.navigateTo(AuthScene.SIGN_UP);
   }
}
