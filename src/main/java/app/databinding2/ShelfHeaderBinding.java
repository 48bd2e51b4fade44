/*
 * Binds one shelf row: a title text view and a horizontal recycler view inside a linear layout.
 * Three variables each set their own dirty bit: a SmartTileSection sets 0x2, a Coordinator 0x4 and
 * a BffViewModel 0x1, with 0x8 for a full rebind. executeBindings sends all three to the recycler
 * adapter whenever any bit is set, and it refreshes the title text and visibility only when the
 * section changes or a full rebind is pending. Only the BffViewModel is observed for later
 * changes.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.cylara.data.model.api.bff.SmartTileData;
import com.cylara.data.model.api.bff.SmartTileSection;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import app.bff.binding.SmartTileBindingAdapters;
import gardatix.coordinator.Coordinator;

public class ShelfHeaderBinding extends HorizontalRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no includes and no id table, the three views come from slots 0 to 2 of the array
        // filled by mapBindings.
        sIncludes = null;
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout containerLayout;

    public ShelfHeaderBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ShelfHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 1
                        , (HorizontalRecyclerView) bindings[2]
                        , (TextView) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, and it lies inside both 0xf and 0xa, so the first pass
            // binds the recycler and the title.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 308, 360 and 19 match the ids each setter passes to notifyPropertyChanged. Unknown
        // ids return false.
        if (308 == variableId) {
            setShelfItem((SmartTileSection) variable);
        } else if (360 == variableId) {
            setItemPresenter((Coordinator) variable);
        } else if (19 == variableId) {
            setBffViewModel((BffViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShelfItem(@Nullable SmartTileSection shelfItem) {
        // The section is stored without an observable registration, so changes inside it go unseen
        // until it is set again.
        this.mItem = shelfItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(308);
        super.requestRebind();
    }

    public void setItemPresenter(@Nullable Coordinator itemPresenter) {
        // The presenter is not observed. Its bit 0x4 lies outside 0xa, so a presenter change
        // rebinds only the recycler and leaves the title as it is.
        this.mBffState = itemPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(360);
        super.requestRebind();
    }

    public void setBffViewModel(@Nullable BffViewModel bffViewModel) {
        // Registering under field 0 makes whole-object changes of the view model set 0x1 through
        // onChangeBffViewModel.
        updateRegistration(0, bffViewModel);
        this.mViewModel = bffViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBffViewModel((BffViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBffViewModel(BffViewModel BffViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SmartTileSection shelfItem = mItem;
        Coordinator itemPresenter = mBffState;
        BffViewModel bffViewModel = mViewModel;
        boolean shelfItemDataLabelNull = false;
        String shelfItemDataLabel = null;
        // dirtyAny holds any of the four bits. With no bit set it is 0, and the pass touches no
        // view.
        long dirtyAny = dirtyFlags & 0xfL;

        // 0xa means the section (0x2) changed or a full rebind (0x8) is pending; only then is the
        // label read.
        if (dirtyAny != 0 && (dirtyFlags & 0xaL) != 0) {
            SmartTileData shelfItemData;
            if (shelfItem != null) {
                // read shelfItem.data
                shelfItemData = shelfItem.getData();
            } else {
                shelfItemData = null;
            }

            if (shelfItemData != null) {
                // read shelfItem.data.label
                shelfItemDataLabel = shelfItemData.getLabel();
            }

            // read shelfItem.data.label != null
            if (shelfItemDataLabel != null) {
                // shelfItemDataLabelNull is true when a label exists, and it drives the title's
                // visibility.
                shelfItemDataLabelNull = true;
            }
        }
        if (dirtyAny != 0) {
            // The recycler gets the section, view model and presenter together whenever any bit is
            // set, even if only one of them changed.
            SmartTileBindingAdapters.bindSmartTileSection(this.recyclerView, shelfItem, bffViewModel, itemPresenter);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Example: a section with null data gives a null label, so the title text is cleared
            // and the title hidden; a section with a label shows that text and makes the title
            // visible.
            TextViewBindingAdapter.setText(this.titleView, shelfItemDataLabel);
            ViewBindingAdapterKt.setVisible(this.titleView, shelfItemDataLabelNull);
        }
    }
}
