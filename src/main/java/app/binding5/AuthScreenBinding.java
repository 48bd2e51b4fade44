/*
 * Holds direct references to the views of an authentication screen layout, an included
 * logo-message binding and a @Bindable AuthViewModel, for a data-binding subclass to fill in. A
 * caller passes in the resolved views once. The constructor stores each view in a final field
 * after ViewDataBinding is set up, so every view reference is fixed for the binding's lifetime.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.authentication.helper.NBCScrollView;
import com.cylara.commonui.components.ui.authentication.viewmodel.AuthViewModel;
import com.cylara.commonui.widgets.RightCropImageView;

public abstract class AuthScreenBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final LogoMessageBindingBase logoMessage;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final NBCScrollView scrollView;
    @NonNull
    public final RightCropImageView backgroundImage;
    @NonNull
    public final FrameLayout socialContainer;
    /**
     * The constructor never assigns this, so it stays null until something sets it.
     */
    @Bindable
    protected AuthViewModel viewModel;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final View dimOverlay;
    @NonNull
    public final ImageView headerImage;

    /**
     * The parameters come in a different order from the field declarations, so a caller passing
     * views by position must follow this signature, not the field list. localFieldCount tells
     * ViewDataBinding how many observable slots to track.
     */
    protected AuthScreenBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, TextView titleText, LinearLayout formLayout, FrameLayout socialContainer, View dividerView, FrameLayout footerContainer, LogoMessageBindingBase logoMessage, RightCropImageView backgroundImage, ConstraintLayout contentLayout, NBCScrollView scrollView, View dimOverlay, ImageView headerImage) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.formLayout = formLayout;
        this.socialContainer = socialContainer;
        this.dividerView = dividerView;
        this.footerContainer = footerContainer;
        this.logoMessage = logoMessage;
        this.backgroundImage = backgroundImage;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.dimOverlay = dimOverlay;
        this.headerImage = headerImage;
    }
}
