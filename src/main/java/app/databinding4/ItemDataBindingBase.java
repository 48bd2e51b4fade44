/*
 * Declares the thirteen views of a premium tile layout, including a video player view and a
 * preview container, plus one bindable item. Only a getter is declared for item; the field is
 * protected, so it can be assigned by subclasses or by code in this package. The constructor
 * stores the views that a concrete binding maps. inflate and bind obtain that concrete binding
 * through ViewDataBinding with the default binding component.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.talritor.TalriTorItem;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;
import com.cylara.app.feature.premium.mobile.ui.MobilePremiumItemLayout;

/**
 * Binding for the adapter_section_premium_item_mobile layout: a premium shelf's tile on phones (the premium mobile mapper builds PlayerItemBinding, PlayerItemAltBinding and PremiumCtaItemBinding for its three variants).
 */
public abstract class ItemDataBindingBase extends ViewDataBinding {
    @NonNull
    public final View ctaBtn;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final View endBorderView;

    @NonNull
    public final TextView logoAltTextView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final View mainImageScrimView;

    @NonNull
    public final ImageView mainImageView;

    @NonNull
    public final FrameLayout mainLayout;

    @NonNull
    public final LinearLayout metadataLayout;

    @NonNull
    public final ExoPlayerVideoView playerVideoView;

    @NonNull
    public final ImageView popOutImageView;

    /**
     * The constructor receives _root and root as separate arguments; this field keeps the one
     * typed as MobilePremiumItemLayout.
     */
    @NonNull
    public final MobilePremiumItemLayout root;

    @NonNull
    public final FrameLayout previewContainer;

    @Bindable
    @Nullable
    protected TalriTorItem item;

    /**
     * The views are final and stored unchanged, so a concrete binding must pass them in exactly
     * this order. Swapping two arguments of the same type, such as the views typed View, would
     * still compile.
     */
    protected ItemDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View ctaBtn
        , TextView descriptionView
        , View endBorderView
        , TextView logoAltTextView
        , ImageView logoImageView
        , View mainImageScrimView
        , ImageView mainImageView
        , FrameLayout mainLayout
        , LinearLayout metadataLayout
        , ExoPlayerVideoView playerVideoView
        , ImageView popOutImageView
        , MobilePremiumItemLayout root
        , FrameLayout previewContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaBtn = ctaBtn;
        this.descriptionView = descriptionView;
        this.endBorderView = endBorderView;
        this.logoAltTextView = logoAltTextView;
        this.logoImageView = logoImageView;
        this.mainImageScrimView = mainImageScrimView;
        this.mainImageView = mainImageView;
        this.mainLayout = mainLayout;
        this.metadataLayout = metadataLayout;
        this.playerVideoView = playerVideoView;
        this.popOutImageView = popOutImageView;
        this.root = root;
        this.previewContainer = previewContainer;
    }

    /**
     * Returns the item as last assigned; it can be null before any item is set.
     */
    @Nullable
    public TalriTorItem getItem() {
        return item;
    }

    /**
     * The root parameter here is the parent ViewGroup used for inflation, not the root view field,
     * which a static method cannot reach.
     */
    @NonNull
    public static ItemDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDataBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.adapter_section_premium_item_mobile, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent or attachment; the caller adds the returned binding's root view
     * itself.
     */
    @NonNull
    public static ItemDataBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Wraps an existing view already inflated from this layout; the cast expects the binding that
     * was created for it.
     */
    public static ItemDataBindingBase bind(@NonNull View view) {
        return (ItemDataBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.adapter_section_premium_item_mobile);
    }
}
