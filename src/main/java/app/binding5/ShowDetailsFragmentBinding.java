/*
 * Binds a ShowDetailsViewModel to the show details layout and the layouts it includes, so the
 * views follow the model's LiveData and observable fields. Each observed source has a local field
 * id, and onFieldChange sets that id's bit in mDirtyFlags. setViewModel and invalidateAll also set
 * bits and request a rebind. executeBindings then takes and clears the flags, recomputes only the
 * value groups whose mask matches, writes those values to the views and included bindings, and
 * ends by running each included binding's own pending bindings. The setter, the change callbacks
 * and the binding pass all share the flag word, so every access to it is synchronized.
 */
package app.binding5;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.ImageBindingAdapters;
import subjects.ClickEventSubject;
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.DimenIds;
import app.resources3.DrawableIds;
import app.resources3.ResourceIds2;
import app.retry.ErrorState;
import events.EventHandler;

import com.cylara.commonui.components.ui.bffcomponent.adapter.BffSectionsBindingAdapterKt;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;
import com.cylara.data.model.api.bff.BffImage;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.HeroData;
import com.cylara.data.model.api.bff.HeroSection;
import com.cylara.data.model.api.bff.PageData;
import com.cylara.data.model.api.bff.SmartTile;
import com.cylara.data.model.api.bff.SmartTileData;
import com.cylara.data.model.api.bff.VideoItem;

import java.util.List;

/**
 * Concrete binding over the views and included bindings passed to ShowDetailsActivityBinding, plus
 * root-level views and two included bindings kept as private fields.
 */
public class ShowDetailsFragmentBinding extends ShowDetailsActivityBinding{

    /**
     * Marks which slots of the 17-entry bindings array hold included layouts, so mapBindings
     * creates child bindings there instead of plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 17 matches the count passed to mapBindings, and every index used below and in the
        // private constructor's casts lies between 0 and 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The view in slot 0 includes one layout, and its binding lands in slot 16, which the
        // private constructor casts to TextTileBinding.
        sIncludes.setIncludes(0,
                new String[] {"toolbar_view"},
                new int[] {16},
                new int[] {ResourceIds2.toolbar_view});
        // The view in slot 1 includes two layouts, whose bindings go to slots 11 and 15.
        sIncludes.setIncludes(1,
                new String[]{"bff_featured_appbar_image", "bff_error_data_view"},
                new int[]{11, 15},
                new int[]{ResourceIds2.bff_featured_appbar_image, ResourceIds2.bff_error_data_view});
        // The frame in slot 3 includes two layouts, stored in slots 12 and 13.
        sIncludes.setIncludes(3,
                new String[]{"bff_section_video_item", "bff_movie_section_video_item"},
                new int[]{12, 13},
                new int[]{ResourceIds2.bff_section_video_item, ResourceIds2.bff_movie_section_video_item});
        // The frame in slot 10 includes one layout, stored in slot 14 and kept as mboundView14.
        sIncludes.setIncludes(10,
                new String[]{"auth_button_loading_content"},
                new int[]{14},
                new int[]{ResourceIds2.auth_button_loading_content});
        // No extra views are found by id, so mapBindings gets a null id table.
        sViewsWithIds = null;
    }
    /**
     * Root view of the layout, taken from slot 0.
     */
    @NonNull
    private final FitSystemWindowFrameLayout mboundView0;
    @NonNull
    private final CoordinatorLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView10;
    /**
     * Included binding whose loading state follows the view model's loading flag.
     */
    @Nullable
    private final AuthButtonLoadingContentBinding mboundView14;
    /**
     * Included binding that receives the current ErrorState from the view model.
     */
    @Nullable
    private final SelectionItemBinding mboundView15;

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to
     * 0x4000. Bit n, for n from 0 to 13, marks a change in local field n, and 0x4000 marks a full
     * invalidation. Higher bits are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    /**
     * Created lazily the first time the view model supplies a share click subject, then re-pointed
     * on later passes.
     */
    private ButtonClickListener mViewModelAndroidxDatabindingViewDataBindingNullableInvoke6;
    /**
     * Created lazily the first time the view model supplies a scroll click subject, then kept for
     * the life of the binding.
     */
    private ShowClickListener mViewModelAndroidxDatabindingViewDataBindingNullableInvoke7;
    /**
     * mapBindings walks the inflated root and fills the 17 slots with views and included bindings,
     * guided by sIncludes, and the private constructor then wires them.
     */
    public ShowDetailsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ShowDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local field ids this binding observes, which matches cases 0 to 13
        // in onFieldChange.
        super(bindingComponent, root, 14
                , (ImageView) bindings[9]
                , (PromoItemBinding) bindings[13]
                , (PlayerTileBinding) bindings[12]
                , (ImageView) bindings[8]
                , (BffToolbarBinding) bindings[11]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (FrameLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextTileBinding) bindings[16]
        );
        // Clearing the tags removes the binding tags that mapBindings matched on.
        this.heroImage.setTag(null);
        // Marking an included binding as contained makes this binding its container, so the
        // child's rebind requests go through this binding.
        setContainedBinding(this.topPanel);
        setContainedBinding(this.brandLogoPanel);
        this.playIcon.setTag(null);
        setContainedBinding(this.detailsPanel);
        this.mboundView0 = (FitSystemWindowFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (AuthButtonLoadingContentBinding) bindings[14];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (SelectionItemBinding) bindings[15];
        setContainedBinding(this.mboundView15);
        this.subtitleText.setTag(null);
        this.itemsList.setTag(null);
        this.titleText.setTag(null);
        this.posterImage.setTag(null);
        this.bodyFrame.setTag(null);
        this.descriptionText.setTag(null);
        setContainedBinding(this.footerPanel);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first full bind, because no view shows model data until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16384 is 0x4000, the full-rebind bit. Every group mask in executeBindings contains
            // it, so the next pass recomputes all values and also applies the constants guarded by
            // 0x4000 alone. Assigning instead of OR-ing drops any field bits, since the full pass
            // covers them anyway.
            mDirtyFlags = 16384L;
        }
        // The included bindings are invalidated too, so they redo all their own values, not only
        // the ones this binding pushes to them.
        detailsPanel.invalidateAll();
        brandLogoPanel.invalidateAll();
        topPanel.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        footerPanel.invalidateAll();
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, under the lock, and any nonzero bit means a pass is due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any included binding also counts, because executeBindings ends by
        // running theirs.
        if (detailsPanel.hasPendingBindings()) {
            return true;
        }
        if (brandLogoPanel.hasPendingBindings()) {
            return true;
        }
        if (topPanel.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (footerPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing,
        // and an object that is not a ShowDetailsViewModel fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ShowDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ShowDetailsViewModel viewModel) {
        // Observes the model under local id 12, so onChangeViewModel sets 0x1000 when the model
        // reports a full change. Passing null drops the previous observer.
        updateRegistration(12, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 12 is part of every group mask in executeBindings, so a new model makes the next
            // pass re-read all of its values. For example, 0x1000 & 0x5040 is nonzero, so the
            // loading group runs.
            mDirtyFlags |= 0x1000L;
        }
        // Lets observers of this binding itself see that the variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included bindings observe their own LiveData under the
        // same lifecycle.
        detailsPanel.setLifecycleOwner(lifecycleOwner);
        brandLogoPanel.setLifecycleOwner(lifecycleOwner);
        topPanel.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        footerPanel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed source reports a change. localFieldId is the index given to
     * updateRegistration or updateLiveDataRegistration, and the cast at each case matches the type
     * registered there. For example, id 3 comes from the movie mode flag registered in
     * executeBindings. The return value tells the framework whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEpisodeData((MutableLiveData<ErrorState>) object, fieldId);
            case 1 :
                return onChangeEpisode((ErrorState) object, fieldId);
            case 2 :
                return onChangeItemsData((MutableLiveData<List<BffSection>>) object, fieldId);
            case 3 :
                return onChangeInProgressFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeShowData((MutableLiveData<HeroSection>) object, fieldId);
            case 5 :
                return onChangeTitleLogoData((MutableLiveData<PageData>) object, fieldId);
            case 6 :
                return onChangeVisibilityFlag((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeToolbar((TextTileBinding) object, fieldId);
            case 8 :
                return onChangeBffViewModel((BffViewModel) object, fieldId);
            case 9 :
                return onChangeMovieVideoItem((PromoItemBinding) object, fieldId);
            case 10 :
                return onChangeSectionVideoItem((PlayerTileBinding) object, fieldId);
            case 11 :
                return onChangeFavoriteState((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModel((ShowDetailsViewModel) object, fieldId);
            case 13 :
                return onChangeFeaturedAppbarImage((BffToolbarBinding) object, fieldId);
        }
        // Unknown ids report no change.
        return false;
    }
    /**
     * Each handler reacts only to BR._all, a whole-object change, and then sets bit 1 <<
     * localFieldId. A change to a single named property returns false and schedules nothing. For
     * example, id 5 sets 0x20, which only the 0x5020 title-logo group and the outer 0x597f guard
     * test.
     */
    private boolean onChangeEpisodeData(MutableLiveData<ErrorState> EpisodeData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEpisode(ErrorState Episode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemsData(MutableLiveData<List<BffSection>> ItemsData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInProgressFlag(ObservableBoolean InProgressFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowData(MutableLiveData<HeroSection> ShowData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleLogoData(MutableLiveData<PageData> TitleLogoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibilityFlag(ObservableBoolean VisibilityFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(TextTileBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * executeBindings registers the view model a second time under this id, so a full change on it
     * sets both 0x100 and 0x1000.
     */
    private boolean onChangeBffViewModel(BffViewModel BffViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMovieVideoItem(PromoItemBinding MovieVideoItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionVideoItem(PlayerTileBinding SectionVideoItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFavoriteState(ObservableBoolean FavoriteState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ShowDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeaturedAppbarImage(BffToolbarBinding FeaturedAppbarImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every local starts at a default, so a null model or a null LiveData value binds null, 0,
     * false or an empty listener into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so one pass works with a single model even if setViewModel runs in the
        // middle.
        ShowDetailsViewModel viewModel = this.viewModel;
        float tileDataProgressValue = 0.0F;
        ButtonClickListener viewModelShareClicksListener = null;
        HeroSection viewModelPageDataValue = null;
        VideoItem smartTileDataValueVideoItem = null;
        int smartTileVisibility = 0;
        Drawable viewModelFavoriteStateVectorDrawableId = null;
        List<BffSection> viewModelSections2Value = null;
        ErrorState viewModelEpisodeDataValue = null;
        boolean viewModelInProgressFlagInverse = false;
        EventHandler<VideoItem> viewModelVideoTiles2 = null;
        String pageDataTitle = null;
        String tileDataValueSecondaryTitle = null;
        String smartTileDataLabel = null;
        boolean lockedTile = false;
        boolean pageDataTitleLogoNull = false;
        String shortTitle = null;
        BffImage pageDataTitleLogo = null;
        ShowClickListener viewModelScrollClicksListener = null;
        BffImage outOfPackageInfo = null;
        boolean viewModelInProgressFlagValue = false;
        ShowDetailsViewModel bffViewModel = null;
        boolean viewModelLoadingInverse = false;

        // 0x597f is the union of the bits that have computed groups: 0x1 to 0x40, 0x100, 0x800,
        // 0x1000 and 0x4000. A change at 0x80, 0x200, 0x400 or 0x2000 skips all recomputation and
        // only reaches the child rebinds at the end.
        if ((dirtyFlags & 0x597fL) != 0) {
            // Click subjects and the video tile handler are fetched only when the model itself
            // changes or on a full rebind, so no field bit is part of this mask.
            if ((dirtyFlags & 0x5000L) != 0) {
                ClickEventSubject<View> viewModelScrollClicks = null;
                ClickEventSubject<View> viewModelShareClicks = null;

                // With a null model all three stay null, and the apply phase clears both click
                // listeners and the tile handlers.
                if (viewModel != null) {
                    viewModelScrollClicks = viewModel.getScrollClicks();
                    viewModelShareClicks = viewModel.getShareClicks();
                    viewModelVideoTiles2 = viewModel.getVideoTiles2();
                }

                if (viewModelScrollClicks != null) {
                    // reuse the listener instance across rebinds
                    mViewModelAndroidxDatabindingViewDataBindingNullableInvoke7 = (mViewModelAndroidxDatabindingViewDataBindingNullableInvoke7 == null ? new ShowClickListener() : mViewModelAndroidxDatabindingViewDataBindingNullableInvoke7);
                    // setClickSubject returns the listener itself for a non-null subject. When the
                    // subject is null this branch is skipped and the local stays null, so the hero
                    // image gets no listener.
                    viewModelScrollClicksListener = mViewModelAndroidxDatabindingViewDataBindingNullableInvoke7.setClickSubject(viewModelScrollClicks);
                }

                if (viewModelShareClicks != null) {
                    mViewModelAndroidxDatabindingViewDataBindingNullableInvoke6 = (mViewModelAndroidxDatabindingViewDataBindingNullableInvoke6 == null ? new ButtonClickListener() : mViewModelAndroidxDatabindingViewDataBindingNullableInvoke6);
                    viewModelShareClicksListener = mViewModelAndroidxDatabindingViewDataBindingNullableInvoke6.setClickSubject(viewModelShareClicks);
                }
            }
            // 0x5003 covers the LiveData at id 0 and the ErrorState it holds at id 1, so either a
            // new value or a full change inside the held object refreshes mboundView15.
            if ((dirtyFlags & 0x5003L) != 0) {
                LiveData<ErrorState> viewModelEpisodeData = null;

                if (viewModel != null) {
                    viewModelEpisodeData = viewModel.getError();
                }
                // Re-registering on each pass moves the observer to the current model's LiveData,
                // and a null argument drops the old one.
                updateLiveDataRegistration(0, viewModelEpisodeData);
                if (viewModelEpisodeData != null) {
                    viewModelEpisodeDataValue = viewModelEpisodeData.getValue();
                }
                // The held ErrorState is observed separately, so a null value unregisters id 1.
                updateRegistration(1, viewModelEpisodeDataValue);
            }
            // 0x5104 covers the sections LiveData at id 2 and the model observed at id 8.
            if ((dirtyFlags & 0x5104L) != 0) {
                LiveData<List<BffSection>> viewModelSections2 = null;

                if (viewModel != null) {
                    viewModelSections2 = viewModel.getSections2();
                    // Stays null without a model, and in that case both detailsPanel and
                    // bindSections receive null.
                    bffViewModel = viewModel;
                }
                updateLiveDataRegistration(2, viewModelSections2);
                updateRegistration(8, bffViewModel);
                if (viewModelSections2 != null) {
                    viewModelSections2Value = viewModelSections2.getValue();
                }
            }
            if ((dirtyFlags & 0x5008L) != 0) {
                ObservableBoolean viewModelInProgressFlag = null;

                if (viewModel != null) {
                    viewModelInProgressFlag = viewModel.getMovieMode();
                }
                // Id 3 tracks the movie mode flag, despite the local's name.
                updateRegistration(3, viewModelInProgressFlag);
                if (viewModelInProgressFlag != null) {
                    viewModelInProgressFlagValue = viewModelInProgressFlag.get();
                }
                // Both highlight states come from this one flag in opposite senses. A missing flag
                // reads as false, which gives topPanel false and brandLogoPanel true.
                viewModelInProgressFlagInverse = !viewModelInProgressFlagValue;
            }
            // Walks from the page data to the hero data, then the smart tile, then the tile data,
            // and stops at the first null. Every value below that point keeps its default, so the
            // text views receive null.
            if ((dirtyFlags & 0x5010L) != 0) {
                LiveData<HeroSection> viewModelPageData = null;
                HeroData heroData = null;
                SmartTile tileDataValueSmartTile = null;
                SmartTileData smartTileDataValueData = null;
                boolean tileDataIsvalueSmartTileNotNULL;

                if (viewModel != null) {
                    viewModelPageData = viewModel.getPageData();
                }
                // Only the LiveData is registered, so this group reruns when the LiveData posts a
                // new HeroSection.
                updateLiveDataRegistration(4, viewModelPageData);
                if (viewModelPageData != null) {
                    viewModelPageDataValue = viewModelPageData.getValue();
                }
                if (viewModelPageDataValue != null) {
                    heroData = viewModelPageDataValue.getData();
                }
                if (heroData != null) {
                    pageDataTitle = heroData.getTitle();
                    tileDataValueSecondaryTitle = heroData.getSecondaryTitle();
                    tileDataValueSmartTile = heroData.getSmartTile();
                }
                if (tileDataValueSmartTile != null) {
                    smartTileDataValueData = tileDataValueSmartTile.getData();
                }
                tileDataIsvalueSmartTileNotNULL = tileDataValueSmartTile != null;
                // These bits go only into the local copy and record which side the tile test took.
                // mDirtyFlags is not changed.
                if ((dirtyFlags & 0x5010L) != 0) {
                    if (tileDataIsvalueSmartTileNotNULL) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if (smartTileDataValueData != null) {
                    smartTileDataValueVideoItem = smartTileDataValueData.getVideoItem();
                    smartTileDataLabel = smartTileDataValueData.getLabel();
                }
                // the smart tile frame keeps its space when there is no tile
                smartTileVisibility = tileDataIsvalueSmartTileNotNULL ? View.VISIBLE : View.INVISIBLE;
                // These calls run even without a smart tile, with a null video item, so the view
                // model decides the progress, lock and out-of-package info for that case.
                if (viewModel != null) {
                    tileDataProgressValue = viewModel.getTileProgress(smartTileDataValueVideoItem);
                    lockedTile = viewModel.isLockedTile(smartTileDataValueVideoItem);
                    outOfPackageInfo = viewModel.getOutOfPackageInfo(smartTileDataValueVideoItem);
                }
            }
            // 0x5020 covers the page metadata LiveData at id 5, which supplies the title logo and
            // the short title.
            if ((dirtyFlags & 0x5020L) != 0) {
                LiveData<PageData> viewModelTitleLogoData = null;
                PageData viewModelTitleLogoDataValue = null;

                if (viewModel != null) {
                    viewModelTitleLogoData = viewModel.getPageMetaDataLive();
                }
                updateLiveDataRegistration(5, viewModelTitleLogoData);
                if (viewModelTitleLogoData != null) {
                    viewModelTitleLogoDataValue = viewModelTitleLogoData.getValue();
                }
                if (viewModelTitleLogoDataValue != null) {
                    pageDataTitleLogo = viewModelTitleLogoDataValue.getTitleLogo();
                    shortTitle = viewModelTitleLogoDataValue.getShortTitle();
                }
                // the text title is shown only when there is no logo image
                pageDataTitleLogoNull = pageDataTitleLogo == null;
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                ObservableBoolean viewModelVisibilityFlag = null;

                if (viewModel != null) {
                    viewModelVisibilityFlag = viewModel.getLoading();
                }
                updateRegistration(6, viewModelVisibilityFlag);
                // A null flag counts as not loading, so the inverse is true.
                viewModelLoadingInverse = !(viewModelVisibilityFlag != null ? viewModelVisibilityFlag.get() : false);
            }
            // 0x5800 covers the favorite state flag at id 11.
            if ((dirtyFlags & 0x5800L) != 0) {
                ObservableBoolean viewModelFavoriteState = null;
                boolean viewModelFavoriteStateValue = false;

                if (viewModel != null) {
                    viewModelFavoriteState = viewModel.getFavoriteState();
                }
                updateRegistration(11, viewModelFavoriteState);
                if (viewModelFavoriteState != null) {
                    viewModelFavoriteStateValue = viewModelFavoriteState.get();
                }
                if ((dirtyFlags & 0x5800L) != 0) {
                    if (viewModelFavoriteStateValue) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // The drawable is resolved through the play icon's context. A true state picks
                // ic_fav_plus_selected, and false or a missing flag picks ic_fav_plus.
                viewModelFavoriteStateVectorDrawableId = AppCompatResources.getDrawable(playIcon.getContext(),
                        viewModelFavoriteStateValue ? DrawableIds.ic_fav_plus_selected : DrawableIds.ic_fav_plus);
            }
        }

        // The apply phase reuses the same masks, so each view is written only when its group was
        // recomputed in this pass, never with stale defaults.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.heroImage.setOnClickListener(viewModelScrollClicksListener);
            this.topPanel.setItems(viewModelVideoTiles2);
            this.brandLogoPanel.setCarouselItems(viewModelVideoTiles2);
            this.playIcon.setOnClickListener(viewModelShareClicksListener);
        }
        // Both panels get the same progress, lock, item and out-of-package values, and the footer
        // shows the same title as titleText.
        if ((dirtyFlags & 0x5010L) != 0) {
            this.topPanel.setPromo(outOfPackageInfo);
            this.topPanel.setLoading(lockedTile);
            this.topPanel.setProgress(tileDataProgressValue);
            this.topPanel.setItem(smartTileDataValueVideoItem);
            this.brandLogoPanel.setTileData(outOfPackageInfo);
            this.brandLogoPanel.setLive(lockedTile);
            this.brandLogoPanel.setProgressValue(tileDataProgressValue);
            this.brandLogoPanel.setItem(smartTileDataValueVideoItem);
            this.detailsPanel.setBffData(viewModelPageDataValue);
            TextViewBindingAdapter.setText(this.subtitleText, tileDataValueSecondaryTitle);
            TextViewBindingAdapter.setText(this.titleText, pageDataTitle);
            this.bodyFrame.setVisibility(smartTileVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, smartTileDataLabel);
            this.footerPanel.setText(pageDataTitle);
        }
        // Only a full invalidation sets these constants. A new view model alone, at 0x1000, does
        // not rewrite them.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.topPanel.setExpanded(true);
            this.topPanel.setEnabled(true);
            this.brandLogoPanel.setFavorite(true);
            this.brandLogoPanel.setShowLogo(true);
        }
        // Runs whenever the movie mode flag or the model changes, so the two panels always get
        // opposite values.
        if ((dirtyFlags & 0x5008L) != 0) {
            this.topPanel.setHighlighted(viewModelInProgressFlagValue);
            this.brandLogoPanel.setHighlighted(viewModelInProgressFlagInverse);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playIcon, viewModelFavoriteStateVectorDrawableId);
        }
        // Runs when the model changes or reports a change through its id 8 registration.
        if ((dirtyFlags & 0x5100L) != 0) {
            this.detailsPanel.setBffViewModel(bffViewModel);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            // Both receive the loading flag, so when the view model has no loading
            // flag, they behave as not loading.
            ViewBindingAdapterKt.setVisible(this.mboundView10, !viewModelLoadingInverse);
            this.mboundView14.setLoading(!viewModelLoadingInverse);
        }
        // A null ErrorState is passed through to mboundView15.
        if ((dirtyFlags & 0x5003L) != 0) {
            this.mboundView15.setSelection(viewModelEpisodeDataValue);
        }
        // Runs when either the sections or the model change, because the adapter needs both.
        if ((dirtyFlags & 0x5104L) != 0) {
            BffSectionsBindingAdapterKt.bindSections(this.itemsList, viewModelSections2Value, bffViewModel);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            ViewBindingAdapterKt.setVisible(this.titleText, pageDataTitleLogoNull);
            ImageView titleLogoImage = this.posterImage;
            // The logo is bound with the two dimension resources, read in pixels, as its width and
            // height bounds, and with ImageDimension.SMALL. A null logo is passed through as well.
            ImageBindingAdapters.bindFitStartBffImage(titleLogoImage, pageDataTitleLogo,
                    titleLogoImage.getResources().getDimension(DimenIds.show_detail_hero_title_image_max_width),
                    this.posterImage.getResources().getDimension(DimenIds.show_detail_hero_title_image_max_height),
                    ImageDimension.SMALL);
            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.posterImage.setContentDescription(shortTitle);
            }
        }
        // Runs the pending bindings of each included binding after it has received its new values,
        // so the changes this pass causes are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.detailsPanel);
        ViewDataBinding.executeBindingsOn(this.brandLogoPanel);
        ViewDataBinding.executeBindingsOn(this.topPanel);
        ViewDataBinding.executeBindingsOn(this.mboundView14);
        ViewDataBinding.executeBindingsOn(this.mboundView15);
        ViewDataBinding.executeBindingsOn(this.footerPanel);
    }
    // Listener Stub Implementations
    public static class ButtonClickListener implements android.view.View.OnClickListener{
        /**
         * Subject that receives the clicked view, replaced on each pass that has a share subject.
         */
        private ClickEventSubject<android.view.View> value;
        /**
         * Returns this for a non-null subject and null otherwise, so the result can go straight
         * into setOnClickListener.
         */
        public ButtonClickListener setClickSubject(ClickEventSubject<android.view.View> value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the subject. The listener is attached only when
            // setClickSubject got a non-null subject.
            this.value.onNext(arg0);
        }
    }
    /**
     * Same shape as ButtonClickListener, used for the hero image's scroll clicks.
     */
    public static class ShowClickListener implements android.view.View.OnClickListener{
        private ClickEventSubject<android.view.View> value;
        /**
         * Returns this for a non-null subject and null otherwise, so a missing subject removes the
         * hero image's listener.
         */
        public ShowClickListener setClickSubject(ClickEventSubject<android.view.View> value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNext(arg0);
        }
    }
}
