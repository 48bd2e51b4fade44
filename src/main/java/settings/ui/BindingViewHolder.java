/*
 * View holder that keeps the item view, an optional data binding for it, and the text view found
 * under settings_list_item_tv.
 */
package settings.ui;

import app.resources3.ResourceIds;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BindingViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;
    private View view;
    private final TextView textView;

    public BindingViewHolder(View itemView) {
        this(itemView, true);
    }

    public TextView getTextView() {
        return textView;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public View getView() {
        return view;
    }

    /**
     * With useBinding false the binding stays null, so getBinding returns null. The text view is
     * null when the layout lacks that id.
     */
    public BindingViewHolder(View itemView, boolean useBinding) {
        super(itemView);
        view = itemView;
        textView = itemView.findViewById(ResourceIds.settings_list_item_tv);
        if (useBinding) {
            binding = DataBindingUtil.bind(itemView);
        }
    }

}
