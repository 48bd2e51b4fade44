/*
 * View model for the networks page that loads brand sections through the shared page view model
 * and records page views and errors through its analytics. When loading finishes and the stored
 * brand matches a loaded tile, it opens that brand's page. initialize() registers the loading
 * watcher, and reload() tracks the page before starting the load.
 */
package com.cylara.commonui.components.ui.networks.viewmodel;

import androidx.databinding.Observable;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;
import com.cylara.commonui.components.ui.networks.router.NetworksRouter;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.ShowSection;
import com.cylara.logic.analytics.ErrorForAnalytics;

import java.util.List;

import app.logging.Log2;

/**
 * Description: ViewModel for the Networks Page.
 */
public class NetworksViewModel extends BffViewModel<NetworksRouter, NetworksInteractor, NetworksAnalytics> {
    /**
     * Machine name of the brand to open after loading; a null or empty value means no navigation.
     */
    private String selectedBrand;

    /**
     * Scans the items of the first loaded section and returns the last tile whose machine name
     * equals the given brand. It returns null when none match or when the brand is null or empty.
     */
    private BrandItem findBrandTile(String brand) {
        BrandItem brandTile = null;
        if (brand == null || brand.isEmpty()) {
            return brandTile;
        }
        // Expects the first section to be a ShowSection, which the grid binding also expects.
        List<Item> items = ((ShowSection) ((List) getSections2().getValue()).get(0)).getGridData().getItems();
        for (Item item : items) {
            BrandItem brand1 = (BrandItem) item;
            if (brand1.getBrandTile().getMachineName().equals(brand)) {
                brandTile = brand1;
            }
        }
        return brandTile;
    }

    private void observeBrandSelection() {
        getLoading().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Navigates each time the loading flag changes to false, and only when the chosen
                // brand is found among the loaded tiles.
                if (!getLoading().get()) {
                    BrandItem selectedBrandTile = findBrandTile(selectedBrand);
                    if (selectedBrandTile == null || selectedBrandTile.getBrandTile() == null) {
                        return;
                    }
                    getRouter().openBriveTec(selectedBrand, selectedBrandTile.getBrandTile());
                }
            }
        });
    }

    @Override
    public void reload() {
        Log2.verbose("NetworksViewModel", "[loadData] no args");
        getParams().trackNetworksPage();
        super.reload();
    }

    @Override
    public void initialize() {
        super.initialize();
        observeBrandSelection();
    }

    @Override
    protected void showError(Throwable error, Object cause) {
        super.showError(error, cause);
        // The base error handling runs first, and then the error is recorded as a page error.
        getParams().trackError(error, ErrorForAnalytics.ErrorType.PAGE, ErrorForAnalytics.ErrorSystem.OTHER);
    }

    protected NetworksViewModel() {
        super(null, null, null);
    }

}
