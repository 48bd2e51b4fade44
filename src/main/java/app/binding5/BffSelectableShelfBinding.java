/*
 * Binds a selectable shelf section to a LinksSection component and a BffViewModel. Three text
 * views show the component's title strings, each only when its string is non-null. A binding
 * adapter fills the item list from the view model, the component, the tab layout and the current
 * page data. The page data comes from the view model's pageMetaData2 LiveData, which is observed
 * as local field 1 so that each new value marks the binding dirty. Setters and change callbacks
 * set bits in mDirtyFlags and request a rebind, and executeBindings reads and clears those bits to
 * decide which views to update.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cylara.commonui.components.ui.bffcomponent.view.selectableshelf.SelectableComponentListBindingAdapter;
import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.CategoryData;
import com.cylara.data.model.api.bff.LinksSection;
import com.cylara.data.model.api.bff.PageData;

import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import resources.BindingIds;
import resources.ViewIds;

public class BffSelectableShelfBinding extends BffTabsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor then replaces the value
     * with 8L.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The tabs container and the tabs are found by id and placed in slots 5 and 6. The tab
        // layout is passed to the list adapter, while the container gets nothing bound here.
        sViewsWithIds.put(ViewIds.selectable_tabs_container, 5);
        sViewsWithIds.put(ViewIds.selectable_tabs, 6);
    }


    public BffSelectableShelfBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all; slot 0 is the root ConstraintLayout, kept as mboundView0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BffSelectableShelfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: field 0 is the view model and field 1 is its pageMetaData2
        // LiveData.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[4]
            , (TextView) bindings[1]
            , (TabLayout) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemList.setTag(null);
        this.titleText.setTag(null);
        this.emptyText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. executeBindings tests 0xf and 0xc, and both masks
                // include 0x8, so every view is rebound.
                mDirtyFlags = 8L;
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
        // Accepts the component and bffViewModel ids; any other id returns false without changing
        // state.
        if (BindingIds.component == variableId) {
            setComponent((LinksSection) variable);
        }
        else if (BindingIds.bffViewModel == variableId) {
            setViewModel((BffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BffViewModel ViewModel) {
        // Observing the view model as field 0 routes its BindingIds.all notifications into
        // onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.bffViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.bffViewModel);
        super.requestRebind();
    }
    public void setComponent(@Nullable LinksSection Component) {
        // The component is not registered for observation, so changes inside a LinksSection show
        // up only when setComponent is called again.
        this.data = Component;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.component);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((BffViewModel) object, fieldId);
            case 1 :
                // Field 1 is the LiveData registered in executeBindings; a new value sets 0x2.
                return onDataChanged((MutableLiveData<PageData>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(BffViewModel Object, int fieldId) {
        // Only notifications under BindingIds.all mark the view model dirty; other property ids
        // are ignored and return false.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged(MutableLiveData<PageData> Object, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so bits set during
            // this pass cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data.data.itemLabelsTitle
        String dataDataItemLabelsTitle = null;
        // data.data.optionalTitle
        String dataDataOptionalTitle = null;
        // data.data
        CategoryData dataData = null;
        // data
        LinksSection data = this.data;
        // data.data.title
        String dataDataTitle = null;
        // bffViewModel
        BffViewModel bffViewModel = this.bffViewModel;
        // bffViewModel.pageMetaData2
        LiveData bffViewModelPageMetaData2 = null;
        // bffViewModel.pageMetaData2.getValue()
        PageData bffViewModelPageMetaData2GetValue = null;
        // data.data.optionalTitle != null
        boolean dataDataOptionalTitleJavaLangObjectNotNull = false;
        // data.data.itemLabelsTitle != null
        boolean dataDataItemLabelsTitleJavaLangObjectNotNull = false;
        // data.data.title != null
        boolean dataDataTitleJavaLangObjectNotNull = false;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xc means the component changed or a full refresh happened, and only then are
                // the three titles read. A null component or null data leaves all three strings
                // null, so each visibility flag is false.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (data != null) {
                            dataData = data.getData();
                        }

                        if (dataData != null) {
                            // read data.data.itemLabelsTitle
                            dataDataItemLabelsTitle = dataData.getItemLabelsTitle();
                            // read data.data.optionalTitle
                            dataDataOptionalTitle = dataData.getOptionalTitle();
                            // read data.data.title
                            dataDataTitle = dataData.getTitle();
                        }

                        // read data.data.itemLabelsTitle != null
                        dataDataItemLabelsTitleJavaLangObjectNotNull = (dataDataItemLabelsTitle) != (null);
                        // read data.data.optionalTitle != null
                        dataDataOptionalTitleJavaLangObjectNotNull = (dataDataOptionalTitle) != (null);
                        // read data.data.title != null
                        dataDataTitleJavaLangObjectNotNull = (dataDataTitle) != (null);
                }

                if (bffViewModel != null) {
                    bffViewModelPageMetaData2 = bffViewModel.getPageMetaData2();
                }
                // This re-registers on every pass, so field 1 always follows the view model's
                // current LiveData. A null view model or LiveData leaves the page value null.
                updateLiveDataRegistration(1, bffViewModelPageMetaData2);

                if (bffViewModelPageMetaData2 != null) {
                    // read bffViewModel.pageMetaData2.getValue()
                    bffViewModelPageMetaData2GetValue = (PageData) bffViewModelPageMetaData2.getValue();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
                // Any dirty bit rebinds the list. For example, a new page value sets only 0x2.
                // Since 0x2 & 0xf is nonzero, the adapter runs with the new PageData, while 0x2 &
                // 0xc is 0, so the text views are left untouched.
                SelectableComponentListBindingAdapter.bindSelectableComponentList(this.itemList, bffViewModel, data, this.tabLayout, bffViewModelPageMetaData2GetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // titleText shows title, emptyText shows optionalTitle and errorText shows
                // itemLabelsTitle. Each view first gets its visibility from whether its string is
                // non-null, then gets its text.
                ViewBindingAdapters.setVisible(this.titleText, dataDataTitleJavaLangObjectNotNull);
                TextViewBindingAdapter.setText(this.titleText, dataDataTitle);
                ViewBindingAdapters.setVisible(this.emptyText, dataDataOptionalTitleJavaLangObjectNotNull);
                TextViewBindingAdapter.setText(this.emptyText, dataDataOptionalTitle);
                ViewBindingAdapters.setVisible(this.errorText, dataDataItemLabelsTitleJavaLangObjectNotNull);
                TextViewBindingAdapter.setText(this.errorText, dataDataItemLabelsTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): bffViewModel
        flag 1 (0x2L): bffViewModel.pageMetaData2
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
