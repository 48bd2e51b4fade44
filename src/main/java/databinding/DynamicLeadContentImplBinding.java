/*
 * Exposes the views of a video lead layout as public final fields and gives static factories to
 * inflate the layout or bind an existing view of it. The three-argument and one-argument inflate
 * overloads both fall through to the four-argument form, which passes the layout id and a
 * component to the library. Next to the sibling lead bindings, this one carries secondaryTitle,
 * description and a ProgressBar, and leaves out a highlights field.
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
 * Binding for the dynamic_lead_content_impl layout: the title logo, subtitle, progress, sponsor, titles and badge of a video lead.
 */
public abstract class DynamicLeadContentImplBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout headlineContainer;

    @NonNull
    public final ImageView headlineImage;

    @NonNull
    public final TextView headlineText;

    @NonNull
    public final TextView secondaryTitle;

    @NonNull
    public final TextView description;

    @NonNull
    public final ProgressBar progressBar;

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
    public final TextView tertiaryTitle;

    /**
     * Views are assigned positionally in this order, with secondaryTitle, description and
     * progressBar between the headline views and the sponsor views; swapping two arguments of the
     * same type would compile yet store the wrong view.
     */
    protected DynamicLeadContentImplBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout headlineContainer
        , ImageView headlineImage
        , TextView headlineText
        , TextView secondaryTitle
        , TextView description
        , ProgressBar progressBar
        , ImageView sponsoredImage
        , TextView sponsoredText
        , LinearLayout tuneInBadgeContainer
        , TextView tuneInText
        , TextView labelBadge
        , TextView title
        , TextView tertiaryTitle
    ) {
        // Hands the component, root view and local field count to ViewDataBinding before any view
        // field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.headlineContainer = headlineContainer;
        this.headlineImage = headlineImage;
        this.headlineText = headlineText;
        this.secondaryTitle = secondaryTitle;
        this.description = description;
        this.progressBar = progressBar;
        this.sponsoredImage = sponsoredImage;
        this.sponsoredText = sponsoredText;
        this.tuneInBadgeContainer = tuneInBadgeContainer;
        this.tuneInText = tuneInText;
        this.labelBadge = labelBadge;
        this.title = title;
        this.tertiaryTitle = tertiaryTitle;
    }

    @NonNull
    public static DynamicLeadContentImplBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need not pick one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicLeadContentImplBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The only place this class names its layout resource; every inflate overload reaches it.
        return ViewDataBinding.<DynamicLeadContentImplBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_content_impl, root, attachToRoot, component);
    }

    @NonNull
    public static DynamicLeadContentImplBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, which leaves adding the root view to the caller.
        return inflate(inflater, null, false);
    }

    public static DynamicLeadContentImplBinding bind(@NonNull View view) {
        // Binds a view that already exists instead of inflating; the cast means the view must
        // belong to this layout.
        return (DynamicLeadContentImplBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_content_impl);
    }
}
