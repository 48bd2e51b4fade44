/*
 * Binds a playback settings row. A visible flag shows or hides the root layout, and toggling the
 * switch forwards the button and checked state to the state object's saveVideoPlayback. Bit 1
 * marks the state, bit 2 the visible flag and bit 4 a full refresh. executeBindings applies
 * visibility on bit 2 or 4. Only on a full refresh does it announce the title view for
 * accessibility and attach the checked listener. A state change alone updates no view, because
 * handleCheckedChange reads the state when the switch is toggled.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import accessibility.AccessibilityAnnouncer;
import app.clicks.CheckedChangeListener;
import app.cta.VideoPlaybackPreferences;
import app.resources3.BR;
import app.resources3.ViewIds;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

public class PlaybackSettingsBinding extends PlaybackSettingsBaseBinding implements CheckedChangeListener.CheckedChangeHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @Nullable
    private final CompoundButton.OnCheckedChangeListener checkedListener;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to bit 4.
     */
    private long dirtyFlags = -1L;

    public PlaybackSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean visibilityRule = this.mVisible;
        // Mask 6 is bit 2 (visible) plus bit 4 (full refresh).
        int videoplaybackVisibility = (int) (dirtyFlags & 6L);
        if (videoplaybackVisibility != 0) {
            ViewBindingAdapterKt.setVisible(this.rootLayout, visibilityRule);
        }

        if ((dirtyFlags & 4L) != 0L) {
            // Runs only on a full refresh with the fixed arguments shown, so visibility changes do
            // not repeat it.
            AccessibilityAnnouncer.announce(this.titleView, Boolean.TRUE, 800);
            // Only the checked-change listener is set; the other listener argument is null.
            CompoundButtonBindingAdapter.setListeners(this.mSwitch, this.checkedListener, null);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.state == variableId) {
            this.setState((VideoPlaybackPreferences) variable);
        } else if (BR.visible == variableId) {
            // The value is unboxed for setVisible, so a null Boolean throws NullPointerException.
            this.setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setState(@Nullable VideoPlaybackPreferences state) {
        // No block in executeBindings tests bit 1; the new state is used at the next toggle.
        this.mState = state;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.mVisible = visible;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (count 0), so this is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PlaybackSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 3 is the content layout and slot 2 the switch; slots 0 and 1 go to private fields
        // below.
        super(bindingComponent
                , root
                , 0
                , (LinearLayout) bindings[3]
                , (SwitchCompat) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag((Object) null);
        this.mSwitch.setTag((Object) null);
        this.setRootTag(root);
        // Created before invalidateAll so the first pass can attach it. Id 1 comes back to
        // handleCheckedChange, which does not use it.
        this.checkedListener = new CheckedChangeListener(this, 1);
        this.invalidateAll();
    }

    static {
        includedLayouts = null;

        final SparseIntArray pViews = new SparseIntArray();
        // The content view gets slot 3 of the 4 through this id map.
        pViews.put(ViewIds.settings_playback_content, 3);

        viewIdMap = pViews;
    }

    @Override
    public final void handleCheckedChange(int index, CompoundButton button, boolean isChecked) {
        // With no state set, the toggle is not saved.
        VideoPlaybackPreferences viewModel = this.mState;

        if (viewModel != null) {
            viewModel.saveVideoPlayback(button, isChecked);
        }
    }
}
