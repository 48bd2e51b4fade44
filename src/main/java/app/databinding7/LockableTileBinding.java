/*
 * Abstract base for a lock-overlay tile binding. It exposes the lock image and keeps the bindable
 * video item and locked flag, while subclasses implement both setters and decide how those values
 * drive the overlay's visibility.
 */
package app.databinding7;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.VideoItem;

public abstract class LockableTileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView lockImage;
    @Bindable
    protected VideoItem mVideoItem;

    @Bindable
    protected boolean mIsLocked;

    public abstract void setLocked(boolean isLocked);

    public abstract void setVideoItem(@Nullable VideoItem item);

    protected LockableTileBinding(Object bindingComponent, View root, int localFieldCount, ImageView lockImage) {
        super(bindingComponent, root, localFieldCount);
        this.lockImage = lockImage;
    }
}
