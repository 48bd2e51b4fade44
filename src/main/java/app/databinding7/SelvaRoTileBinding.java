/*
 * Abstract data-binding base for a tile layout: it holds eight view references, one nested
 * LogoBinding and six @Bindable variables, and leaves every setter to a subclass. The constructor
 * passes bindingComponent, root and localFieldCount to ViewDataBinding and stores each remaining
 * argument in its matching final field, so a subclass must supply the nine references in the
 * declared order.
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

public abstract class SelvaRoTileBinding extends ViewDataBinding {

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
     * Set from the root1 argument, not from the View handed to super as root; the two are separate
     * parameters.
     */
    @NonNull
    public final ConstraintLayout root;
    /**
     * A nested binding rather than a view, so callers reach the logo's views and setters through
     * it.
     */
    @NonNull
    public final LogoBinding brandLogo;
    @NonNull
    public final TextView upcomingBadge;
    @NonNull
    public final View progressView;
    @NonNull
    public final TextView liveBadge;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView secondaryTitleView;
    @NonNull
    public final VideoItemLayout videoItem;
    @NonNull
    public final GardatixPreviewView previewView;

    /**
     * localFieldCount tells ViewDataBinding how many observable local fields the subclass will
     * watch.
     */
    protected SelvaRoTileBinding(final Object bindingComponent, final View root, final int localFieldCount,
                                   final ConstraintLayout root1, final LogoBinding brandLogo, final TextView upcomingBadge,
                                   final View progressView, final TextView liveBadge, final TextView titleView,
                                   final TextView secondaryTitleView, final VideoItemLayout videoItem,
                                   final GardatixPreviewView previewView) {
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.brandLogo = brandLogo;
        this.upcomingBadge = upcomingBadge;
        this.progressView = progressView;
        this.liveBadge = liveBadge;
        this.titleView = titleView;
        this.secondaryTitleView = secondaryTitleView;
        this.videoItem = videoItem;
        this.previewView = previewView;
    }

    /**
     * Declared abstract, so storing the value and triggering a rebind rest entirely with the
     * subclass.
     */
    public abstract void setItem(@Nullable final VideoItem item);

    public abstract void setGradientEvent(@Nullable final GradientBackgroundEvent gradientEvent);

    public abstract void setLive(final boolean live);

    public abstract void setUpcoming(final boolean upcoming);

    public abstract void setVisible(final boolean visible);

    public abstract void setImage(@Nullable final BffImage image);
}
