/*
 * Router for the networks screen that shows a brand page in place of the current content when a
 * brand tile is chosen. It builds the fragment from the tile's fields through the shared
 * navigation manager and commits the swap directly.
 */
package com.cylara.commonui.components.ui.networks.router;

import app.core.manager.NavigationManager;
import app.logging.Log2;
import resources3.ResourceIds;
import app.ui.bottomnav.ResumedChecker;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cylara.data.model.api.bff.BrandTile;

import navigation2.BaseNavigator;

/**
 * Description: Implementation of the Networks Router that opens a brand landing page.
 */
public class NetworksRouterImpl extends BaseNavigator implements NetworksRouter {

    /**
     * Replaces the content frame with the brand landing page of the given brand tile.
     */
    @Override
    public void openBriveTec(@NonNull String brandChoice, @NonNull BrandTile brand) {

        // Returns early unless the activity reference passes the resumed check, so the later
        // activityRef.get() call is reached only after that check.
        if (!ResumedChecker.isResumed(activityRef)) return;

        Log2.debug("NetworksRouter", "[openBriveTecByDeepLink] #deepLink; brandChoice: %s, brandTile: %s", brandChoice, brand);

        FragmentManager fragmentManager = activityRef.get().getSupportFragmentManager();
        @NonNull Fragment fragment = NavigationManager.getInstance().getFragmentBuilder()
                .brandFragment(
                        brand.getMachineName(),
                        brand.getDisplayTitle(),
                        brand.getGradientStart(),
                        brand.getGradientEnd(),
                        false
                );


        // The transaction is not added to the back stack, so Back does not restore the previous
        // content; commit() schedules the swap.
        fragmentManager
                .beginTransaction()
                .replace(ResourceIds.contentFrame, fragment)
                .commit();

    }

}
