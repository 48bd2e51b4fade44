/*
 * Extends the show details screen with smart tile handling. It checks whether the first section is
 * a smart tile shelf, tags analytics for items shown in it, pauses a playing preview when a tile
 * is clicked, and exposes visibility flags the layout binds to. initialize runs the parent setup,
 * then attaches the coordinator listener, the tile click subscription and the show button
 * subscription, all kept in the disposables from getDisposables2. Click tracking tells smart tile
 * items apart by the parent analytics title that applySmartTileAnalytics writes.
 */
package showdetails;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import app.menu.MenuItem2;
import app.player.PlayerEventListener;
import app.util.functional.ValueConsumer;

import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.ItemAnalytics;
import com.cylara.data.model.api.bff.SmartTileSection;
import com.cylara.data.model.api.bff.VideoItem;

import logging.ErrorLogger;

import java.util.List;

import subjects.ClickEventSubject;

import gardatix.coordinator.Coordinator;

import com.brilelix.uicvideoplayer.model.PlayerState;

import io.reactivex.disposables.Disposable;

public class SmartTileViewModel extends ShowDetailsViewModel {
    /**
     * Observable flags the layout binds to. Each starts false and changes through its setter,
     * though contentVisible is also public and can be set directly.
     */
    private ObservableBoolean titleVisible = new ObservableBoolean();
    private ObservableBoolean subtitleVisible = new ObservableBoolean();
    public ObservableBoolean contentVisible = new ObservableBoolean();
    private ObservableBoolean buttonVisible = new ObservableBoolean();
    private ObservableBoolean shelfVisible = new ObservableBoolean();
    private ObservableBoolean listVisible = new ObservableBoolean();
    /**
     * Set only by updateSmartTileActive, so it reflects the sections as they were when that method
     * last ran.
     */
    private ObservableBoolean smartTileActive = new ObservableBoolean();

    public MutableLiveData<MenuItem2> playbackState;
    public MutableLiveData<MenuItem2> headerState;
    /**
     * Unlike the other flags this is LiveData, so it is observed with a lifecycle owner and
     * written via setValue.
     */
    private MutableLiveData<Boolean> smartTileVisible = new MutableLiveData<>();

    /**
     * Emits show button clicks. bindShowButtonClick only logs them, and getShowButton exposes the
     * subject to the view.
     */
    private ClickEventSubject<View> showButton = ClickEventSubject.create();

    /**
     * Handed to the coordinator as its listener in setupPlayerListener.
     */
    private PlayerEventListener playbackListener;

    /**
     * True only when sections are loaded and non-empty and the first one is a smart tile
     * component. A null or empty list gives false.
     */
    private boolean isSmartTileShelf() {
        List<BffSection> sections = getSections2().getValue();
        if (sections != null && sections.size() > 0) {
                return sections.get(0).equalsComponent(BffSection.SectionComponent.SMART_TILE);
        }


        return false;
    }

    private boolean isSmartTileItem(VideoItem item) {
        // Matches the literal title that applySmartTileAnalytics writes, so changing one string
        // without the other breaks the smart tile branch of click tracking.
        return item.getAnalyticsData().getParentAnalyticsData().getTitle().equals("Smart Tile");
    }

    private void bindShowButtonClick() {
        getDisposables2().add(showButton.subscribe(new ValueConsumer<View>() {
            @Override
            public void accept(View value) {
                ErrorLogger.debug("Show button clicked.");
            }
        }));
    }

    private void subscribeToItemSelections() {
        // Every tile click pauses a playing preview. This subscription sits alongside the tracking
        // subscription in subscribePlayClicks on the same click stream.
        Disposable disposable = getVideoTiles().getClicks().subscribe(new ValueConsumer<VideoItem>() {
            @Override
            public void accept(VideoItem value) {
                pausePlayerIfPlaying();
            }
        });
        getDisposables2().add(disposable);
    }

    private void setupPlayerListener() {
        // With no coordinator the listener is skipped, but the click subscription is still made.
        if (getPlaybackController() != null) {
            getPlaybackController().setCoordinatorListener(playbackListener);
        }

        subscribeToItemSelections();
    }

    private void pausePlayerIfPlaying() {
        // The pause happens only when both the player state and the coordinator exist and the
        // state is exactly PLAYING. Any other state is left alone.
        PlayerState state = loadState.get();
        Coordinator coordinator = getPlaybackController();
        if (state != null && coordinator != null) {


            if (state.equals(PlayerState.PLAYING))
                coordinator.pausePreviewAndReturn();
        }
    }


    @Override
    protected void applySmartTileAnalytics(VideoItem item) {
        // The cast to SmartTileSection relies on this check: the first section is known to be a
        // smart tile, so the list is non-null and non-empty here.
        if (isSmartTileShelf()) {
            ItemAnalytics analytics = ((SmartTileSection) getSections2().getValue().get(0)).getData().getVideoItem().getItemAnalytics();
            // Both the item and its parent get position 0. The smart tile label, scenario and
            // logic come from the section's own video item analytics, while the episode title
            // comes from the clicked item.
            item.getAnalyticsData().setPositionIndex(0);
            item.getAnalyticsData().getParentAnalyticsData().setPositionIndex(0);
            item.getAnalyticsData().getParentAnalyticsData().setTitle("Smart Tile");
            item.getAnalyticsData().getParentAnalyticsData().setSmartTileLabel(analytics.getSmartTileLabel());
            item.getAnalyticsData().getParentAnalyticsData().setSmartTileScenario(analytics.getSmartTileScenario());
            item.getAnalyticsData().getParentAnalyticsData().setSmartTileLogic(analytics.getSmartTileLogic());
            item.getAnalyticsData().getParentAnalyticsData().setSmartTileEpisodeTitle(item.getItemAnalytics().getTitle());
        }
    }


    @Override
    protected void subscribePlayClicks() {
        getDisposables2().add(getVideoTiles().getClicks()
                .subscribe(new ValueConsumer<VideoItem>() {
                    @Override
                    public void accept(VideoItem videoItem) {
                        // Smart tile items go through applyItemAnalytics instead of regular tile
                        // tracking, so the page brand and the content above count below are never
                        // set on them.
                        if (isSmartTileItem(videoItem)) {
                            applyItemAnalytics(videoItem);
                        } else {
                            if (getPageMetaData2().getValue() != null) {
                                videoItem.getAnalyticsData().setPageBrand(getPageMetaData2().getValue().getBrandDisplayTitle());
                            }
                            // When hasSmartTile reports one, the parent analytics record one piece
                            // of content above this shelf. Otherwise the count is left unchanged.
                            if (SmartTileViewModel.this.hasSmartTile()) {
                                videoItem.getAnalyticsData().getParentAnalyticsData().setContentAboveCount(1);
                            }
                            getParams().trackVideoTileClick(videoItem, getAnalyticsTitle());
                        }
                    }
                }));
    }

    @Override
    public void initialize() {
        // Each call adds new click subscriptions, so calling initialize more than once makes every
        // click handled more than once.
        super.initialize();
        setupPlayerListener();
        bindShowButtonClick();
    }


    /**
     * False when sections are not loaded yet, as well as for zero sections or for more than one.
     */
    public boolean hasSingleItem() {
        if (getSections2().getValue() != null) {
            return getSections2().getValue().size() == 1;
        }


        return false;
    }

    /**
     * Checks the first section only, so a message section later in the list does not count.
     */
    public boolean isMessageShelf() {
        List<BffSection> sections = getSections2().getValue();
        if (sections != null && sections.size() > 0)
            return sections.get(0).equalsComponent(BffSection.SectionComponent.MESSAGE);

        return false;
    }

    public void selectItem(Item item) {
        getInteractor().loadItem(item);
    }


    public MutableLiveData<MenuItem2> getPlaybackState() {
        return playbackState;
    }


    public MutableLiveData<Boolean> getSmartTileVisible() {
        return smartTileVisible;
    }

    /**
     * Uses setValue, so it must be called on the main thread, as LiveData requires.
     */
    public void setSmartTileVisible(boolean smartTileVisible) {
        this.smartTileVisible.setValue(smartTileVisible);
    }

    public ObservableBoolean getShelfVisible() {
        return shelfVisible;
    }

    public void setShelfVisible(boolean shelfVisible) {
        this.shelfVisible.set(shelfVisible);
    }

    public ObservableBoolean getListVisible() {
        return listVisible;
    }

    public void setListVisible(boolean listVisible) {
        this.listVisible.set(listVisible);
    }

    public ObservableBoolean getTitleVisible() {
        return titleVisible;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible.set(titleVisible);
    }

    public ObservableBoolean getSubtitleVisible() {
        return subtitleVisible;
    }

    public void setSubtitleVisible(boolean subtitleVisible) {
        this.subtitleVisible.set(subtitleVisible);

    }

    public ObservableBoolean getContentVisible() {
        return contentVisible;
    }

    /**
     * Hiding content also hides the title, button and subtitle, but showing it again restores none
     * of them. Callers must set those flags themselves.
     */
    public void setContentVisible(boolean contentVisible) {
        this.contentVisible.set(contentVisible);
        if (!contentVisible) {
            setTitleVisible(false);
            setButtonVisible(false);
            setSubtitleVisible(false);
        }
    }

    public ObservableBoolean getButtonVisible() {
        return buttonVisible;
    }

    public void setButtonVisible(boolean buttonVisible) {
        this.buttonVisible.set(buttonVisible);
    }

    /**
     * Must be called after the sections change, since nothing here recomputes the flag
     * automatically.
     */
    public void updateSmartTileActive() {
        smartTileActive.set(isSmartTileShelf());
    }

    public ObservableBoolean getSmartTileActive(){return smartTileActive;}

    public MutableLiveData<MenuItem2> getHeaderState() {
        return headerState;
    }

    public ClickEventSubject<View> getShowButton() {
        return showButton;
    }
}
