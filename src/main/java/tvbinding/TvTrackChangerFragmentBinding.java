/*
 * Binds the track changer screen's two grids. mapBindings fills a 3-slot array whose slots 1 and 2
 * hold the audio and captions grids, and the private constructor passes them to the parent binding
 * in that order. A view model can be set through setVariable, but nothing in this class reads it
 * during a pass. The dirty flag only lets hasPendingBindings report the pass that invalidateAll
 * schedules, until executeBindings clears it.
 */
package tvbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import app.factory3.GalteLixViewModel;
import app.resources3.BR;

/**
 * Implementation for the tv_track_changer_fragment layout: the captions and audio tracks' grids. The layout has
 * no bound expressions, so a pass only clears the dirty flag.
 */
public class TvTrackChangerFragmentBinding extends multiccbinding.GalteLixTvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.audioTracksView, 1);
        sViewsWithIds.put(com.nbcu.tve.bravotv.androidtv.R.id.ccTracksView, 2);
    }

    public TvTrackChangerFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TvTrackChangerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VerticalGridView) bindings[1]
            , (VerticalGridView) bindings[2]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full rebind; after construction the flag only ever holds 0x2 or
            // 0.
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
        // Any other id returns false, telling the caller that this layout has no such variable; a
        // value of another type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((GalteLixViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GalteLixViewModel viewModel) {
        // Stores the model in the field inherited from the parent binding without touching the
        // dirty flag or calling requestRebind, so setting it alone schedules no pass.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TvTrackChangerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TvTrackChangerFragmentBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.tv_track_changer_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TvTrackChangerFragmentBinding bind(@NonNull View view) {
        // Binds a view already inflated from tv_track_changer_fragment, using the default
        // component, instead of inflating a new one.
        return (TvTrackChangerFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.tv_track_changer_fragment);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
