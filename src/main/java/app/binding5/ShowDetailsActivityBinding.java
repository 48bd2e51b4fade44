/*
 * Abstract binding for a show-details screen. It keeps references to the screen's image, text,
 * list and frame views, to four included layout bindings, and to a bindable show-details view
 * model that subclasses set through setViewModel. The constructor only stores each view it is
 * given. Because the parameter names differ from the field names, the assignments in its body are
 * what tie each argument to its field.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.showdetails.viewmodel.ShowDetailsViewModel;

public abstract class ShowDetailsActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final PromoItemBinding topPanel;
    @NonNull
    public final PlayerTileBinding brandLogoPanel;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final BffToolbarBinding detailsPanel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView heroImage;
    @NonNull
    public final FrameLayout bodyFrame;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextTileBinding footerPanel;

    @Bindable
    protected ShowDetailsViewModel viewModel;

    protected ShowDetailsActivityBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView posterImage,
        PromoItemBinding promoPanel,
        PlayerTileBinding brandLogoPanel,
        ImageView playIcon,
        BffToolbarBinding detailsPanel,
        TextView h3,
        RecyclerView content,
        TextView subtitleText,
        ImageView headerBackground,
        FrameLayout contentContainer,
        TextView description,
        TextTileBinding copyright) {
            super(bindingComponent, root, localFieldCount);
            this.posterImage = posterImage;
            this.topPanel = promoPanel;
            this.brandLogoPanel = brandLogoPanel;
            this.playIcon = playIcon;
            this.detailsPanel = detailsPanel;
            this.titleText = h3;
            this.itemsList = content;
            this.subtitleText = subtitleText;
            this.heroImage = headerBackground;
            this.bodyFrame = contentContainer;
            this.descriptionText = description;
            this.footerPanel = copyright;
        }

    /**
     * The parameter is declared nullable, so callers may pass null to clear the model.
     */
    public abstract void setViewModel(@Nullable ShowDetailsViewModel viewModel);
}
