/*
 * Drives the TV-provider fork screen. bind supplies the navigator, video and title binding, builds
 * a gradient crossfade for the separator and picks the title and caption text. The click handlers
 * log analytics, refresh auth data and route to navigator callbacks. Clicks go straight to the
 * navigator set in bind, not through the inherited delegate queue, so bind must run before any
 * click handler.
 */
package app.auth.flow;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;

import androidx.annotation.NonNull;

import com.cylara.logic.model.Video;

import app.analytics.AnalyticsTracker;
import app.binding5.TitleBinding;
import app.core.manager.LaunchDarklyManager2;
import app.device3.AuthenticationUtils;
import resources.StringResources;

import auth.flow.AuthFlowListener;

public class MvpdFunnelViewModel extends DeferredAuthViewModel {

   /**
    * Page name passed with authFunnel to logPageLoadWithValue when the profile transition plays.
    */
   private static String profileVodFork = "Profile VOD Fork";
   public static String tvProviderVodFork = "TV Provider VOD Fork";
   public static String tvProviderLiveFork = "TV Provider Live Fork";
   public static String authFunnel = "Auth Funnel";

   private AuthFlowListener navigator;
   private Video video;
   private TransitionDrawable transition;
   private TitleBinding binding;

   public MvpdFunnelViewModel(@NonNull Application application) {
      super(application);
   }

   /**
    * Live video only calls onForgotPassword. For VOD, the in-place transition plays if the flag is
    * on; if it is off, auth data is updated and onCancel is called. In both VOD cases onLogout is
    * called afterwards.
    */
   public void onNoClicked() {
      AnalyticsTracker.setTvProvider("No");
      AnalyticsTracker.logMvpdForkClick(getApplication(), "No", video);
      if (video.isLive()) {
         navigator.onForgotPassword();
      } else {
         if(LaunchDarklyManager2.isProfileInformativeTransitionEnabled()) {
            // Each switcher advances to its next child, so the title, subtitle and both content
            // areas change together with the background crossfade.
            binding.titleSwitcher.showNext();
            binding.subtitleSwitcher.showNext();
            binding.secondaryViewSwitcher.showNext();
            binding.primaryViewSwitcher.showNext();
            // Fades from the separator's previous background to the show gradient over 300 ms.
            transition.startTransition(300);
            AuthenticationUtils.updateAuthData(video);
            AnalyticsTracker.logPageLoadWithValue(getApplication(), profileVodFork, authFunnel, video.getShowTitle(), video.getIntSeasonNumber(), video.getBrand());
         }
         else{
            AuthenticationUtils.updateAuthData(video);
            navigator.onCancel();
         }
         navigator.onLogout();
      }
   }

   public void bind(AuthFlowListener navigator, Video video, TitleBinding binding) {
      this.navigator = navigator;
      this.video = video;
      this.binding = binding;
      // The gradient runs top-left to bottom-right between the show's start and end colors; the
      // start color also tints the action button.
      GradientDrawable gradientDrawable =
         new GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            new int[] {video.getShow().getGradientStart(),
               video.getShow().getGradientEnd()});
      // Initialize drawable array
      Drawable[] drawableArray = new Drawable[2];
      // Layer 0 is the current background, so the separator looks unchanged until startTransition
      // runs in onNoClicked.
      drawableArray[0] = binding.separatorView.getBackground();
      drawableArray[1] = gradientDrawable;
      // Initialize transition drawable
      transition = new TransitionDrawable(drawableArray);
      // Set Drawable to view
      binding.separatorView.setBackground(transition);

      binding.actionButton.setBackgroundTintList(ColorStateList.valueOf(video.getShow().getGradientStart()));

      // The match on movie ignores case; a null or any other entity type gets the episode wording.
      // Live video gets the same title either way, and only the caption differs.
      if (video.getEntityType() != null && video.getEntityType().toLowerCase().equals("movie")) {
         if (!video.isLive()) {
            binding.titleView.setText(getApplication().getResources().getString(StringResources.fork_mvpd_flow_unlocked_movie));
         } else {
            binding.titleView.setText(getApplication().getResources().getString(StringResources.fork_mvpd_flow_live));
         }
         binding.captionView.setText(getApplication().getResources().getString(StringResources.mvpd_nbcu_body_text, "Movie"));
      } else {
         if (!video.isLive()) {
            binding.titleView.setText(getApplication().getResources().getString(StringResources.fork_mvpd_flow_unlocked));
         } else {
            binding.titleView.setText(getApplication().getResources().getString(StringResources.fork_mvpd_flow_live));
         }
         binding.captionView.setText(getApplication().getResources().getString(StringResources.mvpd_nbcu_body_text, "Episode"));
      }
   }

   public void onSignUpClicked() {
      AuthenticationUtils.updateAuthData(video);
      navigator.onCancel();
      AnalyticsTracker.logSignUpClick(getApplication(), "Sign Up", video.getShowTitle(), "", video.getBrand(), null);
   }

   public void onMaybeLaterClicked() {
      navigator.onForgotPassword();
      AnalyticsTracker.logSignUpClick(getApplication(), "Maybe Later", video.getShowTitle(), "", video.getBrand(), null);
   }

   public void onYesClicked() {
      AnalyticsTracker.setTvProvider("Yes");
      AnalyticsTracker.logMvpdForkClick(getApplication(), "Yes", video);
      navigator.onSignUp();
   }
}
