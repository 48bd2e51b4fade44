/*
 * Shows the sign-out screen by inflating its layout with data binding and attaching a
 * SignOutViewModel that is created on first use. Unlike the captions settings screen, this one
 * registers nothing on the event bus.
 */
package com.cylara.nbctvapp.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding2.RootLayoutBinding;

import com.cylara.commonui.activity.ToolBarActivity;
import com.cylara.nbctvapp.viewmodel.SignOutViewModel;
import com.nbcu.tve.bravotv.androidtv.R;

public class SignOutActivity extends ToolBarActivity {

    private SignOutViewModel viewModel;

    private SignOutViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new SignOutViewModel(this);
        }
        return viewModel;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the sign-out layout as the content view. Its binding must get the view model
        // for the bound expressions to resolve.
        RootLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_out);
        binding.setViewModel(getViewModel());
    }


    @Override
    protected int getLayoutId() {
        // Returns -1, because the content view comes from the data-binding call in onCreate.
        return -1;
    }


    @Override
    public void onStart() {
        super.onStart();
    }
}
