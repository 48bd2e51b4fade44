/*
 * Binds a show-detail screen's views to a SmartTileViewModel. It observes the view model's
 * ObservableBooleans and LiveData, records which sources changed as bits in mDirtyFlags, and on
 * each binding pass recomputes only the view values whose bits are set. Setting the view model, a
 * field-change callback or invalidateAll marks bits and schedules a rebind. executeBindings then
 * zeroes the flags under the lock, reads values, moves observers to the current objects, and
 * pushes results into buttons, images, text, visibility, margins and the section RecyclerView. The
 * two included bindings, header and mboundView19, are invalidated, given the lifecycle owner and
 * executed along with this one.
 */
package app.databinding2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.BR;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.widgets.ThreeDotLoadingView;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.HeroData;
import com.cylara.data.model.api.bff.HeroSection;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.nbctvapp.widget.gridview.ItemDecorationBindingAdapter;
import com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView;
import com.nbcu.tve.bravotv.androidtv.R;
import app.binding4.ViewBindings;
import app.image.ImageBindingAdapter;
import app.animation.ImageBindingAdapters;
import app.images.ImageDimension;
import app.menu.MenuBindingAdapters;
import app.menu.MenuItem2;
import app.retry.ErrorState;
import app.bff.binding.SectionsBindingsKt;
import gardatix.coordinator.Coordinator;
import showdetails.SmartTileViewModel;
import subjects.ClickEventSubject;

import java.util.List;

public class ShowDetailBindingImpl extends ShelfRowBinding  {

    /**
     * Describes the two included layouts and the binding indices that hold their roots and
     * bindings; the public constructor reads it once through mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to fixed indices 20 to 24 in the bindings
     * array, so mapBindings can still place them in the array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @Nullable
    private final ViewModelBinding mboundView19;
    /**
     * Held here rather than in the base class; its visibility follows the second page-metadata
     * LiveData through bit 0x20000.
     */
    @NonNull
    private final FrameLayout brandLogoContainer;
    /**
     * Shown together with the loading indicator while loading has not completed, and hidden once
     * it has.
     */
    @NonNull
    private final View spacerView;
    /**
     * The three listener fields start null, are created on the first bind that has a subject, and
     * are reused on later binds with only their subject swapped.
     */
    private ShowDetailBindingImpl.FavoriteClickListener favoriteListener;
    private ShowDetailBindingImpl.AboutClickListener aboutListener;
    private ShowDetailBindingImpl.ShowsClickListener showsListener;
    /**
     * Holds bits 0x1 to 0x100000, one per local observable slot 0 to 20, plus 0x1000000 for a full
     * rebind. Every read and write takes the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        // Capacity 25 equals the size of the bindings array that mapBindings fills, indices 0 to
        // 24.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The root at index 0 includes bff_error_data_view, whose binding lands at index 19 and is
        // later held as mboundView19.
        sIncludes.setIncludes(0, new String[]{"bff_error_data_view"}, new int[]{19}, new int[]{R.layout.bff_error_data_view});
        // The view at index 17 includes view_back_to_start, whose binding lands at index 18 and is
        // exposed as header.
        sIncludes.setIncludes(17, new String[]{"view_back_to_start"}, new int[]{18}, new int[]{R.layout.view_back_to_start});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 20);
        // This id comes from another package's R class, so it is qualified to avoid clashing with
        // this app's R.
        sViewsWithIds.put(com.cylara.cpc.core.R.id.toolbar, 21);
        sViewsWithIds.put(R.id.drawer_logo, 22);
        sViewsWithIds.put(R.id.providerLogo, 23);
        sViewsWithIds.put(R.id.headlineContainer, 24);
    }

    /**
     * Walks the inflated hierarchy once, filling the 25-slot array with views and included
     * bindings in index order, then hands the array to the private constructor.
     */
    public ShowDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ShowDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the number of local observable slots, 0 to 20, used by updateRegistration and
        // updateLiveDataRegistration. Each array element is cast to the type the base class
        // expects in this order, so the layout indices and this argument list must stay in step.
        super(bindingComponent, root, 21
            , (AppCompatButton) bindings[15]
            , (TitleTextBinding) bindings[18]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (BrowseFrameLayout) bindings[0]
            , (ImageView) bindings[22]
            , (AppCompatButton) bindings[14]
            , (ConstraintLayout) bindings[24]
            , (View) bindings[13]
            , (FrameLayout) bindings[17]
            , (ThreeDotLoadingView) bindings[7]
            , (View) bindings[2]
            , (View) bindings[9]
            , (ImageView) bindings[23]
            , (TextView) bindings[5]
            , (ShelfRecyclerView) bindings[8]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (AppCompatButton) bindings[16]
            , (FrameLayout) bindings[21]
            , (ConstraintLayout) bindings[20]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.seeAllButton.setTag(null);
        // Registering header as a contained binding routes its rebind requests through this
        // binding, so both update in one pass.
        setContainedBinding(this.header);
        this.logo.setTag(null);
        this.content.setTag(null);
        this.browseFrame.setTag(null);
        this.retryButton.setTag(null);
        this.divider.setTag(null);
        this.loadingContainer.setTag(null);
        this.loadingView.setTag(null);
        // mboundView19 exists only in this class, not in the base class, and is contained for the
        // same reason as header.
        this.mboundView19 = (ViewModelBinding) bindings[19];
        setContainedBinding(this.mboundView19);
        this.brandLogoContainer = (FrameLayout) bindings[10];
        this.brandLogoContainer.setTag(null);
        this.spacerView = (View) bindings[6];
        this.spacerView.setTag(null);
        this.focusBorder.setTag(null);
        this.shadow.setTag(null);
        this.heading.setTag(null);
        this.recyclerView.setTag(null);
        this.badge.setTag(null);
        this.footer.setTag(null);
        this.chevron.setTag(null);
        this.playAllButton.setTag(null);
        // Tags the root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass fills every view even before any view model
        // is set.
        invalidateAll();
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty state.
     */
    @Override
    public boolean hasPendingBindings() {
        // Reading the flags under the lock pairs with the synchronized writes in the change
        // handlers and setters.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An included binding can be dirty on its own even when this binding's flags are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forces a full refresh of this binding and both included bindings, then schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because bit 0x1000000 is part of every mask in
                // executeBindings and already forces every value to be recomputed.
                mDirtyFlags = 0x1000000L;
        }
        // The included bindings are invalidated too, so executeBindingsOn refills their views in
        // the same pass.
        header.invalidateAll();
        mboundView19.invalidateAll();
        requestRebind();
    }

    /**
     * Dispatches on the variable id. An id that matches none leaves the binding untouched and
     * returns false, so callers can tell the variable was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (139 == variableId) {
                setSecondFocusChangeListener((View.OnFocusChangeListener) variable);
            }
            else if (95 == variableId) {
                setFirstFocusChangeListener((View.OnFocusChangeListener) variable);
            }
            else if (300 == variableId) {
                setThirdFocusChangeListener((View.OnFocusChangeListener) variable);
            }
            else if (BR.viewModel == variableId) {
                setItemViewModel((SmartTileViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Hands the same lifecycle owner to both included bindings, so all three observe their
     * LiveData under one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The LiveData registered in executeBindings is observed through this owner; with no owner
        // set, those LiveData sources are not observed.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Called when an observed object fires. localFieldId is the slot number given to
     * updateRegistration or updateLiveDataRegistration, and each slot maps to one bit. Example:
     * slot 13, the content-visible flag, reaches onChangeTrailerState and sets 0x2000, so the next
     * pass updates only the divider. Returning true makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWatchListState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAboutState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeFavoriteState((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeHeroTitleLive((MutableLiveData<PageData>) object, fieldId);
            case 4 :
                return onChangeSmartTileState((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeErrorValue((ErrorState) object, fieldId);
            case 6 :
                return onChangeShowsState((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeButtonTypeState((MutableLiveData<MenuItem2>) object, fieldId);
            case 8 :
                return onChangeShowsVisible((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeShelfList((MutableLiveData<List<BffSection>>) object, fieldId);
            case 10 :
                return onChangeViewBackToStart((TitleTextBinding) object, fieldId);
            case 11 :
                return onChangeButtonTypeLive((MutableLiveData<MenuItem2>) object, fieldId);
            case 12 :
                return onChangeResponseLive((MutableLiveData<HeroSection>) object, fieldId);
            case 13 :
                return onChangeTrailerState((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeErrorState((MutableLiveData<ErrorState>) object, fieldId);
            case 15 :
                return onChangeAboutVisible((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeBooleanLive((MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeHeroLive((MutableLiveData<PageData>) object, fieldId);
            case 18 :
                return onChangeViewModel((BffViewModel) object, fieldId);
            case 19 :
                return onChangeLoadingLive((MutableLiveData<Boolean>) object, fieldId);
            case 20 :
                return onChangeItemViewModel((SmartTileViewModel) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Slot 0 holds the shelf-visible flag read in executeBindings. Only a whole-object
     * notification (BR._all), which is how ObservableBoolean reports a set, marks bit 0x1; any
     * other field id is ignored, as in every handler below.
     */
    private boolean onChangeWatchListState(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is the favorite-state flag that picks the retry button's watch-list text; marks 0x2.
     */
    private boolean onChangeAboutState(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is the list-visible flag that drives the focus border animation; marks 0x4.
     */
    private boolean onChangeFavoriteState(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is the page-metadata LiveData that supplies the brand logo, the title logo and the
     * short title; marks 0x8.
     */
    private boolean onChangeHeroTitleLive(MutableLiveData<PageData> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the smart-tile-active flag that picks content's top margin; marks 0x10.
     */
    private boolean onChangeSmartTileState(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the ErrorState value itself, registered as an observable, so changes inside it
     * also reach the included error layout; marks 0x20.
     */
    private boolean onChangeErrorValue(ErrorState ErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 also holds the favorite-state flag, here for the retry button's focus binding; marks
     * 0x40.
     */
    private boolean onChangeShowsState(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the header-state LiveData used by all three menu-focus bindings; marks 0x80.
     */
    private boolean onChangeButtonTypeState(MutableLiveData<MenuItem2> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is the button-visible flag that picks the play-all button's icon; marks 0x100.
     */
    private boolean onChangeShowsVisible(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is the sections LiveData for the shelf RecyclerView; marks 0x200.
     */
    private boolean onChangeShelfList(MutableLiveData<List<BffSection>> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewBackToStart(TitleTextBinding TitleTextBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is the playback-state LiveData used by the menu-focus bindings; marks 0x800.
     */
    private boolean onChangeButtonTypeLive(MutableLiveData<MenuItem2> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is the hero-section LiveData whose data supplies the title, the secondary title and
     * the image; marks 0x1000.
     */
    private boolean onChangeResponseLive(MutableLiveData<HeroSection> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is the content-visible flag that shows or hides the divider; marks 0x2000.
     */
    private boolean onChangeTrailerState(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is the error LiveData; marks 0x4000, which shares mask 0x1104020 with bit 0x20.
     */
    private boolean onChangeErrorState(MutableLiveData<ErrorState> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is the subtitle-visible flag that picks the see-all button's icon; marks 0x8000.
     */
    private boolean onChangeAboutVisible(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 is the smart-tile-visible LiveData that controls content's visibility; marks
     * 0x10000.
     */
    private boolean onChangeBooleanLive(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 is the second page-metadata LiveData, which decides whether the brand logo container
     * shows; marks 0x20000.
     */
    private boolean onChangeHeroLive(MutableLiveData<PageData> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 is the view model observed as a BffViewModel for the sections adapter; marks 0x40000
     * so the section list is pushed again.
     */
    private boolean onChangeViewModel(BffViewModel BffViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 is the load-complete LiveData that switches between the loader and the list; marks
     * 0x80000.
     */
    private boolean onChangeLoadingLive(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 is the item view model itself. Bit 0x100000 appears in every per-source mask, so any
     * change here recomputes every derived value.
     */
    private boolean onChangeItemViewModel(SmartTileViewModel SmartTileViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the listener in the base-class field only; it sets no dirty bit and requests no
     * rebind.
     */
    public void setFirstFocusChangeListener(@Nullable View.OnFocusChangeListener FirstFocusChangeListener) {
        this.seeAllFocusListener = FirstFocusChangeListener;
    }
    public void setSecondFocusChangeListener(@Nullable View.OnFocusChangeListener SecondFocusChangeListener) {
        this.retryFocusListener = SecondFocusChangeListener;
    }
    public void setThirdFocusChangeListener(@Nullable View.OnFocusChangeListener ThirdFocusChangeListener) {
        this.playAllFocusListener = ThirdFocusChangeListener;
    }
    /**
     * Moves slot 20's observer to the new object, or drops it on null, before storing the field.
     * It then sets bit 0x100000, so every dependent value is recomputed on the next pass.
     */
    public void setItemViewModel(@Nullable SmartTileViewModel ItemViewModel) {
        updateRegistration(20, ItemViewModel);
        this.viewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Notifies this binding's own property listeners of the change, then schedules
        // executeBindings instead of running it right away.
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    /**
     * Runs one binding pass. The first block computes values, each group only when its mask
     * matches the copied flags. The second block pushes those values to views under the same
     * masks, and the included bindings run last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on a single view-model reference.
        SmartTileViewModel itemViewModel = viewModel;
        boolean shadowVisible;
        String watchListText;
        boolean focusBorderVisible;
        MutableLiveData<MenuItem2> headerState;
        MutableLiveData<MenuItem2> playbackState;
        ObservableBoolean favoriteState;
        Drawable showsDrawable;
        Coordinator shelfItemHandler;
        SmartTileViewModel sectionsViewModel;
        BffImage heroImage;
        String heroTitle;
        List<BffSection> sectionList;
        ErrorState errorValue;
        String heroSecondaryTitle;
        Drawable aboutDrawable;
        ShowsClickListener showsClickListener;
        String whiteBrandLogo;
        AboutClickListener aboutClickListener;
        boolean dividerVisible;
        boolean loadComplete;
        boolean titleLogoPresent;
        boolean showBrandLogo;
        float contentMarginTop;
        String shortTitle;
        boolean titleLogoMissing;
        FavoriteClickListener favoriteClickListener;
        BffImage titleLogo;
        boolean smartTileVisible;
        boolean loadingVisible;

        // 0x11ffbff covers every source bit except 0x400, plus the full-rebind bit. If only 0x400
        // is set, or nothing at all, every local gets its default and no view below is touched.
        if ((dirtyFlags & 0x11ffbffL) != 0) {
            // The listeners depend only on the view-model reference, so they are rebuilt only on a
            // full rebind or a view-model change.
            if ((dirtyFlags & 0x1100000L) != 0) {
                ClickEventSubject<View> aboutClicks;
                ClickEventSubject<View> watchListClicks;
                ClickEventSubject<View> showsClicks;
                if (itemViewModel != null) {
                    // Scroll clicks feed the see-all button, share clicks feed the retry button,
                    // and the show-button subject feeds the play-all button.
                    aboutClicks = itemViewModel.getScrollClicks();
                    watchListClicks = itemViewModel.getShareClicks();
                    showsClicks = itemViewModel.getShowButton();
                } else {
                    aboutClicks = null;
                    watchListClicks = null;
                    showsClicks = null;
                }
                // A null subject gives a null listener, which later clears that button's click
                // handler.
                if (aboutClicks != null) {
                    AboutClickListener listener = aboutListener;
                    if (listener == null) {
                        listener = new AboutClickListener();
                        aboutListener = listener;
                    }
                    // The cached listener is pointed at the current subject and returned, so no
                    // new object is created per pass.
                    aboutClickListener = listener.bindSubject(aboutClicks);
                } else {
                    aboutClickListener = null;
                }
                if (watchListClicks != null) {
                    FavoriteClickListener listener = favoriteListener;
                    if (listener == null) {
                        listener = new FavoriteClickListener();
                        favoriteListener = listener;
                    }
                    favoriteClickListener = listener.bindSubject(watchListClicks);
                } else {
                    favoriteClickListener = null;
                }
                if (showsClicks != null) {
                    ShowsClickListener listener = showsListener;
                    if (listener == null) {
                        listener = new ShowsClickListener();
                        showsListener = listener;
                    }
                    showsClickListener = listener.bindSubject(showsClicks);
                } else {
                    showsClickListener = null;
                }
            } else {
                aboutClickListener = null;
                favoriteClickListener = null;
                showsClickListener = null;
            }
            // Each block below re-registers its slot every time it runs, so the observer follows
            // whatever object the view model returns now. A null object removes the observation,
            // and its value falls back to false or null.
            if ((dirtyFlags & 0x1100001L) != 0) {
                ObservableBoolean shelfVisible;
                if (itemViewModel != null) {
                    shelfVisible = itemViewModel.getShelfVisible();
                } else {
                    shelfVisible = null;
                }
                updateRegistration(0, shelfVisible);
                if (shelfVisible != null) {
                    shadowVisible = shelfVisible.get();
                } else {
                    shadowVisible = false;
                }
            } else {
                shadowVisible = false;
            }
            // Kept in a local so the same masked value gates both the extra flag bits and the text
            // lookup.
            long watchListFlags = dirtyFlags & 0x1100002L;
            if (watchListFlags != 0) {
                ObservableBoolean watchListState;
                if (itemViewModel != null) {
                    watchListState = itemViewModel.getFavoriteState();
                } else {
                    watchListState = null;
                }
                updateRegistration(1, watchListState);
                boolean inWatchList;
                if (watchListState != null) {
                    inWatchList = watchListState.get();
                } else {
                    inWatchList = false;
                }
                if (watchListFlags != 0) {
                    dirtyFlags |= inWatchList ? 0x100000000L : 0x80000000L;
                }
                Resources resources;
                int textRes;
                // Example: favorite state true gives the remove-from-watch-list string, and false
                // or a missing flag gives the add string; the result becomes retryButton's text.
                if (inWatchList) {
                    resources = retryButton.getResources();
                    textRes = R.string.show_detail_title_remove_from_watch_list;
                } else {
                    resources = retryButton.getResources();
                    textRes = R.string.show_detail_title_add_to_watch_list;
                }
                watchListText = resources.getString(textRes);
            } else {
                watchListText = null;
            }
            if ((dirtyFlags & 0x1100004L) != 0) {
                ObservableBoolean listVisible;
                if (itemViewModel != null) {
                    listVisible = itemViewModel.getListVisible();
                } else {
                    listVisible = null;
                }
                updateRegistration(2, listVisible);
                if (listVisible != null) {
                    focusBorderVisible = listVisible.get();
                } else {
                    focusBorderVisible = false;
                }
            } else {
                focusBorderVisible = false;
            }
            // titleLogoMissing and titleLogoPresent come from the same null check, so exactly one
            // is true whenever this block runs. A null pageMetaData leaves the logo missing, so
            // the footer text shows instead of the logo.
            if ((dirtyFlags & 0x1100008L) != 0) {
                LiveData<PageData> pageMetaDataLive;
                if (itemViewModel != null) {
                    pageMetaDataLive = itemViewModel.getPageMetaDataLive();
                } else {
                    pageMetaDataLive = null;
                }
                // LiveData slots use updateLiveDataRegistration, which observes through the
                // lifecycle owner set on this binding.
                updateLiveDataRegistration(3, pageMetaDataLive);
                PageData pageMetaData;
                if (pageMetaDataLive != null) {
                    pageMetaData = pageMetaDataLive.getValue();
                } else {
                    pageMetaData = null;
                }
                if (pageMetaData != null) {
                    whiteBrandLogo = pageMetaData.getWhiteBrandLogo();
                    titleLogo = pageMetaData.getTitleLogo();
                    shortTitle = pageMetaData.getShortTitle();
                } else {
                    shortTitle = null;
                    whiteBrandLogo = null;
                    titleLogo = null;
                }
                if (titleLogo == null) {
                    titleLogoMissing = true;
                } else {
                    titleLogoMissing = false;
                }
                if (titleLogo != null) {
                    titleLogoPresent = true;
                } else {
                    titleLogoPresent = false;
                }
            } else {
                shortTitle = null;
                whiteBrandLogo = null;
                titleLogo = null;
                titleLogoPresent = false;
                titleLogoMissing = false;
            }
            // Example: an active smart tile selects show_details_buttons_margin_top, and otherwise
            // the without_smart_tile dimension is used. getDimension returns pixels, which become
            // content's top margin.
            long smartTileFlags = dirtyFlags & 0x1100010L;
            if (smartTileFlags != 0) {
                ObservableBoolean smartTileActive;
                if (itemViewModel != null) {
                    smartTileActive = itemViewModel.getSmartTileActive();
                } else {
                    smartTileActive = null;
                }
                updateRegistration(4, smartTileActive);
                boolean hasSmartTile;
                if (smartTileActive != null) {
                    hasSmartTile = smartTileActive.get();
                } else {
                    hasSmartTile = false;
                }
                if (smartTileFlags != 0) {
                    dirtyFlags |= hasSmartTile ? 0x10000000L : 0x8000000L;
                }
                Resources resources;
                int dimenRes;
                if (hasSmartTile) {
                    resources = content.getResources();
                    dimenRes = R.dimen.show_details_buttons_margin_top;
                } else {
                    resources = content.getResources();
                    dimenRes = R.dimen.show_details_buttons_margin_top_without_smart_tile;
                }
                contentMarginTop = resources.getDimension(dimenRes);
            } else {
                contentMarginTop = 0.0F;
            }
            // The favorite, header and playback sources are fetched together because the retry
            // button's focus binding needs all three. Each is registered in its own slot: 6, 7 and
            // 11.
            if ((dirtyFlags & 0x11008c0L) != 0) {
                if (itemViewModel != null) {
                    favoriteState = itemViewModel.getFavoriteState();
                    headerState = itemViewModel.getHeaderState();
                    playbackState = itemViewModel.getPlaybackState();
                } else {
                    playbackState = null;
                    favoriteState = null;
                    headerState = null;
                }
                updateRegistration(6, favoriteState);
                updateLiveDataRegistration(7, headerState);
                updateLiveDataRegistration(11, playbackState);
                if ((dirtyFlags & 0x1100040L) != 0 && favoriteState != null) {
                    favoriteState.get();
                }
                if ((dirtyFlags & 0x1100080L) != 0 && headerState != null) {
                    headerState.getValue();
                }
                if ((dirtyFlags & 0x1100800L) != 0 && playbackState != null) {
                    playbackState.getValue();
                }
            } else {
                playbackState = null;
                favoriteState = null;
                headerState = null;
            }
            // Example: button-visible true picks ic_shows_focused as playAllButton's start
            // drawable, and false or null picks ic_shows_unfocused.
            long showsFlags = dirtyFlags & 0x1100100L;
            if (showsFlags != 0) {
                ObservableBoolean showsFocused;
                if (itemViewModel != null) {
                    showsFocused = itemViewModel.getButtonVisible();
                } else {
                    showsFocused = null;
                }
                updateRegistration(8, showsFocused);
                boolean focused;
                if (showsFocused != null) {
                    focused = showsFocused.get();
                } else {
                    focused = false;
                }
                if (showsFlags != 0) {
                    dirtyFlags |= focused ? 0x4000000L : 0x2000000L;
                }
                Context context;
                int drawableRes;
                if (focused) {
                    context = playAllButton.getContext();
                    drawableRes = R.drawable.ic_shows_focused;
                } else {
                    context = playAllButton.getContext();
                    drawableRes = R.drawable.ic_shows_unfocused;
                }
                // AppCompatResources resolves the drawable through the button's context, which
                // also supports vector drawables on older platform levels.
                showsDrawable = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                showsDrawable = null;
            }
            // Mask 0x1140200 reruns when the sections LiveData (0x200) or the view model observed
            // in slot 18 (0x40000) changes. The list, the view model and its playback controller
            // all go to the sections adapter together.
            if ((dirtyFlags & 0x1140200L) != 0) {
                LiveData<List<BffSection>> sectionsLive;
                if (itemViewModel != null) {
                    shelfItemHandler = itemViewModel.getPlaybackController();
                    sectionsLive = itemViewModel.getSections2();
                    sectionsViewModel = itemViewModel;
                } else {
                    sectionsViewModel = null;
                    sectionsLive = null;
                    shelfItemHandler = null;
                }
                updateLiveDataRegistration(9, sectionsLive);
                // The same view-model object sits in slot 18 as a BffViewModel and in slot 20 as a
                // SmartTileViewModel, so one notification from it marks both bits.
                updateRegistration(18, sectionsViewModel);
                if (sectionsLive != null) {
                    sectionList = sectionsLive.getValue();
                } else {
                    sectionList = null;
                }
            } else {
                sectionsViewModel = null;
                sectionList = null;
                shelfItemHandler = null;
            }
            // Follows the hero LiveData to its section and then to its data; a null at any step
            // leaves the title, the secondary title and the image null.
            if ((dirtyFlags & 0x1101000L) != 0) {
                LiveData<HeroSection> heroSectionLive;
                if (itemViewModel != null) {
                    heroSectionLive = itemViewModel.getPageData();
                } else {
                    heroSectionLive = null;
                }
                updateLiveDataRegistration(12, heroSectionLive);
                HeroSection heroSection;
                if (heroSectionLive != null) {
                    heroSection = heroSectionLive.getValue();
                } else {
                    heroSection = null;
                }
                HeroData heroData;
                if (heroSection != null) {
                    heroData = heroSection.getData();
                } else {
                    heroData = null;
                }
                if (heroData != null) {
                    heroSecondaryTitle = heroData.getSecondaryTitle();
                    heroImage = heroData.getImage();
                    heroTitle = heroData.getTitle();
                } else {
                    heroTitle = null;
                    heroSecondaryTitle = null;
                    heroImage = null;
                }
            } else {
                heroTitle = null;
                heroSecondaryTitle = null;
                heroImage = null;
            }
            if ((dirtyFlags & 0x1102000L) != 0) {
                ObservableBoolean contentVisible;
                if (itemViewModel != null) {
                    contentVisible = itemViewModel.getContentVisible();
                } else {
                    contentVisible = null;
                }
                updateRegistration(13, contentVisible);
                if (contentVisible != null) {
                    dividerVisible = contentVisible.get();
                } else {
                    dividerVisible = false;
                }
            } else {
                dividerVisible = false;
            }
            // The error value is registered in slot 5 each time it is read, so both replacing the
            // LiveData value and changing the ErrorState object reach the included layout.
            if ((dirtyFlags & 0x1104020L) != 0) {
                LiveData<ErrorState> errorLive;
                if (itemViewModel != null) {
                    errorLive = itemViewModel.getError();
                } else {
                    errorLive = null;
                }
                updateLiveDataRegistration(14, errorLive);
                if (errorLive != null) {
                    errorValue = errorLive.getValue();
                } else {
                    errorValue = null;
                }
                updateRegistration(5, errorValue);
            } else {
                errorValue = null;
            }
            // Example: subtitle-visible true puts ic_about_focused on seeAllButton, and false or
            // null puts ic_about_unfocused.
            long aboutFlags = dirtyFlags & 0x1108000L;
            if (aboutFlags != 0) {
                ObservableBoolean aboutFocused;
                if (itemViewModel != null) {
                    aboutFocused = itemViewModel.getSubtitleVisible();
                } else {
                    aboutFocused = null;
                }
                updateRegistration(15, aboutFocused);
                boolean focused;
                if (aboutFocused != null) {
                    focused = aboutFocused.get();
                } else {
                    focused = false;
                }
                if (aboutFlags != 0) {
                    dirtyFlags |= focused ? 0x40000000L : 0x20000000L;
                }
                Context context;
                int drawableRes;
                if (focused) {
                    context = seeAllButton.getContext();
                    drawableRes = R.drawable.ic_about_focused;
                } else {
                    context = seeAllButton.getContext();
                    drawableRes = R.drawable.ic_about_unfocused;
                }
                aboutDrawable = AppCompatResources.getDrawable(context, drawableRes);
            } else {
                aboutDrawable = null;
            }
            if ((dirtyFlags & 0x1110000L) != 0) {
                LiveData<Boolean> smartTileVisibleLive;
                if (itemViewModel != null) {
                    smartTileVisibleLive = itemViewModel.getSmartTileVisible();
                } else {
                    smartTileVisibleLive = null;
                }
                updateLiveDataRegistration(16, smartTileVisibleLive);
                // safeUnbox turns a null LiveData or a null value into false, which hides content.
                smartTileVisible = safeUnbox(smartTileVisibleLive != null ? smartTileVisibleLive.getValue() : null);
            } else {
                smartTileVisible = false;
            }
            if ((dirtyFlags & 0x1120000L) != 0) {
                LiveData<PageData> brandPageDataLive;
                if (itemViewModel != null) {
                    brandPageDataLive = itemViewModel.getPageMetaData2();
                } else {
                    brandPageDataLive = null;
                }
                updateLiveDataRegistration(17, brandPageDataLive);
                PageData brandPageData;
                if (brandPageDataLive != null) {
                    brandPageData = brandPageDataLive.getValue();
                } else {
                    brandPageData = null;
                }
                if (brandPageData != null) {
                    showBrandLogo = brandPageData.shouldShowBrandLogo();
                } else {
                    showBrandLogo = false;
                }
            } else {
                showBrandLogo = false;
            }
            // A missing or null load-complete value counts as not complete: loadComplete is false
            // and loadingVisible is true, so the loader and spacer show and the list stays hidden.
            if ((dirtyFlags & 0x1180000L) != 0) {
                LiveData<Boolean> loadCompleteLive;
                if (itemViewModel != null) {
                    loadCompleteLive = itemViewModel.getLoadComplete();
                } else {
                    loadCompleteLive = null;
                }
                updateLiveDataRegistration(19, loadCompleteLive);
                loadComplete = safeUnbox(loadCompleteLive != null ? loadCompleteLive.getValue() : null);
                loadingVisible = safeUnbox(Boolean.valueOf(!loadComplete));
            } else {
                loadComplete = false;
                loadingVisible = false;
            }
        } else {
            // No source bit is set; every local still needs a value before the code below, which
            // Java's definite-assignment rule enforces, but none of the view masks match either.
            shortTitle = null;
            titleLogo = null;
            whiteBrandLogo = null;
            headerState = null;
            showsClickListener = null;
            playbackState = null;
            aboutDrawable = null;
            aboutClickListener = null;
            favoriteClickListener = null;
            watchListText = null;
            favoriteState = null;
            errorValue = null;
            heroSecondaryTitle = null;
            heroImage = null;
            heroTitle = null;
            sectionList = null;
            sectionsViewModel = null;
            shelfItemHandler = null;
            showsDrawable = null;
            titleLogoPresent = false;
            contentMarginTop = 0.0F;
            smartTileVisible = false;
            titleLogoMissing = false;
            shadowVisible = false;
            focusBorderVisible = false;
            showBrandLogo = false;
            loadComplete = false;
            loadingVisible = false;
            dividerVisible = false;
        }

        // Each check in this block repeats the mask used to compute its value, so a view is
        // touched only when its inputs changed or a full rebind is pending.
        if ((dirtyFlags & 0x1108000L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.seeAllButton, aboutDrawable);
        }
        // Listeners are replaced on every view-model change; a null listener removes the button's
        // click handler.
        if ((dirtyFlags & 0x1100000L) != 0) {
            this.seeAllButton.setOnClickListener(aboutClickListener);
            this.retryButton.setOnClickListener(favoriteClickListener);
            this.playAllButton.setOnClickListener(showsClickListener);
        }
        // Focus for the see-all and play-all buttons depends on playback state (0x800) and header
        // state (0x80), but not on favorite state.
        if ((dirtyFlags & 0x1100880L) != 0) {
            MenuBindingAdapters.bindMenuFocus(this.seeAllButton, playbackState, headerState, MenuItem2.ABOUT);
            MenuBindingAdapters.bindMenuFocus(this.playAllButton, playbackState, headerState, MenuItem2.SHOWS);
        }
        // Runs only on a full rebind. The header label is a fixed string, and the decoration is
        // added with the cell spacing in pixels as its first value and zero for the other two.
        if ((dirtyFlags & 0x1000000L) != 0) {
            this.header.setLabel(getRoot().getResources().getString(R.string.back_to_start_return_start));
            ItemDecorationBindingAdapter.addDecoratorToRecyclerView(this.recyclerView, this.recyclerView.getResources().getDimension(R.dimen.show_detail_cell_spacing), 0f, 0f);
        }
        // chevron shows the title-logo image within the maximum width and height dimensions, while
        // footer shows the hero title text; the visibility pair from the page metadata keeps only
        // one of them visible.
        if ((dirtyFlags & 0x1100008L) != 0) {
            ImageBindingAdapter.bindSmallLogoImageUrl(this.logo, whiteBrandLogo);
            ViewBindingAdapterKt.setVisible(this.footer, titleLogoMissing);
            ViewBindingAdapterKt.setVisible(this.chevron, titleLogoPresent);
            ImageBindingAdapters.bindFitStartBffImage(this.chevron, titleLogo, this.chevron.getResources().getDimension(R.dimen.show_detail_hero_title_image_max_width), this.chevron.getResources().getDimension(R.dimen.show_detail_hero_title_image_max_height), ImageDimension.SMALL_MEDIUM);
            if(getBuildSdkInt() >= 4) {
                this.chevron.setContentDescription(shortTitle);
            }
        }
        // Applies the top margin chosen from the smart-tile-active flag.
        if ((dirtyFlags & 0x1100010L) != 0) {
            ViewBindings.setMarginTop(this.content, contentMarginTop);
        }
        // content takes its margin from smart-tile-active (0x10) and its visibility from
        // smart-tile-visible (0x10000); the two sources update independently.
        if ((dirtyFlags & 0x1110000L) != 0) {
            ViewBindingAdapterKt.setVisible(this.content, smartTileVisible);
        }
        if ((dirtyFlags & 0x1100002L) != 0) {
            TextViewBindingAdapter.setText(this.retryButton, watchListText);
        }
        // The retry button's focus binding also takes favoriteState, which is why its mask
        // 0x11008c0 includes 0x40.
        if ((dirtyFlags & 0x11008c0L) != 0) {
            MenuBindingAdapters.bindMenuFocusWithFavorite(this.retryButton, playbackState, headerState, MenuItem2.FAVORITE, favoriteState);
        }
        if ((dirtyFlags & 0x1102000L) != 0) {
            ViewBindingAdapterKt.setVisible(this.divider, dividerVisible);
        }
        // The loader, its animation and the spacer follow loadingVisible, and the list follows
        // loadComplete. Since one is the negation of the other here, exactly one of the two shows.
        if ((dirtyFlags & 0x1180000L) != 0) {
            ViewBindingAdapterKt.setVisible(this.loadingView, loadingVisible);
            ThreeDotLoadingView.setLoading(this.loadingView, loadingVisible);
            ViewBindingAdapterKt.setVisible(this.spacerView, loadingVisible);
            ViewBindingAdapterKt.setVisible(this.recyclerView, loadComplete);
        }
        // Hands the error state to the included error layout; that layout's views refresh when
        // executeBindingsOn runs at the end of this pass.
        if ((dirtyFlags & 0x1104020L) != 0) {
            this.mboundView19.setViewModel(errorValue);
        }
        if ((dirtyFlags & 0x1120000L) != 0) {
            ViewBindingAdapterKt.setVisible(this.brandLogoContainer, showBrandLogo);
        }
        // focusBorder and shadow are animated rather than simply toggled, driven by the
        // list-visible and shelf-visible flags.
        if ((dirtyFlags & 0x1100004L) != 0) {
            ViewBindings.overlayAnimation(this.focusBorder, focusBorderVisible);
        }
        if ((dirtyFlags & 0x1100001L) != 0) {
            ViewBindings.bottomOverlayAnimation(this.shadow, shadowVisible);
        }
        // The secondary title goes to heading, the image to badge at extra-large size, and the
        // title to footer.
        if ((dirtyFlags & 0x1101000L) != 0) {
            TextViewBindingAdapter.setText(this.heading, heroSecondaryTitle);
            ImageBindingAdapters.bindBffImage(this.badge, heroImage, ImageDimension.EXTRA_LARGE);
            TextViewBindingAdapter.setText(this.footer, heroTitle);
        }
        if ((dirtyFlags & 0x1140200L) != 0) {
            SectionsBindingsKt.setSections(this.recyclerView, sectionList, sectionsViewModel, shelfItemHandler);
        }
        if ((dirtyFlags & 0x1100100L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.playAllButton, showsDrawable);
        }
        // The included bindings run after this binding has pushed its values, so they see the
        // label and the error state set above in the same pass.
        executeBindingsOn(header);
        executeBindingsOn(mboundView19);
    }
    // Listener Stub Implementations
    public static class FavoriteClickListener implements View.OnClickListener{
        /**
         * Replaced on each bindSubject call; it is the listener's only state.
         */
        private ClickEventSubject<View> clickSubject;
        /**
         * Returns this for a non-null subject and null otherwise, so the caller can pass the
         * result straight to setOnClickListener.
         */
        public ShowDetailBindingImpl.FavoriteClickListener bindSubject(ClickEventSubject<View> clickSubject) {
            this.clickSubject = clickSubject;
            return clickSubject == null ? null : this;
        }
        /**
         * Forwards the clicked view to the subject as its next event.
         */
        @Override
        public void onClick(View arg0) {
            this.clickSubject.onNext(arg0);
        }
    }
    /**
     * Same pattern as FavoriteClickListener, wired to playAllButton with the view model's
     * show-button subject.
     */
    public static class ShowsClickListener implements View.OnClickListener{
        private ClickEventSubject<View> clickSubject;
        public ShowDetailBindingImpl.ShowsClickListener bindSubject(ClickEventSubject<View> clickSubject) {
            this.clickSubject = clickSubject;
            return clickSubject == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.clickSubject.onNext(arg0);
        }
    }
    /**
     * Same pattern, wired to seeAllButton with the view model's scroll-clicks subject.
     */
    public static class AboutClickListener implements View.OnClickListener{
        private ClickEventSubject<View> clickSubject;
        public ShowDetailBindingImpl.AboutClickListener bindSubject(ClickEventSubject<View> clickSubject) {
            this.clickSubject = clickSubject;
            return clickSubject == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.clickSubject.onNext(arg0);
        }
    }
}
