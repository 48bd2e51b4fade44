package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.view;

import app.resources3.ResourceIds2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cylara.commonui.components.base.activity.BaseBindingActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;

import app.binding5.OutOfPackageNbcAuthBinding;

import app.config5.DeviceType;

/**
 * Out-of-package screen for a signed-out user (the player opens it with OutOfPackageIntentHelper):
 * the view model's sign-up, TV provider and close actions are bound by the layout.
 */
public class OutOfPackageNbcAuthActivity extends BaseBindingActivity<OutOfPackageNbcAuthBinding, OutOfPackageNbcAuthViewModel> {

	@Override
	public int getLayoutId() {
		return ResourceIds2.out_of_package_nbc_auth;
	}

	@Override
	public void onBackPressed() {
		viewModel.declineAuth();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the Android (phone/tablet) layout has the toolbar.
		if (DeviceType.getInstance().isAndroidType()) {
			setupToolbar();
		}
	}

	private void setupToolbar() {
		getBinding().toolbarBinding.toolbar.setContentInsetStartWithNavigation(0);
		setSupportActionBar(getBinding().toolbarBinding.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getBinding().toolbarBinding.toolbar.setNavigationOnClickListener(view -> viewModel.declineAuth());
	}

	@Override
	protected Class<OutOfPackageNbcAuthViewModel> getViewModelClass() {
		return OutOfPackageNbcAuthViewModel.class;
	}
}
