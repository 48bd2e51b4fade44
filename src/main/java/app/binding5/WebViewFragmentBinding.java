/*
 * Abstract binding for the web view fragment layout. It exposes the layout's WebView and a
 * bindable WebViewViewModel, and its static inflate methods build the binding from the layout
 * resource.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.ResourceIds2;

import com.cylara.commonui.components.ui.webview.viewmodel.WebViewViewModel;

public abstract class WebViewFragmentBinding extends ViewDataBinding {

    @NonNull
    public final WebView webView;
    @Bindable
    protected WebViewViewModel viewModel;

    protected WebViewFragmentBinding(Object bindingComponent, View root, int localFieldCount
            , WebView webView
    ) {
        super(bindingComponent, root, localFieldCount
        );
        this.webView = webView;
    }

    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates web_view_fragment for root, attaching it only when attachToRoot
        // is true, and returns that layout's binding. The cast depends on that binding being a
        // WebViewFragmentBinding.
        return (WebViewFragmentBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds2.web_view_fragment, root, attachToRoot, bindingComponent);
    }

}
