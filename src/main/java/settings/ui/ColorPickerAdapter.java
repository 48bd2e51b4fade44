/*
 * Lists the color options of a settings view model, inflating one color item per option and
 * binding that option together with the shared view model.
 */
package settings.ui;

import app.resources3.BR;
import app.resources3.ResourceIds2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.viewmodel.SettingsColorViewModel;
import com.cylara.logic.model.AuthModel;

import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private List<AuthModel> colors;
    private SettingsColorViewModel viewModel;

    public ColorPickerAdapter(SettingsColorViewModel viewModel) {
        // The option list is read once here; the item count and every bind use this same
        // reference.
        this.colors = viewModel.getColorOptions();
        this.viewModel = viewModel;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.getBinding().setVariable(BR.item, colors.get(position));
        holder.getBinding().setVariable(BR.viewModel, viewModel);
        // Executing now applies the new item before the recycled view is drawn, instead of waiting
        // for the next frame.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds2.settings_cc_color_picker_item, parent, false);
        return new BindingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }
}
