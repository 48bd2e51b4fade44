/*
 * Holds the views of one search result tile and the nine values its layout reads, among them the
 * search hit, titles, badge, tag, image URL, opacity and focus flag. No setters are declared, so a
 * subclass writes the protected fields and the getters return them unchanged. inflate and bind
 * resolve the search result layout through ViewDataBinding, and every path returns this abstract
 * type.
 */
package app.databinding2;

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
import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

/**
 * Binding for the view_search_result_fer layout: search result tile (thumbnail, titles, badge, brand logo and lock).
 */
public abstract class VideoTileLayoutBinding extends ViewDataBinding {
    /**
     * Frame for the brand logo and lock. Only the frame itself is a field here.
     */
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final TextView badgeView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final ImageView thumbnailImage;

    /**
     * Root constraint layout of the tile, kept as a field of its own alongside the child views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView eventTitleView;

    /**
     * Primitive, so it reads false until written, while the object fields below read null.
     */
    @Bindable
    protected boolean focused;

    /**
     * The search hit the tile shows, null until set. The nearby strings are kept as separate
     * fields rather than read from it here.
     */
    @Bindable
    @Nullable
    protected AlgoliaHit algoliaHit;

    @Bindable
    @Nullable
    protected String subtitle;

    @Bindable
    @Nullable
    protected String itemTag;

    @Bindable
    @Nullable
    protected SearchClickHandler clickHandler;

    @Bindable
    @Nullable
    protected String badgeText;

    /**
     * A float that reads 0.0f until written.
     */
    @Bindable
    protected float opacity;

    /**
     * Read through getImage, not a getter named after the field.
     */
    @Bindable
    @Nullable
    protected String imageUrl;

    @Bindable
    @Nullable
    protected String title;

    /**
     * Seven views arrive in layout order and are each stored once. The base class gets the
     * observed-field count.
     */
    protected VideoTileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout containerLayout
        , TextView badgeView
        , TextView descriptionView
        , ImageView thumbnailImage
        , ConstraintLayout rootLayout
        , TextView titleView
        , TextView eventTitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.badgeView = badgeView;
        this.descriptionView = descriptionView;
        this.thumbnailImage = thumbnailImage;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.eventTitleView = eventTitleView;
    }

    /**
     * Returns the raw flag, so it is false until a subclass writes it.
     */
    public boolean getFocused() {
        return focused;
    }

    @Nullable
    public AlgoliaHit getAlgoliaHit() {
        return algoliaHit;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    public String getItemTag() {
        return itemTag;
    }

    @Nullable
    public SearchClickHandler getClickHandler() {
        return clickHandler;
    }

    @Nullable
    public String getBadgeText() {
        return badgeText;
    }

    public float getOpacity() {
        return opacity;
    }

    /**
     * Named getImage but returns imageUrl.
     */
    @Nullable
    public String getImage() {
        return imageUrl;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @NonNull
    public static VideoTileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VideoTileLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the search result layout with the given component. The other overloads reach
        // this with the default component.
        return ViewDataBinding.<VideoTileLayoutBinding>inflateInternal(inflater, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_fer, root, attachToRoot, component);
    }

    @NonNull
    public static VideoTileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoTileLayoutBinding bind(@NonNull View view) {
        // The view must come from the search result layout for the cast to this type to hold.
        return (VideoTileLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.nbcu.tve.bravotv.androidtv.R.layout.view_search_result_fer);
    }
}
