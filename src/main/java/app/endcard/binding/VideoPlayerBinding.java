/*
 * Binds the video player end-card layout, which contains three child bindings, to one view model
 * and four of its LiveData values. Setting the view model, or a change in a LiveData or child, ORs
 * a bit into dirtyFlags. executeBindings takes and clears those flags, re-reads and re-registers
 * only the affected LiveData, and forwards the results into the controls, binge header and
 * alternate group before running their pending bindings. The lifecycle owner, invalidation and
 * pending checks are passed down to the children, and a header click asks the view model to expand
 * the player.
 */
package app.endcard.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

import app.images.ImageDimension;
import app.bindings.EndCardBindings;
import app.resources15.BindingVariables;
import app.resources15.EndCardParent;
import app.resources15.LayoutIds;
import app.clicks.ClickListener;
import endcard.EndCardViewModel;

public class VideoPlayerBinding extends VideoPlayerBaseBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final ImageView imageView;

  @Nullable
  private final View.OnClickListener clickListener;

  /**
   * Bits: 0x1 controls, 0x2 end-card parent LiveData, 0x4 binge header, 0x8 footer-visible
   * LiveData, 0x10 alternate group, 0x20 root-visible LiveData, 0x40 title key-art LiveData, 0x100
   * view model, 0x200 full refresh.
   */
  private long dirtyFlags = -1L;

  public VideoPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills six slots; slots 3 to 5 hold the included child bindings named in
    // sIncludes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The seven local fields match onFieldChange ids 0 to 6: three children plus four LiveData
    // values.
    super(bindingComponent, root, 7, (EndCardLayoutBinding) bindings[5], (View) bindings[2], (PlayerControlsBinding) bindings[3], (EndCardOverlayBinding) bindings[4]);
    // setContainedBinding links each child to this binding so the child's rebind requests go
    // through this one.
    setContainedBinding(this.alternateGroup);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.headerView.setTag(null);
    setContainedBinding(this.controls);
    setContainedBinding(this.bingeHeader);
    setRootTag(root);
    this.clickListener = new ClickListener(this, 1);
    // Starting with the full-refresh bit means the first pass pushes the constants and the view
    // model into every child.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Pending work in any child counts too, since executeBindings runs the children's bindings.
      if (this.dirtyFlags != 0L)
        return true;
    }
    if (this.controls.hasPendingBindings())
      return true;
    if (this.bingeHeader.hasPendingBindings())
      return true;
    if (this.alternateGroup.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x200 is part of every mask in executeBindings, so replacing the other bits loses nothing.
      // The children are invalidated separately because their own flags live in their own
      // bindings.
      this.dirtyFlags = 512L;
    } 
    this.controls.invalidateAll();
    this.bingeHeader.invalidateAll();
    this.alternateGroup.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingVariables.isVisible == variableId) {
      setIsVisible((Boolean)variable);
    } else if (BindingVariables.viewModel == variableId) {
      setViewModel((EndCardViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  public void setIsVisible(boolean isVisible) {
    // isVisible is stored without a dirty bit or a rebind request, and executeBindings does not
    // read it.
    this.isVisible = isVisible;
  }

  public void setViewModel(@Nullable EndCardViewModel viewModel) {
    // Bit 0x100 is in every view-model mask, so all four LiveData values are fetched again and
    // re-registered against the new model.
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(BindingVariables.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.controls.setLifecycleOwner(lifecycleOwner);
    this.bingeHeader.setLifecycleOwner(lifecycleOwner);
    this.alternateGroup.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids match the updateLiveDataRegistration slots used below: 1 end-card parent, 3 footer
    // visible, 5 root visible, 6 title key art. Ids 0, 2 and 4 are the children.
    switch (localFieldId) {
      case 0:
        return onChangeControls((PlayerControlsBinding)object, fieldId);
      case 1:
        return onChangeContent((LiveData<EndCardParent>)object, fieldId);
      case 2:
        return onChangeBingeHeader((EndCardOverlayBinding)object, fieldId);
      case 3:
        return onChangeLoading((LiveData<Boolean>)object, fieldId);
      case 4:
        return onChangeAlternateGroup((EndCardLayoutBinding)object, fieldId);
      case 5:
        return onChangeEndVisible((LiveData<Boolean>)object, fieldId);
      case 6:
        return onChangeTitle((LiveData<String>)object, fieldId);
    } 
    return false;
  }

  private boolean onChangeControls(PlayerControlsBinding object, int fieldId) {
    // Each handler accepts only the _all field id, sets its bit and returns true. The child bits
    // 0x1, 0x4 and 0x10 match no mask in executeBindings, so they only lead to a pass that runs
    // the children's pending bindings.
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeContent(LiveData<EndCardParent> object, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeBingeHeader(EndCardOverlayBinding object, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeLoading(LiveData<Boolean> object, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x8L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeAlternateGroup(EndCardLayoutBinding object, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x10L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeEndVisible(LiveData<Boolean> object, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x20L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeTitle(LiveData<String> object, int fieldId) {
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x40L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      // Taking and clearing the flags under the lock keeps changes that arrive during the pass for
      // the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    boolean endCardRootVisible = false;
    boolean footerVisible = false;
    boolean hasAlternate = false;
    EndCardViewModel viewModel = this.viewModel;
    EndCardParent endCard = null;
    String titleKeyArt2 = null;
    // Each bit of dirtyFlags marks a variable or observed field that changed
    if ((dirtyFlags & 0x36aL) != 0L) {
      // hasAlternateOne is a plain call, re-evaluated only on a view-model change or a full
      // refresh.
      if ((dirtyFlags & 0x300L) != 0L)
        if (viewModel != null) {
          hasAlternate = viewModel.hasAlternateOne();
        } else {
          hasAlternate = false;
        }  
      if ((dirtyFlags & 0x302L) != 0L) {
        LiveData<EndCardParent> liveData;
        if (viewModel != null) {
          liveData = viewModel.getEndCardParent();
        } else {
          liveData = null;
        } 
        // Registering slot 1 swaps the observed LiveData, so a later value change reaches
        // onChangeContent.
        updateLiveDataRegistration(1, liveData);
        if (liveData != null) {
          endCard = liveData.getValue();
        } else {
          endCard = null;
        } 
      } 
      if ((dirtyFlags & 0x308L) != 0L) {
        LiveData<Boolean> liveData;
        if (viewModel != null) {
          liveData = viewModel.getFooterVisible();
        } else {
          liveData = null;
        } 
        updateLiveDataRegistration(3, liveData);
        // safeUnbox maps a missing LiveData or a null value to false.
        footerVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
      } 
      if ((dirtyFlags & 0x320L) != 0L) {
        LiveData<Boolean> liveData;
        if (viewModel != null) {
          liveData = viewModel.getEndCardRootVisible();
        } else {
          liveData = null;
        } 
        updateLiveDataRegistration(5, liveData);
        endCardRootVisible = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : null);
      } 
      if ((dirtyFlags & 0x340L) != 0L) {
        LiveData<String> liveData;
        if (viewModel != null) {
          liveData = viewModel.getTitleKeyArt();
        } else {
          liveData = null;
        } 
        updateLiveDataRegistration(6, liveData);
        if (liveData != null)
          titleKeyArt2 = liveData.getValue(); 
      } 
    } 
    if ((dirtyFlags & 0x300L) != 0L) {
      // The alternateGroup root shows only when hasAlternateOne returns true, and the same view
      // model is passed to all three children.
      ViewBindingAdapterKt.setVisible(this.alternateGroup.getRoot(), hasAlternate);
      this.alternateGroup.setViewModel(viewModel);
      this.controls.setViewModel(viewModel);
      this.bingeHeader.setViewModel(viewModel);
    } 
    if ((dirtyFlags & 0x320L) != 0L)
      ViewBindingAdapterKt.setVisible(this.rootLayout, endCardRootVisible); 
    if ((dirtyFlags & 0x340L) != 0L)
      EndCardBindings.bindEndCardBackground(this.imageView, titleKeyArt2, ImageDimension.MEDIUM_LARGE); 
    if ((dirtyFlags & 0x200L) != 0L) {
      // These constants are pushed only on a full refresh. If controls is a
      // ChromecastHeaderBinding, compact, live and landscape all true show headerContainer and
      // titleText and pick the landscape text arrangement.
      this.headerView.setOnClickListener(this.clickListener);
      this.controls.setCompact(true);
      this.controls.setLive(true);
      this.controls.setLandscape(true);
      this.bingeHeader.setShowTagLine(true);
      this.bingeHeader.setShowGroup(true);
      this.bingeHeader.setShowPlayButton(true);
    } 
    if ((dirtyFlags & 0x302L) != 0L) {
      // The same end-card value, possibly null, feeds both children.
      this.controls.setContent(endCard);
      this.bingeHeader.setData(endCard);
    } 
    if ((dirtyFlags & 0x308L) != 0L) {
      // footerVisible becomes the controls' selected flag, which ChromecastHeaderBinding treats as
      // forcing its details on, and the binge header's expanded flag.
      this.controls.setSelected(footerVisible);
      this.bingeHeader.setExpanded(footerVisible);
    } 
    // Each child runs its own pending bindings after receiving values here, so one pass of this
    // binding updates the whole layout.
    executeBindingsOn(this.controls);
    executeBindingsOn(this.bingeHeader);
    executeBindingsOn(this.alternateGroup);
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    // Only a non-null view model is told; sourceId is not checked, and one listener, with id 1, is
    // created.
    EndCardViewModel vm = this.viewModel;
    boolean hasViewModel = (vm != null);
    if (hasViewModel)
      vm.onExpandPlayerClicked(); 
  }

  static {
    // Six binding slots: the three layouts included under slot 0, the root, go to slots 3, 4 and 5
    // and become controls, bingeHeader and alternateGroup.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[] { "view_video_header_container", "vod_sle_binge_header", "view_video_player_end_alternate_group" }, new int[] { 3, 4, 5 }, new int[] { LayoutIds.view_video_header_container, LayoutIds.vod_sle_binge_header, LayoutIds.view_video_player_end_alternate_group });
    sViewsWithIds = null;
  }
}
