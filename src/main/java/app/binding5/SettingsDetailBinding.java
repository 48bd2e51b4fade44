/*
 * Abstract data-binding base for a settings detail screen. It holds the drawer layout, the
 * included toolbar binding, the card and the web view found in the layout, along with a bindable
 * view model. Subclasses supply setViewModel, which fills the protected field that getViewModel
 * returns.
 */
package app.binding5;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.cylara.commonui.viewmodel.SettingsDetailViewModel;

public abstract class SettingsDetailBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ToolbarBindingBase includedBinding;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final WebView webView;

  /**
   * Written only through the subclass's setViewModel, so getViewModel returns null until that
   * method has been called.
   */
  @Bindable
  protected SettingsDetailViewModel viewModel;

  protected SettingsDetailBinding(Object bindingComponent, View root, int localFieldCount,
      DrawerLayout drawerLayout, ToolbarBindingBase includedBinding, CardView cardView,
      WebView webView) {
    super(bindingComponent, root, localFieldCount);
    this.drawerLayout = drawerLayout;
    this.includedBinding = includedBinding;
    this.cardView = cardView;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable SettingsDetailViewModel viewModel);

  @Nullable
  public SettingsDetailViewModel getViewModel() {
    return viewModel;
  }
}
