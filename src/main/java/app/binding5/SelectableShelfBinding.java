/*
 * Binds a ViewPager shelf to a BffViewModel, CategoryData, FragmentManager, page-change listener
 * and a sliding tab layout through a single adapter call. Four setters store their values and OR
 * in one dirty bit each, and only the view model is observed for changes. executeBindings re-runs
 * the adapter with all current values whenever any bit is set, so the order in which the variables
 * are set does not matter to the result.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.resources3.BR;
import resources.ResourceIds;
import com.cylara.commonui.components.ui.bffcomponent.view.selectableshelf.SelectableComponentListViewPagerBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.widgets.tabview.SlidingTabLayout;
import com.cylara.data.model.api.bff.CategoryData;

public class SelectableShelfBinding extends BffPagerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // The tab layout is placed in slot 2 and reaches the base as a plain View, so
        // executeBindings casts it back to SlidingTabLayout.
        VIEW_ID_MAP.put(ResourceIds.slidingTabLayout, 2);
    }

    public SelectableShelfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }
    private SelectableShelfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the view model under local id 0.
        super(bindingComponent, root, 1
            , (ViewPager) bindings[1]
            , (RelativeLayout) bindings[0]
            , (View) bindings[2]
            );
        this.viewPager.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 on its own lies inside the 0x1f mask, so the first pass calls the
                // adapter even before any variable is set.
                mDirtyFlags = 0x10L;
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
            // Four variable ids are accepted; any other returns false, leaving the variable
            // unapplied.
            if (BR.pageChangeListener == variableId) {
                setPageChangeListener((ViewPager.OnPageChangeListener) variable);
            }
            else if (BR.fragmentManager == variableId) {
                setFragmentManager((FragmentManager) variable);
            }
            else if (BR.bffViewModel == variableId) {
                setViewModel((BffViewModel) variable);
            }
            else if (BR.component == variableId) {
                setComponent((CategoryData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * The listener, fragment manager and component are only stored and flagged, never observed, so
     * changes inside them do not cause a rebind.
     */
    public void setPageChangeListener(@Nullable ViewPager.OnPageChangeListener PageChangeListener) {
        this.pageChangeListener = PageChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.pageChangeListener);
        super.requestRebind();
    }
    public void setFragmentManager(@Nullable FragmentManager FragmentManager) {
        this.fragmentManager = FragmentManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.fragmentManager);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BffViewModel ViewModel) {
        // Only the view model is registered for change callbacks; setting a new one replaces the
        // earlier registration under id 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bffViewModel);
        super.requestRebind();
    }
    public void setComponent(@Nullable CategoryData Component) {
        // The component is stored in the tileData field and read back from there as the component
        // in executeBindings.
        this.tileData = Component;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.component);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BffViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BffViewModel ViewModel, int fieldId) {
        // Only whole-object changes (BR._all) mark the view model dirty; other property ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewPager.OnPageChangeListener pageChangeListener = this.pageChangeListener;
        FragmentManager fragmentManager = this.fragmentManager;
        BffViewModel ViewModel = this.viewModel;
        CategoryData component = this.tileData;
        // 0x1f covers all five bits. For example, setting only a new page listener sets 0x2, and
        // the whole adapter call runs again with the current view model, component and fragment
        // manager too.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The cast needs the view in slot 2 to be a SlidingTabLayout; any other type there
            // throws ClassCastException during binding.
            SelectableComponentListViewPagerBindingAdapter.bindViewPager(this.viewPager, ViewModel, component, fragmentManager, (SlidingTabLayout) this.overlayView, pageChangeListener);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): pageChangeListener
        flag 2 (0x4L): fragmentManager
        flag 3 (0x8L): component
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
