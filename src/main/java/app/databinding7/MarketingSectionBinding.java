/*
 * Abstract base for the marketing section layout. It exposes the section's text, image, video and
 * button views as public fields, plus a nested ActionButtonsBinding for the call-to-action row. A
 * bindable MarketingModule is held for a concrete subclass to apply to these views through
 * setItem.
 */
package app.databinding7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.app.feature.marketing.tv.ui.MarketingModuleSectionLayout;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;
import marketing.MarketingModule;

public abstract class MarketingSectionBinding extends ViewDataBinding {
  @NonNull

  public final TextView titleView;

  /**
   * The nested binding for the two action buttons; its own setItem must be called to fill them,
   * since this base class does not pass the item on.
   */
  @NonNull

  public final ActionButtonsBinding actionButtons;

  @NonNull

  public final TextView subtitleView;

  @NonNull

  public final TextView detailView;

  @NonNull

  public final ImageView logoView;

  @NonNull

  public final ImageView artworkView;

  @NonNull

  public final FrameLayout playerFrame;

  @NonNull

  public final MarketingModuleSectionLayout sectionLayout;

  @NonNull

  public final ExoPlayerVideoView videoView;

  @NonNull

  public final ImageView badgeImage;

  @NonNull

  public final LinearLayout buttonRow;

  @NonNull

  public final TextView durationView;

  @NonNull

  public final TextView captionView;

  @NonNull

  public final ImageView iconView;

  @NonNull

  public final TextView sponsorLogoFallbackTextView;

  /**
   * Written through setItem and read by the concrete binding when it binds the section's views.
   */
  @Bindable
  protected MarketingModule item;

  /**
   * Every view argument is stored as-is; the concrete binding supplies them from its mapped view
   * array.
   */
  protected MarketingSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ActionButtonsBinding actionButtons, TextView subtitleView,
      TextView detailView, ImageView logoView, ImageView artworkView, FrameLayout playerFrame,
      MarketingModuleSectionLayout sectionLayout, ExoPlayerVideoView videoView,
      ImageView badgeImage, LinearLayout buttonRow, TextView durationView, TextView captionView,
      ImageView iconView, TextView sponsorLogoFallbackTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.actionButtons = actionButtons;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.logoView = logoView;
    this.artworkView = artworkView;
    this.playerFrame = playerFrame;
    this.sectionLayout = sectionLayout;
    this.videoView = videoView;
    this.badgeImage = badgeImage;
    this.buttonRow = buttonRow;
    this.durationView = durationView;
    this.captionView = captionView;
    this.iconView = iconView;
    this.sponsorLogoFallbackTextView = sponsorLogoFallbackTextView;
  }

  /**
   * Accepts null; the concrete binding decides how a missing module is shown.
   */
  public abstract void setItem(@Nullable MarketingModule item);
}
