/*
 * Holds the views of an upcoming or live lead layout as public final fields, with static factories
 * to inflate it or bind an existing view. Progress here is made of a LinearLayout field plus two
 * plain View fields, progressFill and progressRest, and not of a ProgressBar widget. The concrete
 * class the library returns is DynamicLeadContentUpcomingLiveBindingImpl, whose constructor passes
 * these views in by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the dynamic_lead_content_upcoming_live layout: the headline, live badge, progress and sponsor of an upcoming or live lead.
 */
public abstract class DynamicLeadContentUpcomingLiveBinding extends ViewDataBinding {
    @NonNull
    public final TextView headline;

    @NonNull
    public final TextView secondaryTitle;

    @NonNull
    public final TextView description;

    /**
     * Named progressBar but typed LinearLayout, so code written for the ProgressBar fields of the
     * other lead bindings cannot use it directly.
     */
    @NonNull
    public final LinearLayout progressBar;

    @NonNull
    public final View progressFill;

    @NonNull
    public final View progressRest;

    @NonNull
    public final ImageView sponsoredImage;

    @NonNull
    public final TextView sponsoredText;

    @NonNull
    public final LinearLayout tuneInBadgeContainer;

    @NonNull
    public final TextView tuneInText;

    @NonNull
    public final TextView liveIcon;

    /**
     * Argument order must match the slot order of the implementing class, which casts bindings 1
     * to 11 in this same order.
     */
    protected DynamicLeadContentUpcomingLiveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headline
        , TextView secondaryTitle
        , TextView description
        , LinearLayout progressBar
        , View progressFill
        , View progressRest
        , ImageView sponsoredImage
        , TextView sponsoredText
        , LinearLayout tuneInBadgeContainer
        , TextView tuneInText
        , TextView liveIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headline = headline;
        this.secondaryTitle = secondaryTitle;
        this.description = description;
        this.progressBar = progressBar;
        this.progressFill = progressFill;
        this.progressRest = progressRest;
        this.sponsoredImage = sponsoredImage;
        this.sponsoredText = sponsoredText;
        this.tuneInBadgeContainer = tuneInBadgeContainer;
        this.tuneInText = tuneInText;
        this.liveIcon = liveIcon;
    }

    @NonNull
    public static DynamicLeadContentUpcomingLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls through to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicLeadContentUpcomingLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Names the upcoming live layout for every inflate path.
        return ViewDataBinding.<DynamicLeadContentUpcomingLiveBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_content_upcoming_live, root, attachToRoot, component);
    }

    @NonNull
    public static DynamicLeadContentUpcomingLiveBinding inflate(@NonNull LayoutInflater inflater) {
        // The root view comes back detached, so the caller attaches it.
        return inflate(inflater, null, false);
    }

    public static DynamicLeadContentUpcomingLiveBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout, cast to this type.
        return (DynamicLeadContentUpcomingLiveBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_content_upcoming_live);
    }
}
