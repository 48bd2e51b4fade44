/*
 * Binds a live-player controls layout to a LivePlayerData object. Views are read from the inflated
 * layout into fields, and every observable the data exposes is watched under its own slot. The
 * data has nine observables: four booleans and five strings. Each change sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later reads only the dirty values and pushes
 * them into images, texts, toggles and visibility. Two inverse listeners copy the subtitle and
 * mute toggle states back into the data. A CheckedItemListener calls onItemChecked when the
 * subtitle toggle changes, and that marks playback as active.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners2.CheckedItemListener;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.nbctvapp.widget.FocusMarkerRelativeLayout;
import com.nbcu.tve.bravotv.androidtv.R;

/**
 * Implements the checked-item callback so the CheckedItemListener built in the constructor can
 * report toggle changes back to this binding.
 */
public class LivePlayerControlsBinding extends LivePlayerBindingBase implements CheckedItemListener.OnItemCheckedCallback {

    /**
     * Null tells mapBindings that the layout includes no other binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Extra views that have ids but no binding expression. The value is their slot in the bindings
     * array, which is why it runs from 9 to 14.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_title_container, 9);
        sViewsWithIds.put(R.id.live_icon, 10);
        sViewsWithIds.put(R.id.player_control_panel, 11);
        sViewsWithIds.put(R.id.hintArrow, 12);
        sViewsWithIds.put(R.id.hintText, 13);
        sViewsWithIds.put(R.id.live_controls_bar, 14);
    }

    /**
     * Inverse binding for subtitleToggle: when the user flips it, the new checked state is written
     * into getSubtitleOnState(). If the data or that observable is null, the flip stays only on
     * the view.
     */
    private InverseBindingListener primaryToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = subtitleToggle.isChecked();
            LivePlayerData livePlayerData = LivePlayerControlsBinding.this.mLivePlayerData;

            // With no LivePlayerData bound yet, there is nowhere to store the value, so the change
            // is dropped.
            boolean haveLivePlayerData = (livePlayerData != null ? true : false);
            if (haveLivePlayerData) {
                ObservableBoolean observableBoolean = livePlayerData.getSubtitleOnState();

                boolean haveObservableBoolean = (observableBoolean == null ? false : true);
                if (haveObservableBoolean) {
                    observableBoolean.set(checked);
                }
            }
        }
    };
    /**
     * Same write-back as the subtitle listener, but for muteToggle into getIsMuteEnabled(), with
     * the same silent skip on null.
     */
    private InverseBindingListener secondaryToggleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = muteToggle.isChecked();
            LivePlayerData livePlayerData = LivePlayerControlsBinding.this.mLivePlayerData;

            boolean haveLivePlayerData = (livePlayerData != null ? true : false);
            if (haveLivePlayerData) {
                ObservableBoolean observableBoolean = livePlayerData.getIsMuteEnabled();

                boolean haveObservableBoolean = (observableBoolean == null ? false : true);
                if (haveObservableBoolean) {
                    observableBoolean.set(checked);
                }
            }
        }
    };
    /**
     * Bitmask of pending work. Bits 0x1 to 0x100 are the nine observables in registration order 0
     * to 8, 0x200 means a new LivePlayerData was set, and 0x400 means a full rebind. The
     * constructor's invalidateAll overwrites the starting -1 with 0x400.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FocusMarkerRelativeLayout focusMarkerLayout;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.ImageView detailImage;
    @NonNull
    private final android.widget.ImageView titleImage;
    @NonNull
    private final android.widget.ImageView timeImage;
    @NonNull
    private final android.widget.ToggleButton muteToggle;
    @NonNull
    private final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.FrameLayout controlsRoot;
    @NonNull
    public final FocusMarkerRelativeLayout controlsContainer;
    @NonNull
    public final android.widget.LinearLayout controlsBar;
    /**
     * Passed to the subtitle toggle during a full rebind, so the toggle both updates the data and
     * triggers onItemChecked.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * Inflation entry point: mapBindings walks the view tree and fills an array of 15 views, which
     * the private constructor then casts into fields.
     */
    public LivePlayerControlsBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // There are 15 root views, matching the bindings array slots 0 to 14 that the private
        // constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes,
                sViewsWithIds));
    }

    /**
     * Watches slot 4, the isLoading boolean. A change sets bit 0x10, so executeBindings re-runs
     * the 0x610 section and updates the loading visibility.
     */
    private boolean onChangeBoolean4(
            ObservableBoolean observableBoolean,
            int fieldId
    ) {
        boolean result = false;

        // Only fieldId 0, a change to the whole observable, counts. Any other id returns false, so
        // no rebind is requested.
        if (fieldId == 0) {
            // Locks on the same monitor that executeBindings uses to read and clear the flags, so
            // a bit set during a bind is not lost.
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                result = true;
            }
        }

        return result;
    }

    /**
     * Slot 5, the title text string, maps to bit 0x20 and drives titleImage.
     */
    private boolean onChangeString5(
            ObservableField<String> observableField,
            int fieldId
    ) {
        boolean result = false;

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                result = true;
            }
        }

        return result;
    }

    /**
     * Slot 7, the ad-playing boolean, maps to bit 0x80 and drives focusMarkerLayout visibility.
     */
    private boolean onChangeBoolean7(
            ObservableBoolean observableBoolean,
            int fieldId
    ) {
        boolean result = false;

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                result = true;
            }
        }

        return result;
    }

    /**
     * Slot 2, the mute boolean, maps to bit 0x4 and drives muteToggle's checked state.
     */
    private boolean onChangeBoolean2(
            ObservableBoolean observableBoolean,
            int fieldId
    ) {
        boolean result = false;

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                result = true;
            }
        }

        return result;
    }

    /**
     * Slot 0, the subtitle boolean, maps to bit 0x1 and drives subtitleToggle's checked state.
     */
    private boolean onChangeBoolean0(
            ObservableBoolean observableBoolean,
            int fieldId
    ) {
        boolean result = false;

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                result = true;
            }
        }

        return result;
    }

    /**
     * Slot 8, the time text string, maps to bit 0x100 and drives timeImage.
     */
    private boolean onChangeString8(
            ObservableField<String> observableField,
            int fieldId
    ) {
        boolean result = false;

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                result = true;
            }
        }

        return result;
    }

    /**
     * Slot 1, the description string, maps to bit 0x2 and drives descriptionText.
     */
    private boolean onChangeString1(
            ObservableField<String> observableField,
            int fieldId
    ) {
        boolean result = false;

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                result = true;
            }
        }

        return result;
    }

    /**
     * Slot 3, the detail text string, maps to bit 0x8 and drives detailImage.
     */
    private boolean onChangeString3(
            ObservableField<String> observableField,
            int fieldId
    ) {
        boolean result = false;

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                result = true;
            }
        }

        return result;
    }

    /**
     * Slot 6, the error string, maps to bit 0x40 and drives errorText.
     */
    private boolean onChangeString6(
            ObservableField<String> observableField,
            int fieldId
    ) {
        boolean result = false;

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                result = true;
            }
        }

        return result;
    }

    /**
     * The position, button and checked state are not read. Any check change routed here, whether
     * on or off, sets playback active on the current data.
     */
    @Override
    public final void onItemChecked(
            int position,
            CompoundButton compoundButton,
            boolean isChecked
    ) {
        LivePlayerData livePlayerData = this.mLivePlayerData;

        boolean haveLivePlayerData = (livePlayerData != null ? true : false);
        // Without bound data there is nothing to update.
        if (haveLivePlayerData == false) {
            return;
        }

        livePlayerData.setPlaybackActive(true);
    }

    /**
     * Replaces the whole data object. Bit 0x200 is part of every section mask, so the next bind
     * re-reads and re-registers all nine observables from the new object.
     */
    @Override
    public void setLivePlayerData(
            @Nullable LivePlayerData livePlayerData
    ) {
        this.mLivePlayerData = livePlayerData;

        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }

        // Announces the change under variable id 65, the same id setVariable accepts.
        notifyPropertyChanged(65);

        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // lead to one bind.
        super.requestRebind();
    }

    /**
     * Runs in two phases: first it reads every value whose bit is dirty, then it applies those
     * values to views. Each bit is checked again in the second phase, so only affected views are
     * touched.
     */
    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        // Copies the flags and clears them in one locked step. A change that arrives during the
        // bind sets a fresh bit and triggers another pass.
        synchronized (this) {
            localDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LivePlayerData livePlayerData = this.mLivePlayerData;
        boolean haveLivePlayerData = (livePlayerData != null ? true : false);

        // These defaults are what the views get when the data or an observable is null: unchecked,
        // hidden, and null text.
        boolean subtitleOn = false;
        boolean haveDescriptionText = false;
        boolean isMuteEnabled = false;
        boolean haveDetailText = false;
        boolean adPlaying = false;
        boolean isLoading = false;
        boolean isAdPlaying = false;
        boolean haveTitleText = false;
        boolean haveErrorText = false;
        boolean haveTimeText = false;
        String livePlayerDataDescriptionTextGet = null;
        String livePlayerDataDetailTextGet = null;
        String livePlayerDataErrorTextGet = null;
        String livePlayerDataTimeTextGet = null;
        String livePlayerDataTitleTextGet = null;

        // 0x7ff covers all eleven bits, so this skips all reading when nothing is dirty.
        if ((localDirtyFlags & 0x7ffL) != 0L) {

            // Each mask joins the observable's own bit with 0x200 and 0x400. For example, 0x601 is
            // 0x400, 0x200 and 0x1, so the subtitle value is re-read on its own change, on new
            // data, or on a full rebind.
            if ((localDirtyFlags & 0x601L) != 0L) {
                ObservableBoolean subtitleOnState = null;
                if (haveLivePlayerData) {
                    subtitleOnState = livePlayerData.getSubtitleOnState();
                }

                // Moves slot 0's listener to the current observable, or removes it when null.
                // Later set() calls on it arrive in onFieldChange with localFieldId 0.
                updateRegistration(0, subtitleOnState);
                if (subtitleOnState != null) {
                    subtitleOn = subtitleOnState.get();
                }
            }

            if ((localDirtyFlags & 0x602L) != 0L) {
                ObservableField<String> readText = null;
                if (haveLivePlayerData) {
                    readText = livePlayerData.getDescriptionText();
                }

                updateRegistration(1, readText);
                if (readText != null) {
                    livePlayerDataDescriptionTextGet = readText.get();
                }
                // A null string hides the view. An empty string still counts as present and keeps
                // it visible.
                haveDescriptionText = livePlayerDataDescriptionTextGet != null;
            }

            if ((localDirtyFlags & 0x604L) != 0L) {
                ObservableBoolean observableBooleanGet = null;
                if (haveLivePlayerData) {
                    observableBooleanGet = livePlayerData.getIsMuteEnabled();
                }

                updateRegistration(2, observableBooleanGet);
                if (observableBooleanGet != null) {
                    isMuteEnabled = observableBooleanGet.get();
                }
            }

            if ((localDirtyFlags & 0x608L) != 0L) {
                ObservableField<String> readText = null;
                if (haveLivePlayerData) {
                    readText = livePlayerData.getDetailText();
                }

                updateRegistration(3, readText);
                if (readText != null) {
                    livePlayerDataDetailTextGet = readText.get();
                }
                haveDetailText = livePlayerDataDetailTextGet != null;
            }

            if ((localDirtyFlags & 0x610L) != 0L) {
                ObservableBoolean observableBooleanGet = null;
                if (haveLivePlayerData) {
                    observableBooleanGet = livePlayerData.getIsLoading();
                }

                updateRegistration(4, observableBooleanGet);
                if (observableBooleanGet != null) {
                    isLoading = observableBooleanGet.get();
                }
            }

            if ((localDirtyFlags & 0x620L) != 0L) {
                ObservableField<String> readText = null;
                if (haveLivePlayerData) {
                    readText = livePlayerData.getTitleText();
                }

                updateRegistration(5, readText);
                if (readText != null) {
                    livePlayerDataTitleTextGet = readText.get();
                }
                haveTitleText = livePlayerDataTitleTextGet != null;
            }

            if ((localDirtyFlags & 0x640L) != 0L) {
                ObservableField<String> readText = null;
                if (haveLivePlayerData) {
                    readText = livePlayerData.getErrorText();
                }

                updateRegistration(6, readText);
                if (readText != null) {
                    livePlayerDataErrorTextGet = readText.get();
                }
                haveErrorText = livePlayerDataErrorTextGet != null;
            }

            if ((localDirtyFlags & 0x680L) != 0L) {
                ObservableBoolean observableBooleanGet = null;
                if (haveLivePlayerData) {
                    observableBooleanGet = livePlayerData.getIsAdPlaying();
                }

                updateRegistration(7, observableBooleanGet);
                if (observableBooleanGet != null) {
                    isAdPlaying = observableBooleanGet.get();
                }

                // A missing observable leaves isAdPlaying false, so adPlaying becomes true and
                // focusMarkerLayout is shown.
                adPlaying = !isAdPlaying;
            }

            if ((localDirtyFlags & 0x700L) != 0L) {
                ObservableField<String> readText = null;
                if (haveLivePlayerData) {
                    readText = livePlayerData.getTimeText();
                }

                updateRegistration(8, readText);
                if (readText != null) {
                    livePlayerDataTimeTextGet = readText.get();
                }
                haveTimeText = livePlayerDataTimeTextGet != null;
            }

        }

        // The apply phase starts here. Each image is shown only when its string is non-null and is
        // then given that string as a logo URL.
        if ((localDirtyFlags & 0x608L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.detailImage, haveDetailText);
            app.image.ImageBindingAdapter.bindSmallLogoImageUrl(this.detailImage, livePlayerDataDetailTextGet);
        }
        if ((localDirtyFlags & 0x620L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.titleImage, haveTitleText);
            app.image.ImageBindingAdapter.bindSmallLogoImageUrl(this.titleImage, livePlayerDataTitleTextGet);
        }
        if ((localDirtyFlags & 0x610L) != 0L) {
            // Both calls take the same isLoading value. The helper is also given muteToggle and
            // 100 together with rootLayout.
            com.cylara.commonui.bindinghelpers.ViewBindingAdapters.applyVisibilityWithFocusView(this.rootLayout, isLoading, muteToggle, 100);
            ViewBindingAdapterKt.setVisible(this.muteToggle, isLoading);
        }
        // The marker layout's visibility follows the inverse of the ad-playing flag.
        if ((localDirtyFlags & 0x680L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.focusMarkerLayout, adPlaying);
        }
        if ((localDirtyFlags & 0x700L) != 0L) {
            ViewBindingAdapterKt.setVisible(this.timeImage, haveTimeText);
            app.image.ImageBindingAdapter.bindSmallLogoImageUrl(this.timeImage, livePlayerDataTimeTextGet);
        }
        // This runs before the listener block. The androidx setChecked skips views already in that
        // state, which stops the inverse listener from echoing a value back into the data.
        if ((localDirtyFlags & 0x601L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.subtitleToggle, subtitleOn);
        }
        if ((localDirtyFlags & 0x400L) != 0L) {
            // Listeners are attached only on a full rebind
            CompoundButtonBindingAdapter.setListeners(this.subtitleToggle, checkedChangeListener, primaryToggleListener);
            // Mute gets only the inverse listener, so flipping it updates getIsMuteEnabled() but
            // never reaches onItemChecked.
            CompoundButtonBindingAdapter.setListeners(this.muteToggle, (android.widget.CompoundButton.OnCheckedChangeListener)null, secondaryToggleListener);
        }
        if ((localDirtyFlags & 0x604L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.muteToggle, isMuteEnabled);
        }
        if ((localDirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, livePlayerDataDescriptionTextGet);
            ViewBindingAdapterKt.setVisible(this.descriptionText, haveDescriptionText);
        }
        if ((localDirtyFlags & 0x640L) != 0L) {
            // Error text is shown only when the error string is non-null, the same rule as the
            // description.
            TextViewBindingAdapter.setText(this.errorText, livePlayerDataErrorTextGet);
            ViewBindingAdapterKt.setVisible(this.errorText, haveErrorText);
        }
    }

    /**
     * True while any bit is set, including right after construction and after setLivePlayerData.
     */
    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns 0x400 rather than OR-ing it in. 0x400 is in every section mask, so one bit forces a
     * complete re-read, re-registration and listener attachment.
     */
    @Override
    public void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }


    /**
     * Routes a change from registration slot n to the handler that sets bit 1 shifted left by n.
     * Slot 6, for example, sets 0x40.
     */
    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object observableObject,
            int fieldId
    ) {

        switch (localFieldId) {
        case 0:
            return onChangeBoolean0((ObservableBoolean)observableObject, fieldId);
        case 1:
            return onChangeString1((ObservableField<String>)observableObject, fieldId);
        case 2:
            return onChangeBoolean2((ObservableBoolean)observableObject, fieldId);
        case 3:
            return onChangeString3((ObservableField<String>)observableObject, fieldId);
        case 4:
            return onChangeBoolean4((ObservableBoolean)observableObject, fieldId);
        case 5:
            return onChangeString5((ObservableField<String>)observableObject, fieldId);
        case 6:
            return onChangeString6((ObservableField<String>)observableObject, fieldId);
        case 7:
            return onChangeBoolean7((ObservableBoolean)observableObject, fieldId);
        case 8:
            return onChangeString8((ObservableField<String>)observableObject, fieldId);
        }
        // Slots outside 0 to 8 are never registered here and cause no rebind.
        return false;
    }

    /**
     * Returns true only for id 65. Any other id is rejected and the object is left unbound.
     */
    @Override
    public boolean setVariable(
            int variableId,
            @Nullable Object variable
    ) {

        boolean variableSet = true;
        if (65 == variableId) {
            setLivePlayerData((LivePlayerData)variable);
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Casts the mapped views. 9 is the number of observable slots, 0 to 8, that updateRegistration
     * uses.
     */
    private LivePlayerControlsBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 9
                      , (android.widget.ImageView) bindings[8]
                      , (android.widget.ImageView) bindings[1]
                      , (android.widget.FrameLayout) bindings[0]
                      , (android.widget.ImageView) bindings[12]
                      , (android.widget.TextView) bindings[13]
                      , (android.widget.TextView) bindings[10]
                      , (com.cylara.nbctvapp.widget.FocusMarkerRelativeLayout) bindings[11]
                      , (android.widget.ImageView) bindings[7]
                      , (android.widget.ToggleButton) bindings[6]
                      , (android.widget.ToggleButton) bindings[4]
                      , (android.widget.TextView) bindings[2]
                      , (android.widget.LinearLayout) bindings[9]
                      , (android.widget.TextView) bindings[3]
        );
        // The tagged slots the base holds under its own names: 0 root, 1/7/8 images, 2 text, 6 toggle.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.detailImage = (android.widget.ImageView) bindings[1];
        this.titleImage = (android.widget.ImageView) bindings[7];
        this.timeImage = (android.widget.ImageView) bindings[8];
        this.muteToggle = (android.widget.ToggleButton) bindings[6];
        this.descriptionText = (android.widget.TextView) bindings[2];
        this.controlsRoot = (android.widget.FrameLayout) bindings[0];
        this.controlsContainer = (FocusMarkerRelativeLayout) bindings[11];
        this.controlsBar = (android.widget.LinearLayout) bindings[14];
        // Clears the tags that mapBindings used to find these views, so they are not matched again
        // as binding targets.
        this.detailImage.setTag(null);
        this.titleImage.setTag(null);
        this.rootLayout.setTag(null);
        // Slot 5 is read only here and not passed to the base constructor.
        focusMarkerLayout = (com.cylara.nbctvapp.widget.FocusMarkerRelativeLayout) bindings[5];
        this.focusMarkerLayout.setTag(null);
        this.timeImage.setTag(null);
        this.subtitleToggle.setTag(null);
        this.muteToggle.setTag(null);
        this.descriptionText.setTag(null);
        this.errorText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // Must be created before invalidateAll so the first full rebind attaches a non-null
        // listener to the subtitle toggle.
        checkedChangeListener = new CheckedItemListener(this, 1);
        // Queues the first complete bind. Views keep their layout state until it runs.
        invalidateAll();
    }
}
