/*
 * Keeps typed references to two shimmer views of a placeholder layout, passed in by a concrete
 * ViewDataBinding subclass. No variables are bound, so callers use the views directly.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.shimmer.ShimmerView;

public abstract class ShimmerBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerView firstShimmer;
  @NonNull
  public final ShimmerView secondShimmer;

  protected ShimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerView firstShimmer, ShimmerView secondShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstShimmer = firstShimmer;
    this.secondShimmer = secondShimmer;
  }
}
