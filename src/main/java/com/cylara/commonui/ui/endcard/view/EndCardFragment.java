/*
 * Shows the end card after playback. It inflates a data-bound layout and wires it to an
 * EndCardViewModel, which getViewModel creates lazily. It runs a countdown progress bar, slide-up
 * animations, an info button and a cast button. The view model gets this fragment as its
 * EndCardView, the EndCardParent and the host activity's VideoPlayerViewModel, so the activity
 * must implement VideoPlayerViewModelHolder before the first getViewModel call. Launching the
 * player uses request code 16; when that result returns, the countdown and focus resume.
 */
package com.cylara.commonui.ui.endcard.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.app.MediaRouteControllerDialogFragment;
import androidx.mediarouter.app.MediaRouteDialogFactory;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.AnimationIds;
import com.cylara.commonui.DrawableResources;
import com.cylara.commonui.LayoutResources;
import com.cylara.commonui.activity.WebViewActivity;
import com.cylara.commonui.components.ui.peacock.view.PeacockFragment;
import com.cylara.commonui.databinding.EndCardBinding13;
import com.cylara.commonui.databinding.EndCardBinding9;
import com.cylara.commonui.fragment.BaseFragment;
import com.cylara.commonui.fragment.NBCMediaRouteControllerDialogFragment;
import com.cylara.commonui.ui.endcard.viewmodel.EndCardViewModel;
import com.cylara.commonui.ui.videoplayer.viewmodel.VideoPlayerViewModel;
import com.cylara.commonui.ui.videoplayer.viewmodel.VideoPlayerViewModelHolder;
import com.cylara.cpc.chromecast.ChromecastData;
import com.cylara.cpc.core.R;
import com.cylara.data.model.api.bff.PeacockNotification;
import app.logging.Log2;
import app.core.manager.LaunchDarklyManager2;
import app.core.manager.NavigationManager;
import app.config5.DeviceType;

/**
 * EndCard presentation
 */
public class EndCardFragment extends BaseFragment implements EndCardView {
    private static final String KEY_END_CARD_PARENT = "com.cylara.endcard.extra.END_CARD_PARENT";
    /**
     * Timer length in milliseconds, read once at class load; the int cast applies to the timer
     * value before multiplying, e.g. 10 becomes 10000.
     */
    protected static final int duration = (int) LaunchDarklyManager2.getEndCardTimer()*1000;
    private static final String TAG = "EndCardFragment";

    protected EndCardBinding9 binding;
    protected EndCardViewModel viewModel;
    protected EndCardParent endCardParent;

    /**
     * Static, so every instance shares it and each startProgressAnimation call replaces the
     * previous animator.
     */
    protected static ObjectAnimator animator;
    protected ProgressBar progressBar;
    protected ViewGroup castContainer;
    protected ImageView infoButton;

    private MediaRouteButton mediaRouteButton;

    /**
     * Shows the cast button whenever any cast device state other than "no devices" is reported; it
     * relies on mediaRouteButton having been found before the listener is added.
     */
    private CastStateListener castListener = new CastStateListener() {
        @Override
        public void onCastStateChanged(int state) {
            if (state != CastState.NO_DEVICES_AVAILABLE) {
                mediaRouteButton.setVisibility(View.VISIBLE);
            }else{
                mediaRouteButton.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Does nothing when no cast context is available; the listener is removed in onDestroyView
     * under the same mediaRouteButton condition under which it was added.
     */
    private void addCastListener() {
        CastContext castContext = ChromecastData.getInstance().castContext(getContext());

        if (castContext == null) {
            return;
        }

        castContext.addCastStateListener(castListener);
    }


    @SuppressLint("CutPasteId")
    private void setupCastButton(){
        // The cast button is set up only when CloudPathManager is ready and the device is not a TV
        // or Amazon tablet.
        if (CloudPathManager.getInstance().isReady2() && isCastAllowed()) {
            // The player places the route button into castContainer, so the lookup by id must come
            // after this call.
            CloudPathManager.getInstance().getPlayer().registerMediaRouteButton(castContainer);
            mediaRouteButton = castContainer.findViewById(R.id.media_route_button);
            if(mediaRouteButton != null) {
                mediaRouteButton.setVisibility(CloudPathManager.getInstance().getPlayer().isCastAvailable() ? View.VISIBLE : View.GONE);
                MediaRouteButton castButton = castContainer.findViewById(R.id.media_route_button);
                castButton.setBackgroundResource(DrawableResources.selectable_item_background_light);
                // Supplies the app's own controller dialog, shown when a cast session is already
                // connected.
                castButton.setDialogFactory(new MediaRouteDialogFactory() {
                    @Override
                    @NonNull
                    public MediaRouteControllerDialogFragment onCreateControllerDialogFragment() {
                        return new NBCMediaRouteControllerDialogFragment();
                    }
                });

                addCastListener();
            }
        }
    }

    /**
     * Both content views slide up together, but only the main content's animation end triggers
     * refreshNextOption.
     */
    private void startEndCardAnimations() {
        Animation endCardAnimSlideUp = AnimationUtils.loadAnimation(getContext(), AnimationIds.bottum_up_end_card);
        Animation endCardAltAnimSlideUp = AnimationUtils.loadAnimation(getContext(), AnimationIds.bottum_up_end_card_alt);

        endCardAnimSlideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) { /* NOOP */ }
            @Override public void onAnimationRepeat(Animation animation) { /* NOOP */ }
            @Override public void onAnimationEnd(Animation animation) {
                getViewModel().refreshNextOption();
            }
        });
        binding.subView.endCardContent.startAnimation(endCardAnimSlideUp);

        binding.subView.endCardAltContent.startAnimation(endCardAltAnimSlideUp);
    }

    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private boolean isCastAllowed() {
        return !DeviceType.getInstance().isTvOrAmazonTablet();
    }

    /**
     * Runs when the player launched from a peacock notification returns. It restarts the progress
     * bar from full, records the end card as shown, starts the view model countdown and clears the
     * stored notification.
     */
    private void resumeEndCardTimer() {
        Log2.debug(TAG, "[resumeEndCardTimer] no args");

        startProgressAnimation();
        getViewModel().trackEndCardShown();
        getViewModel().startCountdown();
        getViewModel().setPeacockNotification(null);
    }

    private void setupInfoButton() {
        // On TV and Amazon tablets no click listener is attached here, so the button does nothing
        // from this code.
        if(isCastAllowed()) {
            infoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CloudPathManager.getInstance().getAuthManager().openActivity(getContext(), WebViewActivity.class);
                }
            });
        }
    }

    @Override
    public void launchPlayer(PeacockNotification peacockNotification) {
        // Request code 16 is matched in onActivityResult; endCardParent must be set, since its
        // series is read here.
        PeacockFragment.startForResult(this, 16, peacockNotification, endCardParent.getSeries());
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        super.onInitialize(savedInstanceState);
    }

    @Override
    protected void onCloudPathReady() {
        super.onCloudPathReady();
    }

    protected EndCardParent getEndCardParent() {
        return endCardParent;
    }

    /**
     * Throws IllegalStateException when the host activity is not a VideoPlayerViewModelHolder;
     * requireActivity itself throws if the fragment is detached.
     */
    protected VideoPlayerViewModel getVideoPlayerViewModel() {
        FragmentActivity activity = requireActivity();
        if (activity instanceof VideoPlayerViewModelHolder) {
            VideoPlayerViewModelHolder holder = (VideoPlayerViewModelHolder) activity;
            return holder.getViewModel();
        }

        throw new IllegalStateException("activity must be an instance of VideoPlayerViewModelViewProvider: " + activity);
    }

    /**
     * The field starts null on every fragment instance, so after recreation initialize runs again
     * on the view model ViewModelProviders keeps for this fragment, binding it to the new view.
     */
    public EndCardViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(EndCardViewModel.class);
            // set initial state
            viewModel.initialize(getEndCardView(), getEndCardParent(), getVideoPlayerViewModel());
        }
        return viewModel;
    }

    protected void startProgressAnimation(){
        // Progress runs linearly from duration down to 0 over duration milliseconds, e.g. 10000 to
        // 0 over ten seconds; progressBar must already be set by bindViews.
        animator = ObjectAnimator.ofInt(progressBar, "progress", duration, 0);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.start();
    }

    protected void initViews() {
        // bindViews must run first because the following steps read progressBar, infoButton and
        // castContainer.
        bindViews();
        if(getViewModel().getPeacockNotification2() == null) { // If this is from the peacock notification, don't do this yet
            focusRoot();
            startProgressAnimation();
        }
        startEndCardAnimations();
        setupInfoButton();
        setupCastButton();
    }

    /**
     * Perform some final view binding setup
     */
    protected void bindViews() {
        // With a null binding, progressBar, castContainer and infoButton stay unset. Otherwise
        // this pushes the current orientation to the view model and caches views from the sub and
        // footer bindings.
        if (binding != null) {
            getViewModel().setEndCardShown(isLandscape());
            progressBar = binding.subView.endCardProgress;
            EndCardBinding13 endCardBinding13 = binding.footerView;
            castContainer = endCardBinding13.castContainer;
            infoButton = endCardBinding13.infoButton;
        }
    }

    protected boolean isViewModelInitialized() {
        return viewModel != null;
    }

    protected void focusRoot() {
        binding.getRoot().requestFocus();
    }

    @Deprecated
    public void setEndCardParent(EndCardParent endCardParent) {
        this.endCardParent = endCardParent;
    }

    // EndCardView impl
    @Override
    public void openShow(String showUrlAlias) {
        Log2.info(TAG, "[openShow] showUrlAlias: '%s'", showUrlAlias);
        // start the show page:
        Intent intent = NavigationManager.getInstance().getFeatureIntentBuilder().createShowIntent(showUrlAlias);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        getContext().startActivity(intent);
    }


    @Override
    public boolean isReady() {
        // Ready only while the fragment is added, visible and marked visible to the user.
        return isAdded() && isVisible() && getUserVisibleHint();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log2.debug(TAG, "[onActivityResult] requestCode: %s, resultCode: %s", requestCode, resultCode);

        // 16 is the request code used by launchPlayer.
        if (requestCode == 16) {
            resumeEndCardTimer();
            focusRoot();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The guard avoids creating the view model from a configuration change; only an existing
        // one is told the new orientation.
        if (isViewModelInitialized()) {
            getViewModel().setEndCardShown(isLandscape());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log2.debug(TAG, "[onCreate] savedInstanceState: %s", savedInstanceState);
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            EndCardParent restoredEndCardParent = (EndCardParent) savedInstanceState.getSerializable(KEY_END_CARD_PARENT);
            Log2.verbose(TAG, "[onCreate] restoredEndCardParent: %s", restoredEndCardParent);
            // A null saved parent keeps any parent already set through setEndCardParent.
            if (restoredEndCardParent != null) {
                endCardParent = restoredEndCardParent;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching; the view model is bound before initViews,
        // which queries it.
        binding = DataBindingUtil.inflate(inflater, LayoutResources.end_card_fragment, container, false);

        binding.setViewModel(getViewModel());
        binding.setVisible(isLandscape());
        initViews();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The close event is recorded only if the card is still shown and a view model exists;
        // isReady is checked before super.onDestroyView runs.
        if (isReady() && isViewModelInitialized()) {
            getViewModel().trackCloseEvent();
        }

        if (mediaRouteButton != null) {
            CastContext castContext = ChromecastData.getInstance().castContext(getContext());
            if (castContext != null) {
                castContext.removeCastStateListener(castListener);
            }
        }

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded so pausing never creates the view model.
        if (isViewModelInitialized()) {
            getViewModel().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unguarded, so resuming creates and initializes the view model if needed.
        getViewModel().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can restore the parent after recreation.
        outState.putSerializable(KEY_END_CARD_PARENT, endCardParent);
        Log2.debug(TAG, "[onSaveInstanceState] outState: %s", outState);
    }

    /**
     * Used by getViewModel as the view handed to the view model; subclasses can return a different
     * EndCardView.
     */
    protected EndCardView getEndCardView() {
        return this;
    }
}
