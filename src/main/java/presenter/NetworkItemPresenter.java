package presenter;

import androidx.databinding.ViewDataBinding;

import com.cylara.data.model.api.bff.BrandItem;
import com.nbcu.tve.bravotv.androidtv.R;

import app.resources3.BR;
import binder.PositionalItemBinder;
import events.EventHandler;

/**
 * Draws a brand tile of the shows screen's network row (shows_networks_list_item): the brand as
 * the item, with the row's event handler as its action.
 */
public class NetworkItemPresenter implements PositionalItemBinder<ViewDataBinding, BrandItem> {

    @Override
    public int getLayoutRes() {
        return R.layout.shows_networks_list_item;
    }

    @Override
    public boolean accepts(BrandItem item, int position) {
        return item != null;
    }

    @Override
    public void bind(ViewDataBinding binding, BrandItem item, EventHandler<BrandItem> eventHandler) {
        binding.setVariable(BR.item, item);
        binding.setVariable(BR.itemAction, eventHandler);
        binding.setVariable(BR.active, true);
    }
}
