/*
 * Connects the live player screen's views to a TvLivePlayerViewModel through Android data binding.
 * Setting the view model registers it, marks it dirty and requests a rebind. Change callbacks from
 * the observed fields and LiveData reach onFieldChange, which sets bits in mDirtyFlags. Later,
 * executeBindings snapshots and clears those bits, reads only the model values whose bits are set,
 * and pushes them into the guide table, logo and preview images, text views and four included
 * child bindings. Clicks on the side container reach onItemClick and ask the view model to hide
 * the guide, while lifecycle owner, invalidation and pending-binding checks are forwarded to the
 * children.
 */
package app.databinding2;

import app.resources3.BR;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Video;
import com.cylara.logic.model.VideoErrorMessage;
import com.nbcu.tve.bravotv.androidtv.R;
import app.listeners2.ItemClickListener;
import app.retry.ErrorState;
import app.hdmi.FocusTransparencyBindings;
import app.hdmi.SelectedItemHolder;
import app.image.ImageBindingAdapter;
import app.selvaro.binding.TvSelvaRoBinding;
import livetv.TvLivePlayerViewModel;
import app.binding5.LivePlayerLoadingBinding;

import java.util.List;

/**
 * Binds the live player layout with its guide, shelves, header and error views to a
 * TvLivePlayerViewModel, and turns clicks on the side container into hiding the guide.
 */
public class LivePlayerGuideBinding extends ShelfBinding implements ItemClickListener.OnItemClickCallback {

    /**
     * Records which included layouts sit inside which parent views and which binding slots they
     * receive; filled in by the static block below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives view ids that carry no binding expressions their slots, 15 to 19, in the bindings
     * array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Bitmask of pending changes: bits 0x1 to 0x4000 match local field ids 0 to 14 in
     * onFieldChange, and 0x8000 forces a full rebind. The starting value -1 is replaced when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * View at binding slot 1, which the static block names as the parent of the player controls
     * and error view includes.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Included loading view at slot 12; it receives the player data and is invalidated, executed
     * and given the lifecycle owner together with this binding.
     */
    @Nullable
    private final LivePlayerLoadingBinding mboundView12;
    /**
     * Included data error view at slot 13; it receives the ErrorState currently held by the view
     * model's error LiveData.
     */
    @Nullable
    private final ViewModelBinding mboundView13;
    /**
     * Installed on the side container during a full binding pass; this binding is its callback, so
     * clicks end up in onItemClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Text view at slot 7 that shows the player data's description text.
     */
    @NonNull
    private final android.widget.TextView mboundView7;

    static {
        // Twenty slots: indices 0 to 14 hold the bound views and includes taken in the
        // constructor, and 15 to 19 hold views that only have ids.
        int i = 20;
        androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(i);
        // Each call names the parent slot, the include tags, the slots the included bindings
        // receive and their layout resources; for example, the controls and error layouts inside
        // slot 1 land in slots 11 and 14.
        includes.setIncludes(1, new String[] {"live_player_controls", "live_error_view"},
            new int[] {11, 14},
            new int[] {R.layout.live_player_controls, R.layout.live_error_view});
        includes.setIncludes(3, new String[] {"live_loading_view"},
            new int[] {12},
            new int[] {R.layout.live_loading_view});
        includes.setIncludes(8, new String[] {"bff_error_data_view"},
            new int[] {13},
            new int[] {R.layout.bff_error_data_view});
        sIncludes = includes;
        android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.videoView, 15);
        viewsWithIds.put(R.id.guide_video_dim_overlay, 16);
        viewsWithIds.put(R.id.guide_container, 17);
        viewsWithIds.put(R.id.guide_sheet, 18);
        viewsWithIds.put(R.id.guideNestedContainer, 19);
        sViewsWithIds = viewsWithIds;
    }

    /**
     * mapBindings fills a 20-slot array from the inflated root, and the private constructor then
     * casts the slots into fields.
     */
    public LivePlayerGuideBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                  @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds
        ));
    }

    private LivePlayerGuideBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                   android.view.View root,
                                   Object[] bindings) {
        // The 15 passed here is the number of observable local fields, matching ids 0 to 14 in
        // onFieldChange; the other arguments cast array slots to the superclass's view and child
        // binding fields.
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (androidx.leanback.widget.BrowseFrameLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.evrencoskun.tableview.TableView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[16]
            , (ButtonPanelBinding) bindings[14]
            , (androidx.leanback.widget.BrowseFrameLayout) bindings[0]
            , (LivePlayerControlsBinding) bindings[11]
            , (com.cylara.nbctvapp.widget.gridview.ShelfRecyclerView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[15]
            );
        this.imageFirst.setTag(null);
        this.imageSecond.setTag(null);
        this.containerBottom.setTag(null);
        this.tableView.setTag(null);
        this.containerSide.setTag(null);
        // Marks the header child as contained in this binding, so its bindings are run from this
        // binding's executeBindings.
        setContainedBinding(this.headerBinding);
        this.imageSecond.setTag(null);
        setContainedBinding(this.contentBinding);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (LivePlayerLoadingBinding) bindings[12];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (ViewModelBinding) bindings[13];
        setContainedBinding(this.mboundView13);
        // Replaces the null tag set above, so the side container keeps this fixed string as its
        // tag.
        this.containerSide.setTag("UpcomingGridView");
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.titleText.setTag(null);
        this.frameFirst.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new ItemClickListener(this, 1);
        // Runs last so every view field above is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8000 is enough because every change mask tested in
                // executeBindings, apart from the derived 0x20000 bit, includes it, so the next
                // pass re-reads all model values.
                mDirtyFlags = 0x8000L;
        }
        // Children are invalidated too, so a full rebind also refreshes every included layout.
        contentBinding.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock first; the children are asked
            // only after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is handled; any other id returns false so the caller knows
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((TvLivePlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TvLivePlayerViewModel ViewModel) {
        // Points observation slot 13 at the new model, or clears it for null, so property changes
        // on the model arrive as local field 13 in onFieldChange.
        updateRegistration(13, ViewModel);
        // Kept in the inherited viewState field, which both executeBindings and onItemClick read.
        this.viewState = ViewModel;
        synchronized(this) {
            // Every value mask in executeBindings contains 0x2000, so a new model makes the next
            // pass re-read all of its data.
            mDirtyFlags |= 0x2000L;
        }
        // Tells this binding's own property listeners that property 357 changed.
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded to all four children so their LiveData observations follow the same lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot number given to updateRegistration or
        // updateLiveDataRegistration in setViewModel and executeBindings; an unknown id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onHeadlineChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onDataLiveChanged((androidx.lifecycle.LiveData<com.cylara.data.model.api.bff.GuideSection>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onVideoChanged((com.cylara.logic.model.Video) object, fieldId);
            case 4 :
                return onStateLiveDataChanged((androidx.lifecycle.MutableLiveData<ErrorState>) object, fieldId);
            case 5 :
                return onLabelChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onItemsLiveChanged((androidx.lifecycle.LiveData<java.util.List<com.cylara.data.model.api.bff.BffSection>>) object, fieldId);
            case 7 :
                return onPlayerControlsChanged((LivePlayerControlsBinding) object, fieldId);
            case 8 :
                return onStateChanged((ErrorState) object, fieldId);
            case 9 :
                return onContentDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onErrorViewChanged((ButtonPanelBinding) object, fieldId);
            case 11 :
                return onGuideDataChanged((com.cylara.logic.model.VideoErrorMessage) object, fieldId);
            case 12 :
                return onImageChanged((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 13 :
                return onViewModelChanged((TvLivePlayerViewModel) object, fieldId);
            case 14 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onHeadlineChanged(androidx.databinding.ObservableField<java.lang.String> PlayerDataHeadline, int fieldId) {
        // A fieldId of 0 means the whole observed object changed; each handler then sets its own
        // bit and returns true, and for any other property id returns false so no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataLiveChanged(androidx.lifecycle.LiveData<com.cylara.data.model.api.bff.GuideSection> ViewModelGuideLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.databinding.ObservableBoolean playerDataIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVideoChanged(com.cylara.logic.model.Video playerDataVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateLiveDataChanged(androidx.lifecycle.MutableLiveData<ErrorState> ViewModelErrorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelChanged(androidx.databinding.ObservableField<java.lang.String> PlayerDataLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemsLiveChanged(androidx.lifecycle.LiveData<java.util.List<com.cylara.data.model.api.bff.BffSection>> ViewModelShelves, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayerControlsChanged(LivePlayerControlsBinding plyContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x80 lies outside mask 0xfb7f, so this change reads no model values and
                    // only leads to the children being executed at the end of executeBindings.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(ErrorState ViewModelErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> PlayerDataContentDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorViewChanged(ButtonPanelBinding errorContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Like 0x80, bit 0x400 lies outside 0xfb7f and causes no model reads.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onGuideDataChanged(com.cylara.logic.model.VideoErrorMessage ViewModelPlaybackState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onImageChanged(com.cylara.logic.model.ImageDerivative playerDataImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(TvLivePlayerViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> PlayerDataSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while this pass runs
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TvLivePlayerViewModel viewModel = viewState;
        Video playerDataVideo = null;
        SelectedItemHolder viewModelNavigator;
        GuideSection viewModelGuideData;
        String playerDataHeadlineGet;
        boolean playerDataNotLoading;
        String playerDataLabelGet;
        String playerDataContentDescriptionGet;
        VideoErrorMessage viewModelPlaybackState;
        ErrorState viewModelErrorState;
        SelvaRoEventsSubject viewModelGuideEvents;
        LivePlayerData viewModelPlayerData;
        String playerDataSubtitleGet;
        ImageDerivative playerDataVideoImage;
        boolean viewModelShelvesNotEmpty;

        // 0xfb7f covers every bit from 0x1 to 0x8000 except 0x80 and 0x400, the two child-binding
        // bits, so a change in those alone skips all model reads.
        if ((dirtyFlags & 0xfb7fL) != 0) {
            // Guide table inputs are needed on a new model (0x2000), a full rebind (0x8000) or a
            // new guide LiveData value (0x2).
            if ((dirtyFlags & 0xa002L) != 0) {
                LiveData<GuideSection> viewModelGuideLiveData;
                if (viewModel != null) {
                    // read viewModel.navigator
                    viewModelNavigator = viewModel.getNavigator();
                    // read viewModel.guideLiveData
                    viewModelGuideLiveData = viewModel.getGuideLiveData();
                    // read viewModel.guideEvents
                    viewModelGuideEvents = viewModel.getGuideEvents();
                } else {
                    viewModelNavigator = null;
                    viewModelGuideLiveData = null;
                    viewModelGuideEvents = null;
                }
                // Re-points observation slot 1 at the current guide LiveData so its new values
                // come back through onDataLiveChanged; with no model the slot is cleared.
                updateLiveDataRegistration(1, viewModelGuideLiveData);
                // read viewModel.guideLiveData.getValue()
                viewModelGuideData = viewModelGuideLiveData != null ? viewModelGuideLiveData.getValue() : null;
            } else {
                viewModelNavigator = null;
                viewModelGuideData = null;
                viewModelGuideEvents = null;
            }
            // 0xf22d gathers every bit that depends on playerData (headline, loading, video,
            // label, logo description, image, subtitle) plus the model and full-rebind bits.
            if ((dirtyFlags & 0xf22dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.playerData
                    viewModelPlayerData = viewModel.getPlayerData();
                } else {
                    viewModelPlayerData = null;
                }
                if ((dirtyFlags & 0xa001L) != 0) {
                    ObservableField<String> playerDataHeadline;
                    if (viewModelPlayerData != null) {
                        playerDataHeadline = viewModelPlayerData.getDescriptionText();
                    } else {
                        playerDataHeadline = null;
                    }
                    updateRegistration(0, playerDataHeadline);
                    if (playerDataHeadline != null) {
                        playerDataHeadlineGet = playerDataHeadline.get();
                    } else {
                        playerDataHeadlineGet = null;
                    }
                } else {
                    playerDataHeadlineGet = null;
                }
                // 0xb00c covers the loading state, video, image, model and full-rebind bits; it is
                // recomputed after this block for the visibility decision.
                long loadingFlags = dirtyFlags & 0xb00cL;
                if (loadingFlags != 0) {
                    ObservableBoolean playerDataIsLoading;
                    if (viewModelPlayerData != null) {
                        playerDataIsLoading = viewModelPlayerData.getIsLoading();
                    } else {
                        playerDataIsLoading = null;
                    }
                    updateRegistration(2, playerDataIsLoading);
                    // A null isLoading field is treated as not loading, so playerDataNotLoading
                    // becomes true.
                    playerDataNotLoading = !(playerDataIsLoading != null ? playerDataIsLoading.get() : false);
                    if (loadingFlags != 0) {
                        // Records the branch in the local snapshot: 0x20000 makes the code after
                        // this block look up the preview image, and 0x10000 marks the loading
                        // case, where no image is needed.
                        if (playerDataNotLoading) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }
                } else {
                    playerDataNotLoading = false;
                }
                if ((dirtyFlags & 0xb008L) != 0) {
                    if (viewModelPlayerData != null) {
                        // read viewModel.playerData.video
                        playerDataVideo = viewModelPlayerData.getVideo();
                    } else {
                        playerDataVideo = null;
                    }
                    updateRegistration(3, playerDataVideo);
                    if (playerDataVideo != null) {
                        // read video.image
                        playerDataVideoImage = playerDataVideo.getImage();
                    } else {
                        playerDataVideoImage = null;
                    }
                    // Slot 12 observes the image object itself, so its own changes come back as
                    // the image bit.
                    updateRegistration(12, playerDataVideoImage);
                } else {
                    playerDataVideo = null;
                    playerDataVideoImage = null;
                }
                if ((dirtyFlags & 0xa020L) != 0) {
                    ObservableField<String> playerDataLabel;
                    if (viewModelPlayerData != null) {
                        playerDataLabel = viewModelPlayerData.getTitleText();
                    } else {
                        playerDataLabel = null;
                    }
                    updateRegistration(5, playerDataLabel);
                    if (playerDataLabel != null) {
                        playerDataLabelGet = playerDataLabel.get();
                    } else {
                        playerDataLabelGet = null;
                    }
                } else {
                    playerDataLabelGet = null;
                }
                if ((dirtyFlags & 0xa200L) != 0) {
                    ObservableField<String> playerDataContentDescription;
                    if (viewModelPlayerData != null) {
                        playerDataContentDescription = viewModelPlayerData.getLogoDescription();
                    } else {
                        playerDataContentDescription = null;
                    }
                    updateRegistration(9, playerDataContentDescription);
                    if (playerDataContentDescription != null) {
                        playerDataContentDescriptionGet = playerDataContentDescription.get();
                    } else {
                        playerDataContentDescriptionGet = null;
                    }
                } else {
                    playerDataContentDescriptionGet = null;
                }
                if ((dirtyFlags & 0xe000L) != 0) {
                    ObservableField<String> playerDataSubtitle;
                    if (viewModelPlayerData != null) {
                        playerDataSubtitle = viewModelPlayerData.getSubtitleText();
                    } else {
                        playerDataSubtitle = null;
                    }
                    updateRegistration(14, playerDataSubtitle);
                    if (playerDataSubtitle != null) {
                        playerDataSubtitleGet = playerDataSubtitle.get();
                    } else {
                        playerDataSubtitleGet = null;
                    }
                } else {
                    playerDataSubtitleGet = null;
                }
            } else {
                playerDataLabelGet = null;
                playerDataContentDescriptionGet = null;
                playerDataSubtitleGet = null;
                playerDataVideo = null;
                playerDataHeadlineGet = null;
                playerDataVideoImage = null;
                viewModelPlayerData = null;
                playerDataNotLoading = false;
            }
            // 0xa110 covers the error LiveData, the ErrorState it holds, the model and a full
            // rebind.
            if ((dirtyFlags & 0xa110L) != 0) {
                MutableLiveData<ErrorState> viewModelErrorLiveData;
                if (viewModel != null) {
                    // read viewModel.errorLiveData
                    viewModelErrorLiveData = viewModel.getError();
                } else {
                    viewModelErrorLiveData = null;
                }
                updateLiveDataRegistration(4, viewModelErrorLiveData);
                if (viewModelErrorLiveData != null) {
                    // read viewModel.errorLiveData.getValue()
                    viewModelErrorState = viewModelErrorLiveData.getValue();
                } else {
                    viewModelErrorState = null;
                }
                // Observing the held ErrorState as slot 8 means a change inside it sets 0x100 and
                // re-sends it to the error view.
                updateRegistration(8, viewModelErrorState);
            } else {
                viewModelErrorState = null;
            }
            if ((dirtyFlags & 0xa040L) != 0) {
                LiveData<List<BffSection>> viewModelShelves;
                if (viewModel != null) {
                    // read viewModel.shelves
                    viewModelShelves = viewModel.getShelves();
                } else {
                    viewModelShelves = null;
                }
                updateLiveDataRegistration(6, viewModelShelves);
                List<BffSection> viewModelShelvesValue;
                if (viewModelShelves != null) {
                    viewModelShelvesValue = viewModelShelves.getValue();
                } else {
                    viewModelShelvesValue = null;
                }
                // read viewModel.shelves.getValue().size() > 0
                if ((viewModelShelvesValue != null ? viewModelShelvesValue.size() : 0) > 0) {
                    viewModelShelvesNotEmpty = true;
                } else {
                    viewModelShelvesNotEmpty = false;
                }
            } else {
                viewModelShelvesNotEmpty = false;
            }
            if ((dirtyFlags & 0xa800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.playbackState
                    viewModelPlaybackState = viewModel.getPlaybackState();
                } else {
                    viewModelPlaybackState = null;
                }
                updateRegistration(11, viewModelPlaybackState);
            } else {
                viewModelPlaybackState = null;
            }
        } else {
            // These defaults never reach a view, because each write below is guarded by a mask
            // that lies within 0xfb7f.
            viewModelPlayerData = null;
            viewModelGuideEvents = null;
            viewModelNavigator = null;
            viewModelGuideData = null;
            playerDataLabelGet = null;
            playerDataContentDescriptionGet = null;
            viewModelPlaybackState = null;
            viewModelErrorState = null;
            playerDataSubtitleGet = null;
            playerDataHeadlineGet = null;
            playerDataVideoImage = null;
            viewModelShelvesNotEmpty = false;
            playerDataNotLoading = false;
        }
        boolean playerDataVideoImageNotNull;
        // The image is looked up only in the not-loading branch; the video is read again from
        // playerData when present, and both stay registered in slots 3 and 12.
        if ((dirtyFlags & 0x20000L) != 0) {
            Video video = viewModelPlayerData != null ? viewModelPlayerData.getVideo() : playerDataVideo;
            updateRegistration(3, video);
            if (video != null) {
                playerDataVideoImage = video.getImage();
            }
            updateRegistration(12, playerDataVideoImage);
            if (playerDataVideoImage != null) {
                playerDataVideoImageNotNull = true;
            } else {
                playerDataVideoImageNotNull = false;
            }
        } else {
            playerDataVideoImageNotNull = false;
        }
        // Example: not loading with an image present gives visible true; while loading,
        // playerDataVideoImageNotNull stays false, so the image is hidden.
        long loadingFlags = dirtyFlags & 0xb00cL;
        // the image is shown only when not loading and an image exists
        boolean playerDataImageVisible = loadingFlags != 0 && playerDataNotLoading ? playerDataVideoImageNotNull : false;

        // The content description is set only when the build SDK level is at least 4.
        if ((dirtyFlags & 0xa200L) != 0 && getBuildSdkInt() >= 4) {
            this.imageFirst.setContentDescription(playerDataContentDescriptionGet);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            // The label string from getTitleText is passed to the small logo adapter as its image
            // URL.
            ImageBindingAdapter.bindSmallLogoImageUrl(this.imageFirst, playerDataLabelGet);
        }
        if (loadingFlags != 0) {
            ViewBindingAdapterKt.setVisible(this.imageSecond, playerDataImageVisible);
        }
        if ((dirtyFlags & 0xb008L) != 0) {
            // The adapter receives the image derivative together with a 16:9 placeholder drawable
            // loaded from resources.
            app.binding4.ImageLoaderBindings.bindImageDerivative(this.imageSecond, playerDataVideoImage, AppCompatResources.getDrawable(this.imageSecond.getContext(), R.drawable.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            // The guide value, its event subject and the navigator are passed together, so all
            // three are refreshed whenever any guide-related bit is set.
            TvSelvaRoBinding.bindTvSelvaRo(this.tableView, viewModelGuideData, viewModelGuideEvents, viewModelNavigator);
        }
        // Runs only on a full rebind, so the click listener and focus transparency are attached on
        // the first pass and after invalidateAll, not on every field change.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.containerSide.setOnClickListener(mCallback15);
            FocusTransparencyBindings.changeTransparencyOnGuideFocusChangedLiveTv(this.containerSide, true);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            this.headerBinding.setModel(viewModelPlaybackState);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            // The controls child and the loading child receive the same LivePlayerData.
            this.contentBinding.setLivePlayerData(viewModelPlayerData);
            this.mboundView12.setPlayerData(viewModelPlayerData);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, playerDataHeadlineGet);
        }
        if ((dirtyFlags & 0xa110L) != 0) {
            // The error view receives whatever ErrorState the LiveData holds, including null.
            this.mboundView13.setViewModel(viewModelErrorState);
        }
        if ((dirtyFlags & 0xa040L) != 0) {
            // The side container is visible only while at least one shelf section exists.
            ViewBindingAdapterKt.setVisible(this.containerSide, viewModelShelvesNotEmpty);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // The subtitle text goes to the superclass's titleText view, while the title text
            // itself feeds the logo URL above.
            TextViewBindingAdapter.setText(this.titleText, playerDataSubtitleGet);
        }
            // Children run after this binding's own writes, so values just set on them are applied
            // in the same pass.
            executeBindingsOn(contentBinding);
            executeBindingsOn(mboundView12);
            executeBindingsOn(mboundView13);
            executeBindingsOn(headerBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        TvLivePlayerViewModel viewModel = viewState;

        // Reads the model once into a local; with no model set the click does nothing, otherwise
        // the guide is hidden.
        if ((viewModel != null ? 1 : 0) != 0) {
            viewModel.hideGuide();
        }
    }
}
