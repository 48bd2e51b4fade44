package adapter;

import androidx.annotation.NonNull;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.BffRequest;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.BrandItem;
import com.cylara.data.model.api.bff.CategoryTabItem;
import com.cylara.data.model.api.bff.LazyComponentData;
import com.cylara.data.model.api.bff.LazyShelfSectionData;
import com.cylara.data.model.api.bff.OnAirNowItem;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.SlideItem;
import com.cylara.data.model.api.bff.ValsaLioSection;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveItem;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;
import com.cylara.data.model.api.bff.items.ViewAllItem;
import com.cylara.data.model.api.bff.talritor.PremiumTileItem;
import com.cylara.logic.model.ContentTileType;
import com.cylara.logic.model.ShelfItem;

import app.analytics.AnalyticsTracker;
import app.logging.Log2;

import events.EventHandler;
import events.ItemData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import marketing2.MarketingModuleSection;

import replay.ReplayItem;

/**
 * The item events of a bff page's rows, handed to the page's view model: a picked tile goes to the
 * view model's event handler for its kind (the view model's subscriptions open it), and lazy
 * sections are loaded through the view model's interactor and given back to the row that asked.
 */
public class BffItemEventHandler implements ItemEventHandler {
    private static final String TAG = "BffItemEventHandler";

    private final BffViewModel<?, ?, ?> viewModel;

    public BffItemEventHandler(BffViewModel<?, ?, ?> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onActionSelected(@NonNull ShelfItem item) {
        Object tile = item.getItem();
        int position = item.getPosition();
        Log2.debug(TAG, "[onActionSelected] type: %s, position: %s, item: %s", item.getItemClickType(), position, tile);

        // Marketing modules carry the index of the CTA that was clicked: 0 primary, 1 secondary.
        if (tile instanceof MarketingModuleSection) {
            int ctaIndex = item.getItemClickType() == ContentTileType.MARKETING_TYPE_SECONDARY ? 1 : 0;
            send(viewModel.getPageEvents(), (MarketingModuleSection) tile, ctaIndex);
        } else if (tile instanceof PremiumTileItem) {
            send(viewModel.getTalriTorItems(), (PremiumTileItem) tile, position);
        } else if (tile instanceof ViewAllItem) {
            send(viewModel.getCarouselItems(), (ViewAllItem) tile, position);
        } else if (tile instanceof UpcomingLiveSlideItem) {
            send(viewModel.getItemLists(), (UpcomingLiveSlideItem) tile, position);
        } else if (tile instanceof UpcomingLiveItem) {
            send(viewModel.getItemEvents(), (UpcomingLiveItem) tile, position);
        } else if (tile instanceof ReplayItem) {
            send(viewModel.getTrayEvents(), (ReplayItem) tile, position);
        } else if (tile instanceof OnAirNowItem) {
            send(viewModel.getPageItems(), (OnAirNowItem) tile, position);
        } else if (tile instanceof SeriesItem) {
            send(viewModel.getSeriesTiles(), (SeriesItem) tile, position);
        } else if (tile instanceof BrandItem) {
            send(viewModel.getBrandTiles(), (BrandItem) tile, position);
        } else if (tile instanceof SlideItem) {
            send(viewModel.getSlideItems(), (SlideItem) tile, position);
        } else if (tile instanceof VideoStoryItem) {
            send(viewModel.getBannerTiles(), (VideoStoryItem) tile, position);
        } else if (tile instanceof VideoItem) {
            send(viewModel.getVideoTiles(), (VideoItem) tile, position);
        } else {
            Log2.warn(TAG, "[onActionSelected] no handler for item: %s", tile);
        }
    }

    private static <T> void send(EventHandler<T> handler, T item, int index) {
        handler.getObservable().onNext(new ItemData<>(item, index));
    }

    /**
     * Loads the videos of a lazy shelf and gives the loaded section to the row.
     */
    @Override
    public void onBffItemClick(@NonNull LazyShelfSectionData item, int position, int tileSize,
                               @NonNull ModelActionListener listener) {
        Log2.debug(TAG, "[onBffItemClick] position: %s, tileSize: %s, data: %s", position, tileSize, item);
        viewModel.getDisposables2().add(viewModel.fetchVideosSection(item)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onAction, this::logError));
    }

    /**
     * Loads the next (or previous) part of a continue-scroll row.
     */
    @Override
    public void onTileClick(@NonNull LazyComponentData item, @NonNull ModelClickListener listener) {
        Log2.debug(TAG, "[onTileClick] data: %s", item);
        viewModel.getDisposables2().add(fetchComponent(item, BffRequest.Variables.OperationType.LAZY_PAGINATED_DATA)
                .ofType(ValsaLioSection.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onClicked, this::logError));
    }

    /**
     * Loads the group picked in a grouped row's tabs.
     */
    @Override
    public void onResultClick(@NonNull LazyComponentData data, int position, int tileSize,
                              @NonNull ModelSelectListener listener) {
        Log2.debug(TAG, "[onResultClick] position: %s, tab: %s, data: %s", position, tileSize, data);
        viewModel.getDisposables2().add(fetchComponent(data, BffRequest.Variables.OperationType.GROUPED_CONTINUE_SCROLL)
                .ofType(CategoryTabItem.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSelected, this::logError));
    }

    /**
     * A focused tile: its position in its row becomes the page's start position, on which the page reads the
     * selected row.
     */
    @Override
    public void onPositionSelected(int tileSize, int position) {
        Log2.debug(TAG, "[onPositionSelected] row: %s, position: %s", tileSize, position);
        viewModel.getStartPosition().setValue(position);
    }

    private Observable<BffSection> fetchComponent(LazyComponentData data, BffRequest.Variables.OperationType type) {
        return viewModel.getInteractor().fetchShelfSection(data.getQueryName(), data.getVariables(),
                type.toString(), AnalyticsTracker.isSignedInWithoutMvpd());
    }

    private void logError(Throwable throwable) {
        Log2.error(TAG, throwable, "[load] failed: %s", throwable);
    }
}
