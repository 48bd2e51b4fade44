package com.cylara.commonui.components.ui.identity.outofpackage.usecredit.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.authentication.managers.NBCAuthManager;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.analytics.OutOfPackageUseCreditAnalytics;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.interactor.OutOfPackageUseCreditInteractor;
import com.cylara.commonui.components.ui.identity.outofpackage.usecredit.router.OutOfPackageUseCreditRouter;
import com.cylara.logic.model.Video;

import app.device3.AuthenticationUtils;
import app.device3.TrialUtils;
import viewmodel.BaseViewModel;

/**
 * Use-credit screen for a video outside the user's TV package: shows the credits left and, on
 * Watch Now, spends one on the package's video and hands it back to the player.
 */
public class OutOfPackageUseCreditViewModel extends BaseViewModel<OutOfPackageUseCreditRouter, OutOfPackageUseCreditInteractor, OutOfPackageUseCreditAnalytics> {

	private final OutOfPackageData packageData;
	private final MutableLiveData<String> credits = new MutableLiveData<>();
	private final MutableLiveData<String> message = new MutableLiveData<>();

	public OutOfPackageUseCreditViewModel(OutOfPackageUseCreditInteractor interactor, OutOfPackageUseCreditRouter router, OutOfPackageUseCreditAnalytics analytics, OutOfPackageData packageData) {
		super(interactor, router, analytics);
		this.packageData = packageData;
	}

	/**
	 * The message names the video's brand, which the screen shows in bold.
	 */
	@Override
	public void initialize() {
		updateCredits();
		message.setValue(packageData.getVideo().getBrandDisplayTitle() + " is not included in your TV package.");
		getParams().trackConfirmation(packageData);
	}

	@Override
	protected void reload() {
		updateCredits();
	}

	private void updateCredits() {
		credits.setValue(TrialUtils.getCreditsText(packageData.getVideo().getGuid(), false));
	}

	public OutOfPackageData getPackageData() {
		return packageData;
	}

	public LiveData<String> getCredits() {
		return credits;
	}

	public LiveData<String> getMessage() {
		return message;
	}

	/**
	 * Spends a credit only while one is left; with none the click is only tracked.
	 */
	public void onWatchNowClicked() {
		getParams().trackEvent(packageData, "Watch Now");
		if (TrialUtils.hasTrialCredits()) {
			AuthenticationUtils.updateAuthData(packageData.getVideo());
			NBCAuthManager.getInstance().getTokenState().setTokenUsed(true);
			getRouter().playVideo(packageData.getVideo());
		}
	}

	/**
	 * The primary button leads to the TV provider, where the package can be changed.
	 */
	public void onPrimaryClicked() {
		getParams().trackEvent(packageData, "Go to TV Provider");
		getRouter().openUrl(packageData.getProviderUrl());
	}
}
