/*
 * Displays one carousel slide. newInstance wraps the item with Parceler and stores it in the
 * fragment arguments along with its position. onCreate reads them back, and onCreateView inflates
 * the data-binding layout, fills its variables from the slide, caches the child views and installs
 * a focus listener that scales and fades the thumbnail frame. As a SlideshowListener it receives
 * onHidden, onVisibilityChanged and onEnd from the carousel; each writes binding variables or
 * replays the entry animation, and each does nothing until the view exists.
 */
package com.cylara.nbctvapp.ui.carousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.analytics.video.VideoPreviewAnalytics;
import gardatix.coordinator.Coordinator;
import app.carousel.SlideshowListener;
import app.databinding2.SlideCardBaseBinding;
import events.ItemData;
import app.logging.Log2;
import app.core.manager.LaunchDarklyManager2;
import org.parceler.Parcels;

import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SlideItem;
import com.nbcu.tve.bravotv.androidtv.R;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;

public class CarouselItemFragment extends Fragment implements SlideshowListener {

    private static final String ARG_ITEM_DATA = "arg_item_data";
    private static final String ARG_ITEM_POSITION = "arg_item_position";
    /**
     * Set through setCallback and read only when the view is bound, so a callback set after
     * onCreateView does not enable the preview branch.
     */
    private Coordinator callback;
    private SlideItem slideItem;
    private int position;
    /**
     * The views below are cached by bindViews during onCreateView and stay null before that, which
     * is why the SlideshowListener callbacks and onDestroy check them.
     */
    private View scaledView;
    private ExoPlayerVideoView videoPlayer;
    private ImageView posterImage;
    private ViewGroup container;
    /**
     * Kept so onHidden and onVisibilityChanged can write binding variables after creation.
     */
    private ViewDataBinding binding;

    /**
     * Copies the slide into the binding. When arguments were missing and slideItem is null it does
     * nothing and leaves the layout unbound.
     */
    private void bindItem(@NonNull SlideCardBaseBinding binding) {
        if (slideItem != null) {
            binding.setSlide(slideItem);
            binding.setSlideType(getCtaDestinationType(slideItem));
            binding.setSlideObservable(new ItemData<>(slideItem, position));

            // The preview branch needs both a callback and the preview-slides flag; if either is
            // missing, the card is not marked focused and gets no click handler.
            boolean carouselExpansionEnabled = callback != null && LaunchDarklyManager2.isPreviewSlidesEnabled();
            if (carouselExpansionEnabled) {
                // 358: binding variable id of the video preview analytics
                binding.setVariable(358, new VideoPreviewAnalytics(
                        slideItem.getVideoPreviewAnalyticsData(), "None", 0, position, "None"));
                binding.setFocused(true);
                binding.setCardClickHandler(callback);
            }

            // Progress starts hidden; the focus listener turns it on only while the card has
            // focus.
            binding.setShowProgress(false);
        }
    }

    /**
     * Follows tile, call to action and link in turn and returns null if any of them is missing, so
     * the binding may receive a null destination type.
     */
    private CtaLink.DestinationType getCtaDestinationType(SlideItem slideItem) {
        if (slideItem == null || slideItem.getSlideTile() == null
                || slideItem.getSlideTile().getCta() == null
                || slideItem.getSlideTile().getCta().getCtaLink() == null) {
            return null;
        }

        return slideItem.getSlideTile().getCta().getCtaLink().getDestinationType();
    }

    private void setupFocusListener(SlideCardBaseBinding binding) {

        View view = binding.getRoot();

        // The root takes D-pad focus but does not handle clicks itself.
        view.setFocusable(true);
        view.setClickable(false);
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                Log2.verbose("CarouselItemFragment", "[handleFocusChange] #onFocusChange; view: '@id/carouselItemContainer', position: %s, hasFocus: %s",
                        position, hasFocus);

                // Focused means full opacity and 1.2 scale; unfocused means half opacity and
                // natural scale, animated over 200 ms. scaledView is read here at focus time,
                // after bindViews has set it.
                scaledView.animate().alpha(hasFocus ? 1f : 0.5f)
                        .scaleX(hasFocus ? 1.2f : 1.0f)
                        .scaleY(hasFocus ? 1.2f : 1.0f)
                        .setDuration(200);

                if (hasFocus) {
                    binding.setShowProgress(true);
                } else {
                    binding.setShowProgress(false);
                }

            }
        });
    }

    /**
     * The video player is found by id under the root rather than through a binding field. The
     * frame starts at the focused 1.2 scale, which is also what onEnd restores.
     */
    private void bindViews(SlideCardBaseBinding binding) {
        videoPlayer = binding.getRoot().findViewById(R.id.video_player);
        posterImage = binding.thumbnail;
        container = binding.contentLayout;
        scaledView = binding.thumbnailFrame;
        scaledView.setScaleX(1.2f);
        scaledView.setScaleY(1.2f);
    }

    /**
     * The item is wrapped with Parceler so it fits in the arguments Bundle. onCreate casts it back
     * to SlideItem, so the item passed here must be one.
     */
    public static CarouselItemFragment newInstance(Item item, int position) {
        CarouselItemFragment carouselItemFragment = new CarouselItemFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_ITEM_DATA, Parcels.wrap(item));
        args.putInt(ARG_ITEM_POSITION, position);
        carouselItemFragment.setArguments(args);

        return carouselItemFragment;
    }


    @Override
    public void onHidden() {
        // 168: binding variable id of the focusable flag
        if (binding != null) {
            binding.setVariable(168, Boolean.FALSE);
        }
    }

    public void setCallback(Coordinator callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments slideItem stays null and position stays 0.
            slideItem = (SlideItem) Parcels.unwrap(getArguments().getParcelable(ARG_ITEM_DATA));
            position = getArguments().getInt(ARG_ITEM_POSITION);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        SlideCardBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_carousel_item, container, false);
        bindItem(binding);
        bindViews(binding);
        setupFocusListener(binding);

        // Stored last, so binding stays null until the view has been fully set up.
        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // posterImage is set only in onCreateView, so it is null if the fragment is destroyed
        // without ever creating its view.
        if (posterImage != null) {
            posterImage.setImageBitmap(null);
        }
        if (videoPlayer != null) {
            videoPlayer.detachListeners();
        }
        super.onDestroy();
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Stores the inverse of visible in the same variable onHidden clears, so visible true writes
     * false and visible false writes true.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (binding != null) {
            binding.setVariable(168, !visible);
        }
    }

    /**
     * Restores the focused look of the thumbnail frame. It then shifts the content 170 px right
     * and animates it 170 px left over 300 ms, ending at zero translation.
     */
    @Override
    public void onEnd() {
        if (scaledView != null) {
            scaledView.setScaleX(1.2f);
            scaledView.setScaleY(1.2f);
            scaledView.setAlpha(1.0f);
        }
        if (container != null) {
            container.setTranslationX(170);
            container.animate().xBy(-170).setDuration(300);
        }
    }
}
