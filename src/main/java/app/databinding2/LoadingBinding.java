/*
 * Abstract data-binding base for a loading overlay: a frame holding a three-dot loading view, plus
 * a bindable loading flag that subclasses apply through setLoading.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.widgets.ThreeDotLoadingView;

public abstract class LoadingBinding
        extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ThreeDotLoadingView loadingView;
    @Bindable
    protected boolean loading;

    protected LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ThreeDotLoadingView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.loadingView = loadingView;
    }

    /**
     * The only abstract member; each concrete binding decides how z reaches the views.
     */
    public abstract void setLoading(boolean z);
}
