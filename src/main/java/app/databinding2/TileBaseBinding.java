/*
 * Abstract base for a series tile. It holds the brand logo and video overlay nested bindings, the
 * image and title views, and bindable fields for subclasses to bind: a coordinator, the series
 * item, an event handler typed to SeriesItem, preview analytics, a gradient event, and visible and
 * expanded flags. The constructor only stores the references.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding5.BrandTileLogoBinding;
import app.analytics.video.VideoPreviewAnalytics;
import gardatix.coordinator.Coordinator;
import events.EventHandler;
import com.cylara.commonui.components.customview.OptimizedImageView;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.SeriesItem;

public abstract class TileBaseBinding extends ViewDataBinding {
    /**
     * logoBinding and overlayBinding are bindings of included layouts, not views.
     */
    @NonNull
    public final BrandTileLogoBinding logoBinding;
    @NonNull
    public final OptimizedImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final VideoPlayerBinding overlayBinding;
    @Bindable
    protected Coordinator handler;
    @Bindable
    protected SeriesItem item;
    @Bindable
    protected EventHandler<SeriesItem> dataSource;
    @Bindable
    protected VideoPreviewAnalytics presenter;
    @Bindable
    protected GradientBackgroundEvent gradientEvent;
    /**
     * The primitive flags stay false until a subclass setter assigns them.
     */
    @Bindable
    protected boolean visible;
    @Bindable
    protected boolean expanded;

    protected TileBaseBinding(Object bindingComponent, View root, int localFieldCount,
                              BrandTileLogoBinding logoBinding, OptimizedImageView image, TextView title, VideoPlayerBinding overlayBinding) {
        super(bindingComponent, root, localFieldCount);
        this.logoBinding = logoBinding;
        this.image = image;
        this.title = title;
        this.overlayBinding = overlayBinding;
    }
}
