/*
 * Base binding class for the main screen layout. Its constructor stores each view of the layout in
 * a final field, and the generated subclass implements the two setters that hand the view model
 * and the settings title to the layout's expressions.
 */
package com.cylara.nbctvapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import com.cylara.nbctvapp.ui.main.viewmodel.MainViewModel2;

/**
 * Binding of the TV main screen (main_activity): the side menu with its items, the search header,
 * the settings title and the content frame.
 */
public abstract class MainScreenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView home;

  @NonNull
  public final TextView live;

  @NonNull
  public final BrowseFrameLayout mainFrame;

  @NonNull
  public final BrowseFrameLayout menuContainer;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView networks;

  /**
   * peacock and search are ImageViews, unlike the other menu items, so code treating menu items as
   * text views cannot cover these two.
   */
  @NonNull
  public final ImageView peacock;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView searchHeader;

  @NonNull
  public final TextView settingsTitleView;

  @NonNull
  public final TextView shows;

  /**
   * Read by the layout's expressions and set only through setViewModel. It may be null.
   */
  @Bindable
  protected MainViewModel2 mViewModel;

  @Bindable
  protected String mSettingsTitle;

  /**
   * The views arrive in alphabetical order of their field names. Seven of them are TextViews and
   * two are BrowseFrameLayouts, so swapping two arguments of the same type would still compile but
   * bind the wrong views. _localFieldCount goes to ViewDataBinding as the number of observables
   * the binding tracks.
   */
  protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, TextView home, TextView live, BrowseFrameLayout mainFrame,
      BrowseFrameLayout menuContainer, TextView more, TextView networks, ImageView peacock,
      ImageView search, TextView searchHeader, TextView settingsTitleView, TextView shows) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.home = home;
    this.live = live;
    this.mainFrame = mainFrame;
    this.menuContainer = menuContainer;
    this.more = more;
    this.networks = networks;
    this.peacock = peacock;
    this.search = search;
    this.searchHeader = searchHeader;
    this.settingsTitleView = settingsTitleView;
    this.shows = shows;
  }

  public abstract void setViewModel(@Nullable MainViewModel2 viewModel);

  public abstract void setSettingsTitle(@Nullable String settingsTitle);
}
