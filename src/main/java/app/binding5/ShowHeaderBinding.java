/*
 * Wraps an inflated layout and exposes its views as final fields, so callers reach them without
 * looking them up. The static inflate overloads all end in one inflateInternal call with a fixed
 * layout id. bind wraps a view that is already inflated. Both go through ViewDataBinding, which
 * creates the concrete subclass that calls the protected constructor. A bindable scroll view
 * reference sits in a protected field and is read through getScrollView.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.widgets.RightCropImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for the auth_appbar layout: the collapsing app bar with the hero image and logos.
 */
public abstract class ShowHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView agt;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RightCropImageView heroImage;

    @NonNull
    public final ConstraintLayout heroImageContainer;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ConstraintLayout logosContainer;

    @NonNull
    public final View logosDivider;

    @NonNull
    public final ImageView nbc;

    @NonNull
    public final TextView title;

    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;

    @NonNull
    public final ImageView voice;

    @Bindable
    @Nullable
    protected ScrollView scrollView;

    /**
     * Called from a subclass with the views already taken from the layout. Each view is stored
     * once, and the first three arguments go unchanged to ViewDataBinding.
     */
    protected ShowHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView agt
        , AppBarLayout appBar
        , RightCropImageView heroImage
        , ConstraintLayout heroImageContainer
        , ImageView imageView2
        , ConstraintLayout logosContainer
        , View logosDivider
        , ImageView nbc
        , TextView title
        , CollapsingToolbarLayout toolbarLayout
        , ImageView voice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agt = agt;
        this.appBar = appBar;
        this.heroImage = heroImage;
        this.heroImageContainer = heroImageContainer;
        this.imageView2 = imageView2;
        this.logosContainer = logosContainer;
        this.logosDivider = logosDivider;
        this.nbc = nbc;
        this.title = title;
        this.toolbarLayout = toolbarLayout;
        this.voice = voice;
    }

    /**
     * Returns the field as stored. Nothing in this class writes it, so it is null until a subclass
     * assigns it.
     */
    @Nullable
    public ScrollView getScrollView() {
        return scrollView;
    }

    /**
     * Supplies the default binding component so callers need not pass one. The deprecated overload
     * below does the inflation.
     */
    @NonNull
    public static ShowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShowHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ShowHeaderBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.auth_appbar, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root view is detached
     * and gets no layout params from a parent.
     */
    @NonNull
    public static ShowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps an existing view instead of inflating one, using the default component and the same
     * layout id as inflate, then casts the result to this type.
     */
    public static ShowHeaderBinding bind(@NonNull View view) {
        return (ShowHeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.auth_appbar);
    }
}
