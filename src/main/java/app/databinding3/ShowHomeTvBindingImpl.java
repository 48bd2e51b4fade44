/*
 * Binds the TV show-home screen's views to five view models and routes three button clicks back to
 * the home view model. Setters and LiveData observers record changes as bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, re-reads only the LiveData
 * each bit covers, moves observers to the current LiveData and pushes values into views and the
 * three nested bindings. Flag 22 is part of every mask, so invalidateAll, which the constructor
 * calls, forces a full first pass. Flag changes go through synchronized(this), while view updates
 * happen in executeBindings.
 */
package app.databinding3;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.animation.ImageBindingAdapters;
import app.clicks.ClickListener;
import app.grid.ImageBindingAdaptersKt;
import app.torvalor.TorvaLorViewModel;
import app.torvalor.SmartTileCtaViewModel;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources12.LayoutIds;
import app.resources12.ResourceIds;
import app.tvui.SectionTab;
import com.cylara.app.feature.marketing.tv.ui.MarketingModuleLayout;
import com.cylara.app.feature.premium.tv.ui.TVTalriTorBackgroundLayout;
import com.cylara.commonui.components.ui.main.helper.GradientBackground;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import listbinding.SectionListBindAdapter;
import listbinding.SubMenuBinder;
import showhome.viewmodel.ShowHomeSectionViewModel;
import showhome.viewmodel.ShowHomeViewModel;
import app.retry.ErrorState;

import java.util.List;

/**
 * Implements ClickListener.ClickHandler so the three ClickListener instances call back into
 * handleClick with their numeric ids. View fields such as aboutButton, shelfList and mainmenu are
 * inherited from ShowHomeTvBindingBase.
 */
public class ShowHomeTvBindingImpl extends ShowHomeTvBindingBase implements ClickListener.ClickHandler {

    /**
     * Describes included layouts for mapBindings: the root at index 0 includes the error layout at
     * binding index 17, and the view at index 6 includes the CTA hero and smart tile CTA layouts
     * at indices 15 and 16. The size of 23 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry resource ids but no binding expressions, placed at indices 18 to 22 so that
     * mapBindings can still hand them to the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"error_data_tv_view"},
            new int[] {17},
            new int[] {LayoutIds.error_data_tv_view});
        sIncludes.setIncludes(6, 
            new String[] {"tv_show_home_cta_hero", "show_home_tv_smart_tile_cta"},
            new int[] {15, 16},
            new int[] {LayoutIds.tv_show_home_cta_hero,
                LayoutIds.show_home_tv_smart_tile_cta});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.background_container, 18);
        sViewsWithIds.put(ResourceIds.talriTorLayout, 19);
        sViewsWithIds.put(ResourceIds.showHomeContainer, 20);
        sViewsWithIds.put(ResourceIds.toolbar, 21);
        sViewsWithIds.put(ResourceIds.drawer_logo, 22);
    }
    // views
    @Nullable
    private final ItemBinding errorView;
    /**
     * Frame at index 1 whose background takes gradient transitions from the background view model.
     */
    @NonNull
    private final FrameLayout mboundView1;
    /**
     * View at index 8, shown only when the hero model's getShowLoading value is false or null,
     * because it gets the negation of the unboxed value.
     */
    @NonNull
    private final View mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * mCallback4, mCallback5 and mCallback6 carry ids 3, 2 and 1 and are attached to the shows,
     * about and favorite buttons. handleClick maps those ids to onShowsClick, onAboutClick and
     * onFavoriteClick.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    /**
     * mapBindings walks the inflated view tree and fills a 23-entry array, indexed as sIncludes
     * and sViewsWithIds describe. The private constructor then casts each entry to its view or
     * nested binding type.
     */
    public ShowHomeTvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ShowHomeTvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observed slots, matching cases 0 to 16 in onFieldChange. Each cast
        // must agree with the layout; a view of another type at an index throws ClassCastException
        // here.
        super(bindingComponent, root, 17
            , (AppCompatButton) bindings[13]
            , (FrameLayout) bindings[18]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[11]
            , (BrowseFrameLayout) bindings[0]
            , (ImageView) bindings[22]
            , (AppCompatButton) bindings[12]
            , (TvShowHomeCtaHeroBinding) bindings[15]
            , (ThreeDotLoadingView) bindings[9]
            , (MarketingModuleLayout) bindings[3]
            , (TVTalriTorBackgroundLayout) bindings[19]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[20]
            , (ShelfRecyclerView) bindings[10]
            , (TextView) bindings[4]
            , (AppCompatButton) bindings[14]
            , (ShowHomeTvBinding) bindings[16]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[6]
            );
        // Clearing the tags removes the markers the layout used to identify bound views. shelfList
        // is the exception and keeps its own fixed tag.
        this.aboutButton.setTag(null);
        this.logoImage.setTag(null);
        this.contentContainer.setTag(null);
        this.mainBrowseFragmet.setTag(null);
        this.favoriteButton.setTag(null);
        // setContainedBinding attaches each nested binding to this one. errorView is read from
        // index 17 and assigned before it is attached, because the final field must be set first.
        setContainedBinding(this.mainmenu);
        this.loadingView.setTag(null);
        this.marketingModule.setTag(null);
        this.errorView = (ItemBinding) bindings[17];
        setContainedBinding(this.errorView);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.brandImage.setTag(null);
        this.titleImage.setTag(null);
        this.shelfList.setTag("ShowHomeGridView");
        this.titleText.setTag(null);
        this.showsButton.setTag(null);
        setContainedBinding(this.smartPlusCta);
        this.smartPlusCtaContainer.setTag(null);
        // setRootTag associates the root view with this binding so the binding can later be found
        // from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickListener(this, 3);
        mCallback5 = new ClickListener(this, 2);
        mCallback6 = new ClickListener(this, 1);
        // The listeners must exist before this call: invalidateAll schedules the first pass, and
        // that pass's flag-22 branch attaches the listeners to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses no work. Every mask in executeBindings
                // includes flag 22 (0x400000), so the next pass reruns every block anyway.
                mDirtyFlags = 0x400000L;
        }
        // The nested bindings are invalidated too, so the following pass, which ends with
        // executeBindingsOn for each child, refreshes them fully.
        mainmenu.invalidateAll();
        smartPlusCta.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then each nested binding in turn,
        // and returns at the first one with work pending. It returns false only when all of them
        // are clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainmenu.hasPendingBindings()) {
            return true;
        }
        if (smartPlusCta.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on BR ids. An unknown id changes nothing and returns false; a value of the
        // wrong type for a known id throws ClassCastException. The hero and background models are
        // two different ShowHomeViewModel classes.
        boolean variableSet = true;
        if (BR.shelfViewModel == variableId) {
            setShelfViewModel((ShowHomeSectionViewModel) variable);
        }
        else if (BR.ctaViewModel == variableId) {
            setCtaViewModel((SmartTileCtaViewModel) variable);
        }
        else if (BR.homeViewModel == variableId) {
            setHomeViewModel((TorvaLorViewModel) variable);
        }
        else if (BR.heroViewModel == variableId) {
            setHeroViewModel((ShowHomeViewModel) variable);
        }
        else if (BR.backgroundViewModel == variableId) {
            setBackgroundViewModel((app.torvalor.ShowHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShelfViewModel(@Nullable ShowHomeSectionViewModel ShelfViewModel) {
        // Each setter stores its model before setting its flag (17 to 21), so the pass that the
        // flag triggers reads the new reference. For example, setShelfViewModel sets 0x20000,
        // which the shelf block's mask 0x420002 picks up.
        this.mShelfViewModel = ShelfViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.shelfViewModel);
        super.requestRebind();
    }
    @Override
    public void setCtaViewModel(@Nullable SmartTileCtaViewModel CtaViewModel) {
        // Flag 0x40000 reruns the CTA visibility block (mask 0x440004) and forwards the model to
        // the nested smart tile binding (mask 0x440000).
        this.mCtaViewModel = CtaViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.ctaViewModel);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(@Nullable TorvaLorViewModel HomeViewModel) {
        // Flag 0x80000 reaches the logo, favorite, title and menu blocks. It is also in the hero
        // section's outer mask, because the favorite focus binding combines home and hero data.
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.homeViewModel);
        super.requestRebind();
    }
    @Override
    public void setHeroViewModel(@Nullable ShowHomeViewModel HeroViewModel) {
        // Flag 0x100000 is in every hero mask, so replacing the hero model refetches all of its
        // LiveData and moves each observer to the new instances.
        this.mHeroViewModel = HeroViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.heroViewModel);
        super.requestRebind();
    }
    @Override
    public void setBackgroundViewModel(@Nullable app.torvalor.ShowHomeViewModel BackgroundViewModel) {
        // Flag 0x200000 reruns the gradient, error state and title blocks for the new background
        // model.
        this.mBackgroundViewModel = BackgroundViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(BR.backgroundViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the nested bindings' LiveData observers follow the same
        // lifecycle as this binding's own observers.
        super.setLifecycleOwner(lifecycleOwner);
        mainmenu.setLifecycleOwner(lifecycleOwner);
        smartPlusCta.setLifecycleOwner(lifecycleOwner);
        errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to its handler. The slot number is the first argument given to
        // updateLiveDataRegistration or updateRegistration in executeBindings. Returning true
        // tells ViewDataBinding that a rebind is needed; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 6 both watch heroViewModel.getShowLoading(); slot 0 drives the
                // separator and slot 6 the loading and content visibility, so each has its own
                // bit.
                return onChangeHeroViewModelIsLoaded((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeShelfViewModelValsaLioItems((MutableLiveData<List<BffSection>>) object, fieldId);
            case 2 :
                return onChangeCtaViewModelSecondaryCtaVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeHeroViewModelSecondaryContent((MutableLiveData<SectionTab>) object, fieldId);
            case 4 :
                return onChangeHomeViewModelLogoUrl((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeHeroViewModelBrandImageUrl((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeHeroViewModelIsLoaded2((MutableLiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeSmartPlusCta((ShowHomeTvBinding) object, fieldId);
            case 8 :
                return onChangeBackgroundViewModelGradientBackground((LiveData<GradientBackground>) object, fieldId);
            case 9 :
                return onChangeHomeViewModelIsFavoriteLive((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeBackgroundViewModelErrorState((MutableLiveData<ErrorState>) object, fieldId);
            case 11 :
                return onChangeMainmenu((TvShowHomeCtaHeroBinding) object, fieldId);
            case 12 :
                return onChangeHomeViewModelTitleLive((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeHeroViewModelPrimaryContent((MutableLiveData<SectionTab>) object, fieldId);
            case 14 :
                return onChangeBackgroundViewModelTitleState((MutableLiveData<String>) object, fieldId);
            case 15 :
                return onChangeBackgroundViewModelErrorStateValue((ErrorState) object, fieldId);
            case 16 :
                return onChangeHeroViewModelAccessEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler reacts only to BR.all, the whole-object change id, and sets the bit whose
     * number equals its slot, so slot 0 sets 0x1 and slot 16 sets 0x10000. Any other field id
     * returns false and schedules nothing.
     */
    private boolean onChangeHeroViewModelIsLoaded(MutableLiveData<Boolean> HeroViewModelIsLoaded, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShelfViewModelValsaLioItems(MutableLiveData<List<BffSection>> ShelfViewModelValsaLioItems, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCtaViewModelSecondaryCtaVisible(MutableLiveData<Boolean> CtaViewModelSecondaryCtaVisible, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroViewModelSecondaryContent(MutableLiveData<SectionTab> HeroViewModelSecondaryContent, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelLogoUrl(MutableLiveData<String> HomeViewModelLogoUrl, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroViewModelBrandImageUrl(MutableLiveData<String> HeroViewModelBrandImageUrl, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroViewModelIsLoaded2(MutableLiveData<Boolean> HeroViewModelIsLoaded2, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 7 and 11, set for the nested bindings, appear in no mask of executeBindings. A pass
     * they trigger therefore updates none of this binding's own views and only runs the
     * executeBindingsOn calls at its end.
     */
    private boolean onChangeSmartPlusCta(ShowHomeTvBinding SmartPlusCta, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackgroundViewModelGradientBackground(LiveData<GradientBackground> BackgroundViewModelGradientBackground, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelIsFavoriteLive(MutableLiveData<Boolean> HomeViewModelIsFavoriteLive, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackgroundViewModelErrorState(MutableLiveData<ErrorState> BackgroundViewModelErrorState, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainmenu(TvShowHomeCtaHeroBinding Mainmenu, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHomeViewModelTitleLive(MutableLiveData<String> HomeViewModelTitleLive, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroViewModelPrimaryContent(MutableLiveData<SectionTab> HeroViewModelPrimaryContent, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackgroundViewModelTitleState(MutableLiveData<String> BackgroundViewModelTitleState, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 observes the ErrorState object itself, registered through updateRegistration. A
     * change inside the current error state therefore refreshes errorView as well, not only a new
     * value emitted by the LiveData.
     */
    private boolean onChangeBackgroundViewModelErrorStateValue(ErrorState BackgroundViewModelErrorStateValue, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeroViewModelAccessEnabled(MutableLiveData<Boolean> HeroViewModelAccessEnabled, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A change arriving during the pass sets
        // fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model fields are read once into locals, so a single pass works with one consistent
        // set of models even if a setter runs meanwhile.
        ShowHomeSectionViewModel shelfViewModel = mShelfViewModel;
        SmartTileCtaViewModel ctaViewModel = mCtaViewModel;
        TorvaLorViewModel homeViewModel = mHomeViewModel;
        ShowHomeViewModel heroViewModel = mHeroViewModel;
        app.torvalor.ShowHomeViewModel backgroundViewModel = mBackgroundViewModel;

        List<BffSection> shelfViewModelValsaLioItemsGetValue = null;
        // Mask 0x420002 means a full rebind, a replaced shelfViewModel, or a change in its items
        // LiveData. updateLiveDataRegistration moves slot 1 to the current LiveData, or drops it
        // when the model or LiveData is null, which leaves the list null.
        if ((dirtyFlags & 0x420002L) != 0) {
            LiveData<List<BffSection>> shelfViewModelValsaLioItems = null;
            if (shelfViewModel != null) {
                shelfViewModelValsaLioItems = shelfViewModel.getValsaLioItems();
            }
            updateLiveDataRegistration(1, shelfViewModelValsaLioItems);
            if (shelfViewModelValsaLioItems != null) {
                shelfViewModelValsaLioItemsGetValue = shelfViewModelValsaLioItems.getValue();
            }
        }

        int favoriteFocusLeftId;
        // Example: if the CTA model's getSecondaryCtaVisible value is true, focus to the left goes
        // to secondary_cta_button. A false value, a null value or no model unboxes to false and
        // gives cta_button.
        if ((dirtyFlags & 0x440004L) != 0) {
            LiveData<Boolean> ctaViewModelSecondaryCtaVisible = null;
            if (ctaViewModel != null) {
                ctaViewModelSecondaryCtaVisible = ctaViewModel.getSecondaryCtaVisible();
            }
            updateLiveDataRegistration(2, ctaViewModelSecondaryCtaVisible);
            boolean secondaryCtaVisible = ViewDataBinding.safeUnbox(
                    ctaViewModelSecondaryCtaVisible != null ? ctaViewModelSecondaryCtaVisible.getValue() : null);
            if ((dirtyFlags & 0x440004L) != 0) {
                dirtyFlags |= secondaryCtaVisible ? 0x1000000L : 0x800000L;
            }
            // focus moves left to whichever CTA button is currently shown
            favoriteFocusLeftId = secondaryCtaVisible ? ResourceIds.secondary_cta_button : ResourceIds.cta_button;
        } else {
            // The zero is never applied: setNextFocusLeftId runs under the same mask 0x440004, so
            // it only runs when the branch above has computed a real id.
            favoriteFocusLeftId = 0;
        }

        String homeViewModelLogoUrl = null;
        MutableLiveData<Boolean> homeViewModelIsFavoriteLive = null;
        String homeViewModelTitleLiveGetValue = null;
        // The outer mask 0x583218 includes the hero flags because the favorite binding below needs
        // isFavoriteLive whenever hero content changes, not only when the home model does.
        if ((dirtyFlags & 0x583218L) != 0) {
            if ((dirtyFlags & 0x480010L) != 0) {
                LiveData<String> homeViewModelLogoUrlLive = null;
                if (homeViewModel != null) {
                    homeViewModelLogoUrlLive = homeViewModel.getLogoUrl();
                }
                updateLiveDataRegistration(4, homeViewModelLogoUrlLive);
                if (homeViewModelLogoUrlLive != null) {
                    homeViewModelLogoUrl = homeViewModelLogoUrlLive.getValue();
                }
            }
            if ((dirtyFlags & 0x582208L) != 0) {
                if (homeViewModel != null) {
                    homeViewModelIsFavoriteLive = homeViewModel.isFavoriteLive();
                }
                // The favorite binding receives this LiveData object itself, so it is fetched and
                // registered in slot 9 under the favorite-binding mask 0x582208.
                updateLiveDataRegistration(9, homeViewModelIsFavoriteLive);
                if ((dirtyFlags & 0x480200L) != 0 && homeViewModelIsFavoriteLive != null) {
                    Boolean homeViewModelIsFavoriteLiveGetValue = homeViewModelIsFavoriteLive.getValue();
                }
            }
            if ((dirtyFlags & 0x481000L) != 0) {
                LiveData<String> homeViewModelTitleLive = null;
                if (homeViewModel != null) {
                    homeViewModelTitleLive = homeViewModel.getTitleLive();
                }
                updateLiveDataRegistration(12, homeViewModelTitleLive);
                if (homeViewModelTitleLive != null) {
                    homeViewModelTitleLiveGetValue = homeViewModelTitleLive.getValue();
                }
            }
        }

        boolean separatorVisible = false;
        MutableLiveData<SectionTab> heroViewModelSecondaryContent = null;
        MutableLiveData<SectionTab> heroViewModelPrimaryContent = null;
        String heroViewModelGardatixKey = null;
        String heroViewModelImagePolicy = null;
        String heroViewModelBrandImageUrl = null;
        boolean brandImageVisible = false;
        boolean heroViewModelIsLoaded = false;
        boolean loadingVisible = false;
        boolean heroViewModelAccessEnabled = false;
        // In the hero section each inner branch fetches one LiveData, registers it in its slot and
        // reads its value. With a null model the values fall back to false, so only the separator
        // and the loading view, which negate the value, end up visible.
        if ((dirtyFlags & 0x592269L) != 0) {
            if ((dirtyFlags & 0x500001L) != 0) {
                LiveData<Boolean> heroViewModelIsLoadedLive = null;
                if (heroViewModel != null) {
                    heroViewModelIsLoadedLive = heroViewModel.getShowLoading();
                }
                updateLiveDataRegistration(0, heroViewModelIsLoadedLive);
                boolean isLoaded = ViewDataBinding.safeUnbox(
                        heroViewModelIsLoadedLive != null ? heroViewModelIsLoadedLive.getValue() : null);
                separatorVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!isLoaded));
            }
            // Both content LiveData are fetched under mask 0x582208, which contains every bit of
            // the submenu mask 0x502008. The submenu and favorite bindings below therefore always
            // receive the pair fetched in this pass.
            if ((dirtyFlags & 0x582208L) != 0) {
                if (heroViewModel != null) {
                    heroViewModelSecondaryContent = heroViewModel.getSecondaryContent();
                    heroViewModelPrimaryContent = heroViewModel.getPrimaryContent();
                }
                updateLiveDataRegistration(3, heroViewModelSecondaryContent);
                updateLiveDataRegistration(13, heroViewModelPrimaryContent);
                if ((dirtyFlags & 0x500008L) != 0 && heroViewModelSecondaryContent != null) {
                    SectionTab heroViewModelSecondaryContentGetValue = heroViewModelSecondaryContent.getValue();
                }
                if ((dirtyFlags & 0x502000L) != 0 && heroViewModelPrimaryContent != null) {
                    SectionTab heroViewModelPrimaryContentGetValue = heroViewModelPrimaryContent.getValue();
                }
            }
            // Gardatix key and image policy are plain getters, not LiveData, so they refresh only
            // when heroViewModel is replaced or on a full rebind.
            if ((dirtyFlags & 0x500000L) != 0 && heroViewModel != null) {
                heroViewModelGardatixKey = heroViewModel.getGardatixKey2();
                heroViewModelImagePolicy = heroViewModel.getImagePolicy2();
            }
            if ((dirtyFlags & 0x500020L) != 0) {
                LiveData<String> heroViewModelBrandImageUrlLive = null;
                if (heroViewModel != null) {
                    heroViewModelBrandImageUrlLive = heroViewModel.getAuthUrl();
                }
                updateLiveDataRegistration(5, heroViewModelBrandImageUrlLive);
                if (heroViewModelBrandImageUrlLive != null) {
                    heroViewModelBrandImageUrl = heroViewModelBrandImageUrlLive.getValue();
                }
                // Example: a null or empty URL gives length 0 and hides brandImage, while
                // "logo.png" gives 8 and shows it.
                brandImageVisible = (heroViewModelBrandImageUrl != null ? heroViewModelBrandImageUrl.length() : 0) > 0;
            }
            if ((dirtyFlags & 0x500040L) != 0) {
                LiveData<Boolean> heroViewModelIsLoadedLive2 = null;
                if (heroViewModel != null) {
                    heroViewModelIsLoadedLive2 = heroViewModel.getShowLoading();
                }
                updateLiveDataRegistration(6, heroViewModelIsLoadedLive2);
                heroViewModelIsLoaded = ViewDataBinding.safeUnbox(
                        heroViewModelIsLoadedLive2 != null ? heroViewModelIsLoadedLive2.getValue() : null);
                // This reads the same source as slot 0 but uses it the opposite way: a true value
                // shows the content and shelves, and a false or null value shows the loading view.
                loadingVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!heroViewModelIsLoaded));
            }
            if ((dirtyFlags & 0x510000L) != 0) {
                LiveData<Boolean> heroViewModelAccessEnabledLive = null;
                if (heroViewModel != null) {
                    heroViewModelAccessEnabledLive = heroViewModel.getAccessEnabled();
                }
                updateLiveDataRegistration(16, heroViewModelAccessEnabledLive);
                heroViewModelAccessEnabled = ViewDataBinding.safeUnbox(
                        heroViewModelAccessEnabledLive != null ? heroViewModelAccessEnabledLive.getValue() : null);
            }
        }

        ErrorState backgroundViewModelErrorStateGetValue = null;
        GradientBackground backgroundViewModelGradientBackgroundGetValue = null;
        String backgroundViewModelTitleStateGetValue = null;
        // In the background section, mask 0x60c500 covers the gradient (flag 8), the error state
        // (flags 10 and 15) and the title (flag 14). Each branch also runs on a full rebind or
        // when a new background model is set.
        if ((dirtyFlags & 0x60c500L) != 0) {
            if ((dirtyFlags & 0x600100L) != 0) {
                // The gradient LiveData is reached through an event object. If the model or the
                // event is null, slot 8 is unregistered and the frame receives a null gradient.
                GradientBackgroundEvent backgroundViewModelGradientBackgroundEvent = null;
                if (backgroundViewModel != null) {
                    backgroundViewModelGradientBackgroundEvent = backgroundViewModel.getGradientBackgroundEvent();
                }
                LiveData<GradientBackground> backgroundViewModelGradientBackground = null;
                if (backgroundViewModelGradientBackgroundEvent != null) {
                    backgroundViewModelGradientBackground = backgroundViewModelGradientBackgroundEvent.getGradientBackground();
                }
                updateLiveDataRegistration(8, backgroundViewModelGradientBackground);
                if (backgroundViewModelGradientBackground != null) {
                    backgroundViewModelGradientBackgroundGetValue = backgroundViewModelGradientBackground.getValue();
                }
            }
            if ((dirtyFlags & 0x608400L) != 0) {
                LiveData<ErrorState> backgroundViewModelErrorState = null;
                if (backgroundViewModel != null) {
                    backgroundViewModelErrorState = backgroundViewModel.getErrorState();
                }
                updateLiveDataRegistration(10, backgroundViewModelErrorState);
                if (backgroundViewModelErrorState != null) {
                    backgroundViewModelErrorStateGetValue = backgroundViewModelErrorState.getValue();
                }
                // Registers the current ErrorState object in slot 15 so its own change
                // notifications reach onFieldChange. Passing null drops the previous registration.
                updateRegistration(15, backgroundViewModelErrorStateGetValue);
            }
            if ((dirtyFlags & 0x604000L) != 0) {
                LiveData<String> backgroundViewModelTitleState = null;
                if (backgroundViewModel != null) {
                    backgroundViewModelTitleState = backgroundViewModel.getTitleState();
                }
                updateLiveDataRegistration(14, backgroundViewModelTitleState);
                if (backgroundViewModelTitleState != null) {
                    backgroundViewModelTitleStateGetValue = backgroundViewModelTitleState.getValue();
                }
            }
        }

        // The click listeners depend on no data, so they are attached only on a full rebind.
        // handleClick reads the home model at click time, so a replaced model needs no new
        // listener.
        if ((0x400000L & dirtyFlags) != 0) {
            this.aboutButton.setOnClickListener(mCallback5);
            this.favoriteButton.setOnClickListener(mCallback6);
            this.showsButton.setOnClickListener(mCallback4);
        }
        // The submenu focus binding receives the LiveData objects, not their values, together with
        // the tab that each button stands for.
        if ((dirtyFlags & 0x502008L) != 0) {
            SubMenuBinder.bindSubMenuFocusChange(this.aboutButton, heroViewModelSecondaryContent, heroViewModelPrimaryContent, SectionTab.ABOUT);
            SubMenuBinder.bindSubMenuFocusChange(this.showsButton, heroViewModelSecondaryContent, heroViewModelPrimaryContent, SectionTab.SHOWS);
        }
        if ((dirtyFlags & 0x480010L) != 0) {
            ImageBindingAdapters.bindImage(this.logoImage, homeViewModelLogoUrl, ImageDimension.SMALL);
        }
        // contentContainer and shelfList follow the getShowLoading value, while loadingView shows
        // its opposite; setLoading receives that same opposite flag.
        if ((dirtyFlags & 0x500040L) != 0) {
            ViewBindingAdapterKt.setVisible(this.contentContainer, heroViewModelIsLoaded);
            ViewBindingAdapterKt.setVisible(this.loadingView, loadingVisible);
            ThreeDotLoadingView.setLoading(this.loadingView, loadingVisible);
            ViewBindingAdapterKt.setVisible(this.shelfList, heroViewModelIsLoaded);
        }
        if ((0x440004L & dirtyFlags) != 0) {
            this.favoriteButton.setNextFocusLeftId(favoriteFocusLeftId);
        }
        if ((dirtyFlags & 0x582208L) != 0) {
            SubMenuBinder.bindFavoriteFocusChange(this.favoriteButton, heroViewModelSecondaryContent, heroViewModelPrimaryContent, SectionTab.FAVORITE, homeViewModelIsFavoriteLive);
        }
        // The CTA hero include receives the home model itself; its own bindings then run through
        // executeBindingsOn at the end of this method.
        if ((0x480000L & dirtyFlags) != 0) {
            this.mainmenu.setViewModel(homeViewModel);
        }
        if ((dirtyFlags & 0x500000L) != 0) {
            this.marketingModule.setImagePolicy(heroViewModelImagePolicy);
            this.marketingModule.setGardatixKey(heroViewModelGardatixKey);
        }
        // Video follows the hero model's getAccessEnabled LiveData; a null value or a missing
        // model passes false.
        if ((dirtyFlags & 0x510000L) != 0) {
            this.marketingModule.setVideoEnabled(heroViewModelAccessEnabled);
        }
        // errorView's item is refreshed when the LiveData emits, when the background model
        // changes, or when the ErrorState object itself notifies through slot 15.
        if ((dirtyFlags & 0x608400L) != 0) {
            this.errorView.setItem(backgroundViewModelErrorStateGetValue);
        }
        if ((dirtyFlags & 0x600100L) != 0) {
            // Changes the background of the frame at index 1 without an entry animation.
            GradientBackgroundTransitionBindingAdapter.changeBackgroundNoEntryAnimation(this.mboundView1, backgroundViewModelGradientBackgroundGetValue);
        }
        if ((dirtyFlags & 0x500001L) != 0) {
            ViewBindingAdapterKt.setVisible(this.mboundView8, separatorVisible);
        }
        if ((dirtyFlags & 0x500020L) != 0) {
            ViewBindingAdapterKt.setVisible(this.brandImage, brandImageVisible);
            ImageBindingAdapters.bindImage(this.brandImage, heroViewModelBrandImageUrl, ImageDimension.SMALL);
        }
        if ((dirtyFlags & 0x481000L) != 0) {
            // The title LiveData's string is passed to loadMaskImage as the image source, at
            // extra-large size.
            ImageBindingAdaptersKt.loadMaskImage(this.titleImage, homeViewModelTitleLiveGetValue, ImageDimension.EXTRA_LARGE);
        }
        if ((0x420002L & dirtyFlags) != 0) {
            // A null model or a null LiveData hands null to bindSectionList.
            SectionListBindAdapter.bindSectionList(this.shelfList, shelfViewModelValsaLioItemsGetValue);
        }
        if ((dirtyFlags & 0x604000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, backgroundViewModelTitleStateGetValue);
        }
        // Forwards the CTA model, or null, to the nested smart tile binding declared by
        // ShowHomeTvBinding.
        if ((dirtyFlags & 0x440000L) != 0) {
            this.smartPlusCta.setViewModel(ctaViewModel);
        }
        // The nested bindings run after this binding has pushed its values into them, so they see
        // the models set during this same pass.
        executeBindingsOn(mainmenu);
        executeBindingsOn(smartPlusCta);
        executeBindingsOn(errorView);
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int callbackId, View callbackArg_0) {
        // The ids come from the ClickListener instances built in the constructor: 1 is favorite, 2
        // is about and 3 is shows. With no home model the click is dropped, and an unknown id does
        // nothing.
        switch(callbackId) {
            case 1 : {
                // localize variables for thread safety
                TorvaLorViewModel homeViewModel = mHomeViewModel;
                if (homeViewModel != null) {
                    homeViewModel.onFavoriteClick();
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                TorvaLorViewModel homeViewModel = mHomeViewModel;
                if (homeViewModel != null) {
                    homeViewModel.onAboutClick();
                }
                break;
            }
            case 3 : {
                // localize variables for thread safety
                TorvaLorViewModel homeViewModel = mHomeViewModel;
                if (homeViewModel != null) {
                    homeViewModel.onShowsClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): heroViewModel.isLoaded
        flag 1 (0x2L): shelfViewModel.valsaLioItems
        flag 2 (0x4L): ctaViewModel.secondaryCtaVisible
        flag 3 (0x8L): heroViewModel.secondaryContent
        flag 4 (0x10L): homeViewModel.logoUrl
        flag 5 (0x20L): heroViewModel.brandImageUrl
        flag 6 (0x40L): heroViewModel.isLoaded
        flag 7 (0x80L): smartPlusCta
        flag 8 (0x100L): backgroundViewModel.gradientBackgroundEvent.gradientBackground
        flag 9 (0x200L): homeViewModel.isFavoriteLive
        flag 10 (0x400L): backgroundViewModel.errorState
        flag 11 (0x800L): mainmenu
        flag 12 (0x1000L): homeViewModel.titleLive
        flag 13 (0x2000L): heroViewModel.primaryContent
        flag 14 (0x4000L): backgroundViewModel.titleState
        flag 15 (0x8000L): backgroundViewModel.errorState.getValue()
        flag 16 (0x10000L): heroViewModel.accessEnabled
        flag 17 (0x20000L): shelfViewModel
        flag 18 (0x40000L): ctaViewModel
        flag 19 (0x80000L): homeViewModel
        flag 20 (0x100000L): heroViewModel
        flag 21 (0x200000L): backgroundViewModel
        flag 22 (0x400000L): null
        flag 23 (0x800000L): secondaryCtaVisible ? secondary_cta_button : cta_button (false)
        flag 24 (0x1000000L): secondaryCtaVisible ? secondary_cta_button : cta_button (true)
    flag mapping end*/
}
