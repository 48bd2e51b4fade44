/*
 * Binds one ErrorViewModel to a frame layout, two text views, a divider, a detail text and the
 * action button. Setting the model, or a change in any of its five observed LiveData values, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears those
 * bits, re-reads only the LiveData whose bits are set, moves the observers to them, and pushes the
 * values to the matching views.
 */
package app.databinding;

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

import app.resources3.BR;
import app.vod2.ErrorViewModel;
import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class ButtonBindingImpl extends ButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits 0x1 to 0x10 mark the five observed LiveData slots in registration order. 0x20 marks a
     * new model from setButtonText and 0x40 a full invalidation. The constructor's invalidateAll
     * call replaces the initial all-ones value.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TextView primaryText;
    @NonNull
    private final TextView secondaryText;
    @NonNull
    private final View divider;
    @NonNull
    private final TextView detailText;

    public ButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped into indices 0 to 5, with no included layouts and no views looked
        // up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields are reserved, one for each LiveData slot 0 to 4 used by
        // updateLiveDataRegistration. The button is the sixth mapped view, at index 5.
        super(bindingComponent, root, 5
            , (AppCompatButton) bindings[5]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.primaryText = (TextView) bindings[1];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag(null);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.detailText = (TextView) bindings[4];
        this.detailText.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 alone is enough because every update mask in
                // executeBindings (0x61, 0x62, 0x64, 0x68, 0x70) includes it, so the next pass
                // refreshes all views.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.buttonText == variableId) {
                setButtonText((ErrorViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPrimaryEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onSecondaryTextChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onSecondaryEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onDetailEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onPrimaryTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onPrimaryEnabledChanged(MutableLiveData<Boolean> ButtonTextIsSpanishLocaleInt0, int fieldId) {
        // Only a whole-object change (BR.all) dirties the binding. Returning true makes the base
        // class request a rebind; false leaves the binding untouched.
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryTextChanged(MutableLiveData<String> ButtonTextTitleTextInt0, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryEnabledChanged(MutableLiveData<Boolean> ButtonTextErrorVisibleInt0, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onDetailEnabledChanged(MutableLiveData<Boolean> ButtonTextRetryVisibleInt0, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPrimaryTextChanged(MutableLiveData<String> ButtonTextActionTextInt0, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setButtonText(@Nullable ErrorViewModel ButtonText) {
        // The field is written before the dirty bit, so the pass this triggers reads the new
        // model. 0x20 is in every update mask, so a new or null model refreshes all five values.
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means updates that arrive during this pass set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        ErrorViewModel buttonText = this.buttonText;
        // These defaults stand when the model or a LiveData is null, so the views are then bound
        // with false and null.
        boolean spanishLocale = false;
        String titleText = null;
        boolean errorVisible = false;
        boolean retryVisible = false;
        String actionText = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: only the title LiveData fires, giving flags 0x2. 0x2 & 0x61 is 0, so this
            // block is skipped; 0x2 & 0x62 is nonzero, so only the title is re-read and only
            // primaryText is set below.
            if ((dirtyFlags & 0x61L) != 0) {

                        LiveData<Boolean> buttonTextSpanishLocale = null;
                        if (buttonText != null) {
                            buttonTextSpanishLocale = buttonText.getSpanishLocale();
                        }
                        // Re-registering on every read moves the slot 0 observer to the LiveData
                        // of the current model, or drops it when that LiveData is null.
                        updateLiveDataRegistration(0, buttonTextSpanishLocale);

                        // safeUnbox turns a null Boolean into false.
                        spanishLocale = ViewDataBinding.safeUnbox(buttonTextSpanishLocale != null ? buttonTextSpanishLocale.getValue() : null);
            }

            if ((dirtyFlags & 0x62L) != 0) {

                        LiveData<String> buttonTextTitleText = null;
                        if (buttonText != null) {
                            buttonTextTitleText = buttonText.getTitleText();
                        }
                        updateLiveDataRegistration(1, buttonTextTitleText);

                        if (buttonTextTitleText != null) {
                            titleText = buttonTextTitleText.getValue();
                        }
            }

            if ((dirtyFlags & 0x64L) != 0) {

                        LiveData<Boolean> buttonTextErrorVisible = null;
                        if (buttonText != null) {
                            buttonTextErrorVisible = buttonText.getErrorVisible();
                        }
                        updateLiveDataRegistration(2, buttonTextErrorVisible);

                        errorVisible = ViewDataBinding.safeUnbox(buttonTextErrorVisible != null ? buttonTextErrorVisible.getValue() : null);
            }

            if ((dirtyFlags & 0x68L) != 0) {

                        LiveData<Boolean> buttonTextRetryVisible = null;
                        if (buttonText != null) {
                            buttonTextRetryVisible = buttonText.getRetryVisible();
                        }
                        updateLiveDataRegistration(3, buttonTextRetryVisible);

                        retryVisible = ViewDataBinding.safeUnbox(buttonTextRetryVisible != null ? buttonTextRetryVisible.getValue() : null);
            }

            if ((dirtyFlags & 0x70L) != 0) {

                        LiveData<String> buttonTextActionText = null;
                        if (buttonText != null) {
                            buttonTextActionText = buttonText.getActionText();
                        }
                        updateLiveDataRegistration(4, buttonTextActionText);

                        if (buttonTextActionText != null) {
                            actionText = buttonTextActionText.getValue();
                        }
            }
        }
        // Each write uses the same mask as its read above, so every value read is written, and
        // views whose bits are clear keep their state.
        if ((dirtyFlags & 0x64L) != 0) {
            ViewBindingAdapters.applyVisibilityWithFocusView(this.frameLayout, errorVisible, null, 0);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, titleText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, actionText);
        }
        // The divider and the detail text both follow the getSpanishLocale value, while the action
        // button below follows the getRetryVisible value.
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingAdapterKt.setVisible(this.divider, spanishLocale);
            ViewBindingAdapterKt.setVisible(this.detailText, spanishLocale);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdapterKt.setVisible(this.actionButton, retryVisible);
        }
    }
    // flag mapping
        //F 0 = buttonText.spanishLocale
        //F 1 = buttonText.titleText
        //F 2 = buttonText.errorVisible
        //F 3 = buttonText.retryVisible
        //F 4 = buttonText.actionText
}
