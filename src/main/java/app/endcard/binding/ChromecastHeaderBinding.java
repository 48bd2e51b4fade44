/*
 * Binds an end-card header layout to six variables and one observed LiveData, turning them into
 * text and visibility for the views found in a sixteen-slot binding array. Each setter and the
 * LiveData callback OR a bit into dirtyFlags and request a rebind. executeBindings then takes and
 * clears those flags under the lock, derives extra branch bits from them, and updates only the
 * views whose masks were hit. Landscape decides how content text is arranged; selected, content
 * and the player's current video decide the details groups; live and the view model's movie
 * end-card LiveData decide the cast frame. A play-button click is routed to handleClick.
 */
package app.endcard.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.cylara.cloudpathwrapper.CloudPathManager;
import com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt;

import app.bindings.ImageBindings;
import app.resources15.BindingVariables;
import app.resources15.StringResources;
import app.resources15.ViewIds;
import endcard.EndCardViewModel;
import app.resources15.EndCardParent;
import app.clicks.ClickListener;

public class ChromecastHeaderBinding extends PlayerControlsBinding implements ClickListener.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout chromecastFrame;

  @NonNull
  private final TextView headerText;

  @NonNull
  private final TextView descriptionText;

  @NonNull
  private final RelativeLayout headerContainer;

  @NonNull
  private final LinearLayout infoContainer;

  @NonNull
  private final TextView primaryText;

  @NonNull
  private final TextView secondaryText;

  @NonNull
  private final LinearLayout extraInfoGroup;

  @NonNull
  private final TextView timeText;

  @NonNull
  private final LinearLayout footerGroup;

  @Nullable
  private final View.OnClickListener clickListener;

  /**
   * Bit set of pending changes: 0x1 movie end-card LiveData, 0x2 compact, 0x4 landscape, 0x8 view
   * model, 0x10 content, 0x20 selected, 0x40 live, 0x80 full refresh. It starts at -1, so
   * hasPendingBindings reports work even before the constructor's invalidateAll narrows it to
   * 0x80.
   */
  private long dirtyFlags = -1L;

  public ChromecastHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view and fills a 16-slot array. Slots 14 and 15 come from
    // sViewsWithIds; the private constructor casts every slot to its view type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ChromecastHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is declared: the single LiveData slot 0 observed in executeBindings. The
    // base class receives the six views it exposes publicly, with slot 15 as container and slot 14
    // as infoGroup.
    super(bindingComponent, root, 1, (LinearLayout) bindings[15], (TextView) bindings[7], (AppCompatButton) bindings[1], (TextView) bindings[6], (LinearLayout) bindings[14], (ImageView) bindings[13]);
    // Each mapped view has its tag nulled once it has been located.
    this.titleText.setTag(null);
    this.playButton.setTag(null);
    this.subtitleText.setTag(null);
    this.chromecastFrame = (FrameLayout) bindings[0];
    this.chromecastFrame.setTag(null);
    this.headerText = (TextView) bindings[10];
    this.headerText.setTag(null);
    this.descriptionText = (TextView) bindings[11];
    this.descriptionText.setTag(null);
    this.headerContainer = (RelativeLayout) bindings[12];
    this.headerContainer.setTag(null);
    this.infoContainer = (LinearLayout) bindings[2];
    this.infoContainer.setTag(null);
    this.primaryText = (TextView) bindings[3];
    this.primaryText.setTag(null);
    this.secondaryText = (TextView) bindings[4];
    this.secondaryText.setTag(null);
    this.extraInfoGroup = (LinearLayout) bindings[5];
    this.extraInfoGroup.setTag(null);
    this.timeText = (TextView) bindings[8];
    this.timeText.setTag(null);
    this.footerGroup = (LinearLayout) bindings[9];
    this.footerGroup.setTag(null);
    this.thumbnail.setTag(null);
    setRootTag(root);
    // The listener is attached to playButton on a full refresh and calls back into handleClick.
    this.clickListener = new ClickListener(this, 1);
    // Sets the full-refresh bit so the first executeBindings updates every view.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero bit, including the initial -1, means executeBindings still has work to do.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning instead of ORing is enough, because 0x80 is part of every view mask in
      // executeBindings, so dropping the other pending bits loses no update.
      this.dirtyFlags = 128L;
    } 
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for ids this layout does not bind, so the caller can tell the variable was
    // ignored.
    boolean variableSet = true;
    if (BindingVariables.compact == variableId) {
      setCompact((Boolean)variable);
    } else if (BindingVariables.landscape == variableId) {
      setLandscape((Boolean)variable);
    } else if (BindingVariables.controlsViewModel == variableId) {
      setViewModel((EndCardViewModel)variable);
    } else if (BindingVariables.content == variableId) {
      setContent((EndCardParent)variable);
    } else if (BindingVariables.selected == variableId) {
      setSelected((Boolean)variable);
    } else if (BindingVariables.live == variableId) {
      setLive((Boolean)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EndCardViewModel viewModel) {
    // Bit 0x8 only feeds the 0xc9 mask, so a new view model re-reads its movie end-card LiveData
    // and the cast-frame visibility. The notification uses the controlsViewModel id.
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingVariables.controlsViewModel);
    super.requestRebind();
  }

  @Override
  public void setContent(@Nullable EndCardParent content) {
    // Bit 0x10 reaches the 0x94, 0x90 and 0xb0 masks, so all content text and the details groups
    // are recomputed.
    this.content = content;
    synchronized (this) {
      this.dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingVariables.content);
    super.requestRebind();
  }

  @Override
  public void setCompact(boolean compact) {
    // Bit 0x2 hits only the 0x82 mask, which shows or hides headerContainer.
    this.compact = compact;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingVariables.compact);
    super.requestRebind();
  }

  @Override
  public void setLive(boolean live) {
    // Bit 0x40 hits only the 0xc9 mask, which controls the cast frame.
    this.live = live;
    synchronized (this) {
      this.dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BindingVariables.live);
    super.requestRebind();
  }

  @Override
  public void setLandscape(boolean landscape) {
    // Bit 0x4 reaches the 0x94 and 0x84 masks: the text arrangement and titleText visibility.
    this.landscape = landscape;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingVariables.landscape);
    super.requestRebind();
  }

  @Override
  public void setSelected(boolean selected) {
    // Bit 0x20 reaches only the 0xb0 mask, which controls the three details groups.
    this.selected = selected;
    synchronized (this) {
      this.dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BindingVariables.selected);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the movie end-card LiveData that executeBindings registers when live is true.
        return onChangeVisibleLiveData((LiveData<Boolean>)object, fieldId);
    } 
    return false;
  }

  private boolean onChangeVisibleLiveData(LiveData<Boolean> object, int fieldId) {
    // Only the _all field id counts. Setting 0x1 and returning true makes the cast frame's 0xc9
    // mask run on the next pass.
    if (fieldId == BindingVariables._all) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    // Copying and clearing under the lock means changes that arrive during this pass set fresh
    // bits for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    boolean compact = this.compact;
    boolean landscape = this.landscape;
    EndCardViewModel viewModel = this.viewModel;
    EndCardParent content = this.content;
    boolean selected = this.selected;
    boolean live = this.live;
    // Extra high bits are set here to pick which branch values are computed below
    if ((dirtyFlags & 0x80L) != 0L) {
      if (CloudPathManager.getInstance().getAuthManager().getSelectedMvpd() != null) {
        dirtyFlags |= 0x800000L;
      } else {
        dirtyFlags |= 0x400000L;
      } 
    }
    // Landscape sets 0x200, 0x2000 and 0x200000 so the display title, air date and subtitle are
    // fetched. Portrait sets 0x100, 0x1000 and 0x100000 so the series name and subtitle are
    // fetched.
    if ((dirtyFlags & 0x94L) != 0L) {
      if (landscape) {
        dirtyFlags |= 0x200L;
        dirtyFlags |= 0x2000L;
        dirtyFlags |= 0x200000L;
      } else {
        dirtyFlags |= 0x100L;
        dirtyFlags |= 0x1000L;
        dirtyFlags |= 0x100000L;
      } 
    }
    String subtitle = null;
    // This subtitle feeds descriptionText and secondaryText, which show it in either orientation;
    // null content leaves it null.
    if ((dirtyFlags & 0x90L) != 0L && content != null)
      subtitle = content.getSubtitle();
    // Selected sets 0x800, which forces the details on. Otherwise 0x400 is set, which asks the
    // player whether this content is its current video.
    if ((dirtyFlags & 0xb0L) != 0L) {
      if (selected) {
        dirtyFlags |= 0x800L;
      } else {
        dirtyFlags |= 0x400L;
      } 
    }
    // The movie end-card LiveData is read and registered only when live sets 0x2000000; otherwise
    // the cast frame ends up hidden.
    if ((dirtyFlags & 0xc9L) != 0L) {
      if (live) {
        dirtyFlags |= 0x2000000L;
      } else {
        dirtyFlags |= 0x1000000L;
      } 
    }
    boolean visible = false;
    if ((dirtyFlags & 0x2000000L) != 0L) {
      LiveData<Boolean> movieEndCard;
      if (viewModel != null) {
        movieEndCard = viewModel.getMovieEndCard();
      } else {
        movieEndCard = null;
      } 
      updateLiveDataRegistration(0, movieEndCard);
      // safeUnbox turns a null LiveData or a null value into false, so the frame shows unless the
      // value is true. For example, live with no view model gives visible true.
      visible = !ViewDataBinding.safeUnbox(movieEndCard != null ? movieEndCard.getValue() : null);
    } 
    String seriesDisplayName = null;
    String displayTitle = null;
    String formattedAirDate = null;
    boolean detailsVisible = false;
    if ((dirtyFlags & 0x303700L) != 0L) {
      if ((dirtyFlags & 0x100100L) != 0L && content != null)
        seriesDisplayName = content.getSeriesDisplayName();
      if ((dirtyFlags & 0x200L) != 0L && content != null)
        displayTitle = content.getDisplayTitle();
      if ((dirtyFlags & 0x2000L) != 0L && content != null)
        formattedAirDate = content.getFormattedAirDate();
      if ((dirtyFlags & 0x201000L) != 0L && content != null)
        subtitle = content.getSubtitle();
      if ((dirtyFlags & 0x400L) != 0L) {
        String str;
        if (content != null) {
          str = content.getMpxGuid();
        } else {
          str = null;
        } 
        // Asked on each pass where selected is false and content or selected changed: the details
        // show while the ended video is still the player's current one.
        detailsVisible = CloudPathManager.getInstance().getVideoPlayer().isCurrentVideo(str);
      }
    }
    String subtitleValue = null;
    String timeValue = null;
    String headerValue = null;
    // Example: in landscape, subtitleText gets the subtitle, timeText the air date, and both
    // header views the display title. In portrait, subtitleText and both headers get the series
    // name, and timeText gets the subtitle.
    if ((dirtyFlags & 0x94L) != 0L) {
      subtitleValue = landscape ? subtitle : seriesDisplayName;
      timeValue = !landscape ? subtitle : formattedAirDate;
      headerValue = !landscape ? seriesDisplayName : displayTitle;
    }
    if ((dirtyFlags & 0xb0L) != 0L) {
      // Selected overrides the player check; without the 0xb0 mask the value is reset to false.
      if (selected)
        detailsVisible = true;
      if (detailsVisible) {
        dirtyFlags |= 0x8000000L;
      } else {
        dirtyFlags |= 0x4000000L;
      } 
    } else {
      detailsVisible = false;
    }
    // With the 0xc9 mask hit and live true, visible keeps the LiveData-derived value; in every
    // other case it is false.
    if ((dirtyFlags & 0xc9L) == 0L || !live)
      visible = false;
    boolean notLive = false;
    // When details show, notLive is true unless content reports live; null content counts as not
    // live.
    if ((dirtyFlags & 0x8000000L) != 0L)
      notLive = !((content != null) ? content.isLive() : false);
    if ((dirtyFlags & 0xb0L) != 0L) {
      if (!detailsVisible)
        notLive = false;
      // The notLive choice sets the bits that decide whether the sfvod and other-type flags are
      // read at all.
      if (notLive) {
        dirtyFlags = dirtyFlags | 0x8000L | 0x20000L | 0x80000L;
      } else {
        dirtyFlags = dirtyFlags | 0x4000L | 0x10000L | 0x40000L;
      } 
    } else {
      notLive = false;
    }
    boolean sfVOD = false;
    boolean otherType = false;
    boolean notOtherType = false;
    // These reads happen only when notLive is true, because only that branch sets 0x8000, 0x20000
    // and 0x80000.
    if ((dirtyFlags & 0xa8000L) != 0L) {
      if ((dirtyFlags & 0x20000L) != 0L && content != null)
        sfVOD = content.isSfvod();
      if ((dirtyFlags & 0x88000L) != 0L) {
        if (content != null)
          otherType = content.isOtherType();
        if ((dirtyFlags & 0x80000L) != 0L)
          notOtherType = !otherType;
      }
    }
    boolean footerVisible = false;
    // Example: details shown, not live, sfvod true and other type false gives footerGroup visible,
    // extraInfoGroup hidden, and infoContainer hidden.
    if ((dirtyFlags & 0xb0L) != 0L) {
      if (!notLive)
        otherType = false;
      footerVisible = notLive ? sfVOD : false;
      if (!notLive)
        notOtherType = false;
      if (notOtherType) {
        dirtyFlags |= 0x20000000L;
      } else {
        dirtyFlags |= 0x10000000L;
      } 
    } else {
      otherType = false;
      notOtherType = false;
    }
    // infoVisible is true only when details show and content is not live, not other type and not
    // sfvod. Null content falls back to the sfVOD local, which is then false, so infoVisible is
    // true.
    boolean infoVisible = (dirtyFlags & 0x20000000L) != 0L ? !((content != null) ? content.isSfvod() : sfVOD) : false;
    if ((dirtyFlags & 0xb0L) == 0L || !notOtherType)
      infoVisible = false;
    if ((dirtyFlags & 0x84L) != 0L)
      ViewBindingAdapterKt.setVisible(this.titleText, landscape); 
    // Only a full refresh attaches the click listener and loads the provider image. thumbnail
    // shows only when getSelectedMvpd is non-null; otherwise bindImageViewUrl gets a null URL.
    if ((dirtyFlags & 0x80L) != 0L) {
      this.playButton.setOnClickListener(this.clickListener);
      ViewBindingAdapterKt.setVisible(this.thumbnail, (CloudPathManager.getInstance().getAuthManager().getSelectedMvpd() != null));
      ImageBindings.bindImageViewUrl(this.thumbnail, (CloudPathManager.getInstance().getAuthManager().getSelectedMvpd() != null) ? CloudPathManager.getInstance().getAuthManager().getSelectedMvpd().getAppLoggedInImage() : null, this.thumbnail.getResources().getString(StringResources.provider_image_base_url));
    } 
    if ((dirtyFlags & 0x94L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
      TextViewBindingAdapter.setText(this.headerText, headerValue);
      TextViewBindingAdapter.setText(this.primaryText, headerValue);
      TextViewBindingAdapter.setText(this.timeText, timeValue);
    } 
    if ((dirtyFlags & 0xc9L) != 0L)
      ViewBindingAdapterKt.setVisible(this.chromecastFrame, visible); 
    if ((dirtyFlags & 0x90L) != 0L) {
      TextViewBindingAdapter.setText(this.descriptionText, subtitle);
      TextViewBindingAdapter.setText(this.secondaryText, subtitle);
    } 
    if ((dirtyFlags & 0x82L) != 0L)
      ViewBindingAdapterKt.setVisible(this.headerContainer, compact); 
    // The three details groups are updated together whenever content, selected or a full refresh
    // is pending.
    if ((dirtyFlags & 0xb0L) != 0L) {
      ViewBindingAdapterKt.setVisible(this.infoContainer, infoVisible);
      ViewBindingAdapterKt.setVisible(this.extraInfoGroup, otherType);
      ViewBindingAdapterKt.setVisible(this.footerGroup, footerVisible);
    } 
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    // Only a non-null view model is told the end card closed; sourceId is not checked.
    EndCardViewModel vm = this.viewModel;
    boolean hasViewModel = (vm != null);
    if (hasViewModel)
      vm.onEndCardClosed(); 
  }

  static {
    sIncludes = null;
    // These are views with ids but no binding expression. Slots 14 and 15 are the ones the
    // constructor passes up as infoGroup and container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.header_text_container, 14);
    sViewsWithIds.put(ViewIds.chromeCast, 15);
  }
}
