/*
 * Abstract data binding base for a tile row with an icon, a label, a subtitle and an arrow inside
 * container layouts. It keeps the six views as final fields and leaves setText to a subclass that
 * binds the bindable text to them.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextTileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout row;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView subtitle;

  @Bindable
  protected String text;

  protected TextTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, TextView label, RelativeLayout row, ImageView arrow,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.label = label;
    this.row = row;
    this.arrow = arrow;
    this.subtitle = subtitle;
  }

  /**
   * Accepts null, as the annotation states, so a subclass must handle a missing text.
   */
  public abstract void setText(@Nullable String text);
}
