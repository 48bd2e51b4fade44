package settings.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding5.SettingsItemBinding;

/**
 * View holders of the settings list's rows other than the text rows ({@link BindingViewHolder}).
 */
public final class SettingsViewHolders {

    private SettingsViewHolders() {
    }

    /**
     * The Peacock preview row: a picture that shows whether the preview is the selected entry.
     */
    public static class PeacockPreviewHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public PeacockPreviewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        /**
         * The row's picture, or null when the row's layout has no bound image.
         */
        public ImageView getImageView() {
            return binding instanceof SettingsItemBinding ? ((SettingsItemBinding) binding).icon : null;
        }
    }
}
