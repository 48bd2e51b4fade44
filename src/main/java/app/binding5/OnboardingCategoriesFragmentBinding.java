/*
 * Base binding for an onboarding step screen. It stores a RecyclerView list, the MotionLayout, a
 * next button and a skip text as final fields, and keeps an OnboardingViewModel as a bindable
 * input. No setter is declared, so a concrete subclass assigns and binds the view model.
 */
package app.binding5;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cylara.commonui.components.ui.onboarding.viewmodel.OnboardingViewModel;

public abstract class OnboardingCategoriesFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView pagerList;
    @NonNull
    public final MotionLayout motionLayout;
    @NonNull
    public final AppCompatButton nextButton;
    @NonNull
    public final TextView skipText;
    @Bindable
    protected OnboardingViewModel onboardingViewModel;

    /**
     * The views are stored after ViewDataBinding is set up with the given local field count.
     */
    protected OnboardingCategoriesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView pagerList, MotionLayout motionLayout, AppCompatButton nextButton
        , TextView skipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerList = pagerList;
        this.motionLayout = motionLayout;
        this.nextButton = nextButton;
        this.skipText = skipText;
    }

}
