/*
 * Binds an InputFieldConfig to a sign-up drop-down field. The config's error, text, visibility and
 * hint LiveData feed the TextInputLayout, the auto-complete field and the root layout, and text
 * the user types flows back into the config's text LiveData. Setters and LiveData observers only
 * set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then updates just the views whose mask overlaps them. Bit 32, set by
 * invalidateAll during construction, forces every update and installs the text watcher once.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.binding4.ViewBindings;
import app.resources3.BR;
import resources.ResourceIds;
import app.resources3.StringResources;

import com.google.android.material.textfield.TextInputLayout;
import com.cylara.commonui.components.ui.authentication.inputfield.InputFieldConfig;
import com.cylara.commonui.components.ui.authentication.inputfield.InstantAutoComplete;

public class AuthSignUpSpinnerFieldBindingImpl extends AuthSignUpSpinnerFieldBinding {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts;
   @Nullable
   private static final SparseIntArray viewsWithIds;
   // Writes text typed into the field back to the config's text LiveData
   private InverseBindingListener textAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
         // If config or its text LiveData is null, the typed text is simply dropped.
         String text = TextViewBindingAdapter.getTextString(AuthSignUpSpinnerFieldBindingImpl.this.autoCompleteField);
         InputFieldConfig config = AuthSignUpSpinnerFieldBindingImpl.this.config;
         boolean hasConfig = false;
         if(config != null) {
            hasConfig = true;
         }

         if(hasConfig) {
            MutableLiveData<String> textData = config.getText();
            boolean hasTextData;
            if(textData != null) {
               hasTextData = true;
            } else {
               hasTextData = false;
            }

            if(hasTextData) {
               // Writing to this LiveData sets bit 2 through the observer and causes a rebind.
               // TextViewBindingAdapter.setText leaves the view alone when the text already
               // matches, so the echo does not loop.
               textData.setValue(text);
            }
         }

      }
   };
   /**
    * Bits are 1 error, 2 text, 4 visible, 8 hint, 16 config and 32 full rebind. The -1 start value
    * is replaced by 32 when the constructor calls invalidateAll.
    */
   private long dirtyFlags = -1L;

   static {
      includedLayouts = null;
      viewsWithIds = new SparseIntArray();
      // Maps the drop-down icon's id to slot 3 of the array filled by mapBindings; the constructor
      // casts that slot to ImageView.
      viewsWithIds.put(ResourceIds.drop_down_icon, 3);
   }

   public AuthSignUpSpinnerFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
   }

   private AuthSignUpSpinnerFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 4 here counts observed LiveData slots, matching ids 0 to 3 used by
      // updateLiveDataRegistration and onFieldChange. The array slots are 0 root, 1 input layout,
      // 2 field and 3 icon.
      super(bindingComponent, root, 4, (ImageView)bindings[3], (InstantAutoComplete)bindings[2], (TextInputLayout)bindings[1], (ConstraintLayout)bindings[0]);
      // The tags used by mapBindings to find views are cleared, except inputLayout's, which is set
      // to the fade_out_tag string.
      this.autoCompleteField.setTag(null);
      View inputLayout = this.inputLayout;
      inputLayout.setTag(inputLayout.getResources().getString(StringResources.fade_out_tag));
      this.rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   /**
    * Reached through onFieldChange for slot 0. Only a whole-value change (BR._all, which LiveData
    * reports) marks bit 1, and returning true lets the base class schedule a rebind.
    */
   private boolean onErrorChanged(MutableLiveData<String> error, int fieldId) {
      if(fieldId == BR._all) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 3; bit 8 refreshes only the hint.
    */
   private boolean onHintChanged(MutableLiveData<String> hint, int fieldId) {
      if(fieldId == BR._all) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 1; bit 2 falls only in mask 50, so only the field text is refreshed.
    */
   private boolean onTextChanged(MutableLiveData<String> text, int fieldId) {
      if(fieldId == BR._all) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Slot 2; bit 4 refreshes only the root layout's visibility.
    */
   private boolean onVisibleChanged(MutableLiveData<Boolean> visible, int fieldId) {
      if(fieldId == BR._all) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public void setConfig(@Nullable InputFieldConfig config) {
      this.config = config;
      // Bit 16 lies in every update mask, so a new config refreshes all five values and re-points
      // all four LiveData registrations.
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(BR.config);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         // Clearing under the lock means a change made while bindings run sets fresh bits and
         // triggers another pass.
         this.dirtyFlags = 0L;
      }

      InputFieldConfig config = this.config;
      String error;
      String text;
      View.OnFocusChangeListener focusChangeListener;
      String hint;
      int visibility;
      // 63 covers bits 1 through 32. Every later mask is a subset of it, so with none of these
      // bits set no view is touched.
      if((dirtyFlags & 63L) != 0L) {
         if((dirtyFlags & 49L) != 0L) {
            LiveData errorData;
            if(config != null) {
               errorData = config.getErrorMessage();
            } else {
               errorData = null;
            }

            // Moves the slot 0 observer to the current error LiveData; passing null when there is
            // no config only drops the old observer.
            this.updateLiveDataRegistration(0, errorData);
            if(errorData != null) {
               error = (String)errorData.getValue();
            } else {
               error = null;
            }
         } else {
            error = null;
         }

         if((dirtyFlags & 50L) != 0L) {
            LiveData textData;
            if(config != null) {
               textData = config.getText();
            } else {
               textData = null;
            }

            this.updateLiveDataRegistration(1, textData);
            if(textData != null) {
               text = (String)textData.getValue();
            } else {
               text = null;
            }
         } else {
            text = null;
         }

         // The focus listener is not LiveData, so it changes only with a new config (16) or a full
         // rebind (32).
         focusChangeListener = (dirtyFlags & 48L) != 0L && config != null ? config.getFocusListener() : null;

         long visibleFlags = dirtyFlags & 52L;
         if(visibleFlags != 0L) {
            LiveData visibleData;
            if(config != null) {
               visibleData = config.getVisible();
            } else {
               visibleData = null;
            }

            this.updateLiveDataRegistration(2, visibleData);
            // safeUnbox turns null into false. For example, with no config, visible is false and
            // the root gets 8 (GONE); otherwise it gets 0 (VISIBLE).
            boolean visible = ViewDataBinding.safeUnbox(visibleData != null ? (Boolean)visibleData.getValue() : null);
            if(visibleFlags != 0L) {
               dirtyFlags |= visible ? 128L : 64L;
            }

            visibility = visible ? 0 : 8;
         } else {
            visibility = 0;
         }

         if((dirtyFlags & 56L) != 0L) {
            LiveData hintData;
            if(config != null) {
               hintData = config.getHint();
            } else {
               hintData = null;
            }

            this.updateLiveDataRegistration(3, hintData);
            if(hintData != null) {
               hint = (String)hintData.getValue();
            } else {
               hint = null;
            }
         } else {
            hint = null;
         }
      } else {
         hint = null;
         error = null;
         text = null;
         focusChangeListener = null;
         visibility = 0;
      }

      if((dirtyFlags & 50L) != 0L) {
         TextViewBindingAdapter.setText(this.autoCompleteField, text);
      }

      if((dirtyFlags & 48L) != 0L) {
         ViewBindings.setOnFocusChange(this.autoCompleteField, focusChangeListener);
      }

      if((dirtyFlags & 32L) != 0L) {
         // Only bit 32 installs the inverse-binding watcher, so it is attached once and not on
         // each config change. The null arguments leave the before, on and after callbacks unset.
         TextViewBindingAdapter.setTextWatcher(this.autoCompleteField, null, null, null, this.textAttrChanged);
      }

      if((dirtyFlags & 56L) != 0L) {
         this.inputLayout.setHint(hint);
      }

      if((dirtyFlags & 49L) != 0L) {
         this.inputLayout.setError(error);
      }

      if((dirtyFlags & 52L) != 0L) {
         this.rootLayout.setVisibility(visibility);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // This assigns rather than ORs, so it discards the -1 start value; 32 is in every update
         // mask.
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot numbers match the registrations: 0 error, 1 text, 2 visible, 3 hint.
      switch (localFieldId) {
         case 0:
            return this.onErrorChanged((MutableLiveData) object, fieldId);
         case 1:
            return this.onTextChanged((MutableLiveData) object, fieldId);
         case 2:
            return this.onVisibleChanged((MutableLiveData) object, fieldId);
         case 3:
            return this.onHintChanged((MutableLiveData) object, fieldId);
         default:
            return false;
      }
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      boolean handled;
      // Only BR.config is handled; any other id returns false.
      if(BR.config == variableId) {
         this.setConfig((InputFieldConfig)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
