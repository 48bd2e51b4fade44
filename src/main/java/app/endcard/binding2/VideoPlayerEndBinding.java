/*
 * Declares the binding for the end-of-video screen. It exposes the root browse frame, a content
 * view and two nested child bindings as final fields, and holds a bindable view-model slot whose
 * setter subclasses implement.
 */
package app.endcard.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import app.provider.TvEndCardViewModel;

public abstract class VideoPlayerEndBinding extends ViewDataBinding {
    @NonNull
    public final AbstractCardBinding alternateGroupTv;

    @NonNull
    public final BrowseFrameLayout browseLayout;

    @NonNull
    public final View contentView;

    @NonNull
    public final VideoPlayerEndInfoBinding endInfo;

    @Bindable
    protected TvEndCardViewModel viewModel;

    /**
     * Only stores the views; the subclass resolves them from the inflated layout and passes them
     * here once the base class is set up with its local field count.
     */
    protected VideoPlayerEndBinding(Object _bindingComponent, View _root, int _localFieldCount, VideoPlayerEndInfoBinding endInfo, View contentView, BrowseFrameLayout browseLayout, AbstractCardBinding alternateGroupTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endInfo = endInfo;
        this.contentView = contentView;
        this.browseLayout = browseLayout;
        this.alternateGroupTv = alternateGroupTv;
    }

    public abstract void setViewModel(@Nullable TvEndCardViewModel viewModel);
}
