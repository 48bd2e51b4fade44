/*
 * Binds a show-details screen to a ShowDetailsViewModel. It observes the page LiveData for the
 * hero title and the page metadata LiveData for a primary color, and records changes as dirty
 * bits. Each pass then sets the coordinator background and the included toolbar's text. The
 * toolbar's lifecycle owner, invalidation and pending state are chained from this binding, and it
 * runs its own bindings at the end of every pass.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;
import com.cylara.commonui.widgets.FitSystemWindowFrameLayout;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.HeroData;
import com.cylara.data.model.api.bff.HeroSection;
import com.cylara.data.model.api.bff.PageData;

import app.resources3.BR;
import app.resources3.ResourceIds2;

public class MovieDetailsActivityBindingImpl extends ShowDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FitSystemWindowFrameLayout rootLayout;
    @NonNull
    private final CoordinatorLayout coordinatorLayout;
    // Bits of the bindings that still have to be refreshed
    private long dirtyFlags;

    static {
        // There are three binding slots: 0 is the root, 1 the coordinator and 2 the toolbar
        // included into the root view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"toolbar_view"}, new int[]{2}, new int[]{ResourceIds2.toolbar_view});
        sViewsWithIds = null;
    }

    public MovieDetailsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 2 is in none of the masks in executeBindings. It only makes hasPendingBindings report
     * true until the next pass, and every pass runs the toolbar's own bindings.
     */
    private boolean onChangeToolbar(TextTileBinding Toolbar, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 8 is in both the title mask 25 and the color mask 28, so a whole view-model change
     * recomputes both.
     */
    private boolean onChangeViewModel(ShowDetailsViewModel showDetailsViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 feeds only the title mask 25.
     */
    private boolean onChangeHeroLiveData(MutableLiveData<HeroSection> mutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 4 feeds only the color mask 28.
     */
    private boolean onChangeColorLiveData(MutableLiveData<PageData> mutableLiveData, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        String str;
        int i;
        // Copying and clearing under the lock keeps changes made during the pass for the next one.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShowDetailsViewModel showDetailsViewModel = this.mShowDetailsViewModel;
        // 29 = 16|8|4|1 joins the title mask 25 = 16|8|1 and the color mask 28 = 16|8|4. Example:
        // only the metadata changes, so j = 4. The color is read and applied, and the title text
        // is left as it was.
        if ((29 & j) != 0) {
            if ((j & 25) != 0) {
                LiveData<HeroSection> pageData = showDetailsViewModel != null ? showDetailsViewModel.getPageData() : null;
                updateLiveDataRegistration(0, pageData);
                HeroSection value = pageData != null ? pageData.getValue() : null;
                HeroData data = value != null ? value.getData() : null;
                // A null at any step (view model, LiveData, value or data) gives a null title.
                str = data != null ? data.getTitle() : null;
            } else {
                str = null;
            }
            if ((j & 28) != 0) {
                LiveData<PageData> colorData = showDetailsViewModel != null ? showDetailsViewModel.getPageMetaData2() : null;
                updateLiveDataRegistration(2, colorData);
                PageData value2 = colorData != null ? colorData.getValue() : null;
                GradientColor lightPrimaryColor = value2 != null ? value2.getLightPrimaryColor() : null;
                // A missing link in the chain gives color 0, which convertColorToDrawable turns
                // into a transparent ColorDrawable.
                i = lightPrimaryColor != null ? lightPrimaryColor.getColor() : 0;
            } else {
                i = 0;
            }
        } else {
            str = null;
            i = 0;
        }
        if ((28 & j) != 0) {
            ViewBindingAdapter.setBackground(this.coordinatorLayout, Converters.convertColorToDrawable(i));
        }
        if ((25 & j) != 0) {
            this.headerBinding.setText(str);
        }
        // The toolbar binds after its text is set, so the new title shows in the same pass.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ShowDetailsViewModel bundle) {
        // The slot 3 subscription moves to the new model before it is stored; bit 8 then refreshes
        // both the title and the color.
        updateRegistration(3, bundle);
        this.mShowDetailsViewModel = bundle;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is in every mask, so the next pass rebuilds everything; the toolbar is
            // invalidated too.
            this.dirtyFlags = 16L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match those used with updateRegistration and updateLiveDataRegistration;
        // unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeHeroLiveData((MutableLiveData<HeroSection>) object, fieldId);
            case 1:
                return onChangeToolbar((TextTileBinding) object, fieldId);
            case 2:
                return onChangeColorLiveData((MutableLiveData<PageData>) object, fieldId);
            case 3:
                return onChangeViewModel((ShowDetailsViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        if (BR.viewModel == variableId) {
            setViewModel((ShowDetailsViewModel) variable);
        } else {
            z = false;
        }
        return z;
    }

    private MovieDetailsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observable slots, 0 to 3. The toolbar binding from slot 2 is handed to the
        // parent and read back as headerBinding.
        super(bindingComponent, root, 4, (TextTileBinding) bindings[2]);
        // -1 keeps every bit set until invalidateAll narrows the mask to 16.
        this.dirtyFlags = -1;
        this.rootLayout = (FitSystemWindowFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

}
