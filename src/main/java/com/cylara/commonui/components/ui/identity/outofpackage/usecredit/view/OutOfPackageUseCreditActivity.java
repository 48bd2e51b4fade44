package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.view;

import app.resources3.ResourceIds2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cylara.commonui.components.base.activity.BaseBindingActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel.OutOfPackageUseCreditViewModel;

import app.binding5.OutOfPackageUseCreditBinding;

import app.config5.DeviceType;

/**
 * Use-credit screen for a video outside the user's TV package (the player opens it with
 * OutOfPackageIntentHelper): the layout binds the view model's credits, message and buttons.
 */
public class OutOfPackageUseCreditActivity extends BaseBindingActivity<OutOfPackageUseCreditBinding, OutOfPackageUseCreditViewModel> {

	@Override
	public int getLayoutId() {
		return ResourceIds2.out_of_package_use_credit;
	}

	@Override
	public void onBackPressed() {
		viewModel.getRouter().close();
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
		getBinding().header.toolbar.setContentInsetStartWithNavigation(0);
		setSupportActionBar(getBinding().header.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getBinding().header.toolbar.setNavigationOnClickListener(view -> {
			viewModel.getRouter().close();
			viewModel.getParams().trackEvent(viewModel.getPackageData(), "Close");
		});
	}

	@Override
	protected Class<OutOfPackageUseCreditViewModel> getViewModelClass() {
		return OutOfPackageUseCreditViewModel.class;
	}
}
