/*
 * Declares the abstract binding for a settings list row and the static factories that create it.
 * The inflate overloads all lead to the four-argument form, which inflates the
 * view_settings_list_item layout through ViewDataBinding. The bind method attaches a binding to a
 * view of that layout that is already inflated. A subclass does the actual binding of the four
 * bindable fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.main.helper.GradientBackgroundEvent;
import com.cylara.logic.model.SettingsItem;
import com.cylara.nbctvapp.ui.settings.SettingsViewModel2;

/**
 * Binding for the view_settings_list_item layout: a settings row: card, icon, title and subtitle, with its item, gradient event, dim state and listener.
 */
public abstract class ViewSettingsListItemBinding extends ViewDataBinding {
    @NonNull
    public final CardView root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @Bindable
    @Nullable
    protected GradientBackgroundEvent gradientEvent;

    /**
     * Boxed Boolean, so it can stay null as well as hold true or false. It is the field that
     * getDimmed returns.
     */
    @Bindable
    @Nullable
    protected Boolean isSelected;

    @Bindable
    @Nullable
    protected SettingsItem settingsItem;

    @Bindable
    @Nullable
    protected SettingsViewModel2 settingsViewModel;

    protected ViewSettingsListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView root
        , ImageView icon
        , TextView title
        , TextView subtitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Nullable
    public GradientBackgroundEvent getGradientEvent() {
        return gradientEvent;
    }

    /**
     * Returns the isSelected field, so the dimmed and selected states share one value.
     */
    @Nullable
    public Boolean getDimmed() {
        return isSelected;
    }

    @Nullable
    public SettingsItem getSettingsItem() {
        return settingsItem;
    }

    /**
     * Returns the settingsViewModel field. No separate listener field is declared.
     */
    @Nullable
    public SettingsViewModel2 getSettingsListener() {
        return settingsViewModel;
    }

    @NonNull
    public static ViewSettingsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component held by DataBindingUtil, so callers without a
        // component of their own go through here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewSettingsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewSettingsListItemBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_settings_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static ViewSettingsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the row is created detached and its root layout params
        // are not generated from a parent.
        return inflate(inflater, null, false);
    }

    public static ViewSettingsListItemBinding bind(@NonNull View view) {
        // Uses the default component and the same layout id as inflate, then casts the result to
        // this type.
        return (ViewSettingsListItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_settings_list_item);
    }
}
