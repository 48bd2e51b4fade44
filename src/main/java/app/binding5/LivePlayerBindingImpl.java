/*
 * Keeps the live player screen's views in step with a LivePlayerViewModel and the player data it
 * exposes. setViewModel and the change callbacks from observed fields, LiveData and Observable
 * objects only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits, reads just the values whose bits are set, re-registers the observables it
 * reads, and pushes the results into views and four included bindings. Clicks on three views come
 * through ClickListener instances into handleClick, which forwards them to the view model.
 * invalidateAll must run before the first bind so that bit 0x80000 makes every value be read and
 * the click listeners be attached.
 */
package app.binding5;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.image.ImageBindingAdapter;
import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.binding4.ImageLoaderBindings;
import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.ColorIds;
import app.resources3.DrawableIds;
import app.resources3.IntegerIds;
import app.resources3.LayoutIds;
import app.resources3.StringResources;
import app.resources3.ViewIds;
import app.retry.ErrorState;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.player.live.guide.SelvaRoBindingAdapter;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.viewmodel.LivePlayerViewModel;
import com.cylara.data.model.api.bff.BffSection;
import com.cylara.data.model.api.bff.GuideSection;
import com.cylara.logic.model.ImageDerivative;
import com.cylara.logic.model.Video;
import com.cylara.logic.model.VideoErrorMessage;

import java.util.List;

/**
 * Implements ClickListener.ClickHandler so that the three ClickListener fields can route view
 * clicks back here by their source id.
 */
public class LivePlayerBindingImpl extends LivePlayerBinding implements ClickListener.ClickHandler {

    /**
     * Says which layouts are included at which binding slots; it is filled once in the static
     * block and handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have an id but no binding expression to their slots 19 to 21 in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Included loading view binding from slot 16; it receives playerData whenever a view model or
     * full refresh bit is set.
     */
    @Nullable
    private final LivePlayerLoadingBinding mLiveLoadingView;
    /**
     * Included binding from slot 18; executeBindings passes it the ErrorState currently held by
     * the view model's error LiveData.
     */
    @Nullable
    private final SelectionItemBinding mBffErrorDataView;
    // views
    @NonNull
    private final TextView mTimeLabel;
    // variables
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * The three callbacks are created once in the constructor; their ids 1, 2 and 3 select the
     * branch taken in handleClick.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    static {
        // Sized to the 22 slots that mapBindings fills; slots 1, 4 and 14 are the parent views of
        // included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Slot 1 holds two includes, whose bindings land in slots 15 and 17.
        sIncludes.setIncludes(1, 
            new String[] {"live_player_controls", "live_error_view"},
            new int[] {15, 17},
            new int[] {LayoutIds.live_player_controls, LayoutIds.live_error_view});
        sIncludes.setIncludes(4, 
            new String[] {"live_loading_view"},
            new int[] {16},
            new int[] {LayoutIds.live_loading_view});
        sIncludes.setIncludes(14, 
            new String[] {"bff_error_data_view"},
            new int[] {18},
            new int[] {LayoutIds.bff_error_data_view});
        // Slots 19 to 21 are located by view id rather than by tag; 20 and 21 go to the base class
        // as containers, 19 as its last view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.videoView, 19);
        sViewsWithIds.put(ViewIds.guide_container, 20);
        sViewsWithIds.put(ViewIds.guide_sheet, 21);
    }
    // fields
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns the 22-slot array that the private constructor
     * then casts into typed fields.
     */
    public LivePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LivePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the count of local observable ids, matching cases 0 to 18 in onFieldChange; each
        // cast index must match the slot layout set up by mapBindings and the static tables, or
        // the cast fails at runtime.
        super(bindingComponent, root, 19
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.evrencoskun.tableview.TableView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (FrameContainerBinding) bindings[17]
            , (LivePlayerBindingBase) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[19]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.playerContainer.setTag(null);
        this.logoImage.setTag(null);
        this.overlayContainer.setTag(null);
        this.controlsLayout.setTag(null);
        this.programTable.setTag(null);
        this.headerLayout.setTag(null);
        // Each included binding is registered as contained; its variables are then driven from
        // executeBindings through setters and executeBindingsOn.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.tabsBinding);
        this.mBffErrorDataView = (SelectionItemBinding) bindings[18];
        setContainedBinding(this.mBffErrorDataView);
        this.mLiveLoadingView = (LivePlayerLoadingBinding) bindings[16];
        setContainedBinding(this.mLiveLoadingView);
        // The time label has no field in the base class, so it is kept here from slot 6.
        this.mTimeLabel = (android.widget.TextView) bindings[6];
        this.mTimeLabel.setTag(null);
        this.closeImage.setTag(null);
        this.bottomLayout.setTag(null);
        this.listLayout.setTag(null);
        this.episodeList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.divider.setTag(null);
        this.fullscreenContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        // Sets mDirtyFlags to 0x80000 so the first executeBindings reads every value and attaches
        // the click listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags instead of OR-ing them: 0x80000 is included in the outer 0xfdeff test and
     * in the masks of the value reads under it, so this one bit makes executeBindings re-read
     * them. Included bindings are invalidated as well before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        tabsBinding.invalidateAll();
        mLiveLoadingView.invalidateAll();
        toolbarBinding.invalidateAll();
        mBffErrorDataView.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding has dirty bits or any of the four included bindings has pending work;
     * the own flags are read under the lock, the included ones after it is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tabsBinding.hasPendingBindings()) {
            return true;
        }
        if (mLiveLoadingView.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (mBffErrorDataView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and leaves the binding unchanged.
     * A value that is not a LivePlayerViewModel fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((LivePlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new view model under local id 16, replacing the previous one, so its
     * BR.message changes reach onChangeViewModel. Bit 0x10000 is in every mask under 0xfdeff, so
     * the next bind re-reads all values through the new model; with null, the reads yield null,
     * false or 0.
     */
    public void setViewModel(@Nullable LivePlayerViewModel ViewModel) {
        updateRegistration(16, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * LiveData sources registered through updateLiveDataRegistration are observed with this owner;
     * handing it to the four included bindings lets their LiveData follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tabsBinding.setLifecycleOwner(lifecycleOwner);
        mLiveLoadingView.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        mBffErrorDataView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the local id given when the observable was registered. Each handler sets bit 1
     * shifted left by its id, e.g. id 5 gives 0x20 and id 16 gives 0x10000, and id 4 can also set
     * 0x8000. Returning true tells the base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBffData((androidx.lifecycle.LiveData<com.cylara.data.model.api.bff.GuideSection>) object, fieldId);
            case 2 :
                return onChangeIsPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVideo((com.cylara.logic.model.Video) object, fieldId);
            case 5 :
                return onChangeViewModelPlaybackRecord((androidx.lifecycle.MutableLiveData<ErrorState>) object, fieldId);
            case 6 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelItems((androidx.lifecycle.LiveData<java.util.List<com.cylara.data.model.api.bff.BffSection>>) object, fieldId);
            case 8 :
                return onChangeLivePlayerControls((LivePlayerBindingBase) object, fieldId);
            case 9 :
                return onChangeViewModelFocusable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangePlaybackState((ErrorState) object, fieldId);
            case 11 :
                return onChangeCanShowControls((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeLiveErrorView((FrameContainerBinding) object, fieldId);
            case 14 :
                return onChangeViewModelGuide((com.cylara.logic.model.VideoErrorMessage) object, fieldId);
            case 15 :
                return onChangeVideoImage((com.cylara.logic.model.ImageDerivative) object, fieldId);
            case 16 :
                return onChangeViewModel((LivePlayerViewModel) object, fieldId);
            case 17 :
                return onChangeViewModelErrorText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeHeaderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 is registered in executeBindings with playerData.getTitleText(), so bit 0x1 refreshes
     * titleText. Only a BR.message change counts; other field ids return false and cause no
     * rebind.
     */
    private boolean onChangeContentDescription(androidx.databinding.ObservableField<java.lang.String> ViewModelContentDescription, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls in 0xb0002, which re-reads the guide data and rebinds programTable.
     */
    private boolean onChangeViewModelBffData(androidx.lifecycle.LiveData<com.cylara.data.model.api.bff.GuideSection> ViewModelBffData, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the time label colour and visibility and, through 0x98014, the close image
     * visibility.
     */
    private boolean onChangeIsPlaying(androidx.databinding.ObservableBoolean ViewModelIsPlaying, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches the 0x90008 block: the header content description and the title passed to
     * tabsBinding.
     */
    private boolean onChangeViewModelLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Two field ids matter here: BR.message sets 0x10 and BR.accessibilityLabel sets 0x8000, the
     * same bit as an image change; both lie in 0x98010, so either reloads the close image.
     */
    private boolean onChangeVideo(com.cylara.logic.model.Video VideoVideo, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.accessibilityLabel) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads the error LiveData value and hands it to mBffErrorDataView.
     */
    private boolean onChangeViewModelPlaybackRecord(androidx.lifecycle.MutableLiveData<ErrorState> ViewModelPlaybackRecord, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 6 holds playerData.getLogoUrl(); bit 0x40 reloads the logo image.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 recounts the channel items that decide whether episodeList is visible.
     */
    private boolean onChangeViewModelItems(androidx.lifecycle.LiveData<java.util.List<com.cylara.data.model.api.bff.BffSection>> ViewModelItems, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is left out of the outer 0xfdeff mask, so on its own it reads no values; only the
     * closing executeBindingsOn calls run.
     */
    private boolean onChangeLivePlayerControls(LivePlayerBindingBase LivePlayerControls, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes the focus state of playerContainer and overlayContainer and the flag
     * passed to tabsBinding.
     */
    private boolean onChangeViewModelFocusable(androidx.databinding.ObservableBoolean ViewModelFocusable, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 10 is the ErrorState object held inside the error LiveData; its change shares the 0x90420
     * block with the LiveData itself.
     */
    private boolean onChangePlaybackState(ErrorState PlaybackState, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 11 holds playerData.isLayoutVisible(); bit 0x800 recomputes the divider's description,
     * focusability and accessibility importance.
     */
    private boolean onChangeCanShowControls(androidx.databinding.ObservableBoolean CanShowControls, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 12 holds playerData.getLogoDescription(), which becomes the logo's content description.
     */
    private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Like 0x100, bit 0x2000 is outside 0xfdeff and reads nothing by itself.
     */
    private boolean onChangeLiveErrorView(FrameContainerBinding LiveErrorView, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 14 holds viewModel.getPlaybackState(); bit 0x4000 passes it again to
     * toolbarBinding.setModel.
     */
    private boolean onChangeViewModelGuide(com.cylara.logic.model.VideoErrorMessage ViewModelGuide, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoImage(com.cylara.logic.model.ImageDerivative VideoImage, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 is the same bit setViewModel sets, so a BR.message change on the view model
     * re-reads everything reached through it.
     */
    private boolean onChangeViewModel(LivePlayerViewModel ViewModel, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 17 holds viewModel.getStreamAccessNameData(); bit 0x20000 rebinds the guide table with
     * the new text.
     */
    private boolean onChangeViewModelErrorText(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorText, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 18 holds playerData.getSubtitleText(); bit 0x40000 reaches the subtitle block through
     * 0xd0000.
     */
    private boolean onChangeHeaderText(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderText, int fieldId) {
        if (fieldId == BR.message) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Source id 1, set on divider, calls onPlayerTapped; ids 2 (playerContainer) and 3
     * (overlayContainer) both toggle the guide through getGuideEvents(). A null view model or
     * events subject turns the click into a no-op.
     */
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
        // callback 1
        case 1:
            LivePlayerViewModel viewModel_ = this.viewModel;
            boolean javaLangObjectNull_ = (viewModel_) != (null);
            if (javaLangObjectNull_) {
                viewModel_.onPlayerTapped();
            }
            break;
        // callback 2
        case 2:
            LivePlayerViewModel viewModel_1 = this.viewModel;
            boolean javaLangObjectNull_1 = (viewModel_1) != (null);
            if (javaLangObjectNull_1) {
                com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject SubjectLiveEventsSubject = viewModel_1.getGuideEvents();
                boolean javaLangObjectNull_2 = (SubjectLiveEventsSubject) != (null);
                if (javaLangObjectNull_2) {
                    SubjectLiveEventsSubject.toggleGuide();
                }
            }
            break;
        // callback 3
        case 3:
            LivePlayerViewModel viewModel_2 = this.viewModel;
            boolean javaLangObjectNull_3 = (viewModel_2) != (null);
            if (javaLangObjectNull_3) {
                com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject SubjectLiveEventsSubject_1 = viewModel_2.getGuideEvents();
                boolean javaLangObjectNull_4 = (SubjectLiveEventsSubject_1) != (null);
                if (javaLangObjectNull_4) {
                    SubjectLiveEventsSubject_1.toggleGuide();
                }
            }
            break;
        }
    }

    /**
     * Takes and clears mDirtyFlags under the lock, so bits set by callbacks during this pass wait
     * for the next one. Values are read only for set bits, skipped ones keep null, false or 0, and
     * each view update is guarded by the mask of the values it uses.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LivePlayerViewModel viewModel = this.viewModel;
        Video video = null;
        LivePlayerData playerData;
        boolean notPlaying;
        boolean focusableGet;
        String titleTextGet;
        String logoUrlGet;
        GuideSection bffDataValue;
        String showControlsDescription;
        int importantForAccessibility;
        String subtitleTextGet;
        ErrorState errorStateValue;
        boolean hasItems;
        boolean controlsHidden;
        int timeLabelColor;
        boolean isPlayingGet;
        String errorTextValue;
        String logoDescriptionGet;
        String labelValue;
        SelvaRoEventsSubject guideEventsSubject;
        ObservableBoolean focusable;
        VideoErrorMessage videoErrorMessage;
        LivePlayerEventsSubject playerEventsSubject;
        ImageDerivative videoImage;

        // The outer mask holds every bit from 0x1 to 0x80000 except 0x100 and 0x2000.
        if ((dirtyFlags & 0xfdeffL) != 0) {
            // 0xb0002 joins the guide data bit 0x2, the error text bit 0x20000, the view model bit
            // and the full refresh bit. guideEventsSubject is read only here, and the later
            // 0x90000 push into tabsBinding relies on it; any flags passing 0x90000 also pass this
            // test.
            if ((dirtyFlags & 0xb0002L) != 0) {
                LiveData<GuideSection> bffData;
                LiveData<String> errorText;
                if (viewModel != null) {
                    // read viewModel.getBffData()
                    bffData = viewModel.getGuideLiveData();
                    // read viewModel.getGuideEvents()
                    guideEventsSubject = viewModel.getGuideEvents();
                    // read viewModel.getErrorText()
                    errorText = viewModel.getStreamAccessNameData();
                }
                else {
                    bffData = null;
                    guideEventsSubject = null;
                    errorText = null;
                }
                // Registering again on each pass moves observation to the LiveData now returned,
                // or drops it when null.
                updateLiveDataRegistration(1, bffData);
                updateLiveDataRegistration(17, errorText);
                bffDataValue = bffData != null ? bffData.getValue() : null;
                errorTextValue = errorText != null ? errorText.getValue() : null;
            }
            else {
                bffDataValue = null;
                guideEventsSubject = null;
                errorTextValue = null;
            }
            // 0xd9855 is the union of the playerData sub-masks below, so playerData is fetched
            // once when any of them applies.
            if ((dirtyFlags & 0xd9855L) != 0) {
                // read viewModel.getPlayerData()
                playerData = viewModel != null ? viewModel.getPlayerData() : null;
                if ((dirtyFlags & 0x90001L) != 0) {
                    ObservableField<String> title = playerData != null ? playerData.getTitleText() : null;
                    updateRegistration(0, title);
                    titleTextGet = title != null ? title.get() : null;
                }
                else {
                    titleTextGet = null;
                }
                // isPlaying is read for its own bit 0x4 and also on video (0x10) or image (0x8000)
                // changes, because the close image visibility combines playing state and image.
                if ((dirtyFlags & 0x98014L) != 0) {
                    ObservableBoolean isPlaying = playerData != null ? playerData.isPlaying() : null;
                    updateRegistration(2, isPlaying);
                    isPlayingGet = isPlaying != null ? isPlaying.get() : false;
                    if ((dirtyFlags & 0x90004L) != 0) {
                        // These high bits live only in the local copy of the flags and never go
                        // back into mDirtyFlags.
                        dirtyFlags |= isPlayingGet ? 8388608L : 4194304L;
                    }
                    if ((dirtyFlags & 0x90004L) != 0) {
                        // White while playing, gray otherwise; e.g. isPlaying false gives
                        // ColorIds.gray.
                        if (isPlayingGet) {
                            timeLabelColor = ViewDataBinding.getColorFromResource(mTimeLabel, ColorIds.white);
                        }
                        else {
                            timeLabelColor = ViewDataBinding.getColorFromResource(mTimeLabel, ColorIds.gray);
                        }
                    }
                    else {
                        timeLabelColor = 0;
                    }
                    // When not playing, bit 0x2000000 is set, which makes the later block look up
                    // the video image; when playing, 0x1000000 is set instead.
                    notPlaying = !isPlayingGet;
                    if ((dirtyFlags & 0x98014L) != 0) {
                        if (notPlaying) {
                            dirtyFlags |= 0x2000000L;
                        }
                        else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                }
                else {
                    timeLabelColor = 0;
                    isPlayingGet = false;
                    notPlaying = false;
                }
                // The video is registered at id 4 and its image at id 15, so a change to either
                // re-enters this block.
                if ((dirtyFlags & 0x98010L) != 0) {
                    video = playerData != null ? playerData.getVideo() : null;
                    updateRegistration(4, video);
                    videoImage = video != null ? video.getImage() : null;
                    updateRegistration(15, videoImage);
                }
                else {
                    video = null;
                    videoImage = null;
                }
                if ((dirtyFlags & 0x90040L) != 0) {
                    ObservableField<String> logoUrl = playerData != null ? playerData.getLogoUrl() : null;
                    updateRegistration(6, logoUrl);
                    logoUrlGet = logoUrl != null ? logoUrl.get() : null;
                }
                else {
                    logoUrlGet = null;
                }
                long controlsFlags = dirtyFlags & 0x90800L;
                if (controlsFlags != 0) {
                    ObservableBoolean controlsVisible = playerData != null ? playerData.isLayoutVisible() : null;
                    updateRegistration(11, controlsVisible);
                    boolean controlsVisibleGet = controlsVisible != null ? controlsVisible.get() : false;
                    if (controlsFlags != 0) {
                        if (controlsVisibleGet) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 134217728L;
                        }
                        else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 67108864L;
                        }
                    }
                    // Controls visible gives accessibility_no, no description and an unfocusable
                    // divider; controls hidden gives accessibility_yes, the show-controls string
                    // and a focusable divider.
                    importantForAccessibility = divider.getResources().getInteger(controlsVisibleGet ? IntegerIds.accessibility_no : IntegerIds.accessibility_yes);
                    controlsHidden = !controlsVisibleGet;
                    if (controlsVisibleGet) {
                        showControlsDescription = null;
                    }
                    else {
                        showControlsDescription = divider.getResources().getString(StringResources.accessibility_show_controls);
                    }
                }
                else {
                    showControlsDescription = null;
                    importantForAccessibility = 0;
                    controlsHidden = false;
                }
                if ((dirtyFlags & 0x91000L) != 0) {
                    ObservableField<String> logoDescription = playerData != null ? playerData.getLogoDescription() : null;
                    updateRegistration(12, logoDescription);
                    logoDescriptionGet = logoDescription != null ? logoDescription.get() : null;
                }
                else {
                    logoDescriptionGet = null;
                }
                if ((dirtyFlags & 0xd0000L) != 0) {
                    ObservableField<String> subtitle = playerData != null ? playerData.getSubtitleText() : null;
                    updateRegistration(18, subtitle);
                    subtitleTextGet = subtitle != null ? subtitle.get() : null;
                }
                else {
                    subtitleTextGet = null;
                }
            }
            else {
                subtitleTextGet = null;
                logoDescriptionGet = null;
                playerData = null;
                titleTextGet = null;
                video = null;
                videoImage = null;
                logoUrlGet = null;
                showControlsDescription = null;
                controlsHidden = false;
                timeLabelColor = 0;
                isPlayingGet = false;
                notPlaying = false;
                importantForAccessibility = 0;
            }
            // Id 3 observes getEpgBrandTitle(); its value feeds both the header description and
            // the tabsBinding title.
            if ((dirtyFlags & 0x90008L) != 0) {
                // read viewModel.getEpgBrandTitle()
                LiveData<String> label = viewModel != null ? viewModel.getEpgBrandTitle() : null;
                updateLiveDataRegistration(3, label);
                labelValue = label != null ? label.getValue() : null;
            }
            else {
                labelValue = null;
            }
            // The LiveData is observed at id 5 and the ErrorState it holds at id 10, so a new
            // value or a change inside the current one refreshes mBffErrorDataView.
            if ((dirtyFlags & 0x90420L) != 0) {
                // read viewModel.getErrorState()
                MutableLiveData<ErrorState> errorState = viewModel != null ? viewModel.getError() : null;
                updateLiveDataRegistration(5, errorState);
                errorStateValue = errorState != null ? errorState.getValue() : null;
                updateRegistration(10, errorStateValue);
            }
            else {
                errorStateValue = null;
            }
            // Read only with a non-null view model and a view model or full refresh bit; it goes
            // to tabsBinding under the same 0x90000 test.
            if ((dirtyFlags & 0x90000L) != 0 && viewModel != null) {
                // read viewModel.getLivePlayerEventsSubject()
                playerEventsSubject = viewModel.getPlayerEvents();
            }
            else {
                playerEventsSubject = null;
            }
            if ((dirtyFlags & 0x90080L) != 0) {
                // read viewModel.getItems()
                LiveData<List<BffSection>> items = viewModel != null ? viewModel.getChannelItems() : null;
                updateLiveDataRegistration(7, items);
                List<BffSection> itemsValue = items != null ? items.getValue() : null;
                // A null list counts as size 0, so episodeList is hidden for null and for empty;
                // one section makes it visible.
                hasItems = (itemsValue != null ? itemsValue.size() : 0) > 0;
            }
            else {
                hasItems = false;
            }
            if ((dirtyFlags & 0x90200L) != 0) {
                // read viewModel.getFocusable()
                focusable = viewModel != null ? viewModel.getStateFlag() : null;
                updateRegistration(9, focusable);
                focusableGet = focusable != null ? focusable.get() : false;
            }
            else {
                focusable = null;
                focusableGet = false;
            }
            // Id 14 observes this object; it is passed to toolbarBinding.setModel.
            if ((dirtyFlags & 0x94000L) != 0) {
                // read viewModel.getVideoErrorMessage()
                videoErrorMessage = viewModel != null ? viewModel.getPlaybackState() : null;
                updateRegistration(14, videoErrorMessage);
            }
            else {
                videoErrorMessage = null;
            }
        }
        else {
            videoErrorMessage = null;
            errorTextValue = null;
            focusable = null;
            playerEventsSubject = null;
            labelValue = null;
            logoDescriptionGet = null;
            playerData = null;
            logoUrlGet = null;
            bffDataValue = null;
            guideEventsSubject = null;
            videoImage = null;
            errorStateValue = null;
            titleTextGet = null;
            subtitleTextGet = null;
            showControlsDescription = null;
            focusableGet = false;
            notPlaying = false;
            controlsHidden = false;
            hasItems = false;
            isPlayingGet = false;
            timeLabelColor = 0;
            importantForAccessibility = 0;
        }
        boolean hasVideoImage;
        // Runs only when not playing, since 0x2000000 comes from the isPlaying block. The video is
        // fetched again from playerData and re-registered at ids 4 and 15; a null video keeps the
        // image read earlier.
        if ((dirtyFlags & 0x2000000L) != 0) {
            Video currentVideo = playerData != null ? playerData.getVideo() : video;
            updateRegistration(4, currentVideo);
            if (currentVideo != null) {
                videoImage = currentVideo.getImage();
            }
            updateRegistration(15, videoImage);
            hasVideoImage = videoImage != null;
        }
        else {
            hasVideoImage = false;
        }
        long closeImageFlags = dirtyFlags & 0x98014L;
        boolean closeImageVisible;
        if (closeImageFlags != 0) {
            // Visible only when not playing and an image exists: not playing with an image gives
            // true, playing gives false whatever the image.
            closeImageVisible = !notPlaying ? false : hasVideoImage;
        }
        else {
            closeImageVisible = false;
        }
        // batch finished
        if ((dirtyFlags & 0x80000L) != 0) {
            // The callbacks never change, so they are attached only on a full refresh.
            this.playerContainer.setOnClickListener(mCallback2);
            this.divider.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x90200L) != 0) {
            // One focus flag drives both containers; ViewBindingAdapter.setOnClick also makes
            // overlayContainer clickable only while the flag is true.
            ViewBindingAdapters.setFocusState(this.playerContainer, focusableGet);
            this.overlayContainer.setFocusable(focusableGet);
            this.overlayContainer.setFocusableInTouchMode(focusableGet);
            ViewBindingAdapter.setOnClick(this.overlayContainer, mCallback3, focusableGet);
            this.tabsBinding.setFlagObservable(focusable);
        }
        // Content descriptions are set only when the build SDK level is at least 4.
        if ((dirtyFlags & 0x91000L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.logoImage.setContentDescription(logoDescriptionGet);
        }
        if ((dirtyFlags & 0x90040L) != 0) {
            ImageBindingAdapter.bindSmallLogoImageUrl(this.logoImage, logoUrlGet);
        }
        if ((dirtyFlags & 0xb0002L) != 0) {
            // The guide table gets its data, the guide events subject and the error text in one
            // call, so a change to any one of them rebinds all three.
            SelvaRoBindingAdapter.bindGuideTable(this.programTable, bffDataValue, guideEventsSubject, errorTextValue);
        }
        if ((dirtyFlags & 0x90008L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.headerLayout.setContentDescription(labelValue);
            }
            this.tabsBinding.setTitleText(labelValue);
        }
        if ((dirtyFlags & 0x94000L) != 0) {
            this.toolbarBinding.setModel(videoErrorMessage);
        }
        // These pass references rather than values, so they change only when the view model is
        // replaced or on full refresh; tabsBinding and mLiveLoadingView share the same playerData.
        if ((dirtyFlags & 0x90000L) != 0) {
            this.tabsBinding.setPlayerData(playerData);
            this.tabsBinding.setViewModel(viewModel);
            this.tabsBinding.setGuideEventsSubject(guideEventsSubject);
            this.tabsBinding.setPlayerEventsSubject(playerEventsSubject);
            this.mLiveLoadingView.setPlayerData(playerData);
        }
        if ((dirtyFlags & 0x90420L) != 0) {
            this.mBffErrorDataView.setSelection(errorStateValue);
        }
        // The time label is white and visible while playing, hidden and gray otherwise.
        if ((dirtyFlags & 0x90004L) != 0) {
            this.mTimeLabel.setTextColor(timeLabelColor);
            ViewBindingAdapterKt.setVisible(this.mTimeLabel, isPlayingGet);
        }
        if (closeImageFlags != 0) {
            ViewBindingAdapterKt.setVisible(this.closeImage, closeImageVisible);
        }
        if ((dirtyFlags & 0x98010L) != 0) {
            // videoImage may be null here; the DrawableIds.placeholder_image_16_9 drawable is
            // passed along as the placeholder.
            ImageLoaderBindings.bindImageDerivative(this.closeImage, videoImage, AppCompatResources.getDrawable(this.closeImage.getContext(), DrawableIds.placeholder_image_16_9));
        }
        if ((dirtyFlags & 0x90080L) != 0) {
            // hasItems comes from the 0x90080 block, so it is false whenever that block did not
            // run.
            ViewBindingAdapterKt.setVisible(this.episodeList, hasItems);
        }
        if ((dirtyFlags & 0x90001L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextGet);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleTextGet);
        }
        // Description, focusability and accessibility importance are all derived from the same
        // controls-visible flag read under 0x90800.
        if ((dirtyFlags & 0x90800L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.divider.setContentDescription(showControlsDescription);
            }
            this.divider.setFocusable(controlsHidden);
            // setImportantForAccessibility is called only on build SDK level 16 or above.
            if (ViewDataBinding.getBuildSdkInt() >= 16) {
                this.divider.setImportantForAccessibility(importantForAccessibility);
            }
        }
        // Included bindings run last, after this pass has pushed their variables, so they bind the
        // values set above in the same pass.
        executeBindingsOn(this.tabsBinding);
        executeBindingsOn(this.mLiveLoadingView);
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.mBffErrorDataView);
    }

}
