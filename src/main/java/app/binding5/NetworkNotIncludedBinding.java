/*
 * Holds final view references and the bindable view model for a layout with a title, a message,
 * two icons and two buttons; a subclass sets the model and does the binding.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel;

public abstract class NetworkNotIncludedBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final ImageView topIcon;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final ImageView bottomIcon;
    @NonNull
    public final TextView messageText;
    @Bindable
    protected NetworkNotIncludedViewModel mNetworkNotIncludedViewModel;

    /**
     * The parameters map to fields in the order given, so a subclass must pass its views in this
     * same order.
     */
    protected NetworkNotIncludedBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, AppCompatButton appCompatButton, ImageView imageView, AppCompatButton appCompatButton2, ImageView imageView2, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = textView;
        this.primaryButton = appCompatButton;
        this.topIcon = imageView;
        this.secondaryButton = appCompatButton2;
        this.bottomIcon = imageView2;
        this.messageText = textView2;
    }
}
