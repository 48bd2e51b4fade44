/*
 * Holds the views of one clip card in a show's search results, along with the values its layout
 * reads. Five of those values have abstract setters that a concrete subclass implements. The dim
 * flag, alpha and image have only getters here. Every inflate overload reaches inflateInternal
 * with the clip layout, and bind attaches to an existing view of that layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.AlgoliaIncludedEntities;

/**
 * Binding for the view_search_result_show_clip layout: one clip of a show's search result: thumbnail, date, title, duration, season/episode line and the brand logo.
 */
public abstract class ThumbnailItemBinding extends ViewDataBinding {
    /**
     * Frame holding the brand logo. Only the frame is exposed, not a logo view.
     */
    @NonNull
    public final FrameLayout brandLogoContainer;

    @NonNull
    public final TextView clipBadge;

    @NonNull
    public final TextView dateView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView durationView;

    @NonNull
    public final TextView subtitleView;

    @Bindable
    @Nullable
    protected SearchClickHandler clickHandler;

    /**
     * Paired with hit below; both are search model types from the same package.
     */
    @Bindable
    @Nullable
    protected AlgoliaIncludedEntities includedEntities;

    @Bindable
    @Nullable
    protected AlgoliaHit hit;

    @Bindable
    @Nullable
    protected String tagValue;

    @Bindable
    @Nullable
    protected View.OnFocusChangeListener focusChangeListener;

    /**
     * Primitive flag that reads false until written.
     */
    @Bindable
    protected boolean dimmed;

    /**
     * A float that reads 0.0f until it is written.
     */
    @Bindable
    protected float contentAlpha;

    /**
     * Nullable image string, null until set. No setter for it is declared in this class.
     */
    @Bindable
    @Nullable
    protected String image;

    /**
     * Seven views arrive in layout order, each stored once in its final field.
     */
    protected ThumbnailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout brandLogoContainer
        , TextView clipBadge
        , TextView dateView
        , ImageView imageView
        , TextView titleView
        , TextView durationView
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandLogoContainer = brandLogoContainer;
        this.clipBadge = clipBadge;
        this.dateView = dateView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.durationView = durationView;
        this.subtitleView = subtitleView;
    }

    /**
     * Declared abstract, so each concrete binding of this layout supplies the setter, while
     * getClickHandler reads the field directly.
     */
    public abstract void setClickHandler(@Nullable SearchClickHandler clickHandler);

    @Nullable
    public SearchClickHandler getClickHandler() {
        return clickHandler;
    }

    public abstract void setIncludedEntities(@Nullable AlgoliaIncludedEntities includedEntities);

    @Nullable
    public AlgoliaIncludedEntities getIncludedEntities() {
        return includedEntities;
    }

    /**
     * Abstract like the other setters. getHit returns the stored field, which is null until a hit
     * is given.
     */
    public abstract void setHit(@Nullable AlgoliaHit hit);

    @Nullable
    public AlgoliaHit getHit() {
        return hit;
    }

    public abstract void setTagValue(@Nullable String tagValue);

    @Nullable
    public String getTagValue() {
        return tagValue;
    }

    public abstract void setFocusChangeListener(@Nullable View.OnFocusChangeListener focusChangeListener);

    @Nullable
    public View.OnFocusChangeListener getFocusChangeListener() {
        return focusChangeListener;
    }

    /**
     * Returns the stored flag. No setter for it is declared in this class.
     */
    public boolean getDimmed() {
        return dimmed;
    }

    public float getContentAlpha() {
        return contentAlpha;
    }

    @Nullable
    public String getImage() {
        return image;
    }

    @NonNull
    public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the clip layout with the given component. The three-argument overload passes
        // the default component here.
        return ViewDataBinding.<ThumbnailItemBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_clip, root, attachToRoot, component);
    }

    @NonNull
    public static ThumbnailItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ThumbnailItemBinding bind(@NonNull View view) {
        // The view must come from the clip layout for the cast to this type to hold.
        return (ThumbnailItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_clip);
    }
}
