/*
 * Abstract binding base holding a bindable Video that subclasses must accept through setVideo; the
 * constructor passes the root view and the local field count straight to ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class ViewWatchedLayerBinding extends ViewDataBinding {

    protected ViewWatchedLayerBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVideo(@Nullable Video video);

    @Bindable
    protected Video video;

}
