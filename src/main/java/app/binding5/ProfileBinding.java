/*
 * Binds a settings profile list item. A subtitle string is shown in a text view, while a fragment,
 * a selected index and a SettingsActions presenter are read only when one of two click listeners
 * fires. Nothing is observed, so every change arrives through the four setters, each marking a
 * dirty bit and requesting a rebind. The delete listener calls confirmDeleteProfile and the select
 * listener calls onItemClicked; both do nothing without a presenter.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;

import accessibility.AccessibilityAnnouncer;
import app.cta.SettingsActions;
import app.clicks.ClickListener;

import app.resources3.BR;
import app.resources3.ResourceIds;

public class ProfileBinding extends ListItemSettingsProfileBinding implements ClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Listener id 1 is the delete action in handleClick.
     */
    @Nullable
    private final View.OnClickListener deleteClickListener;
    /**
     * Listener id 2 is the item selection in handleClick.
     */
    @Nullable
    private final View.OnClickListener itemClickListener;
    // Bits of the bindings that still have to be refreshed
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.profile, 4);
        sViewsWithIds.put(ResourceIds.title, 5);
    }

    public ProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public final void handleClick(int option, View userView) {
        int edit_profile;
        Integer edit_profile2;
        SettingsActions settingsActions;
        Fragment fragment;
        switch (option) {
            default:
                return;
            case 1:
                Fragment fragment2 = this.fragment;
                SettingsActions settingsActions2 = this.presenter;
                boolean bool = settingsActions2 != null;
                if (!bool) {
                    return;
                }
                settingsActions2.confirmDeleteProfile(fragment2);
                return;
            case 2:
                edit_profile2 = this.selectedIndex;
                fragment = this.fragment;
                settingsActions = this.presenter;
                edit_profile = settingsActions != null ? 1 : 0;
                if (edit_profile == 0) {
                    return;
                }
                settingsActions.onItemClicked(userView, edit_profile2, fragment);
        }
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String subtitle = this.subtitle;
        // Only invalidateAll sets bit 16, so both listeners and the announcement are applied once
        // per full refresh.
        if ((j & 16) != 0) {
            this.deleteProfileView.setOnClickListener(this.deleteClickListener);
            AccessibilityAnnouncer.announce(this.rootLayout, Boolean.TRUE, 0);
            this.selectView.setOnClickListener(this.itemClickListener);
        }
        // 24 = 16|8, so the text is rewritten on a subtitle change or a full refresh; a null
        // subtitle is passed to the text adapter.
        if ((24 & j) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    /**
     * Bit 1 is read by no mask, so this rebind updates no view; the stored fragment is used by the
     * next click.
     */
    public void setFragment(@Nullable Fragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    /**
     * Bit 4 is read by no mask; the presenter matters only when handleClick runs.
     */
    public void setPresenter(@Nullable SettingsActions settingsActions) {
        this.presenter = settingsActions;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    /**
     * Bit 2 is read by no mask; the index is only forwarded to onItemClicked on tap.
     */
    public void setSelectedIndex(@Nullable Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.selectedIndex);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean fragment = true;
        if (BR.fragment == variableId) {
            setFragment((Fragment) variable);
        } else if (BR.selectedIndex == variableId) {
            setSelectedIndex((Integer) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((SettingsActions) variable);
        } else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        } else {
            fragment = false;
        }
        return fragment;
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable slots. Bindings 0 to 3 are tagged views, and 4 and 5 are the
        // id-mapped views.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (ImageView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        this.deleteProfileView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectView.setTag(null);
        setRootTag(root);
        // Listeners are created before invalidateAll so the first pass can attach them.
        this.deleteClickListener = new ClickListener(this, 1);
        this.itemClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

}
