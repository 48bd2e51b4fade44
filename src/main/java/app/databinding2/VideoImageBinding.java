/*
 * Abstract binding base for a single ImageView that a subclass fills from the bindable Video
 * field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * The field is protected with no setter here, so a subclass assigns it before its binding pass
   * reads it.
   */
  @Bindable
  protected Video mVideo;

  protected VideoImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
