/*
 * Declares what a CTA row binding exposes to its users: two frame views passed up by the concrete
 * subclass's constructor, and a bindable MarketingModule field. The subclass implements
 * setViewModel to store that model and schedule a rebind.
 */
package app.marketing.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import marketing.MarketingModule;

public abstract class CtaSectionBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout leftFrame;
    @NonNull
    public final FrameLayout rightFrame;
    @Bindable
    protected MarketingModule mViewModel;

    protected CtaSectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout leftFrame, FrameLayout rightFrame) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
    }

    public abstract void setViewModel(@Nullable MarketingModule viewModel);

}
