/*
 * Binds an end-card layout to an EndCardViewModel: it reads tiles, tag lines and six LiveData
 * values from the view model, writes them into the views held by EndCardLayoutBinding, and routes
 * three button clicks back to view-model methods. Pending changes are bits in mDirtyFlags.
 * LiveData slot n sets bit 1<<n through onFieldChange, setViewModel sets 64 and invalidateAll sets
 * 128, and each of these paths schedules a rebind. executeBindings takes and clears the bits under
 * the lock, recomputes only the values whose masks are hit, re-registers the LiveData observers,
 * then writes the views. The private constructor must map the views and create the click listeners
 * before its closing invalidateAll call triggers the first pass.
 */
package app.endcard.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.android.widget.endcard.mobile.EndCardTileView;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.EndCardAlternateData;
import com.cylara.data.model.api.bff.EndCardAlternateItem;
import com.cylara.data.model.api.bff.EndCardData;
import com.cylara.data.model.api.bff.Tile;

import accessibility.AccessibilityAnnouncer;
import app.bindings.EndCardBindings;
import app.resources15.BindingVariables;
import app.resources15.ViewIds;
import app.clicks.ClickListener;
import endcard.EndCardViewModel;

/**
 * Implements ClickListener.ClickHandler so the three ClickListener instances built in the
 * constructor, with source ids 1, 2 and 3, all call back into handleClick.
 */
public class EndCardBindingImpl extends EndCardLayoutBinding implements ClickListener.ClickHandler {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three view ids to binding slots 15, 16 and 17, which the private constructor casts to
     * overlayView, thumbnailImage and shadowView; executeBindings writes nothing to these three
     * views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 0 of the mapped views; after its tag is cleared in the constructor, nothing in this
     * class touches it again.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Slot 5 of the mapped views; its visibility follows the loading LiveData under mask 0xc4.
     */
    @NonNull
    private final Group loadingGroup;

    /**
     * Created once in the constructor with source id 3 and attached to actionButton only when the
     * 128 bit is set; a click ends in onEndCardClosed.
     */
    @Nullable
    private final View.OnClickListener actionButtonClickListener;

    /**
     * Source id 2, attached to primaryTileButton; a click ends in onAlternateOneClicked.
     */
    @Nullable
    private final View.OnClickListener primaryTileClickListener;

    /**
     * Source id 1, attached to replayButton; a click ends in onDefaultEndCardClicked.
     */
    @Nullable
    private final View.OnClickListener replayClickListener;
    /**
     * Bits read and written only inside synchronized(this): 1 countdown running, 2 countdown text,
     * 4 loading, 8 subtitle, 16 button enabled, 32 end-card data, 64 view model, 128 full rebind.
     * It starts at -1, with every bit set, until the constructor's invalidateAll call replaces it
     * with 128.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.endcard_bg, 15);
        sViewsWithIds.put(ViewIds.endcard_inner, 16);
        sViewsWithIds.put(ViewIds.endcard_bg_2, 17);
    }

    /**
     * Asks mapBindings to collect 18 views, slots 0 to 17, from root, then hands that array to the
     * private constructor.
     */
    public EndCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Called when the LiveData registered in slot localFieldId changes. The slots match the
     * updateLiveDataRegistration calls in executeBindings: 0 countdown running, 1 countdown text,
     * 2 loading, 3 subtitle, 4 button enabled, 5 end-card data. Returning true marks the binding
     * dirty, while an unknown slot returns false and nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPlayingChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 3:
                return onSubtitleChanged((LiveData<String>) object, fieldId);
            case 4:
                return onButtonEnabledChanged((LiveData<Boolean>) object, fieldId);
            case 5:
                return onGroupTagLineChanged((LiveData<EndCardData>) object, fieldId);
        }
        return false;
    }

    /**
     * All six handlers follow the same pattern: only a whole-value change (BindingVariables._all)
     * sets the slot's bit and returns true, and any other fieldId is ignored. Slot 5 sets 32, so
     * only the group tag text, under mask 0xe0, is recomputed.
     */
    private boolean onGroupTagLineChanged(LiveData<EndCardData> data, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 sets bit 8; only the replayButton content description, under mask 0xc8, depends on
     * it.
     */
    private boolean onSubtitleChanged(LiveData<String> data, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 sets bit 16, which feeds the primaryTitle visibility (mask 0xd0) and, together with
     * loading, the statusIcon (mask 0xd4).
     */
    private boolean onButtonEnabledChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 sets bit 4, which drives loadingGroup and, through mask 0xd4, the statusIcon.
     */
    private boolean onLoadingChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 sets bit 1; the countdown-running value shows actionButton and can hide the secondary
     * tag line.
     */
    private boolean onPlayingChanged(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 sets bit 2; this is the countdown text written into primaryTitle.
     */
    private boolean onTitleChanged(MutableLiveData<String> data, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the id given to each ClickListener: 1 from replayButton, 2 from
     * primaryTileButton, 3 from actionButton. The view model is copied to a local once, so a null
     * view model makes the click a no-op, and an unknown id does nothing.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {

                EndCardViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onDefaultEndCardClicked();
                }
                break;
            }
            case 2: {

                EndCardViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onAlternateOneClicked();
                }
                break;
            }
            case 3: {

                EndCardViewModel viewModel = this.viewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.onEndCardClosed();
                }
                break;
            }
        }
    }

    /**
     * Stores the view model and sets bit 64, so every mask containing 0xc0 re-reads from it. It
     * then notifies observers of the viewModel property and schedules a rebind. Null is accepted,
     * and executeBindings then falls back to false, 0 and null values.
     */
    @Override
    public void setViewModel(@Nullable endcard.EndCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 64;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    /**
     * The flags are copied and cleared in one locked step, so changes that arrive during the pass
     * set fresh bits for the next pass. Each block recomputes a value only when its mask is hit,
     * and masks that include 0xc0 also refresh on a new view model or a full rebind. Bits from
     * 0x100 upward are set only in the local copy to record which branch was taken, and they never
     * reach mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EndCardViewModel viewModel = this.viewModel;
        boolean hasAlternateOne;
        boolean hasAlternateTwo;
        boolean playing;
        boolean buttonDisabled;
        String alternateOneTagLine;
        Tile alternateTwoTile;
        String groupTagLine;
        String alternateTwoTagLine;
        Tile alternateOneTile;
        boolean buttonEnabled;
        int groupTagVisibility;
        String title;
        int primaryTagLineVisibility;
        Boolean loadingValue;
        int playbackPosition;
        boolean noGroupTagLine;
        String tileAriaLabel;
        String subtitle;
        LiveData<Boolean> loadingData;
        boolean loading;
        // When no bit from 1 to 128 is set, every value takes its default below. Every view write
        // later in this method is guarded by a mask that is then zero, so no view is touched.
        if ((0xffL & dirtyFlags) != 0L) {
            // This is non-zero on a new view model (64) or a full rebind (128). The plain,
            // non-LiveData view-model values are read only then.
            long viewModelDirty = dirtyFlags & 0xc0L;
            if (viewModelDirty != 0L) {
                EndCardAlternateItem alternateOneItem;
                EndCardAlternateItem alternateTwoItem;
                // With no view model, both alternates count as absent, tiles and tag lines stay
                // null and the progress maximum is 0.
                if (viewModel != null) {
                    hasAlternateOne = viewModel.hasAlternateOne();
                    alternateOneItem = viewModel.getAlternateOneItem();
                    alternateTwoItem = viewModel.getAlternateTwoItem();
                    playbackPosition = viewModel.getPlaybackPositionInSeconds();
                    alternateTwoTile = viewModel.getAlternateTwoTile();
                    alternateOneTile = viewModel.getAlternateOneTile();
                    hasAlternateTwo = viewModel.hasAlternateTwo();
                } else {
                    hasAlternateOne = false;
                    alternateOneItem = null;
                    alternateOneTile = null;
                    alternateTwoItem = null;
                    playbackPosition = 0;
                    alternateTwoTile = null;
                    hasAlternateTwo = false;
                }
                EndCardAlternateData alternateOneData;
                if (alternateOneItem != null) {
                    alternateOneData = alternateOneItem.getEndCardAlternateData();
                } else {
                    alternateOneData = null;
                }
                EndCardAlternateData alternateTwoData;
                if (alternateTwoItem != null) {
                    alternateTwoData = alternateTwoItem.getEndCardAlternateData();
                } else {
                    alternateTwoData = null;
                }
                // The label is derived from the first alternate's tile and later becomes
                // primaryTileButton's content description.
                tileAriaLabel = viewModel != null ? viewModel.getTileAriaLabel(alternateOneTile) : null;
                if (alternateOneData != null) {
                    alternateOneTagLine = alternateOneData.getTagLine();
                } else {
                    alternateOneTagLine = null;
                }
                if (alternateTwoData != null) {
                    alternateTwoTagLine = alternateTwoData.getTagLine();
                } else {
                    alternateTwoTagLine = null;
                }
            } else {
                hasAlternateOne = false;
                alternateOneTagLine = null;
                alternateOneTile = null;
                alternateTwoTagLine = null;
                playbackPosition = 0;
                alternateTwoTile = null;
                hasAlternateTwo = false;
                tileAriaLabel = null;
            }
            // Mask 0xc1 covers the countdown-running LiveData in slot 0 plus the group tag-line
            // check. Re-registering slot 0 on each such pass points the observer at the current
            // view model's LiveData, and passing null drops the observer.
            if ((dirtyFlags & 0xc1L) != 0L) {
                boolean hasGroupTagLine;
                LiveData<Boolean> playingData;
                if (viewModel != null) {
                    playingData = viewModel.getCountdownRunning();
                    hasGroupTagLine = viewModel.hasGroupTagline();
                } else {
                    playingData = null;
                    hasGroupTagLine = false;
                }
                updateLiveDataRegistration(0, playingData);
                if (viewModelDirty != 0L) {
                    dirtyFlags |= hasGroupTagLine ? 524288L : 262144L;
                }
                Boolean playingValue = playingData != null ? playingData.getValue() : null;
                noGroupTagLine = !hasGroupTagLine;
                if ((dirtyFlags & 0xc1L) != 0L) {
                    if (noGroupTagLine) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xc0L) != 0L) {
                    dirtyFlags |= noGroupTagLine ? 131072L : 65536L;
                }
                // safeUnbox turns a null Boolean into false, so an unset countdown counts as not
                // running.
                playing = ViewDataBinding.safeUnbox(playingValue);
                long viewModelFlags = dirtyFlags & 0xc0L;
                // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE. On a view-model or full
                // rebind, a group tag line hides the primary tag line and keeps the group tag
                // text, and its absence does the reverse. For example, hasGroupTagline() true
                // gives primaryTagLineVisibility 4 and groupTagVisibility 0.
                primaryTagLineVisibility = viewModelFlags != 0L && !noGroupTagLine ? 4 : 0;
                groupTagVisibility = viewModelFlags != 0L && !hasGroupTagLine ? 4 : 0;
            } else {
                playing = false;
                noGroupTagLine = false;
                groupTagVisibility = 0;
                primaryTagLineVisibility = 0;
            }
            // Countdown text in slot 1; a null LiveData or value leaves the title null.
            if ((dirtyFlags & 0xc2L) != 0L) {
                LiveData<String> titleData;
                if (viewModel != null) {
                    titleData = viewModel.getCountdownText();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    title = titleData.getValue();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // Loading flag in slot 2. loadingValue is kept so the disabled-button block below can
            // fall back to it.
            if ((dirtyFlags & 0xc4L) != 0L) {
                if (viewModel != null) {
                    loadingData = viewModel.getLoading();
                } else {
                    loadingData = null;
                }
                updateLiveDataRegistration(2, loadingData);
                if (loadingData != null) {
                    loadingValue = loadingData.getValue();
                } else {
                    loadingValue = null;
                }
                loading = ViewDataBinding.safeUnbox(loadingValue);
            } else {
                loadingValue = null;
                loading = false;
                loadingData = null;
            }
            // Subtitle in slot 3, used only as the replayButton content description.
            if ((dirtyFlags & 0xc8L) != 0L) {
                LiveData<String> subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitle();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(3, subtitleData);
                if (subtitleData != null) {
                    subtitle = subtitleData.getValue();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // Mask 0xd4 adds bit 4 to the button-enabled bit because the status icon needs both
            // values. A disabled button sets local bit 0x8000, which asks for the loading re-read
            // after this block; for example, button enabled false gives buttonDisabled true and
            // sets 0x8000.
            long buttonEnabledDirty = dirtyFlags & 0xd4L;
            if (buttonEnabledDirty != 0L) {
                LiveData<Boolean> buttonEnabledData;
                if (viewModel != null) {
                    buttonEnabledData = viewModel.getButtonEnabled();
                } else {
                    buttonEnabledData = null;
                }
                updateLiveDataRegistration(4, buttonEnabledData);
                buttonEnabled = ViewDataBinding.safeUnbox(buttonEnabledData != null ? buttonEnabledData.getValue() : null);
                buttonDisabled = !buttonEnabled;
                if (buttonEnabledDirty != 0L) {
                    if (buttonDisabled) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                buttonEnabled = false;
                buttonDisabled = false;
            }
            // Mask 0xe0 covers the end-card data in slot 5. A null LiveData or null value leaves
            // the group tag text null.
            if ((dirtyFlags & 0xe0L) != 0L) {
                LiveData<EndCardData> groupData;
                if (viewModel != null) {
                    groupData = viewModel.getEndCardData();
                } else {
                    groupData = null;
                }
                updateLiveDataRegistration(5, groupData);
                EndCardData groupValue;
                if (groupData != null) {
                    groupValue = groupData.getValue();
                } else {
                    groupValue = null;
                }
                if (groupValue != null) {
                    groupTagLine = groupValue.getGroupTagLine();
                } else {
                    groupTagLine = null;
                }
            } else {
                groupTagLine = null;
            }
        } else {
            groupTagVisibility = 0;
            buttonDisabled = false;
            hasAlternateOne = false;
            alternateTwoTile = null;
            playing = false;
            subtitle = null;
            tileAriaLabel = null;
            alternateTwoTagLine = null;
            playbackPosition = 0;
            alternateOneTile = null;
            primaryTagLineVisibility = 0;
            alternateOneTagLine = null;
            loadingData = null;
            loadingValue = null;
            loading = false;
            noGroupTagLine = false;
            groupTagLine = null;
            hasAlternateTwo = false;
            buttonEnabled = false;
            title = null;
        }
        // the loading state is read again while the button is disabled
        if ((dirtyFlags & 0x8000L) != 0L) {
            // With a null view model the earlier loadingData is kept, and if that is null the
            // earlier loadingValue is unboxed instead.
            if (viewModel != null) {
                loadingData = viewModel.getLoading();
            }
            updateLiveDataRegistration(2, loadingData);
            loading = ViewDataBinding.safeUnbox(loadingData != null ? loadingData.getValue() : loadingValue);
        }
        // Bit 0x200 marks a pass in which the tag-line check found no group tag line. Only then is
        // hasAlternateTwo() asked again; otherwise the value read under the view-model mask is
        // used.
        boolean secondaryGroupVisible = (dirtyFlags & 0x200L) != 0L && viewModel != null ? viewModel.hasAlternateTwo() : hasAlternateTwo;
        long playingDirty = dirtyFlags & 0xc1L;
        boolean secondaryTagCandidate;
        // The secondary tag line is a candidate only when there is no group tag line and the
        // second alternate is shown; local bit 0x800 records a candidate.
        if (playingDirty != 0L) {
            if (noGroupTagLine) {
                secondaryTagCandidate = secondaryGroupVisible;
            } else {
                secondaryTagCandidate = false;
            }
            if (playingDirty != 0L) {
                if (secondaryTagCandidate) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
        } else {
            secondaryTagCandidate = false;
        }
        // The status icon is visible only when the button is disabled and loading is true. For
        // example, enabled false with loading true gives visible, while enabled true gives hidden
        // whatever loading is.
        boolean statusIconVisible = (dirtyFlags & 0xd4L) != 0L && buttonDisabled ? loading : false;
        boolean secondaryTagLineShown;
        // For a candidate, the tag line shows only while the countdown is not running.
        if ((dirtyFlags & 0x800L) != 0L) {
            secondaryTagLineShown = !playing;
        } else {
            secondaryTagLineShown = false;
        }
        long secondaryTagDirty = dirtyFlags & 0xc1L;
        int secondaryTagLineVisibility;
        // Traced example: no group tag line, hasAlternateTwo() true and countdown running false
        // give secondaryTagLineShown true and visibility 0. With the countdown running, the
        // visibility becomes 4.
        if (secondaryTagDirty != 0L) {
            if (!secondaryTagCandidate) {
                secondaryTagLineShown = false;
            }
            if (secondaryTagDirty != 0L) {
                dirtyFlags |= secondaryTagLineShown ? 8192L : 4096L;
            }
            if (!secondaryTagLineShown) {
                secondaryTagLineVisibility = 4;
            } else {
                secondaryTagLineVisibility = 0;
            }
        } else {
            secondaryTagLineVisibility = 0;
        }
        // These plain view-model values are written only on a new view model or a full rebind.
        // bindEndCardTile gets false for the primary tile and true for the secondary tile as its
        // last argument, and the progress bar maximum becomes the playback position in seconds.
        if ((dirtyFlags & 0xc0L) != 0L) {
            EndCardBindings.bindEndCardTile(this.primaryTile, alternateOneTile, false);
            ViewBindingAdapterKt.setVisible(this.primaryTagGroup, hasAlternateOne);
            ViewBindingAdapterKt.setVisible(this.secondaryGroup, secondaryGroupVisible);
            EndCardBindings.bindEndCardTile(this.secondaryTile, alternateTwoTile, true);
            this.groupTagText.setVisibility(groupTagVisibility);
            this.progressBar.setMax(playbackPosition);
            TextViewBindingAdapter.setText(this.primaryTagLine, alternateOneTagLine);
            this.primaryTagLine.setVisibility(primaryTagLineVisibility);
            TextViewBindingAdapter.setText(this.secondaryTagLine, alternateTwoTagLine);
            // The content description is written only when the build SDK level is 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.primaryTileButton.setContentDescription(tileAriaLabel);
            }
        }
        // 0x80 is set by invalidateAll, so listeners are attached once
        if ((0x80L & dirtyFlags) != 0L) {
            this.primaryTileButton.setOnClickListener(primaryTileClickListener);
            this.replayButton.setOnClickListener(replayClickListener);
            AccessibilityAnnouncer.announce(this.replayButton, Boolean.TRUE, 800);
            this.actionButton.setOnClickListener(actionButtonClickListener);
        }
        // The subtitle becomes replayButton's content description, under the same SDK level check.
        if ((0xc8L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.replayButton.setContentDescription(subtitle);
        }
        // The action button is shown while the countdown runs, and the secondary tag line takes
        // the visibility traced above.
        if ((dirtyFlags & 0xc1L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.actionButton, playing);
            this.secondaryTagLine.setVisibility(secondaryTagLineVisibility);
        }
        if ((0xc2L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.primaryTitle, title);
        }
        // primaryTitle's visibility follows the button-enabled value, so the countdown text shows
        // only while the button is enabled.
        if ((0xd0L & dirtyFlags) != 0L) {
            ViewBindingAdapterKt.setVisible(this.primaryTitle, buttonEnabled);
        }
        if ((0xe0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.groupTagText, groupTagLine);
        }
        // The loading overlay group is visible exactly while the loading value is true.
        if ((0xc4L & dirtyFlags) != 0L) {
            ViewBindingAdapterKt.setVisible(this.loadingGroup, loading);
        }
        if ((dirtyFlags & 0xd4L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.statusIcon, statusIconVisible);
        }
    }

    /**
     * Replaces all pending bits with 128 rather than OR-ing them, because 128 alone hits every
     * mask in executeBindings, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 128;
        }
        requestRebind();
    }

    /**
     * True while any bit, including the 128 from invalidateAll, is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only the viewModel variable id, forwarding it to setViewModel and returning true;
     * any other id returns false and changes nothing. A value of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingVariables.viewModel == variableId) {
                    setViewModel((endcard.EndCardViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Passes 6 as the count of observable slots, matching slots 0 to 5, and hands the base class
     * the mapped views by slot. For example, slot 12 is primaryTile, 13 is primaryTileButton and
     * 14 is actionButton.
     */
    private EndCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (EndCardTileView) bindings[12]
            , (View) bindings[13]
            , (Group) bindings[1]
            , (Group) bindings[10]
            , (View) bindings[9]
            , (EndCardTileView) bindings[4]
            , (AppCompatButton) bindings[14]
            , (View) bindings[15]
            , (View) bindings[17]
            , (ImageView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (ImageView) bindings[7]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[11]
        );
        // Clears the tag of every view the binding writes to, plus rootLayout; overlayView,
        // shadowView and thumbnailImage keep theirs.
        this.primaryTile.setTag(null);
        this.primaryTileButton.setTag(null);
        this.primaryTagGroup.setTag(null);
        this.secondaryGroup.setTag(null);
        this.replayButton.setTag(null);
        this.secondaryTile.setTag(null);
        this.actionButton.setTag(null);
        this.primaryTitle.setTag(null);
        this.groupTagText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingGroup = (Group) bindings[5];
        this.loadingGroup.setTag(null);
        this.statusIcon.setTag(null);
        this.progressBar.setTag(null);
        this.primaryTagLine.setTag(null);
        this.secondaryTagLine.setTag(null);
        // Associates root with this binding instance.
        setRootTag(root);
        // listeners
        this.actionButtonClickListener = new ClickListener(this, 3);
        this.primaryTileClickListener = new ClickListener(this, 2);
        this.replayClickListener = new ClickListener(this, 1);
        // invalidate target
        invalidateAll();
    }
}
