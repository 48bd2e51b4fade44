/*
 * Binds a marketing module view model to a TV marketing section: badge, logo and sponsor alt
 * texts, a lock icon, a playlist caption and an included CTA button layout. Setting the view model
 * through setVariable or setViewModel marks a dirty bit and requests a rebind. The framework later
 * calls executeBindings, which copies and clears the dirty bits under the lock. It then derives
 * badge visibility and the playlist caption, writes them to the views and runs the included
 * binding. All dirty-bit access is synchronized on this object, so setters and the binding pass
 * see a consistent value.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MarketingModuleBindingImpl extends MarketingModuleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewIdMap;
    static {
        // Sixteen slots cover every tagged view, included binding and id-only view; slot 1 (the
        // LinearLayout) hosts the included CTA layout, whose binding is placed in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"adapter_section_marketing_module_cta_tv"},
            new int[] {9},
            new int[] {com.nbcu.tve.bravotv.androidtv.R.layout.adapter_section_marketing_module_cta_tv});
        // Views in slots 10 to 15 have no binding expressions and are found by resource id, so
        // they fill the slots after the tagged ones.
        sViewIdMap = new android.util.SparseIntArray();
        sViewIdMap.put(com.nbcu.tve.bravotv.androidtv.R.id.mainLayout, 10);
        sViewIdMap.put(com.nbcu.tve.bravotv.androidtv.R.id.playerVideoView, 11);
        sViewIdMap.put(com.nbcu.tve.bravotv.androidtv.R.id.mainImageView, 12);
        sViewIdMap.put(com.nbcu.tve.bravotv.androidtv.R.id.logoImageView, 13);
        sViewIdMap.put(com.nbcu.tve.bravotv.androidtv.R.id.sponsorLogoImageView, 14);
        sViewIdMap.put(com.nbcu.tve.bravotv.androidtv.R.id.playlistIconView, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView7;

    public MarketingModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewIdMap));
    }
    private MarketingModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because one child is tracked: the included binding in slot 9,
        // handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (app.databinding2.DialogButtonsBinding) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (com.cylara.app.feature.marketing.tv.ui.MarketingModuleSectionLayout) bindings[0]
            , (com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            );
        // Clearing the tags left by inflation marks these views as already mapped; the root
        // receives its own tag afterwards through setRootTag.
        this.captionView.setTag(null);
        // Makes the included binding a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.sectionBinding);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.marketingSection.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.actionsLayout.setTag(null);
        this.ctaText.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass after construction writes all views even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; the invalidate-all bit 0x4 is enough because every
                // view update below tests a mask that includes it.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, otherwise it would keep stale values after a full rebind.
        sectionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked first under the lock; the included binding is asked only when
            // none are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sectionBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 206 is the view model's property id; any other id leaves the binding untouched and
            // returns false, so the caller can tell the variable does not belong to this layout.
            if (206 == variableId) {
                setViewModel((marketing.MarketingModule) variable);
            }
        
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable marketing.MarketingModule ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask that executeBindings uses for every value derived
            // from the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData against the same lifecycle as this
        // one.
        sectionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local field 0 is the included CTA binding; any other local field id returns false.
            return onChangeCtaBinding((app.databinding2.DialogButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCtaBinding(app.databinding2.DialogButtonsBinding CtaBinding, int fieldId) {
        // Field id 0 means the whole child changed. It sets bit 0x1, which no mask in
        // executeBindings tests, so the only effect is a pass that runs the child's own bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under the lock, so changes arriving during the pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        marketing.MarketingModule viewModel = this.mViewModel;
        marketing.CtaButtonState viewModelPrimaryCta = null;
        java.lang.String titleViewViewModelBadge = null;
        boolean viewModelIsLocked = false;
        int viewModelDescriptionColor = 0;
        int viewModelBadgeColor = 0;
        java.lang.String ctaText1 = null;
        boolean actionsLayoutVisible = false;
        java.lang.String viewModelPrimaryCtaTitle = null;
        java.lang.String viewModelLogoAltText = null;
        java.lang.String viewModelSponsorLogoAltText = null;
        boolean ctaShouldShowPlaceholder = false;

        // 0x6 covers the view-model bit and the invalidate-all bit; a change seen only through the
        // child (0x1) skips all of this.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model every value keeps its default (null text, colour 0, not
                // locked, no CTA), so views are cleared rather than left stale.
                if (viewModel != null) {
                    // read ViewModel.getBadge()
                    titleViewViewModelBadge = viewModel.getBadge();
                    // read ViewModel.getSponsorLogoAltText()
                    viewModelSponsorLogoAltText = viewModel.getSponsorLogoAltText();
                    // read ViewModel.getDescriptionColor()
                    viewModelDescriptionColor = viewModel.getDescriptionColor();
                    // read ViewModel.getPrimaryCta().getText()
                    viewModelPrimaryCtaTitle = (viewModel.getPrimaryCta() != null) ? viewModel.getPrimaryCta().getText() : null;
                    // read ViewModel.getBadgeColor()
                    viewModelBadgeColor = viewModel.getBadgeColor();
                    // read ViewModel.isLocked()
                    viewModelIsLocked = viewModel.isLocked();
                    // read ViewModel.getPrimaryCta()
                    viewModelPrimaryCta = viewModel.getPrimaryCta();
                    // read ViewModel.getLogoAltText()
                    viewModelLogoAltText = viewModel.getLogoAltText();
                }

                // No CTA means a count of 0, which hides the actions row and formats the caption
                // with 0.
                int primaryCtaVideoCount = 0;
                if (viewModelPrimaryCta != null) {
                    primaryCtaVideoCount = viewModelPrimaryCta.getPlaylistCount();
                    ctaShouldShowPlaceholder = viewModelPrimaryCta.isLive();
                }
                // These bits go only into the local copy and record which branch of the live check
                // was taken; 0x10 gates the badge-length read below.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (ctaShouldShowPlaceholder) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // The caption is formatted with the count; for example, a CTA with 3 playlist
                // entries fills the playlist-title string with 3.
                ctaText1 = this.ctaText.getResources().getString(com.nbcu.tve.bravotv.androidtv.R.string.marketing_module_playlist_title, java.lang.Integer.valueOf(primaryCtaVideoCount));
                // For example, a count of 0 hides actionsLayout and a count of 2 shows it.
                actionsLayoutVisible = primaryCtaVideoCount > 0;
        }
        // the badge length is only read when the placeholder flag is set
        boolean badgeNotEmpty = ((dirtyFlags & 0x10L) != 0) ? ((titleViewViewModelBadge != null) ? titleViewViewModelBadge.length() : 0) > 0 : false;
        // The badge shows only when the CTA is live and the badge text is non-empty. A non-live
        // CTA hides it whatever the text, and a null badge counts as empty.
        boolean showBadge = ((dirtyFlags & 0x6L) != 0) ? ((ctaShouldShowPlaceholder) ? badgeNotEmpty : false) : false;

        if ((dirtyFlags & 0x6L) != 0) {
            // setBackgroundTintList exists only from API 21, so older devices keep the default
            // badge background.
            if (getBuildSdkInt() >= 21) {
                this.captionView.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelBadgeColor));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, titleViewViewModelBadge);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.captionView, showBadge);
            // The whole view model goes to the included binding, which derives its own button
            // content from it.
            this.sectionBinding.setDialogModel(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelLogoAltText);
            this.subtitleView.setTextColor(viewModelDescriptionColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelSponsorLogoAltText);
            // The lock icon in view 7 follows isLocked directly.
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.mboundView7, viewModelIsLocked);
            com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.actionsLayout, actionsLayoutVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctaText, ctaText1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, viewModelPrimaryCtaTitle);
        }
        // The child's pending bindings run on every pass, including passes that did none of the
        // 0x6 work.
        executeBindingsOn(sectionBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ctaBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): ctaShouldShowPlaceholder is false
        flag 4 (0x10L): ctaShouldShowPlaceholder is true
    flag mapping end*/
}
