/*
 * Holds the shared fields of a show-card binding: four non-null views supplied by a subclass
 * constructor, and four bindable inputs (a gradient event, an item, an item event handler and a
 * selected flag) that subclasses fill and bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import events.EventHandler;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BffPlaylistItem;

public abstract class ShowCardBaseBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView logoImage;
  @Bindable
  protected GradientBackgroundEvent mGradientEvent;
  @NonNull
  public final ConstraintLayout container;
  @Bindable
  protected EventHandler<BffPlaylistItem> mItemObservable;
  @Bindable
  protected BffPlaylistItem mItem;
  /**
   * A primitive, so it is false until set and cannot be null.
   */
  @Bindable
  protected boolean mSelected;
  @NonNull
  public final TextView titleText;

  /**
   * Stores the views in the order given, and passes _localFieldCount to ViewDataBinding to size
   * its observable slots. Callers must pass the views in exactly this parameter order.
   */
  protected ShowCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ImageView logoImage, ConstraintLayout container,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.logoImage = logoImage;
    this.container = container;
    this.titleText = titleText;
  }
}
