/*
 * Binds one TalriTor view model to a shelf layout. The constructor maps 11 views, hands them to
 * ShelfBinding and marks everything dirty. setShelf or setVariable stores the model and sets a
 * dirty bit. executeBindings then reads the model's info and writes the section title, the sponsor
 * title and the root's content description. mDirtyFlags, guarded by synchronized(this), is the
 * state these calls share.
 */
package app.databinding4;

import com.cylara.commonui.components.CrossFadeLayout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources3.BR;
import app.ids2.IdResources;

/**
 * Binds a TalriTor view model to the shelf header texts and its accessibility label.
 */
public class TalriTorBinding extends ShelfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-matched views fill slots 3 to 10; slots 0 to 2 are the tagged root, section title and
        // sponsor title written during binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdResources.backgroundView, 3);
        sViewsWithIds.put(IdResources.scrimView, 4);
        sViewsWithIds.put(IdResources.headerLayout, 5);
        sViewsWithIds.put(IdResources.sponsor_title_container, 6);
        sViewsWithIds.put(IdResources.sponsored_image, 7);
        sViewsWithIds.put(IdResources.section_title_container, 8);
        sViewsWithIds.put(IdResources.section_title_image, 9);
        sViewsWithIds.put(IdResources.talriTorGridView, 10);
    }
    /**
     * All bits set at first so the binding counts as pending; 0x1 means the model changed and 0x2
     * means rebind everything.
     */
    private long mDirtyFlags = -1L;

    public TalriTorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TalriTorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views must follow ShelfBinding's parameter order; slot 0, the root, becomes
        // talriTorView.
        super(bindingComponent, root, 0
            , (com.cylara.commonui.components.CrossFadeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (com.cylara.app.feature.premium.mobile.ui.MobileTalriTorLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used on the three written views; setRootTag then links this
        // binding to the root view.
        this.talriTorView.setTag(null);
        this.sponsorTitleView.setTag(null);
        this.sectionTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bit with 0x2, which the 0x3 mask still treats as
                // a full rebind.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and it routes to setShelf; other ids return false and
        // change nothing. A value that is not a TalriTor throws ClassCastException.
        if (BR.viewModel == variableId) {
            setShelf((app.talritor.TalriTor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShelf(@Nullable app.talritor.TalriTor Shelf) {
        this.viewModel = Shelf;
        synchronized(this) {
            // Example: 0x2 after construction becomes 0x3, and the next executeBindings clears it
            // and rewrites all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count given to the base is 0, so no observed field can ever change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share the lock, so a setShelf after this point leaves its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.talritor.TalriTor viewModel = this.viewModel;
        java.lang.String viewModelInfoSponsorLogoAltText = null;
        app.talritor.TalriTorInfo viewModelInfo = null;
        java.lang.String viewModelInfoAriaLabel2 = null;
        java.lang.String viewModelInfoListTitle2 = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model or null info leaves all three strings null, which clears both
                // titles and the content description.
                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }

            if (viewModelInfo != null) {
                // read viewModel.info.listTitle
                viewModelInfoListTitle2 = viewModelInfo.getListTitle();
                // read viewModel.info.sponsorLogoAltText
                viewModelInfoSponsorLogoAltText = viewModelInfo.getSponsorLogoAltText();
                // read viewModel.info.ariaLabel
                viewModelInfoAriaLabel2 = viewModelInfo.getAriaLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.talriTorView.setContentDescription(viewModelInfoAriaLabel2);
            }
                // The list title goes to sectionTitleView and the sponsor logo alt text to
                // sponsorTitleView.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sectionTitleView, viewModelInfoListTitle2);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sponsorTitleView, viewModelInfoSponsorLogoAltText);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
