/*
 * Abstract binding for a row layout with a title TextView and a HorizontalRecyclerView, both fixed
 * by the constructor. It also declares three bindable values for a subclass to bind: a
 * SmartTileSection item, a BffViewModel and a Coordinator kept as mBffState.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.SmartTileSection;
import com.cylara.nbctvapp.widget.gridview.HorizontalRecyclerView;
import gardatix.coordinator.Coordinator;

public abstract class HorizontalRowBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalRecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected SmartTileSection mItem;

  @Bindable
  protected BffViewModel mViewModel;

  @Bindable
  protected Coordinator mBffState;

  protected HorizontalRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalRecyclerView recyclerView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }
}
