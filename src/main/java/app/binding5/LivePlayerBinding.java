/*
 * Declares the views of a live player layout as public final fields, plus the view model slot that
 * concrete binding classes fill. The constructor only stores the views it is given, in order. It
 * passes the local field count to ViewDataBinding, which sizes the set of observable slots. All
 * wiring of the model to views happens in subclasses.
 */
package app.binding5;


import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evrencoskun.tableview.TableView;
import com.cylara.commonui.components.ui.player.live.viewmodel.LivePlayerViewModel;

/**
 * Abstract: instances come only from a subclass, which supplies the view references and the
 * binding logic.
 */
public abstract class LivePlayerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout playerContainer;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final FrameLayout overlayContainer;
  @NonNull
  public final ConstraintLayout controlsLayout;
  @NonNull
  public final ConstraintLayout infoLayout;
  @NonNull
  public final ConstraintLayout channelLayout;
  @NonNull
  public final TableView programTable;
  @NonNull
  public final ConstraintLayout headerLayout;
  /**
   * These two included layouts are exposed as nested bindings rather than as plain views.
   */
  @NonNull
  public final FrameContainerBinding toolbarBinding;
  @NonNull
  public final LivePlayerBindingBase tabsBinding;
  @NonNull
  public final ImageView closeImage;
  @NonNull
  public final ConstraintLayout bottomLayout;
  @NonNull
  public final ConstraintLayout listLayout;
  @NonNull
  public final RecyclerView episodeList;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final View divider;
  @NonNull
  public final FrameLayout fullscreenContainer;
  @NonNull
  public final FrameLayout castContainer;
  @Bindable
  protected LivePlayerViewModel viewModel;

  protected LivePlayerBinding(Object _bindingComponent, View root, int localFieldCount,
      FrameLayout playerContainer, ImageView logoImage, FrameLayout overlayContainer,
      ConstraintLayout controlsLayout, ConstraintLayout infoLayout, ConstraintLayout channelLayout,
      TableView programTable, ConstraintLayout headerLayout, FrameContainerBinding toolbarBinding,
      LivePlayerBindingBase tabsBinding, ImageView closeImage, ConstraintLayout bottomLayout,
      ConstraintLayout listLayout, RecyclerView episodeList, TextView titleText,
      TextView subtitleText, View divider, FrameLayout fullscreenContainer,
      FrameLayout castContainer) {
    // localFieldCount sets how many observable objects a subclass may register.
    super(_bindingComponent, root, localFieldCount);
    this.playerContainer = playerContainer;
    this.logoImage = logoImage;
    this.overlayContainer = overlayContainer;
    this.controlsLayout = controlsLayout;
    this.infoLayout = infoLayout;
    this.channelLayout = channelLayout;
    this.programTable = programTable;
    this.headerLayout = headerLayout;
    this.toolbarBinding = toolbarBinding;
    this.tabsBinding = tabsBinding;
    this.closeImage = closeImage;
    this.bottomLayout = bottomLayout;
    this.listLayout = listLayout;
    this.episodeList = episodeList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.fullscreenContainer = fullscreenContainer;
    this.castContainer = castContainer;
  }
}
