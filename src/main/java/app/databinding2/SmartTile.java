/*
 * Binds the main menu bar. It has nine clickable menu views that report a MenuItemKey to the view
 * model, with their focus state driven by the selected key. It also drives a logo whose scale and
 * image come from the view model, a gradient background on the explore view, a header text view,
 * and a splash screen inside a ViewStub. Each observable the view model exposes is watched in a
 * numbered slot, and its change callback sets a dirty bit. executeBindings then reads only the
 * values whose bits are set, re-registering each slot as it goes. Every click listener funnels
 * into onItemClick with a position code.
 */
package app.databinding2;

import app.resources3.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.animation.ImageBindingAdapters;
import com.cylara.commonui.bindinghelpers.ViewBindingAdapters;
import app.images.ImageDimension;
import app.listeners2.ItemClickListener;
import app.dralerel.MenuBindingAdapters;
import app.dralerel.MenuItemKey;
import app.dralerel.MenuNavigationState;
import app.mainmenu.MainViewModel2;

import com.cylara.commonui.components.ui.main.helper.GradientBackground;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;
import com.nbcu.tve.bravotv.androidtv.R;

public class SmartTile extends VideoCardBinding2 implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Six views are mapped by id to array slots 13 to 18, so mapBindings can place them in the
     * 19-slot array.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.splashScreen, 13);
        viewIds.put(R.id.logo_image, 14);
        viewIds.put(R.id.menu_container, 15);
        viewIds.put(R.id.menu_child_container, 16);
        viewIds.put(R.id.logo, 17);
        viewIds.put(R.id.dynamic_nav_items_container, 18);
    }

    /**
     * The bits are 0x1 loading, 0x2 auth banner, 0x4 selected key, 0x8 navigation visible, 0x10
     * mvpd label, 0x20 gradient, 0x40 view model, 0x80 header text and 0x100 full refresh.
     * executeBindings derives 0x200 for a null title and 0x400 for a non-null one. Every bit
     * starts set until invalidateAll narrows the field to 0x100.
     */
    private long dirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener peacockClickListener;
    @Nullable
    private final View.OnClickListener sportsClickListener;
    @Nullable
    private final View.OnClickListener liveClickListener;
    @Nullable
    private final View.OnClickListener browseClickListener;
    @Nullable
    private final View.OnClickListener networksClickListener;
    @Nullable
    private final View.OnClickListener moreClickListener;
    @Nullable
    private final View.OnClickListener homeClickListener;
    @Nullable
    private final View.OnClickListener searchClickListener;
    @Nullable
    private final View.OnClickListener profileClickListener;

    /**
     * Slot 6 callback. Bit 0x40 belongs to every view-model mask in executeBindings, so a
     * whole-object change re-reads every observable and also recomputes title visibility.
     */
    private boolean onChangeViewModel(MainViewModel2 viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Slot 2 callback; bit 0x4 reruns only the focus-change bindings of the menu views.
     */
    private boolean onChangeSelectedTab(MutableLiveData<MenuItemKey> selectedTab, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 5 callback; bit 0x20 applies the background to the explore view again.
     */
    private boolean onChangeGradientBackground(LiveData<GradientBackground> gradientLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Each ItemClickListener calls back with the code it was built with. Codes 1 to 9 each map to
     * one MenuItemKey, for example 1 HOME, 2 SPORTS, 3 BROWSE and 8 SEARCH. The view model is read
     * at click time, and a missing view model or an unknown code does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        MainViewModel2 viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        switch (position) {
            case 8: {
                if (viewModelNotNull) {
                    viewModel.onMenuItemClicked(MenuItemKey.SEARCH);
                }
                break;
            }
            case 1: {
                if (viewModelNotNull) {
                    viewModel.onMenuItemClicked(MenuItemKey.HOME);
                }
                break;
            }
            case 3: {
                if (viewModelNotNull) {
                    viewModel.onMenuItemClicked(MenuItemKey.BROWSE);
                }
                break;
            }
            case 5: {
                if (viewModelNotNull) {
                    viewModel.onMenuItemClicked(MenuItemKey.NETWORKS);
                }
                break;
            }
            case 6: {
                if (viewModelNotNull) {
                    viewModel.onMenuItemClicked(MenuItemKey.MORE);
                }
                break;
            }
            case 2: {
                if (viewModelNotNull) {
                    viewModel.onMenuItemClicked(MenuItemKey.SPORTS);
                }
                break;
            }
            case 9: {
                if (viewModelNotNull) {
                    viewModel.onMenuItemClicked(MenuItemKey.PROFILE);
                }
                break;
            }
            case 4: {
                if (viewModelNotNull) {
                    viewModel.onMenuItemClicked(MenuItemKey.LIVE);
                }
                break;
            }
            case 7: {
                if (viewModelNotNull) {
                    viewModel.onMenuItemClicked(MenuItemKey.PEACOCK);
                }
                break;
            }
            default:
                break;
        }
    }

    public SmartTile(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 12 are not listed in viewIds; slots 13 to 18 come from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
    }

    private SmartTile(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 reserves observation slots 0 to 6 used by onFieldChange. Slot 13 is a
        // ViewStub wrapped in a proxy, so the splash screen gets a binding only after it is
        // inflated.
        super(bindingComponent, root, 7, (FrameLayout) bindings[1],
                (LinearLayout) bindings[18], (TextView) bindings[3], (TextView) bindings[6], (ImageView) bindings[17],
                (ImageView) bindings[14], (BrowseFrameLayout) bindings[0], (ConstraintLayout) bindings[16],
                (BrowseFrameLayout) bindings[15], (TextView) bindings[8], (TextView) bindings[7], (ImageView) bindings[9],
                (ImageView) bindings[12], (ImageView) bindings[11], (ImageView) bindings[10], (TextView) bindings[2],
                (TextView) bindings[5], new ViewStubProxy((ViewStub) bindings[13]), (TextView) bindings[4]);
        this.explore.setTag(null);
        this.homeView.setTag(null);
        this.liveTab.setTag(null);
        this.menuRoot.setTag(null);
        this.moreTab.setTag(null);
        this.networksTab.setTag(null);
        this.peacockIcon.setTag(null);
        this.profileIcon.setTag(null);
        this.mvpdLogo.setTag(null);
        this.searchIcon.setTag(null);
        this.textView.setTag(null);
        this.title.setTag(null);
        // Linking the proxy to this binding lets the splash layout, once inflated, receive a
        // binding that belongs to this one.
        this.splashScreenStub.setContainingBinding(this);
        this.watchlistTab.setTag(null);
        setRootTag(root);
        // listeners
        peacockClickListener = new ItemClickListener(this, 7);
        sportsClickListener = new ItemClickListener(this, 2);
        liveClickListener = new ItemClickListener(this, 4);
        browseClickListener = new ItemClickListener(this, 3);
        networksClickListener = new ItemClickListener(this, 5);
        searchClickListener = new ItemClickListener(this, 8);
        moreClickListener = new ItemClickListener(this, 6);
        homeClickListener = new ItemClickListener(this, 1);
        profileClickListener = new ItemClickListener(this, 9);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so bits set by a callback during this
        // pass trigger a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.headerText;
        MainViewModel2 viewModel = this.viewModel;
        boolean titleNotNull = false;
        Boolean viewModelLoadingLiveDataValue = null;
        boolean viewModelAuthBannerVisibleGet = false;
        MutableLiveData<MenuItemKey> viewModelSelectedMenuKeyLiveData = null;
        MenuNavigationState viewModelSelectedMenuItem = null;
        String viewModelMvpdLabelLiveDataValue = null;
        GradientBackground gradientLiveDataValue = null;
        boolean titleVisible = false;

        // 0x1c8 is navigation visible, view model, header text or full refresh, which is
        // everything title visibility depends on. A non-null title sets 0x400 so the navigation
        // flag is read below; a null title sets 0x200.
        if ((dirtyFlags & 0x1c8L) != 0) {
            // read title != null
            titleNotNull = title != null;
            if (titleNotNull) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
        }

        // 0x177 gathers every bit that comes from the view model. Each inner block reads one
        // observable, points its slot at it so later changes arrive through onFieldChange, and
        // takes its current value. A null view model registers null, which stops observing the
        // previous object.
        if ((dirtyFlags & 0x177L) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                // read viewModel.getLoadingLiveData()
                LiveData<Boolean> viewModelLoadingLiveData = null;
                if (viewModel != null) {
                    viewModelLoadingLiveData = viewModel.getLoadingLiveData();
                }

                updateLiveDataRegistration(0, viewModelLoadingLiveData);

                if (viewModelLoadingLiveData != null) {
                    viewModelLoadingLiveDataValue = viewModelLoadingLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                // read viewModel.authBannerVisible
                ObservableBoolean viewModelAuthBannerVisible = null;
                if (viewModel != null) {
                    viewModelAuthBannerVisible = viewModel.getAuthBannerVisible();
                }

                updateRegistration(1, viewModelAuthBannerVisible);

                if (viewModelAuthBannerVisible != null) {
                    viewModelAuthBannerVisibleGet = viewModelAuthBannerVisible.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {
                // read viewModel.getSelectedMenuKeyLiveData() and viewModel.selectedMenuItem
                if (viewModel != null) {
                    viewModelSelectedMenuKeyLiveData = viewModel.getSelectedMenuKeyLiveData();
                    viewModelSelectedMenuItem = viewModel.getSelectedMenuItem();
                }

                updateLiveDataRegistration(2, viewModelSelectedMenuKeyLiveData);

                if (viewModelSelectedMenuKeyLiveData != null) {
                    MenuItemKey selectedTabValue = viewModelSelectedMenuKeyLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {
                // read viewModel.getMvpdLabelLiveData()
                LiveData<String> viewModelMvpdLabelLiveData = null;
                if (viewModel != null) {
                    viewModelMvpdLabelLiveData = viewModel.getMvpdLabelLiveData();
                }

                updateLiveDataRegistration(4, viewModelMvpdLabelLiveData);

                if (viewModelMvpdLabelLiveData != null) {
                    viewModelMvpdLabelLiveDataValue = viewModelMvpdLabelLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {
                // read viewModel.getGradientBackgroundEvent().getGradientBackground()
                GradientBackgroundEvent viewModelGetGradientBackgroundEvent = null;
                if (viewModel != null) {
                    viewModelGetGradientBackgroundEvent = viewModel.getGradientBackgroundEvent();
                }
                LiveData<GradientBackground> gradientLiveData = null;
                if (viewModelGetGradientBackgroundEvent != null) {
                    gradientLiveData = viewModelGetGradientBackgroundEvent.getGradientBackground();
                }

                updateLiveDataRegistration(5, gradientLiveData);

                if (gradientLiveData != null) {
                    gradientLiveDataValue = gradientLiveData.getValue();
                }
            }
        }

        // This runs only when the title is non-null in this pass. Example: title "Shows" with
        // navigation visible false gives titleVisible true.
        if ((dirtyFlags & 0x400L) != 0) {
            // read viewModel.getNavigationVisible()
            ObservableBoolean viewModelNavigationVisible = null;
            if (viewModel != null) {
                viewModelNavigationVisible = viewModel.getNavigationVisible();
            }

            updateRegistration(3, viewModelNavigationVisible);

            boolean viewModelNavigationVisibleGet = false;
            if (viewModelNavigationVisible != null) {
                viewModelNavigationVisibleGet = viewModelNavigationVisible.get();
            }
            titleVisible = !viewModelNavigationVisibleGet;
        }
        // the header is only shown when there is a title and the navigation is hidden
        if ((dirtyFlags & 0x1c8L) == 0 || !titleNotNull) {
            titleVisible = false;
        }

        if ((dirtyFlags & 0x160L) != 0) {
            GradientBackgroundTransitionBindingAdapter.changeBackground(this.explore, gradientLiveDataValue);
        }
        // The listener objects never change, so they are attached only on a full refresh. The
        // title view gets the BROWSE listener and watchlistTab the SPORTS one.
        if ((dirtyFlags & 0x100L) != 0) {
            this.homeView.setOnClickListener(homeClickListener);
            this.liveTab.setOnClickListener(liveClickListener);
            this.moreTab.setOnClickListener(moreClickListener);
            this.networksTab.setOnClickListener(networksClickListener);
            this.peacockIcon.setOnClickListener(peacockClickListener);
            this.profileIcon.setOnClickListener(profileClickListener);
            this.searchIcon.setOnClickListener(searchClickListener);
            this.title.setOnClickListener(browseClickListener);
            this.watchlistTab.setOnClickListener(sportsClickListener);
        }
        // Each menu view receives the selected-key LiveData and the selected menu item, together
        // with its own key.
        if ((dirtyFlags & 0x144L) != 0) {
            MenuBindingAdapters.bindMenuItemFocusChange(this.homeView, viewModelSelectedMenuKeyLiveData, viewModelSelectedMenuItem, MenuItemKey.HOME);
            MenuBindingAdapters.bindMenuItemFocusChange(this.liveTab, viewModelSelectedMenuKeyLiveData, viewModelSelectedMenuItem, MenuItemKey.LIVE);
            MenuBindingAdapters.bindMenuItemFocusChange(this.moreTab, viewModelSelectedMenuKeyLiveData, viewModelSelectedMenuItem, MenuItemKey.MORE);
            MenuBindingAdapters.bindMenuItemFocusChange(this.networksTab, viewModelSelectedMenuKeyLiveData, viewModelSelectedMenuItem, MenuItemKey.NETWORKS);
            MenuBindingAdapters.bindPeacockFocusChange(this.peacockIcon, viewModelSelectedMenuKeyLiveData, viewModelSelectedMenuItem, MenuItemKey.PEACOCK);
            MenuBindingAdapters.bindProfileFocusChange(this.profileIcon, viewModelSelectedMenuKeyLiveData, viewModelSelectedMenuItem, MenuItemKey.PROFILE);
            MenuBindingAdapters.bindSearchFocusChange(this.searchIcon, viewModelSelectedMenuKeyLiveData, viewModelSelectedMenuItem, MenuItemKey.SEARCH);
            MenuBindingAdapters.bindMenuItemFocusChange(this.title, viewModelSelectedMenuKeyLiveData, viewModelSelectedMenuItem, MenuItemKey.BROWSE);
            MenuBindingAdapters.bindMenuItemFocusChange(this.watchlistTab, viewModelSelectedMenuKeyLiveData, viewModelSelectedMenuItem, MenuItemKey.SPORTS);
        }
        // The auth banner flag drives mvpdLogo's focused scale, and the mvpd label value is loaded
        // below as its image.
        if ((dirtyFlags & 0x142L) != 0) {
            ViewBindingAdapterKt.setFocusedScale(this.mvpdLogo, viewModelAuthBannerVisibleGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            ImageBindingAdapters.bindImage(this.mvpdLogo, viewModelMvpdLabelLiveDataValue, ImageDimension.SMALL);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(this.textView, title);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {
            ViewBindingAdapters.bindVisibility(this.textView, titleVisible);
        }
        // Before inflation there is no splash binding to receive the loading value as variable
        // 287. After inflation the value is pushed only when the loading, view model or full
        // refresh bit is set.
        if ((dirtyFlags & 0x141L) != 0 && this.splashScreenStub.isInflated()) {
            this.splashScreenStub.getBinding().setVariable(287, viewModelLoadingLiveDataValue);
        }
        // The inflated splash binding runs on every pass, so its own pending changes are applied.
        if (this.splashScreenStub.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.splashScreenStub.getBinding());
        }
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
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Header text uses the literal id 273 and the view model uses BR.viewModel; any other id
        // returns false.
        if (273 == variableId) {
            setHeaderText((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((MainViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The header text is a plain String and is not observed. Bit 0x80 refreshes both the title
     * text and its visibility.
     */
    public void setHeaderText(@Nullable String HeaderText) {
        this.headerText = HeaderText;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MainViewModel2 ViewModel) {
        // Slot 6 is switched to the new view model before the field is stored, so its whole-object
        // notifications reach onChangeViewModel.
        updateRegistration(6, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(357);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeIsVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeSelectedTab((MutableLiveData<MenuItemKey>) object, fieldId);
            case 3 :
                return onChangeMenuOpen((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeHeaderText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeGradientBackground((LiveData<GradientBackground>) object, fieldId);
            case 6 :
                return onChangeViewModel((MainViewModel2) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 4 callback, registered to the view model's mvpd label LiveData. Bit 0x10 reloads the
     * mvpdLogo image; property-specific ids are ignored.
     */
    private boolean onChangeHeaderText(MutableLiveData<String> headerText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Slot 1 callback for the auth banner flag; bit 0x2 applies mvpdLogo's focused scale again.
     */
    private boolean onChangeIsVisible(ObservableBoolean isVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Slot 0 callback for the loading LiveData; bit 0x1 forwards the new value to the splash
     * binding if it is inflated.
     */
    private boolean onChangeLoading(MutableLiveData<Boolean> loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Slot 3 callback for the navigation-visible flag. Bit 0x8 recomputes title visibility, which
     * reads this flag only for a non-null title.
     */
    private boolean onChangeMenuOpen(ObservableBoolean menuOpen, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }
}
