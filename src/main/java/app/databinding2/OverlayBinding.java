/*
 * Binds two booleans, selected and enabled, to a frame holding an overlay image. Selection picks
 * the frame's background color resource and the image's alpha. Enabled decides whether the frame
 * is shown, which also requires the user to be unauthenticated according to CloudPathManager's
 * auth manager. Each setter stores its value, sets a dirty bit (1 selected, 2 enabled, 4 full
 * rebind) and requests a rebind. executeBindings later takes the bits under the lock and updates
 * only the views whose inputs changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.nbcu.tve.bravotv.androidtv.R;

public class OverlayBinding extends ToggleStateBindingBase {

    @Nullable
    private static final SparseIntArray viewIdMap;

    @NonNull
    private final FrameLayout frame;

    @NonNull
    private final ImageView overlayImage;

    private long dirtyFlags;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The field is written outside the lock, and executeBindings reads it after clearing the
        // flags, so whichever pass runs next applies the latest value.
        this.isEnabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 156 is the generated property id that setVariable also maps to this setter.
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean showOverlay;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass leaves its
            // bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean selected2 = this.isSelected;
        boolean enabled2 = this.isEnabled;
        int i = 0;
        float alpha = 0.0f;
        boolean visible = false;
        // Mask 5 means the selected bit or a full rebind; bits 8, 16, 128 and 256 recorded below
        // are not tested again in this method.
        long dirtyFlags2 = dirtyFlags & 5L;
        if (dirtyFlags2 != 0) {
            if (dirtyFlags2 != 0) {
                if (selected2) {
                    dirtyFlags |= 16L;
                    dirtyFlags2 = 256L;
                }
                else {
                    dirtyFlags |= 8L;
                    dirtyFlags2 = 128L;
                }
                dirtyFlags |= dirtyFlags2;
            }

            // Example: selected gives black50 and alpha 1.0, unselected gives black35 and alpha
            // 0.7.
            i = ViewDataBinding.getColorFromResource(this.frame, selected2 ? R.color.black50 : R.color.black35);
            alpha = selected2 ? 1.0f : 0.7f;
        }
        // Mask 6 means the enabled bit or a full rebind; this value is taken before bit 64 is
        // added and also gates the visibility update further down.
        long dirtyFlags1 = dirtyFlags & 6L;
        if (dirtyFlags1 != 0 && dirtyFlags1 != 0) {
            if (enabled2) {
                dirtyFlags |= 64L;
            }
            else {
                dirtyFlags |= 32L;
            }
        }

        // The auth manager is queried only when enabled, so a disabled overlay never calls it.
        // Example: enabled and not authenticated gives visible true, enabled and authenticated
        // gives false, and disabled always gives false.
        if ((dirtyFlags & 64L) != 0) {
            showOverlay = !CloudPathManager.getInstance().getAuthManager().isAuthenticated();
        }
        else {
            showOverlay = false;
        }
        if ((dirtyFlags & 6L) != 0 && enabled2) {
            visible = showOverlay;
        }

        if ((dirtyFlags & 5L) != 0L) {
            ViewBindingAdapter.setBackground(this.frame, Converters.convertColorToDrawable(i));
            // View alpha needs API 11, so older builds still get the background color but skip the
            // alpha.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.overlayImage.setAlpha(alpha);
            }
        }

        if (dirtyFlags1 != 0L) {
            ViewBindingAdapterKt.setVisible(this.frame, visible);
        }

    }

    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(165);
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
            // Assigns rather than ORs, because a full rebind recomputes both branches and
            // individual bits add nothing.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing here ever asks for
        // a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (156 == variableId) {
            // The variable must be a non-null Boolean, because unboxing null throws
            // NullPointerException.
            setEnabled((Boolean) variable);
        } else {
            if (165 != variableId) {
                return false;
            }
            setSelected((Boolean) variable);
        }
        return true;
    }

    public OverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two view slots from the inflated root, with no includes and no id map: index 0 is
        // the frame and index 1 the overlay image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private OverlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Overwritten at once by invalidateAll below, which leaves only the full-rebind bit.
        this.dirtyFlags = -1L;
        this.frame = (FrameLayout) bindings[0];
        // Clears the tags used only to locate these views during mapping.
        this.frame.setTag(null);
        this.overlayImage = (ImageView) bindings[1];
        this.overlayImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
