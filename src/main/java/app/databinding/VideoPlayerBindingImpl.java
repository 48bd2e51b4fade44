/*
 * Passes eight variables, four booleans and four objects, together with the container and the
 * player view, into a single call to GardatixBindingAdapter.bindGardatixPreview. Each setter
 * stores its value, sets its own dirty bit, notifies property listeners and requests a rebind.
 * executeBindings then passes every current value at once, whichever one changed. No LiveData is
 * observed, so only the setters and invalidateAll lead to a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import app.resources3.BR;
import binding4.GardatixBindingAdapter;
import carousel.CarouselState2;
import com.cylara.data.model.api.bff.Item;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;
import gardatix.coordinator.Coordinator;

public class VideoPlayerBindingImpl extends VideoPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty flag
    private long mDirtyFlags = -1L;

    public VideoPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VideoPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for observation, so onFieldChange always
        // reports no change. Index 0 is the ConstraintLayout container and index 1 the
        // ExoPlayerVideoView.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ExoPlayerVideoView) bindings[1]
            );
        this.container.setTag(null);
        this.playerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1 to 0x80 are the eight variables in the flag-mapping order below, and
                // 0x100 is a full invalidation. The update mask 0x1ff covers all nine bits.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unmatched ids return false, so a caller can tell that this binding does not use the
        // variable. The boolean branches unbox their argument, so a null for playing, muted,
        // loading or fullscreen throws NullPointerException.
        boolean variableSet = true;
            if (BR.playing == variableId) {
                setPlaying((boolean) variable);
            }
            else if (BR.muted == variableId) {
                setMuted((boolean) variable);
            }
            else if (BR.controller == variableId) {
                setController((Coordinator) variable);
            }
            else if (BR.viewModel == variableId) {
                setViewModel((CarouselState2) variable);
            }
            else if (BR.item == variableId) {
                setItem((Item) variable);
            }
            else if (BR.subtitles == variableId) {
                setSubtitles((VideoPreviewAnalytics) variable);
            }
            else if (BR.loading == variableId) {
                setLoading((boolean) variable);
            }
            else if (BR.fullscreen == variableId) {
                setFullscreen((boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPlaying(boolean Playing) {
        // Each setter writes its field before setting its bit, so the pass it requests reads the
        // new value.
        this.playing = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playing);
        super.requestRebind();
    }

    public void setMuted(boolean Muted) {
        this.muted = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.muted);
        super.requestRebind();
    }

    public void setController(@Nullable Coordinator Controller) {
        this.controller = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.controller);
        super.requestRebind();
    }

    public void setViewModel(@Nullable CarouselState2 ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public void setItem(@Nullable Item Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public void setSubtitles(@Nullable VideoPreviewAnalytics Subtitles) {
        this.subtitles = Subtitles;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.subtitles);
        super.requestRebind();
    }

    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    public void setFullscreen(boolean Fullscreen) {
        this.fullscreen = Fullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.fullscreen);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter call during the pass sets a new
        // bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean playing = this.playing;
        boolean muted = this.muted;
        Coordinator controller = this.controller;
        CarouselState2 viewModel = this.viewModel;
        Item item = this.item;
        VideoPreviewAnalytics subtitles = this.subtitles;
        boolean loading = this.loading;
        boolean fullscreen = this.fullscreen;

        // Because one adapter call receives every value, setMuted(true) alone (flags 0x2) still
        // passes the current playing, loading and fullscreen values and the controller, view
        // model, item and subtitles objects. Null objects are passed through as they are.
        if ((dirtyFlags & 0x1ffL) != 0) {
            GardatixBindingAdapter.bindGardatixPreview(playerView, muted, controller, viewModel, item,
                    playing, loading, fullscreen, container, subtitles);
        }
    }
    // flag mapping
        //F 0 = playing
        //F 1 = muted
        //F 2 = controller
        //F 3 = viewModel
        //F 4 = item
        //F 5 = subtitles
        //F 6 = loading
        //F 7 = fullscreen
}
