/*
 * Declares the sixteen views of the upcoming-content layout as non-null public fields and inflates
 * that layout into a binding. Callers use the three-argument inflate, which passes
 * DataBindingUtil's default component on to the four-argument form. That form hands the layout id
 * to ViewDataBinding.inflateInternal and casts the result to this type. A subclass feeds each view
 * into the protected constructor, which stores it after the base ViewDataBinding setup.
 */
package app.sydaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Fields are final and set once in the constructor, so each refers to the same view for the life
 * of the binding.
 */
public abstract class SydaRoContentUpcomingSleBinding extends ViewDataBinding {
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout upcomingContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View leftSkrim;
    @NonNull
    public final TextView liveIconText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView secondaryTitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
    @NonNull
    public final ImageView sponsoredImage;
    @NonNull
    public final TextView sponsoredText;
    @NonNull
    public final View timeElapsedBar;
    @NonNull
    public final View timeLeftBar;
    @NonNull
    public final TextView tuneInText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainContainer;
    /**
     * Despite the name, the field's type is LinearLayout, so ProgressBar methods are not available
     * on it.
     */
    @NonNull
    public final android.widget.LinearLayout progressBar;
    @NonNull
    public final View tuneInBadgeContainer;

    /**
     * Arguments are matched by position, and a subclass must pass them in this order; swapping two
     * of the same type, such as timeElapsedBar and timeLeftBar, still compiles but binds each
     * field to the wrong view. _localFieldCount goes to ViewDataBinding as the number of
     * observable fields it tracks.
     */
    protected SydaRoContentUpcomingSleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView descriptionText
        , androidx.constraintlayout.widget.ConstraintLayout upcomingContainer
        , android.widget.TextView titleText
        , android.view.View leftSkrim
        , android.widget.TextView liveIconText
        , android.widget.LinearLayout contentLayout
        , android.widget.TextView secondaryTitleText
        , androidx.constraintlayout.widget.ConstraintLayout bottomContainer
        , android.widget.ImageView sponsoredImage
        , android.widget.TextView sponsoredText
        , android.view.View timeElapsedBar
        , android.view.View timeLeftBar
        , android.widget.TextView tuneInText
        , androidx.constraintlayout.widget.ConstraintLayout mainContainer
        , android.widget.LinearLayout progressBar
        , android.view.View tuneInBadgeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.upcomingContainer = upcomingContainer;
        this.titleText = titleText;
        this.leftSkrim = leftSkrim;
        this.liveIconText = liveIconText;
        this.contentLayout = contentLayout;
        this.secondaryTitleText = secondaryTitleText;
        this.bottomContainer = bottomContainer;
        this.sponsoredImage = sponsoredImage;
        this.sponsoredText = sponsoredText;
        this.timeElapsedBar = timeElapsedBar;
        this.timeLeftBar = timeLeftBar;
        this.tuneInText = tuneInText;
        this.mainContainer = mainContainer;
        this.progressBar = progressBar;
        this.tuneInBadgeContainer = tuneInBadgeContainer;
    }

    @NonNull
    public static SydaRoContentUpcomingSleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this class, so the binding built for dynamic_lead_content_upcoming_sle
     * must extend it or ClassCastException is thrown.
     */
    @Deprecated
    @NonNull
    public static SydaRoContentUpcomingSleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SydaRoContentUpcomingSleBinding)ViewDataBinding.inflateInternal(inflater, app.ids4.SydaRoIds.dynamic_lead_content_upcoming_sle, root, attachToRoot, bindingComponent);
    }
}
