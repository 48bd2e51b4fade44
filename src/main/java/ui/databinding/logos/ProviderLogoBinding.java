package ui.databinding.logos;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import binding3.TitleSource;

/**
 * Provider logo binding.
 */
public abstract class ProviderLogoBinding extends ViewDataBinding {
    /**
     * Views bound from the layout; the subclass constructor supplies each one and they never
     * change afterwards.
     */
    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout logoContainer;

    @NonNull
    public final ImageButton castButton;

    @NonNull
    public final RelativeLayout logosLayout;

    @NonNull
    public final ImageView providerLogoImage;

    @NonNull
    public final TextView titleText;

    /**
     * Observable title source; setting it through setViewModel schedules a rebind of the title and
     * subtitle views.
     */
    @Bindable
    protected TitleSource viewModel;
    /**
     * Bitmap shown in logoImage; setting it through setLogo schedules a rebind of that image.
     */
    @Bindable
    protected Bitmap logo;

    /**
     * Constructor.
     * @param scene scene.
     * @param root root.
     * @param bindingId bindingId.
     * @param logoShow logoShow.
     * @param container container.
     * @param castButton castButton.
     * @param logosLayout logosLayout.
     * @param providerLogo providerLogo.
     * @param title title.
     */
    protected ProviderLogoBinding(Object scene,
                                  View root,
                                  int bindingId,
                                  ImageView logoShow,
                                  LinearLayout container,
                                  ImageButton castButton,
                                  RelativeLayout logosLayout,
                                  ImageView providerLogo,
                                  TextView title) {

        // The base class must be set up before the view fields are assigned.
        super(scene, root, bindingId);
        logoImage = logoShow;
        logoContainer = container;
        this.castButton = castButton;
        this.logosLayout = logosLayout;
        providerLogoImage = providerLogo;
        titleText = title;
    }

    /**
     * setViewModel abstract method.
     * @param viewModel viewModel.
     */
    public abstract void setViewModel(@Nullable TitleSource viewModel);

    /**
     * setLogo abstract method.
     * @param logo logo.
     */
    public abstract void setLogo(@Nullable Bitmap logo);
}
