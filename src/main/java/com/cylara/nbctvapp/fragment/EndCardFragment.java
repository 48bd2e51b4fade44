/*
 * End card screen built on the shared EndCardFragment: it inflates its own layout and lazily
 * obtains a TvEndCardViewModel, binding it to the end card, the parent, the video player view
 * model and a focus flag. When the view model holds no notification, it wires the progress bar and
 * focus target, starts the inherited progress animation and observes two LiveData streams. One
 * stream turns seconds left into a millisecond threshold; the other pauses the countdown animator
 * or resumes it against that threshold. The focus flag survives recreation through the
 * saved-instance Bundle.
 */
package com.cylara.nbctvapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProviders;

import com.cylara.commonui.ui.endcard.view.EndCardView;
import com.cylara.data.model.api.bff.PeacockNotification;
import com.cylara.nbctvapp.databinding.BrowseLayoutBinding;
import com.cylara.nbctvapp.databinding.CarouselCardBinding;
import com.cylara.nbctvapp.ui.peacock.PeacockFragment;
import com.cylara.nbctvapp.viewmodel.TvEndCardViewModel;
import com.nbcu.tve.bravotv.androidtv.R;

public class EndCardFragment extends com.cylara.commonui.ui.endcard.view.EndCardFragment {

    /**
     * Set in onCreateView; bindViews and focusRoot dereference it, so neither may run before the
     * view is inflated.
     */
    BrowseLayoutBinding binding2;
    /**
     * Null until the first getViewModel call, which is exactly what isViewModelInitialized
     * reports.
     */
    TvEndCardViewModel viewModel3;

    ConstraintLayout focusView;

    /**
     * Passed to the view model only once, when getViewModel creates it; stays null if neither
     * setVideoFocused nor a restored Bundle supplies it.
     */
    private ObservableBoolean videoFocused;
    // minimum progress the bar must have before a paused countdown is resumed
    private int progressThreshold = duration;

    public EndCardFragment() {

    }

    private ObservableBoolean getVideoFocused() {
        return videoFocused;
    }

    /**
     * Receives the seconds-left value from the view model; it is kept in milliseconds, the unit of
     * the bar's progress.
     */
    private void setProgressThreshold(Integer secondsLeft) {
        // For example, 5 seconds left gives 5000; a null emission would throw when it is unboxed
        // here.
        progressThreshold = secondsLeft * 1000;
    }

    private void onPlaybackStateChanged(Boolean playing) {
        updatePlayback(playing);

    }

    public static EndCardFragment newInstance() {
        return new EndCardFragment();
    }

    /**
     * Resuming is gated twice: only a paused animator is resumed, and only once the bar has
     * reached the threshold. With a threshold of 3000, progress 2500 keeps it paused and 3200
     * resumes it. A false value pauses without any threshold check.
     */
    private void updatePlayback(boolean playing) {


        if (playing) {

            if (animator.isPaused() && progressBar.getProgress() >= progressThreshold) {
                animator.resume();
            }

        } else {
            animator.pause();
        }
    }



    @Override
    public void launchPlayer(PeacockNotification data) {
        // Hands the notification to the launch helper together with this fragment and the launch
        // origin reported by the end card parent.
        PeacockFragment.launch(EndCardFragment.this, 16, data, endCardParent.getLaunchOrigin());
    }

    @Override
    protected void initViews() {
        // bindViews runs first, so progressBar and focusView are assigned before
        // startProgressAnimation is called.
        bindViews();
        startProgressAnimation();

    }

    @Override
    protected void bindViews() {
        // The progress bar and the focus target both live inside the header's carousel card
        // binding.
        CarouselCardBinding carouselCardBinding = binding2.mHeader;
        progressBar = carouselCardBinding.progressBar;
        focusView = carouselCardBinding.contentLayout;
        // Focus lands on the card's content layout rather than on the root view that focusRoot
        // targets.
        focusView.requestFocus();
    }

    @Override
    protected boolean isViewModelInitialized() {
        return viewModel3!=null;
    }

    @Override
    protected void focusRoot() {
        binding2.getRoot().requestFocus();
    }

    @Override
    public TvEndCardViewModel getViewModel() {
        // ViewModelProviders scopes the instance to this fragment, so a recreated fragment gets
        // the retained view model back and binds it again here.
        if(viewModel3 == null) {
            viewModel3 = ViewModelProviders.of(EndCardFragment.this).get(TvEndCardViewModel.class);
            // Runs only when this fragment instance first creates its reference, so a later
            // setVideoFocused call never reaches the view model.
            viewModel3.bindEndCard(
                getEndCardView(),
                    getEndCardParent(),getVideoPlayerViewModel(),
                    getVideoFocused());
        }
        return viewModel3;
    }

    /**
     * Expects viewModel3 to be set already, which onCreateView guarantees by calling getViewModel
     * first. Observers from a destroyed view are removed, so a new view registers a fresh pair
     * without duplicates.
     */
    protected void observeViewModel() {
            // Both observers are tied to this fragment's view lifecycle; they are registered only
            // when there is no Peacock notification.
            viewModel3.getSecondsLeftLive().observe(getViewLifecycleOwner(), this::setProgressThreshold);

            viewModel3.getCountdownState().observe(getViewLifecycleOwner(), this::onPlaybackStateChanged);


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            ObservableBoolean focus = savedInstanceState.getParcelable("com.cylara.endcard.extra.VIDEO_PLAYER_VIEW_FOCUSED");
            if (focus != null) {
                // A missing saved entry keeps whatever flag is already set instead of clearing it.
                videoFocused = focus;
            }
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is attached to the binding before any view wiring, so the layout's
        // bindings can read it as soon as they are evaluated.
        binding2 = DataBindingUtil.inflate(inflater, R.layout.fragment_end_frame, container, false);
        binding2.setViewModel(getViewModel());

        // With a notification present, no progress animation starts and neither observer is
        // registered.
        if(getViewModel().getPeacockNotification2() == null) {
            initViews();
            observeViewModel();
        }


        return binding2.getRoot();
    }





    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null flag is stored as null, and onCreate's null check then leaves the field untouched
        // on restore.
        outState.putParcelable("com.cylara.endcard.extra.VIDEO_PLAYER_VIEW_FOCUSED", videoFocused);
    }

    @Deprecated
    public void setVideoFocused(ObservableBoolean videoFocused) {
        // Replaces the flag field only; the view model already holding the earlier flag is not
        // updated.
        this.videoFocused = videoFocused;
    }

    @Override
    protected EndCardView getEndCardView() {
        // The fragment itself serves as the EndCardView that getViewModel passes to bindEndCard.
        return this;
    }
}
