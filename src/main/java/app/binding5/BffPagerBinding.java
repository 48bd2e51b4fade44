/*
 * Abstract data-binding base for a layout built around a ViewPager. It keeps final references to
 * the pager, its root RelativeLayout and an overlay view. Four @Bindable variables are declared
 * here: a fragment manager, a page-change listener, category data and a view model. The
 * constructor stores only the three views and leaves those variables unset.
 */
package app.binding5;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cylara.commonui.components.ui.bffcomponent.viewmodel.BffViewModel;
import com.cylara.data.model.api.bff.CategoryData;

public abstract class BffPagerBinding extends ViewDataBinding {
    @Bindable
    protected FragmentManager fragmentManager;
    @Bindable
    protected ViewPager.OnPageChangeListener pageChangeListener;
    @NonNull
    public final View overlayView;
    @NonNull
    public final RelativeLayout rootLayout;
    @Bindable
    protected CategoryData tileData;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected BffViewModel viewModel;

    protected BffPagerBinding(Object bindingComponent, View root, int localFieldCount, ViewPager viewPager, RelativeLayout rootLayout, View overlayView) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.rootLayout = rootLayout;
        this.overlayView = overlayView;
    }
}
