/*
 * Keeps the views of a sport video lead layout as public final fields and provides static
 * factories to build or bind it. Inflation flows from the short overloads into the four-argument
 * one, which supplies the layout id to the library; bind attaches to a view that is already
 * inflated. Unlike the other lead bindings it has a highlights text view and no progress view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the dynamic_lead_content_sport_video layout: the headline, sponsor, tune-in badge and titles of a sport video lead.
 */
public abstract class DynamicLeadContentSportVideoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout headlineContainer;

    @NonNull
    public final ImageView headlineImage;

    @NonNull
    public final TextView headlineText;

    @NonNull
    public final ImageView sponsoredImage;

    @NonNull
    public final TextView sponsoredText;

    @NonNull
    public final LinearLayout tuneInBadgeContainer;

    @NonNull
    public final TextView tuneInText;

    @NonNull
    public final TextView highlights;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView secondaryTitle;

    @NonNull
    public final TextView tertiaryTitle;

    /**
     * Stores each view in the declared order; highlights sits between the tune-in text and the
     * title, and callers must keep that position.
     */
    protected DynamicLeadContentSportVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout headlineContainer
        , ImageView headlineImage
        , TextView headlineText
        , ImageView sponsoredImage
        , TextView sponsoredText
        , LinearLayout tuneInBadgeContainer
        , TextView tuneInText
        , TextView highlights
        , TextView title
        , TextView secondaryTitle
        , TextView tertiaryTitle
    ) {
        // The base class receives the component, root and local field count first.
        super(_bindingComponent, _root, _localFieldCount);
        this.headlineContainer = headlineContainer;
        this.headlineImage = headlineImage;
        this.headlineText = headlineText;
        this.sponsoredImage = sponsoredImage;
        this.sponsoredText = sponsoredText;
        this.tuneInBadgeContainer = tuneInBadgeContainer;
        this.tuneInText = tuneInText;
        this.highlights = highlights;
        this.title = title;
        this.secondaryTitle = secondaryTitle;
        this.tertiaryTitle = tertiaryTitle;
    }

    @NonNull
    public static DynamicLeadContentSportVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, giving the same result as calling the
        // four-argument form with that component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicLeadContentSportVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads end here with this layout's id.
        return ViewDataBinding.<DynamicLeadContentSportVideoBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_content_sport_video, root, attachToRoot, component);
    }

    @NonNull
    public static DynamicLeadContentSportVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned tree is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static DynamicLeadContentSportVideoBinding bind(@NonNull View view) {
        // The cast ties the view to this layout; a view from another layout does not fit this
        // type.
        return (DynamicLeadContentSportVideoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_content_sport_video);
    }
}
