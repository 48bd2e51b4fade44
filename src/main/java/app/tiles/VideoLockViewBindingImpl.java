/*
 * Shows or hides a lock overlay on a video tile, based on a forced-lock flag and a video item. The
 * setters store their value in fields inherited from LockBinding, set dirty bits (0x1 locked, 0x2
 * video item, 0x4 full refresh) and request a rebind. executeBindings then decides the container's
 * visibility. The authentication state is read during that pass only, so nothing in this class
 * reacts when it changes until a variable is set again or invalidateAll runs.
 */
package app.tiles;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.VideoItem;

import app.resources3.BR;
import resources.R;

public class VideoLockViewBindingImpl extends LockBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // The lock image carries no binding expression and lands in slot 1, which the constructor
    // passes to LockBinding; slot 0 is the root frame.
    VIEW_IDS.put(R.id.lock_image, 1);
  }

  @NonNull
  private final FrameLayout container;

  private long dirtyFlags = -1L;

  public VideoLockViewBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
  }

  private VideoLockViewBindingImpl(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    if (BR.locked == variableId) {
      // The value must be a non-null Boolean, because the cast unboxes it.
      setLocked((boolean) variable);
    }
    else if (BR.videoTile == variableId) {
      setVideoTile((VideoItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLocked(final boolean locked) {
    this.mIsLocked = locked;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.locked);
    super.requestRebind();
  }

  @Override
  public void setVideoTile(@Nullable final VideoItem videoTile) {
    // The video item is kept in mLockState, the field executeBindings reads it back from.
    this.mLockState = videoTile;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.videoTile);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean locked = this.mIsLocked;
    VideoItem videoItem = this.mLockState;
    boolean videoLocked = false;
    boolean lockedForGuest = false;
    boolean showLock = false;

    // Any dirty input re-decides the lock. 0x40 marks a forced lock and 0x20 no forced lock, and
    // only the not-forced path goes on to inspect the video.
    if ((dirtyFlags & 0x7L) != 0) {
      if (locked) {
        dirtyFlags |= 0x40L;
      } else {
        dirtyFlags |= 0x20L;
      }
    }
    if ((dirtyFlags & 0x20L) != 0) {
      if (videoItem != null) {
        // A null item counts as not locked.
        videoLocked = videoItem.isLocked();
      }
      if (videoLocked) {
        dirtyFlags |= 0x10L;
      } else {
        dirtyFlags |= 0x8L;
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The auth manager is consulted only when the video is locked and the lock is not forced.
      lockedForGuest = !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
    }
    if ((dirtyFlags & 0x20L) == 0 || !videoLocked) {
      lockedForGuest = false;
    }

    // the lock shows when forced, or when the video is locked and the user is not authenticated
    if ((dirtyFlags & 0x7L) != 0) {
      // Example: locked false, isLocked() true and an authenticated user give lockedForGuest
      // false, so the container hides. The same video for a user who is not authenticated shows
      // the lock.
      showLock = locked ? true : lockedForGuest;
      ViewBindingAdapterKt.setVisible(this.container, showLock);
    }
  }
}
