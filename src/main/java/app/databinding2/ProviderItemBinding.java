/*
 * Shows one TV provider as a tile: its display name goes into a text view, and its logo is loaded
 * from an image path plus a base URL taken from string resources. Bits in mDirtyFlags mark what
 * changed: 0x1 for the view model, 0x4 for the provider, 0x8 for the focus listener and 0x10 for a
 * full rebind. executeBindings then sets only the views tied to those bits. A click on the root
 * frame goes through an ItemClickListener to onItemClick, which hands the current provider to the
 * presenter.
 */
package app.databinding2;

import app.resources3.BR;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.animation.ImageBindingAdapters;
import app.listeners2.ItemClickListener;
import app.providers.TvProvidersViewModel;

import com.cylara.admwrapper.R;

public class ProviderItemBinding extends AuthMvpdBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView titleText;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ProviderItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root frame, 1 the logo image and 2 the title text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProviderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved; slot 0 holds the view model observed through
        // updateRegistration in setViewModel.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit and is included in the 0x10, 0x18 and 0x14 masks, so
            // every view is set on the first pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each known variable id is routed to its setter; an unknown id returns false.
        if (180 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        } else if (178 == variableId) {
            setProvider((com.cylara.playback_auth_base.model.AuthMVPD) variable);
        } else if (357 == variableId) {
            setViewModel((TvProvidersViewModel) variable);
        } else if (221 == variableId) {
            setFocusListener((android.view.View.OnFocusChangeListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable java.lang.CharSequence Title) {
        // Only stores the value in mDescription; it sets no dirty bit and requests no rebind.
        this.mDescription = Title;
    }

    public void setProvider(@Nullable com.cylara.playback_auth_base.model.AuthMVPD Provider) {
        this.mMvpd = Provider;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(178);
        super.requestRebind();
    }

    public void setViewModel(@Nullable TvProvidersViewModel presenter) {
        // Moves the slot-0 observation onto the new view model so its change notices reach
        // onFieldChange; passing null stops observing.
        updateRegistration(0, presenter);
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    public void setFocusListener(@Nullable android.view.View.OnFocusChangeListener FocusListener) {
        this.mFocusListener = FocusListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(221);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((TvProvidersViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(TvProvidersViewModel viewModel, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind; any other field id returns
            // false and is ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once keeps the whole pass on the same values even if a setter runs
        // meanwhile.
        com.cylara.playback_auth_base.model.AuthMVPD mvpd = mMvpd;
        android.view.View.OnFocusChangeListener focusListener = mFocusListener;

        if (((dirtyFlags & 0x10L) != 0)) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // 0x18 is the focus bit or a full rebind, so a new focus listener is applied without
        // reloading the image or text.
        if (((dirtyFlags & 0x18L) != 0)) {
            this.mboundView0.setOnFocusChangeListener(focusListener);
        }
        // 0x14 is the provider bit or a full rebind. Example: after setProvider alone, dirtyFlags
        // is 0x4, so this block runs but the 0x10 and 0x18 checks fail and the listeners stay as
        // they were.
        if (((dirtyFlags & 0x14L) != 0)) {
            java.lang.String MvpdMvpdDisplayName = null;
            java.lang.String mvpdAppLoggedInImage2x = null;

            // A null provider leaves both name and image path null, which are still passed on to
            // clear the views.
            if (mvpd != null) {
                MvpdMvpdDisplayName = mvpd.getMvpdDisplayName();
                mvpdAppLoggedInImage2x = mvpd.getAppLoggedInImage2x();
            }

            // The logo path is given together with a base URL read from string resources; how the
            // two combine is decided by bindImageWithBaseUrl.
            ImageBindingAdapters.bindImageWithBaseUrl(this.mboundView1, mvpdAppLoggedInImage2x, mboundView1.getResources().getString(R.string.provider_image_base_url));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, MvpdMvpdDisplayName);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onItemClick(int __pos, android.view.View view) {
        // mPresenter != null
        boolean mpresenterJavaLangObjectNull = false;
        com.cylara.playback_auth_base.model.AuthMVPD mvpd = mMvpd;
        // Fields are read at click time, so the click uses the provider and presenter current
        // then, not those of the last bind.
        com.cylara.commonui.viewmodel.ProvidersViewModel presenter = mPresenter;


        mpresenterJavaLangObjectNull = (presenter) != (null);
        // With no presenter, the click does nothing; the provider is passed even when null.
        if (mpresenterJavaLangObjectNull) {
            presenter.selectProvider(mvpd);
        }
    }
}
