/*
 * Binds a toolbar layout to string inputs and sets its image content descriptions. Setters store a
 * value, set a bit in mDirtyFlags and request a rebind; executeBindings later reads and clears
 * those bits under the object lock and touches only the views whose bits are set. Bit 4 belongs to
 * the badge text, bit 8 to the subtitle value, and 16 stands for a full refresh. The constructor
 * ends with invalidateAll, so the first pass binds everything.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.animation.ImageBindingAdapters;
import app.config2.EnvConfig;
import app.resources3.BR;
import resources.ViewIds;

public class BrandToolbarViewBindingImpl extends TileInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps three view ids to slots 3, 4 and 5 of the six-slot array that mapBindings builds.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces this with 16.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final Toolbar toolbar;

    static {
        sViewsWithIds.put(ViewIds.view, 3);
        sViewsWithIds.put(ViewIds.chromeCast, 4);
        sViewsWithIds.put(ViewIds.providerLogo, 5);
    }

    public BrandToolbarViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BrandToolbarViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the Toolbar and slots 1 and 2 the images; slots 3 to 5 come from the id map
        // above.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2], (LinearLayout) bindings[4], (ImageView) bindings[5], (View) bindings[3]);
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.primaryImage.setTag(null);
        this.secondaryImage.setTag(null);
        this.toolbar = (Toolbar) bindings[0];
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the four variable ids handled here; any other id gives false, so
        // the caller knows the value was not applied.
        if (BR.live == variableId) {
            setLive((Boolean) variable);
        } else if (BR.titleText == variableId) {
            setTitleText((String) variable);
        } else if (BR.badge == variableId) {
            setSubtitle((String) variable);
        } else if (BR.subtitleImageUrl != variableId) {
            return false;
        } else {
            setSubtitleText((String) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.badge = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.badge);
        super.requestRebind();
    }

    public void setSubtitleText(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(BR.subtitleImageUrl);
        super.requestRebind();
    }

    /**
     * This setter and setLive only store their value, with no dirty bit and no rebind request, and
     * executeBindings never reads either field.
     */
    public void setTitleText(@Nullable String title) {
        this.title = title;
    }

    public void setLive(@Nullable Boolean data) {
        this.live = data;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String badge = this.badge;
        String subtitle = this.subtitle;
        // Each mask adds the refresh bit. After setSubtitle alone the flags are 4, so 4 & 20 = 4
        // and only the badge branch runs, while 4 & 24 = 0 skips the logo. After invalidateAll
        // both masks give 16.
        long dirtyBadge = dirtyFlags & 20;
        long dirtySubtitle = dirtyFlags & 24;
        // The brand label comes from the shared EnvConfig instance and is applied only on a full
        // refresh, behind the platform version check.
        if ((dirtyFlags & 16) != 0 && getBuildSdkInt() >= 4) {
            this.primaryImage.setContentDescription(EnvConfig.getInstance().getLabelingBrandName());
        }
        if (!(dirtyBadge == 0 || getBuildSdkInt() < 4)) {
            this.secondaryImage.setContentDescription(badge);
        }
        if (dirtySubtitle != 0) {
            ImageBindingAdapters.bindSmallLogoImage(this.secondaryImage, subtitle);
        }
    }
}
