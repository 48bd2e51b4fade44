/*
 * Binds an ErrorViewModel to a frame that holds a title, a subtitle, a divider, a footer and an
 * action button. Setting the model, or a change in any of its six LiveData values, marks bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, re-reads
 * and re-registers only the LiveData whose mask is hit, and applies only the matching view
 * updates. A click on the action button goes through a PositionClickListener to onItemClick, which
 * passes it to the current model.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources18.BindingVariables;
import app.ui.PositionClickListener;
import app.vod2.ErrorViewModel;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class ButtonLayoutBinding extends ButtonBindingBase implements PositionClickListener.ClickCallback {

  // includes
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  // views + ids
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // variables
  @NonNull
  private final FrameLayout layoutRoot;
  @NonNull
  private final TextView titleView;
  @NonNull
  private final TextView subtitleView;
  @NonNull
  private final View dividerView;
  @NonNull
  private final TextView footerView;

  // click
  @Nullable
  private final View.OnClickListener clickListener;

  /**
   * mapBindings returns six views that the private constructor casts by index; index 5 is the
   * action button, which is handed to the base class.
   */
  public ButtonLayoutBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
  }

  private ButtonLayoutBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 6, (AppCompatButton) bindings[5]);
    this.layoutRoot = (FrameLayout) bindings[0];
    // Each bound view's tag is reset once the view has been picked up, and setRootTag then marks
    // the root with this binding.
    this.layoutRoot.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.subtitleView = (TextView) bindings[2];
    this.subtitleView.setTag(null);
    this.dividerView = (View) bindings[3];
    this.dividerView.setTag(null);
    this.footerView = (TextView) bindings[4];
    this.footerView.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(_root);
    // listeners
    this.clickListener = new PositionClickListener(this, 1);
    // The listener created just above gets position 1, but onItemClick ignores it. invalidateAll
    // sets bit 128, which every mask in executeBindings includes, so the first pass writes every
    // view and attaches the listener even before a model is set.
    invalidateAll();
  }

  // dirty flags
  private long mDirtyFlags = -1L;

  /**
   * Bits: 1 spanishLocale, 2 title, 4 errorVisible, 8 actionText, 16 retryVisible, 32 subtitle
   * (local field slots 0 to 5), 64 model changed, 128 full refresh; TOTAL_MASK 255 covers all
   * eight. The constructor's invalidateAll overwrites the initial -1, and every access to the
   * flags holds this binding's monitor.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because bit 128 alone already selects every update.
      mDirtyFlags = 128L;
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
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so the
    // order here must match it; unknown slots report no change.
    switch (localFieldId) {
      case 0:
        return onChangeSpanishLocale((MutableLiveData<Boolean>) object, fieldId);
      case 1:
        return onChangeTitle((MutableLiveData<String>) object, fieldId);
      case 2:
        return onChangeErrorVisible((MutableLiveData<Boolean>) object, fieldId);
      case 3:
        return onChangeActionText((MutableLiveData<String>) object, fieldId);
      case 4:
        return onChangeRetryVisible((MutableLiveData<Boolean>) object, fieldId);
      case 5:
        return onChangeSubtitle((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeSubtitle(MutableLiveData<String> LiveData, int fieldId) {
    // Only a LiveData value notification marks the bit; any other field id returns false, and the
    // other five handlers follow the same rule.
    if (fieldId == BindingVariables.liveData) {
      synchronized (this) {
        mDirtyFlags |= 32L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSpanishLocale(MutableLiveData<Boolean> LiveData, int fieldId) {
    if (fieldId == BindingVariables.liveData) {
      synchronized (this) {
        mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeErrorVisible(MutableLiveData<Boolean> LiveData, int fieldId) {
    if (fieldId == BindingVariables.liveData) {
      synchronized (this) {
        mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeActionText(MutableLiveData<String> LiveData, int fieldId) {
    if (fieldId == BindingVariables.liveData) {
      synchronized (this) {
        mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeRetryVisible(MutableLiveData<Boolean> LiveData, int fieldId) {
    if (fieldId == BindingVariables.liveData) {
      synchronized (this) {
        mDirtyFlags |= 16L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitle(MutableLiveData<String> LiveData, int fieldId) {
    if (fieldId == BindingVariables.liveData) {
      synchronized (this) {
        mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  // click
  @Override
  public final void onItemClick(int position, View view) {
    // localize variables for thread safety
    ErrorViewModel model_ = this.viewModel;
    // The field is read once into a local so the check and the call see the same model; with no
    // model the click is dropped.
    if (model_ != null) {
      model_.onRetryClicked();
    }
  }

  // model
  public void setViewModel(@Nullable ErrorViewModel ViewModel) {
    // Bit 64 is in all six field masks, so a new model makes the next pass fetch every LiveData
    // from it and re-register each one in its slot.
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 64L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel id is accepted; a value of another type fails the ErrorViewModel cast.
    if (BindingVariables.viewModel == variableId) {
      setViewModel((ErrorViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  // executeBindings
  @Override
  protected void executeBindings() {
    long prevDirtyFlags;
    // Copies and clears the flags under the lock, so anything marked while views are being written
    // sets fresh bits for a later pass.
    synchronized (this) {
      // prevDirtyFlags
      prevDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    // variables
    ErrorViewModel model = this.viewModel;

    String titleTextLiveDataGet;
    String actionTextLiveDataGet;
    String subtitleTextLiveDataGet;
    boolean androidDatabindingVarsSafeUnboxErrorVisibleLiveDataGet;
    // visibility
    int dividerVisibility;
    int actionButtonVisibility;

    // prevDirtyFlags
    if ((prevDirtyFlags & TOTAL_MASK) != 0) {
      // Each mask is one field bit plus the model bit 64 and the refresh bit 128, here 0xc1 = 1 |
      // 64 | 128. Example: only the title LiveData changed, so the flags are 2; 2 & 0xc2 is
      // nonzero and only the title is re-read, while 0xc1, 0xc4, 0xc8, 0xd0 and 0xe0 all give zero
      // and those views are left alone.
      if ((prevDirtyFlags & 0xc1L) != 0) {
        // read model.spanishLocale
        LiveData<Boolean> spanishLocaleLiveData = model != null ? model.getSpanishLocale() : null;
        updateLiveDataRegistration(0, spanishLocaleLiveData);
        // safeUnbox turns a missing model, a missing LiveData or a null value into false, so the
        // divider and footer become GONE.
        boolean androidDatabindingVarsSafeUnboxSpanishLocaleLiveDataGet = ViewDataBinding.safeUnbox(spanishLocaleLiveData != null ? spanishLocaleLiveData.getValue() : null);
        if (androidDatabindingVarsSafeUnboxSpanishLocaleLiveDataGet) {
          prevDirtyFlags |= 0x200L;
        } else {
          prevDirtyFlags |= 0x100L;
        }
        // spanishLocale ? View.VISIBLE : View.GONE
        dividerVisibility = ((androidDatabindingVarsSafeUnboxSpanishLocaleLiveDataGet) ? (View.VISIBLE) : (View.GONE));
      } else {
        // This 0 is never written, because the apply step checks the same mask; the other else
        // branches work the same way.
        dividerVisibility = 0;
      }
      if ((prevDirtyFlags & 0xc2L) != 0) {
        // read model.title
        LiveData<String> titleTextLiveData = model != null ? model.getTitleText() : null;
        updateLiveDataRegistration(1, titleTextLiveData);
        titleTextLiveDataGet = titleTextLiveData != null ? titleTextLiveData.getValue() : null;
      } else {
        titleTextLiveDataGet = null;
      }
      if ((prevDirtyFlags & 0xc4L) != 0) {
        // read model.errorVisible
        LiveData<Boolean> errorVisibleLiveData = model != null ? model.getErrorVisible() : null;
        updateLiveDataRegistration(2, errorVisibleLiveData);
        androidDatabindingVarsSafeUnboxErrorVisibleLiveDataGet = ViewDataBinding.safeUnbox(errorVisibleLiveData != null ? errorVisibleLiveData.getValue() : null);
      } else {
        androidDatabindingVarsSafeUnboxErrorVisibleLiveDataGet = false;
      }
      if ((prevDirtyFlags & 0xc8L) != 0) {
        // read model.actionText
        LiveData<String> actionTextLiveData = model != null ? model.getActionText() : null;
        updateLiveDataRegistration(3, actionTextLiveData);
        actionTextLiveDataGet = actionTextLiveData != null ? actionTextLiveData.getValue() : null;
      } else {
        actionTextLiveDataGet = null;
      }
      if ((prevDirtyFlags & 0xd0L) != 0) {
        // read model.retryVisible
        LiveData<Boolean> retryVisibleLiveData = model != null ? model.getRetryVisible() : null;
        updateLiveDataRegistration(4, retryVisibleLiveData);
        boolean androidDatabindingVarsSafeUnboxRetryVisibleLiveDataGet = ViewDataBinding.safeUnbox(retryVisibleLiveData != null ? retryVisibleLiveData.getValue() : null);
        if (androidDatabindingVarsSafeUnboxRetryVisibleLiveDataGet) {
          prevDirtyFlags |= 0x800L;
        } else {
          prevDirtyFlags |= 0x400L;
        }
        // retryVisible ? View.VISIBLE : View.GONE
        actionButtonVisibility = ((androidDatabindingVarsSafeUnboxRetryVisibleLiveDataGet) ? (View.VISIBLE) : (View.GONE));
      } else {
        actionButtonVisibility = 0;
      }
      if ((prevDirtyFlags & 0xe0L) != 0) {
        // read model.subtitle
        LiveData<String> subtitleTextLiveData = model != null ? model.getSubtitleText() : null;
        updateLiveDataRegistration(5, subtitleTextLiveData);
        subtitleTextLiveDataGet = subtitleTextLiveData != null ? subtitleTextLiveData.getValue() : null;
      } else {
        subtitleTextLiveDataGet = null;
      }
    } else {
      // Reached only when no tracked bit is set, in which case every apply mask misses too and
      // none of these values is used.
      actionButtonVisibility = 0;
      dividerVisibility = 0;
      subtitleTextLiveDataGet = null;
      actionTextLiveDataGet = null;
      androidDatabindingVarsSafeUnboxErrorVisibleLiveDataGet = false;
      titleTextLiveDataGet = null;
    }
    // batch finished
    if ((prevDirtyFlags & 0xc4L) != 0) {
      // The visibility of the whole frame follows errorVisible.
      ViewBindingAdapterKt.setVisible(this.layoutRoot, androidDatabindingVarsSafeUnboxErrorVisibleLiveDataGet);
    }
    if ((prevDirtyFlags & 0xc2L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, titleTextLiveDataGet);
    }
    if ((prevDirtyFlags & 0xe0L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleView, subtitleTextLiveDataGet);
    }
    // The single locale flag drives both the divider and the footer.
    if ((prevDirtyFlags & 0xc1L) != 0) {
      this.dividerView.setVisibility(dividerVisibility);
      this.footerView.setVisibility(dividerVisibility);
    }
    if ((prevDirtyFlags & 0xd0L) != 0) {
      this.actionButton.setVisibility(actionButtonVisibility);
    }
    if ((prevDirtyFlags & 0xc8L) != 0) {
      TextViewBindingAdapter.setText(this.actionButton, actionTextLiveDataGet);
    }
    // Only a full refresh attaches the click listener, so setting a new model leaves it in place.
    if ((prevDirtyFlags & 0x80L) != 0) {
      this.actionButton.setOnClickListener(clickListener);
    }
  }

  // all dirty flags
  private static final int TOTAL_MASK = 255;
}
