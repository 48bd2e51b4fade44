/*
 * Declares a watched-progress row: a title view, a nested progress binding, and two bindable
 * inputs, video and position. Concrete subclasses set those inputs through the abstract setters
 * and bind them into the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.VisibilityBinding;
import com.cylara.logic.model.Video;

public abstract class BaseWatchedProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final VisibilityBinding progress;

  @Bindable
  protected Video mVideo;

  @Bindable
  protected int mPosition;

  protected BaseWatchedProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, VisibilityBinding progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.progress = progress;
  }

  /**
   * Null is allowed for video; how a null video is shown is left to the implementing subclass.
   */
  public abstract void setVideo(@Nullable Video video);

  public abstract void setPosition(int position);
}
