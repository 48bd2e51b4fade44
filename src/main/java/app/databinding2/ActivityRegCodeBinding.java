/*
 * Abstract data-binding base for the registration code screen. The constructor takes nine views
 * found in the inflated activity_reg_code tree and keeps them in final fields, alongside one
 * bindable view model, mViewModel. setViewModel is left to a subclass, the only place mViewModel
 * is written; getViewModel just returns it and gives null until it is set. The static inflate
 * overloads chain down to inflateInternal with the activity_reg_code layout, and bind wraps a view
 * already built from it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.nbctvapp.ui.regcode.viewmodel.RegCodeViewModel;

/**
 * Binding for the activity_reg_code layout: the registration code screen: its code, the registration address and the refresh button.
 */
public abstract class ActivityRegCodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView regCodeText;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final AppCompatButton refreshButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView registrationHeader;

    @NonNull
    public final TextView signInProvider;

    @NonNull
    public final TextView registrationUrlText;

    @NonNull
    public final TextView signInRegCode;

    @NonNull
    public final TextView registrationValidityText;

    @Bindable
    protected RegCodeViewModel mViewModel;

    protected ActivityRegCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView regCodeText
        , RelativeLayout container
        , AppCompatButton refreshButton
        , ProgressBar progressBar
        , TextView registrationHeader
        , TextView signInProvider
        , TextView registrationUrlText
        , TextView signInRegCode
        , TextView registrationValidityText
    ) {
        // _localFieldCount is the number of observable slots the base class reserves for the
        // subclass's expressions.
        super(_bindingComponent, _root, _localFieldCount);
        this.regCodeText = regCodeText;
        this.container = container;
        this.refreshButton = refreshButton;
        this.progressBar = progressBar;
        this.registrationHeader = registrationHeader;
        this.signInProvider = signInProvider;
        this.registrationUrlText = registrationUrlText;
        this.signInRegCode = signInRegCode;
        this.registrationValidityText = registrationValidityText;
    }

    /**
     * Each concrete binding supplies its own version, and getViewModel reads the field that
     * version writes.
     */
    public abstract void setViewModel(@Nullable RegCodeViewModel viewModel);

    @Nullable
    public RegCodeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityRegCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; inflate(inflater) below reaches here with no parent and
        // attachToRoot false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRegCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is handed on to the new binding, which uses it to find binding adapters.
        return ViewDataBinding.<ActivityRegCodeBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.activity_reg_code, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRegCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityRegCodeBinding bind(@NonNull View view) {
        // The result is cast to this class, so the view must be the root of an activity_reg_code
        // layout.
        return (ActivityRegCodeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.activity_reg_code);
    }
}
