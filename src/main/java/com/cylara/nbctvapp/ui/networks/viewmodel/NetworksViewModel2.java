/*
 * View model for the networks screen, built on BffViewModel. At construction it gives the
 * coordinator the preview playback listener and keeps the MenuController and the deep-linked brand
 * choice. It forwards collapse, expand and focus requests for the top menu to that controller, and
 * it records a reload event in analytics before reloading. After initialize, it watches the
 * inherited loading flag. Each time that flag changes and reads true, it looks up the brand choice
 * among the first section's grid items and pushes any match into the brand tiles' selection
 * subject.
 */
package com.cylara.nbctvapp.ui.networks.viewmodel;

import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;
import com.cylara.commonui.components.ui.networks.router.NetworksRouter;
import com.cylara.commonui.gardatix.coordinator.GardatixCoordinator;
import com.cylara.commonui.gardatix.listener.GardatixPlaybackListener;
import com.cylara.commonui.gardatix.preview.AnalyticsPlaybackListener;
import com.cylara.data.model.api.bff.BrandTile;
import com.cylara.data.model.api.bff.BrandTileItem;
import com.cylara.data.model.api.bff.Item;
import app.logging.Log2;
import com.cylara.nbctvapp.ui.main.helper.MenuController;

import java.util.List;

public class NetworksViewModel2 extends BffViewModel<NetworksRouter, NetworksInteractor, NetworksAnalytics> {

// ------------------------------------------------
// <editor-fold desc="| Fields">
// ------------------------------------------------

    private final GardatixPlaybackListener previewListener;
    /**
     * Receives every top-menu request from this view model; it is never null-checked, so a null
     * controller fails on the first menu call.
     */
    private final MenuController topMenu;
    /**
     * manual deeplinked brand choice
     */
    private final String brandChoice;

    /**
     * Only the read-only LiveData view is exposed, so observers cannot post values into the grid
     * list.
     */
    private final MutableLiveData<List<BrandTile>> gridItemsData = new MutableLiveData<>();
    public final LiveData<List<BrandTile>> gridItems3 = gridItemsData;

// </editor-fold>

// ------------------------------------------------
// <editor-fold desc="| Constructors">
// ------------------------------------------------

    public NetworksViewModel2(final NetworksInteractor interactor, final NetworksRouter router,
                              final NetworksAnalytics analytics, final MenuController menuController,
                              final String brandChoice, final GradientBackgroundEvent event,
                              final AnalyticsPlaybackListener previewListener, final GardatixCoordinator coordinator) {
        super(interactor, router, analytics, event, coordinator);
        Log2.v("NetworksViewModel", "/init/ #deepLink; brandChoice: '%s'", brandChoice);
        this.previewListener = previewListener;
        this.topMenu = menuController;
        this.brandChoice = brandChoice;

        // Runs after the fields are assigned, so the listener handed to the coordinator is already
        // set.
        registerPreviewListener();
    }

// </editor-fold>

// ------------------------------------------------
// <editor-fold desc="| Functions">
// ------------------------------------------------

    private void registerPreviewListener() {
        // Without a coordinator no listener is registered, and previews then report nothing
        // through this listener.
        if (getCoordinator() != null) {
            getCoordinator().setListener(previewListener);
        }
    }

    private void observeBrandSelection() {
        // The callback is added on each initialize call and stays for the life of the loading
        // observable.
        getLoading().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable observable, final int i) {
                // The callback fires on any change of the flag, so the lookup runs only when the
                // new value is true.
                if (getLoading().get()) {
                    BrandTileItem item = findBrandItem(brandChoice);
                    // When no brand matches, nothing is emitted and the current selection stays as
                    // it was.
                    if (item != null) getBrandTiles().getSelectionSubject().onNext(item);
                }

            }
        });
    }

    public void collapseTopMenu() {
        Log2.d("NetworksViewModel", "[collapseTopMenu] no args");
        topMenu.collapseMenu();
    }

    public void expandTopMenu() {
        Log2.d("NetworksViewModel", "[expandTopMenu] no args");
        topMenu.expandMenu();
    }

    /**
     * @param machineName The machine name of item to find
     * @return The matching {@link BrandTileItem} or null if not found
     */
    public BrandTileItem findBrandItem(final String machineName) {
        // An empty name returns null before sections are read, so an empty brand choice never
        // selects anything.
        if (machineName.isEmpty()) return null;

        // Each step in the chain of the first section returns null rather than throwing when the
        // data has not loaded yet.
        if (getSections2().getValue() == null) return null;
        if (getSections2().getValue().get(0) == null) return null;
        if (getSections2().getValue().get(0).getGridData() == null) return null;
        if (getSections2().getValue().get(0).getGridData().getItems() == null) return null;

        // Only the first section is searched, and the first item whose machine name matches
        // exactly, case-sensitively, wins.
        for (Item item : getSections2().getValue().get(0).getGridData().getItems()) {
            // Every grid item is treated as a BrandTileItem.
            BrandTileItem brand = (BrandTileItem) item;
            if (brand.getBrandTile().getMachineName().equals(machineName)) {
                return brand;
            }
        }
        return null;
    }

    public void requestTopMenuFocus() {
        Log2.d("NetworksViewModel", "[requestTopMenuFocus] no args");
        topMenu.focusMenu();
    }

    @Override
    public void reload() {
        // Analytics are recorded before the base reload starts, so the event comes first even if
        // the reload fails.
        getAnalytics().onReload();
        super.reload();
    }

    @Override
    public void initialize() {
        super.initialize();
        // Brand selection is hooked up only here, so the deep-linked brand is applied only after
        // initialize has run.
        observeBrandSelection();
    }

    // </editor-fold>
}
