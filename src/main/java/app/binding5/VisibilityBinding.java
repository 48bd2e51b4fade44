/*
 * Declares the binding for the settings_closed_captions_detail layout: one image view captured at
 * construction and two bindable values, a nullable SettingsColorViewModel and a visibility flag.
 * The setters are abstract, so a subclass for the layout stores each value and schedules the view
 * update, while the getters only read the stored fields. The static inflate and bind methods
 * create or attach an instance through the data binding library and return it as this type.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.viewmodel.SettingsColorViewModel;

/**
 * Binding for the settings_closed_captions_detail layout: the closed-captions settings panel that opens under the settings list.
 */
public abstract class VisibilityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageExample;

    @Bindable
    @Nullable
    protected SettingsColorViewModel viewModelState;

    /**
     * Starts false, the Java default, until setVisible runs.
     */
    @Bindable
    protected boolean isVisible;

    protected VisibilityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageExample
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageExample = imageExample;
    }

    public abstract void setViewModelState(@Nullable SettingsColorViewModel viewModelState);

    @Nullable
    public SettingsColorViewModel getViewModelState() {
        return viewModelState;
    }

    public abstract void setVisible(boolean isVisible);

    public boolean getVisible() {
        return isVisible;
    }

    @NonNull
    public static VisibilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VisibilityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<VisibilityBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.settings_closed_captions_detail, root, attachToRoot, component);
    }

    @NonNull
    public static VisibilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VisibilityBinding bind(@NonNull View view) {
        // Uses the default component, as the shorter inflate overloads do.
        return (VisibilityBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.settings_closed_captions_detail);
    }
}
