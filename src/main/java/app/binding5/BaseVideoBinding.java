/*
 * Base for video item bindings: keeps a bindable video and its list position, plus the binding of
 * an included visibility layout that a concrete subclass passes into the constructor.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.Video;

import app.ui.components.VisibilityBinding;

public abstract class BaseVideoBinding extends ViewDataBinding {
  @Bindable
  protected Video mVideo;
  @Bindable
  protected int mPosition;
  @NonNull
  public final VisibilityBinding includedBinding;

  protected BaseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VisibilityBinding includedBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedBinding = includedBinding;
  }
}
