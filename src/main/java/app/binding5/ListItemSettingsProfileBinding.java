/*
 * Declares the shared shape of the profile-row binding: five view references captured at
 * construction and four bindable variables exposed through getters. The class is abstract, so the
 * inflate and bind helpers always return a concrete subclass that the data binding library pairs
 * with the layout. No setters are declared here, and the variables are only read through the
 * getters.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import app.cta.SettingsActions;

/**
 * Binding for the list_item_settings_profile layout: a profile row with its delete and select actions.
 */
public abstract class ListItemSettingsProfileBinding extends ViewDataBinding {
    @NonNull
    public final TextView deleteProfileView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView profile;

    @NonNull
    public final TextView selectView;

    @NonNull
    public final TextView title;

    /**
     * Every bindable variable starts null, and nothing in this class assigns them, so the getters
     * return null until subclass or same-package code writes them.
     */
    @Bindable
    @Nullable
    protected String subtitle;

    @Bindable
    @Nullable
    protected Fragment fragment;

    @Bindable
    @Nullable
    protected SettingsActions presenter;

    /**
     * Boxed, so a null value stays distinct from index 0.
     */
    @Bindable
    @Nullable
    protected Integer selectedIndex;

    /**
     * Stores the view references in parameter order after the base constructor sets up the given
     * number of observed local fields.
     */
    protected ListItemSettingsProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView deleteProfileView
        , TextView subtitleView
        , ImageView profile
        , TextView selectView
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteProfileView = deleteProfileView;
        this.subtitleView = subtitleView;
        this.profile = profile;
        this.selectView = selectView;
        this.title = title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public Fragment getFragment() {
        return fragment;
    }

    @Nullable
    public SettingsActions getPresenter() {
        return presenter;
    }

    @Nullable
    public Integer getSelectedIndex() {
        return selectedIndex;
    }

    @NonNull
    public static ListItemSettingsProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default data binding component; the four-argument overload lets a caller pass
        // its own, typed as Object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemSettingsProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemSettingsProfileBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.list_item_settings_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemSettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToRoot false, so the row comes back detached and the
        // inflater applies no parent layout parameters to its root.
        return inflate(inflater, null, false);
    }

    public static ListItemSettingsProfileBinding bind(@NonNull View view) {
        // Casts the binding for a view already inflated from this layout; unlike the inflate
        // overloads, the result is not marked NonNull.
        return (ListItemSettingsProfileBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.list_item_settings_profile);
    }
}
