/*
 * Base binding for a screen layout that exposes twenty view references and three bindable models:
 * a VodPlayerViewModel, a ProgressViewModel and a NavViewModel. A subclass passes the views it has
 * already found into the constructor, which stores each one in a public final field, and
 * implements the three abstract setters that assign the models.
 */
package app.databinding6;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vod2.NavViewModel;
import app.vod2.ProgressViewModel;
import app.vod2.VodPlayerViewModel;

import com.cylara.commonui.widgets.ThreeDotLoadingView;

public abstract class ScreenBindingBase extends ViewDataBinding {

  // variables
  @NonNull
  public final TextView titleText;
  @NonNull
  public final ProgressBar loadingBar;
  @NonNull
  public final TextView captionText;
  @NonNull
  public final FrameLayout contentFrame;
  @NonNull
  public final AppCompatButton actionButton;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView labelOne;
  @NonNull
  public final TextView labelTwo;
  @NonNull
  public final TextView labelThree;
  @NonNull
  public final View topRule;
  @NonNull
  public final View bottomRule;
  @NonNull
  public final FrameLayout overlayFrame;
  @NonNull
  public final ThreeDotLoadingView dotLoadingView;
  @NonNull
  public final RelativeLayout headerLayout;
  /**
   * Protected, so only this class and its subclasses can assign it; its default is null.
   */
  @Bindable
  protected VodPlayerViewModel stateModel;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final View spacer;
  @NonNull
  public final FrameLayout badgeFrame;
  @NonNull
  public final TextView hintText;
  @NonNull
  public final TextView errorText;

  // init
  protected ScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ProgressBar loadingBar, TextView captionText, FrameLayout contentFrame, AppCompatButton actionButton, View divider, TextView labelOne, TextView labelTwo, TextView labelThree, View topRule, View bottomRule, FrameLayout overlayFrame, ThreeDotLoadingView dotLoadingView, RelativeLayout headerLayout, ConstraintLayout rootLayout, TextView footerText, View spacer, FrameLayout badgeFrame, TextView hintText, TextView errorText) {
    // Stores each view as given; the constructor itself does no lookup and no null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.loadingBar = loadingBar;
    this.captionText = captionText;
    this.contentFrame = contentFrame;
    this.actionButton = actionButton;
    this.divider = divider;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.topRule = topRule;
    this.bottomRule = bottomRule;
    this.overlayFrame = overlayFrame;
    this.dotLoadingView = dotLoadingView;
    this.headerLayout = headerLayout;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
    this.spacer = spacer;
    this.badgeFrame = badgeFrame;
    this.hintText = hintText;
    this.errorText = errorText;
  }

  /**
   * Both models start as null, like stateModel, and the setters below accept null as well.
   */
  @Bindable
  protected ProgressViewModel detailModel;
  @Bindable
  protected NavViewModel listModel;

  // abstract
  public abstract void setStateModel(@Nullable VodPlayerViewModel stateModel);

  /**
   * Each setter takes a nullable model, so a subclass must handle clearing a model as well as
   * replacing it.
   */
  public abstract void setDetailModel(@Nullable ProgressViewModel detailModel);

  public abstract void setListModel(@Nullable NavViewModel listModel);
}
