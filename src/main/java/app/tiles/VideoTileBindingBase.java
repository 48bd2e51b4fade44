/*
 * Declares the views and bindable variables of the video tile binding for section_video_item. A
 * concrete subclass supplies the views through the constructor and does the binding itself.
 * Callers obtain an instance from the inflate overloads, which inflate the layout, or from bind,
 * which wraps a view already inflated from it. Five @Bindable variables (a subtitle, dimmed and
 * selected flags, a tile alpha and the video item) back the getters, and only subclasses or the
 * package write them.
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
 * Binding for the section_video_item layout: video tile (image, titles, info lines, brand logo include).
 */
public abstract class VideoTileBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Holds the included logo layout's binding, not a view, so the logo's views are reached
     * through it.
     */
    @NonNull
    public final LogoBinding logoBinding;

    @NonNull
    public final TextView badgeContainer;

    @NonNull
    public final View progressContainer;

    @NonNull
    public final View topBadgeView;

    @NonNull
    public final TextView progressView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView detailInfoView;

    @NonNull
    public final TextView titleLabelView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView clipInfoLabelView;

    @NonNull
    public final TextView clipInfoView;

    @NonNull
    public final TextView movieInfoView;

    @NonNull
    public final TextView movieTitleView;

    @NonNull
    public final TextView ratingView;

    @NonNull
    public final View movieBadgeView;

    @NonNull
    public final TextView episodeInfoView;

    @NonNull
    public final TextView titleSubView;

    @NonNull
    public final TextView secondaryTitleView;

    @NonNull
    public final ConstraintLayout rootContainer;

    /**
     * mSubtitle and mItem may be null. The flags default to false and mTileAlpha to 0.0f until
     * written, because nothing in this class assigns them.
     */
    @Bindable
    @Nullable
    protected String mSubtitle;

    @Bindable
    protected boolean mDimmed;

    @Bindable
    protected boolean mSelected;

    @Bindable
    protected float mTileAlpha;

    @Bindable
    @Nullable
    protected VideoItem mItem;

    /**
     * The views are matched by position, so this list and the subclass's super call must keep the
     * same order. _localFieldCount goes straight to ViewDataBinding.
     */
    protected VideoTileBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , LogoBinding logoBinding
        , TextView badgeContainer
        , View progressContainer
        , View topBadgeView
        , TextView progressView
        , TextView titleView
        , TextView detailInfoView
        , TextView titleLabelView
        , AppCompatImageView imageView
        , TextView clipInfoLabelView
        , TextView clipInfoView
        , TextView movieInfoView
        , TextView movieTitleView
        , TextView ratingView
        , View movieBadgeView
        , TextView episodeInfoView
        , TextView titleSubView
        , TextView secondaryTitleView
        , ConstraintLayout rootContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.logoBinding = logoBinding;
        this.badgeContainer = badgeContainer;
        this.progressContainer = progressContainer;
        this.topBadgeView = topBadgeView;
        this.progressView = progressView;
        this.titleView = titleView;
        this.detailInfoView = detailInfoView;
        this.titleLabelView = titleLabelView;
        this.imageView = imageView;
        this.clipInfoLabelView = clipInfoLabelView;
        this.clipInfoView = clipInfoView;
        this.movieInfoView = movieInfoView;
        this.movieTitleView = movieTitleView;
        this.ratingView = ratingView;
        this.movieBadgeView = movieBadgeView;
        this.episodeInfoView = episodeInfoView;
        this.titleSubView = titleSubView;
        this.secondaryTitleView = secondaryTitleView;
        this.rootContainer = rootContainer;
    }

    @Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    /**
     * Each getter returns its field as stored, with no defaulting or copying.
     */
    public boolean getDimmed() {
        return mDimmed;
    }

    public boolean getSelected() {
        return mSelected;
    }

    public float getTileAlpha() {
        return mTileAlpha;
    }

    @Nullable
    public VideoItem getItem() {
        return mItem;
    }

    @NonNull
    public static VideoTileBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoTileBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates section_video_item, attaching it to root only when attachToRoot is true, and
        // returns the binding created for it. The component may be null.
        return ViewDataBinding.<VideoTileBindingBase>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.section_video_item, root, attachToRoot, component);
    }

    @NonNull
    public static VideoTileBindingBase inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the layout is neither attached nor given a parent's layout
        // params.
        return inflate(inflater, null, false);
    }

    public static VideoTileBindingBase bind(@NonNull View view) {
        // The cast assumes the view came from section_video_item.
        return (VideoTileBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.section_video_item);
    }
}
