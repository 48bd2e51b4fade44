/*
 * Declares the binding contract for a live-player loading layout: a progress bar, two text views,
 * two divider views and a dot-style loading view, plus one bindable LivePlayerData variable. The
 * constructor only records the view references; how playerData reaches those views is left to
 * whichever subclass implements setPlayerData.
 */
package app.binding5;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.player.live.helper.LivePlayerData;
import com.cylara.commonui.widgets.ThreeDotLoadingView;

public abstract class LivePlayerLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ThreeDotLoadingView loadingView;

  /**
   * No getter is declared, so subclasses read and write this field directly.
   */
  @Bindable
  protected LivePlayerData playerData;

  protected LivePlayerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, TextView primaryText, TextView secondaryText, View topDivider,
      View bottomDivider, ThreeDotLoadingView loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.loadingView = loadingView;
  }

  public abstract void setPlayerData(@Nullable LivePlayerData playerData);

}
