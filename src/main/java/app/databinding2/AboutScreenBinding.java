/*
 * Binds the about screen layout. The constructor resolves the root RelativeLayout and four views
 * from the inflated hierarchy through the static id table, hands them to the superclass, and then
 * forces a first rebind. Only one variable, the content marker, can be set. It is stored without
 * marking anything dirty, so executeBindings has nothing to apply and only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content2.PlaybackMarker;
import com.comscore.R;

public class AboutScreenBinding extends ScrollableTextBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    
    @Nullable
    private static final SparseIntArray viewIds;
    
    @NonNull
    private final RelativeLayout rootLayout;
    
    private long dirtyFlags;
    
    static {
        includes = null;
        // Maps layout ids to slots in the bindings array; slot 0 is the root, so the table fills
        // slots 1 to 4 and mapBindings is asked for 5 slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.title, 1);
        viewIds.put(com.nbcu.tve.bravotv.androidtv.R.id.settings_about_scroller, 2);
        viewIds.put(com.nbcu.tve.bravotv.androidtv.R.id.about_content, 3);
        viewIds.put(com.nbcu.tve.bravotv.androidtv.R.id.back_button, 4);
    }
    
    public AboutScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    
    private AboutScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) (bindings[3]), (AppCompatButton) (bindings[4]), (ScrollView) (bindings[2]), (TextView) (bindings[1]));
        // All bits set makes the binding count as pending until the first executeBindings clears
        // them; invalidateAll just below replaces this with its own value.
        this.dirtyFlags = -1L;
        (this.rootLayout = (RelativeLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }
    
    @Override
    public void setContent(@Nullable PlaybackMarker content) {
        this.mContent = content;
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
        // Only id 238 is accepted; returning false for any other id tells the caller this layout
        // has no such variable.
        if (238 == variableId) {
            this.setContent((PlaybackMarker) variable);
        } else {
            contrast = false;
        }
        return contrast;
    }
}
