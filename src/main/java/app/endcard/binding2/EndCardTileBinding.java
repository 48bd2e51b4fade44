/*
 * Binds a card view model to an end-card layout that has two tiles, a countdown subtitle, loading
 * and badge indicators, and focus-driven alpha and state. Observer callbacks and setViewModel set
 * bits in dirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * fetches values from view model getters and from LiveData registered in eight listener slots,
 * then applies each view update under the mask of the bits it depends on. During the pass, extra
 * bits above bit 9 are ORed into the local copy to record derived conditions, and three of them
 * (0x2000, 0x20000, 0x200000) gate later steps that fetch more values. Clicks on the two tile
 * areas route through PositionClickListener ids 1 and 2 into onItemClick.
 */
package app.endcard.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.android.widget.endcard.tv.EndCardTileContentView;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.EndCardAlternateData;
import com.cylara.data.model.api.bff.EndCardAlternateItem;
import com.cylara.data.model.api.bff.EndCardData;
import com.cylara.data.model.api.bff.Tile;

import endcard.EndCardViewModel;
import focus.FocusViewAdapter;
import app.ui.listener2.PositionClickListener;
import app.provider.TvEndCardViewModel;
import resources.BindingIds;
import app.res3.ViewIds;
import endcard.binding.TileBindingAdapter;
import util.ClickAdapters;

/**
 * Most views are superclass fields filled through the super constructor. Only rootLayout and
 * loadingGroup are held in this class.
 */
public class EndCardTileBinding extends VideoPlayerEndInfoBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The ViewIds.counter view is found by its id, not by a binding tag, and is stored at
        // index 14 of the bindings array.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(ViewIds.counter, 14);
    }

    // bits 0-7 track the observed fields, bit 8 the view model, bit 9 a full rebind
    private long dirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final Group loadingGroup;
    /**
     * Id 1 routes to onAlternateOneClicked. It is attached to divider only on a full rebind.
     */
    @Nullable
    private final View.OnClickListener onClickListener1;
    /**
     * Id 2 routes to onDefaultEndCardClicked. It is attached to backgroundView only on a full
     * rebind.
     */
    @Nullable
    private final View.OnClickListener onClickListener2;

    public EndCardTileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told to expect 15 views. Indexes 0 and 6 are kept here as rootLayout and
        // loadingGroup, and the rest go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, VIEWS_WITH_IDS));
    }
    private EndCardTileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable slots. It matches cases 0 to 7 in onFieldChange and
        // the slot numbers passed to updateLiveDataRegistration in executeBindings.
        super(bindingComponent, root, 8
            , (Group) bindings[1]
            , (Group) bindings[10]
            , (View) bindings[4]
            , (View) bindings[12]
            , (ImageView) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (ImageView) bindings[8]
            , (ProgressBar) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
            , (EndCardTileContentView) bindings[5]
            , (EndCardTileContentView) bindings[13]
            );
        // Drops the binding tags that mapBindings used to find each view.
        this.primaryGroup.setTag(null);
        this.secondaryGroup.setTag(null);
        this.divider.setTag(null);
        this.backgroundView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingGroup = (Group) bindings[6];
        this.loadingGroup.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeImage.setTag(null);
        this.progressBar.setTag(null);
        this.timeText.setTag(null);
        this.durationText.setTag(null);
        this.tileLeft.setTag(null);
        this.tileRight.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener1 = new PositionClickListener(this, 1);
        onClickListener2 = new PositionClickListener(this, 2);
        // Makes the first pass compute and apply everything, including the click listeners and the
        // click delay, even if setViewModel is never called.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings contains 0x200, so
                // no other bit is needed for a full rebind.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings clears the bits. The field starts as all ones, so a
        // binding is pending from construction onward.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and changes nothing.
        if (BindingIds.viewModel == variableId) {
            setViewModel((TvEndCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setViewModel(@Nullable TvEndCardViewModel ViewModel) {
        // Bit 8 is in every value mask (each one has the form 0x3xx). Replacing the view model,
        // even with null, therefore re-reads its values and reapplies every view group except the
        // click listeners, which need bit 9.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateLiveDataRegistration: 0 and 6 both observe
        // getCountdownRunning, 1 getAutoPlayEnabled, 2 getCountdownText, 3 getLoading, 4
        // getEndCardVisible, 5 getEndCardOpenAnnouncement and 7 getEndCardData. Returning true
        // lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProgressing((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeFocused((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVisible((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeSecondaryFocused((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeContentDescription((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeCountDownRunning((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeEndCardData((LiveData<EndCardData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressing(LiveData<Boolean> progressing, int fieldId) {
        // Each handler sets only its own slot's bit, and only for BindingIds.all. Other field ids
        // return false and leave the flags untouched.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFocused(MutableLiveData<Boolean> focusedPrimary, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(LiveData<Boolean> visible, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryFocused(MutableLiveData<Boolean> focusedSecondary, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentDescription(LiveData<String> contentDescription, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountDownRunning(LiveData<Boolean> countDownRunning, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndCardData(LiveData<EndCardData> endCardData, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        EndCardViewModel viewModel = this.viewModel;
        // viewModel is read once into a local before use. A view model cleared on another thread
        // therefore cannot cause a null dereference between the check and the call.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Ids other than 1 and 2 are ignored, and a null view model drops the click entirely.
            if (sourceId == 1) {
                    viewModel.onAlternateOneClicked();
            }
            else if (sourceId == 2) {
                    viewModel.onDefaultEndCardClicked();
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the same lock the setters use. A change that arrives
        // while bindings run sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TvEndCardViewModel viewModel = this.viewModel;
        String primaryDescription;
        int tagLineVisibility;
        boolean upcomingHidden;
        View.OnFocusChangeListener videoPlayerFocusListener;
        Boolean loadingVisibleValue;
        boolean upcomingOnlyWithAutoPlay;
        int progressMax;
        String upcomingTitle;
        boolean countDownStopped;
        String alternateOneTagLine;
        boolean alternateTileVisible;
        int groupTagLineVisibility;
        Tile alternateOneTile;
        String groupTagLine;
        boolean countDownRunning;
        View.OnFocusChangeListener parentFocusListener;
        String alternateTwoTagLine;
        Tile alternateTwoTile;
        String alternateTwoDescription;
        LiveData<Boolean> loadingVisible;
        boolean loadingVisibleUnboxed;
        Boolean primaryFocused;
        float primaryAlpha;
        Boolean secondaryFocused;
        float secondaryAlpha;

        // Nothing is computed unless some bit from 0 to 9 is set. The else branch gives every
        // local a definite value, as Java requires before the shared steps that follow this block.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // These values come from plain getters, not LiveData, so they refresh only when the
            // view model changes or on a full rebind. With no view model they fall back to null,
            // false and 0, which gives a progress max of 0 and hides both groups.
            if ((dirtyFlags & 0x300L) != 0) {
                EndCardAlternateItem alternateOneItem;
                EndCardAlternateItem alternateTwoItem;
                if (viewModel != null) {
                    alternateTileVisible = viewModel.hasAlternateOne();
                    alternateOneItem = viewModel.getAlternateOneItem();
                    alternateTwoItem = viewModel.getAlternateTwoItem();
                    parentFocusListener = viewModel.getEndCardParentFocusListener();
                    progressMax = viewModel.getDurationMillis();
                    alternateOneTile = viewModel.getAlternateOneTile();
                    alternateTwoTile = viewModel.getAlternateTwoTile();
                    videoPlayerFocusListener = viewModel.getVideoPlayerFocusListener();
                    upcomingOnlyWithAutoPlay = viewModel.hasAlternateTwo();
                }
                else {
                    alternateOneItem = null;
                    alternateTwoTile = null;
                    alternateTwoItem = null;
                    parentFocusListener = null;
                    alternateOneTile = null;
                    videoPlayerFocusListener = null;
                    alternateTileVisible = false;
                    progressMax = 0;
                    upcomingOnlyWithAutoPlay = false;
                }
                EndCardAlternateData alternateOneData;
                if (alternateOneItem != null) {
                    alternateOneData = alternateOneItem.getEndCardAlternateData();
                }
                else {
                    alternateOneData = null;
                }
                EndCardAlternateData alternateTwoData;
                if (alternateTwoItem != null) {
                    alternateTwoData = alternateTwoItem.getEndCardAlternateData();
                }
                else {
                    alternateTwoData = null;
                }
                // Label for backgroundView's content description, computed by the view model from
                // the second tile.
                if (viewModel != null) {
                    alternateTwoDescription = viewModel.getTileAriaLabel(alternateTwoTile);
                }
                else {
                    alternateTwoDescription = null;
                }
                // A tag line is null when its item or that item's alternate data is missing.
                // timeText or durationText then gets null text.
                if (alternateOneData != null) {
                    alternateOneTagLine = alternateOneData.getTagLine();
                }
                else {
                    alternateOneTagLine = null;
                }
                alternateTwoTagLine = alternateTwoData != null ? alternateTwoData.getTagLine() : null;
            }
            else {
                alternateOneTagLine = null;
                alternateTwoTile = null;
                alternateTwoTagLine = null;
                parentFocusListener = null;
                alternateOneTile = null;
                videoPlayerFocusListener = null;
                alternateTwoDescription = null;
                alternateTileVisible = false;
                progressMax = 0;
                upcomingOnlyWithAutoPlay = false;
            }
            // primaryFocused carries the value of getAutoPlayEnabled, observed in slot 1. Mask
            // 0x302 means it is refreshed when that LiveData changes or the view model changes.
            long primaryFocusFlags = dirtyFlags & 0x302L;
            if (primaryFocusFlags != 0) {
                LiveData<Boolean> primaryFocusedData;
                if (viewModel != null) {
                    primaryFocusedData = viewModel.getAutoPlayEnabled();
                }
                else {
                    primaryFocusedData = null;
                }
                updateLiveDataRegistration(1, primaryFocusedData);
                if (primaryFocusedData != null) {
                    primaryFocused = primaryFocusedData.getValue();
                }
                else {
                    primaryFocused = null;
                }
                boolean focused = ViewDataBinding.safeUnbox(primaryFocused);
                if (primaryFocusFlags != 0) {
                    // 0x800 records a true result and 0x400 a false one. These bits exist only in
                    // the local copy and are never stored back.
                    dirtyFlags |= focused ? 0x800L : 0x400L;
                }
                // Example: a value of true gives alpha 1.0, while false or a null value gives 0.5.
                // The 0F default in the else branch is never applied, because the alpha step tests
                // the same 0x302 mask.
                primaryAlpha = focused ? 1.0f : 0.5f;
            }
            else {
                primaryFocused = null;
                primaryAlpha = 0F;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData<String> upcomingTitleData;
                if (viewModel != null) {
                    upcomingTitleData = viewModel.getCountdownText();
                }
                else {
                    upcomingTitleData = null;
                }
                updateLiveDataRegistration(2, upcomingTitleData);
                if (upcomingTitleData != null) {
                    upcomingTitle = upcomingTitleData.getValue();
                }
                else {
                    upcomingTitle = null;
                }
            }
            else {
                upcomingTitle = null;
            }
            // loadingVisible is declared outside this block because the badge step after this
            // block may fetch the loading LiveData again and falls back to this value.
            if ((dirtyFlags & 0x308L) != 0) {
                if (viewModel != null) {
                    loadingVisible = viewModel.getLoading();
                }
                else {
                    loadingVisible = null;
                }
                updateLiveDataRegistration(3, loadingVisible);
                if (loadingVisible != null) {
                    loadingVisibleValue = loadingVisible.getValue();
                }
                else {
                    loadingVisibleValue = null;
                }
                loadingVisibleUnboxed = ViewDataBinding.safeUnbox(loadingVisibleValue);
            }
            else {
                loadingVisible = null;
                loadingVisibleValue = null;
                loadingVisibleUnboxed = false;
            }
            long secondaryFocusFlags = dirtyFlags & 0x310L;
            if (secondaryFocusFlags != 0) {
                LiveData<Boolean> secondaryFocusedData;
                if (viewModel != null) {
                    secondaryFocusedData = viewModel.getEndCardVisible();
                }
                else {
                    secondaryFocusedData = null;
                }
                updateLiveDataRegistration(4, secondaryFocusedData);
                if (secondaryFocusedData != null) {
                    secondaryFocused = secondaryFocusedData.getValue();
                }
                else {
                    secondaryFocused = null;
                }
                // Follows the same pattern as the primary pair, driven by getEndCardVisible in
                // slot 4: alpha is 1.0 when the value is true and 0.5 otherwise, and 0x8000 or
                // 0x4000 records the result.
                boolean focused = ViewDataBinding.safeUnbox(secondaryFocused);
                if (secondaryFocusFlags != 0) {
                    dirtyFlags |= focused ? 0x8000L : 0x4000L;
                }
                secondaryAlpha = focused ? 1.0f : 0.5f;
            }
            else {
                secondaryFocused = null;
                secondaryAlpha = 0F;
            }
            // Mask 0x301 also fires on countdown changes in slot 0, but getUpcomingVisible is a
            // plain getter. The 0x2000 bit set below for a hidden upcoming section is what later
            // asks the view model for hasAlternateTwo.
            if ((dirtyFlags & 0x301L) != 0) {
                boolean upcomingVisible;
                if (viewModel != null) {
                    upcomingVisible = viewModel.getUpcomingVisible();
                }
                else {
                    upcomingVisible = false;
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= upcomingVisible ? 0x2000000L : 0x1000000L;
                }
                upcomingHidden = !upcomingVisible;
                if ((dirtyFlags & 0x301L) != 0) {
                    if (upcomingHidden) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x300L) != 0) {
                    dirtyFlags |= upcomingHidden ? 0x800000L : 0x400000L;
                }
                // The two visibilities are meaningful only when bit 8 or 9 is set, which is also
                // the only case in which they are applied. Example with the view model dirty:
                // upcomingVisible true makes timeText INVISIBLE and titleText VISIBLE, and false
                // swaps them.
                long bindAllFlags = dirtyFlags & 0x300L;
                if (bindAllFlags != 0 && !upcomingHidden) {
                    tagLineVisibility = View.INVISIBLE;
                }
                else {
                    tagLineVisibility = View.VISIBLE;
                }
                if (bindAllFlags != 0 && !upcomingVisible) {
                    groupTagLineVisibility = View.INVISIBLE;
                }
                else {
                    groupTagLineVisibility = View.VISIBLE;
                }
            }
            else {
                groupTagLineVisibility = 0;
                upcomingHidden = false;
                tagLineVisibility = 0;
            }
            // Text for divider's content description, taken from getEndCardOpenAnnouncement in
            // slot 5. A null LiveData or value leaves it null.
            if ((dirtyFlags & 0x320L) != 0) {
                LiveData<String> primaryDescriptionData;
                if (viewModel != null) {
                    primaryDescriptionData = viewModel.getEndCardOpenAnnouncement();
                }
                else {
                    primaryDescriptionData = null;
                }
                updateLiveDataRegistration(5, primaryDescriptionData);
                if (primaryDescriptionData != null) {
                    primaryDescription = primaryDescriptionData.getValue();
                }
                else {
                    primaryDescription = null;
                }
            }
            else {
                primaryDescription = null;
            }
            // Mask 0x348 joins countdown (bit 6) and loading (bit 3), because the badge combines
            // both.
            long countDownFlags = dirtyFlags & 0x348L;
            if (countDownFlags != 0) {
                LiveData<Boolean> countDownRunningData;
                if (viewModel != null) {
                    countDownRunningData = viewModel.getCountdownRunning();
                }
                else {
                    countDownRunningData = null;
                }
                updateLiveDataRegistration(6, countDownRunningData);
                // A null LiveData or value counts as not running, so countDownStopped is then
                // true.
                countDownRunning = ViewDataBinding.safeUnbox(countDownRunningData != null ? countDownRunningData.getValue() : null);
                countDownStopped = !countDownRunning;
                if (countDownFlags != 0) {
                    // 0x200000 marks a stopped countdown. The step after this block can then fetch
                    // the loading value for the badge even when bit 3 was not dirty.
                    if (countDownStopped) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
            else {
                countDownRunning = false;
                countDownStopped = false;
            }
            // groupTagLine is the end-card data's group tag line, or null if the LiveData or its
            // value is missing. It becomes titleText's text under mask 0x380.
            if ((dirtyFlags & 0x380L) != 0) {
                LiveData<EndCardData> endCardData;
                if (viewModel != null) {
                    endCardData = viewModel.getEndCardData();
                }
                else {
                    endCardData = null;
                }
                updateLiveDataRegistration(7, endCardData);
                EndCardData endCardDataValue;
                if (endCardData != null) {
                    endCardDataValue = endCardData.getValue();
                }
                else {
                    endCardDataValue = null;
                }
                if (endCardDataValue != null) {
                    groupTagLine = endCardDataValue.getGroupTagLine();
                }
                else {
                    groupTagLine = null;
                }
            }
            else {
                groupTagLine = null;
            }
        }
        else {
            parentFocusListener = null;
            alternateOneTagLine = null;
            videoPlayerFocusListener = null;
            alternateTwoTagLine = null;
            alternateTwoDescription = null;
            alternateTwoTile = null;
            alternateOneTile = null;
            loadingVisibleValue = null;
            loadingVisible = null;
            upcomingTitle = null;
            groupTagLine = null;
            secondaryFocused = null;
            primaryFocused = null;
            primaryDescription = null;
            tagLineVisibility = 0;
            groupTagLineVisibility = 0;
            alternateTileVisible = false;
            countDownStopped = false;
            progressMax = 0;
            countDownRunning = false;
            secondaryAlpha = 0F;
            primaryAlpha = 0F;
            upcomingOnlyWithAutoPlay = false;
            upcomingHidden = false;
            loadingVisibleUnboxed = false;
        }
        // With the countdown stopped, the badge needs the loading flag. The LiveData is fetched
        // again when a view model exists, slot 3 is re-registered, and the value is unboxed with
        // null read as false.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (viewModel != null) {
                loadingVisible = viewModel.getLoading();
            }
            updateLiveDataRegistration(3, loadingVisible);
            loadingVisibleUnboxed = ViewDataBinding.safeUnbox(loadingVisible != null ? loadingVisible.getValue() : loadingVisibleValue);
        }
        // When 0x2000 is set (upcoming hidden) and a view model exists, hasAlternateTwo is asked
        // directly. Otherwise the value captured under mask 0x300 is used, which is false when
        // neither bit 8 nor bit 9 was dirty.
        boolean secondaryVisible = (dirtyFlags & 0x2000L) != 0 && viewModel != null
                ? viewModel.hasAlternateTwo() : upcomingOnlyWithAutoPlay;
        long upcomingFlags = dirtyFlags & 0x301L;
        boolean secondaryShownWhileHidden;
        // secondaryShownWhileHidden is true only when the upcoming section is hidden and the
        // second group is visible. 0x20000 records that result for the duration step.
        if (upcomingFlags != 0) {
            if (upcomingHidden) {
                secondaryShownWhileHidden = secondaryVisible;
            }
            else {
                secondaryShownWhileHidden = false;
            }
            if (upcomingFlags != 0) {
                if (secondaryShownWhileHidden) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
            secondaryShownWhileHidden = false;
        }
        boolean badgeVisible;
        // Example: countdown not running and loading true gives a visible badge. A running
        // countdown, or loading false or null, hides it.
        if ((dirtyFlags & 0x348L) != 0 && countDownStopped) {
            badgeVisible = loadingVisibleUnboxed;
        }
        else {
            badgeVisible = false;
        }
        int durationVisibility;
        boolean durationShown;
        // Slot 0 is registered only here, when 0x20000 is set. durationShown is the negation of
        // the countdown flag, with null read as false.
        if ((dirtyFlags & 0x20000L) != 0) {
            LiveData<Boolean> progressing;
            if (viewModel != null) {
                progressing = viewModel.getCountdownRunning();
            }
            else {
                progressing = null;
            }
            durationVisibility = 0;
            updateLiveDataRegistration(0, progressing);
            durationShown = !ViewDataBinding.safeUnbox(progressing != null ? progressing.getValue() : null);
        }
        else {
            durationVisibility = 0;
            durationShown = false;
        }
        // Trace: upcoming hidden, second group visible and countdown not running give
        // durationShown true, so durationText keeps visibility 0 (View.VISIBLE). Any other
        // combination under this mask yields INVISIBLE.
        long durationFlags = dirtyFlags & 0x301L;
        if (durationFlags != 0) {
            if (!secondaryShownWhileHidden) {
                durationShown = false;
            }
            if (durationFlags != 0) {
                dirtyFlags |= durationShown ? 0x80000L : 0x40000L;
            }
            if (!durationShown) {
                durationVisibility = View.INVISIBLE;
            }
        }
        // Every value applied here comes from plain view model getters. This step therefore runs
        // only on a view-model change or a full rebind.
        if ((dirtyFlags & 0x300L) != 0) {
            ViewBindingAdapterKt.setVisible(this.primaryGroup, alternateTileVisible);
            ViewBindingAdapterKt.setVisible(this.secondaryGroup, secondaryVisible);
            this.divider.setOnFocusChangeListener(videoPlayerFocusListener);
            ViewBindingAdapterKt.setVisible(this.backgroundView, secondaryVisible);
            this.backgroundView.setOnFocusChangeListener(parentFocusListener);
            this.titleText.setVisibility(groupTagLineVisibility);
            this.progressBar.setMax(progressMax);
            TextViewBindingAdapter.setText(this.timeText, alternateOneTagLine);
            this.timeText.setVisibility(tagLineVisibility);
            TextViewBindingAdapter.setText(this.durationText, alternateTwoTagLine);
            TileBindingAdapter.bindTile(this.tileLeft, alternateOneTile);
            TileBindingAdapter.bindTile(this.tileRight, alternateTwoTile);
            // API level guards: setContentDescription is applied only at build SDK 4 or higher,
            // and setAlpha below only at 11 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.backgroundView.setContentDescription(alternateTwoDescription);
            }
        }
        if ((dirtyFlags & 0x320L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.divider.setContentDescription(primaryDescription);
        }
        // The listeners and the click delay on divider are set only on a full rebind. They are
        // fixed for the life of the binding, and onItemClick reads the view model at click time.
        if ((dirtyFlags & 0x200L) != 0) {
            this.divider.setOnClickListener(onClickListener1);
            ClickAdapters.setClickDelay(this.divider, Boolean.TRUE, 800);
            this.backgroundView.setOnClickListener(onClickListener2);
        }
        // Slot 1's value drives the focus state of divider, titleText, timeText and tileLeft, and
        // the alpha of the last three.
        if ((dirtyFlags & 0x302L) != 0) {
            FocusViewAdapter.bindFocused(this.divider, primaryFocused);
            FocusViewAdapter.bindFocused(this.titleText, primaryFocused);
            FocusViewAdapter.bindFocused(this.timeText, primaryFocused);
            FocusViewAdapter.bindFocused(this.tileLeft, primaryFocused);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.titleText.setAlpha(primaryAlpha);
                this.timeText.setAlpha(primaryAlpha);
                this.tileLeft.setAlpha(primaryAlpha);
            }
        }
        // The secondary counterpart, driven by slot 4, sets focus on backgroundView, durationText
        // and tileRight, and alpha on the last two.
        if ((dirtyFlags & 0x310L) != 0) {
            FocusViewAdapter.bindFocused(this.backgroundView, secondaryFocused);
            FocusViewAdapter.bindFocused(this.durationText, secondaryFocused);
            FocusViewAdapter.bindFocused(this.tileRight, secondaryFocused);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.durationText.setAlpha(secondaryAlpha);
                this.tileRight.setAlpha(secondaryAlpha);
            }
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, groupTagLine);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            ViewBindingAdapterKt.setVisible(this.loadingGroup, loadingVisibleUnboxed);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, upcomingTitle);
        }
        // subtitleText is visible only while the countdown is running. Its text comes from slot 2
        // in the step above.
        if ((dirtyFlags & 0x340L) != 0) {
            ViewBindingAdapterKt.setVisible(this.subtitleText, countDownRunning);
        }
        if ((dirtyFlags & 0x348L) != 0) {
            ViewBindingAdapterKt.setVisible(this.badgeImage, badgeVisible);
        }
        // durationText visibility uses mask 0x301 because it depends on the upcoming flag and on
        // the countdown in slot 0.
        if ((dirtyFlags & 0x301L) != 0) {
            this.durationText.setVisibility(durationVisibility);
        }
    }
}
