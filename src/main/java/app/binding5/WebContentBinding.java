/*
 * Abstract base for a web content layout binding: it exposes the web view and the included
 * progress and error bindings as final public fields, which subclasses fill through this
 * constructor.
 */
package app.binding5;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebContentBinding extends ViewDataBinding {
  @NonNull
  public final AuthButtonLoadingContentBinding progressView;

  @NonNull
  public final ErrorContentBinding errorView;

  @NonNull
  public final WebView webView;

  protected WebContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthButtonLoadingContentBinding progressView, ErrorContentBinding errorView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressView = progressView;
    this.errorView = errorView;
    this.webView = webView;
  }
}
