package com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.router;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.core.manager.NavigationManager;
import navigation2.BaseNavigator;

public class OutOfPackageNbcAuthRouterImpl extends BaseNavigator implements OutOfPackageNbcAuthRouter {

	@Override
	public void close() {
		FragmentActivity activity = activityRef != null ? activityRef.get() : null;
		if (activity != null) {
			// result code handed back to the calling screen: the player closes
			activity.setResult(1499);
			activity.finish();
		}
	}

	/**
	 * Opens the NBC profile sign-in and hands the player a result that has it route the video
	 * again once the sign-in is done.
	 */
	@Override
	public void openSignUp() {
		FragmentActivity activity = activityRef != null ? activityRef.get() : null;
		if (activity != null) {
			Intent intent = new Intent(activity, NavigationManager.getInstance().getClassProvider().getNbcFirstActivity());
			intent.putExtra("coming_from", "nbcFirst");
			activity.startActivity(intent);
			activity.setResult(1501);
			activity.finish();
		}
	}
}
