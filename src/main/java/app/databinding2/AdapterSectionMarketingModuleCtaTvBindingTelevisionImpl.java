/*
 * Fills a two-button row from a marketing module: the primary call to action sets the text and
 * visibility of confirmButton, and the secondary one sets those of cancelButton. Setters and
 * invalidateAll record changes as bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes and clears those bits and pushes the values to the buttons. No
 * observable fields are registered, so updates arrive only through setDialogModel or setVariable.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import marketing.CtaButtonState;
import marketing.MarketingModule;

/**
 * Binds a dialog's two buttons to a marketing module: the primary call to action drives
 * confirmButton and the secondary one drives cancelButton. Bit 0x1 means the model changed and 0x2
 * means a full rebind.
 */
public class AdapterSectionMarketingModuleCtaTvBindingTelevisionImpl extends DialogButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    /**
     * Starts with every bit set, so hasPendingBindings reports work from the moment the object
     * exists; the constructor's invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdapterSectionMarketingModuleCtaTvBindingTelevisionImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots from the inflated tree: slot 0 is the container, and slots
        // 1 and 2 are the two buttons handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterSectionMarketingModuleCtaTvBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are reserved, so nothing is observed, which matches onFieldChange
        // ignoring every call.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatButton) bindings[2]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags left on the mapped views from inflation.
        this.container.setTag(null);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // Queues the first full pass so the buttons reflect whatever model is set before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 206 belongs to this layout; any other id returns false so the caller
        // can try elsewhere.
        if (206 == variableId) {
            setDialogModel((MarketingModule) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogModel(@Nullable MarketingModule DialogModel) {
        this.mDialogModel = DialogModel;
        synchronized (this) {
            // OR-ing keeps bits already waiting, such as 0x2 from invalidateAll, until the next
            // executeBindings consumes them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter called while the buttons
            // are being updated sets fresh bits and schedules another pass, rather than being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketingModule DialogModel = mDialogModel;
        boolean DialogModelPrimaryCtaVisible = false;
        java.lang.String DialogModelPrimaryCtaText = null;
        CtaButtonState DialogModelSecondaryCta = null;
        CtaButtonState DialogModelPrimaryCta = null;
        java.lang.String DialogModelSecondaryCtaText = null;
        boolean DialogModelVisible = false;

        // Mask 0x3 matches a model change or a full rebind. Example: a module whose primary cta is
        // visible with text "Watch" and whose secondary cta is null gives confirmButton "Watch"
        // and true, and cancelButton null text and false.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves both ctas null, so both buttons receive null text and false
            // visibility.
            if (DialogModel != null) {
                // read DialogModel.primaryCta
                DialogModelPrimaryCta = DialogModel.getPrimaryCta();
                // read DialogModel.secondaryCta
                DialogModelSecondaryCta = DialogModel.getSecondaryCta();
            }


            if (DialogModelPrimaryCta != null) {
                // read DialogModel.primaryCta.visible
                DialogModelPrimaryCtaVisible = DialogModelPrimaryCta.isVisible();
                // read DialogModel.primaryCta.text
                DialogModelPrimaryCtaText = DialogModelPrimaryCta.getText();
            }
            if (DialogModelSecondaryCta != null) {
                // read DialogModel.secondaryCta.visible
                DialogModelVisible = DialogModelSecondaryCta.isVisible();
                // read DialogModel.secondaryCta.text
                DialogModelSecondaryCtaText = DialogModelSecondaryCta.getText();
            }
        }
        // Uses the same 0x3 mask as the reads above, so values are only pushed when they were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, DialogModelPrimaryCtaText);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.confirmButton, DialogModelPrimaryCtaVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, DialogModelSecondaryCtaText);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.cancelButton, DialogModelVisible);
        }
    }
}
