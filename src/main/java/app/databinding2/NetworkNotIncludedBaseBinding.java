/*
 * Abstract base for a layout with a title, a message and two icons. It holds references to those
 * views plus a bindable NetworkNotIncludedViewModel that subclasses bind into them. The
 * constructor only stores the views it is given after the superclass setup.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.identity.outofpackage.networknotincluded.viewmodel.NetworkNotIncludedViewModel;

public abstract class NetworkNotIncludedBaseBinding extends ViewDataBinding {


    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView messageView;
    @Bindable
    protected NetworkNotIncludedViewModel viewModel;

    protected NetworkNotIncludedBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView,
                                            ImageView leftIcon, ImageView rightIcon, TextView messageView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.messageView = messageView;
    }

}
