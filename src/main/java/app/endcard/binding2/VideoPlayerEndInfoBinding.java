/*
 * Declares the binding for the end-card info panel. It keeps final references to the thumbnail,
 * title, subtitle, badge, progress bar, time and duration texts, divider, background and two
 * EndCardTileContentView tiles, plus a bindable view model set through an abstract setter.
 * Subclasses resolve the views from the inflated layout and pass them to the constructor.
 */
package app.endcard.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.provider.TvEndCardViewModel;

import com.cylara.android.widget.endcard.tv.EndCardTileContentView;

public abstract class VideoPlayerEndInfoBinding extends ViewDataBinding {

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final View backgroundView;

    /**
     * A ConstraintLayout Group applies a visibility change to every view it references, so one
     * call can show or hide a whole block.
     */
    @NonNull
    public final Group primaryGroup;

    @NonNull
    public final Group secondaryGroup;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final EndCardTileContentView tileLeft;

    @NonNull
    public final EndCardTileContentView tileRight;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected TvEndCardViewModel viewModel;

    /**
     * Only stores the references; the NonNull annotations mark each one as never null.
     */
    protected VideoPlayerEndInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Group primaryGroup, Group secondaryGroup, View divider,
            View backgroundView, ImageView thumbnailImage, TextView titleText,
            TextView subtitleText, ImageView badgeImage,
            ProgressBar progressBar, TextView timeText,
            TextView durationText, EndCardTileContentView tileLeft,
            EndCardTileContentView tileRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.divider = divider;
        this.backgroundView = backgroundView;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeImage = badgeImage;
        this.progressBar = progressBar;
        this.timeText = timeText;
        this.durationText = durationText;
        this.tileLeft = tileLeft;
        this.tileRight = tileRight;
    }

    /**
     * The end-screen binding calls this with its own model whenever bit 64 or 128 is set.
     */
    public abstract void setViewModel(@Nullable TvEndCardViewModel viewModel);
}
