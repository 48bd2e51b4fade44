/*
 * Abstract base for a video item layout binding. It holds the item's eight views, stored once by
 * the constructor, and declares the bindable variables that a concrete subclass binds into them.
 * Nothing here reads the variables or touches the views.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import events.EventHandler;
import app.ui.components.VisibilityBinding;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;

public abstract class BffItemBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout badgeLayout;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final VisibilityBinding shimmerView;

    @Bindable
    protected boolean selected;
    @Bindable
    protected float progress;

    @Bindable
    protected VideoItem itemData;

    @Bindable
    protected BffImage itemImage;

    @Bindable
    protected EventHandler<VideoItem> itemList;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observed objects a
     * subclass can register. The view arguments are stored without checks.
     */
    protected BffItemBinding(Object bindingComponent, View root, int localFieldCount,
                             FrameLayout container, TextView titleView, ImageView imageView,
                             RelativeLayout badgeLayout, LinearLayout detailLayout,
                             TextView subtitleView, TextView durationView, VisibilityBinding shimmerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.imageView = imageView;
        this.badgeLayout = badgeLayout;
        this.detailLayout = detailLayout;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.shimmerView = shimmerView;
    }
}
