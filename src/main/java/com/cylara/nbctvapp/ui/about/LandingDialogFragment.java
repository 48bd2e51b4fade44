/*
 * Full-screen dialog that shows a titled page from a URL, optionally as plain text. newInstance
 * stores the title, the URL and the plain-text flag as arguments. onCreate obtains the view model,
 * onCreateView binds it and wires the scroll watcher and the close button, and onViewCreated then
 * copies the arguments into the view model. The close button shows once the content has been
 * scrolled to its end.
 */
package com.cylara.nbctvapp.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding2.LoadingBindingBase;

import com.nbcu.tve.bravotv.androidtv.R;


public class LandingDialogFragment extends DialogFragment {

    public static String ARG_TITLE = "title";
    public static String ARG_URL = "url";
    public static String ARG_PLAIN_TEXT = "plain_text";
    /**
     * Obtained in onCreate from ViewModelProviders scoped to this fragment, so it exists before
     * onCreateView binds it to the layout.
     */
    protected LandingDialogViewModel viewModel;

    public static LandingDialogFragment newInstance(String title, String url, boolean isPlainText) {
        LandingDialogFragment fragment = new LandingDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_URL, url);
        args.putBoolean(ARG_PLAIN_TEXT, isPlainText);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(LandingDialogViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final LoadingBindingBase binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_settings_about_landing, container, false);
        binding.setLoadingState(viewModel);
        // Gives the binding this fragment's lifecycle so that observable values in the layout can
        // update it.
        binding.setLifecycleOwner(this);
        binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Distance still left to scroll: the last child's bottom minus the visible bottom
                // edge. With a bottom of 1200, a height of 800 and a scrollY of 395, diff is 5, so
                // the button shows.
                int diff = (binding.scrollView.getChildAt(binding.scrollView.getChildCount() - 1).getBottom() - (binding.scrollView.getHeight() + binding.scrollView.getScrollY()));
                if (diff <= 10) {
                    binding.closeButton.setVisibility(View.VISIBLE);
                } else if (diff >= 300) {
                    binding.closeButton.setVisibility(View.GONE);
                }
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        // Stretches the dialog window to fill the screen in both directions before the resume goes
        // on.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The default values apply when a key is missing, as for an instance not made through
        // newInstance.
        String title = getArguments().getString(ARG_TITLE, "Enter Name");
        String url = getArguments().getString(ARG_URL, "");
        boolean isPlainText = getArguments().getBoolean(ARG_PLAIN_TEXT);

        viewModel.setPlainText(isPlainText);
        viewModel.setTitle(title);
        viewModel.setUrl(url);
    }
}
