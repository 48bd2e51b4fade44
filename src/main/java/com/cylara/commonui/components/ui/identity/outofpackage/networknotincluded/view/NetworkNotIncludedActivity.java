/*
 * Hosts the network-not-included screen: it binds the layout to NetworkNotIncludedViewModel, sends
 * back presses to the router's close, and reports a screen view each time it starts. A launcher
 * registered at construction relays result code 20 from a child screen back to this screen's
 * caller and then closes this screen; any other result code is ignored.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.view;

import resources.ResourceIds;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.binding5.NetworkNotIncludedBinding;

import com.cylara.commonui.components.base.activity.BaseBindingActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel;

public class NetworkNotIncludedActivity extends BaseBindingActivity<NetworkNotIncludedBinding, NetworkNotIncludedViewModel> {
    private final ActivityResultLauncher<Intent> resultLauncher;

    public NetworkNotIncludedActivity() {
        super();

        // AndroidX requires registration before the activity reaches STARTED, so it is done in the
        // constructor rather than later in the lifecycle.
        this.resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResult result) -> {
            handleResult(result);
        });
    }

    private void handleResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        // Result code 20 is passed on to the caller and this screen is closed too
        if (resultCode == 20) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected boolean isTrackingEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return ResourceIds.network_not_included_activity;
    }

    @Override
    protected Class<NetworkNotIncludedViewModel> getViewModelClass() {
        return NetworkNotIncludedViewModel.class;
    }

    @Override
    protected void onViewModelReady() {
    }

    @Override
    public void onBackPressed() {
        // Back is not passed to super, so the default finish is replaced by the router's close,
        // which sets result 1499; if the router holds no activity, back does nothing.
        viewModel.getRouter().close();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so one visit can report
        // several screen views.
        viewModel.trackScreenView();
    }
}
