/*
 * Holds typed references to the seventeen views of the end_card_tile_layout layout. A subclass
 * passes each view into the protected constructor, which stores it in a public final field. The
 * static inflate methods build the binding through ViewDataBinding.inflateInternal and return it
 * cast to this type. The three-argument overload only adds DataBindingUtil's default component and
 * forwards to the deprecated four-argument one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nbcu.tve.bravotv.androidtv.R;

/**
 * Binding for the end_card_tile_layout layout, the mobile end card tile (EndCardTileView). The
 * layout is a merge: its views become the tile view's own children, so that they take the
 * tile's ConstraintLayout params. LockImageBinding builds it.
 */
public abstract class BaseBinding extends ViewDataBinding {

    /**
     * Every view field is final and set only in the constructor, so a binding keeps the same view
     * objects for its whole life. bgImageView and clipBadgeRectangle are typed as plain View.
     */
    @NonNull
    public final View bgImageView;

    @NonNull
    public final ImageView brandLogo;

    @NonNull
    public final TextView clipBadge;

    @NonNull
    public final View clipBadgeRectangle;

    @NonNull
    public final TextView durationBadge;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelBadge;

    @NonNull
    public final TextView liveBadge;

    @NonNull
    public final FrameLayout lock;

    @NonNull
    public final ImageView lockImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView seasonInfo;

    @NonNull
    public final TextView secondaryTitle;

    @NonNull
    public final TextView sportsTitle;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView tertiaryTitle;

    @NonNull
    public final TextView title;

    /**
     * The view arguments must arrive in exactly this order. Ten of them are TextView, so a swapped
     * pair still compiles but stores the wrong view in a field.
     */
    protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bgImageView
        , ImageView brandLogo
        , TextView clipBadge
        , View clipBadgeRectangle
        , TextView durationBadge
        , ImageView imageView
        , TextView labelBadge
        , TextView liveBadge
        , FrameLayout lock
        , ImageView lockImage
        , ProgressBar progressBar
        , TextView seasonInfo
        , TextView secondaryTitle
        , TextView sportsTitle
        , TextView subTitle
        , TextView tertiaryTitle
        , TextView title
    ) {
        // The superclass is built first, and _localFieldCount sets how many observable slots
        // ViewDataBinding reserves for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImageView = bgImageView;
        this.brandLogo = brandLogo;
        this.clipBadge = clipBadge;
        this.clipBadgeRectangle = clipBadgeRectangle;
        this.durationBadge = durationBadge;
        this.imageView = imageView;
        this.labelBadge = labelBadge;
        this.liveBadge = liveBadge;
        this.lock = lock;
        this.lockImage = lockImage;
        this.progressBar = progressBar;
        this.seasonInfo = seasonInfo;
        this.secondaryTitle = secondaryTitle;
        this.sportsTitle = sportsTitle;
        this.subTitle = subTitle;
        this.tertiaryTitle = tertiaryTitle;
        this.title = title;
    }

    @NonNull
    public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() returns the component set with
        // setDefaultComponent, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates end_card_tile_layout, attaching it to root only when
        // attachToRoot is true, and returns the binding for the inflated views.
        return ViewDataBinding.<BaseBinding>inflateInternal(inflater, R.layout.end_card_tile_layout, root, attachToRoot, component);
    }
}
