/*
 * Activity that shows the no-credits layout and sends every close, from the back key or the
 * toolbar, through the view model's router. The toolbar and its close listener are set up in
 * onCreate only on Android-type devices. Each onStart logs a screen view.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.view;

import app.resources3.ResourceIds2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cylara.commonui.components.base.activity.BaseBindingActivity;
import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;

import app.binding5.OutOfPackageNoCreditsBinding;

import app.config5.DeviceType;

public class OutOfPackageNoCreditsActivity extends BaseBindingActivity<OutOfPackageNoCreditsBinding, OutOfPackageNoCreditsViewModel> {

	@Override
	public int getLayoutId() {
		return ResourceIds2.out_of_package_no_credits;
	}

	@Override
	protected void onViewModelReady() {

	}

	@Override
	public void onBackPressed() {
		// Replaces the default back handling so the result code set by the router reaches the
		// caller; no click is tracked here.
		viewModel.getRouter().close();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so coming back from another activity logs the view again.
		viewModel.trackScreenView();
	}

	private void setupViews() {
		// On other device types neither the toolbar nor its listener is set up, so back is the
		// only way to close.
		if (DeviceType.getInstance().isAndroidType()) {
			setupToolbar();
			setupCloseListener();
		}
	}

	private void setupCloseListener() {
		getBinding().mToolbar.toolbar.setNavigationOnClickListener(view -> {
			viewModel.getRouter().close();
			// Logged after close() so the click is recorded even though the activity is already
			// finishing.
			viewModel.trackClick("Close");
		});
	}

	private void setupToolbar() {
		// A zero inset puts the title right next to the navigation icon.
		getBinding().mToolbar.toolbar.setContentInsetStartWithNavigation(0);
		setSupportActionBar(getBinding().mToolbar.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	@Override
	protected Class<OutOfPackageNoCreditsViewModel> getViewModelClass() {
		return OutOfPackageNoCreditsViewModel.class;
	}
}
