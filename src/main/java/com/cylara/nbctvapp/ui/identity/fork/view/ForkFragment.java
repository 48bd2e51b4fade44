/*
 * Supplies the fork screen's button pair with an auth-flow view model. The fragment is built with
 * a video packed into its arguments, inflates the pair layout, reads the video argument back, then
 * binds the lazily created view model as the buttons' state. The first getViewModel call passes
 * the inherited video field to initialize, so onCreateView loads the argument before binding.
 */
package com.cylara.nbctvapp.ui.identity.fork.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import app.video.auth.AuthFlowViewModel;

import com.cylara.logic.model.Video;
import com.nbcu.tve.bravotv.androidtv.R;

import app.databinding2.ButtonPairBinding;

import org.parceler.Parcels;

public class ForkFragment extends com.cylara.commonui.ui.identity.fork.view.ForkFragment {
    private AuthFlowViewModel viewModel;

    /**
     * The video travels in the arguments under "video", wrapped by Parcels, so it survives
     * fragment recreation.
     */
    public static ForkFragment newInstance(Video video) {
        ForkFragment fragment = new ForkFragment();
        Bundle args = new Bundle();
        args.putParcelable("video", Parcels.wrap(video));
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViewModel(ButtonPairBinding buttonPairBinding) {
        buttonPairBinding.setButtonState(getViewModel());
    }

    @Override
    public AuthFlowViewModel getViewModel() {
        // The null check runs initialize once per fragment object. A recreated fragment that gets
        // the same retained view model back from ViewModelProviders calls initialize again.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(AuthFlowViewModel.class);
            viewModel.initialize(video, getParentViewModel());
        }

        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        ButtonPairBinding buttonPairBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fork_auth, container, false);
        loadVideoArgument();

        bindViewModel(buttonPairBinding);
        return buttonPairBinding.getRoot();
    }
}
