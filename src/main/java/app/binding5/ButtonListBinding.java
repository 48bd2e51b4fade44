/*
 * Binds a settings color view model, held in the inherited viewModel field, to a list-plus-button
 * layout. The view model goes to ColorPickerBindingAdapter for the RecyclerView, and the button's
 * click comes back through a ClickListener into handleClick, which asks the view model to dismiss
 * the color dialog. Setters and observed changes set bits in mDirtyFlags and request a rebind.
 * executeBindings then clears the bits and updates only the views they select: bit 1 marks a
 * view-model change and bit 2 a full invalidation.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickListener;
import app.resources3.BR;

import com.cylara.commonui.viewmodel.SettingsColorViewModel;

import settings.ui.ColorPickerBindingAdapter;

public class ButtonListBinding extends ViewModelHolderBinding implements ClickListener.ClickHandler {

    /**
     * Both are null: there are no included layouts and no views looked up by id, so mapBindings
     * finds all three views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }


    @NonNull
    private final AppCompatButton button;

    @Nullable
    private final View.OnClickListener mcallback;

    private long mDirtyFlags = -1L;

    @NonNull
    private final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootLayout;

    public ButtonListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }


    /**
     * The bindings slots are 0 for the root LinearLayout, 1 for the RecyclerView and 2 for the
     * button. The 1 passed to super reserves one observed-field slot, which holds the view model.
     */
    private ButtonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);



        this.button = (AppCompatButton) bindings[2];
        this.button.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        this.mcallback = new ClickListener(this, 1);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is set, yet it matches both the recycler mask 3 and the listener mask 2
            // in executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (BR.viewModel == variableId) {
            setViewModel((SettingsColorViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        if (localFieldId != 0)
            return false;

        return onViewModelChanged((SettingsColorViewModel) object, fieldId);
    }


    private boolean onViewModelChanged(SettingsColorViewModel settingsColorViewModel, int fieldId) {

        // Only a whole-object change (BR._all) marks the view model dirty; notifications for
        // single properties return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void handleClick(int position, View view) {
        SettingsColorViewModel viewModel = this.viewModel;

        if (viewModel != null) {
            viewModel.dismissColorDialog();
        }
    }


    @Override
    protected void executeBindings() {

        long dirtyFlags;

        synchronized (this) {
            // Reading and clearing under the lock means bits that a setter sets during this pass
            // survive for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SettingsColorViewModel viewModel = this.viewModel;

        // Example: after setViewModel the flags are 1, so 1 & 3 rebinds the recycler while 1 & 2
        // is 0 and leaves the listener alone. After invalidateAll the flags are 2, and both run.
        long viewModelFlags = dirtyFlags & 3L;
        long listenerFlags = dirtyFlags & 2L;
        if (viewModelFlags != 0L) {
            ColorPickerBindingAdapter.setViewModel(this.recyclerView, viewModel);
        }
        if (listenerFlags != 0L) {
            this.button.setOnClickListener(mcallback);
        }


    }


    @Override
    public void setViewModel(@Nullable SettingsColorViewModel settingsColorViewModel) {

        // Registers the new object in slot 0 in place of any previous one, so its changes reach
        // onFieldChange.
        this.updateRegistration(0, settingsColorViewModel);

        this.viewModel = settingsColorViewModel;


        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
