/*
 * Shows either the preferred providers or the full provider list of a view model. Preferred lists
 * use one item layout. The full list picks a layout per position: an item layout for providers
 * with an id, and a header layout otherwise. Each bind sets the provider, the view model and its
 * item selector handler, then updates the bound row's logo view based on the next provider's
 * display name.
 */
package settings.ui;

import app.binding5.ProvidersBindingBase;
import app.resources3.BR;
import app.resources3.ResourceIds2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.viewmodel.ProvidersViewModel;
import com.cylara.playback_auth_base.model.AuthMVPD;

import java.util.List;

public class ProvidersAdapter  extends RecyclerView.Adapter<BindingViewHolder> {
    protected List<AuthMVPD> providers;
    private ProvidersViewModel viewModel;
    protected boolean preferred;

    public ProvidersAdapter(ProvidersViewModel viewModel, boolean preferred) {
        this.viewModel = viewModel;
        this.preferred = preferred;
        // The choice between the two lists is fixed at construction and also decides the layout in
        // onCreateViewHolder.
        providers = preferred ? viewModel.getPreferredProviders() : viewModel.getProviders();
    }

    protected AuthMVPD getProvider(int position) {
        return providers.get(position);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        AuthMVPD provider = getProvider(position);

        holder.getBinding().setVariable(BR.mvpd, provider);
        holder.getBinding().setVariable(BR.viewModel, viewModel);
        holder.getBinding().setVariable(BR.itemSelectorHandler, viewModel.getMvpdItemSelectorHandler());
        holder.getBinding().executePendingBindings();

        updateDividerVisibility(holder, position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // For preferred lists the view type is ignored and every row uses the preferred layout.
        if (preferred) {
            view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds2.view_provider_prefered_item, parent, false);
        } else if (viewType == 1 )
        {
            view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds2.view_provider_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds2.view_provider_item_header, parent, false);
        }

        return new BindingViewHolder(view);
    }

    // Hides the view when the next provider's display name is a single character.
    protected void updateDividerVisibility(BindingViewHolder holder, int position) {

        if (holder.getBinding() instanceof ProvidersBindingBase) {
            ProvidersBindingBase binding = (ProvidersBindingBase) holder.getBinding();

            // The last item has no next provider, so its logo view is always shown.
            if (position + 1 < providers.size()) {
                // Example: names "Acme" then "B" hide the logo on the Acme row. Both branches set
                // visibility explicitly because a recycled holder may still be GONE from an
                // earlier position.
                if (getProvider(position + 1).getMvpdDisplayName().length() == 1) {
                    binding.logoView.setVisibility(View.GONE);
                }
                else {
                    binding.logoView.setVisibility(View.VISIBLE);
                }
            } else {
                binding.logoView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return providers != null ? providers.size() : 0;
    }

    // Providers without an id are shown with the header layout.
    @Override
    public int getItemViewType(int position) {
        // Type 1 selects the item layout and type 2 the header layout in onCreateViewHolder.
        return getProvider(position).getMvpdId() != null ? 1 : 2;
    }
}
