/*
 * Abstract base for a search result layout binding. It holds a header binding, up to three search
 * item bindings and a guideline, plus two bindable variables, the click handler and the hit, for a
 * subclass to bind.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cylara.commonui.components.ui.search.clickhandler.SearchClickHandler;
import com.cylara.logic.model.AlgoliaHit;

public abstract class SearchHitBinding extends ViewDataBinding {
    @Nullable
    public final Guideline guideline;
    @NonNull
    public final ViewSearchResultShowLockupShowBinding headerView;
    @NonNull
    public final BaseSearchItemBinding primaryView;
    @NonNull
    public final BaseSearchItemBinding secondaryView;
    /**
     * Nullable like the guideline, so callers must check it before use.
     */
    @Nullable
    public final BaseSearchItemBinding tertiaryView;

    // Bindable fields
    @Bindable
    protected SearchClickHandler clickHandler;
    @Bindable
    protected AlgoliaHit hit;

    /**
     * The argument order (primary, guideline, secondary, header, tertiary) differs from the field
     * order, and subclasses must pass views in this order.
     */
    protected SearchHitBinding(Object bindingComponent, View root, int localFieldCount, BaseSearchItemBinding primaryView, Guideline guideline, BaseSearchItemBinding secondaryView, ViewSearchResultShowLockupShowBinding headerView, BaseSearchItemBinding tertiaryView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = primaryView;
        this.guideline = guideline;
        this.secondaryView = secondaryView;
        this.headerView = headerView;
        this.tertiaryView = tertiaryView;
    }
}
