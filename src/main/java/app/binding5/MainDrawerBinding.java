/*
 * Keeps typed references to a drawer layout, a web view, a content layout and two nested bindings
 * for included layouts, all passed in by a concrete ViewDataBinding subclass. It declares no
 * bindable variables, so callers use the views directly.
 */
package app.binding5;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class MainDrawerBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;
  /**
   * Nested binding object for an included layout, exposed so callers can reach its views and
   * variables.
   */
  @NonNull
  public final AuthButtonLoadingContentBinding appBarBinding;
  @NonNull
  public final ToolbarBindingBase navigationBinding;
  @NonNull
  public final WebView webView;
  @NonNull
  public final LinearLayout contentLayout;

  protected MainDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, AuthButtonLoadingContentBinding appBarBinding,
      ToolbarBindingBase navigationBinding, WebView webView, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.appBarBinding = appBarBinding;
    this.navigationBinding = navigationBinding;
    this.webView = webView;
    this.contentLayout = contentLayout;
  }
}
