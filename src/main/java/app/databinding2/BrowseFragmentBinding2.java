/*
 * Holds the views of a browse screen: a nested title toolbar binding, a leanback BrowseFrameLayout
 * and a content FrameLayout. It also has three bindable slots, one for a rail view model and two
 * for focus listeners. The constructor only stores the views, and no setters for the bindable
 * fields are declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.BrowseFrameLayout;

import showdetails.SmartTileViewModel;

public abstract class BrowseFragmentBinding2 extends ViewDataBinding {
    @NonNull
    public final TitleTextBinding toolbar;
    @NonNull
    public final BrowseFrameLayout browseFrame;
    @NonNull
    public final FrameLayout contentFrame;
    @Bindable
    protected SmartTileViewModel railModel;
    @Bindable
    protected View.OnFocusChangeListener contentFocusListener;
    @Bindable
    protected View.OnFocusChangeListener sideFocusListener;
    protected BrowseFragmentBinding2(Object _bindingComponent, android.view.View _root, int _localFieldCount, TitleTextBinding toolbar, BrowseFrameLayout browseFrame
            , FrameLayout contentFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.browseFrame = browseFrame;
        this.contentFrame = contentFrame;
    }
}
