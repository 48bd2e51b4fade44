/*
 * Binds a playlist item to a tile. The item's image and title go to the background image and title
 * text. Its gradient colors, together with the selected flag and a background event, drive the
 * container's gradient. Clicks on the container forward the current item to an event handler.
 * Setters store values into fields of ShowCardBaseBinding, set one dirty bit each and request a
 * rebind. executeBindings reads the tile once and applies only the groups whose bits changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.ImageBindingAdapters;
import events.EventHandler;
import app.images.ImageDimension;
import app.listeners2.ItemClickListener;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BffPlaylistItem;
import com.nbcu.tve.bravotv.androidtv.R;

/**
 * Acting as its own OnItemClickCallback lets one ItemClickListener, with source id 1, route
 * container clicks back into onItemClick.
 */
public class PlaylistTileBindingImpl extends ShowCardBaseBinding implements ItemClickListener.OnItemClickCallback {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
    includedLayouts = null;
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.imageBackground, 3);
  }

  // bits: 0 background event, 1 selected, 2 playlist item, 3 callback, 4 full rebind
  private long dirtyFlags = -1;

  /**
   * Built once in the constructor and held in a final field, so the same listener instance is kept
   * across every rebind.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback11;

  public PlaylistTileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the bindings array size. Slots 0 to 2 are the container, background image and title.
    // Slot 3, the only id-mapped view, is passed as the second ImageView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
  }

  private PlaylistTileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.backgroundImage.setTag(null);
    this.container.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback11 = new ItemClickListener(this, 1);
    // The listener is created just before this call, so the first executeBindings, which sees the
    // full-rebind bit, already has a listener to attach.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 16 is bit 4, the full-rebind bit. It belongs to masks 0x17, 0x14 and 0x10, so every view
      // group is bound on the next pass.
      dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 111, 229 and 92 accept null. The boolean cast for id 156 throws on null. Unknown ids
    // return false.
    if (111 == variableId) {
      setBackgroundEvent((GradientBackgroundEvent) variable);
    }
    else if (156 == variableId) {
      setSelected((boolean) variable);
    }
    else if (229 == variableId) {
      setPlaylistItem((BffPlaylistItem) variable);
    }
    else if (92 == variableId) {
      setCallback((EventHandler<BffPlaylistItem>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Every setter follows the same order: store the field, set its bit under the lock, notify
   * property observers, then request a rebind. The bit must be set before requestRebind so the
   * scheduled pass sees it.
   */
  public void setBackgroundEvent(@Nullable GradientBackgroundEvent BackgroundEvent) {
    this.mGradientEvent = BackgroundEvent;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(111);
    super.requestRebind();
  }
  public void setSelected(boolean Selected) {
    this.mSelected = Selected;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }
  public void setPlaylistItem(@Nullable BffPlaylistItem PlaylistItem) {
    this.mItem = PlaylistItem;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(229);
    super.requestRebind();
  }
  public void setCallback(@Nullable EventHandler<BffPlaylistItem> Callback) {
    this.mItemObservable = Callback;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(92);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent backgroundEvent = mGradientEvent;
    boolean selected = mSelected;
    com.cylara.data.model.api.bff.BffPlaylistItem playlistItem = mItem;
    com.cylara.data.model.api.bff.BffImage playlistItemPlaylistTileImage = null;
    com.cylara.data.model.api.bff.GradientColor playlistItemPlaylistTileGradientEnd = null;
    java.lang.String playlistItemPlaylistTileTitle = null;
    com.cylara.data.model.api.bff.GradientColor playlistItemPlaylistTileGradientStart = null;
    com.cylara.data.model.api.bff.BffPlaylistTile playlistItemPlaylistTile = null;
    int playlistItemPlaylistTileGradientStartColor = 0;
    int playlistItemPlaylistTileGradientEndColor = 0;

    // 0x17 covers background event, selected, item and full rebind. The tile is read once here and
    // shared by the image/title group and the gradient group. A null item or tile leaves every
    // derived value null and both colors 0.
    if ((dirtyFlags & 0x17L) != 0) {
      if (playlistItem != null) {
        // read playlistItem.playlistTile
        playlistItemPlaylistTile = playlistItem.getPlaylistTile();
      }

      // Image and title depend only on the item (0x4) or full rebind (0x10), so a change to the
      // selection alone skips these reads.
      if ((dirtyFlags & 0x14L) != 0) {

        if (playlistItemPlaylistTile != null) {
          // read playlistItem.playlistTile.image
          playlistItemPlaylistTileImage = playlistItemPlaylistTile.getImage();
          // read playlistItem.playlistTile.title
          playlistItemPlaylistTileTitle = playlistItemPlaylistTile.getTitle();
        }
      }
        // Gradient endpoints are read whenever the outer mask passes, because the gradient call
        // below needs them for selection and background-event changes too. For example, after only
        // setSelected the flags are 0x2: image and title are not read, but both colors are.
        if (playlistItemPlaylistTile != null) {
          // read playlistItem.playlistTile.gradientStart
          playlistItemPlaylistTileGradientStart = playlistItemPlaylistTile.getGradientStart();
          // read playlistItem.playlistTile.gradientEnd
          playlistItemPlaylistTileGradientEnd = playlistItemPlaylistTile.getGradientEnd();
        }


        // A missing gradient endpoint leaves its color at 0, and the gradient call below still
        // runs with that value.
        if (playlistItemPlaylistTileGradientStart != null) {
          // read playlistItem.playlistTile.gradientStart.color
          playlistItemPlaylistTileGradientStartColor = playlistItemPlaylistTileGradientStart.getColor();
        }
        if (playlistItemPlaylistTileGradientEnd != null) {
          // read playlistItem.playlistTile.gradientEnd.color
          playlistItemPlaylistTileGradientEndColor = playlistItemPlaylistTileGradientEnd.getColor();
        }
    }

    if ((dirtyFlags & 0x14L) != 0) {

      ImageBindingAdapters.bindBffImage(this.backgroundImage, playlistItemPlaylistTileImage, ImageDimension.SMALL);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, playlistItemPlaylistTileTitle);
    }
    // The listener is attached only on full rebind. Because it reads the item and handler when
    // clicked, later item changes need no reattachment.
    if ((dirtyFlags & 0x10L) != 0) {

      this.container.setOnClickListener(mCallback11);
    }
    // Changing the callback alone (bit 3) does not pass this mask; the click handler reads
    // mItemObservable when the click happens.
    if ((dirtyFlags & 0x17L) != 0) {

      // The event, selected flag and both colors go in one call, so a change to any of them
      // repaints the gradient with all four current values.
      com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.container, backgroundEvent, selected, playlistItemPlaylistTileGradientStartColor, playlistItemPlaylistTileGradientEndColor);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.cylara.data.model.api.bff.BffPlaylistItem playlistItem = mItem;
    EventHandler<BffPlaylistItem> callback = mItemObservable;

    // With no handler set the click is dropped. The item forwarded may be null if setPlaylistItem
    // was never called.
    if (callback != null) {
      callback.onEvent(playlistItem);
    }
  }
}
