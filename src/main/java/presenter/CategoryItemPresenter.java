package presenter;

import androidx.databinding.ViewDataBinding;

import com.nbcu.tve.bravotv.androidtv.R;

import app.resources3.BR;
import binder.PositionalItemBinder;
import events.EventHandler;

/**
 * Draws a category label of the shows screen's category row (shows_categories_list_item): the
 * label as the item, with the row's event handler; the label takes the focus.
 */
public class CategoryItemPresenter implements PositionalItemBinder<ViewDataBinding, String> {

    @Override
    public int getLayoutRes() {
        return R.layout.shows_categories_list_item;
    }

    @Override
    public boolean accepts(String item, int position) {
        return item != null;
    }

    @Override
    public void bind(ViewDataBinding binding, String item, EventHandler<String> eventHandler) {
        binding.setVariable(BR.item, item);
        binding.setVariable(BR.eventHandler, eventHandler);
        binding.setVariable(BR.focusable, true);
    }
}
