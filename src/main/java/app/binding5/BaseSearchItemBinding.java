/*
 * Holds the typed handle for a search-result clip row: seven view references fixed at construction
 * and six bindable inputs that a concrete subclass turns into view state. Callers get an instance
 * from the static inflate overloads or wrap an existing view with bind. Each inflate overload ends
 * in inflateInternal with the same layout. The caller then supplies the hit, its included entities
 * and the click handler through the abstract setters.
 */
package app.binding5;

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
 * Binding for the view_search_result_show_lockup_clip layout: one clip of a show's search lockup: thumbnail, air date, title, season/episode line and the brand logo.
 */
public abstract class BaseSearchItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout brandLogoContainer;

    @NonNull
    public final TextView clipBadge;

    @NonNull
    public final TextView airDateText;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView seasonEpisodeText;

    /**
     * Starts null. Only the subclass body of setHit stores into it, and getHit returns it as
     * stored.
     */
    @Bindable
    @Nullable
    protected AlgoliaHit hit;

    @Bindable
    @Nullable
    protected AlgoliaIncludedEntities includedEntities;

    @Bindable
    @Nullable
    protected SearchClickHandler clickHandler;

    /**
     * This class declares no setter for this field or the next two, so subclass code writes them.
     * Until then the getters return false, 0 and null, the Java defaults.
     */
    @Bindable
    protected boolean showOverlay;

    @Bindable
    protected float dimAlpha;

    @Bindable
    @Nullable
    protected String image;

    /**
     * The views arrive already located by the subclass. _localFieldCount goes to ViewDataBinding,
     * which sizes its table of observed fields from it.
     */
    protected BaseSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout brandLogoContainer
        , TextView clipBadge
        , TextView airDateText
        , ImageView thumbnail
        , TextView titleText
        , TextView infoText
        , TextView seasonEpisodeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandLogoContainer = brandLogoContainer;
        this.clipBadge = clipBadge;
        this.airDateText = airDateText;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.infoText = infoText;
        this.seasonEpisodeText = seasonEpisodeText;
    }

    /**
     * Has no body here. A subclass supplies it, so storing the value and scheduling a rebind are
     * its job.
     */
    public abstract void setHit(@Nullable AlgoliaHit hit);

    @Nullable
    public AlgoliaHit getHit() {
        return hit;
    }

    public abstract void setIncludedEntities(@Nullable AlgoliaIncludedEntities includedEntities);

    @Nullable
    public AlgoliaIncludedEntities getIncludedEntities() {
        return includedEntities;
    }

    public abstract void setClickHandler(@Nullable SearchClickHandler clickHandler);

    @Nullable
    public SearchClickHandler getClickHandler() {
        return clickHandler;
    }

    public boolean getShowOverlay() {
        return showOverlay;
    }

    public float getDimAlpha() {
        return dimAlpha;
    }

    @Nullable
    public String getImage() {
        return image;
    }

    /**
     * Fills in DataBindingUtil's default component and forwards, so callers need not pass one.
     */
    @NonNull
    public static BaseSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here. inflateInternal inflates the layout and builds its
     * binding, adding the view to root only when attachToRoot is true.
     */
    @NonNull
    @Deprecated
    public static BaseSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BaseSearchItemBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_lockup_clip, root, attachToRoot, component);
    }

    /**
     * Passes a null parent, so layout params declared on the layout's root element are not
     * applied.
     */
    @NonNull
    public static BaseSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Meant for a view already inflated from this layout. The binding returned for it is cast to
     * this type.
     */
    public static BaseSearchItemBinding bind(@NonNull View view) {
        return (BaseSearchItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_show_lockup_clip);
    }
}
