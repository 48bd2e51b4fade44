package networks;

import androidx.databinding.Observable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.player.PlayerEventListener;

import app.playback.PlaybackProgressTracker;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.networks.analytics.NetworksAnalytics;
import com.cylara.commonui.components.ui.networks.interactor.NetworksInteractor;
import com.cylara.commonui.components.ui.networks.router.NetworksRouter;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.BrandTile;
import com.cylara.data.model.api.bff.ShowSection;
import com.cylara.data.model.api.bff.Item;

import java.util.List;

import app.dralerel.MenuEventSource;

import app.logging.Log2;

import gardatix.coordinator.Coordinator;

public class NetworksViewModel2 extends BffViewModel<NetworksRouter, NetworksInteractor, NetworksAnalytics> {

    private final String brandChoice;
    private final PlayerEventListener menuState;
    private final MenuEventSource menuController;

    private final MutableLiveData<List<BrandTile>> menuItemsLive = new MutableLiveData<>();
    public final LiveData<List<BrandTile>> menuItems = menuItemsLive;

    public NetworksViewModel2(NetworksInteractor networksInteractor,
                              NetworksRouter networksRouter,
                              NetworksAnalytics analytics,
                              MenuEventSource menuController,
                              String deepLink,
                              GradientBackgroundEvent gradientBackgroundEvent,
                              PlaybackProgressTracker playerEventListener,
                              Coordinator coordinator) {

        super(networksInteractor, networksRouter, analytics, gradientBackgroundEvent, coordinator);
        // deepLink becomes brandChoice; findBrandItem calls isEmpty on it, so a null deep link
        // would throw there.
        Log2.verbose("NetworksViewModel", "/init/ #deepLink; brandChoice: '%s'", deepLink);
        menuState=playerEventListener;
        this.menuController=menuController;
        this.brandChoice = deepLink;
        initMenu();
    }

    /**
     *  Registers the menu state listener with the playback controller, if one is available.
     */
    public void initMenu() {
        // Without a playback controller the menu state listener is not registered; the fragment
        // calls this again each time its view is created.
        if(getPlaybackController() != null){
            getPlaybackController().setCoordinatorListener(menuState);
        }
    }

    /**
     *  Adds a property change callback to the loading state of the view model.
     *
     *  Whenever the loading state is set, it attempts to find the brand item matching
     *  the brand choice. If a matching brand item is found, it is sent to the brand tiles.
     */
    private void observeBrandChange() {
        // The callback fires on any loading change, but the brand search runs only when loading
        // reads true.
        getLoading().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                if (getLoading().get()) {
                    BrandItem brandItem = findBrandItem(brandChoice);
                    if (brandItem != null) {
                        // No tile is pushed when the brand is not found in the first grid section.
                        getBrandTiles().onEvent(brandItem);
                    }
                }
            }
        });
    }

    @Override
    public void reload() {
        // The section state is reset before the parent reload so it does not reuse stale state.
        getSectionState().reset();
        super.reload();
    }

    /**
     *  Initializes the NetworksViewModel by performing additional setup steps.
     *
     *  This method overrides the initialize method of the parent class to include
     *  an observation of brand changes. It calls the superclass's initialize method
     *  and then sets up a listener to respond to changes in the brand state.
     */
    @Override
    public void initialize() {
        super.initialize();
        // The brand observer is added after the parent setup so getLoading is ready; each call
        // adds another callback.
        observeBrandChange();
    }

    /**
     *  Collapses the top menu of the NetworksViewModel.
     *
     *  This method logs a debug message indicating that the top menu is being collapsed
     *  and then calls the collapseMenu method on the menuController.
     */
    public void collapseTopMenu(){
        Log2.debug("NetworksViewModel","[collapseTopMenu] no args");
        menuController.collapseMenu();
    }

    /**
     *  Expands the top menu of the NetworksViewModel.
     *
     *  This method logs a debug message indicating that the top menu is being expanded
     *  and then calls the expandMenu method on the menuController.
     */
    public void expandTopMenu(){
        Log2.debug("NetworksViewModel","[expandTopMenu] no args");
        menuController.expandMenu();
    }

    /**
     *  Attempts to find and return a brand item based on the provided machine name.
     *
     *  This method takes a string parameter (nameApp) representing the machine name of a brand.
     *  It first checks if the nameApp is empty, returning null if so. It then verifies that
     *  the sections and grid data needed for the search are present, returning null otherwise.
     *  If all checks pass, it loops through the items of the first grid section to find a brand
     *  item whose machine name matches the provided nameApp.
     *  If a match is found, the corresponding BrandItem is returned; otherwise, it returns null.
     *
     *  @param nameApp the machine name of the brand to search for
     *  @return the corresponding BrandItem if found, or null if not found
     */
    public BrandItem findBrandItem(String nameApp){
        // An empty name returns null at once; only the first section is searched, and it is cast
        // to ShowSection (the grid section).
        if(nameApp.isEmpty()) return null;
        if(getSections2().getValue() == null) return null;
        if(getSections2().getValue().isEmpty()) return null;
        if(getSections2().getValue().get(0) == null) return null;
        if(((ShowSection) getSections2().getValue().get(0)).getGridData() == null) return null;
        if(((ShowSection) getSections2().getValue().get(0)).getGridData().getItems() == null) return null;
        for(Item item : ((ShowSection) getSections2().getValue().get(0)).getGridData().getItems()){
            // Every item is cast to BrandItem, so any other item type throws ClassCastException.
            BrandItem brand = (BrandItem) item;
            String brandMachineName = brand.getBrandTile().getMachineName();
            // Matching is exact and case-sensitive; a null machine name would throw here.
            if(brandMachineName.equals(nameApp)){
                return brand;
            }
        }
        return null;
    }

    /**
     *  Requests focus for the top menu of the NetworksViewModel.
     *
     *  This method logs a debug message indicating that it is requesting focus for the top menu
     *  and then calls the focusMenu method on the menuController.
     */
    public void requestTopMenuFocus(){
        Log2.debug("NetworksViewModel","[requestTopMenuFocus] no args");
        menuController.focusMenu();
    }

}
