/*
 * View holder that can attach a data binding to its item view, which callers then fetch through
 * getBinding.
 */
package com.cylara.nbctvapp.widget.gridview;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerViewBindingHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    public GridRecyclerViewBindingHolder(View itemView) {
        // Binding is enabled by default.
        this(itemView, true);
    }

    public GridRecyclerViewBindingHolder(View itemView, boolean enableBinding){
        super(itemView);
        // With binding disabled the field stays null, so getBinding returns null and callers must
        // check for that.
        if(enableBinding) {
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public ViewDataBinding getBinding() {
        return binding;
    }
}
