/*
 * Routes live-player navigation through the activity held in the inherited activityRef, and does
 * nothing when ActivityValidator rejects that reference. Opening the network-not-included screen
 * first stores the logo on the video. It then launches NetworkNotIncludedActivity with an intent
 * from OutOfPackageIntentHelper, using the white provider image type.
 */
package com.cylara.commonui.components.ui.player.live.router;

import android.content.Intent;

import com.cylara.commonui.components.base.router.BaseRouter;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageIntentHelper;
import com.cylara.commonui.components.ui.identity.outofpackage.helper.OutOfPackageProviderImageType;
import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.view.NetworkNotIncludedActivity;
import com.cylara.commonui.helper.ActivityValidator;
import com.cylara.logic.model.Video;

public class LivePlayerRouterImpl extends BaseRouter implements LivePlayerRouter {
    @Override
    public void openNetworkNotIncluded(Video pendingToPlayItem, String logoUrl) {
        if (!ActivityValidator.isValid(activityRef)) {
            return;
        }

        // This runs before the intent is built, so the video passed to the helper already carries
        // the logo. The caller's own Video object is changed.
        pendingToPlayItem.setWhiteBrandLogo(logoUrl);

        Intent intent = OutOfPackageIntentHelper.createIntent(activityRef.get(), NetworkNotIncludedActivity.class, pendingToPlayItem, OutOfPackageProviderImageType.WHITE);
        activityRef.get().startActivity(intent);
    }

    @Override
    public void navigateBack() {
        if (!ActivityValidator.isValid(activityRef)) {
            return;
        }

        // Uses the activity's own back handling instead of finishing the activity directly.
        activityRef.get().onBackPressed();
    }
}
