/*
 * Binds an AdViewModel to a frame layout and its title text view. The frame is shown, or set to
 * GONE, from the isAdPlaying LiveData, and the title text comes from the getAdLabel LiveData.
 * Setting the model, or a change in either LiveData, sets a dirty bit and requests a rebind, and
 * executeBindings re-reads only the parts whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources3.BR;
import app.vod2.AdViewModel;

public class LabelBindingImpl extends TextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout frameLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LabelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two mapped views, the frame at index 0 and the title at index 1, and two local
        // fields for LiveData slots 0 and 1.
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            if (BR.titleText == variableId) {
                setTitleText((AdViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isAdPlaying LiveData and slot 1 the ad-label LiveData, as registered in
        // executeBindings. Only BR.all changes mark them dirty.
        switch (localFieldId) {
            case 0 :
                return onLabelVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onLabelTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onLabelVisibleChanged(MutableLiveData<Boolean> TitleTextIsAdPlayingInt0, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLabelTextChanged(MutableLiveData<String> TitleTextAdLabelInt0, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTitleText(@Nullable AdViewModel TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.titleText);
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
        int labelVisibility = View.VISIBLE;
        String labelText = null;
        AdViewModel titleText = this.titleText;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1: a full invalidation, a new model or an isAdPlaying change.
            // Example: if only the label changes, flags are 0x2, so this block is skipped and only
            // the text is reset below.
            if ((dirtyFlags & 0xdL) != 0) {

                        LiveData<Boolean> titleTextIsAdPlaying = null;
                        if (titleText != null) {
                            titleTextIsAdPlaying = titleText.isAdPlaying();
                        }
                        // Registering a null LiveData drops the slot 0 observer, so after a model
                        // change observation follows the new model's LiveData.
                        updateLiveDataRegistration(0, titleTextIsAdPlaying);


                        boolean labelVisible = ViewDataBinding.safeUnbox(titleTextIsAdPlaying != null ? titleTextIsAdPlaying.getValue() : null);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(labelVisible) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // labelVisible ? View.VISIBLE : View.GONE
                        if (!labelVisible) {
                            labelVisibility = View.GONE;
                        }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                        LiveData<String> titleTextAdLabel = null;
                        if (titleText != null) {
                            titleTextAdLabel = titleText.getAdLabel();
                        }
                        updateLiveDataRegistration(1, titleTextAdLabel);


                        if (titleTextAdLabel != null) {
                            labelText = titleTextAdLabel.getValue();
                        }
            }
        }
        // The frame's visibility is written only when the playing flag was read in this pass, so a
        // label-only change leaves the visibility as it was.
        if ((dirtyFlags & 0xdL) != 0) {
            this.frameLayout.setVisibility(labelVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, labelText);
        }
    }
    // flag mapping
        //F 0 = titleText.isAdPlaying
        //F 1 = titleText.adLabel
}
