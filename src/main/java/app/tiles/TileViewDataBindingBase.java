/*
 * Declares the views and bindable variables of a mobile video tile binding and leaves the binding
 * work to a concrete subclass. Instances come from the inflate overloads or from bind. The
 * constructor only stores the views the subclass maps out of the layout, including the nested logo
 * binding, and each reference is final. Five @Bindable variables (a title, live and playing flags,
 * the video item and a progress float) are protected so subclasses can write them. The getters
 * give read access, and this class never changes them after construction.
 */
package app.tiles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cylara.data.model.api.bff.VideoItem;

/**
 * Binding for the section_video_mobile_item layout: mobile video tile (image, titles, info lines, brand logo include).
 */
public abstract class TileViewDataBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LogoBinding logoBinding;

    @NonNull
    public final TextView primaryTitleView;

    @NonNull
    public final View topGradientView;

    @NonNull
    public final View bottomGradientView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView detailInfoView;

    @NonNull
    public final TextView altTitleView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView clipInfoView;

    @NonNull
    public final TextView clipInfoSecondaryView;

    @NonNull
    public final TextView movieInfoView;

    @NonNull
    public final TextView titleLabelView;

    @NonNull
    public final TextView ratingView;

    @NonNull
    public final View movieOverlayView;

    @NonNull
    public final TextView detailEpisodeView;

    @NonNull
    public final TextView titleOverlayView;

    @NonNull
    public final TextView secondaryTitleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @Bindable
    @Nullable
    protected String title;

    @Bindable
    protected boolean isLive;

    /**
     * The boolean flags start false by Java default until a subclass sets them.
     */
    @Bindable
    protected boolean isPlaying;

    @Bindable
    @Nullable
    protected VideoItem videoTile;

    /**
     * A plain float that starts at 0.0f, with no range check anywhere in this class.
     */
    @Bindable
    protected float progress;

    /**
     * _localFieldCount is how many observable fields the subclass tracks. The views arrive in a
     * fixed order, so reordering these parameters requires the subclass call to change to match.
     */
    protected TileViewDataBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , LogoBinding logoBinding
        , TextView primaryTitleView
        , View topGradientView
        , View bottomGradientView
        , TextView subtitleView
        , TextView titleView
        , TextView detailInfoView
        , TextView altTitleView
        , AppCompatImageView imageView
        , TextView clipInfoView
        , TextView clipInfoSecondaryView
        , TextView movieInfoView
        , TextView titleLabelView
        , TextView ratingView
        , View movieOverlayView
        , TextView detailEpisodeView
        , TextView titleOverlayView
        , TextView secondaryTitleView
        , ConstraintLayout contentLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.logoBinding = logoBinding;
        this.primaryTitleView = primaryTitleView;
        this.topGradientView = topGradientView;
        this.bottomGradientView = bottomGradientView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.detailInfoView = detailInfoView;
        this.altTitleView = altTitleView;
        this.imageView = imageView;
        this.clipInfoView = clipInfoView;
        this.clipInfoSecondaryView = clipInfoSecondaryView;
        this.movieInfoView = movieInfoView;
        this.titleLabelView = titleLabelView;
        this.ratingView = ratingView;
        this.movieOverlayView = movieOverlayView;
        this.detailEpisodeView = detailEpisodeView;
        this.titleOverlayView = titleOverlayView;
        this.secondaryTitleView = secondaryTitleView;
        this.contentLayout = contentLayout;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * The getter names drop the "is" prefix: getLive reads isLive and getPlaying reads isPlaying.
     */
    public boolean getLive() {
        return isLive;
    }

    public boolean getPlaying() {
        return isPlaying;
    }

    @Nullable
    public VideoItem getVideoTile() {
        return videoTile;
    }

    public float getProgress() {
        return progress;
    }

    @NonNull
    public static TileViewDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TileViewDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates section_video_mobile_item under root, attaching it only when
        // attachToRoot is true, and returns the binding created for it. The component may be null.
        return ViewDataBinding.<TileViewDataBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.section_video_mobile_item, root, attachToRoot, component);
    }

    @NonNull
    public static TileViewDataBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static TileViewDataBindingBase bind(@NonNull View view) {
        // The cast assumes the view was inflated from section_video_mobile_item. The default
        // component is always used here.
        return (TileViewDataBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.section_video_mobile_item);
    }
}
