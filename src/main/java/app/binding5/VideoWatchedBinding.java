/*
 * Binds the watched marker of a video: a frame and a text view are mapped by position, and the
 * text shows only when the bound video says it should. setVideo registers the video for change
 * tracking, marks it dirty and requests a rebind. executeBindings then turns shouldShowWatched
 * into VISIBLE or GONE. A whole-object change notified by the video itself also leads to a rebind.
 */
package app.binding5;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;

import com.cylara.logic.model.Video;

public class VideoWatchedBinding extends WatchedProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    /**
     * Bits: 0x1 video changed, 0x2 full rebind. executeBindings tests 0x3, so either one refreshes
     * the visibility.
     */
    private long mDirtyFlags = -1L;

    public VideoWatchedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VideoWatchedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which executeBindings treats the same as a video
                // change.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setVideo((Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable Video Video) {
        // Registering slot 0 before storing the field makes the base stop observing the previous
        // video and observe the new one; passing null just stops observing.
        updateRegistration(0, Video);
        this.video = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((Video) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(Video Video, int fieldId) {
        // Only BR._all counts; any other property id of the video returns false and does not mark
        // it dirty.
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
        Video Video = video;
        int VideoIsVisibleViewVISIBLEViewGONE = 0;
        boolean VideoIsVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null video keeps the flag false, so the text ends up GONE, for example after
                // setVideo(null).
                if (Video != null) {
                    // read Video.shouldShowWatched()
                    VideoIsVisible = Video.shouldShowWatched();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(VideoIsVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Video.shouldShowWatched() ? View.VISIBLE : View.GONE
                VideoIsVisibleViewVISIBLEViewGONE = ((VideoIsVisible) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // GONE rather than INVISIBLE, so a hidden marker takes no space in the frame.
            this.mboundView1.setVisibility(VideoIsVisibleViewVISIBLEViewGONE);
        }
    }
}
