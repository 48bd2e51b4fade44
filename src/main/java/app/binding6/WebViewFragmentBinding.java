/*
 * Declares the abstract binding for a layout holding a WebView and one bindable view model, with
 * static inflate helpers that create the concrete binding. The three-argument inflate uses the
 * default binding component and delegates to the four-argument form, which inflates
 * fragment_web_view and casts the result. The setter is left to the subclass, and the getter
 * returns the last stored model.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources16.LayoutIds;

import com.cylara.app.feature.webview.ui.common.WebViewFragmentViewModel;

public abstract class WebViewFragmentBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @Bindable
    protected WebViewFragmentViewModel mWebViewModel;

    protected WebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this layout id produces a WebViewFragmentBinding; any other
        // binding type would throw ClassCastException here.
        return (WebViewFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_web_view, root,
                attachToRoot, component);
    }

    public abstract void setWebViewModel(@Nullable WebViewFragmentViewModel webViewModel);

    @Nullable
    public WebViewFragmentViewModel getWebViewModel() {
        return mWebViewModel;
    }

}
