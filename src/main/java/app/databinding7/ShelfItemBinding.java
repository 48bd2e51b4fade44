/*
 * Abstract binding base for a shelf item layout that exposes nine views, one of them a nested
 * AlphaVisibilityBinding named badgeView, and holds three bindable values: an UpcomingLiveItem, a
 * title string and a featured flag.
 */
package app.databinding7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.AlphaVisibilityBinding;

abstract public class ShelfItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout sponsorContainer;
    @NonNull
    public final ImageView thumbnailView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final AlphaVisibilityBinding badgeView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final ConstraintLayout contentLayout;
    // variables
    @Bindable
    protected com.cylara.data.model.api.bff.items.UpcomingLiveItem mItem;
    /**
     * mTitle is a plain String and mIsFeatured a boxed Boolean, so either can be null.
     */
    @Bindable
    protected String mTitle;
    @Bindable
    protected Boolean mIsFeatured;

    /**
     * The subclass passes each view already resolved from the layout; the base stores them in
     * final fields and sets none of the bindable values, so all three start null.
     */
    protected ShelfItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , ImageView imageView
        , FrameLayout sponsorContainer
        , ImageView thumbnailView
        , ImageView logoView
        , AlphaVisibilityBinding badgeView
        , TextView subtitleView
        , TextView durationView
        , ConstraintLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.sponsorContainer = sponsorContainer;
        this.thumbnailView = thumbnailView;
        this.logoView = logoView;
        this.badgeView = badgeView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.contentLayout = contentLayout;
    }
    /**
     * The item is the one bindable value with an abstract setter in this class; the annotation
     * allows null.
     */
    public abstract void setItem(@Nullable com.cylara.data.model.api.bff.items.UpcomingLiveItem item);
}
