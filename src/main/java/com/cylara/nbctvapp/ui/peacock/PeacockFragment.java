/*
 * Shows a one-button call-to-action overlay over the host activity and hands its outcome to the
 * caller through the fragment result API. Callers use showDelayed. It waits 500 ms on the main
 * thread, builds the fragment through newInstance with the notification and analytics as
 * Serializable arguments, adds it to peacock_container with long fades, and registers the caller's
 * listener under the request key. onCreateView binds the layout to the inherited view model, whose
 * notification data fills the item. onViewCreated then gives the root focus 200 ms later, and a
 * back press is treated as the view model's onNoThanksClicked.
 */
package com.cylara.nbctvapp.ui.peacock;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentResultListener;

import com.cylara.data.model.api.bff.PageAnalytics;
import com.cylara.data.model.api.bff.PeacockNotification;
import com.nbcu.tve.bravotv.androidtv.R;

import app.binding5.PeacockBinding;

import java.util.Timer;
import java.util.TimerTask;

import app.focus2.FocusScaleListener;

import app.config5.MainThreadRunner;

public class PeacockFragment extends com.cylara.commonui.components.ui.peacock.view.PeacockFragment {
  /**
   * Set in onCreateView; both focus helpers read it, so they must only run after inflation.
   */
  private PeacockBinding binding3;

  /**
   * A one-shot java.util.Timer runs the task on its own background thread after 200 ms. The focus
   * request is posted back to the UI thread because views must only be touched there, and it is
   * skipped once the fragment has no activity.
   */
  private void scheduleFocusRequest() {
    final Timer t = new Timer();
    t.schedule(new TimerTask() {
      @Override
      public void run() {
        // Cancelling ends the timer's thread after its single task has run, so no idle thread is
        // left behind for each shown fragment.
        t.cancel();
        if (getActivity() != null) {
          getActivity().runOnUiThread(() -> requestInitialFocus());
        }
      }

      private void requestInitialFocus() {
        // The layout the binding is built for has one button, its call to action: the first
        // focusable view of the root.
        binding3.getRoot().requestFocus();
      }
    }, 200);
  }

  /**
   * commitAllowingStateLoss keeps the commit from throwing if the activity saved its state during
   * the 500 ms delay. The listener key is the request key as text (42 becomes "42") and is bound
   * to the activity's lifecycle.
   */
  private static void addFragment(final PeacockNotification notification, final PageAnalytics endcard_analytics, final FragmentActivity activity, final int requestKey, final FragmentResultListener fragmentResultListener) {
    final PeacockFragment fragment = PeacockFragment.newInstance(notification, endcard_analytics);
    activity.getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_in_long, R.anim.fade_out_long).add(R.id.peacock_container, fragment).commitAllowingStateLoss();
    activity.getSupportFragmentManager().setFragmentResultListener(String.valueOf(requestKey), activity, fragmentResultListener);
  }

  /**
   * Both objects go in as Serializable under fixed keys; onSaveInstanceState later rewrites the
   * "notification" key from the view model.
   */
  public static PeacockFragment newInstance(final PeacockNotification pnotification, final PageAnalytics endcard_analytics) {
    final PeacockFragment fragment = new PeacockFragment();
    final Bundle bundle = new Bundle();
    bundle.putSerializable("notification", pnotification);
    bundle.putSerializable("endcard_analytics", endcard_analytics);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Each focusable view reached in forward order gets a FocusScaleListener built with 1.1f and
   * 1.0f.
   */
  private void setupFocusListeners() {
    // The layout's buttons (its one call to action) are its focusable views.
    for (final View button : binding3.getRoot().getFocusables(View.FOCUS_FORWARD)) {
      button.setOnFocusChangeListener(new FocusScaleListener(1.1f, 1.0f) {
        @Override
        public void onFocusChange(final View v, final boolean hasFocus) {
          super.onFocusChange(v, hasFocus);
        }
      });
    }
  }

  /**
   * Nothing is returned, so the caller learns the outcome only through the listener registered
   * under requestKey.
   */
  public static void showDelayed(final FragmentActivity activity, final int requestKey, final PeacockNotification pNotification, final PageAnalytics pAnalytics, final FragmentResultListener fragmentResultListener) {
    MainThreadRunner.runOnMainThreadDelayed(500, () -> addFragment(pNotification, pAnalytics, activity, requestKey, fragmentResultListener));
  }

  @Override
  public void onAttach(@NonNull final Context context) {
    super.onAttach(context);
    // Bound to this fragment's lifecycle, so back is intercepted only while the fragment is
    // started and the callback is dropped when the fragment is destroyed. It is created enabled,
    // so the activity's own back handling does not run meanwhile.
    this.requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        getViewModel().onNoThanksClicked();
      }
    });
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    // Not attached here, because the fragment manager adds the returned root to the container
    // itself.
    binding3 = DataBindingUtil.inflate(inflater, R.layout.peacock_notification_cta, container, false);
    binding3.setLifecycleOwner(this);
    binding3.setViewModel(this.getViewModel());
    // The view model must already hold notification data when the view is created.
    binding3.setItem(this.getViewModel().getNotificationData().getPeacockNotificationData());
    setupFocusListeners();
    return binding3.getRoot();
  }

  @Override
  public void onSaveInstanceState(@NonNull final Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("notification", this.getViewModel().getNotificationData());
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    scheduleFocusRequest();
  }
}
