/*
 * Binds a series tile to a gradient card. The title, brand logo, text colour, gradient background
 * and preview view are each updated only when a relevant input changes. Four setters mark their
 * bit and request a rebind. The nested brand logo binding reports whole-object changes as bit 1.
 * executeBindings combines the bits into masks so that each view is written once per pass, and it
 * ends by executing the logo binding.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.resources3.BR;
import app.res4.ColorRes2;
import app.res4.LayoutResources;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundTransitionBindingAdapter;
import com.cylara.data.model.api.bff.GradientColor;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.data.model.api.bff.SeriesTile;
import com.cylara.ui.gardatix.widget.GardatixPreviewView;

/**
 * Dirty bits: 1 logo, 2 gradient event, 4 gardatix, 8 highlighted, 0x10 series tile, 0x20 full
 * refresh; 0x40 and 0x80 record the highlighted branch.
 */
public class GradientSeriesTileBinding extends GradientTileBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray includedViewIds;

  static {
    // Four slots: three mapped views plus the logo layout included into slot 3 from the root,
    // index 0.
    includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    includedLayouts.setIncludes(0, new String[] {"brand_tile_logo_tv"}, new int[] {3}, new int[] {LayoutResources.brand_tile_logo_tv});
    includedViewIds = null;
  }

  /**
   * Begins fully set; the constructor's invalidateAll replaces it with 0x20.
   */
  private long dirtyFlags = -1;

  public GradientSeriesTileBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, includedViewIds));
  }

    /**
     * Reacts only to a whole-object change of the logo binding; specific field ids return false
     * and are not marked.
     */
    private boolean updateBrandLogoFlag(LogoBinding BrandLogo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

  @Override
  public void setGradientEvent(@Nullable GradientBackgroundEvent gradientEvent) {
    this.gradientEvent = gradientEvent;
    synchronized(this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(BR.gradientEvent);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags under the lock, so a setter that runs during this pass
    // schedules another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    GradientBackgroundEvent gradientEvent = this.gradientEvent;
    boolean gardatixEnabled = this.gardatixEnabled;
    boolean highlighted = this.highlighted;
    SeriesItem seriesTile = this.seriesTile;
    SeriesTile seriesTileSeriesTile = null;
    boolean SeriesTileSeriesTileShouldShowBrandLogo = false;
    String SeriesTileSeriesTileWhiteBrandLogoImageUrl = null;
    String stringUtilsCombineEpisodeNumberAndTitle = null;
    String SeriesTileSeriesTileTitle = null;
    int textColor = 0;
    GradientColor SeriesTileSeriesTileGradientStart = null;
    int SeriesTileSeriesTileGradientStartColor140 = 0;
    int SeriesTileSeriesTileGradientEndColor0139 = 0;
    GradientColor SeriesTileSeriesTileGradientEnd = null;

    // 0x3a covers the gradient event, highlighted, series tile and full refresh; a change only to
    // gardatix (bit 4) or the logo (bit 1) skips all reads here.
    if ((dirtyFlags & 0x3aL) != 0) {

        if ((dirtyFlags & 0x28L) != 0) {
            if (highlighted)    {
                dirtyFlags |= 0x80L;
            }    else    {
            dirtyFlags |= 0x40L;
            }
        }


        // The title colour follows highlighted, using the white resource when true and the white70
        // resource otherwise, resolved through the title view.
        if ((dirtyFlags & 0x28L) != 0)
        {
            if (highlighted) {
                textColor = getColorFromResource(titleView, ColorRes2.white);
            }    else {
            textColor = getColorFromResource(titleView, ColorRes2.white70);
            }
        }

        // Read for any 0x3a change, because the gradient colours below are needed even when only
        // highlighted or the event changed.
        if (seriesTile != null) {
          // read seriesTile.seriesTile
          seriesTileSeriesTile = seriesTile.getSeriesTile();
        }

        // Title and logo fields are read only when the series tile changed or on a full refresh,
        // matching the 0x30 write block below.
        if ((dirtyFlags & 0x30L) != 0) {

                if (seriesTileSeriesTile != null) {
                  // read seriesTile.seriesTile.whiteBrandLogo
                  SeriesTileSeriesTileWhiteBrandLogoImageUrl = seriesTileSeriesTile.getWhiteBrandLogo();
                  // read seriesTile.seriesTile.title
                  SeriesTileSeriesTileTitle = seriesTileSeriesTile.getTitle();
                  // read seriesTile.seriesTile.shouldShowBrandLogo
                  SeriesTileSeriesTileShouldShowBrandLogo = seriesTileSeriesTile.shouldShowBrandLogo();
                  // read seriesTile.seriesTile.brand
                  stringUtilsCombineEpisodeNumberAndTitle = seriesTileSeriesTile.getBrand();
                }
      }

        // Missing gradient ends leave their colour at 0, so a series without gradient data passes
        // zeros to the background adapter.
        if (seriesTileSeriesTile != null) {
          // read seriesTile.seriesTile.gradientEnd
          SeriesTileSeriesTileGradientEnd = seriesTileSeriesTile.getGradientEnd();
          // read seriesTile.seriesTile.gradientStart
          SeriesTileSeriesTileGradientStart = seriesTileSeriesTile.getGradientStart();
        }

        if (SeriesTileSeriesTileGradientEnd != null) {
          // read seriesTile.seriesTile.gradientEnd.color
          SeriesTileSeriesTileGradientEndColor0139 = SeriesTileSeriesTileGradientEnd.getColor();
        }

        if (SeriesTileSeriesTileGradientStart != null) {
          // read seriesTile.seriesTile.gradientStart.color
          SeriesTileSeriesTileGradientStartColor140 = SeriesTileSeriesTileGradientStart.getColor();
        }
    }
    if ((dirtyFlags & 0x30L) != 0) {

      this.brandLogoBinding.setShowTitle(SeriesTileSeriesTileShouldShowBrandLogo);
            this.brandLogoBinding.setLogoAltText(stringUtilsCombineEpisodeNumberAndTitle);
            this.brandLogoBinding.setLogoUrl(SeriesTileSeriesTileWhiteBrandLogoImageUrl);
            TextViewBindingAdapter.setText(this.titleView, SeriesTileSeriesTileTitle);
    }
    if ((dirtyFlags & 0x3aL) != 0) {

      // Receives the event, highlight state and both colours together. For example, setHighlighted
      // alone gives 0x8, which re-runs this call with the current gradient colours.
      GradientBackgroundTransitionBindingAdapter.bindGradientBackground(this.tileLayout, gradientEvent, highlighted, SeriesTileSeriesTileGradientStartColor140, SeriesTileSeriesTileGradientEndColor0139);
    }
    // Runs on highlight changes or a full refresh: the logo shows only while highlighted, and the
    // title takes the colour chosen above.
    if ((dirtyFlags & 0x28L) != 0) {

      this.brandLogoBinding.setShowLogo(highlighted);
            this.titleView.setTextColor(textColor);
    }
    // 0x24 means gardatix changed or full refresh; other changes leave the preview untouched.
    if ((dirtyFlags & 0x24L) != 0) {

      this.previewView.setGardatixEnabled(gardatixEnabled);
    }
    // Runs the logo binding last so the values just set on it apply in this pass.
    ViewDataBinding.executeBindingsOn(brandLogoBinding);
  }

  @Override
  public void setHighlighted(boolean highlighted) {
    // Sets bit 8, which 0x28 and 0x3a both test.
    this.highlighted = highlighted;
    synchronized(this) {
      dirtyFlags |= 8;
    }
    notifyPropertyChanged(BR.highlighted);
    super.requestRebind();
  }

  @Override
  public void setSeriesTile(@Nullable SeriesItem seriesTile) {
    // Sets bit 16 (0x10), which 0x30 and 0x3a test, so both the title and logo and the gradient
    // are refreshed.
    this.seriesTile = seriesTile;
    synchronized(this) {
      dirtyFlags |= 16;
    }
    notifyPropertyChanged(BR.seriesTile);
    super.requestRebind();
  }

  @Override
  public void setGardatixEnabled(boolean gardatixEnabled) {
    // Sets bit 4, which only the 0x24 preview check tests.
    this.gardatixEnabled = gardatixEnabled;
    synchronized(this) {
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(BR.gardatixEnabled);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (brandLogoBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x20, which every mask includes, so all views are rebound. The logo binding is
        // invalidated as well.
        dirtyFlags = 0x20L;
    }
    brandLogoBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the logo binding attached in the constructor.
    switch (localFieldId) {
      case 0 :
        return updateBrandLogoFlag(((LogoBinding) object), fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner on to the logo binding so that its observers follow the same lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    brandLogoBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for a variable id this layout does not bind.
    boolean variableSet = true;
    if (BR.gradientEvent == variableId) {
      setGradientEvent((GradientBackgroundEvent) variable);
    }
    else if (BR.gardatixEnabled == variableId) {
      // Boolean variables are unboxed here, so passing null for gardatixEnabled or highlighted
      // throws.
      setGardatixEnabled((Boolean) variable);
    }
    else if (BR.highlighted == variableId) {
      setHighlighted((Boolean) variable);
    }
    else if (BR.seriesTile == variableId) {
      setSeriesTile((SeriesItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  private GradientSeriesTileBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
        // Unpacks the slots in the order the base class expects: logo binding from slot 3, then
        // the root layout, title and preview view.
        super(bindingComponent, root, 1, (LogoBinding) bindings[3]
            ,(ConstraintLayout) bindings[0]
            ,(TextView) bindings[2]
            ,(GardatixPreviewView) bindings[1]
            );
    // Attaches the logo binding so its changes arrive as local field 0.
    setContainedBinding(this.brandLogoBinding);
    this.tileLayout.setTag(null);
    this.titleView.setTag(null);
    this.previewView.setTag(null);
    setRootTag(root);
    // Schedules a full first pass, so every view reflects the initial field values.
    invalidateAll();

  }

}
