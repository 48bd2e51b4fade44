/*
 * Declares the navigation actions the home screen can trigger: opening slides, items, premium
 * tiles and marketing-module CTAs, launching discovery, routing live deep links with an optional
 * notification, and showing the upcoming-live modal.
 */
package com.cylara.commonui.components.ui.home.router;

import android.view.View;

import androidx.annotation.NonNull;

import com.cylara.commonui.components.base.router.Router;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.marketingmodule.MarketingModuleSection;
import com.cylara.data.model.api.bff.talritor.PremiumTileItem;
import com.cylara.peacocknotificationmodal.PeacockNotificationDialogFragmentData;
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener;

import java.util.ArrayList;

public interface HomeRouter extends Router {

    void openSlideItem(SlideItem slideItem, int position);
    /**
     * The view serves as the shared element for the transition into discovery, and its transition
     * name is read from it.
     */
    void openDiscoveryFragment(ArrayList<Item> items, int position, View view);
    void openItem(Item item, int position);
    void openMarketingModule(MarketingModuleSection marketingModuleSection, int position);
    void openPremiumItem(PremiumTileItem premiumTileItem, int position);
    void openLiveDeepLink(String deepLink, String shelfMachineName, PeacockNotificationDialogFragmentData peacockNotificationDialogFragmentData);
    void openUpcomingModal(@NonNull Item item, @NonNull UpcomingLiveModalListener listener);
}
