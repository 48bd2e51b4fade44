/*
 * Abstract binding base for a placeholder made of three shimmer views (image, title, subtitle) in
 * a ConstraintLayout root. A subclass supplies the mapped views and handles binding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.shimmer.ShimmerView;

public abstract class ShimmerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerView shimmerImage;

  @NonNull
  public final ShimmerView shimmerSubtitle;

  @NonNull
  public final ShimmerView shimmerTitle;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The parameter order is image, subtitle, title, root. The television subclass passes slots 1,
   * 3, 2 and 0 in that order to match its view-id table.
   */
  protected ShimmerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerView shimmerImage, ShimmerView shimmerSubtitle, ShimmerView shimmerTitle,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerImage = shimmerImage;
    this.shimmerSubtitle = shimmerSubtitle;
    this.shimmerTitle = shimmerTitle;
    this.rootLayout = rootLayout;
  }
}
