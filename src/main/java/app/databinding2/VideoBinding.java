/*
 * Declares the base for a binding whose only input is a Video, held in a protected bindable field
 * and set through an abstract setter; it exposes no views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

public abstract class VideoBinding extends ViewDataBinding {
  @Bindable
  protected Video mVideo;

  protected VideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVideo(@Nullable Video video);
}
