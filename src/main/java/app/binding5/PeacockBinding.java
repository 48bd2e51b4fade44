/*
 * Abstract base for a notification tile layout. It holds ten resolved views as public final
 * fields, plus two bindable fields, an item and a view model. A concrete subclass fills these
 * through setItem and setViewModel and binds them onto the views.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PeacockBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ConstraintLayout tileContainer;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @Bindable
    protected com.cylara.data.model.api.bff.PeacockNotificationData mItem;

    @Bindable
    protected com.cylara.commonui.components.ui.peacock.viewmodel.PeacockViewModel mViewModel;

    protected PeacockBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backgroundImage, FrameLayout frameLayout, TextView titleText,
        ImageView logoImage, ImageView iconImage, TextView subtitleText,
        ConstraintLayout tileContainer, TextView captionText, ConstraintLayout contentLayout,
        ConstraintLayout footerLayout) {
        // All ten views are stored as given; the superclass receives only the root and the number
        // of observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.tileContainer = tileContainer;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * Declared abstract so callers can set data through this type without depending on the
     * concrete subclass.
     */
    public abstract void setItem(@Nullable com.cylara.data.model.api.bff.PeacockNotificationData item);

    public abstract void setViewModel(@Nullable com.cylara.commonui.components.ui.peacock.viewmodel.PeacockViewModel viewModel);
}
