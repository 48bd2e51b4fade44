/*
 * Exposes the how-to-sign-in screen's drawer, card container and included toolbar binding, plus a
 * bindable ProvidersViewModel. A subclass supplies the views through the protected constructor.
 * The static inflate and bind methods get that instance from ViewDataBinding and cast it to this
 * type. Both inflate overloads that take no component resolve to the default component before
 * reaching inflateInternal.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import app.binding5.ToolbarBindingBase;
import com.cylara.commonui.viewmodel.ProvidersViewModel;

/**
 * Binding for the activity_how_to_sign_in layout: the how-to-sign-in screen.
 */
public abstract class ActivityHowToSignInBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * This is a child binding for an included layout, not a view, so it keeps its own pending
     * state and variables.
     */
    @NonNull
    public final ToolbarBindingBase navigationBinding;

    @NonNull
    public final CardView cardContainer;

    /**
     * Nothing in this class assigns the field, so it stays null until a subclass stores a model.
     * getViewModel returns it as is.
     */
    @Bindable
    @Nullable
    protected ProvidersViewModel providersViewModel;

    /**
     * The argument order drawerLayout, navigationBinding, cardContainer is fixed for subclasses.
     * The assignment order below does not matter, because the fields are independent.
     */
    protected ActivityHowToSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DrawerLayout drawerLayout
        , ToolbarBindingBase navigationBinding
        , CardView cardContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawerLayout = drawerLayout;
        this.cardContainer = cardContainer;
        this.navigationBinding = navigationBinding;
    }

    @Nullable
    public ProvidersViewModel getViewModel() {
        return providersViewModel;
    }

    @NonNull
    public static ActivityHowToSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the app-wide default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHowToSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHowToSignInBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.activity_how_to_sign_in, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHowToSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // A null root with attachToRoot false gives a detached view tree that gets no layout
        // params from a parent. The caller then attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ActivityHowToSignInBinding bind(@NonNull View view) {
        // Wraps an already inflated activity_how_to_sign_in view instead of inflating a new one.
        return (ActivityHowToSignInBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.activity_how_to_sign_in);
    }
}
