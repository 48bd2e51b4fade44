/*
 * Declares the abstract binding for a smart tile call-to-action layout: it exposes the layout's
 * text views, divider, radio group and its two radio buttons, progress bar and three constraint
 * layouts as final fields, and holds a SmartTileCtaViewModel for subclasses to bind. A concrete
 * subclass passes the mapped views to the protected constructor, which hands the binding
 * component, root and observed-field count to ViewDataBinding before storing each view.
 * ShowHomeTvBindingImpl nests one of these as its smart tile CTA and feeds it through
 * setViewModel.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.torvalor.SmartTileCtaViewModel;

public abstract class ShowHomeTvBinding extends ViewDataBinding {
    @NonNull
    public final TextView actionTextView;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatRadioButton firstRadioButton;
    @NonNull
    public final ProgressBar loadingIndicator;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatRadioButton secondRadioButton;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected SmartTileCtaViewModel mViewModel;

    /**
     * Parameter order differs from the field declaration order, so callers must pass views in
     * exactly this order; several parameters share a type, and a swap, for example between two
     * TextViews, would compile without error.
     */
    protected ShowHomeTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView actionTextView
        , View dividerView
        , AppCompatRadioButton firstRadioButton
        , RadioGroup radioGroup
        , TextView captionView
        , ConstraintLayout bottomLayout
        , ProgressBar loadingIndicator
        , AppCompatRadioButton secondRadioButton
        , TextView descriptionView
        , ConstraintLayout contentLayout
        , ConstraintLayout rootLayout
        , TextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTextView = actionTextView;
        this.dividerView = dividerView;
        this.firstRadioButton = firstRadioButton;
        this.radioGroup = radioGroup;
        this.captionView = captionView;
        this.bottomLayout = bottomLayout;
        this.loadingIndicator = loadingIndicator;
        this.secondRadioButton = secondRadioButton;
        this.descriptionView = descriptionView;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }
    /**
     * ShowHomeTvBindingImpl calls this with its ctaViewModel, which may be null, whenever that
     * model is replaced or a full rebind is flagged.
     */
    public abstract void setViewModel(@Nullable SmartTileCtaViewModel viewModel);

}
