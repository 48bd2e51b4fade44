/*
 * About screen in the settings area, built on an inherited binding and a SettingsItemViewModel. It
 * forwards lifecycle and focus events to the view model. A resume, or focus arriving anywhere
 * inside the fragment's view, counts as focus gained and sets the page title. Losing focus and
 * pausing are reported as well. The global focus listener is registered only between onResume and
 * onPause, and a focus search listener on the browse layout gives a fixed upward path between the
 * buttons.
 */
package com.cylara.nbctvapp.ui.about.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import app.databinding2.BrowseFragmentBinding;
import app.gate.FeatureGate;
import app.dralerel.MenuEvent;

import com.cylara.commonui.components.base.fragment.BaseBindingFragment;
import com.nbcu.tve.bravotv.androidtv.R;

import settings.SettingsItemViewModel;

public class AboutFragment extends BaseBindingFragment<BrowseFragmentBinding, SettingsItemViewModel>
        implements ViewTreeObserver.OnGlobalFocusChangeListener, FeatureGate {

    @Override
    protected int getLayoutRes() {
        return R.layout.about_fragment;
    }

    @Override
    protected void setUpViews() {
        // Each emitted value is a consumer that is run with this fragment's context to open the
        // link.
        viewModel.getOpenLink().observe(this, open -> open.accept(requireContext()));
    }

    @Override
    protected Class<SettingsItemViewModel> getViewModelClass() {
        return SettingsItemViewModel.class;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setupFocusSearch();
        return view;
    }

    @Override
    public void onGlobalFocusChanged(View oldFrag, View newFrag) {
        // Checks whether focus is anywhere inside this fragment's view tree, not only which two
        // views changed.
        if (getView().hasFocus()) {
            viewModel.onFocusGained();
            trackTitle();
        } else {
            viewModel.onFocusLost();
        }
    }

    private void trackTitle() {
        viewModel.setPageTitle(MenuEvent.ABOUT_TITLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewModel.onPaused();
        // Removed here and added again in onResume, so the listener is registered only while the
        // fragment is resumed.
        getView().getViewTreeObserver().removeOnGlobalFocusChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.onFocusGained();
        trackTitle();
        getView().getViewTreeObserver().addOnGlobalFocusChangeListener(this);
        // Starts focus on addButton each time the screen resumes.
        binding.addButton.requestFocus();
    }

    private void setupFocusSearch() {
        binding.browseLayout.setOnFocusSearchListener((focused, direction) -> findNextFocus(focused, direction));
    }

    /**
     * An upward move goes from playButton to controlsLayout, then to shareButton, watchButton and
     * addButton. From firstButton it goes to playButton when that is visible, or else to
     * controlsLayout. Any other case returns null, so BrowseFrameLayout uses its default search.
     */
    private View findNextFocus(View focused, int direction) {
        View nextFocus = null;
        if (focused == binding.playButton && direction == View.FOCUS_UP) {
            nextFocus = binding.controlsLayout;
        } else if (focused == binding.controlsLayout && direction == View.FOCUS_UP) {
            nextFocus = binding.shareButton;
        } else if (focused == binding.shareButton && direction == View.FOCUS_UP) {
            nextFocus = binding.watchButton;
        } else if (focused == binding.watchButton && direction == View.FOCUS_UP) {
            nextFocus = binding.addButton;
        } else if (focused == binding.firstButton && direction == View.FOCUS_UP) {
            if (binding.playButton.getVisibility() == View.VISIBLE) {
                nextFocus = binding.playButton;
            } else {
                nextFocus = binding.controlsLayout;
            }
        }
        return nextFocus;
    }

    @Override
    public void onStart() {
        super.onStart();
        trackStart();
    }

    private void trackStart() {
        viewModel.onStarted();
    }

    /* FeatureGate Implementation */

    @Override
    public boolean isAvailable() {
        // Always reports this feature as available.
        return true;
    }
}
