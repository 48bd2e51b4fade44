/*
 * Declares the views and bindable state for a layout with a container and a switch. Subclasses
 * receive both views through the constructor and implement setState and setVisible, which supply
 * the VideoPlaybackPreferences kept in mState and the flag kept in mVisible.
 */
package app.binding5;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cta.VideoPlaybackPreferences;

public abstract class PlaybackSettingsBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final SwitchCompat mSwitch;

    @Bindable
    protected boolean mVisible;
    @Bindable
    protected VideoPlaybackPreferences mState;

    protected PlaybackSettingsBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout mContainer, SwitchCompat mSwitch) {
        super(bindingComponent, root, localFieldCount);
        this.mContainer = mContainer;
        this.mSwitch = mSwitch;
    }

    public abstract void setState(@Nullable VideoPlaybackPreferences state);

    public abstract void setVisible(boolean visible);
}
