/*
 * Binds an InputFieldConfig to a text input layout: its error, text, visibility and hint LiveData
 * drive the views, and typing writes back into the text LiveData. Setters and observer callbacks
 * only set bits in mDirtyFlags and ask for a rebind; executeBindings later takes and clears those
 * bits and updates only the views whose bits are set. Bits 0x1, 0x2, 0x4 and 0x8 stand for the
 * error, text, visible and hint LiveData, 0x10 for a new config object and 0x20 for a full
 * invalidation. The LiveData observer slots 0 to 3 used in executeBindings match the localFieldId
 * cases in onFieldChange.
 */
package com.cylara.commonui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.ViewIds;

public class InputFieldBinding extends BaseInputFieldBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps the drop-down icon's view id to slot 3 of the bindings array, which the constructor
    // passes to the superclass as the ImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.drop_down_icon, 3);
  }

  /**
   * Two-way path for the text: when the user edits inputView, the current string is copied into
   * inputConfig.text. It is dropped if either the config or its text LiveData is null. The new
   * value then comes back through the text observer as dirty bit 0x2.
   */
  private InverseBindingListener textInverseListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes the typed text back into inputConfig.text
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputView);
      // inputConfig
      com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig inputConfig = mInputConfig;
      // inputConfig.text != null
      boolean inputConfigTextJavaLangObjectNull = false;
      // inputConfig.text
      androidx.lifecycle.MutableLiveData<java.lang.String> inputConfigText = null;
      // inputConfig != null
      boolean inputConfigJavaLangObjectNull = false;



      inputConfigJavaLangObjectNull = (inputConfig) != (null);
      if (inputConfigJavaLangObjectNull) {


        inputConfigText = inputConfig.getText();

        inputConfigTextJavaLangObjectNull = (inputConfigText) != (null);
        if (inputConfigTextJavaLangObjectNull) {




          inputConfigText.setValue(((java.lang.String) (callbackArg_0)));
        }
      }
    }
  };

  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x20, which
   * still selects every block in executeBindings because each mask includes 0x20.
   */
  private long mDirtyFlags = -1L;

  public InputFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Finds the four views of the layout, by binding tag or through sViewsWithIds, before the
    // private constructor hands them to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 here is the number of observed local fields: the error, text, visible and hint
    // LiveData.
    super(bindingComponent, root, 4
        , (android.widget.ImageView) bindings[3]
        , (com.cylara.commonui.components.ui.authentication.inputfield.InstantAutoComplete) bindings[2]
        , (com.google.android.material.textfield.TextInputLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // Views located by binding tag have their tags cleared, while inputLayout is given the
    // fade_out_tag string instead.
    this.inputView.setTag(null);
    this.inputLayout.setTag(inputLayout.getResources().getString(com.cylara.commonui.StringResources.fade_out_tag));
    this.inputContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR: 0x20 alone is enough because every update mask in
        // executeBindings contains it.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including those set by LiveData observer callbacks, means a rebind is still
        // owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the inputConfig variable is accepted; any other id returns false so the caller knows it
    // was not consumed.
    if (com.cylara.commonui.CommonUiIds.inputConfig == variableId) {
      setInputConfig((com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setInputConfig(@Nullable com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig InputConfig) {
    // Replacing the config sets 0x10. This makes executeBindings re-register all four LiveData
    // observers against the new config's LiveData, dropping those of the old one.
    this.mInputConfig = InputConfig;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.cylara.commonui.CommonUiIds.inputConfig);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeErrorData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeVisibleData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeHintData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorData(androidx.lifecycle.MutableLiveData<java.lang.String> ErrorData, int fieldId) {
    // A LiveData value change arrives with fieldId _all; only then is the error bit set and true
    // returned to ask for a rebind. The other three handlers follow the same rule with their own
    // bits.
    if (fieldId == com.cylara.commonui.CommonUiIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTextData(androidx.lifecycle.MutableLiveData<java.lang.String> TextData, int fieldId) {
    if (fieldId == com.cylara.commonui.CommonUiIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVisibleData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VisibleData, int fieldId) {
    if (fieldId == com.cylara.commonui.CommonUiIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHintData(androidx.lifecycle.MutableLiveData<java.lang.String> HintData, int fieldId) {
    if (fieldId == com.cylara.commonui.CommonUiIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so changes that arrive while views are being
    // updated set fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // inputConfig
    com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig inputConfig = mInputConfig;
    // inputConfig.error.value
    java.lang.String inputConfigErrorValue = null;
    // inputConfig.text.value
    java.lang.String inputConfigTextGet = null;
    // inputConfig.focusListener
    android.view.View.OnFocusChangeListener inputConfigFocusListenerGet = null;
    // inputConfig.hint.value
    java.lang.String inputConfigHintValue = null;
    // inputConfig.visible.value ? View.VISIBLE : View.GONE
    int visibleGet = 0;

    // 0x3f covers the six input bits. Example: a hint change alone gives dirtyFlags 0x8; only the
    // 0x38 block reads a value, and only setHint runs below.
    if ((dirtyFlags & 0x3fL) != 0) {

        // 0x31 means the error LiveData, a new config or a full invalidation; the same mask gates
        // setError below.
        if ((dirtyFlags & 0x31L) != 0) {
            // inputConfig.error
            androidx.lifecycle.LiveData<java.lang.String> inputConfigError = null;
            if (inputConfig != null) {
                // read inputConfig.error
                inputConfigError = inputConfig.getErrorMessage();
            }
            // This runs even when the config is null, so slot 0 stops observing an old error
            // LiveData.
            updateLiveDataRegistration(0, inputConfigError);
            if (inputConfigError != null) {
                // read inputConfig.error.value
                inputConfigErrorValue = inputConfigError.getValue();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // inputConfig.text
            androidx.lifecycle.LiveData<java.lang.String> inputConfigText = null;
            if (inputConfig != null) {
                // read inputConfig.text
                inputConfigText = inputConfig.getText();
            }
            updateLiveDataRegistration(1, inputConfigText);
            if (inputConfigText != null) {
                // read inputConfig.text.value
                inputConfigTextGet = inputConfigText.getValue();
            }
        }
        // The focus listener is a plain getter, not LiveData, so only a new config or a full
        // invalidation (0x30) refreshes it.
        if ((dirtyFlags & 0x30L) != 0) {
            if (inputConfig != null) {
                // read inputConfig.focusListener
                inputConfigFocusListenerGet = inputConfig.getFocusListener();
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // inputConfig.visible
            androidx.lifecycle.LiveData<java.lang.Boolean> inputConfigVisible = null;
            if (inputConfig != null) {
                // read inputConfig.visible
                inputConfigVisible = inputConfig.getVisible();
            }
            updateLiveDataRegistration(2, inputConfigVisible);
            // inputConfig.visible.value
            java.lang.Boolean inputConfigVisibleGetValue = null;
            if (inputConfigVisible != null) {
                // read inputConfig.visible.value
                inputConfigVisibleGetValue = inputConfigVisible.getValue();
            }
            // read safeUnbox(inputConfig.visible.value)
            boolean visible = androidx.databinding.ViewDataBinding.safeUnbox(inputConfigVisibleGetValue);
            if ((dirtyFlags & 0x34L) != 0) {
                if (visible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            visibleGet = visible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // inputConfig.hint
            androidx.lifecycle.LiveData<java.lang.String> inputConfigHint = null;
            if (inputConfig != null) {
                // read inputConfig.hint
                inputConfigHint = inputConfig.getHint();
            }
            updateLiveDataRegistration(3, inputConfigHint);
            if (inputConfigHint != null) {
                // read inputConfig.hint.value
                inputConfigHintValue = inputConfigHint.getValue();
            }
        }
    }
    if ((dirtyFlags & 0x32L) != 0) {
        TextViewBindingAdapter.setText(this.inputView, inputConfigTextGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        com.cylara.commonui.bindinghelpers.ViewBindingAdapters.bindFocusChangeListener(this.inputView, inputConfigFocusListenerGet);
    }
    // The text watcher carrying textInverseListener is attached only on a full invalidation, not
    // on each config or text change.
    if ((dirtyFlags & 0x20L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        this.inputLayout.setHint(inputConfigHintValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        this.inputLayout.setError(inputConfigErrorValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        this.inputContainer.setVisibility(visibleGet);
    }
  }
}
