/*
 * Binds a settings row whose title click reports to a SettingsActions listener, together with the
 * current fragment and selected index. Each of the three setters stores its value, sets its own
 * dirty bit (fragment 1, index 2, listener 4) and requests a rebind, while invalidateAll sets bit
 * 8. executeBindings acts only on bit 8, attaching the single click callback. handleClick reads
 * the three fields when the click happens, so values set after binding are still used.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.clicks.ClickListener;
import app.cta.SettingsActions;
import app.resources3.BR;
import app.resources3.ResourceIds;

public class SettingProviderBinding extends PageBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image is looked up by id into slot 2; slot 1 is the title and slot 0 the root.
        sViewsWithIds.put(ResourceIds.setting_provider_image, 2);
    }

    @NonNull
    private final ConstraintLayout mRoot;
    @Nullable
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public SettingProviderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingProviderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never has work.
        super(bindingComponent,
                root,
                0,
                (ImageView) bindings[2],
                (TextView) bindings[1]
        );

        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        // Source id 1; handleClick ignores the id because this binding has only one callback.
        this.mCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId, View clickTo) {
        // All three fields are read at click time. The index and fragment may be null and are
        // passed on as they are, and a click with no listener is dropped.
        Integer selectedIndex = this.mPageNumber;
        Fragment fragment = this.mFragment;
        SettingsActions settingsListener = this.mPageViewModel;
        boolean hasListener = false;

        if (settingsListener != null) {
            hasListener = true;
        }

        if (hasListener) {
            settingsListener.onItemClicked(clickTo, selectedIndex, fragment);
        }
    }

    public void setFragment(@Nullable Fragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only a full invalidation attaches the listener; bits 1, 2 and 4 need no view update
        // because the click handler reads the fields directly.
        if ((dirty & 8L) != 0L) {
            this.title.setOnClickListener(this.mCallback);
        }
    }

    public void setSettingsListener(@Nullable SettingsActions settingsListener) {
        // The listener is stored in mPageViewModel, the field handleClick reads it from.
        this.mPageViewModel = settingsListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(BR.settingsListener);
        super.requestRebind();
    }

    public void setSelectedIndex(@Nullable Integer selectedIndex) {
        // The index is stored in mPageNumber, which handleClick passes as the selected index.
        this.mPageNumber = selectedIndex;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BR.selectedIndex);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for the fragment, selectedIndex and settingsListener ids, and false for any
        // other id; a value of the wrong type fails its cast with ClassCastException.
        if (BR.fragment == variableId) {
            this.setFragment((Fragment) value);
        } else if (BR.selectedIndex == variableId) {
            this.setSelectedIndex((Integer) value);
        } else {
            if (BR.settingsListener != variableId) {
                return false;
            }
            this.setSettingsListener((SettingsActions) value);
        }
        return true;
    }
}
