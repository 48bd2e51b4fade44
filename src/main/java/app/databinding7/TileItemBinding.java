/*
 * Abstract base for a content tile binding. It exposes the tile's title, image, container,
 * thumbnail, badge, subtitle and detail views, an included progress binding with alpha control,
 * and a ConstraintLayout. It also holds a bindable content item and a nullable selected flag,
 * whose setters subclasses implement.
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
import com.cylara.data.model.api.bff.items.UpcomingLiveItem;

public abstract class TileItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final AlphaVisibilityBinding progress;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView detail;
    @Bindable
    protected UpcomingLiveItem mContentItem;

    /**
     * A boxed Boolean, so null is a third state apart from true and false.
     */
    @Bindable
    protected Boolean mSelected;

    /**
     * Assigned from the constraintLayout constructor argument. It is separate from the View root
     * given to the superclass.
     */
    @NonNull
    public final ConstraintLayout root;

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setContentItem(@Nullable UpcomingLiveItem contentItem);

    protected TileItemBinding(Object bindingComponent, View root, int localFieldCount
            , TextView titleView
            , ImageView imageView
            , FrameLayout container
            , ImageView thumbnail
            , ImageView badge
            , AlphaVisibilityBinding progress
            , TextView subtitle
            , TextView detail
            , ConstraintLayout constraintLayout) {
        // The views are stored exactly as passed; this base never clears their tags or triggers a
        // binding pass.
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.container = container;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.progress = progress;
        this.subtitle = subtitle;
        this.detail = detail;
        this.root = constraintLayout;
    }
}
