/*
 * Binds a title, a description and a bottom gradient onto a details layout. Setters for the title
 * (bit 0x1), gradient offset (0x2) and description (0x4) store the value, mark the bit and request
 * a rebind. invalidateAll sets 0x8, which every mask includes. executeBindings snapshots and
 * clears the bits, then updates only the views whose inputs changed. It reads the gradient colour
 * resource only when the gradient must be redrawn.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.gradient.GradientBindingAdapters;
import com.nbcu.tve.bravotv.androidtv.R;

public class GradientDescriptionBinding extends DetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    @NonNull
    private final android.view.View gradientView;

    @NonNull
    private final android.widget.TextView descriptionText;

    private long dirtyFlags = -1;


    static {
        includedLayouts = null;
        // These views have ids but no binding expressions. The scroll container lands in slot 4
        // and the bottom gradient view in slot 5, and both go to the superclass.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scrollData, 4);
        viewsWithIds.put(R.id.gradientBottom, 5);
    }

    public GradientDescriptionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String detailTitle = null;
        int gradientViewJavaLangObjectRawColorBrandGradientDark = 0;
        String detailDescription = null;
        // The gradient offset is kept in mBadgeCount, which is where setGradientOffset writes it.
        java.lang.Integer detailBadgeCount = mBadgeCount;


        // The title and description are read on every pass but applied only under their own masks,
        // so reading them when their bits are clear changes nothing.
        detailTitle = title;


        detailDescription = description;


        if ((dirtyFlags & 0xaL) != 0) {

            gradientViewJavaLangObjectRawColorBrandGradientDark = ViewDataBinding.getColorFromResource(this.gradientView, R.color.brandGradientDark);


        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, detailTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // safeUnbox turns a null offset into 0, so an unset offset reaches
            // setBackgroundGradient as 0 together with the brandGradientDark colour.
            GradientBindingAdapters.setBackgroundGradient(
                    this.gradientView, androidx.databinding.ViewDataBinding.safeUnbox(detailBadgeCount)
                    , gradientViewJavaLangObjectRawColorBrandGradientDark);


        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, detailDescription);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id pairs with the one its setter notifies: 331 for the title, 114 for the gradient
        // offset and 72 for the description. Any other id returns false.
        if (331 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (114 == variableId) {
            setGradientOffset((Integer) variable);
        } else if (72 == variableId) {
            setDescription((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {

        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(331);
        super.requestRebind();
    }

    public void setGradientOffset(@Nullable java.lang.Integer GradientOffset) {

        this.mBadgeCount = GradientOffset;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String Description) {

        this.description = Description;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x8 is enough because 0x9, 0xa and 0xc all include it.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private GradientDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the shared title view, and slots 5 and 4 are the gradient bottom and the
        // scroll view. Slots 0, 1 and 3 stay private to this class.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[5]
                , (android.widget.ScrollView) bindings[4]
        );
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.gradientView = (android.view.View) bindings[1];
        this.gradientView.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[3];
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
