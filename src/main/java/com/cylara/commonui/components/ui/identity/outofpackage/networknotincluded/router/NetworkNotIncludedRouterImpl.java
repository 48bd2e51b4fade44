/*
 * Carries out that screen's navigation through BaseNavigator: continuing opens the data's provider
 * URL, and closing finishes the held activity with a result code for its caller.
 */
package com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.router;

import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageData;

import navigation2.BaseNavigator;

public class NetworkNotIncludedRouterImpl extends BaseNavigator implements NetworkNotIncludedRouter {

    @Override
    public void close() {
        // Finish the screen, handing result code 1499 back to the caller
        if (activityRef != null && activityRef.get() != null) {
            // Both checks are needed because the reference may be absent or may hold no activity;
            // in either case close does nothing and no result is set.
            activityRef.get().setResult(1499);
            activityRef.get().finish();
        }
    }

    @Override
    public void navigateToUrl(OutOfPackageData param) {
        // Throws if param is null; the URL is passed to openUrl as it is, with no check here.
        openUrl(param.getProviderUrl());
    }
}
