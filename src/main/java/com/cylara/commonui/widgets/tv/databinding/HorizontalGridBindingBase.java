/*
 * Base binding type for a layout with a header frame and a horizontal grid. The subclass
 * constructor maps the inflated views and passes them here, where they are kept as non-null final
 * fields.
 */
package com.cylara.commonui.widgets.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;

public abstract class HorizontalGridBindingBase extends ViewDataBinding {
  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final HorizontalRecyclerView horizontalGrid;

  protected HorizontalGridBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headerContainer, HorizontalRecyclerView horizontalGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.horizontalGrid = horizontalGrid;
  }
}
