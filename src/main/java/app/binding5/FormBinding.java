/*
 * Holds typed references to the views of one form layout for Android data binding, so code reaches
 * each widget through a field instead of looking it up by ID. A concrete subclass finds the views
 * and passes them all to the protected constructor. That constructor hands the binding component,
 * root and local field count to ViewDataBinding and stores each view in a final field. The class
 * adds no behavior of its own, and its fields are set once and never reassigned.
 */
package app.binding5;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
    
    @NonNull
    public final AppCompatButton button1;
    @NonNull
    public final AppCompatButton button2;
    @NonNull
    public final AppCompatButton button3;
    @NonNull
    public final AppCompatButton button4;
    @NonNull
    public final AppCompatButton button5;
    @NonNull
    public final AppCompatButton button6;
    @NonNull
    public final AppCompatButton button7;
    @NonNull
    public final AppCompatButton button8;
    @NonNull
    public final EditText editText1;
    @NonNull
    public final EditText editText2;
    @NonNull
    public final EditText editText3;
    @NonNull
    public final EditText editText4;
    @NonNull
    public final EditText editText5;
    /**
     * Eleven layouts sorted by name, so layout10 and layout11 come before layout2; the number in a
     * name does not give its position in this list or in the constructor.
     */
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final LinearLayout layout10;
    @NonNull
    public final LinearLayout layout11;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    public final LinearLayout layout4;
    @NonNull
    public final LinearLayout layout5;
    @NonNull
    public final LinearLayout layout6;
    @NonNull
    public final LinearLayout layout7;
    @NonNull
    public final LinearLayout layout8;
    @NonNull
    public final LinearLayout layout9;
    @NonNull
    public final RadioButton radio1;
    @NonNull
    public final RadioButton radio2;
    @NonNull
    public final RadioGroup radioGroup1;
    /**
     * This is the one field whose type is not an android.widget or appcompat widget class; it
     * holds a ToolbarBindingBase passed in the same way as the views.
     */
    @NonNull
    public final ToolbarBindingBase includedBinding;
    @NonNull
    public final AppCompatSpinner spinner1;
    @NonNull
    public final AppCompatSpinner spinner2;
    @NonNull
    public final AppCompatSpinner spinner3;
    @NonNull
    public final ToggleButton toggle1;
    @NonNull
    public final ToggleButton toggle2;
    @NonNull
    public final ToggleButton toggle3;
    @NonNull
    public final ToggleButton toggle4;
    @NonNull
    public final ToggleButton toggle5;
    @NonNull
    public final ToggleButton toggle6;
    @NonNull
    public final ToggleButton toggle7;
    @NonNull
    public final ToggleButton toggle8;
    @NonNull
    public final ToggleButton toggle9;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    @NonNull
    public final TextView textView10;

    /**
     * Parameters come in a different order from the field declarations (textView1, editText1,
     * textView2 and so on, not grouped by type), and many share a type. A subclass must therefore
     * pass the views in this exact order, because swapping two of the same type compiles but
     * stores the wrong widget.
     */
    protected FormBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textView1, EditText editText1, TextView textView2, EditText editText2, TextView textView3, AppCompatButton button1, TextView textView4, AppCompatSpinner spinner1, AppCompatButton button2, TextView textView5, EditText editText3, LinearLayout layout1, ToggleButton toggle1, AppCompatButton button3, AppCompatButton button4, AppCompatSpinner spinner2, TextView textView6, TextView textView7, LinearLayout layout2, ToggleButton toggle2, EditText editText4, LinearLayout layout3, ToggleButton toggle3, LinearLayout layout4, TextView textView8, ToggleButton toggle4, LinearLayout layout5, EditText editText5, LinearLayout layout6, TextView textView9, AppCompatButton button5, AppCompatSpinner spinner3, ToggleButton toggle5, LinearLayout layout7, RadioButton radio1, RadioGroup radioGroup1, RadioButton radio2, AppCompatButton button6, TextView textView10, AppCompatButton button7, LinearLayout layout8, ToggleButton toggle6, ToggleButton toggle7, LinearLayout layout9, AppCompatButton button8, ToolbarBindingBase includedBinding, ToggleButton toggle8, LinearLayout layout10, ToggleButton toggle9, LinearLayout layout11) {
        // Passes the component, the root view and the number of observable slots straight to
        // ViewDataBinding; Java requires this call before any field is assigned.
        super(bindingComponent, root, localFieldCount);

        // Each parameter is stored in the field of the same name. The assignments follow the
        // parameter list, not the declarations, and their order has no effect on behavior.
        this.textView1 = textView1;
        this.editText1 = editText1;
        this.textView2 = textView2;
        this.editText2 = editText2;
        this.textView3 = textView3;
        this.button1 = button1;
        this.textView4 = textView4;
        this.spinner1 = spinner1;
        this.button2 = button2;
        this.textView5 = textView5;
        this.editText3 = editText3;
        this.layout1 = layout1;
        this.toggle1 = toggle1;
        this.button3 = button3;
        this.button4 = button4;
        this.spinner2 = spinner2;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.layout2 = layout2;
        this.toggle2 = toggle2;
        this.editText4 = editText4;
        this.layout3 = layout3;
        this.toggle3 = toggle3;
        this.layout4 = layout4;
        this.textView8 = textView8;
        this.toggle4 = toggle4;
        this.layout5 = layout5;
        this.editText5 = editText5;
        this.layout6 = layout6;
        this.textView9 = textView9;
        this.button5 = button5;
        this.spinner3 = spinner3;
        this.toggle5 = toggle5;
        this.layout7 = layout7;
        this.radio1 = radio1;
        this.radioGroup1 = radioGroup1;
        this.radio2 = radio2;
        this.button6 = button6;
        this.textView10 = textView10;
        this.button7 = button7;
        this.layout8 = layout8;
        this.toggle6 = toggle6;
        this.toggle7 = toggle7;
        this.layout9 = layout9;
        this.button8 = button8;
        // The included binding is stored like the views, with no further setup here.
        this.includedBinding = includedBinding;
        this.toggle8 = toggle8;
        this.layout10 = layout10;
        this.toggle9 = toggle9;
        this.layout11 = layout11;
    }
}
