/*
 * Holds typed references to the end card tile's views, each set once in the constructor and final
 * from then on. The static inflate methods create the binding through
 * ViewDataBinding.inflateInternal with the layout's id. Alternatively, a subclass constructor
 * builds it from views already added to a tile, passing them in the parameter order declared here.
 * The class declares no bindable variables, so it has no setters and no binding expressions of its
 * own.
 */
package tvbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nbcu.tve.bravotv.androidtv.R;

/**
 * Binding for the end_card_tile_content_layout layout, the TV end card tile
 * (EndCardTileContentView). The layout is a merge: its views become the tile view's own
 * children. EndCardTileContentLayoutBinding builds it.
 */
public abstract class TvTileBinding extends ViewDataBinding {

    @NonNull
    public final View bgImageView;

    @NonNull
    public final FrameLayout brandTileContainer;

    @NonNull
    public final ImageView brandTileLogo;

    @NonNull
    public final TextView clipBadge;

    /**
     * A ConstraintLayout Group: setting its visibility also applies to each view it references, so
     * those views are shown or hidden together through it.
     */
    @NonNull
    public final Group clipBadgeGroup;

    @NonNull
    public final TextView durationBadge;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView labelBadge;

    @NonNull
    public final TextView liveBadge;

    @NonNull
    public final ImageView lock;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView seasonInfo;

    @NonNull
    public final TextView secondaryTitle;

    /**
     * Like clipBadgeGroup, a Group whose visibility is applied to every view it references.
     */
    @NonNull
    public final Group sportDescriptionGroup;

    @NonNull
    public final TextView sportsTitle;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView tertiaryTitle;

    @NonNull
    public final TextView title;

    /**
     * _localFieldCount is the number of observable fields the binding tracks. The view arguments
     * must come in exactly this order, which EndCardTileContentLayoutBinding follows when it
     * passes its slots.
     */
    protected TvTileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View bgImageView
        , FrameLayout brandTileContainer
        , ImageView brandTileLogo
        , TextView clipBadge
        , Group clipBadgeGroup
        , TextView durationBadge
        , ImageView imageView
        , TextView labelBadge
        , TextView liveBadge
        , ImageView lock
        , ProgressBar progressBar
        , TextView seasonInfo
        , TextView secondaryTitle
        , Group sportDescriptionGroup
        , TextView sportsTitle
        , TextView subTitle
        , TextView tertiaryTitle
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImageView = bgImageView;
        this.brandTileContainer = brandTileContainer;
        this.brandTileLogo = brandTileLogo;
        this.clipBadge = clipBadge;
        this.clipBadgeGroup = clipBadgeGroup;
        this.durationBadge = durationBadge;
        this.imageView = imageView;
        this.labelBadge = labelBadge;
        this.liveBadge = liveBadge;
        this.lock = lock;
        this.progressBar = progressBar;
        this.seasonInfo = seasonInfo;
        this.secondaryTitle = secondaryTitle;
        this.sportDescriptionGroup = sportDescriptionGroup;
        this.sportsTitle = sportsTitle;
        this.subTitle = subTitle;
        this.tertiaryTitle = tertiaryTitle;
        this.title = title;
    }

    @NonNull
    public static TvTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil, which is null when none
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TvTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // For a merge layout, LayoutInflater needs a non-null root and attachToRoot true, or it
        // throws. The returned binding is built from the views added to root.
        return ViewDataBinding.<TvTileBinding>inflateInternal(inflater, R.layout.end_card_tile_content_layout, root, attachToRoot, component);
    }
}
