/*
 * Concrete binding for the onboarding favorites screen, rooted at a MotionLayout. Observer
 * callbacks and setViewModel record what changed as bits in dirtyFlags. executeBindings takes a
 * snapshot of that mask and clears it under a lock. It then re-reads only the view-model values
 * that depend on the set bits: the title LiveData, the button-text LiveData, the grid items and
 * the show events. It pushes those into the title, the action button and the RecyclerView.
 * Action-button clicks go through a ClickListener back to handleClick, which forwards them to the
 * view model.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import app.clicks.ClickListener;
import events.EventHandler;
import app.resources3.BR;
import com.cylara.commonui.components.ui.onboarding.binding.OnboardingFavoriteBinding;
import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;
import com.cylara.data.model.api.bff.Item;
import com.cylara.data.model.api.bff.SeriesItem;

public class OnboardingBinding extends OnboardingFavoritesFragmentScrollUpBinding implements ClickListener.ClickHandler {
    /**
     * Both are null: the layout has no included layouts and no views mapped by id, only the tagged
     * views gathered by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sparseIntArray = null;
    @NonNull
    private final MotionLayout rootLayout;
    /**
     * Built once in the constructor with source id 1. handleClick ignores the id because this is
     * the only listener.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    // bits 1, 2: text LiveData; 4: view model; 8: grid items; 16: all bindings
    private long dirtyFlags = -1L;

    /**
     * mapBindings gathers the four tagged views into an array indexed by tag: 0 root, 1 title, 2
     * recycler, 3 button.
     */
    public OnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, includes, sparseIntArray));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root,
            Object[] objects) {
        // A local field count of 4 reserves the observer slots 0–3 that onFieldChange dispatches
        // on.
        super(bindingComponent, root, 4,
                (androidx.recyclerview.widget.RecyclerView) objects[2],
                (androidx.appcompat.widget.AppCompatButton) objects[3],
                (android.widget.TextView) objects[1]);

        this.rootLayout = (MotionLayout) objects[0];
        // Clears the tags that data binding used to locate these views.
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        // Links this binding to the root view so that DataBindingUtil.getBinding can find it
        // later.
        this.setRootTag(root);

        this.clickListener = new ClickListener(this, 1);
        // Replaces the initial -1 mask with 0x10 and schedules the first pass, which sets every
        // value and the click listener.
        this.invalidateAll();
    }

    /**
     * Slots match the registrations in executeBindings and setViewModel: 0 is the title LiveData,
     * 1 is the button-text LiveData, 2 is the view model and 3 is the grid list. Returning true
     * makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleChanged(
                        (androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onSubtitleChanged(
                        (androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onViewModelChanged(
                        (OnboardingViewModel) object, fieldId);
            case 3:
                return onItemsChanged(
                        (androidx.databinding.ObservableArrayList<com.cylara.data.model.api.bff.Item>) object,
                        fieldId);
        }
        return false;
    }

    private boolean onTitleChanged(
            androidx.lifecycle.MutableLiveData<java.lang.String> observable,
            int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty. Property-specific
        // notifications return false and cause no rebind. The three handlers below follow the same
        // pattern with bits 0x2, 0x4 and 0x8.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onSubtitleChanged(
            androidx.lifecycle.MutableLiveData<java.lang.String> observable,
            int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onViewModelChanged(
            OnboardingViewModel observable,
            int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onItemsChanged(
            androidx.databinding.ObservableArrayList<com.cylara.data.model.api.bff.Item> observable,
            int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken and cleared under the lock, so a change that arrives during
        // binding sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        OnboardingViewModel viewModel = this.viewModel;
        ObservableArrayList<Item> viewModelFavoriteGridItems = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFavoritesListTitle = null;
        String viewModelFavoritesListTitleGetValue = null;
        String actionButtonTextValue = null;
        EventHandler<SeriesItem> viewModelFavoriteShowEvents = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFavoriteButtonText = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x15 is full (0x10), view model (0x4) or title (0x1). For example, a title LiveData
            // update sets only 0x1, so only this group and the title setText run.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getFavoritesListTitle()
                    viewModelFavoritesListTitle = viewModel.getFavoritesListTitle();
                }
                // Re-points slot 0 to the current LiveData, so a replaced view model's title stops
                // triggering rebinds. With null, slot 0 observes nothing.
                updateLiveDataRegistration(0, viewModelFavoritesListTitle);

                if (viewModelFavoritesListTitle != null) {
                    // read viewModel.getFavoritesListTitle().getValue()
                    viewModelFavoritesListTitleGetValue = viewModelFavoritesListTitle.getValue();
                }
            }
            // 0x1c is full, view model or grid list. The event handler is not observed and is only
            // re-read when one of these bits is set.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFavoriteShowEvents()
                    viewModelFavoriteShowEvents = viewModel.getFavoriteShowEvents();
                    // read viewModel.getFavoriteGridItems()
                    viewModelFavoriteGridItems = viewModel.getFavoriteGridItems();
                }
                updateRegistration(3, viewModelFavoriteGridItems);
            }
            // 0x16 is full, view model or button text (0x2).
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFavoriteButtonText()
                    viewModelFavoriteButtonText = viewModel.getFavoriteButtonText();
                }
                updateLiveDataRegistration(1, viewModelFavoriteButtonText);

                if (viewModelFavoriteButtonText != null) {
                    // read viewModel.getFavoriteButtonText().getValue()
                    actionButtonTextValue = viewModelFavoriteButtonText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // When there is no view model, null items and events are passed on, and bindFavorites
            // must handle them.
            OnboardingFavoriteBinding.bindFavorites(this.recyclerView,
                    viewModelFavoriteGridItems, viewModelFavoriteShowEvents);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton,
                    actionButtonTextValue);
        }
        // The listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The title becomes null when the view model or its LiveData is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView,
                    viewModelFavoritesListTitleGetValue);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with 0x10 rather than OR-ing. 0x10 is part of every group mask,
            // so everything is recomputed.
            this.dirtyFlags = 0x10L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OnboardingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OnboardingViewModel viewModel) {
        // Registering in slot 2 first means later whole-object notifications from this view model
        // set bit 0x4. Setting the field and 0x4 then makes all three read groups run.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // The view model is read at click time, so the click reaches whichever one is current. If
        // none is set, the click is ignored.
        OnboardingViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onFavoriteButtonClick();
        }
    }
}
