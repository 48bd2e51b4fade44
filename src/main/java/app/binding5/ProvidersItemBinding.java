/*
 * Concrete binding for one provider row. Three views are mapped from the layout: the image button
 * by its id, and the frame and text by position. Setters store the item and handler, mark bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under the
 * lock and writes only the views they cover. The click listener built in the constructor calls
 * back into handleClick, which reads the stored fields at tap time.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.clicks.ClickListener;
import app.resources3.BR;
import app.resources3.ResourceIds;
import state.AuthState;

import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.playback_auth_base.model.AuthMVPD;

/**
 * Binds one provider row: the text shows the item's display name, and a tap on the root frame goes
 * to the handler (the view model's provider selector), which emits the current item.
 */
public class ProvidersItemBinding extends ProvidersBindingBase implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 2 in the mapped array is the view with this id, and the constructor passes it to
        // the base as an ImageView.
        sViewsWithIds.put(ResourceIds.imageButton, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;

    @Nullable
    private final View.OnClickListener mboundView0androidViewViewOnClickListener;

    /**
     * Bits: 0x1 view model change, 0x2 item, 0x4 handler, 0x8 full rebind. The -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ProvidersItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProvidersItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Id 1 reaches handleClick as sourceId; with one clickable view, that method does not look
        // at it.
        mboundView0androidViewViewOnClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone already selects every view write in
                // executeBindings, so dropping pending bits loses nothing.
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
        if (BR.item == variableId) {
            setMvpd((AuthMVPD) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((AuthState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ProvidersViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable is not part of this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMvpd(@Nullable AuthMVPD Mvpd) {
        this.mvpd = Mvpd;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setHandler(@Nullable AuthState Handler) {
        this.signinState = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setViewModel(@Nullable ProvidersViewModel ViewModel) {
        this.providersViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, matching the one local field given to the
                // base.
                return onChangeProvidersViewModel((ProvidersViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProvidersViewModel(ProvidersViewModel ProvidersViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the row dirty; any single property id returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId, View v) {
        AuthMVPD dirtyFlags = mvpd;
        AuthState signinState = this.signinState;
        // is mSigninState != null
        boolean mSigninStateJavaLangObjectNull = false;



        // With no handler set, the tap is ignored; otherwise the item is emitted as stored, which
        // may be null.
        mSigninStateJavaLangObjectNull = (signinState) != (null);
        if (mSigninStateJavaLangObjectNull) {




            signinState.emit(dirtyFlags);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String mMvpdMvpdDisplayName = null;
        AuthMVPD Mvpd = mvpd;

        // 0xa is 0x2|0x8, so the name is read again when the item changes or on a full rebind. A
        // null item leaves the name null, which clears the text.
        if ((dirtyFlags & 0xaL) != 0) {



                if (Mvpd != null) {
                    // read Mvpd.mvpdDisplayName
                    mMvpdMvpdDisplayName = Mvpd.getMvpdDisplayName();
                }
        }
        // Attached only on a full rebind; the handler is read at click time, so a handler change
        // needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mboundView0androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mMvpdMvpdDisplayName);
        }
    }
}
