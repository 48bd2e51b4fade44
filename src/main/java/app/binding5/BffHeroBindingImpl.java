/*
 * Binds a collapsing hero header: a background image from a HeroSection, and a brand logo with its
 * content description from the view model's page-metadata LiveData. A second LiveData, read
 * through getLoadComplete, drives animateIn on the background image. Setters and LiveData change
 * callbacks set bits in mDirtyFlags. executeBindings takes and clears those bits, re-registers
 * whichever LiveData the current view model exposes, and updates only the views whose mask
 * matches. The HeroSection itself is not observed, so its contents are re-read only when
 * setBffData is called again or a full rebind runs.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.animation.ImageBindingAdapters;
import app.binding4.AnimationBindings;
import app.images.ImageDimension;
import app.resources3.DrawableIds;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.HeroData;
import com.cylara.data.model.api.bff.HeroSection;
import com.cylara.data.model.api.bff.PageData;

public class BffHeroBindingImpl extends BffToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.resources3.ResourceIds.toolbar_layout, 3);
        // The toolbar layout and the image container are mapped by id into slots 3 and 4; no
        // binding here writes to them.
        sViewsWithIds.put(app.resources3.ResourceIds.hero_image_container, 4);
    }

    public BffHeroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: 0 is the AppBarLayout root, 1 and 2 are the two images, and 3 and 4 are the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BffHeroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable local fields: slot 0 for the loadComplete LiveData, 1 for the view model
        // and 2 for the page-metadata LiveData.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            );
        this.appBar.setTag(null);
        this.logoImage.setTag(null);
        this.backgroundImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x18, 0x17, 0x13, 0x16) contains 0x10, so this
                // bit alone rebinds everything.
                mDirtyFlags = 0x10L;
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
        if (app.resources3.BR.bffData == variableId) {
            setBffData((com.cylara.data.model.api.bff.HeroSection) variable);
        }
        else if (app.resources3.BR.bffViewModel == variableId) {
            setBffViewModel((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBffViewModel(@Nullable com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel BffViewModel) {
        // The view model sits at slot 1; its two LiveData objects are registered at slots 0 and 2
        // only while executeBindings runs.
        updateRegistration(1, BffViewModel);
        this.bffViewModel = BffViewModel;
        synchronized(this) {
            // 0x2 is in masks 0x13 and 0x16, so a new view model re-reads both LiveData values but
            // leaves the hero image as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources3.BR.bffViewModel);
        super.requestRebind();
    }
    @Override
    public void setBffData(@Nullable com.cylara.data.model.api.bff.HeroSection BffData) {
        // There is no updateRegistration here, so changes inside the HeroSection never reach
        // onFieldChange. Bit 0x8 is used only by mask 0x18 for the background image.
        this.bffData = BffData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(app.resources3.BR.bffData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 2 hold LiveData objects; a new value in either one arrives as a whole-object
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel) object, fieldId);
            case 2 :
                return onChangeBrandInfo((androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.PageData>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the getLoadComplete LiveData. Its bit 0x1 appears only in masks 0x13 and 0x17,
     * which re-run animateIn.
     */
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel ViewModel, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the getPageMetaData2 LiveData. Its bit 0x4 feeds mask 0x16, which rebinds the
     * logo image.
     */
    private boolean onChangeBrandInfo(androidx.lifecycle.MutableLiveData<com.cylara.data.model.api.bff.PageData> BrandInfo, int fieldId) {
        if (fieldId == app.resources3.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HeroSection bffData = this.bffData;
        BffViewModel bffViewModel = this.bffViewModel;
        java.lang.String bffViewModelPageMetaDataGetValueBrandDisplayTitle = null;
        // 0x18 means bffData changed or full rebind. A missing HeroSection or missing data leaves
        // the image null, and that null is still passed to bindBffImage.
        long heroImageFlags = dirtyFlags & 0x18L;
        BffImage bffDataGetDataImage;
        if (heroImageFlags != 0) {
            HeroData bffDataGetData;
            if (bffData != null) {
                bffDataGetData = bffData.getData();
            } else {
                bffDataGetData = null;
            }
            if (bffDataGetData != null) {
                bffDataGetDataImage = bffDataGetData.getImage();
            } else {
                bffDataGetDataImage = null;
            }
        } else {
            bffDataGetDataImage = null;
        }
        boolean notLoadComplete = false;
        java.lang.String bffViewModelPageMetaDataGetValueWhiteBrandLogo;
        boolean bffViewModelPageMetaDataGetValueShouldShowBrandLogoBool;
        // 0x17 skips all view-model reads when only bffData (0x8) changed.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                LiveData<java.lang.Boolean> bffViewModelLoadComplete;
                if (bffViewModel != null) {
                    bffViewModelLoadComplete = bffViewModel.getLoadComplete();
                } else {
                    bffViewModelLoadComplete = null;
                }
                // Registering on every pass moves the observer to the current view model's
                // LiveData; passing null drops the old registration.
                updateLiveDataRegistration(0, bffViewModelLoadComplete);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(loadComplete != null ? loadComplete.getValue() : null)
                notLoadComplete = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!ViewDataBinding.safeUnbox(bffViewModelLoadComplete != null
                        ? bffViewModelLoadComplete.getValue() : null)));
            } else {
                notLoadComplete = false;
            }
            if ((dirtyFlags & 0x16L) != 0) {
                LiveData<PageData> bffViewModelPageMetaData;
                if (bffViewModel != null) {
                    bffViewModelPageMetaData = bffViewModel.getPageMetaData2();
                } else {
                    bffViewModelPageMetaData = null;
                }
                updateLiveDataRegistration(2, bffViewModelPageMetaData);
                PageData bffViewModelPageMetaDataGetValue;
                if (bffViewModelPageMetaData != null) {
                    bffViewModelPageMetaDataGetValue = bffViewModelPageMetaData.getValue();
                } else {
                    bffViewModelPageMetaDataGetValue = null;
                }
                // With no metadata value, the logo is hidden, its URL is null and the content
                // description stays at its initial null.
                if (bffViewModelPageMetaDataGetValue != null) {
                    bffViewModelPageMetaDataGetValueShouldShowBrandLogoBool = bffViewModelPageMetaDataGetValue.shouldShowBrandLogo();
                    bffViewModelPageMetaDataGetValueBrandDisplayTitle = bffViewModelPageMetaDataGetValue.getBrandDisplayTitle();
                    bffViewModelPageMetaDataGetValueWhiteBrandLogo = bffViewModelPageMetaDataGetValue.getWhiteBrandLogo();
                } else {
                    bffViewModelPageMetaDataGetValueWhiteBrandLogo = null;
                    bffViewModelPageMetaDataGetValueShouldShowBrandLogoBool = false;
                }
            } else {
                bffViewModelPageMetaDataGetValueWhiteBrandLogo = null;
                bffViewModelPageMetaDataGetValueShouldShowBrandLogoBool = false;
            }
        } else {
            bffViewModelPageMetaDataGetValueWhiteBrandLogo = null;
            bffViewModelPageMetaDataGetValueShouldShowBrandLogoBool = false;
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            // setContentDescription is available from API 4.
            if(getBuildSdkInt() >= 4) {
                this.logoImage.setContentDescription(bffViewModelPageMetaDataGetValueBrandDisplayTitle);
            }
            ViewBindingAdapterKt.setVisible(this.logoImage, bffViewModelPageMetaDataGetValueShouldShowBrandLogoBool);
            // The fallback drawable is fetched from resources on each pass that matches mask 0x16
            // and is passed along with the possibly null logo URL.
            ImageBindingAdapters.bindImageWithFallback(this.logoImage, bffViewModelPageMetaDataGetValueWhiteBrandLogo,
                    AppCompatResources.getDrawable(this.logoImage.getContext(), DrawableIds.nbc_logo), ImageDimension.VERY_SMALL);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            AnimationBindings.animateIn(this.backgroundImage, notLoadComplete);
        }
        if (heroImageFlags != 0) {
            // Runs only for 0x8 or 0x10, so LiveData updates never reload the hero image.
            ImageBindingAdapters.bindBffImage(this.backgroundImage, bffDataGetDataImage, ImageDimension.MEDIUM);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
