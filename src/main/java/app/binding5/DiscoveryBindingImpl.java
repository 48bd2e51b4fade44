/*
 * Binds a DiscoveryViewModel to a discovery screen made of a carousel, a clickable container, an
 * included progress view and an included error view. Each observed value owns one bit in
 * dirtyFlags, and its change callback sets that bit. The observed values are the error and title
 * LiveData, the progress float, the overlay boolean, the carousel position, the current error
 * object and the view model itself. executeBindings snapshots and clears the mask, re-reads only
 * the values whose masks are hit and pushes them to the views. Bit 256 marks a full rebind;
 * invalidateAll sets it and the constructor calls invalidateAll, so the first pass binds
 * everything, including the click listener.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import accessibility.AccessibilityAnnouncer;
import app.clicks.ClickListener;
import app.ui.components.VisibilityBinding;
import events.EventHandler;
import player.PlayerController;
import progress.ProgressLayouts;
import app.resources3.BR;
import resources.Layouts;
import app.retry.ErrorState;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.listener.CarouselScrollListener;
import com.cylara.commonui.components.ui.bffcomponent.view.carousel.widget.CarouselRecyclerView;
import com.cylara.commonui.components.ui.discovery.binding.DiscoveryBindingAdapter;
import com.cylara.commonui.components.ui.discovery.helper.DiscoveryData;
import com.cylara.commonui.components.ui.discovery.viewmodel.DiscoveryViewModel;
import com.cylara.data.model.api.bff.Item;

import java.util.ArrayList;

public class DiscoveryBindingImpl extends DiscoveryBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    // Six views are mapped; the layout at index 1 includes view_progress_watched and
    // bff_error_data_view, whose bindings land at indexes 4 and 5 of the bindings array.
    includedLayouts = new ViewDataBinding.IncludedLayouts(6);
    includedLayouts.setIncludes(1, new String[] {"view_progress_watched", "bff_error_data_view"}, new int[] {4, 5}, new int[] {ProgressLayouts.view_progress_watched, Layouts.bff_error_data_view});
    // Null means no extra views are collected by id beyond the tagged and included ones.
    viewIds = null;
  }

  @NonNull
  private final ConstraintLayout mainLayout;

  @NonNull
  private final ConstraintLayout secondaryLayout;

  @Nullable
  private final BffErrorDataViewBinding errorView;

  @Nullable
  private final View.OnClickListener clickListener;

  /**
   * One bit per source: 1 error LiveData, 2 title, 4 progress, 8 overlay flag, 16 carousel
   * position, 32 current error, 64 view model, 128 visibility component, 256 full rebind. It
   * starts as all ones until the constructor's invalidateAll replaces it with 256.
   */
  private long dirtyFlags = -1L;

  /**
   * Maps the six views from root, then hands them to the private constructor, which wires the
   * fields and included bindings.
   */
  public DiscoveryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
  }

  /**
   * Only a whole-object change (BR._all) marks the field dirty; a change notified for a single
   * property returns false and schedules nothing, and every onChange handler below follows the
   * same rule.
   */
  private boolean onChangeComponent(VisibilityBinding component, int fieldId) {
    if(fieldId == BR._all) {
      // Flag writes share this lock with executeBindings, so a bit set during a pass is kept for
      // the next pass instead of being lost in the swap.
      synchronized(this) {
        dirtyFlags |= 128L;

        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModel(DiscoveryViewModel viewModel, int fieldId) {
    if(fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 64L;

        return true;
      }
    }
    return false;
  }

  private boolean onChangeProgress(ObservableFloat progress, int fieldId) {
    if(fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 4L;

        return true;
      }
    }
    return false;
  }

  /**
   * Field 4 is the carousel position, and bit 16 appears only in mask 336, so a position change
   * rebinds just the carousel; for flags 16, 16 & 336 = 16 while 16 & 353, 322, 324 and 328 are
   * all 0.
   */
  private boolean onChangeIndex(ObservableInt index, int fieldId) {
    if(fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 16L;

        return true;
      }
    }
    return false;
  }

  private boolean onChangeLiveData(MutableLiveData<ErrorState> liveData, int fieldId) {
    if(fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 1L;

        return true;
      }
    }
    return false;
  }

  /**
   * Fires when the ErrorState registered as field 5 notifies, so a change inside the current error
   * re-runs errorView.setError through mask 353, which contains 32.
   */
  private boolean onChangeItem(ErrorState item, int fieldId) {
    if(fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 32L;

        return true;
      }
    }
    return false;
  }

  private boolean onChangeFlag(ObservableBoolean flag, int fieldId) {
    if(fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 8L;

        return true;
      }
    }
    return false;
  }

  private boolean onChangeTitle(LiveData<String> title, int fieldId) {
    if(fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 2L;

        return true;
      }
    }
    return false;
  }

  @Override
  public final void handleClick(final int viewClicked, final View sourceView) {
    final com.cylara.commonui.components.ui.discovery.viewmodel.DiscoveryViewModel view = viewModel;

    final boolean viewID = view != null;
    if(viewID) {
      view.onDismiss();
    }
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear the mask under the lock, so changes arriving during this pass set a fresh
    // bit and lead to another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DiscoveryViewModel viewModel = this.viewModel;
    float progressProgressGet = 0f;
    EventHandler<Item> itemClickListener;
    int discoveryDataPositionGet;
    PlayerController discoveryDataPlayer;
    CarouselScrollListener.OnPageChangeCallback discoveryDataPageChangeCallback;
    boolean viewModelGetFirstLoad;
    ArrayList<Item> discoveryDataItems;
    boolean viewModelOverlayVisible;
    ErrorState getItemGetError;
    String title3TitleValueGet;
    // 383 is every bit except 128, and every later mask is contained in it, so when none of these
    // bits is set the values take defaults and no view setter below runs.
    if((dirtyFlags & 383L) != 0) {
      // Mask 336 = 256 + 64 + 16: a full rebind, a new view model or a position change refreshes
      // every carousel input.
      if((dirtyFlags & 336L) != 0) {
        DiscoveryData discoveryData;
        if(viewModel != null) {
          itemClickListener = viewModel.itemClickListener;
          discoveryData = viewModel.getDiscoveryData();
          discoveryDataPlayer = viewModel.getPlayer();
          discoveryDataPageChangeCallback = viewModel.getPageChangeCallback();
          viewModelGetFirstLoad = viewModel.getFirstLoad();
        }
        else {
          itemClickListener = null;
          discoveryData = null;
          discoveryDataPlayer = null;
          discoveryDataPageChangeCallback = null;
          viewModelGetFirstLoad = false;
        }
        ObservableInt discoveryDataPosition;
        if(discoveryData != null) {
          discoveryDataItems = discoveryData.getItems();
          discoveryDataPosition = discoveryData.getPosition();
        }
        else {
          discoveryDataPosition = null;
          discoveryDataItems = null;
        }
        // Re-registering on each pass moves the observer to the current DiscoveryData's position;
        // passing null drops the registration for slot 4.
        updateRegistration(4, discoveryDataPosition);
        if(discoveryDataPosition != null) {
          discoveryDataPositionGet = discoveryDataPosition.get();
        }
        else {
          discoveryDataPositionGet = 0;
        }
      }
      else {
        itemClickListener = null;
        discoveryDataPositionGet = 0;
        discoveryDataPlayer = null;
        discoveryDataPageChangeCallback = null;
        viewModelGetFirstLoad = false;
        discoveryDataItems = null;
      }
      // Mask 353 = 256 + 64 + 32 + 1: the error LiveData emitting, the error object changing, a
      // new view model or a full rebind.
      if((dirtyFlags & 353L) != 0) {
        LiveData<ErrorState> liveError;
        if(viewModel != null) {
          liveError = viewModel.getError();
        }
        else {
          liveError = null;
        }
        // This LiveData registration only delivers updates while a lifecycle owner is set through
        // setLifecycleOwner.
        updateLiveDataRegistration(0, liveError);
        if(liveError != null) {
          getItemGetError = liveError.getValue();
        }
        else {
          getItemGetError = null;
        }
        // The current ErrorState is observed too, so changes inside it set bit 32 even when the
        // LiveData does not emit.
        updateRegistration(5, getItemGetError);
      }
      else {
        getItemGetError = null;
      }
      // Mask 322 = 256 + 64 + 2 covers the title LiveData.
      if((dirtyFlags & 322L) != 0) {
        LiveData<String> title3Title;
        if(viewModel != null) {
          title3Title = viewModel.getTitle();
        }
        else {
          title3Title = null;
        }
        updateLiveDataRegistration(1, title3Title);
        if(title3Title != null) {
          title3TitleValueGet = title3Title.getValue();
        }
        else {
          title3TitleValueGet = null;
        }
      }
      else {
        title3TitleValueGet = null;
      }
      // Mask 324 = 256 + 64 + 4; no else branch is needed because progressProgressGet already
      // starts at 0f, which also applies when no progress object exists.
      if((dirtyFlags & 324L) != 0) {
        ObservableFloat viewModelGetProgressProgress;
        if(viewModel != null) {
          viewModelGetProgressProgress = viewModel.getProgressProgress();
        }
        else {
          viewModelGetProgressProgress = null;
        }
        updateRegistration(2, viewModelGetProgressProgress);
        if(viewModelGetProgressProgress != null) {
          progressProgressGet = viewModelGetProgressProgress.get();
        }
      }
      // Mask 328 = 256 + 64 + 8 covers the overlay flag; a missing flag reads as false.
      if((dirtyFlags & 328L) != 0) {
        ObservableBoolean viewModelGetOverlayVisibleOverlayVisible;
        if(viewModel != null) {
          viewModelGetOverlayVisibleOverlayVisible = viewModel.getOverlayVisible();
        }
        else {
          viewModelGetOverlayVisibleOverlayVisible = null;
        }
        updateRegistration(3, viewModelGetOverlayVisibleOverlayVisible);
        if(viewModelGetOverlayVisibleOverlayVisible != null) {
          viewModelOverlayVisible = viewModelGetOverlayVisibleOverlayVisible.get();
        }
        else {
          viewModelOverlayVisible = false;
        }
      }
      else {
        viewModelOverlayVisible = false;
      }
    }
    else {
      getItemGetError = null;
      progressProgressGet = 0f;
      viewModelOverlayVisible = false;
      title3TitleValueGet = null;
      itemClickListener = null;
      discoveryDataItems = null;
      discoveryDataPositionGet = 0;
      discoveryDataPlayer = null;
      discoveryDataPageChangeCallback = null;
      viewModelGetFirstLoad = false;
    }
    if((dirtyFlags & 336L) != 0) {
      // The carousel gets all its inputs in one call, so any of bits 16, 64 or 256 pushes the
      // whole set again, with nulls, 0 and false when there is no view model.
      DiscoveryBindingAdapter.bindDiscoveryCarousel(this.carousel, itemClickListener, discoveryDataItems, discoveryDataPositionGet, discoveryDataPlayer, discoveryDataPageChangeCallback, viewModelGetFirstLoad);
    }
    if((dirtyFlags & 256L) != 0) {
      // Only a full rebind attaches the listener, because clickListener is fixed at construction.
      this.container.setOnClickListener(clickListener);
    }
    if((dirtyFlags & 324L) != 0) {
      // The progress float drives the included progress view's alpha, and the overlay flag below
      // drives its visibility.
      this.progressView.setAlpha(progressProgressGet);
    }
    if((dirtyFlags & 328L) != 0) {
      this.progressView.setVisible(viewModelOverlayVisible);
    }
    if((dirtyFlags & 322L) != 0) {
      // Each title change is announced from the main layout, and the current value, which may be
      // null, is passed as it is.
      AccessibilityAnnouncer.announce(this.mainLayout, title3TitleValueGet);
    }
    if((dirtyFlags & 353L) != 0) {
      this.errorView.setError(getItemGetError);
    }
    // The included bindings are flushed after this binding has pushed values into them, so
    // progressView and errorView apply those values in the same pass.
    executeBindingsOn(progressView);
    executeBindingsOn(errorView);
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending if this binding or either included binding still has unapplied changes.
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    if(progressView.hasPendingBindings()) {
      return true;
    }
    if(errorView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The mask is replaced rather than OR-ed, because bit 256 alone hits every update mask; the
      // included bindings are invalidated as well.
      dirtyFlags = 256L;
    }
    progressView.invalidateAll();
    errorView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id returns false, so the caller knows the variable
    // does not belong to this layout.
    if(BR.viewModel == variableId) {
      setViewModel((DiscoveryViewModel)variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable DiscoveryViewModel ViewModel) {
    // Registering first moves the observer from the old model to the new one, so whole-object
    // notifications from it set bit 64.
    updateRegistration(6, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 64L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The included bindings get the same owner so that their own LiveData observations follow this
    // screen's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    progressView.setLifecycleOwner(lifecycleOwner);
    errorView.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the first argument of the updateRegistration and
    // updateLiveDataRegistration calls; an unknown id reports no change.
    switch(localFieldId) {
      case 0:
        return onChangeLiveData((MutableLiveData<ErrorState>)object, fieldId);
      case 1:
        return onChangeTitle((LiveData<String>)object, fieldId);
      case 2:
        return onChangeProgress((ObservableFloat)object, fieldId);
      case 3:
        return onChangeFlag((ObservableBoolean)object, fieldId);
      case 4:
        return onChangeIndex((ObservableInt)object, fieldId);
      case 5:
        return onChangeItem((ErrorState)object, fieldId);
      case 6:
        return onChangeViewModel((DiscoveryViewModel)object, fieldId);
      case 7:
        return onChangeComponent((VisibilityBinding)object, fieldId);
    }
    return false;
  }

  private DiscoveryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Eight local observable slots (0 to 7) are reserved; bindings[2], [3] and [4] are the
    // carousel, the container and the included progress binding handed to the superclass.
    super(bindingComponent, root, 8
        , (CarouselRecyclerView) bindings[2] , (FrameLayout) bindings[3] , (VisibilityBinding) bindings[4]
        );
    // The binding tags that mapBindings used to find these views are cleared once the views are
    // held in fields.
    this.carousel.setTag(null);
    this.container.setTag(null);
    setContainedBinding(progressView);
    this.mainLayout = (ConstraintLayout) bindings[0];
    this.mainLayout.setTag(null);
    this.secondaryLayout = (ConstraintLayout) bindings[1];
    this.secondaryLayout.setTag(null);
    this.errorView = (BffErrorDataViewBinding) bindings[5];
    setContainedBinding(errorView);
    setRootTag(root);
    // listeners
    clickListener = new ClickListener(this, 1);
    invalidateAll();
  }
}
