/*
 * Base class for layouts bound to a Video and a title string; it only holds the two bindable
 * fields and passes construction to ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoBinding extends ViewDataBinding {

    @Bindable
    protected String mTitle;
    @Bindable
    protected Video mVideo;

    protected VideoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
