/*
 * Abstract ViewDataBinding base for a hero slide item. It declares six bindable variables (a
 * SlideItem, an ItemData of slides, a visible flag, a Coordinator, a VideoPreviewAnalytics and a
 * slide EventHandler) for a concrete subclass to bind.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.SlideItem;
import gardatix.coordinator.Coordinator;
import events.EventHandler;
import events.ItemData;
import app.analytics.video.VideoPreviewAnalytics;

public abstract class DynamicLeadHeroImageItemBinding extends ViewDataBinding {

    @Bindable
    protected SlideItem slide;

    @Bindable
    protected ItemData<SlideItem> slideList;

    @Bindable
    protected boolean visible;

    @Bindable
    protected Coordinator viewModel;

    @Bindable
    protected VideoPreviewAnalytics callbacks;

    @Bindable
    protected EventHandler<SlideItem> slideListener;

    /**
     * Annotated nullable, so any code that uses it must check for null. The divider is annotated
     * non-null.
     */
    @Nullable
    public final ImageView image;

    @NonNull
    public final View divider;

    protected DynamicLeadHeroImageItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView image, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.divider = divider;
    }
}
