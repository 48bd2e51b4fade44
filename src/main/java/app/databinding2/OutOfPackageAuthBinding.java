/*
 * Holds the views of a provider sign-in screen (two constraint containers, title, subtitle, footer
 * and three icons) plus a bindable view model for a concrete subclass to bind.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.identity.outofpackage.nbcauth.viewmodel.OutOfPackageNbcAuthViewModel;

public abstract class OutOfPackageAuthBinding extends ViewDataBinding {

    /**
     * Named root but filled from the rootContainer argument, which is separate from the _root view
     * passed to the base class.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout panel;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final ImageView tertiaryIcon;
    @NonNull
    public final TextView footerView;
    // variables
    @Bindable
    protected OutOfPackageNbcAuthViewModel mViewModel;

    /**
     * Arguments map by position: rootContainer to root and panelContainer to panel, then texts and
     * icons; several share a type, so order matters.
     */
    protected OutOfPackageAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootContainer, TextView titleText, ConstraintLayout panelContainer, TextView subtitleText, ImageView primaryImage, ImageView secondaryImage, ImageView tertiaryImage, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = rootContainer;
        this.titleView = titleText;
        this.panel = panelContainer;
        this.subtitleView = subtitleText;
        this.primaryIcon = primaryImage;
        this.secondaryIcon = secondaryImage;
        this.tertiaryIcon = tertiaryImage;
        this.footerView = footerText;
    }

}
