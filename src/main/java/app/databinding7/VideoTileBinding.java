/*
 * Abstract data-binding base for a video tile: it holds six view references, one nested
 * LogoBinding and six @Bindable variables, and declares their setters for a subclass to implement.
 * Its constructor hands bindingComponent, root and localFieldCount to ViewDataBinding and copies
 * each remaining argument into the final field of the same role, so callers must pass the seven
 * references in the declared order.
 */
package app.databinding7;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.app.feature.adapters.ui.VideoItemLayout;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.VideoItem;
import com.cylara.ui.gardatix.widget.GardatixPreviewView;

public abstract class VideoTileBinding extends ViewDataBinding {

    @Bindable
    protected VideoItem item;

    @Bindable
    protected GradientBackgroundEvent gradientEvent;

    @Bindable
    protected boolean live;

    @Bindable
    protected boolean upcoming;

    @Bindable
    protected boolean visible;

    @Bindable
    protected BffImage image;

    /**
     * Filled from root1, a separate parameter from the root View handed to super.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * A nested binding rather than a view; the logo's views and setters are reached through it.
     */
    @NonNull
    public final LogoBinding brandLogo;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView liveBadge;
    @NonNull
    public final VideoItemLayout videoItem;
    @NonNull
    public final GardatixPreviewView previewView;

    /**
     * localFieldCount tells ViewDataBinding how many observable local fields the subclass will
     * watch.
     */
    protected VideoTileBinding(final Object bindingComponent, final View root, final int localFieldCount,
                               final ConstraintLayout root1, final LogoBinding brandLogo, final TextView titleView,
                               final TextView subtitleView, final TextView liveBadge, final VideoItemLayout videoItem,
                               final GardatixPreviewView previewView) {
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.brandLogo = brandLogo;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.liveBadge = liveBadge;
        this.videoItem = videoItem;
        this.previewView = previewView;
    }

    /**
     * Abstract, so storing the value and scheduling a rebind are left entirely to the subclass.
     */
    public abstract void setItem(@Nullable final VideoItem item);

    public abstract void setGradientEvent(@Nullable final GradientBackgroundEvent gradientEvent);

    public abstract void setLive(final boolean live);

    public abstract void setUpcoming(final boolean upcoming);

    public abstract void setVisible(final boolean visible);

    public abstract void setImage(@Nullable final BffImage image);
}
