/*
 * Holds the views of a search result item and sixteen bindable values that describe a hit, its
 * texts, its images and its display state. Of the seven final references, six are plain views and
 * one is an included AlphaVisibilityBinding. The constructor only stores the resolved views, and
 * no setters are declared in this class.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.components.AlphaVisibilityBinding;
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

public abstract class SearchResultItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final AlphaVisibilityBinding overlayBinding;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView primaryView;
    @NonNull
    public final TextView secondaryView;
    /**
     * The four float bindables (ratio, opacity, progressValue, textAlpha) default to 0.0f before
     * any assignment, and the two booleans default to false.
     */
    @Bindable
    protected float ratio;
    @Bindable
    protected boolean highlighted;
    @Bindable
    protected AlgoliaHit hit;
    /**
     * Click routing for the item is held as a SearchClickHandler. It is null until assigned, and
     * nothing in this class attaches it to a view.
     */
    @Bindable
    protected SearchClickHandler clickHandler;
    @Bindable
    protected String imageUrl;
    @Bindable
    protected String heading;
    @Bindable
    protected String description;
    @Bindable
    protected String label;
    @Bindable
    protected float opacity;
    @Bindable
    protected String image;
    @Bindable
    protected float progressValue;
    @Bindable
    protected float textAlpha;
    @Bindable
    protected boolean active;
    @Bindable
    protected String contentId;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    protected SearchResultItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, FrameLayout rootFrame, TextView nameView, ImageView imageView
            , AlphaVisibilityBinding overlayBinding, ConstraintLayout contentLayout, TextView primaryView, TextView secondaryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootFrame = rootFrame;
        this.nameView = nameView;
        this.imageView = imageView;
        this.overlayBinding = overlayBinding;
        this.contentLayout = contentLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }
}
