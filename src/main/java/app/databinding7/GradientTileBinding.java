/*
 * Abstract base for the gradient series tile layout. It holds the tile's views, the nested brand
 * logo binding and four bindable inputs. A subclass reads those inputs in its binding pass, and
 * its setters record which input changed.
 */
package app.databinding7;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.SeriesItem;
import com.cylara.ui.gardatix.widget.GardatixPreviewView;

public abstract class GradientTileBinding extends ViewDataBinding {
  @NonNull

  public final LogoBinding brandLogoBinding;

  @NonNull

  public final ConstraintLayout tileLayout;

  @NonNull

  public final TextView titleView;

  @NonNull

  public final GardatixPreviewView previewView;

  /**
   * The four bindable inputs are read by the subclass's binding pass; they are written only
   * through the abstract setters, which also schedule the rebind.
   */
  @Bindable
  protected boolean gardatixEnabled;

    @Bindable
    protected GradientBackgroundEvent gradientEvent;

    @Bindable

    protected boolean highlighted;

    @Bindable
    protected SeriesItem seriesTile;

  protected GradientTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LogoBinding brandLogoBinding, ConstraintLayout tileLayout, TextView titleView,
      GardatixPreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandLogoBinding = brandLogoBinding;
    this.tileLayout = tileLayout;
    this.titleView = titleView;
    // Stores the mapped views; the subclass constructor supplies them already cast from its
    // binding array.
    this.previewView = previewView;
  }

  /**
   * GradientSeriesTileBinding stores the value, sets that input's dirty bit, notifies observers
   * and requests a rebind; the boolean setters cannot take null.
   */
  public abstract void setGradientEvent(@Nullable GradientBackgroundEvent gradientEvent);

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setSeriesTile(@Nullable SeriesItem seriesTile);

  public abstract void setGardatixEnabled(boolean gardatixEnabled);
}
