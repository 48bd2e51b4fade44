/*
 * Holds the views of a brand tile: two icons, a label, its layout and an included video player
 * binding. Binding variables cover the BrandItem, a list event handler, highlight and focus state,
 * a gradient event, a Coordinator and a preview analytics listener. All are protected and assigned
 * by subclasses or classes in this package.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import events.EventHandler;

import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.data.model.api.bff.BrandItem;

import gardatix.coordinator.Coordinator;

public abstract class TileBinding extends ViewDataBinding {

  @Bindable
  protected BrandItem mTileItem;

  @Bindable
  protected EventHandler<BrandItem> mTileList;

  /**
   * A boxed Boolean, unlike mFocused, so it starts null rather than false, and readers must handle
   * null.
   */
  @Bindable
  protected Boolean mHighlighted;

  @Bindable
  protected GradientBackgroundEvent mGradientEvent;

  @Bindable
  protected boolean mFocused;

  @Bindable
  protected Coordinator mTileActions;

  @Bindable
  protected VideoPreviewAnalytics mTileListener;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final ConstraintLayout tileLayout;

  @NonNull
  public final VideoPlayerBinding tileInclude;

  protected TileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatTextView labelText,
      ConstraintLayout tileLayout, VideoPlayerBinding tileInclude) {
    // After the base class takes the root, each view argument is stored unchanged into its final
    // field.
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
    this.tileLayout = tileLayout;
    this.tileInclude = tileInclude;
  }
}
