/*
 * Relays auth-flow events to a delegate listener and buffers them until one is attached. While the
 * delegate is null, navigateTo, onSignUp, onForgotPassword, onDismiss and onLogout each queue a
 * runnable instead of forwarding. attachDelegate stores the delegate and replays the queue first
 * in, first out.
 */
package app.auth.flow;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cylara.commonui.base.BaseViewModel;
import com.cylara.commonui.components.ui.authentication.helper.AuthScene;

import auth.flow.AuthFlowListener;

import java.util.LinkedList;
import java.util.Queue;

public class DeferredAuthViewModel extends BaseViewModel implements AuthFlowListener {
   private AuthFlowListener delegate;
   /**
    * Example: with no delegate, navigateTo(SIGN_UP) followed by onDismiss() leaves two runnables
    * here. attachDelegate then calls navigateTo(SIGN_UP) before onDismiss().
    */
   private Queue<Runnable> pendingActions = new LinkedList<>();

   public DeferredAuthViewModel(@NonNull Application application) {
      super(application);
   }

   private void forwardLogout() {
      delegate.onLogout();
   }

   private void forwardNavigateTo(AuthScene authScene) {
      delegate.navigateTo(authScene);
   }

   private void forwardDismiss() {
      delegate.onDismiss();
   }

   private void forwardSignUp() {
      delegate.onSignUp();
   }

   private void forwardForgotPassword() {
      delegate.onForgotPassword();
   }

   /**
    * This event is neither forwarded nor queued.
    */
   @Override
   public void onCancel() {

   }

   @Override
   public void navigateTo(AuthScene authScene) {
      if (null != delegate) {
         delegate.navigateTo(authScene);
      }
      else {
         pendingActions.add(() -> forwardNavigateTo(authScene));
      }
   }

   @Override
   public void onSignUp() {
      if (null != delegate) {
         delegate.onSignUp();
      }
      else {
         pendingActions.add(() -> forwardSignUp());
      }
   }

   @Override
   public void onForgotPassword() {
      if (null != delegate) {
         delegate.onForgotPassword();
      }
      else {
         pendingActions.add(() -> forwardForgotPassword());
      }
   }

   /**
    * Passing null detaches the delegate, so later events queue again. The delegate is set before
    * draining, so an event raised while a queued action runs goes straight to the delegate, ahead
    * of any actions still in the queue.
    */
   public void attachDelegate(AuthFlowListener delegate) {
      this.delegate = delegate;
      while (null != delegate && !pendingActions.isEmpty()) {
         Runnable next = pendingActions.poll();
         if (null != next) {
            next.run();
         }
      }
   }

   @Override
   public void onDismiss() {
      if (null != delegate) {
         delegate.onDismiss();
      }
      else {
         pendingActions.add(() -> forwardDismiss());
      }
   }

   @Override
   public void onLogout() {
      if (null != delegate) {
         delegate.onLogout();
      }
      else {
         pendingActions.add(() -> forwardLogout());
      }
   }
}
