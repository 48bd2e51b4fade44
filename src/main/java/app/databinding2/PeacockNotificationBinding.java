/*
 * Binds a notification panel to two variables, page data and a view model, and routes three button
 * clicks back to the view model. Page data sets dirty bit 1 and fills the title, subtitle, logo
 * and primary button text. The view model sets bit 2 and decides which buttons are visible.
 * invalidateAll sets bit 4, which also installs the click listeners. Each listener is an
 * ItemClickListener carrying a small id that onItemClick switches on, reading the current view
 * model at click time.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.leanback.widget.BrowseFrameLayout;

import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.listeners2.ItemClickListener;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.peacock.viewmodel.PeacockViewModel;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.CtaItem;
import com.cylara.data.model.api.bff.CtaLink;
import com.cylara.data.model.api.bff.PeacockNotificationData;
import com.nbcu.tve.bravotv.androidtv.R;

public class PeacockNotificationBinding extends PeacockHeaderBinding implements ItemClickListener.OnItemClickCallback {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    
    @Nullable
    private static final SparseIntArray viewIds;
    
    @Nullable
    private final View.OnClickListener firstClickListener;
    
    @Nullable
    private final View.OnClickListener secondClickListener;
    
    @Nullable
    private final View.OnClickListener thirdClickListener;
    
    private long dirtyFlags;
    
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Only the container in slot 7 is found by id; slot 0 is the browse root and slots 1 to 6
        // are the views passed to the superclass, so 8 slots are mapped.
        viewIds.put(R.id.peacock_notification_container, 7);
    }
    
    public PeacockNotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    
    private PeacockNotificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) (bindings[5]), (AppCompatButton) (bindings[4]), (TextView) (bindings[2]), (ImageView) (bindings[1]), (TextView) (bindings[3]), (AppCompatButton) (bindings[6]), (ConstraintLayout) (bindings[7]), (BrowseFrameLayout) (bindings[0]));
        this.dirtyFlags = -1L;
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.logoImage.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.browseLayout.setTag(null);
        this.setRootTag(root);
        // The id given to each listener selects the branch in onItemClick. The listeners are made
        // once here and attached in executeBindings when bit 4 is set.
        this.firstClickListener = new ItemClickListener(this, 3);
        this.secondClickListener = new ItemClickListener(this, 1);
        this.thirdClickListener = new ItemClickListener(this, 2);
        this.invalidateAll();
    }
    
    // Ids: 1 = secondary button, 2 = primary button, 3 = action button
    @Override
    public final void onItemClick(int position, View view) {
        boolean viewModelNull = false;
        // Primary button (id 2) calls onCtaClick; the secondary (id 1) and action (id 3) buttons
        // both call onSecondaryClick.
        switch (position) {
            case 3: {
                PeacockViewModel viewModel = this.viewModel;
                // The view model is read when the click happens, so a click before setViewModel,
                // or after it is set to null, does nothing.
                viewModelNull = (viewModel != null);
                if (viewModelNull) {
                    viewModel.onSecondaryClick();
                }
                break;
            }
            case 2: {
                PeacockViewModel viewModel = this.viewModel;
                viewModelNull = (viewModel != null);
                if (viewModelNull) {
                    viewModel.onCtaClick();
                }
                break;
            }
            case 1: {
                PeacockViewModel viewModel = this.viewModel;
                viewModelNull = (viewModel != null);
                if (viewModelNull) {
                    viewModel.onSecondaryClick();
                }
                break;
            }
            default:
        }
    }
    
    @Override
    public void setPageData(@Nullable PeacockNotificationData pageData) {
        this.pageData = pageData;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(217);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PeacockNotificationData pageData = this.pageData;
        PeacockViewModel viewModel = this.viewModel;
        String titleText;
        // These stay null when page data, its cta or the cta link is missing, so the matching text
        // view is cleared rather than left showing old content.
        String message = titleText = null;
        CtaItem cta = null;
        BffImage logoImage = null;
        String ctaLinkText;
        // Mask 5 is bit 1 from setPageData plus bit 4 from invalidateAll; the button text is read
        // through two optional levels, cta then link, each checked for null.
        if ((dirtyFlags & 5L) != 0L) {
            if (pageData != null) {
                message = pageData.getMessage();
                cta = pageData.getCta();
                logoImage = pageData.getLogo();
                titleText = pageData.getHeadline();
            }
            CtaLink ctaLink = null;
            if (cta != null) {
                ctaLink = cta.getCtaLink();
            }
            ctaLinkText = null;
            if (ctaLink != null) {
                ctaLinkText = ctaLink.getText();
            }
        } else {
            ctaLinkText = null;
        }
        boolean primaryVisible = false;
        boolean secondaryVisible;
        // Mask 6 is bit 2 from setViewModel plus bit 4; with no view model the flag stays false,
        // so the secondary button is hidden and the primary and action buttons are shown.
        long viewModelDirty6 = dirtyFlags & 6L;
        if (viewModelDirty6 != 0L) {
            if (viewModel != null) {
                primaryVisible = viewModel.isSecondaryButtonVisible();
            }
            secondaryVisible = primaryVisible;
            // Example: isSecondaryButtonVisible true shows the secondary button and hides primary
            // and action; false gives the reverse, so within one pass the secondary button never
            // shows alongside the other two.
            primaryVisible = !primaryVisible;
        } else {
            secondaryVisible = false;
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView) this.primaryButton, ctaLinkText);
            TextViewBindingAdapter.setText((TextView) this.titleText, titleText);
            ImageBindingAdapters.bindBffImage(this.logoImage, logoImage, ImageDimension.SMALL);
            TextViewBindingAdapter.setText((TextView) this.subtitleText, message);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers; the
        // listener fields are final and never change afterwards.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.primaryButton.setOnClickListener(this.thirdClickListener);
            this.secondaryButton.setOnClickListener(this.secondClickListener);
            this.actionButton.setOnClickListener(this.firstClickListener);
        }
        if (viewModelDirty6 != 0x0L) {
            ViewBindingAdapterKt.setVisible((View) this.primaryButton, primaryVisible);
            ViewBindingAdapterKt.setVisible((View) this.secondaryButton, secondaryVisible);
            ViewBindingAdapterKt.setVisible((View) this.actionButton, primaryVisible);
        }
    }
    
    @Override
    public void setViewModel(@Nullable PeacockViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(357);
        super.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone falls inside both the page-data mask 5 and the view-model mask 6, so a
            // full invalidation refreshes every view.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean contrast = true;
        // Page data is matched by the literal id 217 and the view model by the BR constant.
        if (217 == variableId) {
            this.setPageData((PeacockNotificationData) variable);
        } else if (BR.viewModel == variableId) {
            this.setViewModel((PeacockViewModel) variable);
        } else {
            contrast = false;
        }
        return contrast;
    }
}
