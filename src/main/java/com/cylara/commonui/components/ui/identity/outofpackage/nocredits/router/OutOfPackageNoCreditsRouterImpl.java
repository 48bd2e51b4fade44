/*
 * Closes the no-credits screen by setting a fixed result code on the held activity and finishing
 * it, or does nothing when no activity is held.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.nocredits.router;

import java.lang.ref.Reference;

import navigation2.BaseNavigator;

public class OutOfPackageNoCreditsRouterImpl extends BaseNavigator implements OutOfPackageNoCreditsRouter {

	@Override
	public void close() {
		Reference activity = activityRef;
		// Both checks matter: the reference field can be null, and the activity it points to can
		// already be gone.
		if (activity != null && activity.get() != null) {
			// result code handed back to the calling screen
			activityRef.get().setResult(1499);
			activityRef.get().finish();
		}
	}
}
