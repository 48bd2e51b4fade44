/*
 * Holds the root frames of the movie details screen and the values its layout reads: two focus
 * listeners and a view model. The class only stores and returns them. inflate and bind create or
 * attach the binding for that screen's layout, returning this abstract type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;
import viewmodel.BaseViewModel;

/**
 * Binding for the movie_details_activity layout: the movie details screen: a back-to-start toolbar over the error view.
 */
public abstract class StackSection extends ViewDataBinding {
    /**
     * Binding of the included toolbar layout, reached as a nested binding object.
     */
    @NonNull
    public final TitleTextBinding toolbar;

    /**
     * A leanback BrowseFrameLayout, which lets listeners take part in focus moves between its
     * children.
     */
    @NonNull
    public final BrowseFrameLayout browseFrame;

    @NonNull
    public final FrameLayout contentFrame;

    @Bindable
    @Nullable
    protected OnFocusChangeListener sideFocusListener;

    @Bindable
    @Nullable
    protected OnFocusChangeListener contentFocusListener;

    @Bindable
    @Nullable
    protected BaseViewModel railModel;

    protected StackSection(Object _bindingComponent, View _root, int _localFieldCount
        , TitleTextBinding toolbar
        , BrowseFrameLayout browseFrame
        , FrameLayout contentFrame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.browseFrame = browseFrame;
        this.contentFrame = contentFrame;
    }

    /**
     * Returns sideFocusListener. The getter names say first and second, while the fields say side
     * and content.
     */
    @Nullable
    public OnFocusChangeListener getFirstFocusListener() {
        return sideFocusListener;
    }

    @Nullable
    public OnFocusChangeListener getSecondFocusListener() {
        return contentFocusListener;
    }

    /**
     * Returns railModel under the name getItem.
     */
    @Nullable
    public BaseViewModel getItem() {
        return railModel;
    }

    @NonNull
    public static StackSection inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StackSection inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the details screen layout with the given component. The other overloads reach
        // this with the default component.
        return ViewDataBinding.<StackSection>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.movie_details_activity, root, attachToRoot, component);
    }

    @NonNull
    public static StackSection inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StackSection bind(@NonNull View view) {
        return (StackSection) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.movie_details_activity);
    }
}
