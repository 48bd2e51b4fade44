/*
 * Abstract data-binding base for the video lock layout; it holds only the bindable video item and
 * leaves setItem and the rebinding logic to a subclass such as VideoLockBindingImpl.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.VideoItem;

public abstract class VideoLockBinding extends ViewDataBinding {

    @Bindable
    protected VideoItem item;

    protected VideoLockBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setItem(@Nullable VideoItem video);

}
