/*
 * Binds a PlayerMessageViewModel to a small layout: a relative layout root, a title text and an
 * end image, plus a start image found by view id. Setting the model, or a change in any of its
 * three LiveData values, marks bits in mDirtyFlags and requests a rebind. executeBindings drains
 * the bits and refreshes only the views whose mask matches. A tap on the root goes through a
 * PositionClickListener to onItemClick, which calls dismiss on the current model.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.image.ImageBindingAdapter;
import app.image.SlideInOutBindingAdapter;
import app.resources18.BindingVariables;
import app.resources18.ViewIds;
import app.ui.PositionClickListener;
import app.vod2.PlayerMessageViewModel;

public class CaretLayoutBinding extends BaseImageBinding implements PositionClickListener.ClickCallback {

  // includes
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  // views + ids
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // variables
  @NonNull
  private final RelativeLayout layoutRoot;
  @NonNull
  private final TextView titleView;

  // click
  @Nullable
  private final View.OnClickListener clickListener;

  // init
  static {
    // Maps the closingCaret view id to binding index 3, so mapBindings finds that view by id; it
    // becomes imageStart and is never bound or re-tagged here.
    sViewsWithIds.put(ViewIds.closingCaret, 3);
  }

  public CaretLayoutBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Four views are mapped: index 0 the root, 1 the end image, 2 the title and 3 the caret found
    // by id.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
  }

  private CaretLayoutBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Three local field slots match the LiveData registrations 0 to 2 in executeBindings.
    super(_bindingComponent, _root, 3, (ImageView) bindings[3], (ImageView) bindings[1]);
    this.imageEnd.setTag(null);
    this.layoutRoot = (RelativeLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    setRootTag(_root);
    // listeners
    this.clickListener = new PositionClickListener(this, 1);
    // Bit 16 is in every apply mask, so the first pass sets the click listener and writes all
    // views even with no model.
    invalidateAll();
  }

  // dirty flags
  private long mDirtyFlags = -1L;

  /**
   * Bits: 1 headerText, 2 visible, 4 imageUrl (local slots 0 to 2), 8 model changed, 16 full
   * refresh; TOTAL_MASK 31 covers all five.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 16L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers must match the updateLiveDataRegistration calls; any other slot reports no
    // change.
    switch (localFieldId) {
      case 0:
        return onChangeHeaderText((MutableLiveData<String>) object, fieldId);
      case 1:
        return onChangeVisible((MutableLiveData<Boolean>) object, fieldId);
      case 2:
        return onChangeImageUrl((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeHeaderText(MutableLiveData<String> LiveData, int fieldId) {
    // Only a LiveData value change marks a bit; other field ids return false.
    if (fieldId == BindingVariables.liveData) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVisible(MutableLiveData<Boolean> LiveData, int fieldId) {
    if (fieldId == BindingVariables.liveData) {
      synchronized (this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeImageUrl(MutableLiveData<String> LiveData, int fieldId) {
    if (fieldId == BindingVariables.liveData) {
      synchronized (this) {
        mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  // click
  @Override
  public final void onItemClick(int position, View view) {
    // localize variables for thread safety
    PlayerMessageViewModel model_ = this.model;
    // The field is read once into a local so the null check and the dismiss call see the same
    // model; with no model the tap does nothing.
    if (model_ != null) {
      model_.dismiss();
    }
  }

  // model
  @Override
  public void setModel(@Nullable PlayerMessageViewModel Model) {
    this.model = Model;
    synchronized (this) {
      // Bit 8 is part of all three field masks, so a new model re-reads and re-registers every
      // LiveData.
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(BindingVariables.model);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only the model id; any other id returns false, and a value that is not a
    // PlayerMessageViewModel fails the cast.
    if (BindingVariables.model == variableId) {
      setModel((PlayerMessageViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  // executeBindings
  @Override
  protected void executeBindings() {
    long prevDirtyFlags;
    // The flags are copied and cleared under the lock, so changes that arrive during this pass
    // start a new one.
    synchronized (this) {
      // prevDirtyFlags
      prevDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    // variables
    PlayerMessageViewModel model = this.model;

    String headerTextLiveDataGet;
    String imageUrlLiveDataGet;
    boolean androidDatabindingVarsSafeUnboxVisibleLiveDataGet;
    // visibility
    int layoutRootVisibility;

    if ((prevDirtyFlags & TOTAL_MASK) != 0) {
      // The header text comes from the model's getTitleText LiveData, registered in slot 0.
      if ((prevDirtyFlags & 0x19L) != 0) {
        // read model.headerText
        LiveData<String> headerTextLiveData = model != null ? model.getTitleText() : null;
        updateLiveDataRegistration(0, headerTextLiveData);
        headerTextLiveDataGet = headerTextLiveData != null ? headerTextLiveData.getValue() : null;
      } else {
        headerTextLiveDataGet = null;
      }
      if ((prevDirtyFlags & 0x1aL) != 0) {
        // read model.visible
        LiveData<Boolean> visibleLiveData = model != null ? model.getVisible() : null;
        updateLiveDataRegistration(1, visibleLiveData);
        // A missing model, a missing LiveData or a null value unboxes to false, which gives GONE.
        androidDatabindingVarsSafeUnboxVisibleLiveDataGet = ViewDataBinding.safeUnbox(visibleLiveData != null ? visibleLiveData.getValue() : null);
        if (androidDatabindingVarsSafeUnboxVisibleLiveDataGet) {
          prevDirtyFlags |= 0x40L;
        } else {
          prevDirtyFlags |= 0x20L;
        }

        // visible ? View.VISIBLE : View.GONE
        layoutRootVisibility = ((androidDatabindingVarsSafeUnboxVisibleLiveDataGet) ? (View.VISIBLE) : (View.GONE));
      } else {
        // These values are never applied, because the apply step checks the same 0x1a mask.
        androidDatabindingVarsSafeUnboxVisibleLiveDataGet = false;
        layoutRootVisibility = 0;
      }
      if ((prevDirtyFlags & 0x1cL) != 0) {
        // read model.imageUrl
        LiveData<String> imageUrlLiveData = model != null ? model.getImageUrl() : null;
        updateLiveDataRegistration(2, imageUrlLiveData);
        imageUrlLiveDataGet = imageUrlLiveData != null ? imageUrlLiveData.getValue() : null;
      } else {
        imageUrlLiveDataGet = null;
      }
    } else {
      androidDatabindingVarsSafeUnboxVisibleLiveDataGet = false;
      headerTextLiveDataGet = null;
      layoutRootVisibility = 0;
      imageUrlLiveDataGet = null;
    }
    // batch finished
    if ((prevDirtyFlags & 0x1cL) != 0) {
      // Example: only the image URL changed, so the flags are 4; 4 & 0x1c is nonzero and the end
      // image is rebound, while 0x10, 0x1a and 0x19 all miss and nothing else is touched.
      ImageBindingAdapter.bindSmallLogoImageUrl(this.imageEnd, imageUrlLiveDataGet);
    }
    if ((prevDirtyFlags & 0x10L) != 0) {
      this.layoutRoot.setOnClickListener(clickListener);
    }
    if ((prevDirtyFlags & 0x1aL) != 0) {
      this.layoutRoot.setVisibility(layoutRootVisibility);
      // The slide helper receives the same unboxed flag as the visibility call, plus a fixed value
      // of 230.
      SlideInOutBindingAdapter.slideInOut(this.layoutRoot, androidDatabindingVarsSafeUnboxVisibleLiveDataGet, 230);
    }
    if ((prevDirtyFlags & 0x19L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, headerTextLiveDataGet);
    }
  }

  // all dirty flags
  private static final int TOTAL_MASK = 31;
}
