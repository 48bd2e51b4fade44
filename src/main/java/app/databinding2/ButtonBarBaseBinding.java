/*
 * Abstract base that holds the views of a button bar layout, a LinearLayout with two buttons and
 * title and subtitle text views, plus a bindable DialogModel item for subclasses to bind into
 * them.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.logic.model.DialogModel;

public abstract class ButtonBarBaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatButton leftButton;
    @NonNull
    public final AppCompatButton rightButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    protected DialogModel item;

    /**
     * root1 is the layout's LinearLayout, which is kept apart from the root view handed to the
     * superclass.
     */
    protected ButtonBarBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout root1,
                                   AppCompatButton leftButton, AppCompatButton rightButton, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
