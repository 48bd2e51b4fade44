/*
 * Adds TV focus handling to the end card view model: bindEndCard stores the end card view, the
 * player view model and a focus flag shared with the player, creates three focus listeners and
 * picks the initial focus. The end card, play button and call-to-action listeners route focus
 * changes into the shared flag and the inherited alternate and default focus states.
 */
package com.cylara.nbctvapp.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.cylara.commonui.ui.endcard.view.EndCardParent;
import com.cylara.commonui.ui.endcard.view.EndCardView;
import com.cylara.commonui.ui.endcard.viewmodel.EndCardViewModel;
import com.cylara.commonui.ui.videoplayer.viewmodel.VideoPlayerViewModel;
import com.cylara.data.model.api.bff.EndCardData;
import com.cylara.data.model.api.bff.EndCardItem;
import com.cylara.data.model.api.bff.PeacockNotification;
import app.logging.Log2;

public class TvEndCardViewModel extends EndCardViewModel {

    /**
     * Shared with the caller, so writes here are seen by whoever else holds the same instance.
     */
    public ObservableBoolean videoFocused;

    public View.OnFocusChangeListener endCardFocusListener;

    public View.OnFocusChangeListener playButtonFocusListener;

    public View.OnFocusChangeListener ctaFocusListener;

    public TvEndCardViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The listener fields stay null until this runs, so views should read them only after
     * bindEndCard.
     */
    protected void initFocusListeners() {

        endCardFocusListener = (v, hasFocus) -> onVideoFocusChanged(v, hasFocus);

        playButtonFocusListener = (v, hasFocus) -> onPlayFocusChanged(v, hasFocus);

        ctaFocusListener = (v, hasFocus) -> onCtaFocusChanged(v, hasFocus);
    }

    public void bindEndCard(final EndCardView endCardView,
                            final EndCardParent endCardParent,
                            final VideoPlayerViewModel videoPlayerViewModel,
                            final ObservableBoolean videoPlayerViewFocused) {
        Log2.debug("TVEndCardViewModel", "[setData] endCardView: %s, endCardParent: %s, videoPlayerViewModelView: %s, videoPlayerViewFocused: %s",
                endCardView, endCardParent, videoPlayerViewModel, videoPlayerViewFocused);

        this.endCardView = endCardView;
        this.videoPlayerViewModel = videoPlayerViewModel;

        videoFocused = videoPlayerViewFocused;

        initFocusListeners();
        setupEndCardParent(endCardParent);

        fetchUserInfo();

        // A missing end card is reported and logged but not thrown; binding carries on with null
        // values.
        EndCardItem endCard = getEndCardItem();
        if (endCard == null) {
            IllegalStateException ex = new IllegalStateException(String.format("endCard is null for endCardParent: %s", endCardParent));
            Log2.report(ex);
            Log2.errorWithThrowable("TVEndCardViewModel", ex, "[setData] failed (endCard is null): %s", ex);
        }

        EndCardData endCardData = endCard != null ? endCard.getEndCardData() : null;
        PeacockNotification peacockNotification = endCardData != null ? endCardData.getPeacockNotification() : null;
        // With no notification, the call-to-action takes default focus; a null end card ends here
        // too, since each step passes null along.
        if (peacockNotification == null) {
            setDefaultFocused(true);
        }
    }

    private void onVideoFocusChanged(final View v,
                                     final boolean hasFocus) {

        videoFocused.set(hasFocus);
        // Sets the shared flag first, then forwards to the inherited handler.
        onFocusChanged(hasFocus);
    }

    private void onPlayFocusChanged(final View v,
                                    final boolean hasFocus) {
        setAlternateFocused(hasFocus);
    }

    private void onCtaFocusChanged(final View v,
                                   final boolean hasFocus) {
        setDefaultFocused(hasFocus);
    }
}
