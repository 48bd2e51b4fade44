/*
 * Holds the views of the settings detail layout, including an included toolbar binding and a
 * WebView, plus a bindable SettingsDetailViewModel. Storing the model is left to a concrete
 * setViewModel.
 */
package com.cylara.commonui.databinding;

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
  public final ToolbarLayoutBinding headerBinding;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final WebView webView;

  @Bindable
  protected SettingsDetailViewModel viewModel;

  protected SettingsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, ToolbarLayoutBinding headerBinding, CardView cardView,
      WebView webView) {
    // The local field count passed up tells the base class how many observable fields the layout
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.headerBinding = headerBinding;
    this.cardView = cardView;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable SettingsDetailViewModel viewModel);
}
