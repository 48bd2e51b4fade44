/*
 * Binds TV provider rows, using the view model's filtered provider list for both item lookup and
 * item count whenever that list is non-null, so a search changes what the list shows. Each bound
 * row gets its display name highlighted with the current search query, its data-binding variables
 * set, and a focus listener that brightens the focused row. Row layout depends on the preferred
 * flag and, for non-preferred lists, on the view type.
 */
package com.cylara.nbctvapp.ui.identity.mvpd.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cylara.commonui.adapter.ProvidersAdapter;
import com.cylara.commonui.adapter.TextItemViewHolder;
import com.cylara.lib.android.text.TextHighlighter;
import com.cylara.lib.android.view.ViewKt;
import com.cylara.nbctvapp.ui.identity.mvpd.viewmodel.MvpdProvidersViewModel;
import com.cylara.playback_auth_base.model.AuthMVPD;
import com.nbcu.tve.bravotv.androidtv.R;

public class TvMvpdProviderAdapter extends ProvidersAdapter {

    private MvpdProvidersViewModel mvpdViewModel;

    public TvMvpdProviderAdapter(MvpdProvidersViewModel viewModel,
            boolean preferredProvider) {
        super(viewModel, preferredProvider);
        this.mvpdViewModel = viewModel;
    }

    @Override
    protected AuthMVPD getMvpd(int position) {
        // A non-null but empty filtered list still wins over the base list, so the list shows zero
        // rows instead of falling back.
        if (mvpdViewModel.getFilteredProviders() != null) {
            return mvpdViewModel.getFilteredProviders().get(position);
        }else {
            return super.getMvpd(position);
        }
    }

    @Override
    public void onBindViewHolder(TextItemViewHolder holder, int position) {
        AuthMVPD mvpd = getMvpd(position);
        // A null search query becomes an empty string before highlighting.
        CharSequence displayedTitle = TextHighlighter.highlight(mvpd.getMvpdDisplayName(), mvpdViewModel.getSearchQuery() != null ? mvpdViewModel.getSearchQuery() : "");
        holder.getBinding().setVariable(183, mvpd);
        holder.getBinding().setVariable(185, displayedTitle);
        holder.getBinding().setVariable(373, mvpdViewModel);
        holder.getBinding().setVariable(99, mvpdViewModel.getMvpdItemSelectorHandler());
        holder.getBinding().setVariable(233, createFocusListener());
        // Applies the bindings now rather than on the next frame, so the row is complete before it
        // is measured and drawn.
        holder.getBinding().executePendingBindings();
        bindDivider(holder, position);
    }

    /**
     * A new listener is created on every bind. A focused row gets full opacity applied to the view
     * and its children; an unfocused row drops to 0.7, so the focused provider stands out.
     */
    private View.OnFocusChangeListener createFocusListener() {
        return new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    view.setBackgroundResource(R.color.focused_tv_provider_item);
                    ViewKt.setAlphaRecursive(view, 1.0f);
                } else {
                    view.setBackgroundResource(R.color.no_focused_tv_provider_item);
                    ViewKt.setAlphaRecursive(view, 0.7f);
                }
            }
        };
    }

    @Override
    public TextItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Preferred lists use a single layout whatever the view type.
        if (preferred){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_provider_prefered_item, parent, false);

        } else {
            // View type 1 gets the normal item layout; any other value gets the header layout.
            if (viewType == 1) {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_provider_item, parent, false);
            }else {
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_provider_item_header, parent, false);
            }
        }

        return new TextItemViewHolder(view);
    }

    @Override
    protected void bindDivider(TextItemViewHolder holder, int position) {
        
    }

    @Override
    public int getItemCount() {
        return mvpdViewModel.getFilteredProviders() != null ? mvpdViewModel.getFilteredProviders().size() : super.getItemCount();
    }
}
