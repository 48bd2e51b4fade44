/*
 * Holds a bindable Video for a layout binding; concrete subclasses must implement setVideo, and
 * localFieldCount passes straight to ViewDataBinding.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class ViewWatchedLayerShowDetailBinding extends ViewDataBinding {

   @Bindable
   protected Video video;

   protected ViewWatchedLayerShowDetailBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public abstract void setVideo(@Nullable Video video);
}
