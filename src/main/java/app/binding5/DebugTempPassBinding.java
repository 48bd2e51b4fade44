/*
 * Binds a debug layout whose four child views (a close image, a spinner and two buttons) are
 * looked up once and handed to the superclass. No variables are bound, so the binding only tracks
 * whether its initial pass has run. The public constructor maps the view tree and the private one
 * casts the slots. invalidateAll sets the single dirty bit, and executeBindings clears it without
 * touching any view.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.R;

public class DebugTempPassBinding extends EndCardTagData {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // mapBindings fills a 5-slot array: slot 0 is the root container, and these entries place
        // each child ID in slots 1 to 4, which the private constructor then casts by that index.
        viewIds.put(R.id.imageView_close_debug_temp_pass, 1);
        viewIds.put(R.id.spinner_debug_temp_pass, 2);
        viewIds.put(R.id.button_save_debug_temp_pass, 3);
        viewIds.put(R.id.button_reset, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout container;
    /**
     * The starting value of -1 makes hasPendingBindings report true before the constructor's
     * invalidateAll replaces it with 0x1, the only bit ever set.
     */
    private long dirtyFlags = -1;

    public DebugTempPassBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private DebugTempPassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (Button) bindings[3]
                , (ImageView) bindings[1]
                , (Spinner) bindings[2]
        );
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable ID without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
