/*
 * Binds a live-player loading overlay, which has no includes, to one LivePlayerData object. The
 * data's loading and buffering ObservableBooleans are registered as local fields 0 and 1. Flipping
 * either one sets a dirty bit and rebinds only the views that depend on it, while replacing the
 * data object reruns everything. The loading flag feeds the dividers, the three-dot loader, the
 * overlay frame and the player layout. The buffering flag feeds the live-state frame, and the
 * content id and playback token fill the two text views.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.resources3.BR;
import app.resources3.ResourceIds;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

public class LiveLoadingViewBindingImpl extends LivePlayerLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The progress bar is found by view id at slot 9 rather than by a binding tag, so the
        // constructor does not clear its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.circle_progress_bar, 9);
    }
    @NonNull
    private final FrameLayout mLoadingFrame;
    @NonNull
    private final FrameLayout mLiveStateFrame;
    @NonNull
    private final FrameLayout mOverlayFrame;
    @NonNull
    private final RelativeLayout mPlayerLayout;

    public LiveLoadingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 root frame, 1 and 2 dividers, 3 live-state frame, 4 overlay, 5 loader, 6
        // player layout, 7 and 8 texts, 9 progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiveLoadingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ProgressBar) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[1]
            , (View) bindings[2]
            , (ThreeDotLoadingView) bindings[5]
            );
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.topDivider.setTag(null);
        this.bottomDivider.setTag(null);
        this.loadingView.setTag(null);
        this.mLoadingFrame = (FrameLayout) bindings[0];
        this.mLoadingFrame.setTag(null);
        this.mLiveStateFrame = (FrameLayout) bindings[3];
        this.mLiveStateFrame.setTag(null);
        this.mOverlayFrame = (FrameLayout) bindings[4];
        this.mOverlayFrame.setTag(null);
        this.mPlayerLayout = (RelativeLayout) bindings[6];
        this.mPlayerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Dirty bits: 0x1 loading, 0x2 buffering, 0x4 playerData, 0x8 full rebind. 0x8 is
                // part of every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no includes, so only this binding's own bits count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.playerData == variableId) {
            setPlayerData((LivePlayerData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerData(@Nullable LivePlayerData PlayerData) {
        // The object itself is not observed. executeBindings registers its two booleans and drops
        // observers on the previous object's booleans.
        this.playerData = PlayerData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.playerData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds getIsLoading, so its changes set 0x1 through onLiveFlagChanged.
                return onLiveFlagChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean LoadingData, int fieldId) {
        // ObservableBoolean.set notifies with BR._all, so value flips pass this check.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveFlagChanged(ObservableBoolean LiveFlagData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive during the pass are kept
            // for the next one.
            mDirtyFlags = 0;
        }
        String playerDataPlaybackToken = null;
        LivePlayerData playerData = this.playerData;
        String playerDataContentId = null;
        ObservableBoolean playerDataIsLiveFlagData = null;
        boolean isLiveFlagDataGet = false;
        ObservableBoolean playerDataIsBufferingData = null;
        boolean isBufferingDataGet = false;

        // Example: if only the buffering boolean flipped (0x2), the loading read and the texts are
        // skipped. isLiveFlagDataGet then stays false, but it is not applied because 0xd fails
        // below.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (playerData != null) {
                    playerDataIsLiveFlagData = playerData.getIsLoading();
                }
                // Registering the current boolean replaces the observer on a previous one, and
                // null removes it.
                updateRegistration(0, playerDataIsLiveFlagData);

                if (playerDataIsLiveFlagData != null) {
                    isLiveFlagDataGet = playerDataIsLiveFlagData.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (playerData != null) {
                    playerDataIsBufferingData = playerData.getIsBuffering();
                }
                updateRegistration(1, playerDataIsBufferingData);

                if (playerDataIsBufferingData != null) {
                    isBufferingDataGet = playerDataIsBufferingData.get();
                }
            }
            // The texts depend on the data object only, never on the booleans.
            if ((dirtyFlags & 0xcL) != 0 && playerData != null) {
                playerDataPlaybackToken = playerData.getPlaybackToken();
                playerDataContentId = playerData.getContentId();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With null playerData, both texts receive null.
            TextViewBindingAdapter.setText(this.primaryText, playerDataContentId);
            TextViewBindingAdapter.setText(this.secondaryText, playerDataPlaybackToken);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // All five views take the same loading flag, which is false when the data or its
            // boolean is null.
            ViewBindingAdapters.bindVisibility(this.topDivider, isLiveFlagDataGet);
            ViewBindingAdapters.bindVisibility(this.bottomDivider, isLiveFlagDataGet);
            ThreeDotLoadingView.setLoading(this.loadingView, isLiveFlagDataGet);
            ViewBindingAdapters.bindVisibility(this.mOverlayFrame, isLiveFlagDataGet);
            ViewBindingAdapters.bindVisibility(this.mPlayerLayout, isLiveFlagDataGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The buffering flag alone feeds the live-state frame, through a different visibility
            // adapter.
            ViewBindingAdapterKt.setVisible(this.mLiveStateFrame, isBufferingDataGet);
        }
    }
    // All bits set so the first pass binds everything.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
