/*
 * Declares the view references and the bindable view model for a layout with two radio buttons and
 * two labels, and leaves the binding logic to a subclass.
 */
package app.binding5;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.language.viewmodel.LanguageViewModel;

public abstract class LanguageBinding extends ViewDataBinding {
    @Bindable
    protected LanguageViewModel mLanguageViewModel;
    @NonNull
    public final RadioButton firstRadioButton;
    @NonNull
    public final ConstraintLayout firstOption;
    @NonNull
    public final RadioButton secondRadioButton;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;

    /**
     * Each view reference is assigned once here from the subclass's mapped views and stays final
     * afterwards; _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected LanguageBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioButton, ConstraintLayout constraintLayout, RadioButton radioButton2, TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadioButton = radioButton;
        this.firstOption = constraintLayout;
        this.secondRadioButton = radioButton2;
        this.firstLabel = textView;
        this.secondLabel = textView2;
    }
}
