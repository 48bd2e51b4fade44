/*
 * Grid adapter for a list of AuthModel colour entries. Each item is bound through data binding and
 * gets a focus highlight. On click, an item posts a WrappedProfile carrying the forText flag and
 * the chosen entry to the shared event bus. ColorsBindingAdapter creates it through newInstance.
 */
package com.cylara.nbctvapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import settings.ui.BindingViewHolder;
import session.WrappedProfile;
import app.core.manager.EventManager;
import com.cylara.logic.model.AuthModel;
import com.cylara.nbctvapp.listener.FocusHighlightListener;
import com.nbcu.tve.bravotv.androidtv.R;

import java.util.List;

/**
 * <li>Adapter for {@link AuthModel} to be used in grid form</li><br>
 */
public class ColorsAdapter extends RecyclerView.Adapter<BindingViewHolder> {

    /**
     * Held by reference from newInstance or setColors. It may be null, which getItemCount treats
     * as an empty list.
     */
    private List<AuthModel> colors;
    private boolean forText;

    /**
     * The list is stored by reference, not copied. forText is passed on in each WrappedProfile
     * so receivers can tell text colors from background colors.
     */
    public static ColorsAdapter newInstance(List<AuthModel> colors, boolean isForText) {
        ColorsAdapter adapter = new ColorsAdapter();
        adapter.setColors(colors);
        adapter.forText = isForText;
        return adapter;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        View view = holder.getBinding().getRoot();
        AuthModel color = colors.get(position);
        // Hands the entry to the item layout's binding variable with id 50.
        holder.getBinding().setVariable(50, color);
        view.setOnFocusChangeListener(new FocusHighlightListener());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the forText flag and the entry captured at bind time; a recycled holder
                // gets a fresh listener on its next bind.
                EventManager.getBus().post(new WrappedProfile(forText, color));
            }
        });
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_colors_item, parent, false);
        return new BindingViewHolder(view);
    }

    public void setColors(List<AuthModel> colors) {
        this.colors = colors;
    }

    @Override
    public int getItemCount() {
        return colors != null ? colors.size() : 0;
    }
}
