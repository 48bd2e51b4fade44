/*
 * Holds the two ShimmerView instances of a layout as final fields. A subclass passes them in
 * together with the root view and local field count, and the constructor forwards the latter two
 * to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.shimmer.ShimmerView;

public abstract class ShimmerViewsBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerView firstShimmer;

  @NonNull
  public final ShimmerView secondShimmer;

  protected ShimmerViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerView firstShimmer, ShimmerView secondShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstShimmer = firstShimmer;
    this.secondShimmer = secondShimmer;
  }
}
