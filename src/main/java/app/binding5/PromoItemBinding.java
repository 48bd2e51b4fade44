/*
 * Abstract data-binding base for a promo video item. It holds eight view references from the item
 * layout and eight bindable variables, ranging from a VideoItem and its promo BffImage to state
 * flags and a progress value. Each setter is left to a concrete binding, which decides how the
 * values reach the views.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import events.EventHandler;
import app.ui.components.VisibilityBinding;

import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

public abstract class PromoItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView footerView;

    @NonNull
    public final VisibilityBinding headerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * The boolean and float variables start at false and 0f until their setters run; the object
     * ones start null.
     */
    @Bindable protected boolean enabled;
    @Bindable protected boolean expanded;
    @Bindable protected boolean highlighted;
    @Bindable protected VideoItem item;
    @Bindable protected EventHandler<VideoItem> items;
    @Bindable protected boolean loading;
    @Bindable protected float progress;
    @Bindable protected BffImage promo;

    /**
     * The parameter order differs from the field order, and titleView, subtitleView and footerView
     * share the TextView type, so swapping two of them still compiles; callers must pass them in
     * exactly this order.
     */
    protected PromoItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, FrameLayout container, TextView titleView, View divider, ImageView imageView, TextView subtitleView, TextView footerView, VisibilityBinding headerView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.container = container;
        this.titleView = titleView;
        this.divider = divider;
        this.imageView = imageView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
        this.headerView = headerView;

    }

    /**
     * Abstract, so callers go through these setters rather than writing the protected fields.
     */
    public abstract void setEnabled(boolean enabled);
    public abstract void setExpanded(boolean expanded);
    public abstract void setHighlighted(boolean highlighted);
    public abstract void setItem(@Nullable VideoItem videoItem);
    public abstract void setItems(@Nullable EventHandler<VideoItem> eventHandler);
    public abstract void setLoading(boolean loading);
    public abstract void setProgress(float progress);
    public abstract void setPromo(@Nullable BffImage bffImage);

}
