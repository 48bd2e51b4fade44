/*
 * Binds a carousel item row to an UpcomingLiveSlideItem. executeBindings reads the item's tile and
 * pushes its texts, images, colour and visibility flags into the views. It also drives the
 * included toolbarBinding layout with the tile's progress and live state. Setters record changes
 * as bits in mDirtyFlags and request a rebind; executeBindings snapshots and clears the bits,
 * updates what they cover, then runs the included binding's own pending work. A click on
 * leadLayout comes back through handleClick, which hands pagingState to loadMoreState.
 */
package app.binding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SydaRoItemBinding extends databinding.DynamicLeadCarouselUpcomingItemBinding implements app.clicks.ClickListener.ClickHandler {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Index 1 of the bindings array is the parent that includes live_guide_on_now_progress; that
    // layout's binding lands at index 13 and is passed to the base constructor as an
    // AlphaVisibilityBinding.
    app.binding5.SydaRoItemBinding.sIncludes.setIncludes(1, new String[]{"live_guide_on_now_progress"}, new int[]{13}, new int[]{app.resources3.ResourceIds2.live_guide_on_now_progress});
    sViewsWithIds = new SparseIntArray();
    // Views found by id rather than by tag fill indexes 14 and 15.
    app.binding5.SydaRoItemBinding.sViewsWithIds.put(app.resources3.ResourceIds.sponsor_content, 14);
    app.binding5.SydaRoItemBinding.sViewsWithIds.put(app.resources3.ResourceIds.brand_logo_carousel_holder, 15);
  }

  /**
   * The single click listener, with callback id 1, routes taps back into handleClick.
   */
  private final android.view.View.OnClickListener mCallback;

  /**
   * 0x1 is a slot-0 change, 0x8 the paging handler, 0x10 the item, 0x80 the load-more handler and
   * 0x200 a full rebind. executeBindings adds derived bits 0x400/0x800 (no CTA colour / CTA
   * colour) and 0x1000/0x2000 (no tune-in data / tune-in data).
   */
  private long mDirtyFlags = -1L;

  // constructors
  public SydaRoItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root)
  {
    // 16 is the size of the bindings array and matches the IncludedLayouts size.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private SydaRoItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Declares one observable slot. The positional order must match the base constructor, and one
    // parameter receives null rather than a view from bindings.
    super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.cylara.commonui.components.ui.home.adapter.SydaRoContainer) bindings[0]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (app.ui.components.AlphaVisibilityBinding) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
    );
    this.backgroundImage.setTag(null);
    this.contentFrame.setTag(null);
    this.ctaContainer.setTag(null);
    this.descriptionView.setTag(null);
    this.leadLayout.setTag(null);
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.liveBadgeView.setTag(null);
    this.mCtaText = (android.widget.TextView) bindings[11];
    this.mCtaText.setTag(null);
    // Registers toolbarBinding as a child of this binding.
    setContainedBinding(this.toolbarBinding);
    this.actionView.setTag(null);
    this.logoImage.setTag(null);
    this.timeView.setTag(null);
    this.tuneInView.setTag(null);
    setRootTag(root);
    // Created before invalidateAll, so the first full rebind can attach it to leadLayout.
    mCallback = new app.clicks.ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setLoadMoreHandler(@Nullable events.EventHandler<com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem> loadMoreHandler)
  {
    this.loadMoreState = loadMoreHandler;
    synchronized(this) {
      // No branch of executeBindings tests 0x80 or the paging bit 0x8; both handlers are read only
      // when handleClick runs.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(app.resources3.BR.loadMoreHandler);
    super.requestRebind();
  }

  @Override
  public void setPagingHandler(@Nullable events.ItemData<com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem> pagingHandler)
  {
    this.pagingState = pagingHandler;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(app.resources3.BR.pagingHandler);
    super.requestRebind();
  }

  @Override
  public void setLoading(boolean loading)
  {
    // Only stores the value: no dirty bit is set and no rebind is requested. setCompact,
    // setDisplayInfo, setAnalyticsHandler and setAutoPlay behave the same way.
    this.isLoading = loading;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner)
  {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout uses the same lifecycle owner as this one.
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setItem(@Nullable com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem item)
  {
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(app.resources3.BR.item);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts, even when this binding's own bits are
    // clear.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll()
  {
    synchronized(this) {
      // 0x200 replaces any other bits. executeBindings treats it as covering the item-driven
      // updates (mask 0x210) as well as the one-time listener and fade-in setup.
      mDirtyFlags = 0x200L;
    }
    // The included layout is invalidated too, so its bindings are redone alongside this one.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  public void setCompact(boolean mobileSafari)
  {
    this.isRefreshing = mobileSafari;
  }

  public void setDisplayInfo(@Nullable app.analytics.video.VideoPreviewAnalytics frameExecuted)
  {
    this.footerModel = frameExecuted;
  }

  public void setAnalyticsHandler(@Nullable gardatix.coordinator.Coordinator stereo)
  {
    this.headerModel = stereo;
  }

  public void setAutoPlay(boolean overDecibel)
  {
    this.isEmpty = overDecibel;
  }

  @SuppressWarnings({"deprecation", "boxing"})
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    // The bits are snapshot and cleared under the lock, so a change that arrives mid-bind marks
    // the binding dirty again rather than being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String tileImageUrl = null;
    java.lang.String tileBrandDisplayTitle = null;
    com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem item = this.item;
    java.lang.String tileCtaText = null;
    java.lang.String tileSponsorLogoAltText = null;
    boolean tileIsLive = false;
    com.cylara.data.model.api.bff.BffImage tileWhiteBrandLogo = null;
    boolean tileShowSponsoredAlterText = false;
    float tileProgress = 0;
    boolean hasCtaColor = false;
    boolean tileShowSponsoredLogo = false;
    com.cylara.data.model.api.bff.BffImage tileSponsorLogo = null;
    boolean tileShowTuneInData = false;
    boolean liveBadgeVisible = false;
    com.cylara.data.model.api.bff.items.UpcomingLiveSlideTile tile = null;
    int tileCtaTextColorRColorColorNull = 0;
    java.lang.String tileAriaLabel = null;
    java.lang.String tileTuneInText = null;
    java.lang.String tileTitle = null;
    com.cylara.data.model.api.bff.GradientColor tileCtaColor = null;
    java.lang.String tileLiveBadge = null;
    java.lang.String tileSecondaryTitle = null;
    java.lang.String tileDescription = null;

    // 0x10 marks a changed item, 0x200 a full rebind
    if ((dirtyFlags & 0x210L) != 0) {

        // A null item or a null tile leaves every tile value at its default: null texts and
        // images, false flags and progress 0. The views are then cleared rather than left showing
        // an old tile.
        if (item != null) {
            // read item.tile
            tile = item.getTile();
        }

        if (tile != null) {
            tileLiveBadge = tile.getLiveBadge();
            tileBrandDisplayTitle = tile.getBrandDisplayTitle();
            tileDescription = tile.getDescription();
            tileTitle = tile.getTitle();
            tileWhiteBrandLogo = tile.getWhiteBrandLogo();
            tileCtaText = tile.getCtaText();
            tileAriaLabel = tile.getAriaLabel();
            tileShowSponsoredAlterText = tile.showSponsoredAlterText();
            tileShowSponsoredLogo = tile.showSponsoredLogo();
            tileSponsorLogoAltText = tile.getSponsorLogoAltText();
            tileSponsorLogo = tile.getSponsorLogo();
            tileSecondaryTitle = tile.getSecondaryTitle();
            tileProgress = tile.getProgress();
            tileCtaColor = tile.getCtaColor();
            tileIsLive = tile.isLive();
            tileTuneInText = tile.getTuneInText();
            tileShowTuneInData = tile.showTuneInData();
        }
        if ((dirtyFlags & 0x210L) != 0) {
            // Records the tune-in branch. The badge visibility computed next follows it: with
            // showTuneInData true and isLive true the badge shows, while with showTuneInData false
            // it stays hidden even for a live tile.
            if (tileShowTuneInData) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }

        // The background image URL comes from the white brand logo; without that logo the URL
        // stays null.
        if (tileWhiteBrandLogo != null) {
            // read tile.whiteBrandLogo.getImageUrl()
            tileImageUrl = tileWhiteBrandLogo.getImageUrl();
        }

        // read tile.ctaColor != null
        hasCtaColor = tileCtaColor != null;
        if ((dirtyFlags & 0x210L) != 0) {
            // Chooses the CTA colour source. 0x800 takes the tile's own colour in the next block,
            // while 0x400 leaves the fallback resource to the block after it.
            if (hasCtaColor) {
                dirtyFlags |= 0x800L;
            } else {
                dirtyFlags |= 0x400L;
            }
        }
    }

    // read tile.showTuneInData ? tile.isLive : false
    liveBadgeVisible = ((dirtyFlags & 0x210L) != 0 && tileShowTuneInData) ? (tileIsLive) : (false);

    // Reached only in a pass that found a non-null ctaColor. Example: a tile with a CTA colour is
    // tinted with its getColor() value, and a tile without one gets the fallback colour resolved
    // against ctaContainer.
    if ((dirtyFlags & 0x800L) != 0) {
        // read tile.ctaColor
        if (tile != null) {
            tileCtaColor = tile.getCtaColor();
        } else {
            tileCtaColor = null;
        }
        if (tileCtaColor != null) {
            // read tile.ctaColor.getColor()
            tileCtaTextColorRColorColorNull = tileCtaColor.getColor();
        }
    }

    if ((dirtyFlags & 0x210L) != 0) {
        // without a cta color the fallback color resource is used
        if (!hasCtaColor) {
            tileCtaTextColorRColorColorNull = getColorFromResource(this.ctaContainer, app.resources3.ColorIds.bonanza_dynamic_lead_carousel_button_fallback);
        }
    } else {
        // When neither the item nor a full rebind is pending, this colour goes unused, since the
        // view updates below are skipped.
        tileCtaTextColorRColorColorNull = 0;
    }

    if ((dirtyFlags & 0x210L) != 0) {

        // setContentDescription needs API level 4. The brand title labels the background image and
        // the aria label labels the content frame.
        if (getBuildSdkInt() >= 4) {

            this.backgroundImage.setContentDescription(tileBrandDisplayTitle);
            this.contentFrame.setContentDescription(tileAriaLabel);
        }

        // The background image takes the white brand logo URL at VERY_SMALL size, while logoImage
        // below takes the sponsor logo at SMALL.
        app.animation.ImageBindingAdapters.bindLogoImage(this.backgroundImage, tileImageUrl, app.images.ImageDimension.VERY_SMALL);
        com.cylara.commonui.components.ui.authentication.adapter.ButtonBindingAdapter.setCompatBackgroundTint(this.ctaContainer, tileCtaTextColorRColorColorNull);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, tileDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, tileTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveBadgeView, tileLiveBadge);
        com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.liveBadgeView, liveBadgeVisible);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCtaText, tileCtaText);
        // The included layout takes the tile's progress as alpha and is visible only for live
        // tiles; its own bindings run at the end of this method.
        this.toolbarBinding.setAlpha(tileProgress);
        this.toolbarBinding.setVisible(tileIsLive);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, tileSecondaryTitle);
        // The sponsor logo and the sponsor alt text have separate visibility flags, so a tile can
        // show either one.
        com.cylara.commonui.components.ui.home.bindings.HomeSydaRoBindingAdapter.bindSponsorVisibility(this.logoImage, tileShowSponsoredLogo);
        app.animation.ImageBindingAdapters.bindSponsorImage(this.logoImage, tileSponsorLogo, app.images.ImageDimension.SMALL);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, tileSponsorLogoAltText);
        com.cylara.commonui.components.ui.home.bindings.HomeSydaRoBindingAdapter.bindSponsorVisibility(this.timeView, tileShowSponsoredAlterText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tuneInView, tileTuneInText);
        com.cylara.commonui.components.ui.main.helper.ViewBindingAdapterKt.setVisible(this.tuneInView, tileShowTuneInData);
        // On API 21 and above, the tint is also applied directly as a single-colour
        // ColorStateList.
        if (getBuildSdkInt() >= 21) {

            this.ctaContainer.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(tileCtaTextColorRColorColorNull));
        }
    }
    // Runs only after invalidateAll, so the fade-in adapters and the click listener are set once
    // per full rebind, not on each item change.
    if ((dirtyFlags & 0x200L) != 0) {

        com.cylara.commonui.components.ui.home.bindings.HomeSydaRoImageBindingAdapter.bindFadeIn(this.ctaContainer, true);
        this.leadLayout.setOnClickListener(mCallback);
        com.cylara.commonui.components.ui.home.bindings.HomeSydaRoImageBindingAdapter.bindFadeIn(this.rootLayout, true);
    }
    // Flushes the included layout after its alpha and visibility were set above.
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    // Each known id dispatches to its setter, and unknown ids return false. The boolean variables
    // are unboxed, so passing null for autoPlay, compact or loading throws NullPointerException.
    if (app.resources3.BR.analyticsHandler == variableId) {
      setAnalyticsHandler((gardatix.coordinator.Coordinator) variable);
    }
    else if (app.resources3.BR.autoPlay == variableId) {
      setAutoPlay((boolean) variable);
    }
    else if (app.resources3.BR.pagingHandler == variableId) {
      setPagingHandler((events.ItemData<com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem>) variable);
    }
    else if (app.resources3.BR.item == variableId) {
      setItem((com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem) variable);
    }
    else if (app.resources3.BR.displayInfo == variableId) {
      setDisplayInfo((app.analytics.video.VideoPreviewAnalytics) variable);
    }
    else if (app.resources3.BR.compact == variableId) {
      setCompact((boolean) variable);
    }
    else if (app.resources3.BR.loadMoreHandler == variableId) {
      setLoadMoreHandler((events.EventHandler<com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem>) variable);
    }
    else if (app.resources3.BR.loading == variableId) {
      setLoading((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  private boolean onChangeItemModel(app.ui.components.AlphaVisibilityBinding ItemModel, int fieldId) {
    // A whole-object change on slot 0 sets 0x1, which makes hasPendingBindings report true; other
    // field ids are ignored.
    if (fieldId == app.resources3.BR._all) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItemModel((app.ui.components.AlphaVisibilityBinding) object, fieldId);
    }
    return false;
  }
  @Override
  public final void handleClick(int callbackId, android.view.View callbackArg_0) {
    // The handlers are read at click time, so the latest setPagingHandler and setLoadMoreHandler
    // values apply without a rebind.
    final app.binding5.SydaRoItemBinding callbackBinding = this;
    // model.pagingState
    events.ItemData<com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem> modelPagingState = callbackBinding.pagingState;
    // model.loadMoreState
    events.EventHandler<com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem> modelLoadMoreState = callbackBinding.loadMoreState;
    // model.loadMoreState != null
    boolean modelLoadMoreStateJavaLangObjectNull = false;

    modelLoadMoreStateJavaLangObjectNull = (modelLoadMoreState) != (null);
    // Without a load-more handler the click is dropped. When a handler exists, a null pagingState
    // is still passed through.
    if (modelLoadMoreStateJavaLangObjectNull) {

        modelLoadMoreState.onItemClick(modelPagingState);
    }
  }
  /**
   * The CTA text view at index 11, kept here because the base constructor does not receive it.
   */
  @NonNull
  private final android.widget.TextView mCtaText;
}
