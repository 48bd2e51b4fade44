/*
 * Declares the views and bindable inputs of an episode search result for subclasses to bind. It
 * has no setters or binding logic of its own. The constructor only stores the views handed to it,
 * and the protected bindable fields are left for subclasses to assign and read.
 */
package app.binding5;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.VisibilityBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;
import com.cylara.logic.model.Video;

public abstract class ViewSearchResultEpisodeBinding extends ViewDataBinding {

    @Bindable
    protected SearchClickHandler clickHandler;
    @Bindable
    protected Video video;
    @Bindable
    protected AlgoliaHit algoliaHit;
    /**
     * Primitive bindable fields such as this one start at false or 0 until a subclass assigns
     * them.
     */
    @Bindable
    protected boolean enabled;
    @Bindable
    protected float alpha;
    @Bindable
    protected boolean hidden;
    @Bindable
    protected boolean loading;
    @Bindable
    protected float scale;
    @Bindable
    protected String caption;
    /**
     * algoliaHit and hit are separate fields of the same type; this class neither sets them nor
     * links them.
     */
    @Bindable
    protected AlgoliaHit hit;
    @Bindable
    protected String image;
    @Bindable
    protected float progress;
    @Bindable
    protected boolean badgeVisible;
    @Bindable
    protected boolean dimmed;
    @Bindable
    protected boolean watchedLayerVisible;
    @Bindable
    protected boolean selected;
    @Bindable
    protected boolean hovered;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final TextView titleView;
    /**
     * subtitleView and container are marked nullable, so code that uses them must check for null;
     * the other views are non-null.
     */
    @Nullable
    public final TextView subtitleView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final ImageView imageView;
    @Nullable
    public final ConstraintLayout container;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView durationView;
    /**
     * Holds a binding object rather than a view, stored as given.
     */
    @NonNull
    public final VisibilityBinding toolbarBinding;

    /**
     * Assigns each view in parameter order, with no checks.
     */
    protected ViewSearchResultEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frame, TextView titleView, TextView subtitleView, TextView detailView, ImageView imageView, ConstraintLayout container, ImageView badgeView, TextView labelView, TextView infoView, ConstraintLayout contentLayout, TextView durationView, VisibilityBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frame = frame;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.imageView = imageView;
        this.container = container;
        this.badgeView = badgeView;
        this.labelView = labelView;
        this.infoView = infoView;
        this.contentLayout = contentLayout;
        this.durationView = durationView;
        this.toolbarBinding = toolbarBinding;
    }
}
