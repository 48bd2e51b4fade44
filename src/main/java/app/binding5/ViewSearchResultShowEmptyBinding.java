/*
 * Abstract binding for a search-result item: it holds six view references and two bindable
 * variables, an AlgoliaHit and a SearchClickHandler, which a subclass sets and binds.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSearchResultShowEmptyBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout root;
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout contentFrame;
    @NonNull
    public final android.widget.ImageView image;
    @Nullable
    public final android.widget.TextView title;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout details;
    @NonNull
    public final android.widget.TextView subtitle;
    // variables
    @Bindable
    protected com.cylara.logic.model.AlgoliaHit hit;
    @Bindable
    protected com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler;

    /**
     * The constructor only stores the views as given; no setters for hit or clickHandler are
     * declared in this class.
     */
    protected ViewSearchResultShowEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout root, androidx.constraintlayout.widget.ConstraintLayout contentFrame, android.widget.ImageView image, android.widget.TextView title, androidx.constraintlayout.widget.ConstraintLayout details, android.widget.TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.contentFrame = contentFrame;
        this.image = image;
        this.title = title;
        this.details = details;
        this.subtitle = subtitle;
    }
}
