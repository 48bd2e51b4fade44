/*
 * Binds a show-details screen to a ShowDetailsViewModel: it maps seventeen slots of views and
 * included-layout bindings, observes fourteen local fields and records each change as one bit of
 * mDirtyFlags. Observable booleans, LiveData values, the nested view models and four included
 * bindings report through onFieldChange, which sets the bit for the local field id (id n sets
 * 2^n), and setViewModel sets bit 0x1000. executeBindings takes and clears the mask under the
 * lock, re-reads only the values whose bits (or 0x1000, or the initial bit 0x4000) are set, pushes
 * them into views and included bindings, and then runs each included binding's own pending
 * bindings.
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
import app.images.ImageDimension;
import app.resources3.BR;
import app.resources3.DimenIds;
import app.resources3.DrawableIds;
import resources.LayoutIds;
import app.retry.ErrorState;

import com.cylara.commonui.components.ui.bffcomponent.adapter.BffSectionsBindingAdapterKt;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.showdetails.helper.ShowDetailsViewsBindingAdapter;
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

import subjects.ClickEventSubject;
import events.EventHandler;

@SuppressWarnings({"unchecked", "deprecation"})
public class ShowDetailsActivityBindingImpl extends ShowDetailsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;


    @NonNull
    private final FitSystemWindowFrameLayout mRoot;

    // Included binding from slot 14, nested under mFrameContainer (slot 10); its loading flag
    // follows the loading observable.
    @Nullable
    private final AuthButtonLoadingContentBinding mToolbarBinding;

    // Included binding from slot 15 under the coordinator; it receives the current ErrorState as
    // its selection.
    @Nullable
    private final SelectionItemBinding mErrorBinding;

    @NonNull
    private final CoordinatorLayout mCoordinator;

    // Container from slot 10 whose visibility follows the loading observable.
    @NonNull
    private final FrameLayout mFrameContainer;

    static {
        // Seventeen entries match the seventeen slots mapBindings fills; each setIncludes call
        // names the parent slot, the include tags, the slots that receive the included bindings
        // and their layouts, so slots 11 to 16 hold included bindings rather than views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        INCLUDES.setIncludes(0, new String[]{"toolbar_view"}, new int[]{16}, new int[]{LayoutIds.toolbar_view});
        INCLUDES.setIncludes(1, new String[]{"bff_featured_appbar_image", "bff_error_data_view"}, new int[]{11, 15}, new int[]{LayoutIds.bff_featured_appbar_image, LayoutIds.bff_error_data_view});
        INCLUDES.setIncludes(3, new String[]{"bff_section_video_item", "bff_movie_section_video_item"}, new int[]{12, 13}, new int[]{LayoutIds.bff_section_video_item, LayoutIds.bff_movie_section_video_item});
        INCLUDES.setIncludes(10, new String[]{"auth_button_loading_content"}, new int[]{14}, new int[]{LayoutIds.auth_button_loading_content});
        VIEWS_WITH_IDS = null;
    }

    // Created lazily on the first bind that has a non-null subject and reused afterwards, with
    // only its subject swapped.
    @Nullable
    private ClickSubjectListenerB mSectionBinding;

    // Created lazily like mSectionBinding and reused, so rebinding does not allocate a new
    // listener each time.
    @Nullable
    private ClickSubjectListener mClickListener;

    // Each bit marks one observed field or variable as changed
    private long mDirtyFlags = -1L;

    // mapBindings walks the root with the include table and returns a seventeen-element array,
    // indexed by slot, which the private constructor casts into typed fields.
    public ShowDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS_WITH_IDS));
    }

    private ShowDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 14 is the number of observable local fields, matching the ids 0 to 13 dispatched by
        // onFieldChange.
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
        // Each directly bound view has the tag mapBindings used to locate it cleared.
        this.posterImage.setTag(null);
        // Each included binding is attached as a child of this binding; the fields read here were
        // stored by super just before.
        this.setContainedBinding(this.topPanel);
        this.setContainedBinding(this.brandLogoPanel);
        this.playIcon.setTag(null);
        this.setContainedBinding(this.detailsPanel);
        this.mRoot = (FitSystemWindowFrameLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mCoordinator = (CoordinatorLayout) bindings[1];
        this.mCoordinator.setTag(null);
        this.mFrameContainer = (FrameLayout) bindings[10];
        this.mFrameContainer.setTag(null);
        this.mToolbarBinding = (AuthButtonLoadingContentBinding) bindings[14];
        this.setContainedBinding(this.mToolbarBinding);
        this.mErrorBinding = (SelectionItemBinding) bindings[15];
        this.setContainedBinding(this.mErrorBinding);
        this.titleText.setTag(null);
        this.itemsList.setTag(null);
        this.subtitleText.setTag(null);
        this.heroImage.setTag(null);
        this.bodyFrame.setTag(null);
        this.descriptionText.setTag(null);
        this.setContainedBinding(this.footerPanel);
        this.setRootTag(root);
        // Replaces the initial -1 mask with the single initial bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4000 is kept, yet every mask in executeBindings includes it, so the next
            // bind recomputes all values and also runs the constant setters that test 0x4000
            // alone; each included binding is invalidated too so it rebinds in the same pass.
            mDirtyFlags = 16384L;
        }
        detailsPanel.invalidateAll();
        brandLogoPanel.invalidateAll();
        topPanel.invalidateAll();
        mToolbarBinding.invalidateAll();
        mErrorBinding.invalidateAll();
        footerPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock, then the included bindings are polled in turn; any
        // one with pending work makes this binding report pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (detailsPanel.hasPendingBindings()) {
            return true;
        }
        if (brandLogoPanel.hasPendingBindings()) {
            return true;
        }
        if (topPanel.hasPendingBindings()) {
            return true;
        }
        if (mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (mErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (footerPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 5, 7, 8, 11 and 12 are registered by executeBindings and setViewModel, while 6,
        // 9, 10 and 13 correspond to included bindings; any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0:
                return onChangeSections((MutableLiveData<List<BffSection>>) object, fieldId);
            case 1:
                return onChangeMovieMode((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeHeroSection((MutableLiveData<HeroSection>) object, fieldId);
            case 3:
                return onChangePageData((MutableLiveData<PageData>) object, fieldId);
            case 4:
                return onChangeErrorStateData((MutableLiveData<ErrorState>) object, fieldId);
            case 5:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeFooterPanel((TextTileBinding) object, fieldId);
            case 7:
                return onChangeErrorState((ErrorState) object, fieldId);
            case 8:
                return onChangeBffViewModel((BffViewModel) object, fieldId);
            case 9:
                return onChangeTopPanel((PromoItemBinding) object, fieldId);
            case 10:
                return onChangeBrandLogoPanel((PlayerTileBinding) object, fieldId);
            case 11:
                return onChangeFavoriteState((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModel((ShowDetailsViewModel) object, fieldId);
            case 13:
                return onChangeDetailsPanel((BffToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTopPanel(PromoItemBinding object, int fieldId) {
        // Every handler below has this shape: only BR.all, a whole-object change, sets its bit and
        // returns true; any other property id returns false.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBrandLogoPanel(PlayerTileBinding object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    // Field 8 holds the same view model object registered as bffViewModel, so its bit 0x100 drives
    // both the sections list and the details panel's view model.
    private boolean onChangeBffViewModel(BffViewModel object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailsPanel(BffToolbarBinding object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 8192L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterPanel(TextTileBinding object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ShowDetailsViewModel object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 4096L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorStateData(MutableLiveData<ErrorState> object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    // Field 7 observes the ErrorState value itself while field 4 observes the LiveData holding it;
    // both bits, 0x80 and 0x10, lead to the same error block.
    private boolean onChangeErrorState(ErrorState object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSections(MutableLiveData<List<BffSection>> object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeroSection(MutableLiveData<HeroSection> object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    // Bit 0x800 alone reruns only the favorite block and the drawable update, because the
    // click-listener block needs 0x1000 or 0x4000.
    private boolean onChangeFavoriteState(ObservableBoolean object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 2048L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMovieMode(ObservableBoolean object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageData(MutableLiveData<PageData> object, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is set on this binding first and then on every included binding.
        super.setLifecycleOwner(lifecycleOwner);
        detailsPanel.setLifecycleOwner(lifecycleOwner);
        brandLogoPanel.setLifecycleOwner(lifecycleOwner);
        topPanel.setLifecycleOwner(lifecycleOwner);
        mToolbarBinding.setLifecycleOwner(lifecycleOwner);
        mErrorBinding.setLifecycleOwner(lifecycleOwner);
        footerPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false, and a value of another type
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ShowDetailsViewModel) variable);
        } else variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShowDetailsViewModel ViewModel) {
        // Registers the new view model as local field 12, replacing any earlier one, so its later
        // whole-object changes reach onChangeViewModel.
        updateRegistration(12, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1000 is in every section mask, so a new view model makes the next bind re-read
            // every value and re-register every observable it supplies.
            mDirtyFlags |= 4096L;
        }
        // Tells observers of this binding that viewModel changed, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive during this bind set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShowDetailsViewModel viewModel = this.viewModel;
        float progress = 0f;
        ClickSubjectListener posterClickListener = null;
        ClickSubjectListenerB favoriteClickListener = null;
        boolean notMovieMode = false;
        boolean hasSmartTile = false;
        Drawable favoriteDrawable = null;
        List<BffSection> sections = null;
        boolean movieMode = false;
        String shortTitle = null;
        BffImage titleLogo = null;
        String title = null;
        String secondaryTitle = null;
        int bodyVisibility = View.VISIBLE;
        boolean itemLoading = false;
        BffImage tileImage = null;
        boolean noTitleLogo = false;
        VideoItem videoItem = null;
        ErrorState errorState = null;
        HeroSection heroSection = null;
        EventHandler<VideoItem> videoItemHandler = null;
        String label = null;
        ShowDetailsViewModel bffViewModel = null;
        boolean notLoading = false;
        // 0x59bf covers bits 0 to 5, 7, 8, 11, 12 and 14; bits 6, 9, 10 and 13 from the included
        // bindings are absent, so a change reported only by an included binding skips all value
        // reads and reaches just the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x59bfL) != 0) {

            // Runs for a new view model (0x1000) or the initial bind (0x4000); for example flags
            // 0x1000 pass this mask and every mask below, while flags 0x0800 from the favorite
            // observable skip it.
            if ((dirtyFlags & 0x5000L) != 0) {
                ClickEventSubject<View> posterClicks = null;
                ClickEventSubject<View> favoriteClicks = null;
                if (viewModel != null) {
                    posterClicks = viewModel.getScrollClicks();
                    favoriteClicks = viewModel.getShareClicks();
                    videoItemHandler = viewModel.getVideoTiles2();
                }
                // A null subject leaves the listener local null, so setOnClickListener below
                // removes any earlier listener.
                if (posterClicks != null) {
                    if (mClickListener == null) {
                        mClickListener = new ClickSubjectListener();
                    }
                    posterClickListener = mClickListener.setSubject(posterClicks);
                }
                if (favoriteClicks != null) {
                    if (mSectionBinding == null) {
                        mSectionBinding = new ClickSubjectListenerB();
                    }
                    favoriteClickListener = mSectionBinding.setSubject(favoriteClicks);
                }
            }

            // Registering a null LiveData or view model drops the previous registration for that
            // slot, so a replaced view model stops driving this binding.
            if ((dirtyFlags & 0x5101L) != 0) {
                LiveData<List<BffSection>> sectionsData = null;
                if (viewModel != null) {
                    sectionsData = viewModel.getSections2();
                    bffViewModel = viewModel;
                }
                updateLiveDataRegistration(0, sectionsData);
                updateRegistration(8, bffViewModel);
                if (sectionsData != null) {
                    sections = sectionsData.getValue();
                }
            }

            if ((dirtyFlags & 0x5002L) != 0) {
                ObservableBoolean movieModeState = null;
                if (viewModel != null) {
                    movieModeState = viewModel.getMovieMode();
                }
                updateRegistration(1, movieModeState);
                if (movieModeState != null) {
                    movieMode = movieModeState.get();
                }
                // Negated even when the observable is null, so in that case brandLogoPanel is
                // highlighted and topPanel is not.
                notMovieMode = !movieMode;
            }

            long heroFlags = dirtyFlags & 0x5004L;
            if (heroFlags != 0) {
                LiveData<HeroSection> heroSectionData = null;
                if (viewModel != null) {
                    // The hero section LiveData comes from getPageData; its value supplies the
                    // titles, the smart tile and its video item.
                    heroSectionData = viewModel.getPageData();
                }
                updateLiveDataRegistration(2, heroSectionData);
                if (heroSectionData != null) {
                    heroSection = heroSectionData.getValue();
                }
                HeroData heroData = null;
                if (heroSection != null) {
                    heroData = heroSection.getData();
                }
                SmartTile smartTile = null;
                if (heroData != null) {
                    title = heroData.getTitle();
                    secondaryTitle = heroData.getSecondaryTitle();
                    smartTile = heroData.getSmartTile();
                }
                SmartTileData smartTileData = null;
                if (smartTile != null) {
                    smartTileData = smartTile.getData();
                }
                // Example: hero data without a smart tile gives hasSmartTile false, so bodyFrame
                // becomes INVISIBLE, keeping its layout space, and label and videoItem stay null.
                hasSmartTile = smartTile != null;
                if (heroFlags != 0) {
                    // Marks the chosen branch in bits above 0x4000 of the local copy only; these
                    // bits are never written back to mDirtyFlags.
                    dirtyFlags |= hasSmartTile ? 0x40000L : 0x20000L;
                }
                if (smartTileData != null) {
                    videoItem = smartTileData.getVideoItem();
                    label = smartTileData.getLabel();
                }
                bodyVisibility = hasSmartTile ? View.VISIBLE : View.INVISIBLE;
                if (viewModel != null) {
                    // Called whenever a view model is present, including when videoItem is null
                    // because there is no smart tile.
                    progress = viewModel.getTileProgress(videoItem);
                    itemLoading = viewModel.isLockedTile(videoItem);
                    tileImage = viewModel.getOutOfPackageInfo(videoItem);
                }
            }

            if ((dirtyFlags & 0x5008L) != 0) {
                LiveData<PageData> pageDataLive = null;
                if (viewModel != null) {
                    pageDataLive = viewModel.getPageMetaDataLive();
                }
                updateLiveDataRegistration(3, pageDataLive);
                PageData pageData = null;
                if (pageDataLive != null) {
                    pageData = pageDataLive.getValue();
                }
                if (pageData != null) {
                    titleLogo = pageData.getTitleLogo();
                    shortTitle = pageData.getShortTitle();
                }
                // A missing page or title logo leaves titleLogo null, which later makes the
                // subtitle text visible.
                noTitleLogo = titleLogo == null;
            }

            if ((dirtyFlags & 0x5090L) != 0) {
                LiveData<ErrorState> errorStateData = null;
                if (viewModel != null) {
                    errorStateData = viewModel.getError();
                }
                updateLiveDataRegistration(4, errorStateData);
                if (errorStateData != null) {
                    errorState = errorStateData.getValue();
                }
                // The ErrorState value is itself observed as field 7; registering a new value
                // moves the observer off the previous one.
                updateRegistration(7, errorState);
            }

            if ((dirtyFlags & 0x5020L) != 0) {
                ObservableBoolean loading = null;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                }
                updateRegistration(5, loading);
                // A null loading observable counts as not loading, so the frame container stays
                // hidden.
                notLoading = !(loading != null ? loading.get() : false);
            }

            long favoriteFlags = dirtyFlags & 0x5800L;
            if (favoriteFlags != 0) {
                ObservableBoolean favoriteState = null;
                if (viewModel != null) {
                    favoriteState = viewModel.getFavoriteState();
                }
                updateRegistration(11, favoriteState);
                boolean isFavorite = false;
                if (favoriteState != null) {
                    isFavorite = favoriteState.get();
                }
                if (favoriteFlags != 0) {
                    // Same local-only branch marking as for the smart tile.
                    dirtyFlags |= isFavorite ? 0x10000L : 0x8000L;
                }
                // Loads the selected or plain favorite drawable with the play icon's context on
                // each run of this block; no drawable is cached.
                favoriteDrawable = AppCompatResources.getDrawable(playIcon.getContext(),
                        isFavorite ? DrawableIds.ic_fav_plus_selected : DrawableIds.ic_fav_plus);
            }
        }
        // Each block below that writes computed values uses a mask covered by the block that
        // computed them, so a view is only touched when its inputs were recomputed in this pass.
        if ((dirtyFlags & 0x5000L) != 0) {
            this.posterImage.setOnClickListener(posterClickListener);
            // The same handler from getVideoTiles2 is given to both panels.
            this.topPanel.setItems(videoItemHandler);
            this.brandLogoPanel.setCarouselItems(videoItemHandler);
            this.playIcon.setOnClickListener(favoriteClickListener);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            this.topPanel.setPromo(tileImage);
            this.topPanel.setLoading(itemLoading);
            this.topPanel.setProgress(progress);
            this.topPanel.setItem(videoItem);
            this.brandLogoPanel.setTileData(tileImage);
            this.brandLogoPanel.setLive(itemLoading);
            this.brandLogoPanel.setProgressValue(progress);
            this.brandLogoPanel.setItem(videoItem);
            this.detailsPanel.setBffData(heroSection);
            TextViewBindingAdapter.setText(this.titleText, secondaryTitle);
            ShowDetailsViewsBindingAdapter.bindPaddingTopHalfOfView(this.itemsList, this.bodyFrame, hasSmartTile);
            TextViewBindingAdapter.setText(this.subtitleText, title);
            this.bodyFrame.setVisibility(bodyVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, label);
            this.footerPanel.setText(title);
        }
        // Constant settings, applied only on the initial bind or after invalidateAll, since no
        // other path in this class sets 0x4000.
        if ((dirtyFlags & 0x4000L) != 0) {
            this.topPanel.setExpanded(true);
            this.topPanel.setEnabled(true);
            this.brandLogoPanel.setFavorite(true);
            this.brandLogoPanel.setShowLogo(true);
        }

        if ((dirtyFlags & 0x5002L) != 0) {
            this.topPanel.setHighlighted(movieMode);
            this.brandLogoPanel.setHighlighted(notMovieMode);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playIcon, favoriteDrawable);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            this.detailsPanel.setBffViewModel(bffViewModel);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            // notLoading is negated back, so the container and the included toolbar binding both
            // follow the loading value directly: true shows the container and sets loading.
            ViewBindingAdapterKt.setVisible(this.mFrameContainer, !notLoading);
            this.mToolbarBinding.setLoading(!notLoading);
        }
        if ((dirtyFlags & 0x5090L) != 0) {
            this.mErrorBinding.setSelection(errorState);
        }
        if ((dirtyFlags & 0x5101L) != 0) {
            BffSectionsBindingAdapterKt.bindSections(this.itemsList, sections, bffViewModel);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            ViewBindingAdapterKt.setVisible(this.subtitleText, noTitleLogo);
            // Max width and height are read from dimension resources on each pass and the logo is
            // requested at ImageDimension.SMALL; a null titleLogo is passed through unchanged.
            ImageBindingAdapters.bindFitStartBffImage(this.heroImage, titleLogo, heroImage.getResources().getDimension(DimenIds.show_detail_hero_title_image_max_width),
                    heroImage.getResources().getDimension(DimenIds.show_detail_hero_title_image_max_height), ImageDimension.SMALL);
            if (getBuildSdkInt() >= 4) {
                heroImage.setContentDescription(shortTitle);
            }
        }
        // Runs after all setters above so each included binding binds the values it received in
        // this same pass.
        executeBindingsOn(detailsPanel);
        executeBindingsOn(brandLogoPanel);
        executeBindingsOn(topPanel);
        executeBindingsOn(mToolbarBinding);
        executeBindingsOn(mErrorBinding);
        executeBindingsOn(footerPanel);
    }

    public static class ClickSubjectListener implements android.view.View.OnClickListener {
        private ClickEventSubject<View> subject;

        public ClickSubjectListener setSubject(ClickEventSubject<View> subject) {
            this.subject = subject;
            // Returning null for a null subject lets a caller use the result directly as an
            // optional listener; the field is overwritten either way.
            return (subject == null ? null : this);
        }

        @Override
        public void onClick(View arg0) {
            // Each click forwards the clicked view to the current subject.
            subject.onNext(arg0);
        }
    }

    public static class ClickSubjectListenerB implements android.view.View.OnClickListener {
        private ClickEventSubject<View> subject;

        /**
         * Same contract as ClickSubjectListener.setSubject; this instance serves the play icon's
         * favorite clicks.
         */
        public ClickSubjectListenerB setSubject(ClickEventSubject<View> subject) {
            this.subject = subject;
            return (subject == null ? null : this);
        }

        @Override
        public void onClick(View arg0) {
            subject.onNext(arg0);
        }
    }

}
