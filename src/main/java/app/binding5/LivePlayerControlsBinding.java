/*
 * Binds the live player's control views to a LivePlayerData model, a visibility ObservableBoolean,
 * a title string, a view model and two event subjects, and sends clicks and toggle changes back to
 * them. Setters and observable callbacks only OR bits into pendingDirtyFlags under the object lock
 * and request a rebind. executeBindings later snapshots and clears those bits, re-reads only the
 * sources whose bits are set, re-registers observers on them and pushes the values into the views.
 * The toggles write their state back through inverse listeners, and button clicks reach
 * handleClick keyed by the id given to each ClickListener.
 */
package app.binding5;


import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.image.ImageBindingAdapter;
import app.clicks.CheckedChangeListener;
import app.clicks.ClickListener;
import app.core.manager.LaunchDarklyManager2;
import app.resources3.BR;
import resources.ResourceIds;
import app.resources3.StringResources;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.player.live.helper.SelvaRoEventsSubject;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerEventsSubject;
import com.cylara.commonui.components.ui.player.live.viewmodel.LivePlayerViewModel;

public class LivePlayerControlsBinding extends LivePlayerBindingBase implements ClickListener.ClickHandler, CheckedChangeListener.CheckedChangeHandler {

    /**
     * Maps three view IDs to fixed slots 11, 12 and 13 of the 14-element array built by
     * mapBindings; the private constructor casts slot 11 to ImageView, 12 to TextView and 13 to
     * LinearLayout, so the layout views with these IDs must have those types.
     */
    @Nullable
    private static final SparseIntArray viewIdMap;

    /**
     * Both inverse listeners are created in the instance initializer below, which runs right after
     * the superclass constructor, so they exist before executeBindings attaches them to the
     * toggles.
     */
    private InverseBindingListener firstToggleListener;
    private InverseBindingListener secondToggleListener;
    /**
     * The four listeners share this object as handler; the integer given to each (1, 2, 3, 4)
     * comes back as sourceId, which is how handleClick tells the buttons apart.
     */
    @Nullable
    private final View.OnClickListener eventsClickListener;
    @Nullable
    private final View.OnClickListener viewModelClickListener;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    @Nullable
    private final View.OnClickListener guideClickListener;
    /**
     * Bit set of pending view updates, read and written under synchronized(this) after
     * construction. Bits 0x1 to 0x800 belong to the twelve observable slots, 0x1000 to titleText,
     * 0x2000 to playerData, 0x4000 to playerEventsSubject, 0x8000 to guideEventsSubject and
     * 0x10000 to a full rebind. The initial -1 is replaced by 0x10000 when the constructor calls
     * invalidateAll.
     */
    private long pendingDirtyFlags = -1L;

    /**
     * With no included layouts, mapBindings fills the 14 slots only from the view tags and
     * viewIdMap.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.close_button, 11);
        viewIdMap.put(ResourceIds.badge, 12);
        viewIdMap.put(ResourceIds.chromeCast, 13);
    }

    public LivePlayerControlsBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Collects the 14 views into an array, then hands it to the private constructor, which
        // casts each slot to its view type.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    {
        // This writes the option toggle's checked state back into PlayerData.getSubtitleOnState() (the captions toggle). If
        // playerData or that observable is null, nothing is written.
        this.firstToggleListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean callbackArg = optionToggle.isChecked();
                LivePlayerData livePlayerData = playerData;
                boolean javaLangObjectNull = (livePlayerData != null);

                if (javaLangObjectNull) {
                    ObservableBoolean observable = livePlayerData.getSubtitleOnState();

                    javaLangObjectNull = (observable != null);
                    if (javaLangObjectNull) {
                        observable.set(callbackArg);
                    }
                }
            }
        };

        // Same write-back for the play/pause toggle: its checked state goes into
        // PlayerData.isPlaying(), which is also watched in slots 1 and 6, so a changed value marks
        // bits 0x2 and 0x40 and refreshes the toggle's description and checked state.
        this.secondToggleListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean callbackArg = playPauseToggle.isChecked();
                LivePlayerData livePlayerData = playerData;
                boolean javaLangObjectNull = (livePlayerData != null);

                if (javaLangObjectNull) {
                    ObservableBoolean observable = livePlayerData.isPlaying();

                    javaLangObjectNull = (observable != null);
                    if (javaLangObjectNull) {
                        observable.set(callbackArg);
                    }
                }
            }
        };
    }

    private LivePlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 given to the superclass is the number of observable slots, matching the
        // registration ids 0 to 11 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 12
                , (TextView) bindings[12]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[13]
                , (ImageView) bindings[11]
                , (View) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ToggleButton) bindings[9]
                , (ToggleButton) bindings[8]
                , (ConstraintLayout) bindings[2]
                , (FrameLayout) bindings[10]
        );
        // Clears the tags that mapBindings needed to locate these views in the layout.
        this.logoImage.setTag(null);
        this.playerEventsButton.setTag(null);
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        this.secondaryLogoImage.setTag(null);
        this.subtitleLabel.setTag(null);
        this.titleLabel.setTag(null);
        this.optionToggle.setTag(null);
        this.playPauseToggle.setTag(null);
        this.controlsLayout.setTag(null);
        this.guideButton.setTag(null);
        // Tags the root view with this binding so a lookup from the root returns it.
        setRootTag(root);
        this.eventsClickListener = new ClickListener(this, 1);
        this.viewModelClickListener = new ClickListener(this, 2);
        this.checkedChangeListener = new CheckedChangeListener(this, 3);
        this.guideClickListener = new ClickListener(this, 4);
        // Sets the full-rebind bit so the first executeBindings attaches every listener and fills
        // every view.
        invalidateAll();
    }

    /**
     * Slot 7 handler, registered on PlayerData.isLayoutVisible(): a change marks bit 0x80 so the
     * next pass updates rootLayout's visibility. Like every slot handler here, only fieldId
     * BR._all is handled; any other id returns false and marks nothing.
     */
    private boolean onBooleanStateChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.pendingDirtyFlags |= 0x80L;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot 3 handler, registered on PlayerData.getLogoDescription(): bit 0x8 refreshes logoImage's
     * content description.
     */
    private boolean onTitleTextChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.pendingDirtyFlags |= 8;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot 8 handler, registered on PlayerData.getLogoUrl(): bit 0x100 reloads the logo image.
     */
    private boolean onSubtitleTextChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.pendingDirtyFlags |= 0x100;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot 1 handler on PlayerData.isPlaying(): bit 0x2 refreshes only the play/pause toggle's
     * content description.
     */
    private boolean onPlayingChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.pendingDirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot 6 handler on the same isPlaying() observable as slot 1: bit 0x40 refreshes the toggle's
     * checked state, so one change to that observable marks both 0x2 and 0x40.
     */
    private boolean onPlayingCheckedChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.pendingDirtyFlags |= 0x40L;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot 10 handler on PlayerData.getSubtitleOnState(): bit 0x400 re-checks or unchecks
     * optionToggle.
     */
    private boolean onOptionCheckedChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.pendingDirtyFlags |= 0x400;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot 4 handler on PlayerData.getSecondaryLogoUrl(): bit 0x10 refreshes both the secondary
     * logo's visibility and its image.
     */
    private boolean onSecondaryLogoUrlChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.pendingDirtyFlags |= 0x10;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot 5 handler on PlayerData.getSecondaryLogoDescription(): bit 0x20 refreshes the secondary
     * logo's content description.
     */
    private boolean onSecondaryLogoDescriptionChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.pendingDirtyFlags |= 0x20;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot 0 handler on PlayerData.getTitleText(): bit 0x1 refreshes titleLabel.
     */
    private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.pendingDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot 9 handler on PlayerData.getSubtitleText(): bit 0x200 refreshes subtitleLabel.
     */
    private boolean onSubtitleChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.pendingDirtyFlags |= 0x200;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot 2 handler on flagObservable: bit 0x4 refreshes the visibility of controlsLayout and
     * guideButton.
     */
    private boolean onFlagObservableChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.pendingDirtyFlags |= 4L;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot 11 handler on the view model, which setViewModel registers; it marks bit 0x800.
     */
    private boolean onViewModelChanged(LivePlayerViewModel livePlayerViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.pendingDirtyFlags |= 0x800;
            }
            return true;
        }

        return false;
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Id 1 belongs to playerEventsButton; with no playerEventsSubject set, the click does
            // nothing.
            case 1:
                // localize variables for thread safety
                // playerEventsSubject
                LivePlayerEventsSubject playerEventsSubjectLocal = this.playerEventsSubject;
                // playerEventsSubject != null
                boolean playerEventsSubjectJavaLangObjectNull = (playerEventsSubjectLocal != null);

                if (playerEventsSubjectJavaLangObjectNull) {
                    playerEventsSubjectLocal.closePlayer();
                }
                break;
            // Id 2 belongs to actionButton; viewModel is read at click time, so a newly set view
            // model handles the very next click without waiting for a rebind.
            case 2:
                // localize variables for thread safety
                // viewModel
                LivePlayerViewModel viewModelClickJavaLangObjectNull = viewModel;
                // viewModel != null
                boolean viewModelClickJavaLangObjectNullJavaLangObjectNull = (viewModelClickJavaLangObjectNull != null);

                if (viewModelClickJavaLangObjectNullJavaLangObjectNull) {
                    viewModelClickJavaLangObjectNull.onActionButtonClicked();
                }
                break;
            // Id 4 belongs to guideButton. Id 3 never arrives here because it is the
            // checked-change listener, which goes to handleCheckedChange.
            case 4:
                // localize variables for thread safety
                // selvaRoEventsSubject
                SelvaRoEventsSubject selvaRoEventsSubject = guideEventsSubject;
                // selvaRoEventsSubject != null
                boolean selvaRoEventsSubjectJavaLangObjectNull = (selvaRoEventsSubject != null);

                if (selvaRoEventsSubjectJavaLangObjectNull) {
                    selvaRoEventsSubject.toggleGuide();
                }
                break;
        }
    }

    /**
     * Only optionToggle carries checkedChangeListener (id 3), so sourceId and the arguments are
     * not consulted: every checked change it reports marks the option as changed by the user,
     * while the new state itself reaches getSubtitleOnState() through firstToggleListener.
     */
    @Override
    public final void handleCheckedChange(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // playerData
        LivePlayerData playerDataLocal = this.playerData;
        // playerData != null
        boolean playerDataJavaLangObjectNull = (playerDataLocal != null);

        if (playerDataJavaLangObjectNull) {
            playerDataLocal.setOptionChangedByUser(true);
        }
    }

    /**
     * Bit 0x2000 is part of every PlayerData mask in executeBindings, so a new model makes the
     * next pass re-read and re-register all ten PlayerData slots. A null model unregisters them
     * and pushes null text and false states.
     */
    @Override
    public void setPlayerData(@Nullable LivePlayerData PlayerData) {
        this.playerData = PlayerData;
        synchronized (this) {
            pendingDirtyFlags |= 0x2000;
        }
        // notifyPropertyChanged tells observers of this binding about the new value, and
        // requestRebind schedules executeBindings instead of running it now, so several setters
        // called in a row share one pass.
        notifyPropertyChanged(BR.playerData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock: bits set by callbacks while the views are being
        // updated land in the now-zero field and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.pendingDirtyFlags;
            pendingDirtyFlags = 0;
        }
        // localize variables for thread safety
        String titleText = this.titleText;
        LivePlayerData PlayerData = this.playerData;
        ObservableBoolean controlsVisibleObservable = this.flagObservable;
        String titleValue;
        String logoDescription;
        String secondaryLogoUrl;
        String secondaryLogoDescription;
        boolean isPlayingChecked;
        boolean isLayoutVisible;
        String logoUrl;
        String subtitleValue;
        boolean isOptionChecked;
        boolean hasSecondaryLogo;
        String playPauseDescription;
        // every flag that depends on PlayerData, except the controls visibility flag
        if ((dirtyFlags & 0x127fbL) != 0) {
            // Each sub-mask is the source's own bit plus 0x2000 (new model) and 0x10000 (full
            // rebind). Example: a title change sets 0x1; 0x1 & 0x12001 is nonzero, so the title is
            // re-read, while 0x1 & 0x12200 is zero and the subtitle keeps its current text.
            if ((dirtyFlags & 0x12001L) != 0) {
                ObservableField<String> PlayerDataTitle = (PlayerData != null) ? PlayerData.getTitleText() : null;
                // Re-registering on each read moves the slot 0 observer onto the current model's
                // observable; a null observable only clears the slot.
                updateRegistration(0, PlayerDataTitle);
                titleValue = (PlayerDataTitle != null) ? PlayerDataTitle.get() : null;
            } else {
                titleValue = null;
            }
            // isPlaying is read for slot 1 only to choose the toggle's spoken description; slot 6
            // below reads the same observable again for the checked state.
            long playingFlags = dirtyFlags & 0x12002L;
            if (playingFlags != 0) {
                ObservableBoolean PlayerDataIsPlaying = (PlayerData != null) ? PlayerData.isPlaying() : null;
                updateRegistration(1, PlayerDataIsPlaying);
                boolean isPlaying = (PlayerDataIsPlaying != null) ? PlayerDataIsPlaying.get() : false;
                if (playingFlags != 0) {
                    dirtyFlags |= isPlaying ? 0x100000L : 0x80000L;
                }
                Resources resources = this.playPauseToggle.getResources();
                // A true value picks the pause description, and false, including a missing model,
                // picks the play description.
                int descriptionId = isPlaying ? StringResources.accessibility_pause : StringResources.accessibility_play;
                playPauseDescription = resources.getString(descriptionId);
            } else {
                playPauseDescription = null;
            }
            if ((dirtyFlags & 0x12008L) != 0) {
                ObservableField<String> PlayerDataLogoDescription = (PlayerData != null) ? PlayerData.getLogoDescription() : null;
                updateRegistration(3, PlayerDataLogoDescription);
                logoDescription = (PlayerDataLogoDescription != null) ? PlayerDataLogoDescription.get() : null;
            } else {
                logoDescription = null;
            }
            if ((dirtyFlags & 0x12010L) != 0) {
                ObservableField<String> PlayerDataSecondaryLogoUrl = (PlayerData != null) ? PlayerData.getSecondaryLogoUrl() : null;
                updateRegistration(4, PlayerDataSecondaryLogoUrl);
                secondaryLogoUrl = (PlayerDataSecondaryLogoUrl != null) ? PlayerDataSecondaryLogoUrl.get() : null;
                // The secondary logo is shown only when its URL is non-null.
                hasSecondaryLogo = (secondaryLogoUrl != null);
            } else {
                secondaryLogoUrl = null;
                hasSecondaryLogo = false;
            }
            if ((dirtyFlags & 0x12020L) != 0) {
                ObservableField<String> PlayerDataSecondaryLogoDescription = (PlayerData != null) ? PlayerData.getSecondaryLogoDescription() : null;
                updateRegistration(5, PlayerDataSecondaryLogoDescription);
                secondaryLogoDescription = (PlayerDataSecondaryLogoDescription != null) ? PlayerDataSecondaryLogoDescription.get() : null;
            } else {
                secondaryLogoDescription = null;
            }
            if ((dirtyFlags & 0x12040L) != 0) {
                ObservableBoolean PlayerDataIsPlaying = (PlayerData != null) ? PlayerData.isPlaying() : null;
                updateRegistration(6, PlayerDataIsPlaying);
                isPlayingChecked = (PlayerDataIsPlaying != null) ? PlayerDataIsPlaying.get() : false;
            } else {
                isPlayingChecked = false;
            }
            if ((dirtyFlags & 0x12080L) != 0) {
                ObservableBoolean PlayerDataIsLayoutVisible = (PlayerData != null) ? PlayerData.isLayoutVisible() : null;
                updateRegistration(7, PlayerDataIsLayoutVisible);
                // A missing model or observable counts as false, which hides rootLayout.
                isLayoutVisible = (PlayerDataIsLayoutVisible != null) ? PlayerDataIsLayoutVisible.get() : false;
            } else {
                isLayoutVisible = false;
            }
            if ((dirtyFlags & 0x12100L) != 0) {
                ObservableField<String> PlayerDataLogoUrl = (PlayerData != null) ? PlayerData.getLogoUrl() : null;
                updateRegistration(8, PlayerDataLogoUrl);
                logoUrl = (PlayerDataLogoUrl != null) ? PlayerDataLogoUrl.get() : null;
            } else {
                logoUrl = null;
            }
            if ((dirtyFlags & 0x12200L) != 0) {
                ObservableField<String> PlayerDataSubtitle = (PlayerData != null) ? PlayerData.getSubtitleText() : null;
                updateRegistration(9, PlayerDataSubtitle);
                subtitleValue = (PlayerDataSubtitle != null) ? PlayerDataSubtitle.get() : null;
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags & 0x12400L) != 0) {
                // Slot 10 watches the same observable that firstToggleListener writes, so a user
                // toggle that changes it comes back here through bit 0x400.
                ObservableBoolean PlayerDataIsOptionChecked = (PlayerData != null) ? PlayerData.getSubtitleOnState() : null;
                updateRegistration(10, PlayerDataIsOptionChecked);
                isOptionChecked = (PlayerDataIsOptionChecked != null) ? PlayerDataIsOptionChecked.get() : false;
            } else {
                isOptionChecked = false;
            }
        } else {
            // When no PlayerData bit is set these defaults are never pushed, because each view
            // update below tests a mask that includes one of the bits checked above.
            logoUrl = null;
            subtitleValue = null;
            isOptionChecked = false;
            titleValue = null;
            logoDescription = null;
            secondaryLogoDescription = null;
            playPauseDescription = null;
            isPlayingChecked = false;
            secondaryLogoUrl = null;
            isLayoutVisible = false;
            hasSecondaryLogo = false;
        }
        // Controls visibility depends only on flagObservable, so it has its own mask 0x10004
        // outside the PlayerData block.
        long controlsVisibleFlags = dirtyFlags & 0x10004L;
        int controlsVisibility;
        if (controlsVisibleFlags != 0) {
            // A null flagObservable counts as false, which makes both controlsLayout and
            // guideButton invisible.
            boolean controlsVisible = (controlsVisibleObservable != null) ? controlsVisibleObservable.get() : false;
            if (controlsVisibleFlags != 0) {
                dirtyFlags |= controlsVisible ? 0x40000L : 0x20000L;
            }
            // 4 hides the views but keeps their space
            controlsVisibility = !controlsVisible ? 4 : 0;
        } else {
            // Never applied: the visibility update below runs only under this same mask.
            controlsVisibility = 0;
        }
        // The action button's visibility comes from a static check read only on a full rebind, so
        // a later change in that check shows only after invalidateAll.
        long invalidateAllFlags = dirtyFlags & 0x10000L;
        boolean actionButtonEnabled;
        if (invalidateAllFlags != 0) {
            actionButtonEnabled = LaunchDarklyManager2.isActionButtonEnabled();
        } else {
            actionButtonEnabled = false;
        }
        // Each content description is set only when the platform level is at least 4; the same
        // guard repeats for the other descriptions below.
        if ((dirtyFlags & 0x12008L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.logoImage.setContentDescription(logoDescription);
        }
        if ((dirtyFlags & 0x12100L) != 0) {
            ImageBindingAdapter.bindSmallLogoImageUrl(this.logoImage, logoUrl);
        }
        // Listeners are attached only on the full-rebind pass and nothing below removes them.
        // playPauseToggle gets only its inverse listener, so its changes update isPlaying but
        // never call handleCheckedChange.
        if (invalidateAllFlags != 0) {
            this.playerEventsButton.setOnClickListener(eventsClickListener);
            this.actionButton.setOnClickListener(viewModelClickListener);
            ViewBindingAdapterKt.setVisible(this.actionButton, actionButtonEnabled);
            CompoundButtonBindingAdapter.setListeners(this.optionToggle, checkedChangeListener, firstToggleListener);
            CompoundButtonBindingAdapter.setListeners(this.playPauseToggle, null, secondToggleListener);
            this.guideButton.setOnClickListener(guideClickListener);
        }
        if ((dirtyFlags & 0x12080L) != 0) {
            ViewBindingAdapterKt.setVisible(this.rootLayout, isLayoutVisible);
        }
        if ((dirtyFlags & 0x12010L) != 0) {
            ViewBindingAdapterKt.setVisible(this.secondaryLogoImage, hasSecondaryLogo);
            ImageBindingAdapter.bindSmallLogoImageUrl(this.secondaryLogoImage, secondaryLogoUrl);
        }
        if ((dirtyFlags & 0x12020L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.secondaryLogoImage.setContentDescription(secondaryLogoDescription);
        }
        if ((dirtyFlags & 0x12200L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleLabel, subtitleValue);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            TextViewBindingAdapter.setText(this.titleLabel, titleValue);
        }
        if ((dirtyFlags & 0x12400L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.optionToggle, isOptionChecked);
        }
        if ((dirtyFlags & 0x12040L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.playPauseToggle, isPlayingChecked);
        }
        if ((dirtyFlags & 0x12002L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.playPauseToggle.setContentDescription(playPauseDescription);
        }
        // controlsLayout's description uses the plain titleText string (bit 0x1000), not the
        // model's title observable.
        if ((dirtyFlags & 0x11000L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.controlsLayout.setContentDescription(titleText);
        }
        // controlsLayout and guideButton always share one visibility value.
        if ((dirtyFlags & 0x10004L) != 0) {
            this.controlsLayout.setVisibility(controlsVisibility);
            this.guideButton.setVisibility(controlsVisibility);
        }
    }

    /**
     * Stored without observing; handleClick reads it on each guide button click, so a new subject
     * applies from the next click.
     */
    @Override
    public void setGuideEventsSubject(@Nullable SelvaRoEventsSubject GuideEventsSubject) {
        this.guideEventsSubject = GuideEventsSubject;
        synchronized (this) {
            pendingDirtyFlags |= 0x8000;
        }
        notifyPropertyChanged(BR.guideEventsSubject);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 matches only the mask 0x11000, so the new string changes just controlsLayout's
     * content description.
     */
    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.titleText = TitleText;
        synchronized (this) {
            pendingDirtyFlags |= 0x1000;
        }
        notifyPropertyChanged(BR.titleText);
        super.requestRebind();
    }

    @Override
    public void setPlayerEventsSubject(@Nullable LivePlayerEventsSubject PlayerEventsSubject) {
        // Stored without observing; handleClick reads it when playerEventsButton is clicked.
        this.playerEventsSubject = PlayerEventsSubject;
        synchronized (this) {
            pendingDirtyFlags |= 0x4000;
        }
        notifyPropertyChanged(BR.playerEventsSubject);
        super.requestRebind();
    }

    /**
     * True while any bit is pending, including right after construction until the first
     * executeBindings clears 0x10000. With no included layouts, there are no child bindings to
     * ask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFlagObservable(@Nullable ObservableBoolean FlagObservable) {
        // Registering slot 2 before storing means later set() calls on this observable mark bit
        // 0x4 through onFieldChange; passing null unregisters the slot and the controls turn
        // invisible on the next pass.
        updateRegistration(2, FlagObservable);
        this.flagObservable = FlagObservable;
        synchronized (this) {
            pendingDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.flagObservable);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; the pending bits can be replaced because 0x10000 is part
            // of every mask executeBindings tests.
            pendingDirtyFlags = 0x10000;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LivePlayerViewModel viewModel) {
        // Slot 11 makes changes on the view model mark bit 0x800; clicks still read the field
        // directly in handleClick.
        updateRegistration(11, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            pendingDirtyFlags |= 0x800;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot, the first argument given to updateRegistration, not by
        // handler name, so each cast must match what that slot holds; for example slot 3 holds
        // getLogoDescription(), an ObservableField<String>. Slots outside 0 to 11 return false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onPlayingChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onFlagObservableChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onTitleTextChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onSecondaryLogoUrlChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onSecondaryLogoDescriptionChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onPlayingCheckedChanged((ObservableBoolean) object, fieldId);
            case 7:
                return onBooleanStateChanged((ObservableBoolean) object, fieldId);
            case 8:
                return onSubtitleTextChanged((ObservableField<String>) object, fieldId);
            case 9:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 10:
                return onOptionCheckedChanged((ObservableBoolean) object, fieldId);
            case 11:
                return onViewModelChanged((LivePlayerViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a generic variable id to its typed setter and returns false for ids this layout
        // doesn't declare; a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.titleText == variableId) {
            setTitleText((String) variable);
        } else if (BR.playerData == variableId) {
            setPlayerData((LivePlayerData) variable);
        } else if (BR.playerEventsSubject == variableId) {
            setPlayerEventsSubject((LivePlayerEventsSubject) variable);
        } else if (BR.flagObservable == variableId) {
            setFlagObservable((ObservableBoolean) variable);
        } else if (BR.guideEventsSubject == variableId) {
            setGuideEventsSubject((SelvaRoEventsSubject) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LivePlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
