/*
 * Binds a back button row whose single variable is a label string shown in the action text view.
 * setLabel, or setVariable with id 327, stores the label, sets dirty bit 1 and requests a rebind,
 * while invalidateAll sets bit 2. executeBindings takes and clears the flags under the object lock
 * and then pushes the label to the view when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nbcu.tve.bravotv.androidtv.R;

public class BackButtonBinding extends TitleTextBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    
    @Nullable
    private static final SparseIntArray viewIds;
    
    @NonNull
    private final LinearLayout rootLayout;
    
    private long dirtyFlags;
    
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Only slots 2 and 3 are found through this id table; slot 0 is the root and slot 1 is the
        // action text, whose tag the constructor clears, so 4 slots are mapped.
        viewIds.put(R.id.leftTextBackButton, 2);
        viewIds.put(R.id.backButtonImg, 3);
    }
    
    public BackButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    
    private BackButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) (bindings[3]), (TextView) (bindings[2]), (TextView) (bindings[1]));
        this.dirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) bindings[0]).setTag(null);
        this.actionText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(327);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setter running during the view
            // update marks a fresh rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.label;
        // Mask 0x3 covers bit 1 from setLabel and bit 2 from invalidateAll, so a full invalidation
        // also rewrites the text, even when the label is null.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            TextViewBindingAdapter.setText(this.actionText, label);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean contrast = true;
        if (327 == variableId) {
            this.setLabel((String) variable);
        } else {
            contrast = false;
        }
        return contrast;
    }
}
