/*
 * Abstract base for a tile-info binding. It exposes a title view and an included progress binding,
 * and holds the bindable video item whose setter subclasses implement.
 */
package app.databinding7;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.VideoItem;
import app.ui.components.VisibilityBinding;

public abstract class TileInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    /**
     * An included child binding, not a plain view. Subclasses must forward invalidation and
     * execution to it.
     */
    @NonNull
    public final VisibilityBinding progressView;
    @Bindable
    protected VideoItem mVideoItem;

    public abstract void setVideoItem(@Nullable VideoItem videoItem);

    protected TileInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView title, VisibilityBinding progressView) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.progressView = progressView;
    }
}
