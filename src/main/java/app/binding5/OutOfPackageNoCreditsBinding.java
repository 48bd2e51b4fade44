/*
 * Holds the views of a no-credits screen layout, which a subclass maps and passes in, along with
 * the OutOfPackageNoCreditsViewModel kept in mViewModel. Nothing here reads or writes the views
 * after construction.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.identity.outofpackage.nocredits.viewmodel.OutOfPackageNoCreditsViewModel;

public abstract class OutOfPackageNoCreditsBinding extends ViewDataBinding {

    /**
     * These two views are nullable, unlike the others, so code using mBackImage and mIcon must
     * check for null.
     */
    @Nullable
    public final ImageView mBackImage;
    @Nullable
    public final ImageView mIcon;
    @NonNull
    public final ConstraintLayout mContainer;
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final AppCompatButton mButton;
    @NonNull
    public final ImageView mImage;
    @NonNull
    public final TextView mSubtitle;
    @NonNull
    public final TextView mMessage;
    /**
     * This is the binding of an included toolbar layout, not a view itself.
     */
    @NonNull
    public final ToolbarBinding3 mToolbar;

    /**
     * Marked bindable so a subclass can notify observers when the model changes; this class never
     * assigns it.
     */
    @Bindable
    protected OutOfPackageNoCreditsViewModel mViewModel;

    protected OutOfPackageNoCreditsBinding(Object bindingComponent, View root, int localFieldCount, ImageView mBackImage, ImageView mIcon, ConstraintLayout mContainer, TextView mTitle, AppCompatButton mButton, ImageView mImage, TextView mSubtitle, TextView mMessage, ToolbarBinding3 mToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.mBackImage = mBackImage;
        this.mIcon = mIcon;
        this.mContainer = mContainer;
        this.mTitle = mTitle;
        this.mButton = mButton;
        this.mImage = mImage;
        this.mSubtitle = mSubtitle;
        this.mMessage = mMessage;
        this.mToolbar = mToolbar;
    }
}
