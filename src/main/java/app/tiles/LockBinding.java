/*
 * Base binding for a layout holding one ImageView, lockView, with two bindable inputs: a locked
 * flag and a VideoItem. Subclasses implement setLocked and setVideoTile to store these values and
 * update lockView from them.
 */
package app.tiles;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.VideoItem;

public abstract class LockBinding extends ViewDataBinding {
  @NonNull public final ImageView lockView;
  @Bindable protected boolean mIsLocked;
  @Bindable protected VideoItem mLockState;

  protected LockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lockView = lockView;
  }

  public abstract void setLocked(boolean locked);

  public abstract void setVideoTile(@Nullable VideoItem lockState);
}
