/*
 * Declares the view references and the bindable view model for the end-card layout, leaving the
 * binding logic to a subclass such as EndCardBindingImpl. Its constructor stores the sixteen views
 * in the order the subclass passes them, and the subclass implements setViewModel.
 */
package app.endcard.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.android.widget.endcard.mobile.EndCardTileView;

import endcard.EndCardViewModel;

public abstract class EndCardLayoutBinding extends ViewDataBinding {

    /**
     * Each view is final and set once in the constructor. overlayView, shadowView and
     * thumbnailImage receive no values in EndCardBindingImpl, which binds the rest.
     */
    @NonNull
    public final EndCardTileView primaryTile;
    @NonNull
    public final View primaryTileButton;
    @NonNull
    public final Group primaryTagGroup;
    @NonNull
    public final Group secondaryGroup;
    @NonNull
    public final View replayButton;
    @NonNull
    public final EndCardTileView secondaryTile;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final View overlayView;
    @NonNull
    public final View shadowView;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView primaryTitle;
    @NonNull
    public final TextView groupTagText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView primaryTagLine;
    @NonNull
    public final TextView secondaryTagLine;

    /**
     * Read by the subclass at the start of each binding pass and may be null, in which case values
     * fall back to defaults.
     */
    @Bindable
    protected EndCardViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass uses; EndCardBindingImpl
     * passes 6, for slots 0 to 5.
     */
    protected EndCardLayoutBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            EndCardTileView primaryTile,
            View primaryTileButton,
            Group primaryTagGroup,
            Group secondaryGroup,
            View replayButton,
            EndCardTileView secondaryTile,
            AppCompatButton actionButton,
            View overlayView,
            View shadowView,
            ImageView thumbnailImage,
            TextView primaryTitle,
            TextView groupTagText,
            ImageView statusIcon,
            ProgressBar progressBar,
            TextView primaryTagLine,
            TextView secondaryTagLine
    ) {
        super(bindingComponent, view, localFieldCount);

        this.primaryTile = primaryTile;
        this.primaryTileButton = primaryTileButton;
        this.primaryTagGroup = primaryTagGroup;
        this.secondaryGroup = secondaryGroup;
        this.replayButton = replayButton;
        this.secondaryTile = secondaryTile;
        this.actionButton = actionButton;
        this.overlayView = overlayView;
        this.shadowView = shadowView;
        this.thumbnailImage = thumbnailImage;
        this.primaryTitle = primaryTitle;
        this.groupTagText = groupTagText;
        this.statusIcon = statusIcon;
        this.progressBar = progressBar;
        this.primaryTagLine = primaryTagLine;
        this.secondaryTagLine = secondaryTagLine;
    }

    /**
     * The implementation stores the view model, marks its dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable EndCardViewModel viewModel);
}
