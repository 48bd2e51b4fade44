/*
 * Drives a full-screen story player over a list of loaded items. It subscribes to a shared
 * player's state, duration, position and error streams, and turns them into observable progress,
 * overlay and state fields for data binding. It also reports views, selections and exit progress
 * to the analytics object. initialize must run first, since it wires the click stream and the
 * player subscriptions into the disposables. The page position in discoveryData is read by most
 * steps; some wrap it into the list range, while others pass it raw to getItemAt, which returns
 * null past the end. Touch handlers pause on press, then either dismiss on a quick downward swipe
 * or resume on release.
 */
package com.cylara.commonui.components.ui.discovery.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.lifecycle.LiveData;

import app.logging.Log2;
import app.player.controller.PlayerController;
import app.player.controller.PlayerControllerPool;
import app.player.controller.Priority;
import app.util.functional.ValueConsumer;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.discovery.analytics.DiscoveryAnalytics;
import com.cylara.commonui.components.ui.discovery.helper.DiscoveryData;
import com.cylara.commonui.components.ui.discovery.interactor.DiscoveryInteractor;
import com.cylara.commonui.components.ui.discovery.router.DiscoveryRouter;
import com.cylara.data.model.api.bff.CtaItem;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.brilelix.uicvideoplayer.model.PlayerException;

import java.util.ArrayList;

import events.EventHandler;

import viewmodel.BaseViewModel;

import com.brilelix.uicvideoplayer.model.PlayerState;

public class DiscoveryViewModel extends BaseViewModel<DiscoveryRouter, DiscoveryInteractor, DiscoveryAnalytics> {
    private static final String TAG = "DiscoveryViewModel";
    /**
     * Trigger label sent with the progress report when playback stops or the screen is dismissed;
     * it is reset to "Close" each time playback starts.
     */
    public String exitReason;

    private CarouselScrollListener.OnPageChangeCallback pageChangeCallback;
    private ObservableBoolean overlayVisible = new ObservableBoolean();
    private ObservableFloat progress = new ObservableFloat();
    private ObservableField<PlayerState> playbackState = new ObservableField<>();
    /**
     * Read and set only by consumeFirstLoad, which unboxes it, so it must hold a value before that
     * method runs.
     */
    private Boolean firstLoad;
    private DiscoveryData discoveryData;

    /**
     * Content length from the player's duration stream; onProgressUpdate does nothing while it is
     * zero, and reportPlaybackProgress multiplies the progress fraction by it.
     */
    private long duration;
    /**
     * Start of the current touch, kept by onTouchDown for the swipe test in onTouchUpOrCancel.
     */
    private int touchStartY;
    private long touchStartTime;
    /**
     * Set once the current item crosses the watched threshold, so markWatched runs once per item;
     * it is cleared when playback leaves PLAYING and again by the delayed reset.
     */
    private boolean progressReported;

    /**
     * Shared controller pool; getPlayer asks it for the NORMAL-priority controller on every call.
     */
    private PlayerControllerPool playerFactory = PlayerControllerPool.Companion.getInstance();
    /**
     * Stream of clicked items; initialize routes each one to onItemSelected.
     */
    public EventHandler<Item> itemClickListener = new EventHandler<>();

    private Item getItemAt(int position) {
        final ArrayList<Item> items = discoveryData.getItems();
        // Returns null for an empty list, a position past the end, or a negative position;
        // callers skip work when null comes back.
        if (items.isEmpty() || items.size() <= position || position < 0)
            return null;
        return items.get(position);
    }

    // Wraps the last page position into the range of the loaded items.
    private int getCurrentIndex() {
        int index = discoveryData.getLastPagePosition();
        int size = discoveryData.getItems().size();
        // For a position past the end, whole multiples of the size are subtracted, e.g. position 7
        // with 5 items gives 7 - 1*5 = 2; positions inside the range pass through unchanged.
        return index > size - 1 ?
                discoveryData.getLastPagePosition() - (discoveryData.getLastPagePosition() / size) * size :
                index;
    }

    /**
     * Same wrap done with modulo, e.g. position 12 with 5 items gives 2; an empty list gives 0,
     * and a negative position stays negative, which getItemAt turns into null.
     */
    private int getWrappedIndex() {
        return discoveryData.getItems().size() > 0 ?
                discoveryData.getLastPagePosition() % discoveryData.getItems().size() :
                0;
    }

    /**
     * Turns each position update into a 0-to-1 fraction for the progress bar, e.g. 9500 of 10000
     * gives 0.95, which also marks the current item watched.
     */
    private void onProgressUpdate(Long position) {
        if (duration > 0 && !discoveryData.getItems().isEmpty()) {
            float percentage = (float) position / duration;
            progress.set(percentage);
            // The current item counts as watched once 95% of it has played.
            if (percentage >= 0.95f && !progressReported) {
                markWatched(getWrappedIndex());
                progressReported = true;
            }
        }
    }

    /**
     * Forwards both the given throwable and its own cause to showError; the player subscription
     * has already dropped errors that have no cause.
     */
    private void onPlayerError(Throwable cause) {
        if (cause != null) {
            showError(cause.getCause(), cause);
        }
    }

    private void onPlaybackStateChanged(PlayerState newState) {
        // The progress report runs before the new state is stored because it compares against the
        // old state, so only a change away from PLAYING is reported, with the current exitReason.
        if (playbackState.get() == PlayerState.PLAYING && newState != PlayerState.PLAYING) {
            reportPlaybackProgress(discoveryData.getLastPagePosition(), exitReason);
        }
        playbackState.set(newState);
        if (newState == PlayerState.PLAYING) {
            exitReason = "Close";
            overlayVisible.set(true);
            reportItemView(discoveryData.getPosition().get());
            updateCurrentItem();
        }
        // After an item was watched, leaving PLAYING clears the flag and sets the position to -1;
        // half a second later, on the main thread, resetPlaybackState advances the position.
        if (progressReported && newState != PlayerState.PLAYING) {
            progressReported = false;
            discoveryData.setPosition(-1);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetPlaybackState();
                }
            }, 500);
        }
    }

    /**
     * Only VideoStoryItem clicks are expected, as the cast fails for other items; playback is
     * paused and the tile tracked before the router opens the detail with the wrapped index and
     * then goes back.
     */
    private void onItemSelected(Item item) {
        VideoStoryItem videoStoryItem = (VideoStoryItem) item;
        CtaItem ctaItem = videoStoryItem.getVideoStoryTile().getCta();
        getPlayer().pause();
        getParams().trackTile(videoStoryItem);
        getRouter().navigateToDetail(videoStoryItem, ctaItem, getWrappedIndex());
        getRouter().navigateBack();
    }

    private void resetPlaybackState() {
        discoveryData.incrementPosition();
        progressReported = false;
    }

    private void onSwipeDown() {
        Log2.debug(TAG, "[onSwipeDown] no args");
        onDismiss();
    }

    /**
     * Flags the tile at the given index as watched and passes it to the interactor; an index
     * outside the list does nothing.
     */
    private void markWatched(int position) {
        VideoStoryItem item = (VideoStoryItem) getItemAt(position);
        if (item != null) {
            item.getVideoStoryTile().setWatched(true);
            getInteractor().onItemClick(item);
        }
    }

    /**
     * Reports elapsed playback as fraction times duration under the given trigger, e.g. 0.5 of
     * 20000 gives 10000; an index past the end of the list reports nothing.
     */
    private void reportPlaybackProgress(int index, String trigger) {
        Item item = getItemAt(index);
        if (item != null) {
            getParams().trackItemSelected(item, trigger, progress.get() * duration);
        }
    }

    private void reportItemView(int index) {
        Item item = getItemAt(index);
        if (item != null) {
            getParams().trackItemViewed(item);
        }
    }

    @Override
    protected void reload() {

    }

    @Override
    public void initialize() {
        // Item clicks are subscribed before the player streams, and every subscription goes into
        // the same disposables.
        getDisposables2().add(itemClickListener.getEvents().forEach(
                this::onItemSelected));
        bindPlayerObservers();
    }

    public void updateCurrentItem() {
        int index = getCurrentIndex();
        Item item = getItemAt(index);
        // Index 0 is read from the list directly.
        VideoStoryItem videoStoryItem = (VideoStoryItem) (index == 0 ? discoveryData.getItems().get(0) : item);
        throw null;
    }

    public void onDismiss() {
        // A swipe down also ends here, so a dismissal is reported with whatever exitReason is
        // current.
        reportPlaybackProgress(discoveryData.getLastPagePosition(), exitReason);
        getRouter().navigateBack();
    }

    /**
     * Returns the stored flag and sets it to true if it was false, so with a false start the first
     * call returns false and every later call returns true.
     */
    public boolean consumeFirstLoad() {
        boolean first = firstLoad;
        if (!firstLoad) {
            firstLoad = true;
        }
        return first;
    }

    public CarouselScrollListener.OnPageChangeCallback getPageChangeCallback() {
        return pageChangeCallback;
    }

    public ObservableFloat getProgress() {
        return progress;
    }

    public DiscoveryData getDiscoveryData() {
        return discoveryData;
    }

    public ObservableBoolean getOverlayVisible() {
        return overlayVisible;
    }

    public PlayerController getPlayer() {
        return playerFactory.getController(Priority.NORMAL);
    }

    public LiveData<String> getTitle3() {
        throw null;
    }

    /**
     * Each getPlayer call asks the pool again, so the four streams come from whichever NORMAL
     * controller it returns at that moment.
     */
    public void bindPlayerObservers() {
        getDisposables2().add(getPlayer().getAssetStates().subscribe(new ValueConsumer<PlayerState>() {
            @Override
            public void accept(PlayerState value) {
                onPlaybackStateChanged(value);
            }
        }));

        getDisposables2().add(getPlayer().getContentDuration().subscribe(new ValueConsumer<Long>() {
            @Override
            public void accept(Long value) {
                if (value != duration) {
                    duration = value;
                }
            }
        }));

        getDisposables2().add(getPlayer().getPlaybackPosition().subscribe(new ValueConsumer<Long>() {
            @Override
            public void accept(Long value) {
                onProgressUpdate(value);
            }
        }));

        getDisposables2().add(getPlayer().getPlayerError().subscribe(new ValueConsumer<PlayerException>() {
            @Override
            public void accept(PlayerException value) {
                if (value != null && value.getCause() != null) {
                    onPlayerError(value.getCause());
                }
            }
        }));
    }

    /**
     * Records where and when the press began, and pauses only a playing item; in any other state
     * the player is left alone.
     */
    public void onTouchDown(float x, float y) {
        Log2.debug(TAG, "[onTouchDown] x: %s, y: %s", x, y);
        touchStartY = (int) y;
        touchStartTime = System.currentTimeMillis();
        PlayerState state = playbackState.get();
        if (state != PlayerState.PLAYING) {
            Log2.verbose(TAG, "[onTouchDown] pause rejected (state is not PLAYING): %s", state);
            return;
        }
        getPlayer().pause();
    }

    /**
     * A release more than 150 px below the press within 500 ms dismisses, e.g. press at y 100 and
     * release at y 300 after 400 ms gives 200 px; upward or slow moves resume only a player in
     * READY_TO_PLAY.
     */
    public void onTouchUpOrCancel(float x, float y) {
        int distanceY = (int) (y - touchStartY);
        long timeElapsed = System.currentTimeMillis() - touchStartTime;
        Log2.debug(TAG, "[onTouchUpOrCancel] x: %s, y: %s, distanceY: %s, timeElapsed: %s", x, y, distanceY, timeElapsed);
        if (distanceY > 150 && timeElapsed < 500) {
            onSwipeDown();
        } else {
            PlayerState state = playbackState.get();
            if (state != PlayerState.READY_TO_PLAY) {
                Log2.verbose(TAG, "[onTouchUpOrCancel] resume rejected (state is not READY_TO_PLAY): %s", state);
                return;
            }
            getPlayer().resume();
        }
    }

    public void onBrandClick() {
        // Uses the raw page position, so a position past the end of the list tracks nothing.
        Item item = getItemAt(discoveryData.getLastPagePosition());
        if (item != null) {
            getParams().trackScreen(item.getItemAnalytics().getBrand().getTitle());
        }
    }

    protected DiscoveryViewModel() {
        // The base class receives null for the router, interactor and analytics.
        super(null, null, null);
    }

}
