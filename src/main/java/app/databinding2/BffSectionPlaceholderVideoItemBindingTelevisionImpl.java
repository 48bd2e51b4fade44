/*
 * Binds a loading-placeholder layout of three shimmer views inside a ConstraintLayout root, with
 * no data variables at all. The static view-id table tells mapBindings which array slot each view
 * lands in, and the private constructor hands those slots to the ShimmerLayoutBinding base. Its
 * dirty state is a single bit: the constructor's invalidateAll call sets it and schedules a
 * rebind, and executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nbcu.tve.bravotv.androidtv.R;

public class BffSectionPlaceholderVideoItemBindingTelevisionImpl extends ShimmerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    // dirty flag
    private long mDirtyFlags = -1;

    static {


        includes = null;
        // Slot 0 is the root, and the image, title and subtitle take slots 1, 2 and 3. The private
        // constructor reads the views back by these indexes, so changing one here means changing
        // the cast order there; the slot count given to mapBindings is 4.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.shimmer_image, 1);
        viewIds.put(R.id.shimmer_title, 2);
        viewIds.put(R.id.shimmer_subtitle, 3);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no variable to push into the views, so a binding pass only marks the
            // binding clean, which makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag, mapped to null in the flag table; any nonzero value
                // keeps hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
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
            // Reports every variable id as accepted while storing nothing, because this layout
            // binds no data.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is built with a local field count of 0, so no observable is ever registered and
        // no change needs handling.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public BffSectionPlaceholderVideoItemBindingTelevisionImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With includes null, mapBindings only walks the root view and fills a 4-slot array using
        // viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private BffSectionPlaceholderVideoItemBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.cylara.commonui.widgets.shimmer.ShimmerView) bindings[1]
            , (com.cylara.commonui.widgets.shimmer.ShimmerView) bindings[3]
            , (com.cylara.commonui.widgets.shimmer.ShimmerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The root layout's tag is cleared once mapping is done, and setRootTag records this
        // binding on the root. invalidateAll then queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
