/*
 * Binds a marketing module model and a viewport-state object to an inflated mobile layout of
 * nineteen binding slots, one of which holds a nested CTA binding. Setters and observable-change
 * callbacks only raise bits in mDirtyFlags under a lock and ask for a rebind. executeBindings
 * later takes a snapshot of those bits, clears them and pushes only the dirty groups of values
 * into the views. Module values drive images, texts, colours and visibilities, while the viewport
 * state's two ObservableBoolean flags drive the toggle button's checked state and visibility.
 */
package com.cylara.app.feature.marketing.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.BR;

/**
 * Holds the dirty-flag bookkeeping for the two variables; the view fields it writes, such as
 * toggleButton and badgeView, and the module and viewModel fields come from the base class through
 * the super call.
 */
public class MarketingModuleMobileBindingImpl extends MarketingModuleMobileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewIdIndices;
    static {
        // Nineteen slots are reserved, matching the count passed to mapBindings; setIncludes
        // records that the view at index 3 hosts one included layout whose binding lands in slot
        // 11.
        sIncludedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludedLayouts.setIncludes(3, new String[] {"adapter_section_marketing_module_cta_mobile"}, new int[] {11}, new int[] {com.cylara.app.feature.marketing.mobile.MarketingLayoutIds.adapter_section_marketing_module_cta_mobile});
        // These views have ids but no bound expressions, so mapBindings finds them by id and
        // places them in slots 12 to 18, which the private constructor then casts and passes to
        // the base class.
        sViewIdIndices = new android.util.SparseIntArray();
        sViewIdIndices.put(com.cylara.app.feature.marketing.mobile.MarketingViewIds.mainLayout, 12);
        sViewIdIndices.put(com.cylara.app.feature.marketing.mobile.MarketingViewIds.playerVideoView, 13);
        sViewIdIndices.put(com.cylara.app.feature.marketing.mobile.MarketingViewIds.mainImageView, 14);
        sViewIdIndices.put(com.cylara.app.feature.marketing.mobile.MarketingViewIds.logoImageView, 15);
        sViewIdIndices.put(com.cylara.app.feature.marketing.mobile.MarketingViewIds.sponsorLogoImageLayout, 16);
        sViewIdIndices.put(com.cylara.app.feature.marketing.mobile.MarketingViewIds.sponsorLogoImageView, 17);
        sViewIdIndices.put(com.cylara.app.feature.marketing.mobile.MarketingViewIds.playlistIconView, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mCtaContainer;

    public MarketingModuleMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 19-element array, indexed by the same
        // positions the private constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludedLayouts, sViewIdIndices));
    }
    private MarketingModuleMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the base class how many observed fields this binding registers, matching
        // local field ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ToggleButton) bindings[2]
            , (com.cylara.ui.gardatix.widget.GardatixView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.cylara.app.feature.marketing.mobile.databinding.MarketingModuleBinding) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[12]
            , (com.cylara.app.feature.marketing.mobile.MobileMarketingModuleLayout) bindings[0]
            , (com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            );
        // The tags were only needed for mapBindings to find these views, so each is cleared once
        // the slot array is built.
        this.toggleButton.setTag(null);
        this.gardatixView.setTag(null);
        this.badgeView.setTag(null);
        // Registers the included CTA binding as a child of this one.
        setContainedBinding(this.ctaBinding);
        this.descriptionView.setTag(null);
        this.lockIconView.setTag(null);
        this.logoAltTextView.setTag(null);
        this.logoLayout.setTag(null);
        // The CTA container is kept only in this subclass rather than passed to the base class,
        // and its tag is cleared like the others.
        this.mCtaContainer = (android.widget.LinearLayout) bindings[3];
        this.mCtaContainer.setTag(null);
        this.playlistIconView.setTag(null);
        this.playlistTitleView.setTag(null);
        this.sponsorLogoAltTextView.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then marks everything
        // dirty so the first executeBindings pass fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x20 appears in every mask tested
                // in executeBindings (0x28, 0x31, 0x32, 0x33), so this one bit rebinds every
                // module and viewport value; it also replaces the initial all-ones value of
                // mDirtyFlags during construction.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
        ctaBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock first, then the included binding, so a pending
            // change in either one reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ctaBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids return false so the caller can tell the variable does not belong to
        // this layout; a value of the wrong type for a known id fails the cast.
        boolean variableSet = true;
        if (BR.module == variableId) {
            setModule((com.cylara.app.feature.marketing.common.model.MarketingModule) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.cylara.app.feature.marketing.mobile.model.MarketingViewportState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModule(@Nullable com.cylara.app.feature.marketing.common.model.MarketingModule Module) {
        // The field is stored before the flag is raised, so the next executeBindings reads the new
        // value, and flag 0x8 rebinds every module-derived view.
        this.module = Module;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.module);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.cylara.app.feature.marketing.mobile.model.MarketingViewportState ViewModel) {
        // Flag 0x10 is in both the 0x31 and 0x32 masks, so both ObservableBoolean getters are read
        // again and the change listeners move to the new state's flags.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so any lifecycle-aware observers inside it
        // follow this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        ctaBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the indices given to updateRegistration: 0 for the full-visible
        // flag, 1 for the center-visible flag and 2 for an object of the included binding's type;
        // returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onVisibilityFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onCheckedFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onModuleDataChanged((com.cylara.app.feature.marketing.mobile.databinding.MarketingModuleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onVisibilityFlagChanged(androidx.databinding.ObservableBoolean ViewModelFullVisible, int fieldId) {
        // Only a whole-value change of the flag dirties the view; any other property change is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedFlagChanged(androidx.databinding.ObservableBoolean ViewModelCenterVisible, int fieldId) {
        // The property checked is BR._all, the same as for the other flag, and it sets flag 1
        // (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onModuleDataChanged(com.cylara.app.feature.marketing.mobile.databinding.MarketingModuleBinding ModuleData, int fieldId) {
        // Only a change to the visible property counts, and it sets flag 0x4.
        if (fieldId == BR.visible) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a setter that fires during
            // this pass raises a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String moduleBadge = null;
        int moduleDescriptionColor = 0;
        boolean viewModelCenterVisible = false;
        java.lang.String moduleBackgroundImageUrl = null;
        java.lang.String moduleSponsorLogoAltText = null;
        int moduleBadgeColor = 0;
        java.lang.String moduleLogoAltText = null;
        boolean moduleBadgeVisible = false;
        boolean viewModelFullVisible = false;
        boolean moduleIsLocked = false;
        com.cylara.app.feature.marketing.common.model.MarketingModule module = this.module;
        java.lang.String moduleDescription = null;
        com.cylara.app.feature.marketing.common.model.CtaButton moduleCta = null;
        int ctaCount = 0;
        boolean moduleCtaIsLive = false;
        java.lang.String modulePlaylistTitle = null;
        boolean showPlaylist = false;
        boolean showBadge = false;
        androidx.databinding.ObservableBoolean viewModelFullVisibleFlag = null;
        androidx.databinding.ObservableBoolean viewModelCenterVisibleFlag = null;
        com.cylara.app.feature.marketing.mobile.model.MarketingViewportState viewModel = this.viewModel;

        // Module-derived values are read when the module changed (0x8) or everything was
        // invalidated (0x20); with a null module they keep their defaults of null, 0 and false.
        if ((dirtyFlags & 0x28L) != 0) {



                if (module != null) {
                    // read module.badge
                    moduleBadge = module.getBadge();
                    // read module.logoAltText
                    moduleLogoAltText = module.getLogoAltText();
                    // read module.descriptionColor
                    moduleDescriptionColor = module.getDescriptionColor();
                    // read module.backgroundImageUrl
                    moduleBackgroundImageUrl = module.getBackgroundImageUrl();
                    // read module.sponsorLogoAltText
                    moduleSponsorLogoAltText = module.getSponsorLogoAltText();
                    // read module.badgeColor
                    moduleBadgeColor = module.getBadgeColor();
                    // read module.isLocked
                    moduleIsLocked = module.isLocked();
                    // read module.cta
                    moduleCta = module.getCta();
                    // read module.description
                    moduleDescription = module.getDescription();
                }


                if (moduleCta != null) {
                    // read module.cta.playlistCount
                    ctaCount = moduleCta.getPlaylistCount();
                    // read module.cta.isLive
                    moduleCtaIsLive = moduleCta.isLive();
                }
                // Picks one of two derived bits that exist only in this local copy: 0x80 when the
                // CTA is live, so the badge length is measured below, otherwise 0x40, which leaves
                // moduleBadgeVisible false.
                if((dirtyFlags & 0x28L) != 0) {
                    if(moduleCtaIsLive) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read @string/marketing_module_playlist_title, module.cta.playlistCount
                modulePlaylistTitle = this.playlistTitleView.getResources().getString(com.cylara.app.feature.marketing.mobile.MarketingStringIds.marketing_module_playlist_title, ctaCount);
                // read module.cta.playlistCount > 0
                showPlaylist = (ctaCount) > (0);
        }
        if ((dirtyFlags & 0x33L) != 0) {


                    // Each flag is read again when it fired itself, when the view-model changed,
                    // or on full invalidation.
                    if ((dirtyFlags & 0x31L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.fullVisible
                                viewModelFullVisibleFlag = viewModel.getFullVisible();
                            }
                            // updateRegistration runs even when the flag is null, so slot 0's
                            // listener leaves an old ObservableBoolean when the view-model or its
                            // flag is replaced; later set calls on the registered flag reach
                            // onVisibilityFlagChanged.
                            updateRegistration(0, viewModelFullVisibleFlag);

                            if (viewModelFullVisibleFlag != null) {
                                viewModelFullVisible = viewModelFullVisibleFlag.get();
                            }
                    }
                    if ((dirtyFlags & 0x32L) != 0) {

                            if (viewModel != null) {
                                // read viewModel.centerVisible
                                viewModelCenterVisibleFlag = viewModel.getCenterVisible();
                            }
                            updateRegistration(1, viewModelCenterVisibleFlag);

                            if (viewModelCenterVisibleFlag != null) {
                                viewModelCenterVisible = viewModelCenterVisibleFlag.get();
                            }
                    }
        }
        // A badge of "NEW" gives length 3 and makes the badge visible, while null or empty text
        // gives 0 and hides it.
        if ((dirtyFlags & 0x80L) != 0) {
                // read module.badge != null ? module.badge.length : 0
                int moduleBadgeLength = moduleBadge != null ? moduleBadge.length() : 0;
                // read module.badge != null ? module.badge.length : 0 > 0
                moduleBadgeVisible = (moduleBadgeLength) > (0);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // read module.cta.isLive ? module.badge.length > 0 : false
            showBadge = moduleCtaIsLive ? moduleBadgeVisible : false;
        }

        // Checked state follows the center-visible flag and visibility follows the full-visible
        // flag, and each is rebound only under its own mask.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleButton, viewModelCenterVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.toggleButton.setVisibility(com.cylara.lib.databinding.BindingConversions.booleanToVisibility(viewModelFullVisible));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.gardatixView.setImageUrl(moduleBackgroundImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, moduleBadge);
            this.badgeView.setVisibility(com.cylara.lib.databinding.BindingConversions.booleanToVisibility(showBadge));
            // The whole module is handed to the included binding, which binds its own views in the
            // executeBindingsOn call at the end.
            this.ctaBinding.setModel(module);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, moduleDescription);
            this.descriptionView.setTextColor(moduleDescriptionColor);
            this.lockIconView.setVisibility(com.cylara.lib.databinding.BindingConversions.booleanToVisibility(moduleIsLocked));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logoAltTextView, moduleLogoAltText);
            this.playlistIconView.setVisibility(com.cylara.lib.databinding.BindingConversions.booleanToVisibility(showPlaylist));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playlistTitleView, modulePlaylistTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sponsorLogoAltTextView, moduleSponsorLogoAltText);

            // setBackgroundTintList exists only from API 21, so on older builds the badge colour
            // is not applied.
            if (getBuildSdkInt() >= 21) {
                this.badgeView.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(moduleBadgeColor));
            }
        }
        // The included binding runs after this binding's views on every pass, even when none of
        // this binding's own flags were set.
        executeBindingsOn(ctaBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fullVisible
        flag 1 (0x2L): viewModel.centerVisible
        flag 2 (0x4L): ctaBinding
        flag 3 (0x8L): module
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): module.cta.isLive is false
        flag 7 (0x80L): module.cta.isLive is true
    flag mapping end*/
}
