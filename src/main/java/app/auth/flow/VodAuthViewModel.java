/*
 * Holds the video and listener for a VOD auth fork and turns sign-up and watch clicks into
 * listener calls. initialize must run first, because both click handlers use the stored listener
 * and watch also uses the video.
 */
package app.auth.flow;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.base.BaseViewModel;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;
import com.cylara.logic.model.Video;

import app.core.manager.LaunchDarklyManager2;

import app.device3.AuthenticationUtils;

import auth.flow.AuthFlowListener;

public class VodAuthViewModel extends BaseViewModel {

   protected Video video;
   protected AuthFlowListener listener;
   /**
    * Public, and read through the bindable getter getChecked; nothing in this class assigns it.
    */
   public boolean checked;

   public VodAuthViewModel(@NonNull Application application) {
      super(application);
   }

   @Bindable
   public boolean getChecked() {
      return checked;
   }

   /**
    * The fork shows its variant (a title instead of the card) while the 1PD email registration
    * page type is on, as the sign-up form does.
    */
   public boolean isVariant() {
      return LaunchDarklyManager2.isOnePdEnabled();
   }

   public void onSignUpClicked() {
      listener.navigateTo(AuthScene.SIGN_UP);
   }

   public void onWatchClicked() {
      // Marks the auth type as a VOD asset and refreshes auth data from the video before the
      // listener receives onSignUp.
      NBCAuthManager.getInstance().getAuthState().setAuthType("VOD Asset");
      AuthenticationUtils.updateAuthData(video);
      listener.onSignUp();
   }

   public void initialize(Video video, AuthFlowListener listener) {
      this.video = video;
      this.listener = listener;
   }
}
