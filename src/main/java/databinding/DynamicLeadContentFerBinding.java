/*
 * Holds the views of one lead layout as public final fields and offers static factories that
 * either inflate that layout or wrap a view already built from it. Every inflate overload ends in
 * the four-argument one, which hands this layout's resource id and a binding component to the
 * library. The class is abstract, so the object a factory returns is a concrete subclass that the
 * library picks for this layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the dynamic_lead_content_fer layout: the headline, sponsor, tune-in badge and details of a featured lead.
 */
public abstract class DynamicLeadContentFerBinding extends ViewDataBinding {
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
    public final TextView labelBadge;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView tertiaryTitle;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The first three arguments go straight to ViewDataBinding and the rest are stored as given;
     * because they are positional, a caller must pass the views in exactly this declared order.
     */
    protected DynamicLeadContentFerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout headlineContainer
        , ImageView headlineImage
        , TextView headlineText
        , ImageView sponsoredImage
        , TextView sponsoredText
        , LinearLayout tuneInBadgeContainer
        , TextView tuneInText
        , TextView labelBadge
        , TextView title
        , TextView descriptionText
        , TextView tertiaryTitle
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headlineContainer = headlineContainer;
        this.headlineImage = headlineImage;
        this.headlineText = headlineText;
        this.sponsoredImage = sponsoredImage;
        this.sponsoredText = sponsoredText;
        this.tuneInBadgeContainer = tuneInBadgeContainer;
        this.tuneInText = tuneInText;
        this.labelBadge = labelBadge;
        this.title = title;
        this.descriptionText = descriptionText;
        this.tertiaryTitle = tertiaryTitle;
        this.progressBar = progressBar;
    }

    @NonNull
    public static DynamicLeadContentFerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default component; with attachToRoot true the inflated tree is
        // also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicLeadContentFerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Each inflate path meets here, so the layout id used by every factory is set in this one
        // line.
        return ViewDataBinding.<DynamicLeadContentFerBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_content_fer, root, attachToRoot, component);
    }

    @NonNull
    public static DynamicLeadContentFerBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false inflates the tree detached, so the caller must add the returned
        // root view to a parent itself.
        return inflate(inflater, null, false);
    }

    public static DynamicLeadContentFerBinding bind(@NonNull View view) {
        // The result is cast to this type, so the view given has to come from this same layout.
        return (DynamicLeadContentFerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_content_fer);
    }
}
