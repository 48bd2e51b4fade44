/*
 * Base binding for a layout around one ImageView, logoView, fed by four bindable fields: two
 * nullable Booleans and two Strings. The three abstract setters take the white-logo flag, the
 * brand name and the logo URL, and each subclass decides which field receives each value.
 */
package app.tiles;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LogoBinding extends ViewDataBinding {
  @NonNull public final ImageView logoView;
  @Bindable protected Boolean mIsWhiteLogo;
  @Bindable protected String mBrandName;
  @Bindable protected String mLogoUrl;
  @Bindable protected Boolean mIsLogoVisible;

  protected LogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
  }

  public abstract void setWhiteLogo(@Nullable Boolean whiteLogo);

  public abstract void setBrandName(@Nullable String brandName);

  public abstract void setLogoUrl(@Nullable String logoUrl);
}
