/*
 * Declares the typed view fields of a premium card layout and the item they show, and the static
 * ways to get such a binding. inflate inflates the layout by its id, and bind wraps a view that
 * already exists. Either way the library builds the concrete binding, whose constructor passes
 * each view to this constructor. A subclass supplies setItem, and getItem reads back the stored
 * item.
 */
package premiumtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.talritor.TalriTorItem;
import com.brilelix.uicvideoplayer.ui.ExoPlayerVideoView;

/**
 * Binding for the adapter_section_premium_item_tv layout: a premium card: its focus frame, preview video, images, logo and title.
 */
public abstract class PremiumItemTvBinding extends ViewDataBinding {
    /**
     * Filled from the view with id premiumItemLayout, not from an id named after this field.
     */
    @NonNull
    public final ConstraintLayout focusLayout;

    @NonNull
    public final View focusView;

    @NonNull
    public final View gradientView;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ExoPlayerVideoView videoView;

    @NonNull
    public final ImageView mainImageView;

    @NonNull
    public final ImageView popOutImageView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView logoFallbackTextView;

    @NonNull
    public final TextView titleView;

    /**
     * Set only through a subclass's setItem; it is null until the first set, and null again if
     * null is set.
     */
    @Bindable
    protected TalriTorItem mItem;

    protected PremiumItemTvBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout focusLayout
        , View focusView
        , View gradientView
        , FrameLayout contentView
        , FrameLayout container
        , ExoPlayerVideoView videoView
        , ImageView mainImageView
        , ImageView popOutImageView
        , ImageView logoImageView
        , TextView logoFallbackTextView
        , TextView titleView
    ) {
        // The parent must be built before the view fields are assigned, as Java requires.
        super(_bindingComponent, _root, _localFieldCount);
        this.focusLayout = focusLayout;
        this.focusView = focusView;
        this.gradientView = gradientView;
        this.contentView = contentView;
        this.container = container;
        this.videoView = videoView;
        this.mainImageView = mainImageView;
        this.popOutImageView = popOutImageView;
        this.logoImageView = logoImageView;
        this.logoFallbackTextView = logoFallbackTextView;
        this.titleView = titleView;
    }

    /**
     * The one subclass shown stores the item, marks it dirty, notifies listeners and asks for a
     * rebind.
     */
    public abstract void setItem(@Nullable TalriTorItem item);

    @Nullable
    public TalriTorItem getItem() {
        return mItem;
    }

    @NonNull
    public static PremiumItemTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, the one set through DataBindingUtil, which may be
        // null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PremiumItemTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new views are added to root. With false, root only supplies
        // layout parameters.
        return ViewDataBinding.<PremiumItemTvBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.adapter_section_premium_item_tv, root, attachToRoot, component);
    }

    @NonNull
    public static PremiumItemTvBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller must add the returned root view itself.
        return inflate(inflater, null, false);
    }

    public static PremiumItemTvBinding bind(@NonNull View view) {
        // The view must be the root of this layout. The cast holds only because the id given is
        // this layout's.
        return (PremiumItemTvBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.adapter_section_premium_item_tv);
    }
}
