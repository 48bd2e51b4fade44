/*
 * Binds the VOD player content screen to its view models. Each of the eleven setters stores a
 * model, but only errorState, progressState and overlayState set dirty bits and schedule a rebind,
 * because they are the only ones executeBindings reads. The bits are 0x1 for the observed
 * playlistState LiveData, 0x2 errorState, 0x4 full rebind, 0x8 progressState and 0x10
 * overlayState; each pass copies and clears them under the lock. A pass hands the playlist items
 * to the RecyclerView's adapter, sets the captions button's click listener and gives overlayState
 * to the included error binding, then runs that child's bindings. The child is also given every
 * invalidate and lifecycle owner change.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.app.feature.vodplayer.common.ui.ObstructionListener;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

import app.resources3.BR;
import app.vod.VodItems;

/**
 * Binding for the vod_tv_fragment_video_player layout: the VOD player's content (video view,
 * controls, playlist sheet). It holds the eleven player view models the content fragment sets; its
 * expressions hand errorState.playlistState's items to the playlist adapter and the captions button's
 * click to progressState.onSubtitlesIconClick (which opens the captions and audio tracks screen); the
 * included error layout (vod_view_video_error) is bound to overlayState.
 */
public class VodTvFragmentVideoPlayerBinding extends ViewDataBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 3 is the error layout included in the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Four slots in all, matching the count of 4 passed to mapBindings in the public
        // constructor.
        sIncludes.setIncludes(0, new String[] {"vod_view_video_error"}, new int[] {3},
                new int[] {app.resources18.VodViewIds.vod_view_video_error});
        // Slot 0 is the root; slot 1 is the playlist, slot 2 the captions button (the views an expression reaches).
        sViewsWithIds = new android.util.SparseIntArray();
        // Each key is a view id from the layout, and each value is the slot the private
        // constructor reads that view from.
        sViewsWithIds.put(app.resources9.ConsentViewIds.playlistRecyclerView, 1);
        sViewsWithIds.put(app.resources9.ConsentViewIds.toggleCaption, 2);
    }

    /**
     * Its adapter is set outside this class and receives the playlist items in executeBindings.
     */
    @NonNull
    public final HorizontalRecyclerView playlistRecyclerView;
    @NonNull
    public final android.widget.ImageView toggleCaption;
    /**
     * The included error layout's binding: a child of this binding that receives overlayState as
     * its view model.
     */
    @NonNull
    public final app.databinding6.ButtonLayoutBinding includeVideoErrorLayout;
    /**
     * mViewModel, like every other field whose setter only assigns (all except mProgressState,
     * mOverlayState and mErrorState), is stored and read back but used by no bound expression.
     */
    @Bindable
    @Nullable
    protected app.di2.TvPlayerViewModel mViewModel;
    @Bindable
    @Nullable
    protected app.di2.VodTvControlsViewModel mChannelViewModel;
    @Bindable
    @Nullable
    protected app.vod2.VodPlayerViewModel mPlaybackState;
    @Bindable
    @Nullable
    protected app.vod2.TitlesViewModel mControlState;
    @Bindable
    @Nullable
    protected app.vod2.SubtitlesViewModel mProgressState;
    @Bindable
    @Nullable
    protected app.vod2.NavViewModel mTrackState;
    @Bindable
    @Nullable
    protected app.vod2.AdViewModel mContentState;
    @Bindable
    @Nullable
    protected app.vod2.ProgressViewModel mSeekState;
    @Bindable
    @Nullable
    protected app.vod2.ErrorViewModel mOverlayState;
    @Bindable
    @Nullable
    protected app.vod2.PlayerMessageViewModel mMenuState;
    @Bindable
    @Nullable
    protected app.vod2.PlaylistViewModel mErrorState;

    public VodTvFragmentVideoPlayerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills four slots, using sIncludes for the error
        // layout and sViewsWithIds for the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VodTvFragmentVideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData slot: ErrorState.playlistState (slot 0).
        super(bindingComponent, root, 1);
        this.playlistRecyclerView = (HorizontalRecyclerView) bindings[1];
        this.toggleCaption = (android.widget.ImageView) bindings[2];
        this.includeVideoErrorLayout = (app.databinding6.ButtonLayoutBinding) bindings[3];
        // Makes the included error binding a child of this one.
        setContainedBinding(this.includeVideoErrorLayout);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass binds every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so a full rebind also refreshes the error layout.
        includeVideoErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true even when only the included error layout has work pending.
        return includeVideoErrorLayout.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the child observes its LiveData under the same owner as this binding.
        includeVideoErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known id is cast to its view model type and routed to its setter; a value of the
        // wrong type for that id throws ClassCastException.
        boolean variableSet = true;
            if (BR.viewModel == variableId) {
                setViewModel((app.di2.TvPlayerViewModel) variable);
            }
            else if (BR.channelViewModel == variableId) {
                setChannelViewModel((app.di2.VodTvControlsViewModel) variable);
            }
            else if (BR.playbackState == variableId) {
                setPlaybackState((app.vod2.VodPlayerViewModel) variable);
            }
            else if (BR.controlState == variableId) {
                setControlState((app.vod2.TitlesViewModel) variable);
            }
            else if (BR.progressState == variableId) {
                setProgressState((app.vod2.SubtitlesViewModel) variable);
            }
            else if (BR.trackState == variableId) {
                setTrackState((app.vod2.NavViewModel) variable);
            }
            else if (BR.contentState == variableId) {
                setContentState((app.vod2.AdViewModel) variable);
            }
            else if (BR.seekState == variableId) {
                setSeekState((app.vod2.ProgressViewModel) variable);
            }
            else if (BR.overlayState == variableId) {
                setOverlayState((app.vod2.ErrorViewModel) variable);
            }
            else if (BR.menuState == variableId) {
                setMenuState((app.vod2.PlayerMessageViewModel) variable);
            }
            else if (BR.errorState == variableId) {
                setErrorState((app.vod2.PlaylistViewModel) variable);
            }
            else {
                // An unknown id is not a variable of this layout; false tells the caller nothing
                // was set.
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable app.di2.TvPlayerViewModel ViewModel) {
        // Stores only, with no dirty bit and no rebind, because no expression in executeBindings
        // reads this value.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public app.di2.TvPlayerViewModel getViewModel() {
        return mViewModel;
    }

    public void setChannelViewModel(@Nullable app.di2.VodTvControlsViewModel ChannelViewModel) {
        this.mChannelViewModel = ChannelViewModel;
    }

    @Nullable
    public app.di2.VodTvControlsViewModel getChannelViewModel() {
        return mChannelViewModel;
    }

    public void setPlaybackState(@Nullable app.vod2.VodPlayerViewModel PlaybackState) {
        this.mPlaybackState = PlaybackState;
    }

    @Nullable
    public app.vod2.VodPlayerViewModel getPlaybackState() {
        return mPlaybackState;
    }

    public void setControlState(@Nullable app.vod2.TitlesViewModel ControlState) {
        this.mControlState = ControlState;
    }

    @Nullable
    public app.vod2.TitlesViewModel getControlState() {
        return mControlState;
    }

    /**
     * Bit 0x8 marks ProgressState, whose subtitles icon click the captions button calls.
     */
    public void setProgressState(@Nullable app.vod2.SubtitlesViewModel ProgressState) {
        this.mProgressState = ProgressState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.progressState);
        super.requestRebind();
    }

    @Nullable
    public app.vod2.SubtitlesViewModel getProgressState() {
        return mProgressState;
    }

    public void setTrackState(@Nullable app.vod2.NavViewModel TrackState) {
        this.mTrackState = TrackState;
    }

    @Nullable
    public app.vod2.NavViewModel getTrackState() {
        return mTrackState;
    }

    public void setContentState(@Nullable app.vod2.AdViewModel ContentState) {
        this.mContentState = ContentState;
    }

    @Nullable
    public app.vod2.AdViewModel getContentState() {
        return mContentState;
    }

    public void setSeekState(@Nullable app.vod2.ProgressViewModel SeekState) {
        this.mSeekState = SeekState;
    }

    @Nullable
    public app.vod2.ProgressViewModel getSeekState() {
        return mSeekState;
    }

    /**
     * Bit 0x10 marks OverlayState, which the included error layout shows.
     */
    public void setOverlayState(@Nullable app.vod2.ErrorViewModel OverlayState) {
        this.mOverlayState = OverlayState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.overlayState);
        super.requestRebind();
    }

    @Nullable
    public app.vod2.ErrorViewModel getOverlayState() {
        return mOverlayState;
    }

    public void setMenuState(@Nullable app.vod2.PlayerMessageViewModel MenuState) {
        this.mMenuState = MenuState;
    }

    @Nullable
    public app.vod2.PlayerMessageViewModel getMenuState() {
        return mMenuState;
    }

    /**
     * Bit 0x2 marks ErrorState, so a new playlist view model re-reads its playlistState.
     */
    public void setErrorState(@Nullable app.vod2.PlaylistViewModel ErrorState) {
        this.mErrorState = ErrorState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.errorState);
        // requestRebind schedules the pass rather than running it, so setters called together are
        // bound in one pass.
        super.requestRebind();
    }

    @Nullable
    public app.vod2.PlaylistViewModel getErrorState() {
        return mErrorState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object; any other slot returns false and sets no
                // bit.
                return onChangeErrorStatePlaylistState((LiveData<VodItems>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorStatePlaylistState(LiveData<VodItems> ErrorStatePlaylistState, int fieldId) {
        // Only BR._all sets 0x1. For example, a new VodItems posted to playlistState leads to a
        // pass that re-reads its items; other field ids return false.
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
            mDirtyFlags = 0;
        }
        app.vod2.PlaylistViewModel errorState = mErrorState;
        app.vod2.SubtitlesViewModel progressState = mProgressState;
        java.util.List<app.vod.VodItem> errorStatePlaylistStateItems = null;

        // 0x7 covers a change in the LiveData's value, a new errorState and a full rebind; any of
        // these re-reads playlistState.
        if ((dirtyFlags & 0x7L) != 0) {
                LiveData<VodItems> errorStatePlaylistState = null;
                if (errorState != null) {
                    // read ErrorState.playlistState
                    errorStatePlaylistState = errorState.getPlaylistState();
                }
                // Moves the slot 0 observation to the current LiveData; with null, the old one is
                // no longer observed, so a cleared errorState stops triggering passes.
                updateLiveDataRegistration(0, errorStatePlaylistState);

                // A LiveData that holds no value yet gives null here, and the items stay null.
                VodItems errorStatePlaylistStateValue = errorStatePlaylistState != null ? errorStatePlaylistState.getValue() : null;
                if (errorStatePlaylistStateValue != null) {
                    // read ErrorState.playlistState.getValue().items
                    errorStatePlaylistStateItems = errorStatePlaylistStateValue.getItems();
                }
        }
        // With null items the adapter is not called, so items from an earlier pass are not
        // cleared; an adapter that is not an ObstructionListener receives nothing.
        if ((dirtyFlags & 0x7L) != 0 && errorStatePlaylistStateItems != null) {
            // The playlist adapter is set by the fragment; before that there is nothing to fill.
            RecyclerView.Adapter<?> playlistAdapter = this.playlistRecyclerView.getAdapter();
            if (playlistAdapter instanceof ObstructionListener) {
                ((ObstructionListener) playlistAdapter).onObstructionsChanged(errorStatePlaylistStateItems);
            }
        }
        // 0xc is the progressState bit plus the full bit. A null progressState removes the
        // listener. The lambda captures the value read at the start of this pass, so a new model
        // needs its own 0x8 pass to take effect.
        if ((dirtyFlags & 0xcL) != 0) {
            // progressState::onSubtitlesIconClick
            this.toggleCaption.setOnClickListener(progressState == null ? null : v -> progressState.onSubtitlesIconClick());
        }
        // 0x14 is the overlayState bit plus the full bit.
        if ((dirtyFlags & 0x14L) != 0) {
            this.includeVideoErrorLayout.setViewModel(mOverlayState);
        }
        // Runs the child's bindings in this same pass, after it has been given the new
        // overlayState.
        executeBindingsOn(includeVideoErrorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static VodTvFragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the cast holds only if this class is the layout's binding
        // type.
        return ViewDataBinding.<VodTvFragmentVideoPlayerBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.vod_tv_fragment_video_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VodTvFragmentVideoPlayerBinding bind(@NonNull View view) {
        // The view must be the root of a vod_tv_fragment_video_player layout.
        return (VodTvFragmentVideoPlayerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.vod_tv_fragment_video_player);
    }
}
