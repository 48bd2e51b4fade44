/*
 * Data-binding adapters for the discovery screen. One sets up and refreshes the horizontal
 * carousel, and the other starts or stops a video preview as an item gains or loses focus. Static
 * fields hold state shared by every bound view: a main-thread handler for delayed preview starts,
 * a per-carousel map of item binders, one page indicator decoration, and the id of the video last
 * focused. A focused bind schedules playback two seconds later, and a later unfocus of that same
 * video pauses it, rewinds it and cancels anything pending on the handler.
 */
package com.cylara.commonui.components.ui.discovery.binding;

import app.resources3.DimenIds;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.LoopingPageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.decoration.PageIndicatorDecoration;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.VideoStoryItem;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import app.logging.Log2;

import events.EventHandler;
import adapters.ItemAdapter2;

import app.player.controller.PlayerController;

import com.brilelix.uicvideoplayer.model.MediaAsset;

/**
 * Binding adapter methods used in the discovery feature.
 */
public class DiscoveryBindingAdapter {
    /**
     * Runs delayed preview starts on the main thread; clearing it cancels every pending start at
     * once.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set only when a carousel first gets its adapter; later binds look up the carousel's own
     * instance in itemTypeAdapters.
     */
    private static DiscoveryItemTypeAdapter itemTypeAdapter;
    /**
     * Weak keys let an entry go once its carousel view is no longer referenced elsewhere.
     */
    private static final Map<CarouselRecyclerView, DiscoveryItemTypeAdapter> itemTypeAdapters = new WeakHashMap<>();
    /**
     * Video id of the last focused preview, used to decide whether an unfocus should stop the
     * player.
     */
    private static String currentVideoId = null;
    /**
     * This one decoration instance is added to each carousel that is set up here.
     */
    private static LoopingPageIndicatorDecoration indicatorDecoration = new LoopingPageIndicatorDecoration();


    @BindingAdapter({"discoveryEventHandler", "discoveryItems", "discoveryCurrentPage", "videoPlayerController",
            "pageChangeCallback", "shouldItemSmoothScroll"})
    public static void bindDiscoveryCarousel(CarouselRecyclerView carouselRecyclerView, EventHandler<Item> eventHandler,
                                             List<Item> items, int currentPage, PlayerController playerController,
                                             CarouselScrollListener.OnPageChangeCallback pageChange, boolean shouldItemSmoothScroll) {
        Log2.debug("DiscoveryBindingAdapter", "[bind] currentPage: %s", currentPage);
        ItemAdapter2 itemAdapter = (ItemAdapter2) carouselRecyclerView.getAdapter();
        // A carousel without an adapter is set up once here; later binds of the same view skip
        // straight to updating items and page.
        if (itemAdapter == null) {
            itemAdapter = new ItemAdapter2();
            itemAdapter.setEventHandler(eventHandler);
            itemAdapter.setNotifyOnChange(true);
            // add the binder for the discovery item type
            itemTypeAdapter = new DiscoveryItemTypeAdapter(playerController);
            itemAdapter.addItemBinder(itemTypeAdapter);
            itemTypeAdapters.put(carouselRecyclerView, itemTypeAdapter);

            indicatorDecoration.setAlignment(PageIndicatorDecoration.IndicatorAlignment.CENTER);
            indicatorDecoration.setBottomOffset(carouselRecyclerView.getContext().getResources().getDimensionPixelSize(DimenIds.discovery_page_indicator_bottom_margin));
            carouselRecyclerView.addItemDecoration(indicatorDecoration);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(carouselRecyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            carouselRecyclerView.setLayoutManager(linearLayoutManager);
            carouselRecyclerView.setAdapter(itemAdapter);
            carouselRecyclerView.setHasFixedSize(true);

            CarouselScrollListener scrollListener = new CarouselScrollListener(linearLayoutManager, 10);
            scrollListener.setOnPageChangeCallback(pageChange);
            carouselRecyclerView.addOnScrollListener(scrollListener);
        }
        itemAdapter.setItems(items);
        // The page is applied when the carousel has no current item yet or when a page other than
        // -1 is given, so a -1 page keeps the present position on later binds.
        if (carouselRecyclerView.getCurrentItem() == -1 || currentPage != -1) {
            carouselRecyclerView.setCurrentItem(currentPage, shouldItemSmoothScroll);
        }

        // Reduces a looping page index to an item index, e.g. page 7 with 5 items gives item 2. An
        // empty list gives 0, and a page of -1 gives -1.
        itemTypeAdapters.get(carouselRecyclerView).setCurrentPage(items.isEmpty() ? 0 : currentPage % items.size());
        itemAdapter.notifyDataSetChanged();
    }

    @BindingAdapter({"discoveryVideoController", "discoveryCoverImage", "discoveryVideoContainer", "discoveryIsFocused",
            "discoveryPreviewItem"})
    public static void bindDiscoveryVideo(ExoPlayerVideoView playerView, PlayerController playerController, View coverImage, View videoContainer,
                                          boolean isFocused, VideoStoryItem previewItem) {
        if(playerController == null) {
            return;
        }

        if (isFocused) {
            // Recorded before the preview starts so the matching unfocus bind can recognise this
            // video.
            currentVideoId = previewItem.getVideoStoryTile().getVideoId();
            playerView.setResizeMode(1);
            startVideoPreview(playerController, previewItem, playerView, coverImage, videoContainer);
        } else {
            // Only the video that was focused is paused and rewound, so unfocusing other tiles
            // leaves playback alone. Removing all handler callbacks also cancels a preview start
            // that is still waiting out its delay.
            if (currentVideoId != null && currentVideoId.equals(previewItem.getVideoStoryTile().getVideoId())) {
                playerController.pause();
                playerController.seekTo(0L);
                mainHandler.removeCallbacksAndMessages(null);
            }
            // The cover comes back with a fade, while the video container is hidden at once.
            showView(coverImage);
            hideView(videoContainer);
        }
    }

    private static void hideView(View view) {
        // Hiding is instant, unlike the fade in showView.
        view.setAlpha(0);
    }

    private static void startVideoPreview(PlayerController playerController, VideoStoryItem previewItem, ExoPlayerVideoView playerView,
                                          View coverImage, View videoContainer) {
        playerController.setVideoView(playerView);
        String previewUri = previewItem.getVideoStoryTile().getPlayablePublicUrl();
        // A missing public URL is preloaded as an empty string rather than null.
        playerController.preload(new MediaAsset(previewUri != null ? previewUri : "", 0));

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                hideViews(coverImage);
                showViews(videoContainer);
                playerController.resume();
            }
        };
        // The cover stays up for two seconds while the asset preloads; only then are cover and
        // container swapped and playback resumed.
        mainHandler.postDelayed(runnable, 2000L);
    }

    private static void showView(View view) {
        // Fades in over 200 ms only from fully transparent, so a view already showing is not
        // animated again.
        if (view.getAlpha() == 0.0) {
            view.animate().alpha(1.0f).setDuration(200).start();
        }
    }

    static void hideViews(View view) {
        hideView(view);
    }

    static void showViews(View view) {
        showView(view);
    }
}
