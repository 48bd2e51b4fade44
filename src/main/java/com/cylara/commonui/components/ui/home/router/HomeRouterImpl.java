/*
 * Turns home-screen interactions into navigation against the activity that the base router holds
 * in activityRef. Every method first checks that activity with ActivityValidator and returns
 * silently if it is not valid. Each method then does one of these: shows a dialog on the
 * activity's fragment manager, hands the item to CallToActionHandler or CtaLauncher, starts the
 * discovery activity with a shared-element transition, or asks NavigationManager to load the live
 * destination into the content frame. Several methods also stop without navigating when their
 * item, tile or CTA is null.
 */
package com.cylara.commonui.components.ui.home.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;

import com.cylara.commonui.ViewIds;
import com.cylara.commonui.analytics.AnalyticsPageType;
import com.cylara.commonui.components.base.router.BaseRouter;
import com.cylara.commonui.components.base.router.cta.CtaLauncher;
import com.cylara.commonui.components.ui.discovery.helper.DiscoveryActivityIntentHelper;
import com.cylara.commonui.eventhandlers.CallToActionHandler;
import com.cylara.commonui.helper.ActivityValidator;
import com.cylara.data.model.api.bff.Cta;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import com.cylara.data.model.api.bff.marketingmodule.MarketingModuleSection;
import com.cylara.data.model.api.bff.talritor.PremiumTileItem;
import app.logging.Log2;
import app.core.manager.NavigationManager;
import com.cylara.peacocknotificationmodal.PeacockNotificationDialogFragmentData;
import com.cylara.upcoming_live_modal.UpcomingLiveModalDialog;
import com.cylara.upcoming_live_modal.UpcomingLiveModalListener;
import com.cylara.upcoming_live_modal_data.UpcomingLiveModalMapper;

import java.util.ArrayList;

public class HomeRouterImpl extends BaseRouter implements HomeRouter {

    @Override
    public void openUpcomingModal(@NonNull Item item, @NonNull UpcomingLiveModalListener listener) {
        // The validity check comes before any activityRef.get() call; an invalid activity makes
        // the whole call a no-op.
        if (!ActivityValidator.isValid(activityRef)) return;

        FragmentManager fragmentManager = activityRef.get().getSupportFragmentManager();

        // Only these two types are checked for a missing tile; any other item type goes straight
        // to the mapper. For example, an UpcomingLiveSlideItem with a null tile returns before any
        // dialog is created.
        if (item instanceof UpcomingLiveItem) {
            Log2.info("HomeRouter", "[openUpcomingModal] upcomingLiveItem: %s", item);
            if(((UpcomingLiveItem) item).getTile() == null) {
                return;
            }
        } else if (item instanceof UpcomingLiveSlideItem) {
            Log2.info("HomeRouter", "[openUpcomingModal] upcomingLiveSlideItem: %s", item);
            if(((UpcomingLiveSlideItem) item).getTile() == null) {
                return;
            }
        }

        // The item is mapped to the modal's model, and the dialog is shown on the support fragment
        // manager with the caller's listener.
        UpcomingLiveModalDialog.Companion.newInstance(UpcomingLiveModalMapper.toUpcomingLiveModal(item)).showDialog(fragmentManager, listener);
    }

    @Override
    public void openSlideItem(SlideItem slideItem, int position) {
        if (!ActivityValidator.isValid(activityRef)) return;
        // A fresh handler is built per tap, carrying the position, and the slide is tagged with
        // the dynamic lead analytics page type.
        CallToActionHandler ctaHandler = new CallToActionHandler(position);
        ctaHandler.handleDeepLink(activityRef.get(), slideItem, AnalyticsPageType.DYNAMIC_LEAD_PAGE_TYPE);
    }

    @Override
    public void openDiscoveryFragment(ArrayList<Item> items, int position, View sharePosterView) {
        if (!ActivityValidator.isValid(activityRef)) return;

        // The same view and its transition name drive makeSceneTransitionAnimation, and the
        // resulting options bundle goes with an intent built from the full item list and the start
        // position.
        String transitionName = ViewCompat.getTransitionName(sharePosterView);
        Log2.debug("HomeRouter", "[openDiscoveryFragment] position: %s, transitionName: %s", position, transitionName);
        Intent intent = DiscoveryActivityIntentHelper.createIntent(activityRef.get(), items, position);
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activityRef.get(), sharePosterView, transitionName);
        activityRef.get().startActivity(intent, options.toBundle());
    }

    @Override
    public void openItem(Item item, int position) {
        if (!ActivityValidator.isValid(activityRef)) return;
        // A null item is ignored; otherwise it follows the same deep-link path and page type as
        // openSlideItem.
        if(item != null) {
            CallToActionHandler ctaHandler = new CallToActionHandler(position);
            ctaHandler.handleDeepLink(activityRef.get(), item, AnalyticsPageType.DYNAMIC_LEAD_PAGE_TYPE);
        }
    }

    @Override
    public void openMarketingModule(MarketingModuleSection marketingModuleSection, int position) {
        if (!ActivityValidator.isValid(activityRef)) return;
        Context context = activityRef.get();
        // Logging happens before the null check, so a null section is still logged and then
        // dropped.
        Log2.info("HomeRouter", "[openMarketingModule] section(%s): %s", position, marketingModuleSection);

        if (marketingModuleSection == null) {
            return;
        }

        // The position selects which of the section's CTAs launches, and a missing CTA launches
        // nothing. Unlike item taps, this path uses the homepage page type.
        Cta cta = marketingModuleSection.getCTA(position);
        if (cta != null) {
            CtaLauncher.startCta(context, marketingModuleSection, cta, AnalyticsPageType.HOMEPAGE);
        }
    }

    @Override
    public void openPremiumItem(PremiumTileItem premiumItem, int positionInShelf) {
        if (!ActivityValidator.isValid(activityRef)) return;
        Context context = activityRef.get();
        Log2.info("HomeRouter", "[openPremiumItem] positionInShelf: %s, premiumItem: %s", positionInShelf, premiumItem);

        // Both the premium item and its tile must be present before the CTA is read.
        if (premiumItem == null || premiumItem.getPremiumTile() == null) {
            return;
        }

        Cta cta = premiumItem.getPremiumTile().getCta();
        if (cta != null) {
            CtaLauncher.startCta(context, premiumItem, cta, AnalyticsPageType.HOMEPAGE);
        }
    }

    @Override
    public void openLiveDeepLink(String deepLink, String shelfMachineName, PeacockNotificationDialogFragmentData notification) {
        // isEmpty is called on both strings, so callers must pass non-null values; an empty deep
        // link or shelf name aborts the navigation.
        if (!ActivityValidator.isValid(activityRef) || deepLink.isEmpty() || shelfMachineName.isEmpty()) return;
        // The bundle carries the deep link, the shelf name and a flag marking a shelf click; the
        // notification is added only when one is given.
        Bundle bundle = new Bundle();
        bundle.putString("deep_link_part_2", deepLink);
        bundle.putString("shelfMachineName", shelfMachineName);
        bundle.putBoolean("fromShelfClick", true);
        if (notification != null) {
            bundle.putSerializable("peacockNotification", notification);
        }
        // NavigationManager switches to the "live" destination inside the content frame using this
        // bundle.
        NavigationManager.getInstance().navigateToItemId("live", activityRef.get(), ViewIds.contentFrame, bundle);
    }
}
