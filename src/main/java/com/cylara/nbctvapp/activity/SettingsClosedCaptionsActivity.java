/*
 * Shows the closed-caption settings screen and binds its layout to a CaptionStyleViewModel that is
 * created on first use. The view model is registered on the EventManager bus in onResume and
 * unregistered in onPause. It therefore gets bus events only while the screen is in the
 * foreground. Every call goes through getViewModel, so they all act on the instance set into the
 * binding.
 */
package com.cylara.nbctvapp.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.core.manager.EventManager;
import app.databinding2.ViewModelItemBinding;

import com.cylara.commonui.activity.ToolBarActivity;
import com.cylara.nbctvapp.viewmodel.CaptionStyleViewModel;
import com.nbcu.tve.bravotv.androidtv.R;

public class SettingsClosedCaptionsActivity extends ToolBarActivity {

    private CaptionStyleViewModel viewModel;

    private CaptionStyleViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new CaptionStyleViewModel(this);
        }
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout and sets it as the content view, returning the
        // binding that the view model is attached to.
        ViewModelItemBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_settings_closed_captions);
        binding.setViewModel(getViewModel());
    }

    @Override
    protected int getLayoutId() {
        // Returns -1; the content view is instead set by the data-binding call in onCreate.
        return -1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the same instance registered in onResume, keeping register and unregister
        // paired across each pause and resume.
        EventManager.getBus().unregister(getViewModel());
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventManager.getBus().register(getViewModel());
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
