/*
 * Abstract base binding for a search-result show row with a container, thumbnail, accent and
 * title, optional separator and subtitle views, and bindable click-handler and hit variables.
 * Concrete bindings assign the variables through the two abstract setters.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

public abstract class ViewSearchResultShowLockupShowBinding extends ViewDataBinding {


    // views
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * separator and subtitle may be null, so code using them must check before use.
     */
    @Nullable
    public final View separator;
    @NonNull
    public final ImageView thumbnail;
    @Nullable
    public final TextView subtitle;
    @NonNull
    public final View accent;
    @NonNull
    public final TextView title;
    // variables
    @Bindable
    protected SearchClickHandler clickHandler;
    @Bindable
    protected AlgoliaHit hit;

    protected ViewSearchResultShowLockupShowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , View separator
        , ImageView thumbnail
        , TextView subtitle
        , View accent
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.separator = separator;
        this.thumbnail = thumbnail;
        this.subtitle = subtitle;
        this.accent = accent;
        this.title = title;
    }
    /**
     * Implementations store the handler and hit in the protected fields above and schedule a
     * rebind.
     */
    public abstract void setClickHandler(@Nullable SearchClickHandler clickHandler);
    public abstract void setHit(@Nullable AlgoliaHit hit);
}
