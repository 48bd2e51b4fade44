/*
 * Abstract binding for a search-result item: it holds seven view references and twelve bindable
 * variables that a subclass sets and binds. The variables are the hit, a click handler, two flags,
 * five strings, an image URL, a rating and an alpha.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSearchResultSleUpcomingBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout root;
    @Nullable
    public final android.widget.TextView badge;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout content;
    @Nullable
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView title;
    @Nullable
    public final android.widget.TextView footer;
    // variables
    @Bindable
    protected com.cylara.logic.model.AlgoliaHit hit;
    @Bindable
    protected com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler clickHandler;
    @Bindable
    protected boolean selected;
    @Bindable
    protected float rating;
    @Bindable
    protected String primaryText;
    @Bindable
    protected String secondaryText;
    @Bindable
    protected String tertiaryText;
    @Bindable
    protected boolean expanded;
    @Bindable
    protected String imageUrl;
    @Bindable
    protected float fadeAlpha;
    /**
     * titleText and subtitleText are bindable strings, separate from the title and subtitle view
     * fields.
     */
    @Bindable
    protected String titleText;
    @Bindable
    protected String subtitleText;

    /**
     * Only views are taken here; the bindable variables start at Java defaults (null, false, 0)
     * until a subclass sets them.
     */
    protected ViewSearchResultSleUpcomingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.FrameLayout root, android.widget.TextView badge, androidx.constraintlayout.widget.ConstraintLayout content, android.widget.TextView subtitle, android.widget.ImageView image, android.widget.TextView title, android.widget.TextView footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.badge = badge;
        this.content = content;
        this.subtitle = subtitle;
        this.image = image;
        this.title = title;
        this.footer = footer;
    }
}
