/*
 * Abstract data-binding base that only holds a bindable video for subclasses; the constructor
 * forwards to ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

abstract
public class VideoBaseBinding extends ViewDataBinding {

    // video
    @Bindable
    protected Video video;

    protected VideoBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }


}
