/*
 * Declares the bindable state and view references for an end-card overlay layout, with the binding
 * logic left to a subclass. The constructor stores ten views, and subclasses implement six
 * setters: the view model, the parent data and four boolean flags for tag line, group, play button
 * and expanded state.
 */
package app.endcard.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.resources15.EndCardParent;
import endcard.EndCardViewModel;

public abstract class EndCardOverlayBinding extends ViewDataBinding {

    /**
     * These bindable fields hold the values the setters receive; the booleans default to false
     * until set.
     */
    @Bindable
    protected EndCardViewModel viewModel;
    @Bindable
    protected boolean showTagLine;
    @Bindable
    protected boolean showGroup;
    @Bindable
    protected EndCardParent data;
    @Bindable
    protected boolean showPlayButton;
    @Bindable
    protected boolean expanded;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final View dimView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView ctaText;

    /**
     * A second set of bindable fields mirrors the first with an m prefix. Both sets are protected,
     * so a subclass may write either one.
     */
    @Bindable
    protected EndCardViewModel mViewModel;
    @Bindable
    protected EndCardParent mData;
    @Bindable
    protected boolean mShowTagLine;
    @Bindable
    protected boolean mShowGroup;
    @Bindable
    protected boolean mShowPlayButton;
    @Bindable
    protected boolean mExpanded;

    /**
     * Stores each view once; localFieldCount is the number of observable slots the subclass uses.
     */
    protected EndCardOverlayBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            TextView titleText,
            ImageView logoImage,
            LinearLayout tagContainer,
            ImageView arrowImage,
            View dimView,
            ConstraintLayout contentLayout,
            ConstraintLayout footerLayout,
            ImageView closeImage,
            TextView subtitleText,
            TextView ctaText
    ) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.tagContainer = tagContainer;
        this.arrowImage = arrowImage;
        this.dimView = dimView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.closeImage = closeImage;
        this.subtitleText = subtitleText;
        this.ctaText = ctaText;
    }

    public abstract void setViewModel(@Nullable EndCardViewModel viewModel);

    /**
     * Accepts null, like setViewModel.
     */
    public abstract void setData(@Nullable EndCardParent data);

    /**
     * Each boolean setter takes a primitive, so it cannot receive null.
     */
    public abstract void setShowTagLine(boolean showTagLine);

    public abstract void setShowGroup(boolean showGroup);

    public abstract void setShowPlayButton(boolean showPlayButton);

    public abstract void setExpanded(boolean expanded);
}
