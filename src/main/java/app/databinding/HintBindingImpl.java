/*
 * Switches a hint layout between two constraint sets according to two observed values. hintState
 * supplies a hint-visibility LiveData and hintData supplies a controls-visibility LiveData, and a
 * change to either model or either LiveData sets a dirty bit and requests a rebind.
 * executeBindings always re-reads the hint visibility, reads the controls visibility only while
 * the hint is visible, and passes the combined flag to ConstraintSetProvider.createConstraints.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.di2.TvPlayerViewModel;
import app.di2.VodTvControlsViewModel;
import app.resources3.BR;
import app.resources9.ConsentViewIds;
import app.vod.input.VisibilityState;
import binding5.ConstraintBindingAdapter;
import binding5.ConstraintSetProvider;

public class HintBindingImpl extends HintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    
    static {
        sIncludes = null;
        // The icon and text views are found by these ids and land at indices 1 and 2. Index 0
        // holds the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ConsentViewIds.hintIconView, 1);
        sViewsWithIds.put(ConsentViewIds.hintTextView, 2);
    }

    public HintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields back LiveData slot 0 (hint visibility) and slot 1 (controls
        // visibility).
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 and 0x2 are the two LiveData slots, 0x4 and 0x8 the two setters, and 0x10 a
                // full invalidation. The update mask 0x1f covers all five, so any of them enters
                // the update block.
                mDirtyFlags = 0x10L;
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
            if (BR.hintState == variableId) {
                setHintState((TvPlayerViewModel) variable);
            }
            else if (BR.hintData == variableId) {
                setHintData((VodTvControlsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onStateChanged((MutableLiveData<VisibilityState>) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(MutableLiveData<Boolean> HintStateHintVisibleInt0, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(MutableLiveData<VisibilityState> HintDataControlsVisibilityInt0, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setHintState(@Nullable TvPlayerViewModel HintState) {
        this.hintState = HintState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hintState);
        super.requestRebind();
    }

    @Override
    public void setHintData(@Nullable VodTvControlsViewModel HintData) {
        this.hintData = HintData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hintData);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TvPlayerViewModel state = this.hintState;
        VodTvControlsViewModel hintData = this.hintData;
        boolean visible = false;
        boolean isHidden = false;
        boolean hideHint = false;

        // Every pass re-reads the hint visibility, because the result depends on it whichever bit
        // changed. A change to the controls value alone (0x2) still comes through here.
        if ((dirtyFlags & 0x1fL) != 0) {
            LiveData<Boolean> hintStateHintVisible = null;
            if (state != null) {
                hintStateHintVisible = state.getHintVisible();
            }
            updateLiveDataRegistration(0, hintStateHintVisible);

            visible = ViewDataBinding.safeUnbox(hintStateHintVisible != null ? hintStateHintVisible.getValue() : null);
            if ((dirtyFlags & 0x1fL) != 0) {
                if (visible) {
                        // 0x40 and 0x20 exist only in this local copy. They record whether the
                        // hint was visible, so that the controls block below runs only in the
                        // visible case.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // the controls visibility is only read while the hint is visible
        if ((dirtyFlags & 0x40L) != 0) {
            LiveData<VisibilityState> hintDataControlsVisibility = null;
            if (hintData != null) {
                hintDataControlsVisibility = hintData.getControlsVisibility();
            }
            updateLiveDataRegistration(1, hintDataControlsVisibility);

            VisibilityState hintControlsVisibility = hintDataControlsVisibility != null ? hintDataControlsVisibility.getValue() : null;
            // Only a value of type VisibilityStateHidden counts as hidden. A null model, LiveData
            // or value leaves isHidden false.
            isHidden = hintControlsVisibility instanceof VisibilityState.VisibilityStateHidden;
        }

        // Example: a visible hint with controls set to VisibilityStateHidden gives hideHint true.
        // A hidden hint gives false whatever the controls say, and so does a null hintState, since
        // safeUnbox turns null into false.
        if ((dirtyFlags & 0x1fL) != 0 && visible) {
            hideHint = isHidden;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            ConstraintBindingAdapter.setConstraints(this.rootLayout, ConstraintSetProvider.createConstraints(hideHint));
        }
    }
    // flag mapping
        //F 0 = hintState.hintVisible
        //F 1 = hintData.controlsVisibility
}
