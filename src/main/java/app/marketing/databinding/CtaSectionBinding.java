/*
 * Binds a MarketingModule's primary and secondary CTA states onto two buttons and a right-hand
 * frame. setViewModel or invalidateAll set a bit in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads both CTA states
 * once, and pushes text, tint, visibility and width onto the views. Changes inside the model are
 * not observed, so only setViewModel or invalidateAll trigger a new pass.
 */
package app.marketing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import bindingadapters.BindingAdapters;
import marketing.CtaButtonState;
import marketing.MarketingModule;
import app.resources3.BR;
import app.drawable.ViewIds;
import com.cylara.commonui.bindinghelpers.VisibilityConverter;

public class CtaSectionBinding extends CtaSectionBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(ViewIds.primaryCtaBtn, 4);
    }

    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final AppCompatButton primaryButton;
    @NonNull
    private final AppCompatButton secondaryButton;

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation. It starts with every bit set,
     * but invalidateAll in the constructor replaces that with 2 before any pass runs.
     */
    private long dirtyFlags = -1L;

    public CtaSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array (indices 0 to 4), which the private constructor
        // unpacks into views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    public void setViewModel(@Nullable MarketingModule viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // The bit is set under the lock before requestRebind, so the scheduled pass finds it.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits atomically; a setter that runs during this pass sets
        // fresh bits and schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MarketingModule viewModel = mViewModel;

        int primaryColor = 0;
        boolean visibility = false;
        boolean visibility2 = false;
        boolean ctaAlign = false;
        String text = null;
        CtaButtonState primaryCta = null;
        CtaButtonState secondaryCta = null;
        String text2 = null;
        // Mask 3 covers both the model bit and the full-invalidation bit, so either one recomputes
        // everything below. With a null model, all values stay at their defaults: colour 0, null
        // texts and false flags.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                primaryCta = viewModel.getPrimaryCta();
                // Whatever hasBothCtas returns is passed to setCtaLayoutFixedWidth for both
                // buttons.
                ctaAlign = viewModel.hasBothCtas();
                secondaryCta = viewModel.getSecondaryCta();
            }
            if (primaryCta != null) {
                visibility = primaryCta.isVisible();
                text = primaryCta.getText();
                // The primary button tint and the secondary outline both take this colour.
                primaryColor = primaryCta.getColor();
            }

            if (secondaryCta != null) {
                visibility2 = secondaryCta.isVisible();
                text2 = secondaryCta.getText();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Tint lists need API 21, so older builds skip the primary button tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.primaryButton.setBackgroundTintList(Converters.convertColorToColorStateList(primaryColor));
            }
            TextViewBindingAdapter.setText(this.primaryButton, text);
            this.primaryButton.setVisibility(VisibilityConverter.toVisibility(visibility));
            BindingAdapters.setCtaLayoutFixedWidth(this.primaryButton, ctaAlign);
            TextViewBindingAdapter.setText(this.secondaryButton, text2);
            // With no primary CTA, the colour passed here and to the tint above is 0.
            BindingAdapters.setCtaBackgroundOutline(this.secondaryButton, primaryColor);
            BindingAdapters.setCtaLayoutFixedWidth(this.secondaryButton, ctaAlign);
            // The secondary CTA's visibility is applied to rightFrame rather than to the secondary
            // button, while the primary CTA's visibility is applied to the button itself.
            this.rightFrame.setVisibility(VisibilityConverter.toVisibility(visibility2));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the invalidation from construction.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone already selects every binding in
            // executeBindings, so any pending model bit is covered.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes a count of 0), so there is
        // nothing to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z;
        // Only the viewModel variable is accepted. Any other id returns false, and a value of the
        // wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((MarketingModule) variable);
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    private CtaSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes leftFrame and slot 2 becomes rightFrame; slots 0, 1 and 3 become the
        // container and the two buttons below.
        super(bindingComponent, root, 0, (FrameLayout) bindings[4], (FrameLayout) bindings[2]);
        this.container = (LinearLayout) bindings[0];
        // Clears the tag each view carried for mapBindings, now that the view is held in a field.
        this.container.setTag(null);
        this.primaryButton = (AppCompatButton) bindings[1];
        this.primaryButton.setTag(null);
        this.secondaryButton = (AppCompatButton) bindings[3];
        this.secondaryButton.setTag(null);
        this.rightFrame.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views reflect the initial null model.
        invalidateAll();
    }

}
