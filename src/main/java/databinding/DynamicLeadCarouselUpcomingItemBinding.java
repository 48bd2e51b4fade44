/*
 * Holds references to the sixteen parts of the upcoming live slide layout and nine bindable
 * values. These are the slide item, the paging and load-more handlers, four boolean flags and two
 * nullable models. Only the item, the two handlers and the loading flag have accessors: each
 * getter reads its field, and each setter is abstract for a subclass. inflate and bind create
 * instances.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics.video.VideoPreviewAnalytics;
import app.ui.components.AlphaVisibilityBinding;
import com.cylara.commonui.components.ui.home.adapter.SydaRoContainer;
import com.cylara.data.model.api.bff.items.UpcomingLiveSlideItem;

import events.EventHandler;
import events.ItemData;
import gardatix.coordinator.Coordinator;

/**
 * Binding for the dynamic_lead_carousel_upcoming_item layout: an upcoming live slide of the lead carousel (the commonui
 * mapper builds app.binding5.SydaRoBinding, and SydaRoItemBinding for sw600dp).
 */
public abstract class DynamicLeadCarouselUpcomingItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final FrameLayout brandLogoCarouselHolder;

    @NonNull
    public final ConstraintLayout contentFrame;

    @NonNull
    public final FrameLayout ctaContainer;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final SydaRoContainer leadLayout;

    /**
     * The only Nullable part, so callers must null-check guideline before using it; the other
     * fields are NonNull.
     */
    @Nullable
    public final Guideline guideline;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView liveBadgeView;

    /**
     * Held as an AlphaVisibilityBinding, so whatever it exposes is reached through that type's own
     * members.
     */
    @NonNull
    public final AlphaVisibilityBinding toolbarBinding;

    @NonNull
    public final TextView actionView;

    @NonNull
    public final ConstraintLayout sponsorContent;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView tuneInView;

    @Bindable
    @Nullable
    protected UpcomingLiveSlideItem item;

    /**
     * The field names end in State while the accessors say Handler: getPagingHandler reads
     * pagingState, and getLoadMoreHandler reads loadMoreState.
     */
    @Bindable
    @Nullable
    protected ItemData<UpcomingLiveSlideItem> pagingState;

    @Bindable
    @Nullable
    protected EventHandler<UpcomingLiveSlideItem> loadMoreState;

    /**
     * Java allows the field and the isLoading() getter to share this name; the matching setter is
     * setLoading.
     */
    @Bindable
    protected boolean isLoading;

    /**
     * Primitive flags with no accessors in this class; they read false until they are assigned.
     */
    @Bindable
    protected boolean isSelected;

    @Bindable
    protected boolean isEmpty;

    @Bindable
    protected boolean isRefreshing;

    /**
     * Nullable models with no accessors here: footerModel is a VideoPreviewAnalytics and
     * headerModel is a Coordinator.
     */
    @Bindable
    @Nullable
    protected VideoPreviewAnalytics footerModel;

    @Bindable
    @Nullable
    protected Coordinator headerModel;

    /**
     * Sixteen positional arguments, including six TextViews, three ConstraintLayouts, two
     * ImageViews and two FrameLayouts, so a swap between same-typed ones compiles yet wires the
     * wrong view.
     */
    protected DynamicLeadCarouselUpcomingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage
        , FrameLayout brandLogoCarouselHolder
        , ConstraintLayout contentFrame
        , FrameLayout ctaContainer
        , TextView descriptionView
        , SydaRoContainer leadLayout
        , Guideline guideline
        , ConstraintLayout rootLayout
        , TextView titleView
        , TextView liveBadgeView
        , AlphaVisibilityBinding toolbarBinding
        , TextView actionView
        , ConstraintLayout sponsorContent
        , ImageView logoImage
        , TextView timeView
        , TextView tuneInView
    ) {
        // Must come before the assignments; each part is then fixed in a final field for the
        // lifetime of the binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.brandLogoCarouselHolder = brandLogoCarouselHolder;
        this.contentFrame = contentFrame;
        this.ctaContainer = ctaContainer;
        this.descriptionView = descriptionView;
        this.leadLayout = leadLayout;
        // Stored as given, and possibly null.
        this.guideline = guideline;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.liveBadgeView = liveBadgeView;
        this.toolbarBinding = toolbarBinding;
        this.actionView = actionView;
        this.sponsorContent = sponsorContent;
        this.logoImage = logoImage;
        this.timeView = timeView;
        this.tuneInView = tuneInView;
    }

    public abstract void setItem(@Nullable UpcomingLiveSlideItem item);

    @Nullable
    public UpcomingLiveSlideItem getItem() {
        return item;
    }

    /**
     * Abstract: the concrete subclass decides how the handler is stored and applied.
     */
    public abstract void setPagingHandler(@Nullable ItemData<UpcomingLiveSlideItem> pagingHandler);

    @Nullable
    public ItemData<UpcomingLiveSlideItem> getPagingHandler() {
        return pagingState;
    }

    public abstract void setLoadMoreHandler(@Nullable EventHandler<UpcomingLiveSlideItem> loadMoreHandler);

    @Nullable
    public EventHandler<UpcomingLiveSlideItem> getLoadMoreHandler() {
        return loadMoreState;
    }

    public abstract void setLoading(boolean loading);

    public boolean isLoading() {
        return isLoading;
    }

    @NonNull
    public static DynamicLeadCarouselUpcomingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Defaults the binding component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DynamicLeadCarouselUpcomingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates by layout resource id and attaches to root only when attachToRoot is true.
        return ViewDataBinding.<DynamicLeadCarouselUpcomingItemBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_carousel_upcoming_item, root, attachToRoot, component);
    }

    @NonNull
    public static DynamicLeadCarouselUpcomingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No root and no attaching, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    public static DynamicLeadCarouselUpcomingItemBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from this layout.
        return (DynamicLeadCarouselUpcomingItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.dynamic_lead_carousel_upcoming_item);
    }
}
