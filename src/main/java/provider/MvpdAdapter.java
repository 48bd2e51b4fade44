package provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import settings.ui.BindingViewHolder;
import settings.ui.ProvidersAdapter;

import com.cylara.playback_auth_base.model.AuthMVPD;
import com.nbcu.tve.bravotv.androidtv.R;

import app.providers.TvProvidersViewModel;

import app.resources3.BR;
import app.text.TextHighlighter;

import app.view.ViewExtensionsKt;

/**
 * We have two view types, header and item.
 */
public class MvpdAdapter extends ProvidersAdapter {
    /**
     * The subclass keeps its own view model reference because its overrides below read the
     * filtered list and the search query from it.
     */
    public MvpdAdapter(TvProvidersViewModel viewModel, boolean preferred) {
        super(viewModel, preferred);
        this.viewModel=viewModel;

    }

    @Override
    protected void updateDividerVisibility(BindingViewHolder holder, int position) {

    }

    /**
     * Binds the provider at the given position to the holder's binding, together with
     * its highlighted name, the view model, the click handler and the focus listener.
     *
     * @param holder the ViewHolder that contains the view for the item being bound
     * @param position the position of the item in the data set
     */
    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        AuthMVPD provider = getProvider(position);
        // A null search query is replaced with an empty string, so highlight always gets a
        // non-null query.
        CharSequence string = TextHighlighter.highlight(provider.getMvpdDisplayName(), viewModel.getSearchQuery() != null ? viewModel.getSearchQuery() : "");
        holder.getBinding().setVariable(178, provider);
        holder.getBinding().setVariable(180, string);
        holder.getBinding().setVariable(357, viewModel); // set the binding variable to viewModel
        holder.getBinding().setVariable(92, viewModel.getMvpdItemSelectorHandler());
        holder.getBinding().setVariable(221, createFocusListener());// pass in the focus listener.
        // the full list's rows (ProvidersItemBinding) take the provider and the handler under these names
        holder.getBinding().setVariable(BR.item, provider);
        holder.getBinding().setVariable(BR.handler, viewModel.getMvpdItemSelectorHandler());
        // Executes the bindings at once so the row shows the new provider before it is recycled or
        // drawn.
        holder.getBinding().executePendingBindings();
        // The override does nothing, so rows in this adapter never change their divider.
        updateDividerVisibility(holder, position);
    }


    // highlights the focused provider item and dims the others
    private View.OnFocusChangeListener createFocusListener(){
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {

                    // Focused rows get full opacity; unfocused rows drop to 0.7 over the whole
                    // view tree, children included.
                    view.setBackgroundResource(R.color.focused_tv_provider_item);
                    ViewExtensionsKt.setAlphaRecursive(view, 1f);
                }else{
                    view.setBackgroundResource(R.color.no_focused_tv_provider_item);
                    ViewExtensionsKt.setAlphaRecursive(view, 0.7f);
                }
            }
        };
    }


    @Override
    protected AuthMVPD getProvider(int position) {
         // When a filtered list exists it replaces the base list; getItemCount uses the same check
         // so position stays within range.
         return viewModel.getFilteredProviders() != null ? viewModel.getFilteredProviders().get(position) : super.getProvider(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Preferred lists always use the preferred layout and ignore viewType; otherwise type 1 is
        // an item and any other type a header.
        if (preferred) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_provider_prefered_item, parent, false);
        } else {
            if (viewType == 1) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_provider_item, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_provider_item_header, parent, false);
            }
        }
        return new BindingViewHolder(view);
    }

    private TvProvidersViewModel viewModel;

    @Override
    public int getItemCount() {
        // Must match getProvider: both use the filtered list when it is not null, or positions
        // would point past its end.
        return (viewModel.getFilteredProviders() != null) ? viewModel.getFilteredProviders().size() : super.getItemCount();

    }
}
