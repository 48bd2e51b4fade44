/*
 * Pushes two LiveData values from a web view model, a content state and a message, into the root
 * WebView through static binding helpers. Setting the model or a LiveData emission sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes the bits, re-reads only the
 * LiveData whose bit group is set, re-registers its observer and calls the matching helper.
 * Content and message are tracked apart, so an emission on one leaves the other untouched.
 */
package app.binding6;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.resources16.BindingVariables;
import app.webview.WebViewContent;

import com.cylara.app.feature.webview.ui.common.WebViewFragmentViewModel;
import com.cylara.app.feature.webview.ui.common.bridge.WebViewBindings;

@SuppressWarnings("unchecked")
public class WebViewFragmentBindingImpl extends WebViewFragmentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no includes and no id-only views, mapBindings finds just the tagged root, the
        // WebView, in slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // dirty flag
    private long dirtyFlags = -1L;

    public WebViewFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private WebViewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots although only one view is bound: slot 0 for the state
        // LiveData and slot 1 for the message LiveData.
        super(bindingComponent, root, 2, (WebView) bindings[0]);
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in every mask executeBindings checks, so both bindings run once after
            // construction.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onContentChanged((LiveData<WebViewContent>) object, fieldId);
            case 1:
                return onTitleChanged((LiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onContentChanged(LiveData<WebViewContent> Content, int fieldId) {
        // Only a whole-value change counts, and an emission on the state LiveData sets 0x1, which
        // refreshes just the content.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(LiveData<String> Title, int fieldId) {
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.webViewModel == variableId) {
            setWebViewModel((WebViewFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWebViewModel(@Nullable WebViewFragmentViewModel WebViewModel) {
        this.mWebViewModel = WebViewModel;
        synchronized (this) {
            // Bit 0x4 is in both masks, so a new model re-reads and re-observes both LiveData
            // values.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.webViewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WebViewContent content = null;
        String Title = null;
        WebViewFragmentViewModel webViewModel = mWebViewModel;
        LiveData<WebViewContent> databaseWebViewModelState = null;
        LiveData<String> databaseWebViewModelMessage = null;
        // Bits are 0x1 for state, 0x2 for message, 0x4 for model and 0x8 for invalidate-all. Mask
        // 0xd is 0x1|0x4|0x8, mask 0xe is 0x2|0x4|0x8, and 0xf is their union, so nothing is read
        // when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (webViewModel != null) {
                    databaseWebViewModelState = webViewModel.getState();
                }
                // Passing null when there is no model drops any observer left on a previous
                // model's state LiveData.
                updateLiveDataRegistration(0, databaseWebViewModelState);
                if (databaseWebViewModelState != null) {
                    content = databaseWebViewModelState.getValue();
                }
            }
            // For example, when the message emits the flags become 0x2: 0x2 & 0xd is zero, so the
            // content is neither read nor rebound, while 0x2 & 0xe is nonzero, so only the message
            // is read and bound.
            if ((dirtyFlags & 0xeL) != 0) {
                if (webViewModel != null) {
                    databaseWebViewModelMessage = webViewModel.getMessage();
                }
                updateLiveDataRegistration(1, databaseWebViewModelMessage);
                if (databaseWebViewModelMessage != null) {
                    Title = databaseWebViewModelMessage.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // content is null when the model or its value is absent, and the helper receives it as
            // is.
            WebViewBindings.bindWebViewContent(webView, content);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            WebViewBindings.bindWebViewMessage(webView, Title);
        }
    }
}
