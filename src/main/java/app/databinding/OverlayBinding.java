/*
 * Declares an abstract binding base for an overlay layout. It holds nine non-null view references
 * fixed by the constructor, plus a bindable VodItem that subclasses store and read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vod.VodItem;

public abstract class OverlayBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout endCardContainer;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView thumbnailIcon;
    @NonNull
    public final TextView detailsView;
    @NonNull
    public final TextView actionView;

    @Bindable
    protected VodItem mItem;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observer slots a subclass may
     * register; the view arguments are stored exactly as passed.
     */
    protected OverlayBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout overlayContainer, TextView titleView, View divider, FrameLayout endCardContainer, ImageView playIcon, TextView subtitleView, ImageView thumbnailIcon, TextView detailsView, TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.overlayContainer = overlayContainer;
        this.titleView = titleView;
        this.divider = divider;
        this.endCardContainer = endCardContainer;
        this.playIcon = playIcon;
        this.subtitleView = subtitleView;
        this.thumbnailIcon = thumbnailIcon;
        this.detailsView = detailsView;
        this.actionView = actionView;
    }
}
