/*
 * Keeps references to the views of an inflated section layout and two bindable variables: a
 * description model and a text color. The static inflate and bind methods delegate to
 * ViewDataBinding with one fixed layout id. The subclass created there calls the protected
 * constructor.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the bff_description_section layout: the description section (title, subtitle, duration).
 */
public abstract class ShowItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView durationText;

    @Bindable
    @Nullable
    protected com.cylara.data.model.api.bff.DescriptionSection mDescription;

    /**
     * As a primitive int, it holds 0 until something assigns it.
     */
    @Bindable
    @Nullable
    protected int textColor;

    /**
     * Assigns each view once into a final field. The first three arguments are forwarded to
     * ViewDataBinding.
     */
    protected ShowItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , View divider
        , TextView titleText
        , TextView subtitleText
        , TextView durationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }

    /**
     * Returns the stored color as it is, or 0 if nothing has set it.
     */
    @Nullable
    public int getTextColor() {
        return textColor;
    }

    @NonNull
    public static ShowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShowItemBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.bff_description_section, root, attachToRoot, component);
    }

    /**
     * Inflates detached, with a null parent and attachToRoot false, and gets the default component
     * through the three-argument overload.
     */
    @NonNull
    public static ShowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps a view already inflated from this layout and casts the result to this type.
     */
    public static ShowItemBinding bind(@NonNull View view) {
        return (ShowItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.bff_description_section);
    }
}
